/*
 * Binds the fragment's refresh layout and list view from a view source by resource id; reset sets
 * both fields back to null.
 */
package com.lm.sgb.ui.main.mine.bill.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lm.sgb.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyBillListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lm.sgb.ui.main.mine.bill.Fragment.MyBillListFragment target, Object source) {
    // findRequiredView is given the field name so its error can name the field when the id is
    // absent.
    target.refreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.Multitype_album_rv, "field 'recyclerView'");
  }

  public static void reset(com.lm.sgb.ui.main.mine.bill.Fragment.MyBillListFragment target) {
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
