/*
 * Binds house label entries into a list, one text cell per entry. The type given at construction
 * picks which name field each cell shows, and each entry's isClick flag switches the cell's text
 * colour and background together.
 */
package com.lm.sgb.ui.release.housing;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.sgb.R;
import com.lm.sgb.entity.release.housing.HouseLabelEntity;

import java.util.List;

public class CategoriesAdapter extends BaseQuickAdapter<HouseLabelEntity.DataBean, BaseViewHolder> {
    /**
     * 0 shows houseTagName; any other value shows houseEquipName.
     */
    private int type = 0;

    public CategoriesAdapter(int layoutResId, List<HouseLabelEntity.DataBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseLabelEntity.DataBean item) {

        helper.setText(R.id.item_text, type == 0 ? item.houseTagName : item.houseEquipName)
                .setTextColor(R.id.item_text, item.isClick ? mContext.getResources().getColor(R.color.qzF60) : mContext.getResources().getColor(R.color.qz1E))
                .setBackgroundRes(R.id.item_text, item.isClick ? R.drawable.card_off_selected_bg : R.drawable.card_on_selected_bg);
    }

    @Override
    public long getItemId(int position) {
        // The item id is the adapter position, so an entry's id changes when entries before it are
        // inserted or removed.
        return position;
    }

}
