/*
 * Shows a list of text tags, with one tag marked as selected by a different text colour and
 * background. Selection state is a position-to-flag map. setmBooleanArray must fill it for every
 * position before rows are bound, because convert only reads it. setItemChecked then moves the
 * selection and refreshes the list.
 */
package com.lm.sgb.ui.main.fragment.nearby.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.sgb.R;
import com.lm.sgb.entity.nearby.SecondaryNearbyEntity;

import java.util.HashMap;
import java.util.Map;

public class NearbySecondaryAdapter extends BaseQuickAdapter<SecondaryNearbyEntity, BaseViewHolder> {
    //上次点击过的位置
    private int mLastCheckedPosition = 0;

    /**
     * Maps each adapter position to whether its tag is selected. It has entries only for positions
     * that setmBooleanArray has written.
     */
    private Map<Integer,Boolean> mBooleanArray = new HashMap<>();


    public NearbySecondaryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SecondaryNearbyEntity item) {
        TextView text= helper.getView(R.id.item_text);
        text.setText(item.title);
        // A selected tag gets the highlight colour and the underscore-suffixed background
        // drawable. Any other tag gets the grey colour and the plain background.
        if(mBooleanArray.get(helper.getPosition())){
            text.setTextColor(mContext.getResources().getColor(R.color.qzF60));
            text.setBackground(mContext.getResources().getDrawable(R.drawable.bg_tv_tgfw_));
        }else{
            text.setTextColor(mContext.getResources().getColor(R.color.color_cccccc));
            text.setBackground(mContext.getResources().getDrawable(R.drawable.bg_tv_tgfw));
        }
    }

    /**
     * Unlike the first-level adapter, this resets the selection to position 0 each time before it
     * writes flags for positions 0 to count-1. So loading a new tag list always starts with the
     * first tag selected.
     */
    public void setmBooleanArray(int count) {
        mLastCheckedPosition = 0;
        //设定默认选中第一个
        for (int i = 0; i < count; i++) {
            if (mLastCheckedPosition == i) {
                mBooleanArray.put(i, true);
            } else {
                mBooleanArray.put(i, false);
            }
        }
    }

    /**
     * Choosing the selected position again does nothing. Otherwise the new entry is set true and
     * the old one false, every row is rebound, and the new index is stored after the old one has
     * been cleared.
     */
    public void setItemChecked(int position) {
        if (mLastCheckedPosition == position) {
            return;
        }

        mBooleanArray.put(position, true);

        if (mLastCheckedPosition > -1) {
            mBooleanArray.put(mLastCheckedPosition, false);
            notifyItemChanged(mLastCheckedPosition);
        }
        notifyDataSetChanged();
        mLastCheckedPosition = position;
    }

    public int getmLastCheckedPosition() {
        return mLastCheckedPosition;
    }
}
