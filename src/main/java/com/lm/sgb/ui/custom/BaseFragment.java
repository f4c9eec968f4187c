/*
 * Inflates a layout chosen by the subclass and hands it to the subclass's initView before
 * returning it.
 */
package com.lm.sgb.ui.custom;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.framework.base.BaseNoCreateListFragment;

public abstract class BaseFragment extends BaseNoCreateListFragment{

    protected Context context;
    protected View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both fields are set before initView runs, so subclass code there can read context and
        // view.
        context = getContext();
        view = inflater.inflate(getLayoutId(), container, false);
        initView();
        return view;
    }

    /**
     * Layout resource inflated in onCreateView.
     */
    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
