/*
 * Binds SortEntity items to view_pop_item chips, showing the selection through the TextView's
 * selected state, and reads the selected item's serverString back as the sort code.
 */
package com.lm.sgb.widget.popwindow;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.sgb.R;

import java.util.List;

public class PopSortAdapter extends BaseQuickAdapter<SortEntity, BaseViewHolder> {

    public PopSortAdapter(List<SortEntity> data) {
        super(R.layout.view_pop_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SortEntity item) {
        helper.setText(R.id.tvTypeName, item.sort);
        ((TextView) helper.getView(R.id.tvTypeName)).setSelected(item.isSelect);
    }

    /**
     * Clears every other item and toggles the tapped one, so at most one stays selected; tapping
     * position 2 twice leaves nothing selected.
     */
    public void setSelected(int position) {
        for (int i = 0; i < getData().size(); i++) {
            if (i != position) {
                getData().get(i).isSelect = false;
            } else {
                getData().get(i).isSelect = !getData().get(i).isSelect;
            }
        }
        setNewData(getData());
    }

    /**
     * Returns the selected item's serverString, or an empty string when none is selected; if
     * several were selected, the last one wins.
     */
    public String  getSelected() {
        String  serverString = "";
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isSelect) {
                serverString = getData().get(i).serverString;
            }
        }
        return serverString;
    }
}
