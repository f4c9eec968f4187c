/*
 * Binds PopTypeEntity items to view_pop_item chips, showing the selection through the TextView's
 * selected state, and reads the selected item's secondtypeinfoId back as the type id.
 */
package com.lm.sgb.widget.popwindow;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.sgb.R;

import java.util.List;

public class PopTypeAdapter extends BaseQuickAdapter<PopTypeEntity, BaseViewHolder> {

    public PopTypeAdapter(List<PopTypeEntity> data) {
        super(R.layout.view_pop_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PopTypeEntity item) {
        helper.setText(R.id.tvTypeName, item.title);
        ((TextView) helper.getView(R.id.tvTypeName)).setSelected(item.isSelect);
    }

    /**
     * Clears every other item and toggles the tapped one, so at most one stays selected and a
     * second tap on the same chip deselects it.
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
     * Returns the selected item's secondtypeinfoId, or an empty string when none is selected; if
     * several were selected, the last one wins.
     */
    public String  getSelected() {
        String  secondtypeinfoId  = "";
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isSelect) {
                secondtypeinfoId = getData().get(i).secondtypeinfoId;
            }
        }
        return secondtypeinfoId;
    }
}
