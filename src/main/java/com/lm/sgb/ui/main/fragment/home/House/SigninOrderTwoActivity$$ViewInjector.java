/*
 * Binds the views of SigninOrderTwoActivity's layout to its fields and unbinds them. inject looks
 * up each id in source through the ButterKnife finder, casts the result to the field's widget type
 * and stores it on the target. The lease-period row, the payment-method row and the contract text
 * also get click listeners that forward to target.onViewClicked. reset clears every field that
 * inject sets, so it pairs with an earlier inject on the same target.
 */
package com.lm.sgb.ui.main.fragment.home.House;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lm.sgb.R;

public class SigninOrderTwoActivity$$ViewInjector {
  /**
   * findRequiredView fails with the quoted description when an id is missing from source, so the
   * layout must contain every id listed here. Each cast assumes the layout declares the matching
   * widget class; otherwise a ClassCastException is raised.
   */
  public static void inject(ButterKnife.Finder finder, final com.lm.sgb.ui.main.fragment.home.House.SigninOrderTwoActivity target, Object source) {
    target.twoLeasePeriodTe = (TextView) finder.findRequiredView(source, R.id.two_lease_period_te, "field 'twoLeasePeriodTe'");
    // view is reused for the three bindings that also need a listener, because the listener is
    // attached to the same lookup result that is stored in the field.
    View view;
    view = finder.findRequiredView(source, R.id.two_lease_period, "field 'twoLeasePeriod' and method 'onViewClicked'");
    target.twoLeasePeriod = (LinearLayout) view;
    // The listener captures the final target, so clicks call back into that activity instance,
    // where onViewClicked switches on the clicked id.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.twoPaymentMethodTe = (TextView) finder.findRequiredView(source, R.id.two_payment_method_te, "field 'twoPaymentMethodTe'");
    view = finder.findRequiredView(source, R.id.two_payment_method, "field 'twoPaymentMethod' and method 'onViewClicked'");
    target.twoPaymentMethod = (LinearLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Only the checkbox reference is bound here; no listener is attached to it by this binder.
    target.twoContractCheckbox = (CheckBox) finder.findRequiredView(source, R.id.two_contract_checkbox, "field 'twoContractCheckbox'");
    view = finder.findRequiredView(source, R.id.two_contract_te, "field 'twoContractTe' and method 'onViewClicked'");
    target.twoContractTe = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.twoPropertyCheckbox = (CheckBox) finder.findRequiredView(source, R.id.two_property_checkbox, "field 'twoPropertyCheckbox'");
    target.twoWaterAttach = (TextView) finder.findRequiredView(source, R.id.two_water_attach, "field 'twoWaterAttach'");
    target.twoElectricityAttach = (TextView) finder.findRequiredView(source, R.id.two_electricity_attach, "field 'twoElectricityAttach'");
    target.twoInfoAttach = (TextView) finder.findRequiredView(source, R.id.two_info_attach, "field 'twoInfoAttach'");
    target.twoListingCheckbox = (CheckBox) finder.findRequiredView(source, R.id.two_listing_checkbox, "field 'twoListingCheckbox'");
    target.twoMianji = (TextView) finder.findRequiredView(source, R.id.two_mianji, "field 'twoMianji'");
    target.twoArea = (TextView) finder.findRequiredView(source, R.id.two_area, "field 'twoArea'");
    target.twoZufang = (TextView) finder.findRequiredView(source, R.id.two_zufang, "field 'twoZufang'");
    target.twoRentingHouse = (TextView) finder.findRequiredView(source, R.id.two_renting_house, "field 'twoRentingHouse'");
    target.twoNiandai = (TextView) finder.findRequiredView(source, R.id.two_niandai, "field 'twoNiandai'");
    target.twoAge = (TextView) finder.findRequiredView(source, R.id.two_age, "field 'twoAge'");
    target.twoDizhi = (TextView) finder.findRequiredView(source, R.id.two_dizhi, "field 'twoDizhi'");
    target.twoAddress = (TextView) finder.findRequiredView(source, R.id.two_address, "field 'twoAddress'");
    target.twoHuxing = (TextView) finder.findRequiredView(source, R.id.two_huxing, "field 'twoHuxing'");
    target.twoHouseType = (TextView) finder.findRequiredView(source, R.id.two_house_type, "field 'twoHouseType'");
    target.twoLouceng = (TextView) finder.findRequiredView(source, R.id.two_louceng, "field 'twoLouceng'");
    target.twoFloor = (TextView) finder.findRequiredView(source, R.id.two_floor, "field 'twoFloor'");
    target.twoFanghao = (TextView) finder.findRequiredView(source, R.id.two_fanghao, "field 'twoFanghao'");
    target.twoRoomNo = (TextView) finder.findRequiredView(source, R.id.two_room_no, "field 'twoRoomNo'");
  }

  /**
   * Sets each of the 25 fields back to null. The click listeners attached by inject stay on the
   * views themselves.
   */
  public static void reset(com.lm.sgb.ui.main.fragment.home.House.SigninOrderTwoActivity target) {
    target.twoLeasePeriodTe = null;
    target.twoLeasePeriod = null;
    target.twoPaymentMethodTe = null;
    target.twoPaymentMethod = null;
    target.twoContractCheckbox = null;
    target.twoContractTe = null;
    target.twoPropertyCheckbox = null;
    target.twoWaterAttach = null;
    target.twoElectricityAttach = null;
    target.twoInfoAttach = null;
    target.twoListingCheckbox = null;
    target.twoMianji = null;
    target.twoArea = null;
    target.twoZufang = null;
    target.twoRentingHouse = null;
    target.twoNiandai = null;
    target.twoAge = null;
    target.twoDizhi = null;
    target.twoAddress = null;
    target.twoHuxing = null;
    target.twoHouseType = null;
    target.twoLouceng = null;
    target.twoFloor = null;
    target.twoFanghao = null;
    target.twoRoomNo = null;
  }
}
