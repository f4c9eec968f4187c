/*
 * Binds the views of a FinancialSigningActivity to its fields and sends their clicks to its
 * handlers. inject looks each view up by numeric id through the Finder against the given source
 * and casts it to the field's type. For clickable views it also attaches a listener that passes
 * the clicked View to onViewClicked or onViewClickeds. reset sets the same fields back to null, so
 * it belongs after inject, once the target no longer uses its views. Until inject has run, every
 * view field read in the target's methods is null.
 */
package com.lm.sgb.house.detail;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.lm.sgb.R;
import com.lm.sgb.RoundImageView;
import com.xw.repo.XEditText;

public class FinancialSigningActivity$$ViewInjector {
  /**
   * findRequiredView throws if a view is absent from source, and its description string names the
   * field or method in that error, so the target's layout must already contain every id listed
   * here.
   */
  public static void inject(ButterKnife.Finder finder, final FinancialSigningActivity target, Object source) {
    View view;
    // The looked-up view is kept in view so the same object can be stored in the field and also
    // given a click listener.
    view = finder.findRequiredView(source, 2131298990, "field 'twoContractTe' and method 'onViewClicked'");
    target.twoContractTe = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          // Hands over the clicked view itself; onViewClicked chooses its action by that view's
          // id.
          target.onViewClicked(p0);
        }
      });
    // Plain bindings with no listener; each cast must match the view type in the layout, or a
    // ClassCastException ends inject.
    target.baseTitle = (TextView) finder.findRequiredView(source, 2131296577, "field 'baseTitle'");
    target.toolBar = (Toolbar) finder.findRequiredView(source, 2131298698, "field 'toolBar'");
    target.reservationImage = (RoundImageView) finder.findRequiredView(source, 2131298240, "field 'reservationImage'");
    target.reservationTitle = (TextView) finder.findRequiredView(source, 2131298246, "field 'reservationTitle'");
    target.spen = (TextView) finder.findRequiredView(source, R.id.spen, "field 'spen'");
    target.itemPrice = (TextView) finder.findRequiredView(source, 2131297354, "field 'itemPrice'");
    target.reservationName = (XEditText) finder.findRequiredView(source, 2131298242, "field 'reservationName'");
    target.Signing_phone = (XEditText) finder.findRequiredView(source, 2131296378, "field 'Signing_phone'");
    target.Signing_ID = (XEditText) finder.findRequiredView(source, 2131296375, "field 'Signing_ID'");
    target.Signing_company_name = (XEditText) finder.findRequiredView(source, 2131296377, "field 'Signing_company_name'");
    target.Signing_company_address = (XEditText) finder.findRequiredView(source, 2131296376, "field 'Signing_company_address'");
    target.rb_man = (RadioButton) finder.findRequiredView(source, 2131298156, "field 'rb_man'");
    target.reservationTimeTe = (TextView) finder.findRequiredView(source, 2131298245, "field 'reservationTimeTe'");
    // This row, like the contract text above, reaches onViewClicked, which opens the
    // signing-period picker for its id.
    view = finder.findRequiredView(source, R.id.reservation_time, "field 'reservationTime' and method 'onViewClicked'");
    target.reservationTime = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.twoContractCheckbox = (CheckBox) finder.findRequiredView(source, 2131298989, "field 'twoContractCheckbox'");
    // The three image views go to onViewClickeds rather than onViewClicked; there each one starts
    // an image pick with its own request code.
    view = finder.findRequiredView(source, 2131298486, "field 'signinorderoneIdCardPositive' and method 'onViewClickeds'");
    target.signinorderoneIdCardPositive = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClickeds(p0);
        }
      });
    view = finder.findRequiredView(source, 2131298485, "field 'signinorderoneIdCardNegative' and method 'onViewClickeds'");
    target.signinorderoneIdCardNegative = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClickeds(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.up_business_license_imag, "field 'up_business_license_imag' and method 'onViewClickeds'");
    target.up_business_license_imag = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClickeds(p0);
        }
      });
    // These last two views get a click listener but no field; onViewClicked tells them apart by
    // id.
    view = finder.findRequiredView(source, 2131297634, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, 2131296620, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Clears each field inject assigned, but leaves the click listeners on the views; the two views
   * without fields have nothing to clear here.
   */
  public static void reset(FinancialSigningActivity target) {
    target.twoContractTe = null;
    target.baseTitle = null;
    target.toolBar = null;
    target.reservationImage = null;
    target.reservationTitle = null;
    target.spen = null;
    target.itemPrice = null;
    target.reservationName = null;
    target.Signing_phone = null;
    target.Signing_ID = null;
    target.Signing_company_name = null;
    target.Signing_company_address = null;
    target.rb_man = null;
    target.reservationTimeTe = null;
    target.reservationTime = null;
    target.twoContractCheckbox = null;
    target.signinorderoneIdCardPositive = null;
    target.signinorderoneIdCardNegative = null;
    target.up_business_license_imag = null;
  }
}
