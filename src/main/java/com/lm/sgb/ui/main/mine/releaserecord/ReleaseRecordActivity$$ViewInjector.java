/*
 * Copies the activity's views out of the inflated layout into its package-visible fields and hooks
 * the back row's clicks to onViewClicked, while reset clears those same fields. findRequiredView
 * fails when an id is absent, so the layout must contain all five views before inject runs.
 */
package com.lm.sgb.ui.main.mine.releaserecord;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.lm.module_login.R;
import com.lm.sgb.ui.custom.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ReleaseRecordActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder,final com.lm.sgb.ui.main.mine.releaserecord.ReleaseRecordActivity target, Object source) {
    target.vpCollection = (NoScrollViewPager)finder.findRequiredView(source, R.id.viewPager, "field 'vpCollection'");
    target.magicTab = (MagicIndicator)finder.findRequiredView(source, com.lm.sgb.R.id.magic_tab, "field 'magicTab'");
    View view;
    // The view is kept in a local so the same instance can be both stored in ll_back and given the
    // click listener.
    view = finder.findRequiredView(source, com.lm.sgb.R.id.ll_back, "field 'll_back' and method 'onViewClicked'");
    target.ll_back = (LinearLayout)view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0) {
          target.onViewClicked(p0);
        }
      });
    target.base_title = (TextView)finder.findRequiredView(source, com.lm.sgb.R.id.base_title, "field 'base_title'");
    target.statusBar = (Toolbar)finder.findRequiredView(source, com.lm.sgb.R.id.statusBar, "field 'statusBar'");
  }

  /**
   * Sets every field that inject filled back to null, so the activity stops holding the views.
   */
  public static void reset(com.lm.sgb.ui.main.mine.releaserecord.ReleaseRecordActivity target) {
    target.vpCollection = null;
    target.magicTab = null;
    target.ll_back = null;
    target.base_title = null;
    target.statusBar = null;
  }
}
