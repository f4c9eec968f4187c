/*
 * Fades a Toolbar's background in as a TextView it depends on moves inside a CoordinatorLayout. On
 * each change, that view's Y position is divided by a reference height and capped at 1. The result
 * sets the alpha of a fixed RGB background colour.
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
public class ShopTranslucentBehavior extends CoordinatorLayout.Behavior<Toolbar> {

    private int mToolbarHeight = 0;

    public ShopTranslucentBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, Toolbar child, View dependency) {
        return dependency instanceof TextView;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, Toolbar toolbar, View dependency) {
        if (mToolbarHeight == 0) {
            // Measured once on the first change and then cached; e.g. a bottom edge of 200 px
            // gives 130, so a Y of 65 yields alpha 127.
            mToolbarHeight = (int) (toolbar.getBottom() * 0.65f);
        }

        float ins = dependency.getY() / mToolbarHeight;
        if (ins >= 1) {
            ins = 1;
        }

        /* 设置Toolbar 颜色透明度，范围0--1,相对 view */
        int color = Color.argb((int) (ins * 255), 255, 145,48);
        toolbar.setBackgroundColor(color);

        return true;
    }

}
