/*
 * Fades in a toolbar title as the NestedScrollView it depends on moves up toward the child inside
 * a CoordinatorLayout.
 */
package com.lm.sgb.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.luck.picture.lib.R;

/**
 * 个人中心滑动标题行为
 */

public class MineTitleBehavior extends CoordinatorLayout.Behavior<View> {
    /**
     * The gap from the child's bottom to the scroll view's top, captured once and then used as the
     * full fade distance.
     */
    private float deltay;

    public MineTitleBehavior() {
        super();
    }

    public MineTitleBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //判断所关联的View
    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return (dependency instanceof NestedScrollView);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // The gap is captured only while the field is zero, so the first nonzero gap becomes the
        // reference.
        if (deltay == 0) {
            deltay = dependency.getY() - child.getHeight();
        }
        float offy = dependency.getY() - child.getHeight();
        offy = offy < 0 ? 0 : offy;
        // For example, with deltay 300 and a current gap of 150, alpha is 0.5; once the gap
        // reaches 0 or less it is clamped, giving alpha 1.
        float alpha = 1 - (offy / deltay);
        TextView tvTitle = child.findViewById(R.id.toolbar_title);
        tvTitle.setAlpha(alpha);
        return true;
    }
}
