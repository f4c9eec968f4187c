/*
 * Looks up the list and the pull-to-refresh container by id and stores them in the fragment's
 * fields, and reset nulls both. Each lookup is required, so the layout must define both ids.
 */
package com.lm.sgb.ui.main.mine.wallet.payment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PaymentFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder,final com.lm.sgb.ui.main.mine.wallet.payment.PaymentFragment target, Object source) {
    target.recyclerView = (RecyclerView)finder.findRequiredView(source, com.lm.sgb.R.id.recyclerView, "field 'recyclerView'");
    target.refreshLayout = (SmartRefreshLayout)finder.findRequiredView(source, com.lm.sgb.R.id.refreshLayout, "field 'refreshLayout'");
  }

  public static void reset(com.lm.sgb.ui.main.mine.wallet.payment.PaymentFragment target) {
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
