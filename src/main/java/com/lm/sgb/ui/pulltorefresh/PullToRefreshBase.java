package com.lm.sgb.ui.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Wraps a scrolling view: pulled down from its top by more than 60 dp, it asks its listener to
 * refresh and stays refreshing until onRefreshComplete(). With mMyflag set, the subclass reports
 * scrolling past the middle of the items to the middle-visible listener.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnMiddleItemVisibleListener {
        void onMiddleVisible();
    }

    /** Whether scrolling past the middle item is reported. */
    public boolean mMyflag;
    protected final T mRefreshableView;
    protected OnMiddleItemVisibleListener mOnMiddleVisibleListener;
    private OnRefreshListener<T> mOnRefreshListener;
    private boolean mPullToRefreshEnabled = true;
    private boolean mRefreshing;
    private float mDownY;
    private final int mTouchSlop;
    private final int mPullDistance;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mPullDistance = (int) (60 * getResources().getDisplayMetrics().density);
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the wrapped view shows its first item from the top, so a pull can start. */
    protected abstract boolean isReadyForPull();

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
    }

    public void setOnMiddleVisibleListener(OnMiddleItemVisibleListener listener) {
        mOnMiddleVisibleListener = listener;
    }

    public void setPullToRefreshEnabled(boolean enabled) {
        mPullToRefreshEnabled = enabled;
    }

    public void onRefreshComplete() {
        mRefreshing = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return mPullToRefreshEnabled && !mRefreshing && isReadyForPull() && ev.getY() - mDownY > mTouchSlop;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && mPullToRefreshEnabled && !mRefreshing
                && ev.getY() - mDownY >= mPullDistance && mOnRefreshListener != null) {
            mRefreshing = true;
            mOnRefreshListener.onRefresh(this);
        }
        return true;
    }
}
