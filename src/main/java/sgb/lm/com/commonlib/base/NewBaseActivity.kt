/*
 * Base screen that hosts a shared layout with a title bar and a multi-state container, and
 * inflates the subclass layout from layout() into that container, so subclasses never call
 * setContentView. onCreate fixes the order: portrait lock, status bar setup, content and title,
 * optional EventBus registration, an initial CheckNetwork, then the initView, initData and
 * initListener hooks. The back key and the title bar's left button both go through exit(), which
 * can require a second press. Drafts are kept as JSON strings in BaseApp.mCache under a
 * caller-chosen key, written by initDialog and read back with getdraft.
 */
package sgb.lm.com.commonlib.base

import android.content.Context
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

import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import com.xuexiang.xui.widget.statelayout.MultipleStatusView

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import sgb.lm.com.commonlib.R
import sgb.lm.com.commonlib.base.app.BaseApp
import sgb.lm.com.commonlib.swipe.SwipeBackActivityBase
import sgb.lm.com.commonlib.tools.NetworkTools
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool
import sgb.lm.com.commonlib.tools.eventbus.EventMessage

abstract class NewBaseActivity : AppCompatActivity(), SwipeBackActivityBase {

    protected var toolBar : TitleBar?=null
    protected var viewToolbar :View ?= null
    protected var multipleStatusView: MultipleStatusView?=null
    /**
     * State code handed to CheckNetwork at creation and on every retry; with the default 3 the
     * loading view shows while the network is up.
     */
    protected var NewBasetype: Int = 3
    /**
     * Time of the last back press that showed the toast. It starts at 0, so the first press always
     * shows the toast.
     */
    private var mExitTime: Long = 0
    abstract fun layout(): Int
    abstract fun setTitle(): String
    /**
     * When true, exit() needs a second press within 2000 ms before the screen finishes.
     */
    open fun isClicktwice(): Boolean {
        return false

    }

    /**
     * Read in both onCreate and onDestroy, so it must return the same value each time for register
     * and unregister to pair up.
     */
    protected  open fun  isRegisterEventBus():Boolean{
        return  false
    }

    /**
     * Controls whether onCreate sets up ImmersionBar with the toolbar view.
     */
    open fun Isprint(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        //竖屏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_base)
        //解决状态太问题
        if (Isprint()) {
            // The first init applies the default bar; the second binds view_toolbar as the title
            // bar and turns on dark status-bar font.
            val bar = ImmersionBar.with(this)
            bar.init()
            bar.titleBar(findViewById<View>(R.id.view_toolbar))
                    .statusBarDarkFont(true, 0.2f)
                    .init()
        }

        viewToolbar = findViewById(R.id.view_toolbar)
        toolBar= findViewById(R.id.toolbar)

        //初始化响应视图
        findViewById<FrameLayout>(R.id.main_ll).addView(View.inflate(this, layout(), null))
        findViewById<TitleBar>(R.id.toolbar).setTitle(setTitle())
        // Registering before the init hooks run lets events posted during initView or initData
        // reach receiveEvent.
        if (isRegisterEventBus() == true)
            EventBusTool.register(this)
        // Sending the left button through exit() makes it follow the same double-press rule as the
        // back key.
        findViewById<TitleBar>(R.id.toolbar).setLeftClickListener { exit() }

        multipleStatusView = findViewById(R.id.multiple_status_view)

        //异常视图状态回调值
        multipleStatusView?.setOnRetryClickListener({
            // Retry re-applies the current NewBasetype and re-runs initData only; initView and
            // initListener are not called again.
            CheckNetwork(NewBasetype)
            initData()
        })
        CheckNetwork(NewBasetype)
        initView()
        initData()
        initListener()

    }

    /**
     * @param type  0 代表正常接口数据  1 代表数据为空 2 代表请求错误   3代表正在加载
     */
    open fun CheckNetwork(type: Int) {
        if (!NetworkTools.isNetworkConnected(this)) {
            findViewById<MultipleStatusView>(R.id.multiple_status_view).showNoNetwork()
        } else {
            when (type) {
                0 -> findViewById<MultipleStatusView>(R.id.multiple_status_view).showContent()
                1 -> findViewById<MultipleStatusView>(R.id.multiple_status_view).showEmpty()
                2 -> findViewById<MultipleStatusView>(R.id.multiple_status_view).showError()
                3 -> findViewById<MultipleStatusView>(R.id.multiple_status_view).showLoading()
            }
        }
    }



    open fun initView() {

    }

    open fun initData() {

    }

    open fun initListener() {

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        //按下BACK，同时没有重复
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.repeatCount == 0) {
            exit()
            return true
        } else
            return super.onKeyDown(keyCode, event)
    }

    /**
     * Example with double press on: mExitTime is 0 and a press at t=10000 gives 10000 > 2000, so
     * the toast shows and mExitTime becomes 10000. A press at 11500 gives 1500, which is not over
     * 2000, so the screen finishes; a press at 12500 would instead give 2500 and show the toast
     * again.
     */
    fun exit() {

        if (isClicktwice() == true) {
            if (System.currentTimeMillis() - mExitTime > 2000) {
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show()
                mExitTime = System.currentTimeMillis()
            } else
                finish()
        } else
            finish()
    }

    /**
     * Runs on the main thread and drops null events before receiveEvent. Both subscribers take
     * EventMessage, so an ordinary post reaches this method and the sticky one as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEventBusCome(event: EventMessage<*>?) {
        if (event != null)
            receiveEvent(event)
    }


    /**
     * Besides normal posts, this gets the latest sticky EventMessage at the moment of
     * registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    open fun onStickyEventBusCome(event: EventMessage<*>?) {
        if (event != null)
            receiveStickyEvent(event)
    }

    protected  open  fun receiveEvent(event: EventMessage<*>)
    {


    }

    protected  open fun receiveStickyEvent(event: EventMessage<*>?)
    {

    }

    /**
     * Holds the activity only through a WeakReference, so queued messages do not keep a destroyed
     * screen alive. The no-argument Handler binds to the Looper of the thread that creates it.
     */
    private open class UiHandler(activity: NewBaseActivity) : Handler() {
        val activityReference: WeakReference<NewBaseActivity> = WeakReference<NewBaseActivity>(activity)


    }

    /**
     * Created while the activity is being constructed. Messages reach handleUiMessage only while
     * the activity can still be reached.
     */
    protected var mUiHandler: Handler = object : UiHandler(this@NewBaseActivity) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val activity = activityReference.get()
            if (activity != null) {
                activity?.handleUiMessage(msg)
            }
        }
    }

    open fun handleUiMessage(msg: Message) {

    }

    /**
     * Both buttons finish the screen. Positive stores the Gson JSON of any under key, and negative
     * deletes that key; if BaseApp.mCache is null, nothing is stored but the screen still closes.
     */
    open fun initDialog(key: String, any: Any) {


        MaterialDialog.Builder(this)
                .title("草稿箱")
                .titleColor(resources.getColor(R.color.primary_text))
                .content("保留此次编辑?")
                .contentColor(resources.getColor(R.color.qz1E))
                .positiveText("保留")
                .positiveColor(resources.getColor(R.color.qz1E))
                .negativeText("不保留")
                .negativeColor(resources.getColor(R.color.qza0))
                .onPositive({
                    dialog, which ->
                    BaseApp.mCache?.put(key, Gson().toJson(any))
                    finish()
                })
                .onNegative( {
                    dialog, which ->
                    Removedraft(key)
                    finish()
                })
                .show()
    }

    open fun Removedraft(key: String) {
        BaseApp.mCache?.remove(key)
    }

    open fun getdraft(key: String): String {
        // Returns an empty string when the cache is null or has no entry for the key, so callers
        // always get a non-null value.
        return if (BaseApp.mCache?.getAsString(key) == null) "" else BaseApp.mCache?.getAsString(key)!!
    }


    open fun showSoftInput(mEditText: EditText?) {
        // toggleSoftInput flips the window's keyboard state instead of targeting a particular
        // view.
        val inputManager = this
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }

    open fun hideSoftInput() {
        val inputMethodManager = this
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The window token comes from the focused view, so nothing happens when no view has focus.
        if (this@NewBaseActivity.currentFocus != null) {
            inputMethodManager.hideSoftInputFromWindow(this@NewBaseActivity.currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isRegisterEventBus() == true)
            EventBusTool.unregister(this)
    }


}
