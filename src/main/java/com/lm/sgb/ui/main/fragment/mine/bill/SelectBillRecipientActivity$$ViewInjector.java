/*
 * Binds the activity's view fields to views found by id in a given source and wires its click
 * handling; reset clears those fields again. inject looks up each required view through the
 * finder, casts it to the field's type and stores it on the target. Three views get listeners:
 * select_all, the one with the literal numeric id, and select_bottom_ok. All three forward to
 * target.onViewClicked, which tells them apart by view id.
 */
package com.lm.sgb.ui.main.fragment.mine.bill;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lm.sgb.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SelectBillRecipientActivity$$ViewInjector {
  /**
   * The text passed with each id names the field or method that needs the view, so a failed lookup
   * can say which binding it was for.
   */
  public static void inject(ButterKnife.Finder finder, final com.lm.sgb.ui.main.fragment.mine.bill.SelectBillRecipientActivity target, Object source) {
    View view;
    target.baseTitle = (TextView) finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'");
    target.toolBar = (Toolbar) finder.findRequiredView(source, R.id.tool_bar, "field 'toolBar'");
    target.ivSearch = (ImageView) finder.findRequiredView(source, R.id.ivSearch, "field 'ivSearch'");
    target.etContent = (EditText) finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.ivVoice = (ImageView) finder.findRequiredView(source, R.id.iv_voice, "field 'ivVoice'");
    // This id comes from the com.xuexiang.citypicker R class rather than the app's own R, so that
    // id must exist in the layout being searched.
    target.rlSearch = (RelativeLayout) finder.findRequiredView(source, com.xuexiang.citypicker.R.id.rl_search, "field 'rlSearch'");
    target.ryBase = (RecyclerView) finder.findRequiredView(source, R.id.ry_base, "field 'ryBase'");
    target.refreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.reciType = (LinearLayout) finder.findRequiredView(source, R.id.reci_type, "field 'reciType'");
    // One lookup serves both purposes: the view is stored in the select_all field and also given a
    // click listener that captures the final target.
    view = finder.findRequiredView(source, R.id.select_all, "field 'select_all' and method 'onViewClicked'");
    target.select_all = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.imag_select = (ImageView) finder.findRequiredView(source, R.id.imag_select, "field 'imag_select'");
    target.list_name = (TextView) finder.findRequiredView(source, R.id.list_name, "field 'list_name'");
    // This view is looked up by a literal numeric id and is not stored in any field. Only its
    // click is bound, and onViewClicked matches the same number to close the screen.
    view = finder.findRequiredView(source, 2131297634, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.select_bottom_ok, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls the same twelve fields that inject filled. The two views bound only for clicks have no
   * field to clear.
   */
  public static void reset(com.lm.sgb.ui.main.fragment.mine.bill.SelectBillRecipientActivity target) {
    target.baseTitle = null;
    target.toolBar = null;
    target.ivSearch = null;
    target.etContent = null;
    target.ivVoice = null;
    target.rlSearch = null;
    target.ryBase = null;
    target.refreshLayout = null;
    target.reciType = null;
    target.select_all = null;
    target.imag_select = null;
    target.list_name = null;
  }
}
