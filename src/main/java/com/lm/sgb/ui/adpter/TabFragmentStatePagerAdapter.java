/*
 * Supplies a view pager with fragments from one list and tab titles from a separate course bean
 * list. setFragments must be called before the pager asks for a count or a page, and
 * setCategoriesBeans must be called before titles are read.
 */
package com.lm.sgb.ui.adpter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lm.sgb.app.entity.CourseBean;

import java.util.List;

public class TabFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragmentList;
    private List<CourseBean> courseBeanList;

    public TabFragmentStatePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragments(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
    }

    public void setCategoriesBeans(List<CourseBean> courseBeanList) {
        this.courseBeanList = courseBeanList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // Titles wrap around the bean list: with five pages and three beans, page 4 takes bean 1.
        // An empty bean list makes the modulo throw.
        return courseBeanList.get(position % courseBeanList.size()).getTitle();
    }
}
