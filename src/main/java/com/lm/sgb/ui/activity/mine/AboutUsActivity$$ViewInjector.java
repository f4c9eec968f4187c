/*
 * Connects AboutUsActivity to its layout. inject stores the title text and the toolbar in fields,
 * and attaches a listener to each of four clickable rows that forwards the click to onViewClicked.
 */
package com.lm.sgb.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.lm.sgb.R;

public class AboutUsActivity$$ViewInjector {
    public static void inject(final ButterKnife.Finder finder, final AboutUsActivity target, Object source) {
        target.tvTitle = (TextView)finder.findRequiredView(source, R.id.base_title, "field 'tvTitle'");
        target.tool_bar = (Toolbar)finder.findRequiredView(source, R.id.tool_bar, "field 'tool_bar'");
        // These rows are looked up only to set a listener and are not kept in fields.
        // findRequiredView makes each id mandatory in the layout.
        finder.findRequiredView(source, R.id.rl_yhxy, "method 'onViewClicked'").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        finder.findRequiredView(source, R.id.rl_ptjs, "method 'onViewClicked'").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        finder.findRequiredView(source, R.id.privacy_policy, "method 'onViewClicked'").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls the two field references; the four click listeners remain attached to their views.
     */
    public static void reset(AboutUsActivity target) {
        target.tvTitle = null;
        target.tool_bar = null;
    }
}
