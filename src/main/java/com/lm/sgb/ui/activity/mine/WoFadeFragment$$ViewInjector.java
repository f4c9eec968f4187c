/*
 * Binds WoFadeFragment's views from the given source: two tab layouts, the indicator line, the sub
 * ViewPager and two count labels. Both tabs send their clicks to the single onViewClicked(View),
 * which tells them apart by view id. reset sets every bound field to null, so the fragment holds
 * no views after its view is destroyed.
 */
package com.lm.sgb.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.lm.sgb.R;

public class WoFadeFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WoFadeFragment target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is missing, so every id bound here
    // must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tab_huati, "field 'tabHuati' and method 'onViewClicked'");
    target.tabHuati = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          // The clicked view is passed through so onViewClicked can switch on its id.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tab_xinfuyizhan, "field 'tabXinfuyizhan' and method 'onViewClicked'");
    target.tabXinfuyizhan = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    target.viewLinePopularline = (LinearLayout) finder.findRequiredView(source, R.id.view_line_popularline, "field 'viewLinePopularline'");
    target.mSubViewPager = (ViewPager) finder.findRequiredView(source, R.id.mSubViewPager, "field 'mSubViewPager'");
    target.tvDaipingjiaWofade = (TextView) finder.findRequiredView(source, R.id.tv_daipingjia_wofade, "field 'tvDaipingjiaWofade'");
    target.tvYipingjiaWofade = (TextView) finder.findRequiredView(source, R.id.tv_yipingjia_wofade, "field 'tvYipingjiaWofade'");
  }

  public static void reset(WoFadeFragment target) {
    target.tabHuati = null;
    target.tabXinfuyizhan = null;
    target.viewLinePopularline = null;
    target.mSubViewPager = null;
    target.tvDaipingjiaWofade = null;
    target.tvYipingjiaWofade = null;
  }
}
