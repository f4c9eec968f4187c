/*
 * Binds the activity's back button, title text, right image and toolbar from the source by id.
 * Clicks on the back button and the right image are routed to onViewClicked, which tells them
 * apart by view id. reset nulls the four fields but leaves the click listeners on the views.
 */
package com.lm.sgb.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.lm.sgb.R;

public class WebViewActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WebViewActivity target, Object source) {
    View view;
    // The view is kept in a local so the listener can be set on it after the field is assigned.
    // Each required lookup fails when its id is absent from the layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onViewClicked(view);
        }
      });
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.base_right_image, "field 'baseRightImage' and method 'onViewClicked'");
    target.baseRightImage = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onViewClicked(view);
        }
      });
    target.tool_bar = (Toolbar) finder.findRequiredView(source, R.id.tool_bar, "field 'tool_bar'");
  }

  public static void reset(WebViewActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.baseRightImage = null;
    target.tool_bar = null;
  }
}
