/*
 * Wires the views of a CustomMadeCaptureActivity. inject looks up seven views in source through
 * the finder and stores each in the matching field of target. It gives the back image, the flash
 * layout and the album layout click listeners that all forward to target.onViewClicked, which
 * tells them apart by view id. findRequiredView gets a description naming the field, and the bound
 * method too where there is one. reset nulls the same seven fields; the listeners stay set on the
 * views.
 */
package com.lm.sgb.ui.main.fragment.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lm.sgb.R;

public class CustomMadeCaptureActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CustomMadeCaptureActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_my_container, "field 'flMyContainer'");
    target.flMyContainer = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.base_left_imgage, "field 'baseLeftImgage' and method 'onViewClicked'");
    target.baseLeftImgage = (ImageView) view;
    // The listener captures target, so each click reaches the same activity instance, and passing
    // the clicked view lets onViewClicked switch on its id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.flash_light_iv, "field 'flashLightIv'");
    target.flashLightIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.flash_light_tv, "field 'flashLightTv'");
    target.flashLightTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.flash_light_layout, "field 'flashLightLayout' and method 'onViewClicked'");
    target.flashLightLayout = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.album_layout, "field 'albumLayout' and method 'onViewClicked'");
    target.albumLayout = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_second, "field 'activitySecond'");
    target.activitySecond = (FrameLayout) view;
  }

  public static void reset(CustomMadeCaptureActivity target) {
    target.flMyContainer = null;
    target.baseLeftImgage = null;
    target.flashLightIv = null;
    target.flashLightTv = null;
    target.flashLightLayout = null;
    target.albumLayout = null;
    target.activitySecond = null;
  }
}
