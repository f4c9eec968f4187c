/*
 * ListView adapter for points history rows. Each inflated item_jifen view gets one ViewHolder,
 * which is kept in the view tag. getView refills it with the creation time, the point amount and a
 * title picked from the REASON code.
 */
package com.lm.sgb.ui.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lm.sgb.R;
import com.lm.sgb.app.entity.JifenEntity;

import java.util.List;

/**
 * 描述：积分流水Adapter
 */
public class JiFenAdapter extends BaseAdapter {

    //上下文
    private Context mContext;
    //数据源
    private List<JifenEntity> mDataList;

    /**
     * 构造方法
     */
    public JiFenAdapter(Context ctx, List<JifenEntity> cids) {
        this.mContext = ctx;
        this.mDataList = cids;
    }

    @Override
    public int getCount() {
        // mDataList must not be null. getItem and getItemId below carry no data.
        return this.mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_jifen, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tvTime.setText(mDataList.get(position).getCREATE_TIME());
        // Concatenating with an empty string passes STORE as text, so a value of 15 is shown as
        // "15".
        holder.tvScorese.setText(mDataList.get(position).getSTORE() + "");
        // REASON 1 to 5 name ways points are earned, and 6 to 8 name ways they are spent. An
        // unmatched code sets no title, which leaves a recycled row's old one in place.
        if (mDataList.get(position).getREASON() == 1) {
            holder.tvTitle.setText("新用户注册积分");
        } else if (mDataList.get(position).getREASON() == 2) {
            holder.tvTitle.setText("邀请返佣积分");
        } else if (mDataList.get(position).getREASON() == 3) {
            holder.tvTitle.setText("消费获得积分");
        } else if (mDataList.get(position).getREASON() == 4) {
            holder.tvTitle.setText("消费返佣积分");
        } else if (mDataList.get(position).getREASON() == 5) {
            holder.tvTitle.setText("每日签到");
        } else if (mDataList.get(position).getREASON() == 6) {
            holder.tvTitle.setText("订单支付");
        } else if (mDataList.get(position).getREASON() == 7) {
            holder.tvTitle.setText("兑换余额");
        } else if (mDataList.get(position).getREASON() == 8) {
            holder.tvTitle.setText("兑换优惠券");
        }
        return view;
    }

    static class ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        TextView tvScorese;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
