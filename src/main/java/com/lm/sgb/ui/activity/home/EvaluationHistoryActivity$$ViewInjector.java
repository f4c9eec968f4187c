/*
 * Wires EvaluationHistoryActivity to its inflated layout: inject stores the list view in rlvCommon
 * and makes clicks on the back view call onViewClicked, while reset clears rlvCommon again.
 */
package com.lm.sgb.ui.activity.home;

import android.view.View;

import butterknife.ButterKnife;

import com.lm.sgb.R;
import com.lm.sgb.ui.pulltorefresh.PullToRefreshListView;

public class EvaluationHistoryActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lm.sgb.ui.activity.home.EvaluationHistoryActivity target, Object source) {
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field in that error.
    target.rlvCommon = (PullToRefreshListView) finder.findRequiredView(source, R.id.rlv_common, "field 'rlvCommon'");
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
  }
  public static void reset(com.lm.sgb.ui.activity.home.EvaluationHistoryActivity target) {
    target.rlvCommon = null;
  }
}
