/*
 * Stand-in for MagicIndicator 1.7 (net.lucode.hackware.magicindicator), written for this app: a
 * row of titles from a CommonNavigatorAdapter, with its indicator laid over them. In adjust mode
 * the titles share the width; otherwise they scroll and the selected one is kept in view. With
 * followTouch the titles and indicator move with the swipe, otherwise they change on selection.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {
    private final List<View> mTitleViews = new ArrayList<>();
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };
    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    private boolean mFollowTouch = true;
    private HorizontalScrollView mScrollView;
    private IPagerIndicator mIndicator;
    private int mCurrentIndex;

    public CommonNavigator(Context context) {
        super(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (mAdapter == adapter) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        rebuild();
    }

    public boolean isAdjustMode() {
        return mAdjustMode;
    }

    /** In adjust mode the titles share the width equally and nothing scrolls. */
    public void setAdjustMode(boolean adjustMode) {
        // This rebuilds at once, while the library only stores the flag and applies it when the
        // navigator is next built.
        if (mAdjustMode != adjustMode) {
            mAdjustMode = adjustMode;
            rebuild();
        }
    }

    public boolean isFollowTouch() {
        return mFollowTouch;
    }

    public void setFollowTouch(boolean followTouch) {
        mFollowTouch = followTouch;
    }

    private void rebuild() {
        removeAllViews();
        mTitleViews.clear();
        mIndicator = null;
        mScrollView = null;
        if (mAdapter == null) {
            return;
        }
        Context context = getContext();
        FrameLayout layer = new FrameLayout(context);
        LinearLayout titles = new LinearLayout(context);
        titles.setOrientation(LinearLayout.HORIZONTAL);
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            View title = (View) mAdapter.getTitleView(context, i);
            titles.addView(title, mAdjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            mTitleViews.add(title);
        }
        layer.addView(titles, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        IPagerIndicator indicator = mAdapter.getIndicator(context);
        // The indicator is added after the titles, so it is drawn over them, while the library by
        // default draws it beneath the titles unless indicatorOnTop is set.
        if (indicator instanceof View) {
            layer.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            indicator.onTitlesProvided(mTitleViews);
            mIndicator = indicator;
        }
        if (mAdjustMode) {
            addView(layer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(context);
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.setFillViewport(true);
            mScrollView.addView(layer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mCurrentIndex = Math.max(0, Math.min(mCurrentIndex, count - 1));
        dispatchSelected();
        dispatchSettled(false);
    }

    private IPagerTitleView title(int index) {
        return (IPagerTitleView) mTitleViews.get(index);
    }

    private void dispatchSelected() {
        int count = mTitleViews.size();
        for (int i = 0; i < count; i++) {
            if (i == mCurrentIndex) {
                title(i).onSelected(i, count);
            } else {
                title(i).onDeselected(i, count);
            }
        }
    }

    /** Puts every title, the indicator and the scroll position at rest on the current page. */
    private void dispatchSettled(boolean smoothScroll) {
        int count = mTitleViews.size();
        if (count == 0) {
            return;
        }
        for (int i = 0; i < count; i++) {
            if (i == mCurrentIndex) {
                title(i).onEnter(i, count, 1f, false);
            } else {
                title(i).onLeave(i, count, 1f, false);
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageScrolled(mCurrentIndex, 0f, 0);
        }
        final boolean smooth = smoothScroll;
        post(new Runnable() {
            @Override
            public void run() {
                scrollToTitle(mCurrentIndex, 0f, smooth);
            }
        });
    }

    /** Scrolls so the point offset of the way from title position to the next is centred. */
    private void scrollToTitle(int position, float offset, boolean smooth) {
        if (mScrollView == null || mTitleViews.isEmpty()) {
            return;
        }
        View from = mTitleViews.get(Math.min(position, mTitleViews.size() - 1));
        View to = mTitleViews.get(Math.min(position + 1, mTitleViews.size() - 1));
        float fromCenter = (from.getLeft() + from.getRight()) / 2f;
        float toCenter = (to.getLeft() + to.getRight()) / 2f;
        int x = (int) (fromCenter + (toCenter - fromCenter) * offset - mScrollView.getWidth() / 2f);
        if (smooth) {
            mScrollView.smoothScrollTo(x, 0);
        } else {
            mScrollView.scrollTo(x, 0);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = mTitleViews.size();
        // In the library, followTouch only governs scrolling of the title row, and the titles and
        // indicator still track the swipe; this stub skips all of them when followTouch is off.
        if (!mFollowTouch || count == 0) {
            return;
        }
        if (positionOffset > 0f && position + 1 < count) {
            if (mCurrentIndex == position + 1) {
                title(position + 1).onLeave(position + 1, count, 1f - positionOffset, true);
                title(position).onEnter(position, count, 1f - positionOffset, true);
            } else {
                title(position).onLeave(position, count, positionOffset, false);
                title(position + 1).onEnter(position + 1, count, positionOffset, false);
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        scrollToTitle(position, positionOffset, false);
    }

    public void onPageSelected(int position) {
        if (mTitleViews.isEmpty()) {
            return;
        }
        mCurrentIndex = Math.max(0, Math.min(position, mTitleViews.size() - 1));
        dispatchSelected();
        if (!mFollowTouch) {
            dispatchSettled(true);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            dispatchSettled(!mFollowTouch);
        }
    }
}
