/*
 * Fills one list row's ViewHolder from its row view. inject looks up, by id inside the view passed
 * as source, the content, time, avatar and name views. It also looks up four groups of five star
 * images, three of which have a score text view after them, and stores each view in the matching
 * holder field. reset sets each of those fields back to null. The holder's constructor reaches
 * inject through ButterKnife.inject, so a row's fields are filled once, when the row is first
 * inflated.
 */
package com.lm.sgb.ui.activity.home;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lm.sgb.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class EvaluationHistoryActivity$EvaluationHistoryAdapter$ViewHolder$$ViewInjector {
  /**
   * Every lookup is required, so a row layout missing any of these ids makes that lookup throw and
   * leaves the fields after it unset. Each cast assumes the found view really is the listed widget
   * type.
   */
  public static void inject(ButterKnife.Finder finder, final com.lm.sgb.ui.activity.home.EvaluationHistoryActivity.EvaluationHistoryAdapter.ViewHolder target, Object source) {
    target.tvContent = (TextView) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvTime = (TextView) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.ivHead = (RoundedImageView) finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    // star1 to star5 have no score text view of their own; getView fills them from
    // getNEED_EVALUATE_STAR.
    target.star1 = (ImageView) finder.findRequiredView(source, R.id.star1, "field 'star1'");
    target.star2 = (ImageView) finder.findRequiredView(source, R.id.star2, "field 'star2'");
    target.star3 = (ImageView) finder.findRequiredView(source, R.id.star3, "field 'star3'");
    target.star4 = (ImageView) finder.findRequiredView(source, R.id.star4, "field 'star4'");
    target.star5 = (ImageView) finder.findRequiredView(source, R.id.star5, "field 'star5'");
    // The star1_N ids feed star11 to star15, which getView fills from getSERVICE_BEARING, with
    // tvFwtd then showing that value as text.
    target.star11 = (ImageView) finder.findRequiredView(source, R.id.star1_1, "field 'star11'");
    target.star12 = (ImageView) finder.findRequiredView(source, R.id.star1_2, "field 'star12'");
    target.star13 = (ImageView) finder.findRequiredView(source, R.id.star1_3, "field 'star13'");
    target.star14 = (ImageView) finder.findRequiredView(source, R.id.star1_4, "field 'star14'");
    target.star15 = (ImageView) finder.findRequiredView(source, R.id.star1_5, "field 'star15'");
    target.tvFwtd = (TextView) finder.findRequiredView(source, R.id.tv_fwtd, "field 'tvFwtd'");
    // star21 to star25 with tvFwsx show getSERVICE_AGING, and star31 to star35 with tvFwjn below
    // show getSERVICE_SKILL.
    target.star21 = (ImageView) finder.findRequiredView(source, R.id.star2_1, "field 'star21'");
    target.star22 = (ImageView) finder.findRequiredView(source, R.id.star2_2, "field 'star22'");
    target.star23 = (ImageView) finder.findRequiredView(source, R.id.star2_3, "field 'star23'");
    target.star24 = (ImageView) finder.findRequiredView(source, R.id.star2_4, "field 'star24'");
    target.star25 = (ImageView) finder.findRequiredView(source, R.id.star2_5, "field 'star25'");
    target.tvFwsx = (TextView) finder.findRequiredView(source, R.id.tv_fwsx, "field 'tvFwsx'");
    target.star31 = (ImageView) finder.findRequiredView(source, R.id.star3_1, "field 'star31'");
    target.star32 = (ImageView) finder.findRequiredView(source, R.id.star3_2, "field 'star32'");
    target.star33 = (ImageView) finder.findRequiredView(source, R.id.star3_3, "field 'star33'");
    target.star34 = (ImageView) finder.findRequiredView(source, R.id.star3_4, "field 'star34'");
    target.star35 = (ImageView) finder.findRequiredView(source, R.id.star3_5, "field 'star35'");
    target.tvFwjn = (TextView) finder.findRequiredView(source, R.id.tv_fwjn, "field 'tvFwjn'");
  }
  /**
   * Clearing the fields only drops the holder's references; the row views themselves and their
   * contents are left as they were.
   */
  public static void reset(com.lm.sgb.ui.activity.home.EvaluationHistoryActivity.EvaluationHistoryAdapter.ViewHolder target) {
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
    target.tvFwsx = null;
    target.star31 = null;
    target.star32 = null;
    target.star33 = null;
    target.star34 = null;
    target.star35 = null;
    target.tvFwjn = null;
  }
}
