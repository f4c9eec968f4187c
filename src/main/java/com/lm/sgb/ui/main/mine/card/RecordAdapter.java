/*
 * Binds each transaction record row with a signed amount, a time, a reason label and a divider.
 * mType is fixed at construction and picks money (1) or points (any other value) for the amount
 * and the labels.
 */
package com.lm.sgb.ui.main.mine.card;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.sgb.R;
import com.lm.sgb.entity.card.CardRecordEntity;

import java.util.List;

public class RecordAdapter extends BaseQuickAdapter<CardRecordEntity.RecordsBean, BaseViewHolder> {

    private int mType;

    public RecordAdapter(List<CardRecordEntity.RecordsBean> data, int type) {
        super(R.layout.item_balancedetail, data);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CardRecordEntity.RecordsBean item) {
        String typeText;
        String payjs;
        // Type "1" gets "+" and any other type gets "-". For example, type "1" with money 20 shows
        // "+20", and type "2" shows "-20". A null type throws NullPointerException.
        payjs =  item.type.equals("1") ? "+" : "-";
        helper.setText(R.id.tv_money, payjs + (mType == 1 ? item.money : item.points));
        helper.setText(R.id.tv_time,item.createTime);
        switch (item.reason) {
            case "1":
                typeText = mType == 1 ? "充值":"积分累计";
                break;
            case "2":
                typeText = mType == 1 ? "线上支付":"积分兑换成余额";
                break;
            // Any reason other than "1" or "2" shows the points-accumulation label in both modes.
            default:
                typeText = "积分累计";
                break;

        }
        helper.setText(R.id.tv_type, typeText);
        // setGone shows the view when its flag is true, so the divider appears on every row except
        // the last.
        helper.setGone(R.id.view_line , helper.getAdapterPosition() != getData().size() -1);
    }
}
