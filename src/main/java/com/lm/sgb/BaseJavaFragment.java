/*
 * Runs the same hooks as the activity base, but from onViewCreated, and tracks two flags that
 * decide when lazyLoad or NolazyLoad runs. mViewCreated stops setUserVisibleHint from acting
 * before a view exists, and mLazyLoaded limits lazyLoad to once per view. onDestroyView clears
 * both flags, so a recreated view loads lazily again. EventBus registration happens in
 * onViewCreated, while unregistration happens in onDestroy.
 */
package com.lm.sgb;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.framework.base.BaseKTApplication;
import com.framework.http.service.ServiceManager;
import com.gyf.immersionbar.ImmersionBar;
import com.lm.sgb.app.MyApplication;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.TypesKt;

import butterknife.ButterKnife;
import sgb.lm.com.commonlib.entity.PrefsHelper;
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool;
import sgb.lm.com.commonlib.tools.eventbus.EventMessage;

/**
 * Fragment counterpart of BaseJavaActivity: inflates setLayoutId(), builds the repository and
 * view model, then runs initJetView, initJetData (unless lazy), observableViewModel and
 * initJetListener. A lazy fragment (isNeedLazeLoad) gets lazyLoad() once, the first time it is
 * visible with its view created; a non-lazy one gets NolazyLoad() each time it becomes visible.
 */
public abstract class BaseJavaFragment<VM, Repo> extends Fragment {

    protected VM viewModel;
    protected Repo repository;
    protected PrefsHelper prefsHelper = MyApplication.getPrefsHelper();
    protected ServiceManager serviceManager = KodeinAwareKt.getDirect(BaseKTApplication.getSApplication())
            .Instance(TypesKt.TT(ServiceManager.class), null);
    protected Context mContext;
    protected ImmersionBar mImmersionBar;

    /**
     * True from onViewCreated until onDestroyView.
     */
    private boolean mViewCreated = false;
    /**
     * Set just before lazyLoad runs and cleared with the view, so lazyLoad runs once for each
     * created view.
     */
    private boolean mLazyLoaded = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Set at attach, so it is available before any view is created.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false: the container only supplies layout params, and the fragment
        // manager adds the view itself.
        View view = inflater.inflate(setLayoutId(), container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isRegisterEventBus()) {
            EventBusTool.INSTANCE.register(this);
        }
        if (isImmersionBarEnabled()) {
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.init();
        }
        repository = initRepository();
        viewModel = initViewModel();
        initJetView();
        // Set before the load step, so a setUserVisibleHint arriving from this point on is acted
        // on.
        mViewCreated = true;
        if (!isNeedLazeLoad()) {
            initJetData();
        } else {
            // This covers a fragment that is already visible when its view is made. Example: the
            // hint is set to true first, and setUserVisibleHint skips it because mViewCreated is
            // false. Then onViewCreated reaches this call, finds the hint true, and runs lazyLoad.
            tryLazyLoad();
        }
        // Observers and listeners are set up after initJetData or the lazy-load attempt.
        observableViewModel();
        initJetListener();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before the view exists is ignored here; onViewCreated catches it up
        // for lazy fragments.
        if (isVisibleToUser && mViewCreated) {
            if (isNeedLazeLoad()) {
                tryLazyLoad();
            } else {
                // Only a later visibility change reaches this; onViewCreated never calls
                // NolazyLoad.
                NolazyLoad();
            }
        }
    }

    private void tryLazyLoad() {
        // Fragments default to a visible hint, so a lazy fragment outside a pager loads straight
        // away in onViewCreated.
        if (!mLazyLoaded && getUserVisibleHint()) {
            mLazyLoaded = true;
            lazyLoad();
        }
    }

    public abstract int setLayoutId();

    public Repo initRepository() {
        return null;
    }

    public VM initViewModel() {
        return null;
    }

    public void initJetView() {
    }

    public void initJetData() {
    }

    public void observableViewModel() {
    }

    public void initJetListener() {
    }

    public boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * Default false: initJetData runs in onViewCreated and lazyLoad never runs.
     */
    public boolean isNeedLazeLoad() {
        return false;
    }

    /** Runs once for a lazy fragment, on its first visible moment. */
    public void lazyLoad() {
    }

    /** Runs each time a non-lazy fragment becomes visible again. */
    public void NolazyLoad() {
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    protected void receiveEvent(EventMessage<?> event) {
    }

    protected void receiveStickyEvent(EventMessage<?> event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage<?> event) {
        if (event != null) {
            receiveEvent(event);
        }
    }

    /**
     * Being sticky, this also receives the last sticky EventMessage already posted, at the moment
     * of registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyEventBusCome(EventMessage<?> event) {
        if (event != null) {
            receiveStickyEvent(event);
        }
    }

    /** Pads the given title view under the status bar; dark picks dark status bar text. */
    public void setStatusBarColor(View view, boolean isDark) {
        // Null before onViewCreated and when the immersion bar is off.
        if (mImmersionBar == null || view == null) {
            return;
        }
        if (isDark) {
            mImmersionBar.titleBar(view).statusBarDarkFont(true, 0.2f).init();
        } else {
            mImmersionBar.titleBar(view).statusBarDarkFont(false).init();
        }
    }

    public void setStatusBarColor(View view, boolean isDark, boolean keyBoard) {
        if (mImmersionBar == null || view == null) {
            return;
        }
        if (isDark) {
            mImmersionBar.titleBar(view).statusBarDarkFont(true, 0.2f).keyboardEnable(keyBoard).init();
        } else {
            mImmersionBar.titleBar(view).statusBarDarkFont(false).keyboardEnable(keyBoard).init();
        }
    }

    public void hideSoftInput() {
        // Does nothing when the fragment has no activity or nothing has focus.
        if (getActivity() == null || getActivity().getCurrentFocus() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void toNextPage(Context context, Class<?> clazz) {
        startActivity(new Intent(context, clazz));
    }

    public void toNextPageArgument(Context context, Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mViewCreated = false;
        // Cleared so that the next onViewCreated can run lazyLoad again.
        mLazyLoaded = false;
        // Clears the views ButterKnife injected into this fragment.
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Same isRegisterEventBus check as at registration, so its answer must not change.
        if (isRegisterEventBus()) {
            EventBusTool.INSTANCE.unregister(this);
        }
    }
}
