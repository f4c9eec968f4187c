/*
 * Shows one of six text pages (platform intro, help centre, user agreement, privacy policy,
 * distribution rules, activity statement), chosen by an int "type" extra. initJetView sets the
 * matching title, builds a WebView in code, adds it to the container and then calls initViewData.
 * initViewData asks the server for that type's HTML and loads it into the WebView. initJetListener
 * wires the back button and an agreement button, which broadcasts a refresh action before closing.
 */
package com.lm.sgb.ui.activity.mine

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.framework.http.NetPublicTool
import com.framework.http.StringObserver
import com.framework.utils.GsonTool
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.app.BroadCastAction
import com.lm.sgb.ui.main.mine.bill.BillingDetailsRepository
import com.lm.sgb.ui.main.mine.bill.BillingDetailsViewModel

import me.jessyan.autosize.internal.CustomAdapt

import sgb.lm.com.commonlib.tools.KLog

/**
 * 平台介绍
 */
class PlatformIntroductionActivity : BaseJavaActivity<BillingDetailsViewModel?, BillingDetailsRepository?>(), CustomAdapt {
    private var webview: WebView? = null

    //1.平台介绍  2.帮助中心 3.用户协议 4.隐私政策  5.分销规则 6.活动声明
    private var type = 1

    override fun initJetView() {
        super.setStatusBarColor(findViewById<Toolbar>(R.id.tool_bar), true)
        if (intent.extras != null) {
            // A missing "type" key, or no extras at all, leaves the default 1.
            type = intent.extras!!.getInt("type", 1)
        }
        // A type outside 1..6 keeps the layout's own title but is still sent to the server as is.
        when (type) {
            1 -> {
                val textView = findViewById<View>(R.id.base_title) as TextView
                textView.text = "平台介绍"
            }
            2 -> {
                val textView = findViewById<View>(R.id.base_title) as TextView
                textView.text = "帮助中心"
            }
            3 -> {
                val textView = findViewById<View>(R.id.base_title) as TextView
                textView.text = "用户协议"
            }
            4 -> {
                val textView = findViewById<View>(R.id.base_title) as TextView
                textView.text = "隐私政策"
            }
            5 -> {
                val textView = findViewById<View>(R.id.base_title) as TextView
                textView.text = "分销规则"
            }
            6 -> {
                val textView = findViewById<View>(R.id.base_title) as TextView
                textView.text = "活动声明"
            }
        }

        // The WebView must exist before initViewData runs, since the success callback loads into
        // this field.
        webview = WebView(this)
        webview!!.isVerticalScrollBarEnabled = false
        webview!!.isHorizontalScrollBarEnabled = false
        webview!!.isHorizontalFadingEdgeEnabled = false

        val linearLayout = findViewById<View>(R.id.container) as LinearLayout
        linearLayout.addView(webview)
        initViewData()

    }

    fun initViewData() {
        NetPublicTool.PlatformIntroduction(type, object : StringObserver() {
            protected override fun onSuccess(resultJson: String) {
                val baseEntity = GsonTool.getResult(resultJson)
                // The page arrives as HTML text in the result's data field, not as a URL; it is
                // logged before the resultCode check.
                val html = baseEntity.data as String? //绑定的信息才是真正需要加载的h5页面
                KLog.e("---loadDataWithBaseURL$html")
                if (baseEntity.resultCode == 1) {
                    // The page loads only when resultCode is 1, with a null base URL; a null html
                    // becomes an empty page. Any other code leaves the WebView blank.
                    webview?.loadDataWithBaseURL(null, html ?: "", "text/html", "UTF-8", null)
                }
            }

            protected override fun onFail(e: Throwable) {
                // Failures are only logged, so the WebView stays empty.
                KLog.e("----异常" + e.message)
            }
        })
    }

    override fun initJetListener() {
        val linearLayout = findViewById<View>(R.id.ll_back) as LinearLayout
        linearLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        val textView = findViewById<View>(R.id.tv_agreement) as TextView
        textView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Broadcasts ACTION_CallToRefresh so any registered receiver can refresh before
                // this screen closes.
                val intent = Intent(BroadCastAction.ACTION_CallToRefresh)
                sendBroadcast(intent)
                finish()
            }
        })
    }

    public override fun setLayoutId(): Int {
        return R.layout.activity_platform_introduction
    }

    /**
     * AutoSize treats the screen width as 750 design units; for example, a 375 dp value fills half
     * the width.
     */
    override fun getSizeInDp(): Float {
        return 750f
    }

    override fun isBaseOnWidth(): Boolean {
        return true
    }
}
