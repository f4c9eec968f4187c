/*
 * Copies the repair order screen's back button, title text and toolbar from the layout into the
 * activity's fields. reset clears the same fields again.
 */
package com.lm.sgb.ui.repair;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

public class RepairSubmitOrderActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lm.sgb.ui.repair.RepairSubmitOrderActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is not found in source, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, 2131297634, "field 'llBack'");
    target.llBack = (LinearLayout) view;
    view = finder.findRequiredView(source, 2131296577, "field 'baseTitle'");
    target.baseTitle = (TextView) view;
    view = finder.findRequiredView(source, 2131298698, "field 'toolBar'");
    target.toolBar = (Toolbar) view;
  }

  /**
   * Nulls the three bound fields so the activity no longer holds references to those views.
   */
  public static void reset(com.lm.sgb.ui.repair.RepairSubmitOrderActivity target) {
    target.llBack = null;
    target.baseTitle = null;
    target.toolBar = null;
  }
}
