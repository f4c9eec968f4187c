/*
 * Gives fragments a fixed lifecycle order. In onCreateView it stores the activity as context,
 * calls the init hook and takes the root view from initView. In onViewCreated ButterKnife injects
 * the views, and in onActivityCreated initData runs. Subclasses can therefore use injected views
 * in initData but not in init or initView.
 */
package com.lm.sgb.ui.main.fragment.order;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mContext is set before init and initView run, so both can use it.
        mContext = getActivity();
        init();

        return initView();
    }


    protected abstract View initView();

    protected void init() {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views annotated in the subclass are bound here, after initView has returned the root.
        // They stay unset until this point.
        ButterKnife.inject(this,view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData runs after injection, so it can use the bound views and mContext.
        initData();
    }

    protected abstract void initData();

}
