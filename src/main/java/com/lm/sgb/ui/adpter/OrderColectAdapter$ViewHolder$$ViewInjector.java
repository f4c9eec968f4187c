/*
 * Binds each view field of OrderColectAdapter.ViewHolder to its view in an inflated row layout,
 * and later clears those fields. inject looks up every id in source through the finder and casts
 * the result to the field's declared type. reset sets the same fields back to null, so the two
 * methods must cover the same set of fields. The holder's fields are usable only after inject has
 * run on a row view, and after reset every access through them yields null.
 */
package com.lm.sgb.ui.adpter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lm.sgb.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class OrderColectAdapter$ViewHolder$$ViewInjector {
    /**
     * findRequiredView fails with an error carrying the given description string when the id is
     * absent from source, so the row layout must contain every id listed here. The cast must also
     * match the view class in the layout, or a ClassCastException follows. Each id ending in _2
     * feeds the matching field of the second row variant.
     */
    public static void inject(ButterKnife.Finder finder, final OrderColectAdapter.ViewHolder target, Object source) {
        target.ivIv_2 = (RoundedImageView) finder.findRequiredView(source, R.id.iv_iv_2, "field 'ivIv_2'");
        target.tvName_2 = (TextView) finder.findRequiredView(source, R.id.tv_name_2, "field 'tvName_2'");
        target.tvJuli_2 = (TextView) finder.findRequiredView(source, R.id.tv_juli_2, "field 'tvJuli_2'");
        target.tvShanchang_2 = (TextView) finder.findRequiredView(source, R.id.tv_shanchang_2, "field 'tvShanchang_2'");
        target.tvGongzuodidian_2 = (TextView) finder.findRequiredView(source, R.id.tv_gongzuodidian_2, "field 'tvGongzuodidian_2'");
        target.ivIv = (RoundedImageView) finder.findRequiredView(source, R.id.iv_iv, "field 'ivIv'");
        // Unlike the other lookups, the name view's id is read from the R class of the
        // com.tencent.qcloud.tim.demo package, so the row layout must hold a view whose id equals
        // that constant.
        target.tvName = (TextView) finder.findRequiredView(source, com.tencent.qcloud.tim.demo.R.id.tv_name, "field 'tvName'");
        target.tvJuli = (TextView) finder.findRequiredView(source, R.id.tv_juli, "field 'tvJuli'");
        target.tvShanchang = (TextView) finder.findRequiredView(source, R.id.tv_shanchang, "field 'tvShanchang'");
        target.tvGongzuodidian = (TextView) finder.findRequiredView(source, R.id.tv_gongzuodidian, "field 'tvGongzuodidian'");
        target.tvGongzuoshijian = (TextView) finder.findRequiredView(source, R.id.tv_gongzuoshijian, "field 'tvGongzuoshijian'");
        target.tvFabushijan = (TextView) finder.findRequiredView(source, R.id.tv_fabushijan, "field 'tvFabushijan'");
        target.tvCankaojia = (TextView) finder.findRequiredView(source, R.id.tv_cankaojia, "field 'tvCankaojia'");
        target.tvShifoushouchang = (TextView) finder.findRequiredView(source, R.id.tv_shifoushouchang, "field 'tvShifoushouchang'");
        target.llItem = (LinearLayout) finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
        target.llItem2 = (LinearLayout) finder.findRequiredView(source, R.id.ll_item2, "field 'llItem2'");
        target.tvGongzuoshijian2 = (TextView) finder.findRequiredView(source, R.id.tv_gongzuoshijian_2, "field 'tvGongzuoshijian2'");
        target.tvFabushijan2 = (TextView) finder.findRequiredView(source, R.id.tv_fabushijan_2, "field 'tvFabushijan2'");
        target.tvCankaojia2 = (TextView) finder.findRequiredView(source, R.id.tv_cankaojia_2, "field 'tvCankaojia2'");
        target.tvShifoushouchang2 = (TextView) finder.findRequiredView(source, R.id.tv_shifoushouchang_2, "field 'tvShifoushouchang2'");
        // These five ids ending in _2 are the star icons of the second variant, bound in order one
        // to five; the lines that follow bind the five star icons of the first variant.
        target.ivStart12 = (ImageView) finder.findRequiredView(source, R.id.iv_start_1_2, "field 'ivStart12'");
        target.ivStart22 = (ImageView) finder.findRequiredView(source, R.id.iv_start_2_2, "field 'ivStart22'");
        target.ivStart32 = (ImageView) finder.findRequiredView(source, R.id.iv_start_3_2, "field 'ivStart32'");
        target.ivStart42 = (ImageView) finder.findRequiredView(source, R.id.iv_start_4_2, "field 'ivStart42'");
        target.ivStart52 = (ImageView) finder.findRequiredView(source, R.id.iv_start_5_2, "field 'ivStart52'");
        target.ivStart1 = (ImageView) finder.findRequiredView(source, R.id.iv_start_1, "field 'ivStart1'");
        target.ivStart2 = (ImageView) finder.findRequiredView(source, R.id.iv_start_2, "field 'ivStart2'");
        target.ivStart3 = (ImageView) finder.findRequiredView(source, R.id.iv_start_3, "field 'ivStart3'");
        target.ivStart4 = (ImageView) finder.findRequiredView(source, R.id.iv_start_4, "field 'ivStart4'");
        target.ivStart5 = (ImageView) finder.findRequiredView(source, R.id.iv_start_5, "field 'ivStart5'");
        target.tvXinxin2 = (TextView) finder.findRequiredView(source, R.id.tv_xinxin2, "field 'tvXinxin2'");
        target.tvXinxin1 = (TextView) finder.findRequiredView(source, R.id.tv_xinxin1, "field 'tvXinxin1'");
    }

    /**
     * Drops every view reference held by target so the views can be released together with the
     * row; a field added to inject must also be nulled here to keep the two lists matched.
     */
    public static void reset(OrderColectAdapter.ViewHolder target) {
        target.ivIv_2 = null;
        target.tvName_2 = null;
        target.tvJuli_2 = null;
        target.tvShanchang_2 = null;
        target.tvGongzuodidian_2 = null;
        target.ivIv = null;
        target.tvName = null;
        target.tvJuli = null;
        target.tvShanchang = null;
        target.tvGongzuodidian = null;
        target.tvGongzuoshijian = null;
        target.tvFabushijan = null;
        target.tvCankaojia = null;
        target.tvShifoushouchang = null;
        target.llItem = null;
        target.llItem2 = null;
        target.tvGongzuoshijian2 = null;
        target.tvFabushijan2 = null;
        target.tvCankaojia2 = null;
        target.tvShifoushouchang2 = null;
        target.ivStart12 = null;
        target.ivStart22 = null;
        target.ivStart32 = null;
        target.ivStart42 = null;
        target.ivStart52 = null;
        target.ivStart1 = null;
        target.ivStart2 = null;
        target.ivStart3 = null;
        target.ivStart4 = null;
        target.ivStart5 = null;
        target.tvXinxin2 = null;
        target.tvXinxin1 = null;
    }
}
