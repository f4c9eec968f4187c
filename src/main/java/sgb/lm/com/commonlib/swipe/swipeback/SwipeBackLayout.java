/*
 * Lets the user close an activity by dragging its content sideways from a tracked screen edge,
 * using a ViewDragHelper. attachToActivity must run first: it moves the window's content into this
 * layout, and every drag acts on that content view. While the finger moves, the DragCallback
 * records the content's left offset and onLayout places the content there. On release, the
 * callback picks an end position and mFinishing. computeScroll drives the settle animation, and
 * the activity is finished once the helper goes idle at the open position.
 */
package sgb.lm.com.commonlib.swipe.swipeback;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

/**
 * Wraps an activity's content and lets the user drag it right from the left edge; released past
 * a third of the width (or flung), the content slides out and the activity finishes, otherwise it
 * settles back.
 */
public class SwipeBackLayout extends FrameLayout {

    public static final int EDGE_LEFT = ViewDragHelper.EDGE_LEFT;

    /**
     * A release past this share of the width finishes the activity. For a width of 1080px the
     * threshold is 360px: a release at 400px slides out, and a release at 300px settles back
     * unless the content is flung right.
     */
    private static final float FINISH_FRACTION = 1f / 3f;

    /**
     * Made in the constructor with DragCallback. It owns interception, capture and settling for
     * the whole gesture.
     */
    private final ViewDragHelper mDragHelper;
    private Activity mActivity;
    private View mContentView;
    private boolean mEnable = true;
    /**
     * Edge mask for the helper and for tryCaptureView, so a drag must begin at one of these edges.
     */
    private int mEdgeFlags = EDGE_LEFT;
    /**
     * Current left offset of the content, written by onViewPositionChanged. onLayout reads it so
     * that a layout pass during a drag or settle keeps the content where the finger left it.
     */
    private int mContentLeft;
    /**
     * True once the content is heading to the open position. The idle state then finishes the
     * activity. It is set false again when a release settles back.
     */
    private boolean mFinishing;

    public SwipeBackLayout(Context context) {
        super(context);
        mDragHelper = ViewDragHelper.create(this, new DragCallback());
        mDragHelper.setEdgeTrackingEnabled(mEdgeFlags);
    }

    public void setEnableGesture(boolean enable) {
        mEnable = enable;
    }

    /**
     * Keeps the field that tryCaptureView checks in step with the helper's own edge tracking;
     * changing only one would let them disagree.
     */
    public void setEdgeTrackingEnabled(int edgeFlags) {
        mEdgeFlags = edgeFlags;
        mDragHelper.setEdgeTrackingEnabled(edgeFlags);
    }

    /**
     * Moves the activity's content view into this layout and puts this layout in its place.
     */
    public void attachToActivity(Activity activity) {
        mActivity = activity;
        // The decor's first child is taken as the content to wrap.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        // With no child there is nothing to wrap. If the child is already this layout, a second
        // call leaves the views as they are, so repeated attaching never nests the layout in
        // itself.
        if (content == null || content == this) {
            return;
        }
        // The content is removed from the decor before it is added here, because a view that still
        // has a parent cannot be added to another.
        decor.removeView(content);
        addView(content);
        mContentView = content;
        decor.addView(this);
    }

    /**
     * Slides the content out to the right, then finishes the activity.
     */
    public void scrollToFinishActivity() {
        // With nothing attached there is nothing to animate, so the activity finishes at once.
        if (mContentView == null) {
            finishActivity();
            return;
        }
        // Set before the slide so that the helper's return to idle, at the end of settling,
        // finishes the activity through onViewDragStateChanged.
        mFinishing = true;
        // smoothSlideViewTo returns false when the content already sits at the target. No settling
        // follows and idle is never reported, so the activity must be finished here.
        if (mDragHelper.smoothSlideViewTo(mContentView, mContentView.getWidth(), 0)) {
            postInvalidateOnAnimation();
        } else {
            finishActivity();
        }
    }

    private void finishActivity() {
        // Guards against a second finish, for example when both a direct call and the idle
        // callback arrive. Passing 0, 0 drops the window animation because the content has already
        // slid off.
        if (mActivity != null && !mActivity.isFinishing()) {
            mActivity.finish();
            mActivity.overridePendingTransition(0, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // With the gesture off, every touch goes to the children untouched.
        if (!mEnable) {
            return false;
        }
        return mDragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEnable) {
            return false;
        }
        // Returns true even when no drag is captured, so this layout keeps getting the rest of the
        // gesture's events.
        mDragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (mContentView != null) {
            // Places the content at the recorded offset with its measured size. Calling super here
            // would put it back at the left edge mid-drag.
            mContentView.layout(mContentLeft, 0, mContentLeft + mContentView.getMeasuredWidth(), mContentView.getMeasuredHeight());
        } else {
            super.onLayout(changed, left, top, right, bottom);
        }
    }

    @Override
    public void computeScroll() {
        // Advances one step of an active settle; posting another frame keeps the animation going
        // until continueSettling reports it is done.
        if (mDragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // Only the wrapped content can be dragged, and only by a pointer that went down on a
            // tracked edge.
            return child == mContentView && mDragHelper.isEdgeTouched(mEdgeFlags, pointerId);
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            // A non-zero range lets the helper capture horizontal drags and scale settle durations
            // to the width.
            return child.getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // Keeps the content between fully shown and fully off to the right. For a width of
            // 1080, a left of -20 becomes 0 and a left of 1200 becomes 1080.
            return Math.min(child.getWidth(), Math.max(left, 0));
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            // The offset feeds onLayout. invalidate redraws at the new place.
            mContentLeft = left;
            invalidate();
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            int width = releasedChild.getWidth();
            // Any rightward fling finishes, however short the drag. Otherwise the offset decides:
            // for a width of 900 with no fling, a release at 301 goes to 900 and a release at 300
            // goes back to 0.
            int left = xvel > 0 || mContentLeft > width * FINISH_FRACTION ? width : 0;
            mFinishing = left != 0;
            mDragHelper.settleCapturedViewAt(left, 0);
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            // Idle follows both a completed settle and a cancelled drag. mFinishing tells the two
            // outcomes apart.
            if (state == ViewDragHelper.STATE_IDLE && mFinishing) {
                finishActivity();
            }
        }
    }
}
