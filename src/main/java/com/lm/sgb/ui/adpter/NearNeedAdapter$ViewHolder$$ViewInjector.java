/*
 * Binds each view of a nearby-need list row to the matching NearNeedAdapter.ViewHolder field, and
 * clears those fields again. inject looks up fifteen views by resource id in source through the
 * given finder and casts each one to its field's type. reset nulls the same fifteen fields.
 */
package com.lm.sgb.ui.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lm.sgb.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class NearNeedAdapter$ViewHolder$$ViewInjector {

  /**
   * Every lookup is required. If source has no view with an id, findRequiredView fails and the
   * quoted text names the field in the error. A view of another class fails at the cast instead.
   */
  public static void inject(ButterKnife.Finder finder, NearNeedAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_iv, "field 'ivIv'");
    target.ivIv = (RoundedImageView) view;
    view = finder.findRequiredView(source, R.id.tv_lainxi, "field 'tvLainxi'");
    target.tvLainxi = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_qiangdan, "field 'tvQiangdan'");
    target.tvQiangdan = (TextView) view;
    // This id comes from the R class of the com.tencent.qcloud.tim.demo package, not from the
    // app's own R.
    view = finder.findRequiredView(source, com.tencent.qcloud.tim.demo.R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_juli, "field 'tvJuli'");
    target.tvJuli = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_woshanchang, "field 'tvWoshanchang'");
    target.tvWoshanchang = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_gzdd, "field 'tvGzdd'");
    target.tvGzdd = (TextView) view;
    // The id tv_gzfw fills the field tvDzfw, and the quoted text follows the field name, not the
    // id.
    view = finder.findRequiredView(source, R.id.tv_gzfw, "field 'tvDzfw'");
    target.tvDzfw = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_fbsj, "field 'tvFbsj'");
    target.tvFbsj = (TextView) view;
    view = finder.findRequiredView(source, R.id.ic_staraa_1, "field 'icStaraa1'");
    target.icStaraa1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ic_staraa_2, "field 'icStaraa2'");
    target.icStaraa2 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ic_staraa_3, "field 'icStaraa3'");
    target.icStaraa3 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ic_staraa_4, "field 'icStaraa4'");
    target.icStaraa4 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ic_staraa_5, "field 'icStaraa5'");
    target.icStaraa5 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_fenshu_789, "field 'tvFenshu789'");
    target.tvFenshu789 = (TextView) view;
  }

  /**
   * Only the holder's references are cleared; the views themselves are left as they are.
   */
  public static void reset(NearNeedAdapter.ViewHolder target) {
    target.ivIv = null;
    target.tvLainxi = null;
    target.tvQiangdan = null;
    target.tvName = null;
    target.tvJuli = null;
    target.tvWoshanchang = null;
    target.tvGzdd = null;
    target.tvDzfw = null;
    target.tvFbsj = null;
    target.icStaraa1 = null;
    target.icStaraa2 = null;
    target.icStaraa3 = null;
    target.icStaraa4 = null;
    target.icStaraa5 = null;
    target.tvFenshu789 = null;
  }
}
