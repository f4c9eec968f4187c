/*
 * Shows a row of type entries, each with a cover image and a title, and keeps exactly one entry
 * highlighted as the current selection. A position-to-flag map holds the highlight state. The map
 * is filled on bind and updated by setItemChecked, which also refreshes the list. Selected rows
 * draw at full opacity and the others are faded.
 */
package com.lm.sgb.ui.main.fragment.nearby.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.sgb.R;
import com.lm.sgb.entity.nearby.QueryTypeEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sgb.lm.com.commonlib.image.GlideApp;

public class NearbyAdapter extends BaseQuickAdapter<QueryTypeEntity, BaseViewHolder> {
    //上次点击过的位置
    private int mLastCheckedPosition = 0;

    /**
     * Maps each adapter position to whether it is highlighted. Only the entry at
     * mLastCheckedPosition should be true.
     */
    private Map<Integer,Boolean> mBooleanArray = new HashMap<>();


    public NearbyAdapter(int layoutResId, @Nullable List<QueryTypeEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryTypeEntity item) {
        ImageView cover= helper.getView(R.id.typeImg);
        TextView title =helper.getView(R.id.typeTitle);

        GlideApp.with(mContext).load(item.coverImg).into(cover);
        title.setText(item.title);

        // The checked map is built on bind whenever it has fewer entries than the current item count.
        if (mBooleanArray.size() < getItemCount()) {
            setmBooleanArray(getItemCount());
        }

        // Highlighted rows use alpha 255 out of 255 for both the image and the black title text.
        // Other rows use 60, about a quarter opacity, so the selected type stands out.
        if (mBooleanArray.get(helper.getPosition())) {
            cover.setAlpha(255);
            title.setTextColor(Color.argb(255,0,0,0));
        } else {
            cover.setAlpha(60);
            title.setTextColor(Color.argb(60,0,0,0));
        }

    }

    /**
     * Writes a flag for every position from 0 to count-1, and only mLastCheckedPosition gets true.
     * For example, count 3 with last position 0 gives {0:true, 1:false, 2:false}. It does not
     * reset mLastCheckedPosition, so a refill keeps the current selection.
     */
    public void setmBooleanArray(int count) {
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
     * Moves the highlight to position. Choosing the current position does nothing. Otherwise the
     * new entry is set true and the old one false. notifyDataSetChanged then rebinds every row,
     * and the new position is recorded last so the earlier lines still clear the old index.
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

    /**
     * Gives callers the index that is highlighted now, starting at 0.
     */
    public int getmLastCheckedPosition() {
        return mLastCheckedPosition;
    }
}
