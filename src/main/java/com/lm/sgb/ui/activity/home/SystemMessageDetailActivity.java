package com.lm.sgb.ui.activity.home;

import android.webkit.WebView;
import android.widget.TextView;

import com.lm.sgb.BaseJavaActivity;
import com.lm.sgb.R;

/**
 * System message detail, opened from SystemInfoActivity: "TITLE" is shown as the page title and
 * "CONTENT", the message content (HTML text from the server), in the web view.
 */
public class SystemMessageDetailActivity extends BaseJavaActivity {

    @Override
    public int setLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initJetView() {
        setStatusBarColor(findViewById(R.id.tool_bar), true);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("TITLE"));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        String content = getIntent().getStringExtra("CONTENT");
        ((WebView) findViewById(R.id.webView1)).loadDataWithBaseURL(null, content == null ? "" : content,
                "text/html", "utf-8", null);
    }
}
