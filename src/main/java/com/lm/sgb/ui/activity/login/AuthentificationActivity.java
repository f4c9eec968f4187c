/*
 * Screen that shows a single certification page in a pager under the title for upgrading to a
 * company shop. initJetView reads an optional page index from the launching intent, builds the
 * fragment list and attaches it through FmPagerAdapter, then links a tab navigator to the pager;
 * initJetData afterwards selects the page. Back and right-title clicks close the screen, and
 * activity results are handed to the one AuthenticateFragment.
 */
package com.lm.sgb.ui.activity.login;

import android.content.Intent;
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
import com.lm.sgb.ui.order.provide.FmPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 描述：认证
 */
public class AuthentificationActivity extends BaseJavaActivity {
    NoScrollViewPager vpCollection;
    MagicIndicator magicTab;
    LinearLayout ll_back;
    TextView base_title;
    TextView base_right_text;
    Toolbar statusBar;
    private ArrayList<Fragment> mFragments = null;
    private FmPagerAdapter pagerAdapter;
    /**
     * Page index to open. It stays 0 when the intent has no extras, and becomes 1 when extras
     * exist without a "type" key.
     */
    private int type = 0;
    private static final String[] CHANNELS = new String[]{"公司认证"};
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private AuthenticateFragment AuthenticateFragment2;

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_collection;
    }

    @Override
    public void initJetView() {
        super.initJetView();
        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getInt("type", 1);
        }
        // The tab strip is hidden, yet it still receives a navigator and the pager's scroll events
        // below.
        magicTab.setVisibility(View.GONE);
        setStatusBarColor(statusBar, true, true);
        base_title.setText("升级为公司店铺");
        // Must run before the adapter is built, because FmPagerAdapter is handed mFragments.
        getListFragmentdata();
        pagerAdapter = new FmPagerAdapter(mFragments, getSupportFragmentManager());
        vpCollection.setAdapter(pagerAdapter);
        vpCollection.setNoScroll(false);
        CommonNavigator commonNavigator = CommonTool.INSTANCE.setTabConfig(this, mDataList,
                30, R.color.qz78, R.color.qzF60, 4, 50, 2, R.color.qzF60, true, vpCollection);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setFollowTouch(false);
        commonNavigator.setWillNotCacheDrawing(true);
        magicTab.setNavigator(commonNavigator);
        // Relays each pager callback to the indicator so its highlight follows the current page.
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

    @Override
    public void initJetData() {
        // With one page, ViewPager clamps an index of 1 to the last page, so both 0 and 1 show the
        // certification fragment.
        vpCollection.setCurrentItem(type);
    }

    public void getListFragmentdata() {
        mFragments = new ArrayList<>();
        AuthenticateFragment2 = new AuthenticateFragment(2);
        mFragments.add(AuthenticateFragment2);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_right_text:
                finish();
                break;
            case R.id.ll_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AuthenticateFragment2.onActivityResult(requestCode, resultCode, data);
    }
}
