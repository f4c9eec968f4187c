/*
 * Lays the children side by side and shows the menu by scrolling the group itself between 0
 * (closed) and menuWidth (open). A drag moves the scroll offset, a release snaps to the nearer end
 * through the Scroller, and a static reference tracks the single open row so a touch on another
 * row closes it.
 */
package com.lm.sgb.ui.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Scroller;

/**
 * Swipe-to-reveal row: the first child fills the width, the children after it form a menu on
 * its right that a left swipe uncovers. Opening one row closes the row opened before it.
 */
public class SwipeView extends ViewGroup {
    /**
     * Shared by every row. smoothScrollTo sets it on opening and clears it only when this row was
     * the open one.
     */
    private static SwipeView openView;

    private final Scroller scroller;
    private final int touchSlop;
    private float downX;
    private float lastX;
    private boolean dragging;
    private int menuWidth;

    public SwipeView(Context context) {
        this(context, null);
    }

    public SwipeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Closes the row that holds the given view (for example its delete button). */
    public static void closeMenu(View view) {
        // Starts at the view itself when it is a row, otherwise walks up its parents; a view
        // outside any row leaves nothing to close.
        ViewParent parent = view instanceof SwipeView ? (ViewParent) view : view.getParent();
        while (parent != null && !(parent instanceof SwipeView)) {
            parent = parent.getParent();
        }
        if (parent != null) {
            ((SwipeView) parent).smoothScrollTo(0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The first child is forced to the full width. Menu children are measured
            // unconstrained and keep their natural width, so two 80px buttons give menuWidth 160.
            int childWidthSpec = i == 0
                    ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            measureChild(child, childWidthSpec, heightMeasureSpec);
            height = Math.max(height, child.getMeasuredHeight());
            if (i > 0) {
                menuWidth += child.getMeasuredWidth();
            }
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Menu children start at x = width, just off the right edge, until the scroll offset
            // grows.
            child.layout(left, 0, left + child.getMeasuredWidth(), getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                dragging = false;
                // A down on another row closes the open one, even if this touch turns out to be a
                // tap.
                if (openView != null && openView != this) {
                    openView.smoothScrollTo(0);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    // Once the horizontal movement passes the slop, the parent list may no longer
                    // intercept, so its vertical scrolling cannot take over the swipe.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left raises the scroll. A scroll of 40 with lastX 300 and x
                // 280 gives 60, which is then clamped into 0..menuWidth.
                int target = (int) (getScrollX() + lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(menuWidth, target)), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release past the halfway point opens the row: with menuWidth 160, a scroll of
                // 81 opens it and 80 closes it.
                smoothScrollTo(getScrollX() > menuWidth / 2 ? menuWidth : 0);
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void smoothScrollTo(int x) {
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
        openView = x > 0 ? this : (openView == this ? null : openView);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Each frame applies the Scroller's position and redraws until the 200 ms animation
            // ends.
            scrollTo(scroller.getCurrX(), 0);
            invalidate();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A row attached while still scrolled open is tracked again, so the next touch elsewhere
        // closes it.
        if (getScrollX() > 0) {
            openView = this;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (openView == this) {
            openView = null;
        }
        super.onDetachedFromWindow();
    }
}
