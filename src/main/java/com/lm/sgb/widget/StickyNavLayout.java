/*
 * Scrolling container that lets a top header be partly scrolled away before an inner list scrolls,
 * by handling nested scroll and fling events from its children. onFinishInflate looks up the
 * header and a RecyclerContainer, and onMeasure sizes that container to its own measured height.
 * onSizeChanged then derives mTopViewHeight, the furthest this view may scroll. Drag steps arrive
 * in onNestedPreScroll and move this view up to that limit, or back once the child can no longer
 * scroll up. Flings arrive in onNestedFling and run a ValueAnimator toward the header height or
 * back to zero. All of these paths, including the OverScroller driven by fling and computeScroll,
 * end in scrollTo, which clamps the offset to 0..mTopViewHeight.
 */
package com.lm.sgb.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingChild3;
import androidx.core.view.NestedScrollingParent3;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.lm.sgb.R;
import com.lm.sgb.widget.recyclerview.RecyclerContainer;

import sgb.lm.com.commonlib.tools.KLog;

public class StickyNavLayout extends NestedScrollView implements NestedScrollingParent3, NestedScrollingChild3 {
    private static final String TAG = "StickyNavLayout";

    private View mTop;

    /**
     * First visible adapter position above which an upward fling on a RecyclerView counts as
     * consumed by the list, so the header is not animated back; positions 0 to 3 still reveal it.
     */
    private int TOP_CHILD_FLING_THRESHOLD = 3;


    private View mNav;
    private RecyclerContainer ryContainer;

    private int mTouchSlop;
    private int mMaximumVelocity;
    private int mMinimumVelocity;

    /**
     * Maximum scroll offset of this view, set in onSizeChanged to the header's measured height
     * divided by 2.4; a 480 px header gives 200.
     */
    private int mTopViewHeight;


    private float mLastY;
    private boolean mDragging;
    private OverScroller mScroller;
    private VelocityTracker mVelocityTracker;
    private Interpolator mInterpolator;
    private ValueAnimator mOffsetAnimator;
    private Context context;


    private int mToolbarHeight;
    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes) {
        Log.e(TAG, "在“开始嵌套滚动”上");
        return true;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes) {
        Log.e(TAG, "接受嵌套滚动");
    }

    @Override
    public void onStopNestedScroll(@NonNull View target) {
        Log.e(TAG, "在停止嵌套滚动上");
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        //dxConsumed 水平消耗的距离， dyConsumed垂直消耗的距离  dxUnconsumed 水平剩余的距离  dyUnconsumed垂直剩余的距离
        Log.e(TAG, "在嵌套滚动");
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed) {
        Log.e(TAG, "--在嵌套预滚动上=" + dy);
        // Upward finger movement (dy > 0) is taken by this view while the header has not yet been
        // scrolled out to mTopViewHeight.
        boolean hideTop = dy > 0 && getScrollY() < mTopViewHeight;
        // Downward movement (dy < 0) is taken only once the child is at its own top and cannot
        // scroll up further, so the list content returns before the header does.
        boolean showTop = dy < 0 && getScrollY() >= 0 && !ViewCompat.canScrollVertically(target, -1);
        if (hideTop||showTop){
            // The whole dy is reported as consumed even when scrollTo clamps the move, so the
            // child does not scroll in that frame.
            scrollBy(0, dy);
            consumed[1] = dy;
        }



    }

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mScroller = new OverScroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mMaximumVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        mMinimumVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }


    @Override
    public boolean onNestedFling(@NonNull View target, float velocityX, float velocityY, boolean vconsumed) {
        KLog.INSTANCE.e("-----velocityX=" + velocityX);
        KLog.INSTANCE.e("-----velocityY=" + velocityY);
        KLog.INSTANCE.e("-----vconsumed=" + vconsumed);
        // For an upward fling on a RecyclerView, the child's consumed flag is replaced: with a
        // first visible position of 5 it counts as consumed and the header stays hidden, but with
        // position 2 it does not and the header is animated back.
        if (target instanceof RecyclerView && velocityY < 0) {
            final RecyclerView recyclerView = (RecyclerView) target;
            final View firstChild = recyclerView.getChildAt(0);
            final int childAdapterPosition = recyclerView.getChildAdapterPosition(firstChild);
            vconsumed = childAdapterPosition > TOP_CHILD_FLING_THRESHOLD;
        }
        // An unconsumed fling gets a duration from distance alone (velocity 0 passed in); a
        // consumed one gets a velocity-based duration.
        if (!vconsumed) {
            animateScroll(velocityY, computeDuration(0), vconsumed);
        }else{
            animateScroll(velocityY, computeDuration(velocityY), vconsumed);
        }
        return true;
    }

    @Override
    public int getNestedScrollAxes() {
        Log.e(TAG, "获取嵌套滚动轴");
        return 0;
    }

    @Override
    public boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
        // Returning false leaves the fling to the child first; it then comes back here through
        // onNestedFling.
        return false;
    }

    /**
     * For positive velocity the distance is what remains up to the header height; otherwise the
     * expression reduces to the absolute scroll offset. A non-zero velocity gives three times the
     * travel time in ms, e.g. 300 px at 3000 px/s gives 3 * 100 = 300. Zero velocity gives 150 ms
     * scaled by distance over view height, e.g. 200 px of an 800 px view gives 1.25 * 150 = 187.
     */
    private int computeDuration(float velocityY) {
        int distance = 0;
        if (velocityY > 0) {
            distance = Math.abs(mTop.getHeight() - getScrollY());
        } else {
            distance = Math.abs(mTop.getHeight() - (mTop.getHeight() - getScrollY()));
        }
        final float duration;
        velocityY = Math.abs(velocityY);
        if (velocityY > 0) {
            duration = 3 * Math.round(1000 * (distance / velocityY));
        } else {
            final float distanceRatio = (float) distance / getHeight();
            duration = (distanceRatio + 1) * 150;
        }
        return (int) duration;
    }

    private void animateScroll(float velocityY, int duration, boolean consumed) {
        final int currentOffset = getScrollY();
        final int topHeight = mTop.getHeight();
        // The animator is created once and reused; a running animation is cancelled before new
        // values are set, so a new fling replaces the old one.
        if (mOffsetAnimator == null) {
            mOffsetAnimator = new ValueAnimator();
            mOffsetAnimator.setInterpolator(mInterpolator);
            mOffsetAnimator.addUpdateListener(animation -> {
                if (animation.getAnimatedValue() instanceof Integer) {
                    scrollTo(0, (Integer) animation.getAnimatedValue());
                }
            });
        } else {
            mOffsetAnimator.cancel();
        }
        mOffsetAnimator.setDuration(Math.min(duration, 600));
        if (velocityY >= 0) {
            // The target is the full header height, but scrollTo clamps at mTopViewHeight, so the
            // visible movement stops there while the animation runs on.
            mOffsetAnimator.setIntValues(currentOffset, topHeight);
            mOffsetAnimator.start();
        } else {
            // An upward fling that the list has consumed starts no animation and leaves the offset
            // where it is.
            if (!consumed) {
                mOffsetAnimator.setIntValues(currentOffset, 0);
                mOffsetAnimator.start();
            }
        }
    }

    private void initVelocityTrackerIfNotExists() {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
    }

    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTop = findViewById(R.id.id_stickynavlayout_topview);
        mNav = findViewById(R.id.ivOpt);
        View rviewPager = findViewById(R.id.ytRycyView);
        // The layout must contain a view with id ytRycyView that is a RecyclerContainer; anything
        // else fails inflation with a RuntimeException.
        if (!(rviewPager instanceof RecyclerContainer)) {
            throw new RuntimeException("显示下面的布局!");
        }
        ryContainer = (RecyclerContainer) rviewPager;

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View view = getChildAt(0);
        // The first child is measured with an unspecified height so it can be taller than this
        // view and therefore scroll.
        view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        ViewGroup.LayoutParams params = ryContainer.getLayoutParams();
        // The container's layout height is fixed to its measured height, and this view takes that
        // as its own height; this needs ryContainer from onFinishInflate.
        params.height = ryContainer.getMeasuredHeight();
        ryContainer.setLayoutParams(params);
        setMeasuredDimension(getMeasuredWidth(), params.height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        super.onSizeChanged(w, h, oldw, oldh);
        mTopViewHeight = (int) ((double) (mTop.getMeasuredHeight()) / 2.4);


    }

    @Override
    public void fling(int velocityY) {
        // The fling runs on mScroller between offsets 0 and mTopViewHeight; computeScroll applies
        // each step.
        mScroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, mTopViewHeight);
        invalidate();
    }

    @Override
    public void scrollTo(int x, int y) {
        // Clamping here bounds every scroll source, and equal offsets are skipped so no redundant
        // scroll change is dispatched.
        if (y < 0) {
            y = 0;
        }
        if (y > mTopViewHeight) {
            y = mTopViewHeight;
        }
        if (y != getScrollY()) {
            super.scrollTo(x, y);
        }
    }

    @Override
    public void computeScroll() {
        // Invalidating while the scroller runs brings each frame back here with the next position.
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.getCurrY());
            invalidate();
        }
    }

}
