/*
 * Slides a title bar down from above its parent's top as the view with id header is translated up.
 * It uses the same progress calculation as TypeTabBehavior, so the bar is fully shown at the same
 * point the tab row reaches it.
 */
package com.lm.sgb.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.framework.utils.CommonTool;
import com.lm.sgb.R;

import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils;

/**
 * 二级分类标题
 */

public class TypeTopBehavior extends CoordinatorLayout.Behavior<View> {
    private Context mContext;

    public TypeTopBehavior() {
        super();
    }

    public TypeTopBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    //判断所关联的View来改变Y
    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return isDependOn(dependency);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        float progress = dependency.getTranslationY() / getHeaderOffset();

        // Progress 0 places the bar one title height above the top, so it is hidden; progress 1
        // gives y 0. For example, with a title height of 200, progress 0.25 gives -150.
        float offset = -(1 - progress) * getTitleHeight();

        child.setY(offset);
        return true;
    }

    //标题栏折叠offset
    private int getHeaderOffset() {
        // Negative, so an upward translation of the header yields a positive progress.
        return DensityUtils.pt2px(mContext, -180);
    }

    //标题栏高度
    private int getTitleHeight() {
        // Bar height plus the status bar, which is the distance the title travels in total.
        return DensityUtils.pt2px(mContext, 88) + CommonTool.INSTANCE.getStatusBarHeight(mContext);
    }

    private boolean isDependOn(View dependency) {
        return dependency != null && dependency.getId() == R.id.header;
    }
}
