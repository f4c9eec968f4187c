/*
 * Binds the bill-sending screen's view fields and click handlers, and clears those fields again.
 * inject looks up each required view by id, casts it to the field's type and stores it on the
 * target. For six ids it also installs a listener that forwards the click to the activity's single
 * onViewClicked, which tells them apart by view id. Three of those ids (back, confirm and bill
 * period) get only a listener and no field. reset nulls the twelve stored fields and leaves the
 * listeners on the views.
 */
package com.lm.sgb.ui.main.fragment.mine.bill;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lm.sgb.R;
import com.xw.repo.XEditText;

public class SendBillActivity$$ViewInjector {
  /**
   * Each findRequiredView call takes a quoted description that names the field or method needing
   * that id, for the error raised when the layout lacks it. Call order has no effect on the
   * result, since every lookup is independent.
   */
  public static void inject(ButterKnife.Finder finder, final SendBillActivity target, Object source) {
    // One reused local holds views that need both a field assignment and a listener, so the same
    // lookup result serves both.
    View view;
    target.baseTitle = (TextView) finder.findRequiredView(source, R.id.baseTitle, "field 'baseTitle'");
    view = finder.findRequiredView(source, R.id.item_bill_add, "field 'item_bill_add' and method 'onViewClicked'");
    target.item_bill_add = (ImageView) view;
    // The listener captures the final target, so a click after reset still reaches the same
    // activity instance even though its fields are null.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    target.toolBar = (Toolbar) finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.item_houses, "field 'item_houses' and method 'onViewClicked'");
    target.item_houses = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.item_financial, "field 'item_financial' and method 'onViewClicked'");
    target.item_financial = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    target.send_bill_time_text = (TextView) finder.findRequiredView(source, R.id.send_bill_time_text, "field 'send_bill_time_text'");
    target.my_bill_total_price = (TextView) finder.findRequiredView(source, R.id.my_bill_total_price, "field 'my_bill_total_price'");
    target.my_bill_title = (XEditText) finder.findRequiredView(source, R.id.my_bill_title, "field 'my_bill_title'");
    target.my_bill_remarks = (XEditText) finder.findRequiredView(source, R.id.my_bill_remarks, "field 'my_bill_remarks'");
    target.send_charge_details_rv = (RecyclerView) finder.findRequiredView(source, R.id.send_charge_details_rv, "field 'send_charge_details_rv'");
    target.release_up_rv = (RecyclerView) finder.findRequiredView(source, R.id.release_up_rv, "field 'release_up_rv'");
    target.send_bill_rv = (RecyclerView) finder.findRequiredView(source, R.id.send_bill_rv, "field 'send_bill_rv'");
    // This view is looked up only to attach the click handler, so the activity keeps no field for
    // it and reset has nothing to clear.
    view = finder.findRequiredView(source, R.id.my_back, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.send_bill_bottom_ok, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.send_bill_time, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls exactly the twelve fields that inject assigned. Listeners set on the views are not
   * removed.
   */
  public static void reset(SendBillActivity target) {
    target.baseTitle = null;
    target.item_bill_add = null;
    target.toolBar = null;
    target.item_houses = null;
    target.item_financial = null;
    target.send_bill_time_text = null;
    target.my_bill_total_price = null;
    target.my_bill_title = null;
    target.my_bill_remarks = null;
    target.send_charge_details_rv = null;
    target.release_up_rv = null;
    target.send_bill_rv = null;
  }
}
