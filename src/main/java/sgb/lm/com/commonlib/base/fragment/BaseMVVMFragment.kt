/*
 * Provides a base fragment that inflates the layout from getLayoutId, then in onViewCreated runs a
 * fixed sequence: status bar setup, optional event bus registration, initView, initData,
 * observableViewModel, initListener and network broadcast registration. initData either runs at
 * once or is deferred until first visibility. The deferral is coordinated through mHadLoadData and
 * mViewInflateFinished, which onViewCreated and setUserVisibleHint share and onDestroyView resets.
 * Event bus messages and connectivity broadcasts are forwarded to overridable hooks. Permanently
 * denied permissions reported through EasyPermissions open an app settings dialog.
 */
package sgb.lm.com.commonlib.base.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import com.gyf.immersionbar.ImmersionBar

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

import sgb.lm.com.commonlib.tools.eventbus.EventBusTool
import sgb.lm.com.commonlib.tools.eventbus.EventMessage

abstract class BaseMVVMFragment :InjectionFragment(), EasyPermissions.PermissionCallbacks {

    private var mRootView: View? = null
    var mHadLoadData =false //懒加载判断是否有加载过
    protected var mImmersionBar: ImmersionBar? = null

    /**
     * True only between onViewCreated on the lazy path and onDestroyView; setUserVisibleHint
     * checks it so initData never runs before the views exist.
     */
    var mViewInflateFinished = false


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?{

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        val mRootView = LayoutInflater.from(context).inflate(getLayoutId(), container, false)
        this.mRootView = mRootView
        return mRootView!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isImmersionBarEnabled()){
            initImmersionBar()
        }


        if(isRegisteredEventBus()){//需要注册event，免得需要的地方一堆重复代码
            EventBusTool.register(this)
        }

        initView()

        if (!isNeedLazeLoad()){
            initData()
        }else{
            // Only set on the lazy path, where initData has not run yet and waits for the
            // fragment to be visible.
            mViewInflateFinished = true
        }
        observableViewModel()
        // Covers a visibility hint that arrived before the view existed, for example the first
        // page of a pager getting true early: setUserVisibleHint skipped it because
        // mViewInflateFinished was still false, so initData runs here once instead.
        if (isNeedLazeLoad() && userVisibleHint && !mHadLoadData){
            initData()
            mHadLoadData = true
        }

        initListener()

        setBreoadcast()

    }

    /**
     * 设置状态栏文字颜色（深色或浅色）
     */
   fun setStatusBarColor(view: View,isDark: Boolean){
        // Both branches do nothing while mImmersionBar is null, which is the case when
        // isImmersionBarEnabled returns false.
        if (isDark){
            mImmersionBar?.let {
                it.statusBarView(view)?.let {
                    it.statusBarDarkFont(true, 1f)?.let {
                        it.init()
                    }
                }
            }
        }else{
            mImmersionBar?.let {
                it.statusBarView(view)?.let {
                    it.statusBarDarkFont(false)?.let {
                        it.init()
                    }
                }
            }
        }
    }

    fun getRootView(): View? = mRootView

    /**
     * 初始化沉浸式状态栏
     */
    protected fun initImmersionBar() {
        // Kept in a field so setStatusBarColor can reconfigure the same bar later.
        mImmersionBar = ImmersionBar.with(this)
        mImmersionBar?.init()
    }

    open fun isImmersionBarEnabled(): Boolean = true

    /**
     * Delivered only while registered, that is when isRegisteredEventBus returns true, and always
     * on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) //定义接收线程--这里是接受非 @Sicky 事件的回调方法
     fun onEventBusCome(event: EventMessage<*>){
        receiveEvent(event)
    }

    /**
     * On registration, the last sticky event of this type already posted is delivered at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true) //定义接收线程--这里是接受 @Sicky 事件的回调方法
     fun onStickyEventBusCome(event: EventMessage<*>){
        receiveStickyEvent(event)
    }


    /**
     * Read in both onViewCreated and onDestroy, so it must return the same value each time for
     * register and unregister to pair up.
     */
    open fun isRegisteredEventBus():Boolean = false


    open fun receiveEvent(event: EventMessage<*>){

    }

    open fun receiveStickyEvent(event: EventMessage<*>){

    }


    inner class NetBroadCastReciver: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {//监听网络变化
            // Only the connectivity action is handled; the two Wi-Fi actions added by
            // setBreoadcast reach this receiver but are ignored.
            if (ConnectivityManager.CONNECTIVITY_ACTION ==  intent?.action){
                val networkInfo = intent?.getParcelableExtra<NetworkInfo>(ConnectivityManager.EXTRA_NETWORK_INFO)
                // Any state other than CONNECTED, including CONNECTING, reports false.
                if (networkInfo!!.state == NetworkInfo.State.CONNECTED){
                    isNetwork(true)
                }else    isNetwork(false)
            }
        }

    }

    open fun isNetwork(status: Boolean){

    }

    /**
     * Registers on the host activity for each created view; onDestroyView unregisters it, so the
     * two calls pair per view lifecycle.
     */
    private fun setBreoadcast(){//添加网路广播
        receiver = NetBroadCastReciver()
        val filter = IntentFilter()
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        activity!!.registerReceiver(receiver,filter)
    }

    private var receiver: NetBroadCastReciver? = null
    private fun isNetworkAvailable(): Boolean {

        val connectivityManager = activity!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var mNetworkInfo = connectivityManager.activeNetworkInfo
        return mNetworkInfo.isAvailable
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mHadLoadData = false //故而 页面销毁， 则重置该变量，以便下次进来加载数据
        mViewInflateFinished = false
        // Uses the same activity that registered the receiver in setBreoadcast.
        receiver?.let { activity!!.unregisterReceiver(it) }
    }

    override fun onDestroy() {

        // getRootView returns null from here on.
        mRootView = null

        if (isRegisteredEventBus()){
            EventBusTool.unregister(this)
        }

        super.onDestroy()
    }

    /**
     * When true, initData waits until the fragment is both visible and has its view; whichever of
     * onViewCreated or setUserVisibleHint first sees both conditions runs it, and mHadLoadData
     * stops a second run.
     */
    open fun isNeedLazeLoad():Boolean = false
   open  fun initView(){}
   open fun observableViewModel(){}

   open fun initListener(){}

   abstract  fun getLayoutId(): Int

   open fun initData() {
   }


    /**
     * 显示输入法
     */
    fun showSoftInput() {
        // toggleSoftInput hides the keyboard if it is already showing.
        val imm = context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }

    /**
     * 隐藏输入法
     */
    fun hideSoftInput() {
        val imm = context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The window token comes from the focused view, so nothing is hidden when no view has
        // focus.
        if (activity!!.currentFocus != null) {
            imm.hideSoftInputFromWindow(activity!!.currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }


    fun  toNextPage(context: Context, clazz: Class<*>){
        context.startActivity(Intent(context,clazz))
    }


    fun toNextPageArgument(context: Context,clazz: Class<*>,bundle: Bundle?){
        val intent = Intent(context,clazz)
        // A null bundle starts the activity with no extras.
        bundle?.let { intent.putExtras(bundle) }
        context.startActivity(intent)
    }

    /**
     * Started through the activity, so the result arrives in the activity's onActivityResult
     * rather than this fragment's.
     */
    fun  toNextPageOnResult(context: Context, clazz: Class<*>,requestCode:Int){
        activity!!.startActivityForResult(Intent(context,clazz),requestCode)
    }

    fun toNextPageArgumentOnResult(context: Context,clazz: Class<*>,bundle: Bundle?,requestCode:Int){
        val intent = Intent(context,clazz)
        bundle?.let { intent.putExtras(bundle) }
        activity!!.startActivityForResult(intent,requestCode)
    }





    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        /**
         * 实现系统自带的结果回调
         */
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,this)
    }
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String> ) {
        // 成功的回调-系统返回
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String> ) {
        // Builds a newline-separated list, for example [A, B] gives "A\nB\n", then the trailing
        // newline is removed, leaving "A\nB" for the rationale text.
        val buffer = StringBuffer()
        perms.forEach {
            buffer.append(it)
            buffer.append("\n")
        }
        // 去掉末尾多余的换行符
        buffer.replace(buffer.length-1, buffer.length, "")

        /**
         * 实现跳转到设置页面获取授权
         */
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // Shown only when at least one permission is permanently denied; otherwise a denial
            // has no visible effect.
            AppSettingsDialog.Builder(this)
                    .setRationale("此功能需要${buffer}权限，否则无法正常使用，是否打开设置")
                    .setPositiveButton("好") //跳转到设置界面，用于修改授权状态
                    .setNegativeButton("不行")
                    .build()
                    .show()
        }
    }

    /**
     * After onDestroyView resets both flags, the next view creation lets data load again on the
     * next visible hint.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!mHadLoadData&& isVisibleToUser && isNeedLazeLoad() && mViewInflateFinished){//懒加载：首次可见时加载数据
            initData()
            mHadLoadData =true
        }
    }

}
