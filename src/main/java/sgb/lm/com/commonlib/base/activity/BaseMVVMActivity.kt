/*
 * Base activity that runs a fixed startup sequence of overridable hooks and then listens for
 * connectivity changes, optional EventBus messages and permission results. Each of these is
 * forwarded to an open method that is empty here, for a subclass to fill in. Registrations made in
 * onCreate are undone in onDestroy. A weakly referencing handler routes messages to
 * handleUiMessage. Helper methods wrap status-bar styling, soft-keyboard control and starting
 * other activities.
 */
package sgb.lm.com.commonlib.base.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.gyf.immersionbar.ImmersionBar

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pub.devrel.easypermissions.EasyPermissions

import sgb.lm.com.commonlib.tools.eventbus.EventBusTool
import sgb.lm.com.commonlib.tools.eventbus.EventMessage

/**
 * @Description: Activity基类
 */
abstract class BaseMVVMActivity : InjectionActivity(), EasyPermissions.PermissionCallbacks {
    /**
     * Built while the activity is being constructed, so the handler binds to the looper of the
     * constructing thread. Each message reaches handleUiMessage only while the activity is still
     * reachable through the weak reference; otherwise the message is dropped.
     */
    protected var mUiHandler: Handler = object : UiHandler(this) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            activityReference.get()?.handleUiMessage(msg)
        }
    }
    /**
     * Stays 0 when drawAnko() returns true, because setLayoutId is then never called.
     */
    private var layoutId: Int = 0 //布局id

    /** 沉浸式状态栏 */
    protected var mImmersionBar: ImmersionBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!drawAnko()){
            layoutId = setLayoutId()
        }
        // Pairing this registration with the unregister in onDestroy relies on
        // isRegisteredEventBus giving the same answer both times.
        if (isRegisteredEventBus()) {
            EventBusTool.register(this)
        }
        if (isImmersionBarEnabled()) {
            initImmersionBar()
        }
        // The hooks run in this order, so views exist before titles and data are set, and
        // ViewModel observers are attached before any listener can trigger work.
        initJetView()
        setTitleData()
        initJetData()
        observableViewModel()
        initJetListener()
        // CONNECTIVITY_ACTION is a sticky broadcast, so the current state is normally delivered to
        // isNetwork right after registering. The receiver is unregistered in onDestroy.
        registerReceiver(netReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    /** 网络变化广播，只有 CONNECTED 报告 true */
    private val netReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A missing intent or extra gives a null state, which is unequal to CONNECTED and
            // reports false. CONNECTING, DISCONNECTED and every other state also report false.
            val networkInfo = intent?.getParcelableExtra<NetworkInfo>(ConnectivityManager.EXTRA_NETWORK_INFO)
            isNetwork(NetworkInfo.State.CONNECTED == networkInfo?.state)
        }
    }

    /**
     * 返回当前网络状态
     */
    open fun isNetwork(status: Boolean) {

    }


    /**
     * 初始化沉浸式状态栏
     */
    protected fun initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this)
        mImmersionBar?.init()
    }

    /**
     * EventBus注册方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusCome(event: EventMessage<*>) {
        // Delivered only while registered, which requires isRegisteredEventBus to return true.
        // Runs on the main thread.
        receiveEvent(event)
    }

    /**
     * EventBus粘性消息方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onStickyEventBusCome(event: EventMessage<*>) {
        // Because the subscription is sticky, the last sticky EventMessage posted before
        // registration is delivered as soon as onCreate registers.
        receiveStickyEvent(event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registerReceiver call in onCreate.
        unregisterReceiver(netReceiver)
        if (mImmersionBar != null) {
            mImmersionBar = null
        }
        //解除注册
        if (isRegisteredEventBus()){
            EventBusTool.unregister(this)
        }
    }

    fun setStatusBarColor(view: View, isDark: Boolean) {
        if (isDark){
            // The second argument is the status-bar alpha that ImmersionBar applies together with
            // dark font. Every call here does nothing until initImmersionBar has set
            // mImmersionBar.
            mImmersionBar?.titleBar(view)?.statusBarDarkFont(true,0.2f)?.init();
        }else{
            mImmersionBar?.titleBar(view)?.statusBarDarkFont(false)?.init();
        }
    }

    fun setStatusBarColor(view: View, isDark: Boolean,keyBoard: Boolean) {
        if (isDark){
            // keyBoard goes to keyboardEnable in both branches; only the dark branch also sets
            // dark font.
            mImmersionBar?.titleBar(view)?.statusBarDarkFont(true,0.2f)?.keyboardEnable(keyBoard)?.init();
        }else{
            mImmersionBar?.titleBar(view)?.keyboardEnable(keyBoard)?.init();
        }
    }

    /**
     * 显示键盘
     */
    fun showSoftInput(){
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
            InputMethodManager.SHOW_IMPLICIT, 0
        )
    }

    /**
     * 隐藏键盘
     */
    fun hideSoftInput(context: Context){
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Only this activity's focused view is checked, and nothing happens when no view has
        // focus. The context argument is used just to look up the input method service.
        if (currentFocus != null) {
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * 跳页
     */
    fun toNextPage(context: Context, clazz: Class<*>) {
        val intent = Intent(context, clazz)
        startActivity(intent)
    }

    /**
     * 跳页并带参数
     */
    fun toNextPageArgument(context: Context, clazz: Class<*>,bundle: Bundle) {
        val intent = Intent(context, clazz)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * 跳页并回调
     */
    fun toNextPageOnResult(context: Context, clazz: Class<*>,requestCode: Int) {
        val intent = Intent(context, clazz)
        startActivityForResult(intent,requestCode)
    }

    /**
     * 跳页带参数并回调
     */
    fun toNextPageArgumentOnResult(context: Context, clazz: Class<*>,bundle: Bundle,requestCode: Int) {
        val intent = Intent(context, clazz)
        intent.putExtras(bundle)
        startActivityForResult(intent,requestCode)
    }

    override fun finish() {
        // Hides the keyboard while the window and its focused view still exist, before the
        // activity finishes.
        hideSoftInput(this)
        super.finish()
    }

    /**
     * 初始化标题布局数据的方法
     */
    open fun setTitleData() {

    }

    /**设置handler回调 */
    open fun handleUiMessage(msg: Message) {

    }

    /** 代码绑定视图 */
    open fun initJetView(){}

    /** 初始化数据 */
    open fun initJetData(){}

    /** 初始化监听事件 */
    open fun initJetListener(){}

    /** 观察ViewModel */
    open fun observableViewModel(){}

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions matches the results and calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /** 请求权限成功 */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String?>) {
    }

    /** 请求权限失败 */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String?>) {
    }

    /**
     * 是否使用沉浸式状态栏
     */
    open fun isImmersionBarEnabled(): Boolean {
        // Returning false skips initImmersionBar and leaves mImmersionBar null, so both
        // setStatusBarColor methods then do nothing.
        return true
    }

    /**
     * EventBus注册方法
     */
    open fun receiveEvent(event: EventMessage<*>) {

    }

    /**
     * EventBus注册粘性消息方法
     */
    private fun receiveStickyEvent(event: EventMessage<*>) {

    }

    /**
     * 是否绑定eventbus
     */
    open fun isRegisteredEventBus(): Boolean {
        // Off by default, so neither EventBus subscriber receives anything unless a subclass
        // returns true.
        return false
    }

    /**
     * 状态类，解决内存泄露问题
     * 某些类会存在强引用关系，如 Handler，Bitmap， 因此，当Activity销毁后，Activity实例变量仍与这些类的实例变量有引用关系，因此，Activity得不到释放
     * 当类中含有Handler的时候，必须使用WeakReference
     */
    private open class UiHandler(activity: BaseMVVMActivity) : Handler() {
        /**
         * Held weakly so that a pending message does not keep a destroyed activity reachable.
         */
        val activityReference: WeakReference<BaseMVVMActivity>

        init {
            activityReference = WeakReference(activity)
        }
    }
}
