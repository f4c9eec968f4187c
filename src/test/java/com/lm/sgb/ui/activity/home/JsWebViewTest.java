/*
 * Covers JsWebViewActivity in its two modes. Type 2 loads the URL extra as a receipt to view, and
 * type 1 builds a receipt-form URL from firsttypeId and orderId. The page is a com.tencent.smtt
 * WebView, and its getView returns a platform WebView. Robolectric's shadow of that inner view
 * exposes the loaded URL, the WebViewClient and the "android" JavaScript interface. The tests
 * check the title, the URL, the bridge's token and finish calls, and that links to another host
 * leave the page.
 */
package com.lm.sgb.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.lm.sgb.R;
import com.lm.sgb.ui.order.ShopTest;

import org.junit.Test;
import org.robolectric.Shadows;

import sgb.lm.com.commonlib.base.app.BaseApp;

import static org.junit.Assert.assertEquals;

/** The receipt page of an order: the page it is given (or the receipt form of an order) with the app's JS bridge joined. */
public class JsWebViewTest extends ShopTest {

    @Test
    public void aReceiptIsShownWithTheBridgeThatHandsThePageTheToken() {
        signedIn("13800000001");
        Bundle extras = new Bundle();
        extras.putInt("type", 2);
        extras.putString("URL", server.url() + "files/receipt-5006.html");
        JsWebViewActivity receipt = open(JsWebViewActivity.class, extras);
        assertEquals("查看收据", ((TextView) receipt.findViewById(R.id.base_title)).getText().toString());
        // The layout holds the library's WebView; getView gives the platform WebView inside it,
        // the object Robolectric shadows and records loads on.
        WebView page = (WebView) ((com.tencent.smtt.sdk.WebView) receipt.findViewById(R.id.wvTask)).getView();
        assertEquals(server.url() + "files/receipt-5006.html", Shadows.shadowOf(page).getLastLoadedUrl());
        AndroidInterface bridge = (AndroidInterface) Shadows.shadowOf(page).getJavascriptInterface("android");
        // The bridge returns the same token the app holds in BaseApp, which is how the page
        // obtains it.
        assertEquals(BaseApp.Companion.getToken(), bridge.getToken());
        bridge.finish();
        assertEquals(true, receipt.isFinishing());
    }

    @Test
    public void aLinkToAnotherSiteOpensInTheBrowserAndNotBesideTheBridge() {
        Bundle extras = new Bundle();
        extras.putInt("type", 2);
        extras.putString("URL", server.url() + "files/receipt-5006.html");
        JsWebViewActivity receipt = open(JsWebViewActivity.class, extras);
        WebView page = (WebView) ((com.tencent.smtt.sdk.WebView) receipt.findViewById(R.id.wvTask)).getView();
        // A link on the server's own host loads in the page itself, so the last loaded URL becomes
        // the 5007 receipt.
        Shadows.shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, server.url() + "files/receipt-5007.html");
        assertEquals(server.url() + "files/receipt-5007.html", Shadows.shadowOf(page).getLastLoadedUrl());
        Shadows.shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://other.example/page.html");
        // A link to another host leaves the last loaded URL at the 5007 receipt; it goes to the
        // ACTION_VIEW intent checked below instead.
        assertEquals(server.url() + "files/receipt-5007.html", Shadows.shadowOf(page).getLastLoadedUrl());
        Intent browser = nextStarted(receipt);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://other.example/page.html", browser.getDataString());
    }

    @Test
    public void theReceiptFormOfAnOrderNamesTheOrder() {
        Bundle extras = new Bundle();
        extras.putInt("type", 1);
        extras.putString("firsttypeId", "8");
        extras.putString("orderId", "5006");
        JsWebViewActivity form = open(JsWebViewActivity.class, extras);
        assertEquals("开收据", ((TextView) form.findViewById(R.id.base_title)).getText().toString());
        // Only the suffix is checked; its type comes from firsttypeId (8), not from the "type"
        // extra, which is 1 here.
        assertEquals(true, Shadows.shadowOf((WebView) ((com.tencent.smtt.sdk.WebView) form.findViewById(R.id.wvTask)).getView()).getLastLoadedUrl().endsWith("&type=8&orderId=5006"));
    }
}
