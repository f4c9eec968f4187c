/*
 * Positions a child view from the vertical translation of the view with id header. The child sits
 * just below the header while the header is not translated. It moves up to the title-bar height as
 * the header is translated up by 180pt.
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
 * 二级分类展开和收起效果
 */

public class TypeTabBehavior extends CoordinatorLayout.Behavior<View> {
    private Context mContext;

    public TypeTabBehavior() {
        super();
    }

    public TypeTabBehavior(Context context, AttributeSet attrs) {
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
        // The offset is negative, so an upward translation gives a positive progress: 0 when the
        // header is not translated and 1 at -180pt.
        float progress = dependency.getTranslationY() / getHeaderOffset();
        float offset = progress * (dependency.getHeight() - getTitleHeight());
        // For example, with a header height of 600 and a title height of 200, progress 0 gives y
        // 600, 0.5 gives 400, and 1 gives 200.
        child.setY(dependency.getHeight() - offset);
        return true;
    }

    //标题栏折叠offset
    private int getHeaderOffset() {
        return DensityUtils.pt2px(mContext, -180);
    }

    //标题栏高度
    private int getTitleHeight() {
        // 88pt of bar plus the status bar, so the collapsed tab row lands below both.
        return DensityUtils.pt2px(mContext, 88) + CommonTool.INSTANCE.getStatusBarHeight(mContext);
    }

    private boolean isDependOn(View dependency) {
        // The child depends only on the view whose id is header.
        return dependency != null && dependency.getId() == R.id.header;
    }
}
