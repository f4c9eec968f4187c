/*
 * ListView adapter for balance transaction rows. getView inflates item_balancedetail once per
 * recycled view and keeps its text views in a ViewHolder stored as the view's tag. It then fills
 * them from the BalanceDetailEntity at that position: a label chosen by the REASON code, the
 * creation time, and the amount signed by TYPE.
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
import com.lm.sgb.app.entity.BalanceDetailEntity;

import java.util.List;

/**
 * 描述：余额流水Adapter
 */
public class BalanceDetailAdapter extends BaseAdapter {

    //上下文
    private Context mContext;
    //数据源
    private List<BalanceDetailEntity> mDataList;

    /**
     * 构造方法
     */
    public BalanceDetailAdapter(Context ctx, List<BalanceDetailEntity> cids) {
        this.mContext = ctx;
        this.mDataList = cids;
    }

    @Override
    public int getCount() {
        // The list passed to the constructor must not be null, because its size is read with no
        // check.
        return this.mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId return null and 0 for every position; rows are filled directly
        // from mDataList inside getView.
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
            // Inflating with a null parent means the row root's layout_ attributes are not applied
            // against the list. The holder is cached in the tag so that recycled views skip the
            // lookups.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_balancedetail, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // REASON codes 1 to 7 label income and 8 to 11 label spending. Any other code sets no
        // text, so a recycled row keeps its previous label.
        if (mDataList.get(position).getREASON() == 1) {
            holder.tvContent.setText("订单收入");
        } else if (mDataList.get(position).getREASON() == 2) {
            holder.tvContent.setText("充值收入");
        } else if (mDataList.get(position).getREASON() == 3) {
            holder.tvContent.setText("提现被拒退款");
        } else if (mDataList.get(position).getREASON() == 4) {
            holder.tvContent.setText("预约金退款");
        } else if (mDataList.get(position).getREASON() == 5) {
            holder.tvContent.setText("佣金收入");
        } else if (mDataList.get(position).getREASON() == 6) {
            holder.tvContent.setText("服务方补偿收入");
        } else if (mDataList.get(position).getREASON() == 7) {
            holder.tvContent.setText("积分兑换收入");
        } else if (mDataList.get(position).getREASON() == 8) {
            holder.tvContent.setText("订单支付");
        } else if (mDataList.get(position).getREASON() == 9) {
            holder.tvContent.setText("取消订单扣款支出");
        } else if (mDataList.get(position).getREASON() == 10) {
            holder.tvContent.setText("预约金支出");
        } else if (mDataList.get(position).getREASON() == 11) {
            holder.tvContent.setText("提现支出");
        }
        holder.tvTime.setText(mDataList.get(position).getCREATE_TIME());
        // TYPE 1 prefixes "+" and TYPE 2 prefixes "-", so MONEY 20 with TYPE 2 shows "-20". Other
        // TYPE values leave the amount from the recycled row.
        if (mDataList.get(position).getTYPE() == 1) {
            holder.tvMoney.setText("+" + mDataList.get(position).getMONEY());
        } else if (mDataList.get(position).getTYPE() == 2) {
            holder.tvMoney.setText("-" + mDataList.get(position).getMONEY());
        }

        return view;
    }

    static class ViewHolder {
        TextView tvContent;
        TextView tvTime;
        TextView tvMoney;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
