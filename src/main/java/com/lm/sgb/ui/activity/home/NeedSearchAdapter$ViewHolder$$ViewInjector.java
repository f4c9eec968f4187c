/*
 * Fills each view field of NeedSearchAdapter.ViewHolder by looking its id up in the source through
 * ButterKnife's Finder, and reset sets the same nine fields back to null. findRequiredView fails
 * when an id is absent, so the row layout must contain every view listed here.
 */
package com.lm.sgb.ui.activity.home;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.lm.sgb.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class NeedSearchAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NeedSearchAdapter.ViewHolder target, Object source) {
    target.ivIv = (RoundedImageView) finder.findRequiredView(source, R.id.iv_iv, "field 'ivIv'");
    target.tvLainxi = (TextView) finder.findRequiredView(source, R.id.tv_lainxi, "field 'tvLainxi'");
    target.tvQiangdan = (TextView) finder.findRequiredView(source, R.id.tv_qiangdan, "field 'tvQiangdan'");
    target.tvName = (TextView) finder.findRequiredView(source, com.tencent.qcloud.tim.demo.R.id.tv_name, "field 'tvName'");
    target.tvJuli = (TextView) finder.findRequiredView(source, R.id.tv_juli, "field 'tvJuli'");
    target.tvWoshanchang = (TextView) finder.findRequiredView(source, R.id.tv_woshanchang, "field 'tvWoshanchang'");
    target.tvGzdd = (TextView) finder.findRequiredView(source, R.id.tv_gzdd, "field 'tvGzdd'");
    // tvDzfw is found under the tv_gzfw id, the same id its @InjectView names. Renaming either
    // side means keeping the two paired.
    target.tvDzfw = (TextView) finder.findRequiredView(source, R.id.tv_gzfw, "field 'tvDzfw'");
    target.tvFbsj = (TextView) finder.findRequiredView(source, R.id.tv_fbsj, "field 'tvFbsj'");
  }

  public static void reset(NeedSearchAdapter.ViewHolder target) {
    target.ivIv = null;
    target.tvLainxi = null;
    target.tvQiangdan = null;
    target.tvName = null;
    target.tvJuli = null;
    target.tvWoshanchang = null;
    target.tvGzdd = null;
    target.tvDzfw = null;
    target.tvFbsj = null;
  }
}
