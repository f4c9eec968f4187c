/*
 * Shows a list of SecondaryNearbyEntity titles as single-choice chips, with one position
 * highlighted at a time. mLastCheckedPosition holds the chosen index and mBooleanArray holds a
 * flag for each position, which convert reads on every bind. A caller sets the initial index, then
 * calls setmBooleanArray with the item count so every bound position has a key, and then calls
 * setItemChecked on taps. pageType decides how the unselected chips look.
 */
package com.lm.sgb.ui.release.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.sgb.R;
import com.lm.sgb.entity.nearby.SecondaryNearbyEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChildAdapter extends BaseQuickAdapter<SecondaryNearbyEntity, BaseViewHolder> {
    /**
     * Starts at 0, so the first chip is selected unless setmLastCheckedPosition changes it before
     * setmBooleanArray runs; -1 means setItemChecked has no earlier chip to clear.
     */
    private int mLastCheckedPosition = 0;
    private Map<Integer, Boolean> mBooleanArray = new HashMap<>();
    private int pageType = 0;

    public ChildAdapter(int layoutResId) {
        super(layoutResId, null);
    }

    public ChildAdapter(int layoutResId, List<SecondaryNearbyEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SecondaryNearbyEntity item) {

        TextView view = (TextView) helper.getView(R.id.item_text);
        view.setText(item.title);
        // The map value is unboxed, so setmBooleanArray must already hold a key for this position.
        if (mBooleanArray.get(helper.getPosition())) {
            view.setTextColor(mContext.getResources().getColor(R.color.qzF60));
            view.setBackground(mContext.getResources().getDrawable(R.drawable.card_off_selected_bg));
        } else {
            int normalTextColor = mContext.getResources().getColor(R.color.qz1E);
            Drawable normalDrawable = mContext.getResources().getDrawable(R.drawable.card_on_selected_bg);
            // pageType 1 greys out the unselected chips; any other value keeps the normal look.
            if (pageType == 1) {
                normalTextColor = mContext.getResources().getColor(R.color.qzA0);//不可选中
                normalDrawable = mContext.getResources().getDrawable(R.drawable.bg_tv_not_optional_tgfw);
            }
            view.setTextColor(normalTextColor);
            view.setBackground(normalDrawable);
        }

    }

    /**
     * Example: index 1 selected and count 3 gives {0:false, 1:true, 2:false}; a selected index at
     * or past count leaves every flag false.
     */
    public void setmBooleanArray(int count) {
        for (int i = 0; i < count; i++) {
            if (mLastCheckedPosition == i) {
                mBooleanArray.put(i, true);
            } else {
                mBooleanArray.put(i, false);
            }
        }
    }

    /**
     * Tapping the already selected position does nothing. Otherwise, with last 0 and position 2,
     * the map becomes {0:false, 2:true} and 2 becomes the last position.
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

    public void setPageType(int pageType) {
        this.pageType = pageType;
        notifyDataSetChanged();
    }

    public int IsAllSelPos() {
        return mLastCheckedPosition;
    }

    public void setmLastCheckedPosition(int mLastCheckedPosition) {
        this.mLastCheckedPosition = mLastCheckedPosition;
    }
}
