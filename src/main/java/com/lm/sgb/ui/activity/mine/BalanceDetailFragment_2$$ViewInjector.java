/*
 * Binds the second balance fragment's list view, loading tips layout and empty-state text to its
 * three fields, failing if the layout lacks any of them. reset sets all three back to null.
 */
package com.lm.sgb.ui.activity.mine;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.lm.sgb.ui.custom.TipsLayout;
import com.lm.sgb.ui.pulltorefresh.PullToRefreshListView;

public class BalanceDetailFragment_2$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.lm.sgb.ui.activity.mine.BalanceDetailFragment_2 target, Object source) {
        target.rlvCommon = (PullToRefreshListView) finder.findRequiredView(source, com.lm.sgb.R.id.rlv_common, "field 'rlvCommon'");
        target.tlLoading = (TipsLayout) finder.findRequiredView(source, com.lm.sgb.R.id.tl_loading, "field 'tlLoading'");
        target.kong = (TextView) finder.findRequiredView(source, com.lm.sgb.R.id.kong, "field 'kong'");
    }

    public static void reset(com.lm.sgb.ui.activity.mine.BalanceDetailFragment_2 target) {
        target.rlvCommon = null;
        target.tlLoading = null;
        target.kong = null;
    }
}
