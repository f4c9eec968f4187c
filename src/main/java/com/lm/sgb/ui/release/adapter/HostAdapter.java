/*
 * Shows QueryTypeEntity titles with a "服务" suffix as single-choice chips. mLastCheckedPosition
 * holds the chosen index and mBooleanArray holds a flag per position that convert reads.
 * setmBooleanArray fills those flags for a given count, and setItemChecked moves the selection
 * when a chip is tapped.
 */
package com.lm.sgb.ui.release.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.sgb.R;
import com.lm.sgb.entity.nearby.QueryTypeEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HostAdapter extends BaseQuickAdapter<QueryTypeEntity, BaseViewHolder> {

    /**
     * Position 0 is selected by default; set a different value before setmBooleanArray to
     * preselect another chip.
     */
    private int mLastCheckedPosition = 0;
    private Map<Integer, Boolean> mBooleanArray = new HashMap<>();

    public HostAdapter(int layoutResId, List<QueryTypeEntity> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, QueryTypeEntity item) {

        TextView view = (TextView) helper.getView(R.id.item_text);
        view.setText(item.title+"服务");
        // The Boolean is unboxed, so this position needs a key set by setmBooleanArray.
        if (mBooleanArray.get(helper.getPosition())) {
            view.setTextColor(mContext.getResources().getColor(R.color.qzF60));
            view.setBackground(mContext.getResources().getDrawable(R.drawable.card_off_selected_bg));
        } else {
            view.setTextColor(mContext.getResources().getColor(R.color.qz1E));
            view.setBackground(mContext.getResources().getDrawable(R.drawable.card_on_selected_bg));
        }

    }

    /**
     * Changes only the index and not the flags; call setmBooleanArray afterwards for the change to
     * show.
     */
    public void setmLastCheckedPosition(int mLastCheckedPosition) {
        this.mLastCheckedPosition = mLastCheckedPosition;
    }

    public void setmBooleanArray(int count) {
        for (int i = 0; i < count; i++) {
            if (mLastCheckedPosition == i) {
                mBooleanArray.put(i, true);
            } else {
                mBooleanArray.put(i, false);
            }
        }
    }

    public void setItemChecked(int position) {
        if (mLastCheckedPosition == position) {
            return;
        }
        // Example: from 0, tapping 3 sets {0:false, 3:true} and stores 3; tapping 3 again returns
        // early.
        mBooleanArray.put(position, true);
        if (mLastCheckedPosition > -1) {
            mBooleanArray.put(mLastCheckedPosition, false);
            notifyItemChanged(mLastCheckedPosition);
        }
        notifyDataSetChanged();
        mLastCheckedPosition = position;
    }

    /**
     * Returns the currently selected index.
     */
    public int IsAllSelPos() {
        return mLastCheckedPosition;
    }
}
