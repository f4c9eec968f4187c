package com.lm.sgb.ui.activity.home;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.lm.sgb.R;
import com.lm.sgb.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A web banner opens the web page screen on its URL, with the banner's title. */
public class WebViewTest extends StandInTest {

    @Test
    public void opensTheUrlItIsGiven() {
        String url = server.url() + "files/activity.html";
        // What CommonTool.toBanner sends for a web banner (skipType 3).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("URL", url).putExtra("position", "春季活动");
        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("春季活动", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        // The platform WebView: Robolectric's stands in for it and records what it was told to load.
        assertEquals(url, shadowOf((WebView) screen.findViewById(R.id.webView1)).getLastLoadedUrl());
    }
}
