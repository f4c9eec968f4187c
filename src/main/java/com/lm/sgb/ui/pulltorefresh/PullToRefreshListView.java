/*
 * Supplies a plain ListView to the pull-to-refresh base, decides when the list is scrolled fully
 * to its top so a downward drag may begin a pull, and passes adapters through to the list. The
 * scroll listener set in the constructor shares two fields, so the middle-visible callback waits
 * for a real user scroll and fires at most once for each item count.
 */
package com.lm.sgb.ui.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView that can be pulled to refresh. Once the user scrolls, an item past the middle
 * coming into view is reported to the middle-visible listener, once for each count of items.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    /**
     * Set by the first non-idle scroll state and never cleared, so onScroll calls made during
     * layout, before any scroll, report nothing.
     */
    private boolean mUserScrolled;
    /**
     * Item count last reported, or -1 before any report; loading more items changes the count, so
     * the next pass over the new middle reports again.
     */
    private int mReportedCount = -1;

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRefreshableView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState != SCROLL_STATE_IDLE) {
                    mUserScrolled = true;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: 20 items, first visible 6, 5 visible gives 11 > 10 and reports; 6 + 4 =
                // 10 does not.
                if (mMyflag && mUserScrolled && mOnMiddleVisibleListener != null && totalItemCount != mReportedCount
                        && firstVisibleItem + visibleItemCount > totalItemCount / 2) {
                    mReportedCount = totalItemCount;
                    mOnMiddleVisibleListener.onMiddleVisible();
                }
            }
        });
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        return new ListView(context);
    }

    @Override
    protected boolean isReadyForPull() {
        ListView list = mRefreshableView;
        // An empty list can always be pulled; otherwise row 0 must be showing with its top not
        // above the top padding.
        return list.getChildCount() == 0
                || (list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop());
    }

    public void setAdapter(ListAdapter adapter) {
        mRefreshableView.setAdapter(adapter);
    }
}
