/*
 * Shows spec labels as a single-choice list, highlighting the checked one. The map mBooleanArray
 * records a checked flag per adapter position. mLastCheckedPosition holds the currently checked
 * position, so the constructor pre-checks position 0. setItemChecked moves the check and triggers
 * the redraw that convert then paints.
 */
package com.lm.sgb.ui.life.deatil.type;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.sgb.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductSpecAdapter extends BaseMultiItemQuickAdapter<MultiSpenEntity, BaseViewHolder> {
    /**
     * Starts at 0, so the first spec appears selected before the user picks one.
     */
    private int mLastCheckedPosition = 0;
    private Map<Integer, Boolean> mBooleanArray = new HashMap<>();


    public ProductSpecAdapter(List<MultiSpenEntity> data) {
        super(data);
        // 因为继承的是 BaseMultiItemQuickAdapter 类
        // 注册
        addItemType(MultiSpenEntity.LIFE, R.layout.item_nearby_view);
        // Both types share one layout; only the source of the label text differs.
        addItemType(MultiSpenEntity.OTHER, R.layout.item_nearby_view);
        // 这里一定别忘了做判空处理啊 List 是可能为 null 的
        if (data != null) {
            setmBooleanArray(data.size());
        }
    }


    @Override
    protected void convert(BaseViewHolder holder, MultiSpenEntity item) {
        // Any type other than LIFE reads otherflistbean, so the bean matching the type must be
        // non-null.
        String Specs = item.getItemType()==MultiSpenEntity.LIFE?item.lifelistbean.spec:item.otherflistbean.specsName;
        TextView tv = holder.getView(R.id.item_text);
        tv.setText(Specs);

            // The Boolean is unboxed, so every bound position needs a map entry. Entries come only
            // from setmBooleanArray or setItemChecked.
            if (mBooleanArray.get(holder.getPosition())) {
                tv.setTextColor(mContext.getResources().getColor(R.color.qzF60));
                tv.setBackground(mContext.getResources().getDrawable(R.drawable.bg_tv_tgfw__));
            } else {
                tv.setTextColor(mContext.getResources().getColor(R.color.qz64));
                tv.setBackground(mContext.getResources().getDrawable(R.drawable.switch_custom_track_on));
            }


    }


    /**
     * 初始化选中状态，仅上次选中的位置为选中
     *
     * @param length 列表长度
     */
    public void setmBooleanArray(int length) {
        // For example, length 3 with the last check at 0 gives {0:true, 1:false, 2:false}. Entries
        // at or beyond length are left untouched.
        for (int i = 0; i < length; i++) {
            if (mLastCheckedPosition == i) {
                mBooleanArray.put(i, true);
            } else {
                mBooleanArray.put(i, false);
            }

        }
    }

    /**
     * 根据位置设置选中
     *
     * @param position 要选中的位置
     */
    public void setItemChecked(int position) {
        // 当前选中的position和上次的一样 则不往下执行刷新  防止item闪动
        if (mLastCheckedPosition == position) {
            // Returning early also means re-selecting the current item sends no notification.
            return;
        }
        // 选中Position:true
        mBooleanArray.put(position, true);
        // The check against -1 skips clearing when no earlier position is recorded.
        if (mLastCheckedPosition > -1) {
            // 对之前选中的Position进行更新
            mBooleanArray.put(mLastCheckedPosition, false);
            notifyItemChanged(mLastCheckedPosition);
        }
        // This redraws every row, so both the old and the new highlight are repainted.
        // mLastCheckedPosition is updated afterwards.
        notifyDataSetChanged();
        mLastCheckedPosition = position;
    }
}
