/*
 * Shows two child fragments in a ViewPager under two tabs, with an indicator line that slides as
 * the pages scroll, and updates the tab count labels from broadcasts. onCreateView binds the
 * views, builds the pages and registers a receiver for BroadCastAction.H, which onDestroyView
 * unregisters. Tab clicks and page selection both go through switchTab, which marks the matching
 * tab as selected and moves the pager.
 */
package com.lm.sgb.ui.activity.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.framework.utils.ScreenUtil;
import com.lm.sgb.R;
import com.lm.sgb.app.BroadCastAction;
import com.lm.sgb.ui.adpter.MainPagerAdapter;
import com.lm.sgb.ui.adpter.TaEvaluateAdapter;

import java.util.ArrayList;

public class WoFadeFragment extends Fragment {

    RelativeLayout tabHuati;
    RelativeLayout tabXinfuyizhan;
    LinearLayout viewLinePopularline;
    ViewPager mSubViewPager;
    TextView tvDaipingjiaWofade;
    TextView tvYipingjiaWofade;

    private ArrayList<Fragment> mFragments;
    private MainPagerAdapter mMainPagerAdapter;
    private TaEvaluateAdapter mAdapter;
    private Fragment1 fragment1;
    private Fragment2 fragment2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_to_evaluate, null);
        ButterKnife.inject(this, view);
        initView(view);
        IntentFilter filter = new IntentFilter(BroadCastAction.H);
        getActivity().registerReceiver(receiver, filter);
        return view;
    }


    private void initView(View view) {

        mFragments = new ArrayList<>();
        fragment1 = Fragment1.newInstance(null);
        fragment2 = new Fragment2();
        mFragments.add(fragment1);
        mFragments.add(fragment2);
        // With the limit set to the page count, neither child fragment is torn down when switching
        // pages.
        mSubViewPager.setOffscreenPageLimit(mFragments.size());
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewLinePopularline.getLayoutParams();
        // The line is a third of one tab's width and is indented by its own width, which centres
        // it under its tab. On a 1080-pixel screen with two tabs, it is 180 wide with a 180 left
        // margin.
        params.width = ScreenUtil.getScreenWidth() / mFragments.size() / 3;
        params.setMargins(params.width, 0, 0, 0);
        viewLinePopularline.setLayoutParams(params);
        mMainPagerAdapter = new MainPagerAdapter(getChildFragmentManager());
        mMainPagerAdapter.setFragments(mFragments);
        mSubViewPager.setAdapter(mMainPagerAdapter);
        mSubViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                int leftMargin = (int) ((position + positionOffset) * (float) ScreenUtil.getScreenWidth() / mFragments.size());
                ((View) (viewLinePopularline.getParent())).scrollTo(-leftMargin, viewLinePopularline.getScrollY());
            }

            @Override
            public void onPageSelected(int position) {
                switchTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * For positions 0 and 1, exactly one tab ends up selected.
     */
    private void switchTab(int position) {
        tabHuati.setSelected(position == 0);
        tabXinfuyizhan.setSelected(position == 1);
        mSubViewPager.setCurrentItem(position, true);
        mMainPagerAdapter.notifyDataSetChanged();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        // Pairs with the registration in onCreateView, so each view creation has one registration.
        getActivity().unregisterReceiver(receiver);
    }
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each label changes only when its extra is present, so a broadcast may update one
            // label and leave the other as it was.
            if (intent.getAction().equals(BroadCastAction.H)) {

                if (intent.getStringExtra("message1")!=null){
                    tvDaipingjiaWofade.setText("待评价("+intent.getStringExtra("message1")+")");
                }
                if (intent.getStringExtra("message2")!=null){
                    tvYipingjiaWofade.setText("已评价("+intent.getStringExtra("message2")+")");
                }
            }
        }
    };

    /**
     * Maps each tab's id to its page index; any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_huati:
                switchTab(0);
                break;
            case R.id.tab_xinfuyizhan:
                switchTab(1);

                break;

        }
    }
}
