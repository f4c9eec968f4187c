/*
 * FragmentPagerAdapter over a list of fragments supplied through setFragments. getCount is 0 and
 * getItem returns null until a non-empty list is set.
 */
package com.lm.sgb.ui.adpter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 描述：Fragment适配器
 */
public   class MainPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> mFragments;

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Replacing the list does not notify the pager. The list must be in place before the pager
     * reads it, or the call must be followed by notifyDataSetChanged.
     */
    public void setFragments(ArrayList<Fragment> fragments) {
        this.mFragments = fragments;
    }
  public ArrayList<Fragment> getFragments(){
        return this.mFragments;
  }
    @Override
    public Fragment getItem(int position) {
        if (mFragments !=null && mFragments.size() > 0){
         return    mFragments.get(position);
        }
        return null;
    }
    //返回多个fragment的个数
    @Override
    public int getCount() {
        if (mFragments != null) {
            return mFragments.size();
        }
        return 0;
    }
@Override
public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
        }

/**
 * With an empty body, fragments that leave the pager's range are never detached and stay in the
 * FragmentManager.
 */
@Override
public void destroyItem(ViewGroup container, int position, Object object) {
        }
        }
