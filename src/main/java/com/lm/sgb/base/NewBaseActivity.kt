/*
 * Wraps each subclass screen in a shared shell with a title bar and a multi-state status view, and
 * runs setup in a fixed order: portrait lock, shell layout, status bar style, title, optional
 * EventBus registration, a network or state check, then the initView, initData and initListener
 * hooks. The hardware back key and the title-bar back button both go through exit(), which can
 * require a second press within 2 seconds. A handler holds the activity weakly and forwards
 * messages to handleUiMessage. Draft helpers store, read and remove JSON strings in the
 * application cache under a key the caller chooses.
 */
package com.lm.sgb.base

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.framework.base.BaseKTApplication
import com.framework.utils.CommonTool
import com.framework.utils.GsonTool
import com.framework.utils.NetworkTools
import com.lm.sgb.R
import com.lm.sgb.app.MyApplication
import com.lm.sgb.ui.toast.ToastBlack
import com.lm.sgb.widget.dialog.TTSHDialog
import com.xuexiang.xui.utils.StatusBarUtils
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.statelayout.MultipleStatusView

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import sgb.lm.com.commonlib.swipe.SwipeBackActivityBase
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool
import sgb.lm.com.commonlib.tools.eventbus.EventMessage

/**
 * 描述:Activity基类
 */
abstract class NewBaseActivity : AppCompatActivity(), SwipeBackActivityBase {

    /**
     * Assigned in initDialog and dismissed from its own click listener; reading it before
     * initDialog runs throws, since it is lateinit.
     */
    private lateinit var ttshDialog: TTSHDialog

    protected var multipleStatusView: MultipleStatusView? = null;//Loading错误页面
    /**
     * Time of the last back press that showed the hint. It starts at 0, so the first press is
     * always more than 2000 ms later.
     */
    private var mExitTime: Long = 0
    /**
     * State code for CheckNetwork at creation and on retry: 0 content, 1 empty, 2 error, 3
     * loading. Any other value leaves the status view unchanged while online.
     */
    protected var NewBasetype = 3
    protected var toolBar: TitleBar? = null

    /**
     * UI消息处理Handler，防止内存泄漏
     */
    protected var mUiHandler: Handler = object : UiHandler(this) {
        // Messages reach handleUiMessage only while the activity is still reachable, so a queued
        // message never keeps a finished activity alive.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // get() returns null once the activity has been collected, and the message is then
            // dropped.
            activityReference.get()?.let {
                it.handleUiMessage(msg)
            }
        }
    }


    @SuppressLint("ResourceType", "InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Portrait is requested before super.onCreate and before any content is set.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)
        // The shell must be set first, because the toolbar, main_ll and status view lookups below
        // all depend on it.
        setContentView(R.layout.activity_new_base)
        // Subclasses that return false from Isprint keep the default status bar with no white
        // styling.
        if (Isprint()) {
            StatusBarUtils.initStatusBarStyle(
                this,
                false,
                resources.getColor(R.color.white)
            )

        }
        toolBar = findViewById(R.id.toolbar)
        // The subclass layout is inflated with no parent and added into the main_ll frame, so its
        // views can be found with findViewById after this line.
        findViewById<FrameLayout>(R.id.main_ll)
            .addView(View.inflate(this, layout(), null))
        findViewById<TitleBar>(R.id.toolbar).setTitle(setTitle())

        // This must match the check in onDestroy, so isRegisterEventBus should return the same
        // value both times.
        if (isRegisterEventBus()) {
            EventBusTool.register(this) //注册EventBus
        }

        // The title-bar back button shares exit() with the hardware back key.
        findViewById<TitleBar>(R.id.toolbar).setLeftClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                exit()
            }
        })
        multipleStatusView = findViewById(R.id.multiple_status_view)
        // Retry checks the network again with the current NewBasetype and reloads data; initView
        // and initListener are not run again.
        findViewById<MultipleStatusView>(R.id.multiple_status_view)?.setOnRetryClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                CheckNetwork(NewBasetype)
                initData();

            }
        })
        // Runs before the hooks, so with the default type 3 the loading state is showing when
        // initData starts.
        CheckNetwork(NewBasetype)
        initView()
        initData()
        initListener()
    }

    abstract fun layout(): Int
    abstract fun setTitle(): String
    open fun initView() {}
    open fun initData() {}
    open fun initListener() {}

    //检查网络的基本封装
    open fun CheckNetwork(type: Int) {
        // When offline, the toast and the no-network view win whatever type is given.
        if (!NetworkTools.isNetworkConnected(this)) {
            ToastBlack.showText(BaseKTApplication.sApplication, "请打开网络", false)
            findViewById<MultipleStatusView>(R.id.multiple_status_view).showNoNetwork()
        } else {
            // Example: online with type 3 calls showLoading; with type 0 it shows the content.
            when (type) {
                0 -> findViewById<MultipleStatusView>(R.id.multiple_status_view).showContent()
                1 -> findViewById<MultipleStatusView>(R.id.multiple_status_view).showEmpty()
                2 -> findViewById<MultipleStatusView>(R.id.multiple_status_view).showError()
                3 -> findViewById<MultipleStatusView>(R.id.multiple_status_view).showLoading()
            }
        }
    }

    /**
     * 处理UI消息
     */
    open fun handleUiMessage(msg: Message) {

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the first event of a press is handled, and returning true stops the default back
        // handling from also finishing the activity. Repeats from a held key fall through to
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.repeatCount == 0) {
            exit()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Override to return true for press-back-twice-to-exit.
     */
    open fun isClicktwice(): Boolean {
        return false
    }

    fun exit() {
        if (isClicktwice()) {
            // Example: mExitTime is 0 and the first press at 10000 gives 10000 > 2000, so the hint
            // shows and mExitTime becomes 10000. A press at 11500 gives 1500, so the activity
            // finishes; a press at 12500 would show the hint again.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show()
                mExitTime = System.currentTimeMillis()
            } else {
                finish()
            }
        } else {
            finish()
        }
    }


    /**
     * Delivered on the main thread; null events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEventBusCome(event: EventMessage<*>?) {
        event?.let {
            receiveEvent(it)
        }
    }

    /**
     * 接收到分发到事件
     *
     * @param event 事件
     */
    protected open fun receiveEvent(event: EventMessage<*>) {}

    /**
     * A sticky subscriber also gets the last posted sticky event of this type when the activity
     * registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    open fun onStickyEventBusCome(event: EventMessage<*>?) {
        event?.let {
            receiveStickyEvent(it)
        }
    }

    /**
     * 接收到分发到粘性事件
     *
     * @param event 事件
     */
    protected open fun receiveStickyEvent(event: EventMessage<*>?) {}

    /**
     * 是否使用EventBus
     */
    protected open fun isRegisterEventBus(): Boolean {
        // By default the activity neither registers nor unregisters.
        return false
    }

    /**
     * Created while the activity is being built, so the no-argument Handler uses the looper of the
     * constructing thread.
     */
    private open class UiHandler(activity: NewBaseActivity) : Handler() {
        val activityReference: WeakReference<NewBaseActivity> = WeakReference(activity)
    }


    /**
     * Confirm stores `any` as JSON under key in the application cache; the other button removes
     * that draft. In both cases the activity finishes and the dialog is dismissed.
     */
    open fun initDialog(key: String, any: Any) {
        ttshDialog = CommonTool.getNormalDialog(this, "保留此次编辑?", object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Only the confirm button id saves; a click on any other view counts as
                // discarding.
                if (v!!.id == R.id.btn_dialog_confirm) {
                    MyApplication.getmCache().put(key, GsonTool.toJsonStr(any));
                } else {
                    Removedraft(key)
                }
                finish()
                ttshDialog.dismiss()
            }
        }, false, "不保留", "保留")
        ttshDialog.show()
    }

    open fun Removedraft(key: String) {
        MyApplication.getmCache().remove(key)
    }

    /**
     * Returns an empty string when nothing is cached under key, so callers never receive null.
     */
    open fun getdraft(key: String): String {
        return if (MyApplication.getmCache().getAsString(key) == null) {
            ""
        } else {
            MyApplication.getmCache().getAsString(key)
        }
    }


    open fun Isprint(): Boolean {
        return true
    }

    /**
     * 显示软键盘
     */
    open fun showSoftInput(mEditText: EditText) {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // toggleSoftInput flips the keyboard for the window, so the result depends on whether it
        // is already showing.
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }


    open fun hideSoftInput() {
        val manager: InputMethodManager = getSystemService(
            INPUT_METHOD_SERVICE
        ) as InputMethodManager
        // With no focused view there is no window token, and nothing is hidden.
        if (currentFocus != null) manager.hideSoftInputFromWindow(
            currentFocus?.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
    }

    override fun onDestroy() {
        super.onDestroy()

        // Unregisters only under the same flag that controlled registration in onCreate.
        if (isRegisterEventBus()) {
            EventBusTool.unregister(this)
        }
    }

}
