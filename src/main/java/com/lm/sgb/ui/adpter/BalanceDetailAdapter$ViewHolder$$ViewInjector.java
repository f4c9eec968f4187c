/*
 * Fills the three text fields of a BalanceDetailAdapter row holder from a row view by id, using R
 * classes from two modules. reset nulls the same three fields.
 */
package com.lm.sgb.ui.adpter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.tencent.qcloud.tim.demo.R;

public class BalanceDetailAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, BalanceDetailAdapter.ViewHolder target, Object source) {
        target.tvContent = (TextView)finder.findRequiredView(source, com.lm.sgb.R.id.tvContent, "field 'tvContent'");
        target.tvTime = (TextView)finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvMoney = (TextView)finder.findRequiredView(source, com.lm.sgb.R.id.tv_money, "field 'tvMoney'");
    }

    public static void reset(BalanceDetailAdapter.ViewHolder target) {
        target.tvContent = null;
        target.tvTime = null;
        target.tvMoney = null;
    }
}
