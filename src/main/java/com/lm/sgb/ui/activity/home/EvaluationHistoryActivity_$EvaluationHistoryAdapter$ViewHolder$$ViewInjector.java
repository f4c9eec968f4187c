/*
 * Fills one list row's ViewHolder with its views. inject finds each id inside source, the inflated
 * row, casts the view and stores it in the matching field. reset sets every one of those fields
 * back to null. The holder groups a head image, name, content and time texts, four sets of five
 * star images, two more texts and two layouts. The ViewHolder constructor runs inject, and the
 * adapter's getView then reads these fields.
 */
package com.lm.sgb.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lm.sgb.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class EvaluationHistoryActivity_$EvaluationHistoryAdapter$ViewHolder$$ViewInjector {
  /**
   * The target is the adapter's inner ViewHolder, so source is a row View, not an Activity.
   */
  public static void inject(ButterKnife.Finder finder, final EvaluationHistoryActivity_.EvaluationHistoryAdapter.ViewHolder target, Object source) {
    View view;
    // Each lookup uses findRequiredView, so a row layout that lacks any of these ids fails here
    // instead of leaving a null field; the quoted text names the field for that failure.
    view = finder.findRequiredView(source, R.id.tv_xjpd, "field 'tvXjpd'");
    target.tvXjpd = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = (RoundedImageView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.star1, "field 'star1'");
    target.star1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.star2, "field 'star2'");
    target.star2 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.star3, "field 'star3'");
    target.star3 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.star4, "field 'star4'");
    target.star4 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.star5, "field 'star5'");
    target.star5 = (ImageView) view;
    // The ids star1_1 to star1_5 go to the fields star11 to star15, which getView fills from
    // NEED_EVALUATE_STAR; star1 to star5 above hold the SERVICE_STAR set.
    view = finder.findRequiredView(source, R.id.star1_1, "field 'star11'");
    target.star11 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.star1_2, "field 'star12'");
    target.star12 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.star1_3, "field 'star13'");
    target.star13 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.star1_4, "field 'star14'");
    target.star14 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.star1_5, "field 'star15'");
    target.star15 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_fwtd, "field 'tvFwtd'");
    target.tvFwtd = (TextView) view;
    view = finder.findRequiredView(source, R.id.star2_1, "field 'star21'");
    target.star21 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.star2_2, "field 'star22'");
    target.star22 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.star2_3, "field 'star23'");
    target.star23 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.star2_4, "field 'star24'");
    target.star24 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.star2_5, "field 'star25'");
    target.star25 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.star3_1, "field 'star31'");
    target.star31 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.star3_2, "field 'star32'");
    target.star32 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.star3_3, "field 'star33'");
    target.star33 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.star3_4, "field 'star34'");
    target.star34 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.star3_5, "field 'star35'");
    target.star35 = (ImageView) view;
    // The ll_ ids are bound to fields named tvFwjn and tvFwsx, typed LinearLayout; getView hides
    // both.
    view = finder.findRequiredView(source, R.id.ll_fwjn, "field 'tvFwjn'");
    target.tvFwjn = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_fwsx, "field 'tvFwsx'");
    target.tvFwsx = (LinearLayout) view;
  }

  /**
   * Clearing the fields drops the holder's references to the row views; it does not change the
   * views themselves or any image already set on them.
   */
  public static void reset(EvaluationHistoryActivity_.EvaluationHistoryAdapter.ViewHolder target) {
    target.tvXjpd = null;
    target.tvContent = null;
    target.tvTime = null;
    target.ivHead = null;
    target.tvName = null;
    target.star1 = null;
    target.star2 = null;
    target.star3 = null;
    target.star4 = null;
    target.star5 = null;
    target.star11 = null;
    target.star12 = null;
    target.star13 = null;
    target.star14 = null;
    target.star15 = null;
    target.tvFwtd = null;
    target.star21 = null;
    target.star22 = null;
    target.star23 = null;
    target.star24 = null;
    target.star25 = null;
    target.star31 = null;
    target.star32 = null;
    target.star33 = null;
    target.star34 = null;
    target.star35 = null;
    target.tvFwjn = null;
    target.tvFwsx = null;
  }
}
