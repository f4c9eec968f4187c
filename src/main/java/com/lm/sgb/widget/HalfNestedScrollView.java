/*
 * Subclasses NestedScrollView with a Context-only constructor and adds no behavior of its own.
 */
package com.lm.sgb.widget;

import android.content.Context;

import androidx.core.widget.NestedScrollView;

/**
 * 设置 竖直滚动 视图
 */
public class HalfNestedScrollView extends NestedScrollView {
    public HalfNestedScrollView(Context context) {
        super(context);
    }
}
