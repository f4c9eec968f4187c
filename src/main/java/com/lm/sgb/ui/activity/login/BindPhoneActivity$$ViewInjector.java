/*
 * Binds the bind-phone screen's widgets to the activity's fields and routes three of its clicks.
 * inject looks up each id in source through the finder and casts the view into the matching field
 * on target. The confirm button, the code link and the left text each get a listener that forwards
 * to target.onViewClicked, so that one method handles all three by branching on the view id. reset
 * nulls the eight fields again but leaves the listeners on the views.
 */
package com.lm.sgb.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

public class BindPhoneActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.lm.sgb.ui.activity.login.BindPhoneActivity target, Object source) {
        View view;
        // findRequiredView requires the view to be present, and the string names the field and
        // method it was wanted for in the failure message. A layout missing any of these ids
        // therefore fails during inject rather than later.
        view = finder.findRequiredView(source, com.lm.sgb.R.id.tb_comp, "field 'tbComp' and method 'onViewClicked'");
        target.tbComp = (Button) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View v
                    ) {
                        target.onViewClicked(v);
                    }
                });
        view = finder.findRequiredView(source, com.lm.sgb.R.id.tv_getcode, "field 'tvGetcode' and method 'onViewClicked'");
        target.tvGetcode = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View v
                    ) {
                        target.onViewClicked(v);
                    }
                });
        target.etLoginnumber = (EditText) finder.findRequiredView(source, com.lm.sgb.R.id.et_loginnumber, "field 'etLoginnumber'");
        target.etCode = (EditText) finder.findRequiredView(source, com.lm.sgb.R.id.et_code, "field 'etCode'");
        target.etPassword = (EditText) finder.findRequiredView(source, com.lm.sgb.R.id.et_password, "field 'etPassword'");
        target.base_left_imgage = (ImageView) finder.findRequiredView(source, com.lm.sgb.R.id.base_left_imgage, "field 'base_left_imgage'");
        target.tool_bar = (Toolbar) finder.findRequiredView(source, com.lm.sgb.R.id.tool_bar, "field 'tool_bar'");
        target.tvTitle = (TextView) finder.findRequiredView(source, com.lm.sgb.R.id.tv_title, "field 'tvTitle'");
        // tv_left_text gets only a click listener and no field, which is why reset has nothing to
        // clear for it.
        view = finder.findRequiredView(source, com.lm.sgb.R.id.tv_left_text, "method 'onViewClicked'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View v
                    ) {
                        target.onViewClicked(v);
                    }
                });
    }

    /**
     * Drops the activity's references to the views. The click listeners set in inject are not
     * detached here.
     */
    public static void reset(com.lm.sgb.ui.activity.login.BindPhoneActivity target) {
        target.tbComp = null;
        target.tvGetcode = null;
        target.etLoginnumber = null;
        target.etCode = null;
        target.etPassword = null;
        target.base_left_imgage = null;
        target.tool_bar = null;
        target.tvTitle = null;
    }
}
