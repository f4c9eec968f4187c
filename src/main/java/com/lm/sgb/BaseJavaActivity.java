/*
 * Runs a fixed start-up sequence in onCreate and tears down in onDestroy. In onCreate it sets the
 * layout and injects views, then optionally registers EventBus and starts ImmersionBar, builds the
 * repository and then the view model, and calls the five hooks in order. Last, it registers the
 * connectivity receiver. onDestroy undoes the receiver and EventBus steps and clears
 * mImmersionBar, after which both setStatusBarColor overloads return at once. Subclasses change
 * behaviour by overriding the hooks and the two boolean switches, not onCreate.
 */
package com.lm.sgb;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.framework.base.BaseKTApplication;
import com.framework.http.service.ServiceManager;
import com.gyf.immersionbar.ImmersionBar;
import com.lm.sgb.app.MyApplication;
import com.uber.autodispose.ScopeProvider;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.TypesKt;

import java.util.List;

import butterknife.ButterKnife;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import sgb.lm.com.commonlib.entity.PrefsHelper;
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool;
import sgb.lm.com.commonlib.tools.eventbus.EventMessage;

/**
 * Base screen for the Java-style pages: the layout from setLayoutId() (with its ButterKnife
 * injector, if any), the repository and view model the subclass builds, the shared prefs helper
 * and the Kodein-provided ServiceManager, ImmersionBar, EventBus and EasyPermissions.
 * Hooks run as initJetView, setTitleData, initJetData, observableViewModel, initJetListener.
 */
public abstract class BaseJavaActivity<VM, Repo> extends AppCompatActivity
        implements EasyPermissions.PermissionCallbacks {

    /**
     * Whatever initViewModel returns; null unless a subclass overrides it.
     */
    protected VM viewModel;
    protected Repo repository;
    /**
     * Read when the activity object is constructed, from the static that MyApplication fills in
     * its own onCreate.
     */
    protected PrefsHelper prefsHelper = MyApplication.getPrefsHelper();
    /** From the application's Kodein container, the closest one to an activity. */
    protected ServiceManager serviceManager = KodeinAwareKt.getDirect(BaseKTApplication.getSApplication())
            .Instance(TypesKt.TT(ServiceManager.class), null);
    /**
     * Both this and mActivity are the activity itself, set first in onCreate so the hooks can use
     * them.
     */
    protected Context mContext;
    protected Activity mActivity;
    /**
     * Null when isImmersionBarEnabled returns false and again after onDestroy, which is why the
     * status bar helpers check it.
     */
    protected ImmersionBar mImmersionBar;

    /** Work bound to this screen (uploads) is disposed when it is destroyed. */
    public ScopeProvider getScopeProvider() {
        return AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        // The content view must exist before ButterKnife.inject, which looks its views up in it.
        setContentView(setLayoutId());
        ButterKnife.inject(this);
        // isRegisterEventBus is asked again in onDestroy, so it must give the same answer both
        // times or registration and unregistration get out of step.
        if (isRegisterEventBus()) {
            EventBusTool.INSTANCE.register(this);
        }
        // Runs before the hooks, so a setStatusBarColor call inside initJetView finds
        // mImmersionBar set.
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        // The view model is usually built on the repository, so the repository comes first.
        repository = initRepository();
        viewModel = initViewModel();
        initJetView();
        setTitleData();
        initJetData();
        observableViewModel();
        initJetListener();
        // Registered after every hook, so an isNetwork override can rely on views and the view
        // model already being in place. It is unregistered in onDestroy.
        registerReceiver(netReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** Connectivity changes; only CONNECTED reports true to isNetwork. */
    private final BroadcastReceiver netReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            // A missing extra counts as offline, as does any state other than CONNECTED, such as
            // CONNECTING.
            isNetwork(networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED);
        }
    };

    /**
     * Called from the receiver on each connectivity change. The default does nothing.
     */
    public void isNetwork(boolean status) {
    }

    public abstract int setLayoutId();

    /**
     * The default null leaves the repository field null. initViewModel runs right after this, so
     * it can read repository.
     */
    public Repo initRepository() {
        return null;
    }

    public VM initViewModel() {
        return null;
    }

    public void initJetView() {
    }

    public void setTitleData() {
    }

    public void initJetData() {
    }

    public void observableViewModel() {
    }

    public void initJetListener() {
    }

    public void initListener() {
    }

    /**
     * Default true, so every screen gets ImmersionBar unless it overrides this.
     */
    public boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * Default false: no subscription is made, so onEventBusCome is never called.
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    protected void receiveEvent(EventMessage<?> event) {
    }

    /**
     * Called by EventBus on the main thread. A null event is dropped before it reaches
     * receiveEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage<?> event) {
        if (event != null) {
            receiveEvent(event);
        }
    }

    /**
     * An override replaces the default setup, but it should still assign mImmersionBar or the
     * status bar helpers do nothing.
     */
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
    }

    /**
     * Pads the given title view under the status bar; dark picks dark status bar text. Does
     * nothing while the immersion bar is off.
     */
    public void setStatusBarColor(View view, boolean isDark) {
        if (mImmersionBar == null || view == null) {
            return;
        }
        if (isDark) {
            // Dark text also passes 0.2f as the library's second argument for the dark case; light
            // text passes no such value.
            mImmersionBar.titleBar(view).statusBarDarkFont(true, 0.2f).init();
        } else {
            mImmersionBar.titleBar(view).statusBarDarkFont(false).init();
        }
    }

    /**
     * Same as the two-argument form, and also passes keyBoard on to keyboardEnable.
     */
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

    public void showSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's state, so calling this while the keyboard is shown
        // hides it.
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }

    /** Hiding needs the focused view's window token, so nothing happens without focus. */
    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void toNextPage(Context context, Class<?> clazz) {
        startActivity(new Intent(context, clazz));
    }

    /**
     * A null bundle starts the page with no extras.
     */
    public void toNextPageArgument(Context context, Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void toNextPageOnResult(Context context, Class<?> clazz, int requestCode) {
        startActivityForResult(new Intent(context, clazz), requestCode);
    }

    /**
     * The result comes back to onActivityResult with the same requestCode.
     */
    public void toNextPageArgumentOnResult(Context context, Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions reads the results and calls onPermissionsGranted or onPermissionsDenied
        // on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    /** Permanently denied permissions lead to the app settings; other denials show nothing. */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale("此功能需要" + TextUtils.join("\n", perms) + "权限，否则无法正常使用，是否打开设置")
                    .setPositiveButton("好")
                    .setNegativeButton("不行")
                    .build()
                    .show();
        }
    }

    @Override
    public void finish() {
        // The keyboard is hidden before super.finish(), while the window and its focused view
        // still exist.
        hideSoftInput();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate.
        unregisterReceiver(netReceiver);
        // Cleared so that any later setStatusBarColor call returns early.
        mImmersionBar = null;
        if (isRegisterEventBus()) {
            EventBusTool.INSTANCE.unregister(this);
        }
    }
}
