/*
 * Binds AuthentificationActivity's views from a view source to its fields by id and wires the back
 * view and the right-side title text to its onViewClicked. inject looks each view up with
 * findRequiredView, casts it to the field's type and assigns it. reset clears the same six fields.
 */
package com.lm.sgb.ui.activity.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.lm.module_login.R;
import com.lm.sgb.ui.custom.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AuthentificationActivity$$ViewInjector {
    public static void inject(final ButterKnife.Finder finder, final AuthentificationActivity target, Object source) {
        target.vpCollection = (NoScrollViewPager)finder.findRequiredView(source, R.id.viewPager, "field 'vpCollection'");
        target.magicTab = (MagicIndicator)finder.findRequiredView(source, com.lm.sgb.R.id.magicTab, "field 'magicTab'");
        // The back view is stored in a field and also given a click listener, so the lookup result
        // is kept in a local before the cast.
        View ll_backClick = finder.findRequiredView(source, com.lm.sgb.R.id.ll_back, "field 'll_back' and method 'onViewClicked'");
        target.ll_back = (LinearLayout)ll_backClick;
        ll_backClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.base_title = (TextView)finder.findRequiredView(source, com.lm.sgb.R.id.base_title, "field 'base_title'");
        // The right-side title text shares onViewClicked with the back view, and the activity
        // tells the two apart by view id.
        View base_right_textClick = finder.findRequiredView(source, com.lm.sgb.R.id.base_right_text, "field 'base_right_text' and method 'onViewClicked'");
        target.base_right_text = (TextView)base_right_textClick;
        base_right_textClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.statusBar = (Toolbar)finder.findRequiredView(source, com.lm.sgb.R.id.tool_bar, "field 'statusBar'");
    }

    /**
     * Only the field references are cleared; listeners set in inject stay on their views.
     */
    public static void reset(AuthentificationActivity target) {
        target.vpCollection = null;
        target.magicTab = null;
        target.ll_back = null;
        target.base_title = null;
        target.base_right_text = null;
        target.statusBar = null;
    }
}
