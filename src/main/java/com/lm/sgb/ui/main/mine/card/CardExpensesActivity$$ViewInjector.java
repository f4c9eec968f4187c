/*
 * Assigns CardExpensesActivity's view fields from a source by resource id through ButterKnife's
 * Finder, and clears them again. findRequiredView throws when a view is absent, so inject fails
 * unless every listed id exists in the layout. The back container also forwards its clicks to
 * viewClicked. reset sets back to null every field that inject assigned.
 */
package com.lm.sgb.ui.main.mine.card;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

public class CardExpensesActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CardExpensesActivity target, Object source) {
    View view;
    // The description string names the field and the method. Finder puts it into its error message
    // when the view cannot be found.
    view = finder.findRequiredView(source, 2131297634, "field 'llBack' and method 'viewClicked'");
    target.llBack = (LinearLayout) view;
    // Clicks go to viewClicked, which finishes the activity only for the ll_back id.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.viewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, 2131296577, "field 'baseTitle'");
    target.baseTitle = (TextView) view;
    view = finder.findRequiredView(source, 2131298698, "field 'toolBar'");
    target.toolBar = (Toolbar) view;
    view = finder.findRequiredView(source, 2131298889, "field 'tvNum'");
    target.tvNum = (TextView) view;
    view = finder.findRequiredView(source, 2131298956, "field 'tvType'");
    target.tvType = (TextView) view;
    view = finder.findRequiredView(source, 2131298896, "field 'tvPay'");
    target.tvPay = (TextView) view;
    view = finder.findRequiredView(source, 2131298898, "field 'tvPayType'");
    target.tvPayType = (TextView) view;
    view = finder.findRequiredView(source, 2131298802, "field 'tvDate'");
    target.tvDate = (TextView) view;
  }

  /**
   * After reset, the eight fields are null until inject runs again, so code must not reach them in
   * between.
   */
  public static void reset(CardExpensesActivity target) {
    target.llBack = null;
    target.baseTitle = null;
    target.toolBar = null;
    target.tvNum = null;
    target.tvType = null;
    target.tvPay = null;
    target.tvPayType = null;
    target.tvDate = null;
  }
}
