/*
 * Base screen that locks portrait orientation, sets the layout from setLayoutId unless drawAnko
 * returns true, then runs the initView, initData and initListener hooks in that order. A network
 * broadcast receiver is registered at the end of onCreate and unregistered in onDestroy, and it
 * reports connectivity changes to subclasses through isNetwork. Permission results are forwarded
 * to EasyPermissions, which calls back onPermissionsGranted or onPermissionsDenied. onResume and
 * onPause report the screen to MobclickAgent analytics.
 */
package sgb.lm.com.commonlib.base.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.ViewConfiguration

import androidx.appcompat.app.AppCompatActivity

import com.umeng.analytics.MobclickAgent

import pub.devrel.easypermissions.EasyPermissions

import sgb.lm.com.commonlib.tools.KLog

abstract class BaseActivity : AppCompatActivity() ,EasyPermissions.PermissionCallbacks{


    /**
     * 获取布局id
     */
    abstract fun setLayoutId(): Int

    /**
     *初始化view
     */
    open fun initView() {

    }

    /**
     *初始化数据
     */
    open fun initData() {

    }

    /**
     * 初始化事件
     */
    open fun initListener() {

    }

    /**
     * Set only in onCreate; onDestroy unregisters it if it is not null.
     */
    private var receiver: NetBroadCastReciver? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        //竖屏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)
        // When drawAnko returns true, the subclass builds its own views and setLayoutId is never
        // used.
        if (drawAnko() == false)
            setContentView(setLayoutId())
        initView()
        initData()
        initListener()
        // Registered after the init hooks, so isNetwork is never called before they have run.
        setBreoadcast()
    }


    open fun drawAnko(): Boolean {
        return false
    }

    private fun setBreoadcast() {
        receiver = NetBroadCastReciver()
        val mFilter = IntentFilter()
        // The Wi-Fi actions are delivered, but onReceive only acts on CONNECTIVITY_ACTION.
        mFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED")
        mFilter.addAction("android.net.wifi.STATE_CHANGE")
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(receiver, mFilter)
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // EasyPermissions sorts the results and calls this activity's granted or denied callback.
        EasyPermissions.onRequestPermissionsResult(requestCode,permissions,grantResults,this)


    }

    /**
     * An inner class so it can call the enclosing activity's isNetwork.
     */
    inner class NetBroadCastReciver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            if (ConnectivityManager.CONNECTIVITY_ACTION == intent?.action) {
                val networkInfo = intent?.getParcelableExtra<NetworkInfo>(ConnectivityManager.EXTRA_NETWORK_INFO)
                // Only CONNECTED reports true; any other state, such as connecting or
                // disconnected, reports false.
                if (NetworkInfo.State.CONNECTED == networkInfo!!.state) {
                    isNetwork(true)
                } else {
                    isNetwork(false)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        //取消广播监听
        if (receiver != null) {
            unregisterReceiver(receiver)
        }
    }

    /**
     * 返回当前网络状态
     */
    open fun isNetwork(status: Boolean) {

    }

	/**
     * 请求权限成功
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        KLog.e("获取权限成功$perms")
    }

    /**
     * 请求权限失败
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        val sb = StringBuffer()
        // Collects the denied permission names, each followed by a newline.
        for (str in perms) {
            sb.append(str)
            sb.append("\n")
        }
        sb.replace(sb.length - 2, sb.length, "")
    }


    /**
     * 底部虚拟按键高度
     */
    open fun getNavigationBarHeight(context: Context): Int {
        val vc = ViewConfiguration.get(context)
        val hasMenuKey = vc.hasPermanentMenuKey()
        val hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
        if (!hasMenuKey && !hasBackKey) {
            //获取底部虚拟导航栏高度
            val resources = context.resources
            val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            return resources.getDimensionPixelSize(resourceId)
        }
        return 0
    }

    /**
     * The analytics onResume and onPause calls are paired across the lifecycle.
     */
    override fun onResume() {
        super.onResume()
        //友盟统计
        MobclickAgent.onResume(this)
    }
    override fun onPause() {
        super.onPause()
        //友盟统计
        MobclickAgent.onPause(this)
    }
}
