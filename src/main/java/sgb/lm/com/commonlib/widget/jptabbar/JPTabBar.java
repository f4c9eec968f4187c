/*
 * Builds a row of equal-width tabs from parallel title and icon arrays. The setters only store
 * their arrays and generate turns them into views, so it must run after them. Each created tab
 * fills one slot in mIcons, mTitleViews and mBadges, and updateTabs restyles by index from those
 * lists. Selection flows in from a tap through onTabClick, or from the bound ViewPager through
 * onPageSelected. Both routes end in setSelectTab.
 */
package sgb.lm.com.commonlib.widget.jptabbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar: one tab per title, each an icon over its title, with an optional badge. A tap
 * asks the listener's onInterruptSelect first; unless it intercepts, the tab is selected, the
 * bound ViewPager moves to it and onTabSelect follows. Paging the ViewPager selects the tab too.
 */
public class JPTabBar extends LinearLayout implements ViewPager.OnPageChangeListener {

    /**
     * ARGB colours for the titles of unselected and selected tabs.
     */
    private static final int NORMAL_COLOR = 0xFF8C8C8C;
    private static final int SELECTED_COLOR = 0xFFFF6600;

    /**
     * Start as empty arrays so generate works even if a setter was never called. The three lengths
     * need not match.
     */
    private String[] mTitles = new String[0];
    private int[] mSelectedIcons = new int[0];
    private int[] mNormalIcons = new int[0];
    /**
     * Parallel lists indexed by tab position. createTab appends to them and generate clears them
     * with the views.
     */
    private final List<ImageView> mIcons = new ArrayList<>();
    private final List<TextView> mTitleViews = new ArrayList<>();
    private final List<TextView> mBadges = new ArrayList<>();
    private ViewPager mPager;
    private OnTabSelectListener mListener;
    private int mSelectIndex;

    public JPTabBar(Context context) {
        this(context, null);
    }

    public JPTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Nothing is shown until generate runs.
     */
    public JPTabBar setTitles(String... titles) {
        mTitles = titles;
        return this;
    }

    public JPTabBar setSelectedIcons(int... icons) {
        mSelectedIcons = icons;
        return this;
    }

    public JPTabBar setNormalIcons(int... icons) {
        mNormalIcons = icons;
        return this;
    }

    /**
     * Builds the tabs from the titles and icons set before, and selects the first one.
     */
    public void generate() {
        removeAllViews();
        mIcons.clear();
        mTitleViews.clear();
        mBadges.clear();
        // The longest array sets the tab count. With 4 titles, 3 selected icons and 5 normal icons
        // there are 5 tabs: the fifth has no title, and the fourth and fifth get no selected icon.
        int count = Math.max(mTitles.length, Math.max(mSelectedIcons.length, mNormalIcons.length));
        for (int i = 0; i < count; i++) {
            // Width 0 with weight 1 splits the bar equally among the tabs.
            addView(createTab(i), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // Resets the highlight to the first tab without moving the pager or calling the listener.
        mSelectIndex = 0;
        updateTabs();
    }

    private View createTab(final int index) {
        Context context = getContext();
        FrameLayout tab = new FrameLayout(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(VERTICAL);
        content.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(context);
        int iconSize = DensityUtils.dp2px(context, 24);
        content.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
        TextView title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        title.setGravity(Gravity.CENTER);
        if (index < mTitles.length) {
            title.setText(mTitles[index]);
        }
        content.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tab.addView(content, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        TextView badge = new TextView(context);
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        badge.setGravity(Gravity.CENTER);
        GradientDrawable dot = new GradientDrawable();
        dot.setColor(Color.RED);
        dot.setCornerRadius(DensityUtils.dp2px(context, 8));
        badge.setBackground(dot);
        badge.setMinWidth(DensityUtils.dp2px(context, 16));
        badge.setVisibility(GONE);
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(context, 16), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // The badge is centred at the top of the tab and then shifted right by one icon width.
        // With a 24dp icon, the badge centre sits 24dp right of the tab centre, past the icon edge
        // at 12dp.
        badgeParams.leftMargin = iconSize;
        tab.addView(badge, badgeParams);

        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // index is captured per tab, so each listener reports its own position.
                onTabClick(index);
            }
        });
        mIcons.add(icon);
        mTitleViews.add(title);
        mBadges.add(badge);
        return tab;
    }

    private void onTabClick(int index) {
        // An intercepting listener stops the tap before the highlight, the pager or onTabSelect
        // change.
        if (mListener != null && mListener.onInterruptSelect(index)) {
            return;
        }
        setSelectTab(index);
        if (mPager != null) {
            // Jumps without animation. The pager's page change also calls onPageSelected, which
            // selects the same index again.
            mPager.setCurrentItem(index, false);
        }
        if (mListener != null) {
            mListener.onTabSelect(index);
        }
    }

    private void setSelectTab(int index) {
        mSelectIndex = index;
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < mIcons.size(); i++) {
            boolean selected = i == mSelectIndex;
            int[] icons = selected ? mSelectedIcons : mNormalIcons;
            // A short icon array leaves that tab's image as it was rather than failing.
            if (i < icons.length) {
                mIcons.get(i).setImageResource(icons[i]);
            }
            mTitleViews.get(i).setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
        }
    }

    /**
     * Binds the ViewPager the tabs switch; its page changes select the matching tab.
     */
    public void setContainer(ViewPager pager) {
        // Unhooks the previous pager so its page changes stop selecting tabs here. Passing null
        // leaves no pager bound.
        if (mPager != null) {
            mPager.removeOnPageChangeListener(this);
        }
        mPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(this);
        }
    }

    public ViewPager getTabPager() {
        return mPager;
    }

    public void setTabListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public void showBadge(int position, String text) {
        // Out-of-range positions are ignored, including every position before generate has built
        // the tabs.
        if (position >= 0 && position < mBadges.size()) {
            TextView badge = mBadges.get(position);
            badge.setText(text);
            badge.setVisibility(VISIBLE);
        }
    }

    public void hideBadge(int position) {
        if (position >= 0 && position < mBadges.size()) {
            mBadges.get(position).setVisibility(GONE);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Paging selects the tab without asking onInterruptSelect or calling onTabSelect. A
        // position with no tab leaves no tab highlighted.
        setSelectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
