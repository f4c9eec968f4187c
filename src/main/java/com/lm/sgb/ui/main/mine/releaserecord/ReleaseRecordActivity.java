/*
 * Shows a two-tab screen in which a paging view holds two TripleCollectionFragment pages and a
 * MagicIndicator tab strip built from CHANNELS mirrors it. initJetView fills the fragment list
 * first and wraps it in FmPagerAdapter. It then builds the navigator for the same pager and
 * forwards the pager's scroll events to the strip. The back row, wired by the view injector, ends
 * the activity through onViewClicked.
 */
package com.lm.sgb.ui.main.mine.releaserecord;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.framework.utils.CommonTool;
import com.lm.sgb.BaseJavaActivity;
import com.lm.sgb.R;
import com.lm.sgb.ui.custom.NoScrollViewPager;
import com.lm.sgb.ui.main.mine.mycollection.TripleCollectionFragment;
import com.lm.sgb.ui.order.provide.FmPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class ReleaseRecordActivity extends BaseJavaActivity {
    Toolbar statusBar;
    MagicIndicator magicTab;
    LinearLayout ll_back;
    NoScrollViewPager vpCollection;
    TextView base_title;
    private FmPagerAdapter pagerAdapter;//adapter
    private ArrayList<Fragment> mFragments = null;
    private static final String[] CHANNELS = new String[]{"提供", "需求"};
    /**
     * Tab titles in display order: index 0 sits over the type-1 page and index 1 over the type-2
     * page, so this list and mFragments must keep the same length and order.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);

    @Override
    public void initJetView() {
        super.initJetView();
        setStatusBarColor(statusBar, true);
        base_title.setText("发布记录");
        // Must run before the adapter is built, because mFragments stays null until this call
        // fills it.
        getListFragmentdata();
        pagerAdapter = new FmPagerAdapter(mFragments, getSupportFragmentManager());
        vpCollection.setAdapter(pagerAdapter);
        vpCollection.setNoScroll(false);
        CommonNavigator commonNavigator = CommonTool.INSTANCE.setTabConfig(this, mDataList, 30, R.color.qz78, R.color.qzF60, 4, 50, 2, R.color.qzF60, true, vpCollection);
        // Adjust mode spreads the two tabs across the strip's width instead of letting them
        // scroll, and follow-touch off keeps the indicator from tracking the finger mid-drag.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setFollowTouch(false);
        commonNavigator.setWillNotCacheDrawing(true);
        magicTab.setNavigator(commonNavigator);
        // Relays every pager callback to the strip so its indicator and selected title follow page
        // changes.
        vpCollection.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicTab.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicTab.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicTab.onPageScrollStateChanged(state);
            }
        });
    }

    public void getListFragmentdata() {
        mFragments = new ArrayList<>();
        mFragments.add(new TripleCollectionFragment(getTypeBundle(1)));
        mFragments.add(new TripleCollectionFragment(getTypeBundle(2)));
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_collection;
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_back) {
            finish();
        }
    }
    /**
     * 单独创建每个页面的Bundle
     */
    private Bundle getTypeBundle(int type) {
        Bundle curtypeArgs = new Bundle();
        curtypeArgs.putInt("type", type);
        return curtypeArgs;
    }
}
