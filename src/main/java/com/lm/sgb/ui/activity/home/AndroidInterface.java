/*
 * Bridges script in an X5 WebView page to the app. The page can read the stored access token and
 * user id, and can ask to close, to log in, to recolor the bar or to open a shop. Close, login and
 * color requests go to a Callback, which must be set with setCallback before the page calls them.
 * The shop request starts ShopActivity directly through the stored Context.
 */
package com.lm.sgb.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.lm.sgb.app.MyApplication;
import com.lm.sgb.ui.shop.ShopActivity;
import com.tencent.smtt.sdk.WebView;

import sgb.lm.com.commonlib.base.app.BaseApp;
import sgb.lm.com.commonlib.tools.KLog;

public class AndroidInterface {
    private Context context;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    private Callback callback;
    private WebView x5WebView;

    public AndroidInterface(WebView x5WebView, Context context) {
        this.x5WebView = x5WebView;
        this.context = context;
    }

    @JavascriptInterface
    public String getToken() {
        String accessToken = BaseApp.Companion.getToken();
        KLog.INSTANCE.e("--accessToken requested");
        return accessToken;
    }

    @JavascriptInterface
    public String getID() {
        String uid = MyApplication.getPrefsHelper().getUserId();
        KLog.INSTANCE.e("--uid:" + uid);
        return uid;
    }

    @JavascriptInterface
    public void finish() {
        // Code 1 tells the receiver to close, and code 2 from toLogin tells it to go to login. If
        // setCallback was never called, this line and the same calls in toLogin and setBarColor
        // throw NullPointerException.
        callback.onSetValue(1);
        KLog.INSTANCE.e("---关闭");
    }

    @JavascriptInterface
    public void toLogin() {
        callback.onSetValue(2);
        KLog.INSTANCE.e("---去登录");
    }

    @JavascriptInterface
    public void setBarColor(String color) {
        KLog.INSTANCE.e("---去设置颜色=" + color);
        callback.onColor(color);
    }

    @JavascriptInterface
    public void toShop(String shopId, String type, String firstTypeId) {
        KLog.INSTANCE.e("---shopid" + shopId);
        KLog.INSTANCE.e("---type-" + type);
        KLog.INSTANCE.e("---firstTypeId" + firstTypeId);
        Intent intent = new Intent(context, ShopActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("shopid", shopId);
        // type must be a decimal integer string such as "3". Anything else, null included, throws
        // NumberFormatException before the activity starts.
        bundle.putInt("type", Integer.parseInt(type));
        bundle.putString("firstTypeId", firstTypeId);
        intent.putExtras(bundle);
        context.startActivity(intent);

    }

    /**
     * Receives the page's requests. onColor gets the color string exactly as the page sent it,
     * unparsed.
     */
    interface Callback {
        void onSetValue(int result);

        void onColor(String result);
    }
}
