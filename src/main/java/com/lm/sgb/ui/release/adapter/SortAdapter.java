/*
 * Lists SellerGroupEntity.DataBean names as single-choice chips, with one index selected at a
 * time. setmBooleanArray builds a flag for each position from mLastCheckedPosition, and convert
 * colours each chip from those flags. setItemChecked moves the highlight and rebinds the rows.
 */
package com.lm.sgb.ui.release.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.sgb.R;
import com.lm.sgb.entity.release.SellerGroupEntity;

import java.util.HashMap;
import java.util.Map;

public class SortAdapter extends BaseQuickAdapter<SellerGroupEntity.DataBean, BaseViewHolder> {

    private int mLastCheckedPosition = 0;
    private Map<Integer, Boolean> mBooleanArray = new HashMap<>();

    /**
     * Takes only the layout id; no initial list is passed here.
     */
    public SortAdapter(int data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SellerGroupEntity.DataBean item) {

        TextView view = (TextView) helper.getView(R.id.item_text);
        view.setText(item.name);
        // This position needs a key from setmBooleanArray, since the Boolean is unboxed.
        if (mBooleanArray.get(helper.getPosition())) {
            view.setTextColor(mContext.getResources().getColor(R.color.qzF60));
            view.setBackground(mContext.getResources().getDrawable(R.drawable.card_off_selected_bg));
        } else {
            view.setTextColor(mContext.getResources().getColor(R.color.qz1E));
            view.setBackground(mContext.getResources().getDrawable(R.drawable.card_on_selected_bg));
        }

    }

    /**
     * Count 2 with index 0 selected gives {0:true, 1:false}.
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

    public void setItemChecked(int position) {
        if (mLastCheckedPosition == position) {
            return;
        }
        mBooleanArray.put(position, true);
        // A negative last index means there is no earlier chip to clear.
        if (mLastCheckedPosition > -1) {
            mBooleanArray.put(mLastCheckedPosition, false);
            notifyItemChanged(mLastCheckedPosition);
        }
        notifyDataSetChanged();
        mLastCheckedPosition = position;
    }

    /**
     * Returns the selected index, which starts at 0.
     */
    public int IsAllSelPos() {
        return mLastCheckedPosition;

    }
}
