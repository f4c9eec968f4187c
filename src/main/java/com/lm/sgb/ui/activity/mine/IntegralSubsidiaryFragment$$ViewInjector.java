/*
 * Binds IntegralSubsidiaryFragment's views: inject finds the pull-to-refresh list and the
 * empty-state text by id and stores them in rlvCommon and kong; reset sets both fields to null.
 */
package com.lm.sgb.ui.activity.mine;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.lm.sgb.R;
import com.lm.sgb.ui.pulltorefresh.PullToRefreshListView;

public class IntegralSubsidiaryFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, IntegralSubsidiaryFragment target, Object source) {
    target.rlvCommon = (PullToRefreshListView) finder.findRequiredView(source, R.id.rlv_common, "field 'rlvCommon'");
    target.kong = (TextView) finder.findRequiredView(source, R.id.kong, "field 'kong'");
  }

  public static void reset(IntegralSubsidiaryFragment target) {
    target.rlvCommon = null;
    target.kong = null;
  }
}
