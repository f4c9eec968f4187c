/*
 * Binds the evaluation history screen's views and click handler onto an EvaluationHistoryActivity_
 * instance. inject looks up each id in source, casts the view to the field's type and stores it.
 * reset clears the two view fields.
 */
package com.lm.sgb.ui.activity.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lm.sgb.R;
import com.lm.sgb.ui.pulltorefresh.PullToRefreshListView;

public class EvaluationHistoryActivity_$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EvaluationHistoryActivity_ target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rlv_common, "field 'rlvCommon'");
    target.rlvCommon = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.ll_enpty7, "field 'llEnpty7'");
    target.llEnpty7 = (LinearLayout) view;
    // A click on iv_left closes the screen through onViewClicked. reset does not remove this
    // listener.
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  public static void reset(EvaluationHistoryActivity_ target) {
    target.rlvCommon = null;
    target.llEnpty7 = null;
  }
}
