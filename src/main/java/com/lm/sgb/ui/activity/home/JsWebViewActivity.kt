/*
 * Shows a web page inside a WebView from com.tencent.smtt.sdk. The launching intent's "type" extra
 * and the session token decide which page it loads. onCreate runs initView, then initJetData, then
 * initJetListener in that order. initView picks URL and the toolbar look, initJetData configures
 * the view, registers the "android" JavaScript bridge and loads URL, and initJetListener attaches
 * the bridge callback, so the bridge exists before its callback is set. When the page asks for
 * files, an image picker opens, and onActivityResult passes the picked files back to the stored
 * ValueCallback.
 */
package com.lm.sgb.ui.activity.home

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.framework.utils.CommonTool
import com.framework.utils.imag.SelectImage
import com.gyf.immersionbar.ImmersionBar
import com.lm.sgb.R
import com.luck.picture.lib.PictureSelector
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import java.io.File
import java.util.ArrayList
import kotlinx.android.synthetic.main.activity_jswebview.*
import sgb.lm.com.commonlib.base.app.BaseApp
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool
import sgb.lm.com.commonlib.tools.eventbus.EventMessage

class JsWebViewActivity : AppCompatActivity() {
    private var TAG = "X5WebviewActivity"
    /**
     * Page kind read from the "type" extra, with cases 0 to 3 handled in initView;
     * onProgressChanged sets it back to 0 once any page passes 90% progress.
     */
    var type = 0
    private val REQUEST_CODE_CHOOSE = 23
    var URL: String = ""
    var firsttypeId: String = ""
    var orderId: String = ""
    /**
     * Pending answer for the page's file input, set in onShowFileChooser and cleared after it is
     * answered, so each request gets at most one reply.
     */
    private var mUploadMessage: ValueCallback<Array<Uri>>? = null
    /**
     * Most images the picker lets the user choose for one file-chooser request.
     */
    var maxselectnum = 9
    /**
     * Flipped on every result code 1000; while true, the back key closes the activity instead of
     * stepping back through page history.
     */
    private var isRedirect: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_jswebview)
        initView()
        initJetData()
        initJetListener()
    }

    fun initView() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar?.init()
        immersionBar?.titleBar(view_tool)?.statusBarDarkFont(true, 0.2f)?.init()

        // The spacer view is made exactly as tall as the status bar, so page content starts below
        // it.
        var rllp = view_tool.layoutParams
        rllp.width = ViewGroup.LayoutParams.MATCH_PARENT
        rllp.height = CommonTool.getStatusBarHeight(this)
        view_tool.layoutParams = rllp

        // Without extras, or with a type outside 0 to 3, URL keeps its initial value.
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null) {
                type = bundle.getInt("type", type)
                when (type) {
                    0 -> {
                        URL = "https://webapp.example/index.html#/pages/lifecircle/lifecircle?token=" +
                                "${BaseApp.token}"
                    }
                    1 -> {
                        view_tool.setBackgroundColor(resources.getColor(R.color.white))
                        tool_bar.visibility = View.VISIBLE
                        base_title.text = "开收据"
                        // getString falls back to the field's current value, so a missing extra
                        // leaves firsttypeId or orderId unchanged in the query.
                        firsttypeId = bundle.getString("firsttypeId", firsttypeId)
                        orderId = bundle.getString("orderId", orderId)
                        URL = "https://webapp.example/index.html#/pages/move/move?token=" +
                                "${BaseApp.token}&type=${firsttypeId}&orderId=${orderId}"
                    }
                    2 -> {
                        view_tool.setBackgroundColor(resources.getColor(R.color.white))
                        tool_bar.visibility = View.VISIBLE
                        base_title.text = "查看收据"
                        // Types 2 and 3 take the whole address from the "URL" extra; only type 2
                        // also shows the titled white toolbar.
                        URL = bundle.getString("URL", URL)
                    }
                    3 -> {
                        URL = bundle.getString("URL", URL)
                    }
                }
            }
        }
    }

    var androidInterface: AndroidInterface? = null
    fun initJetData() {
        SettingsWvTask()
    }

    @SuppressLint("JavascriptInterface")
    fun SettingsWvTask() {
        wvTask.getSettings().setSupportZoom(true)
        wvTask.getSettings().setBuiltInZoomControls(true)
        wvTask.getSettings().setDisplayZoomControls(true)
        wvTask.getSettings().setBlockNetworkImage(false)
        wvTask.getSettings().setLoadsImagesAutomatically(true)
        wvTask.getSettings().setDefaultTextEncodingName("utf-8")
        wvTask.getSettings().setAllowFileAccess(true)
        // The bridge object is visible to page scripts as "android"; initJetListener sets its
        // callback only after this method returns.
        androidInterface = AndroidInterface(wvTask, this)
        wvTask.addJavascriptInterface(androidInterface, "android")
        var c = URL
        wvTask.loadUrl(c)
        // the session token is left out of the log
        Log.e("监控界面加载的url为:", c.substringBefore("token="))
        wvTask.setWebViewClient(object : WebViewClient() {

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Only the app's own pages (and the page it was given) get the bridge; another site opens in the
                // system's browser, and a link that nothing opens is not followed.
                val host = Uri.parse(url).host
                // For example, if URL came from an extra on host a.example, links to a.example or
                // webapp.example load in place, and a link to b.example goes to ACTION_VIEW. A URL
                // with no host, such as a custom scheme without one, also takes the else branch.
                if (host != null && (host == "webapp.example" || host == Uri.parse(URL).host)) {
                    view.loadUrl(url)
                } else try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: Exception) {
                }
                // Returning true in every branch means the WebView never follows a link on its
                // own; each path above decides what happens.
                return true
            }

        })
        wvTask.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                pb_progress.visibility = View.VISIBLE
                pb_progress.progress = newProgress
                // The bar hides only above 90, so at exactly 90 it stays visible.
                if (newProgress > 90) {
                    type = 0
                    pb_progress.visibility = View.GONE
                }

            }


            override fun onShowFileChooser(
                p0: WebView?,
                p1: ValueCallback<Array<Uri>>?,
                p2: FileChooserParams?
            ): Boolean {
                Log.e("onShowFileChooser:", "去选图片")
                // The callback is kept until onActivityResult answers it, where the picked images
                // are read under requestCode 2; returning true tells the WebView the app will
                // answer.
                mUploadMessage = p1
                SelectImage.getSelectImage().UpImag(this@JsWebViewActivity, maxselectnum, 2, arrayListOf())
                return true
            }

            override fun openFileChooser(p0: ValueCallback<Uri>?, p1: String?, p2: String?) {

            }

        })
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Any key press, not only back, answers a still-pending file chooser with null, so the
        // page's file input is released.
        if (mUploadMessage != null) {
            mUploadMessage?.onReceiveValue(null)
            mUploadMessage = null
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Both branches return true, so the back key is always consumed here.
            return if (wvTask.canGoBack() && !isRedirect) {
                wvTask.goBack() //webview后退
                true
            } else {
                finish()
                true
            }
        }
        return false
    }

    fun initJetListener() {

        ll_back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }

        })
        androidInterface?.setCallback(object : AndroidInterface.Callback {
            override fun onSetValue(it: Int) {
                // Bridge value 1 closes the screen, 2 opens the login page, and other values are
                // ignored.
                when (it) {
                    1 -> finish()
                    2 -> CommonTool.toLoginPage(this@JsWebViewActivity)
                }

            }

            override fun onColor(color: String?) {
                setViewBg(color)
            }
        })
    }

    fun setViewBg(color: String?) {
        // Bridge calls can arrive off the main thread, so the view is changed on the UI thread.
        // Color.parseColor accepts forms such as "#RRGGBB" and throws on strings it does not
        // recognise.
        runOnUiThread(Runnable {
            view_tool.setBackgroundColor(Color.parseColor(color))
        })
    }

    override fun onPause() {
        wvTask.onPause()
        wvTask.getSettings().setLightTouchEnabled(false)
        super.onPause()
    }

    override fun onResume() {
        wvTask.onResume()
        // JavaScript is switched on each time the activity resumes.
        wvTask.getSettings().setJavaScriptEnabled(true)
        super.onResume()
    }

    override fun onDestroy() {
        if (wvTask != null) {
            wvTask.destroy()
        }
        super.onDestroy()
    }

    @SuppressLint("NewApi")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result 1000 flips isRedirect, posts an info-update event, and reloads the type 0 page
        // using whatever token BaseApp holds now.
        if (resultCode == 1000) {
            isRedirect = !isRedirect
            val eventMessage = EventMessage(EventCode.EVENT_UPDATE_INFO, true)
            EventBusTool.post(eventMessage)
            URL = "https://webapp.example/index.html#/pages/lifecircle/lifecircle?token=" +
                    "${BaseApp.token}"

            wvTask.loadUrl(URL)
        } else {
            // With no result data, for example when the user backs out of the picker, the page
            // gets null so its file input does not stay waiting.
            if (data == null) {
                if (mUploadMessage != null) {
                    mUploadMessage?.onReceiveValue(null)
                }
                mUploadMessage = null
                return
            }
            when (requestCode) {
                2 -> {//选择相册图片
                    var selectList = PictureSelector.obtainMultipleResult(data)
                    var arrayList: ArrayList<Uri> = arrayListOf()
                    // Each picked media path becomes a file Uri, and all of them go to the page
                    // together in one array.
                    for (media in selectList!!) {
                        arrayList.add(Uri.fromFile(File(media.path)))
                    }
                    if (mUploadMessage != null) {
                        mUploadMessage?.onReceiveValue(arrayList?.toTypedArray())
                        mUploadMessage = null
                    }
                }
            }
        }


    }
}
