/*
 * Assigns the title, time and score text views of a JiFenAdapter row holder from a row view by id,
 * with ids taken from three different R classes. reset nulls all three.
 */
package com.lm.sgb.ui.adpter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.lm.module_login.R;

public class JiFenAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, JiFenAdapter.ViewHolder target, Object source) {
        target.tvTitle = (TextView)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTime = (TextView)finder.findRequiredView(source, com.tencent.qcloud.tim.demo.R.id.tv_time, "field 'tvTime'");
        target.tvScorese = (TextView)finder.findRequiredView(source, com.lm.sgb.R.id.tv_scorese, "field 'tvScorese'");
    }

    public static void reset(JiFenAdapter.ViewHolder target) {
        target.tvTitle = null;
        target.tvTime = null;
        target.tvScorese = null;
    }
}
