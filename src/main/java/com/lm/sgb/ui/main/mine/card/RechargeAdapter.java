/*
 * Lists recharge options as selectable labels and keeps the choice in each item's isSelect flag.
 * setSelected toggles one position and clears the rest. clearSelect clears every item. Both rebind
 * through setNewData. getSelected and getSelectedItem scan for a flagged item.
 */
package com.lm.sgb.ui.main.mine.card;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.sgb.R;
import com.lm.sgb.entity.card.RechargeItemEntity;

import java.util.List;

public class RechargeAdapter extends BaseQuickAdapter<RechargeItemEntity, BaseViewHolder> {

    public RechargeAdapter( List<RechargeItemEntity> data) {
        super(R.layout.view_card_recharge_item, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, RechargeItemEntity item) {
        // The label's selected state follows isSelect, so the layout's selected styling marks the
        // chosen option.
        helper.setText(R.id.tvTypeName, item.title);
        ((TextView) helper.getView(R.id.tvTypeName)).setSelected(item.isSelect);
    }

    /**
     * Example: items A, B and C with B selected. setSelected(1) clears A and C and flips B to
     * false, so tapping the chosen option again deselects it. A pos outside the list simply clears
     * every item.
     */
    public void setSelected(int pos) {
        for (int i = 0; i < getData().size(); i++) {
            if (i != pos) {
                getData().get(i).isSelect = false;
            } else {
                // Here i equals pos, so the item's own flag is flipped.
                getData().get(pos).isSelect = !getData().get(i).isSelect;
            }
        }
        setNewData(getData());
    }

    public void clearSelect(){
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).isSelect = false;
        }
        setNewData(getData());
    }
    /**
     * Returns the charge of the last flagged item as text, or "" when nothing is selected.
     */
    public String getSelected(){
        String str = "";
        for (int i = 0; i < getData().size(); i++) {
            if(getData().get(i).isSelect){
                str = String.valueOf(getData().get(i).charge);
            }
        }
        return str;
    }
    /**
     * Returns the last flagged item, or null when nothing is selected.
     */
    public RechargeItemEntity getSelectedItem(){
        RechargeItemEntity str = null;
        for (int i = 0; i < getData().size(); i++) {
            if(getData().get(i).isSelect){
                str = getData().get(i);
            }
        }
        return str;
    }
}
