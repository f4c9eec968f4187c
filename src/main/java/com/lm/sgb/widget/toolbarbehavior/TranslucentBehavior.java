/*
 * Gives a Toolbar a background whose opacity follows a TextView it depends on in a
 * CoordinatorLayout: the further down that view sits, the more opaque the colour, up to full
 * opacity.
 */
package com.lm.sgb.widget.toolbarbehavior;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * 描述:用于ToolBar的透明渐变，位于另一个View之上
 */
public class TranslucentBehavior extends CoordinatorLayout.Behavior<Toolbar> {

    private int mToolbarHeight = 0;

    public TranslucentBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, Toolbar child, View dependency) {
        return dependency instanceof TextView;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, Toolbar toolbar, View dependency) {

        if (mToolbarHeight == 0) {
            // Cached after the first change; a bottom edge of 100 px gives 65, the Y at which the
            // colour becomes fully opaque.
            mToolbarHeight = (int) (toolbar.getBottom() * 0.65f);
        }
        float myy1 = dependency.getY();
        float ins = myy1 / mToolbarHeight;
        if (ins >= 1) {
            ins = 1;
        }

        int acolor = 255;
        int rcolor = 255;
        int gcolor = 145;
        int bcolor = 48;
        // Only alpha is scaled; e.g. ins 0.4 gives alpha 102 while the red, green and blue
        // channels stay fixed.
        int color = Color.argb((int) (ins * acolor), rcolor, gcolor, bcolor);

        /* 设置Toolbar 颜色透明度，范围0--1,相对 view */
        toolbar.setBackgroundColor(color);

        return true;
    }

}
