/*
 * Shows a web page in a platform WebView under a toolbar whose title comes from the launching
 * Intent. initJetData finds the views, applies the settings, registers a script bridge and then
 * calls onCreate. onCreate loads the Intent's URL and installs clients that route links and report
 * progress, page start and page end. Back walks the web history before leaving, and onDestroy
 * tears the WebView down. The toolbar's right image calls a page function, and AutoSize scales the
 * layout against a 750 dp design width.
 */
package com.lm.sgb.ui.activity.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.InjectView;
import butterknife.OnClick;

import com.lm.sgb.BaseJavaActivity;
import com.lm.sgb.R;

import me.jessyan.autosize.internal.CustomAdapt;

import sgb.lm.com.commonlib.tools.KLog;

public class WebViewActivity extends BaseJavaActivity implements CustomAdapt {

    TextView mtitle;
    TextView beginLoading;
    TextView endLoading;
    TextView loading;
    WebView mWebview;
    WebSettings mWebSettings;
    private ProgressBar pbProgress;

    @InjectView(R.id.iv_back)
    LinearLayout ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.base_right_image)
    ImageView baseRightImage;
    @InjectView(R.id.tool_bar)
    Toolbar tool_bar;


    @Override
    public void initJetListener() {

    }

    @Override
    public void initJetData() {
        setStatusBarColor(tool_bar,true);
        pbProgress = (ProgressBar) findViewById(R.id.pb_progress);
        mWebview = (WebView) findViewById(R.id.webView1);
        beginLoading = (TextView) findViewById(R.id.text_beginLoading);
        endLoading = (TextView) findViewById(R.id.text_endLoading);
        loading = (TextView) findViewById(R.id.text_Loading);
        mtitle = (TextView) findViewById(R.id.title);
        mWebview.setHorizontalScrollBarEnabled(false);// 水平不显示
        mWebview.setVerticalScrollBarEnabled(false); // 垂直不显示
        mWebSettings = mWebview.getSettings();
        // Settings and the bridge are applied before onCreate loads the page, so the first page
        // already has JavaScript and the androidJs object.
        setWebSettings(mWebview);

        // Page script reaches JsInterface as window.androidJs. This callback only logs each
        // non-empty value it gets.
        mWebview.addJavascriptInterface(new JsInterface(value -> KLog.INSTANCE.e("---调用")), "androidJs");
        onCreate();
    }

    private void onCreate() {

        // The extra named "position" supplies the toolbar title, and "URL" supplies the page
        // address.
        tvTitle.setText(getIntent().getStringExtra("position"));
        String url = getIntent().getStringExtra("URL");
        KLog.INSTANCE.e("---url" + url);
        // 加载Web地址
        mWebview.loadUrl(url);


        // Decides who handles each link. http and https links load in this WebView. Any other
        // scheme, such as tel:, goes to an ACTION_VIEW activity. Returning true tells the WebView
        // not to load the link itself.
        final WebViewClient urlClient = new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    if (url == null) return false;
                    String jtyd = "http:"; // 以此开头的地址会用webview处理
                    String jtyd2 = "https:"; // 以此开头的地址会用webview处理
                    if (url.startsWith(jtyd) || url.startsWith(jtyd2)) {
                        view.loadUrl(url);
                        return true;
                    } else {//处理其他地址
                        Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(it);
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }
            }

        };

        //创建WebChromeClient实例,监听页面的进度
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                mtitle.setText(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                //触发的时候，当前页面的进度事实返回newProgress回来。
                if (newProgress < 100) {
                    // Below 100 the bar is shown and both the bar and the label track the value,
                    // so 42 gives "42%". At 100 the label reads "100%" and the bar is hidden.
                    loading.setText(newProgress + "%");
                    pbProgress.setVisibility(View.VISIBLE);
                    pbProgress.setProgress(newProgress);
                } else if (newProgress == 100) {
                    loading.setText(newProgress + "%");
                    pbProgress.setVisibility(View.GONE);
                }
            }
        });

        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return urlClient.shouldOverrideUrlLoading(view, url);
            }

            //监听页面开始和结束加载
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                System.out.println("开始加载了");
                beginLoading.setText("开始加载了");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                endLoading.setText("结束加载了");
            }
        });

    }


    protected void onStart() {
        super.onStart();
    }


    /**
     * Receives each non-empty string the page passes to JsInterface.setValue.
     */
    interface Callback {
        void onSetValue(String result);
    }

    public class JsInterface {
        private final String TAG = JsInterface.class.getSimpleName();
        private Callback mCallback;

        public JsInterface(Callback callback) {
            mCallback = callback;
        }

        @JavascriptInterface
        public void setValue(String value) {
            // Null or empty values are dropped before logging or calling back.
            if (TextUtils.isEmpty(value)) {
                return;
            }
            KLog.INSTANCE.e(TAG, "value: " + value);

            // JS 调用Android 的回调
            if (mCallback != null) {
                mCallback.onSetValue(value);
            }
        }
    }


    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history first and leaves the activity only when there is no
        // earlier page.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebview.canGoBack()) {
            mWebview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (mWebview != null) {
            // Loads an empty page and clears the history to stop page work. The WebView is then
            // detached from its parent before destroy(), since it should be out of the view
            // hierarchy when destroyed. Nulling the field makes the check above skip this block on
            // a repeated call.
            mWebview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebview.clearHistory();
            ((ViewGroup) mWebview.getParent()).removeView(mWebview);
            mWebview.destroy();
            mWebview = null;
        }
        super.onDestroy();


    }

    /**
     * 设置WebView的属性
     */
    public void setWebSettings(WebView mWebView) {
        WebSettings mWebSettings = mWebView.getSettings();
        // Enables JavaScript, lets scripts open windows, fits wide pages to the screen width, and
        // uses UTF-8 as the default text encoding.
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);//根据cache-control决定是否从网络上取数据
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setLoadsImagesAutomatically(true);
        mWebSettings.setDisplayZoomControls(false);
        mWebSettings.setSupportZoom(false);

        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setDefaultTextEncodingName("UTF-8");
        mWebSettings.setAllowContentAccess(true);
        mWebSettings.setAllowFileAccess(true);
        // setMixedContentMode exists only from API 21. On older platforms the NoSuchMethodError is
        // caught so the rest of the setup stays in place. Compatibility mode lets some http
        // content load inside https pages.
        try {
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        } catch (NoSuchMethodError e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initJetView() {

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_web_view;
    }


    @OnClick({R.id.iv_back, R.id.base_right_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_right_image:
                // Calls the page's global add() function by loading a javascript: URL into the
                // current page.
                mWebview.loadUrl("javascript:add()");
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * For AutoSize, sizes scale by screen width, which is treated as 750 dp, so layout dimensions
     * are given against that design width.
     */
    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 750;
    }

}
