/*
 * Splash screen that starts several jobs on creation. It locks portrait mode, shows the splash
 * image, registers on the event bus, hands push tokens to the IM layer, starts the IM login with
 * stored credentials and requests location and storage permissions. The permission result is
 * handled the same whether it is granted or denied. If IsWelcome is false it opens
 * AuthorityDialingActivity; otherwise it starts the 500 ms splash, and when that ends HomeActivity
 * opens and this screen finishes. The activity is also the IM login callback, and it closes itself
 * when GuideActivity posts PRIVACY_AGREEMENT_NO_USE.
 */
package com.lm.sgb.ui.activity.login

import android.content.Intent
import android.content.pm.ActivityInfo
import com.framework.utils.CommonTool
import com.huawei.android.hms.agent.HMSAgent
import com.huawei.android.hms.agent.common.handler.ConnectHandler
import com.huawei.android.hms.agent.push.handler.GetTokenHandler
import com.lm.sgb.R
import com.lm.sgb.app.MyApplication
import com.lm.sgb.im.LoginBusiness
import com.lm.sgb.thirdpush.ThirdPushTokenMgr
import com.lm.sgb.ui.main.HomeActivity
import com.tencent.imsdk.utils.IMFunc
import com.tencent.qcloud.tim.demo.login.UserInfo
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.vivo.push.IPushActionListener
import com.vivo.push.PushClient
import com.xuexiang.xui.widget.activity.BaseSplashActivity
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool
import sgb.lm.com.commonlib.tools.eventbus.EventMessage

/**
 * @description 启动闪屏界面
 */
class MainSplashActivity : BaseSplashActivity(), IUIKitCallBack {

    /**
     * Registration comes first, so the finish event can be received while the later steps run;
     * onDestroy undoes it.
     */
    override fun onCreateActivity() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        initSplashView(R.drawable.splash)
        EventBusTool.register(this)
        prepareThirdPushToken()
        navToHome()
        checkLocalPermission()
    }

    /**
     * 检查权限
     */
    private fun checkLocalPermission() {
        // Both callbacks run the same branch, so only IsWelcome decides the route and a denied
        // permission does not block the app.
        AndPermission.with(this)
            .runtime()
            .permission(Permission.Group.LOCATION, Permission.Group.STORAGE)
            .onGranted {
                if (!MyApplication.prefsHelper.IsWelcome) {
                    startActivity(Intent(this@MainSplashActivity, AuthorityDialingActivity::class.java))
                } else {
                    startSplash(true)
                }
            }
            .onDenied {
                if (!MyApplication.prefsHelper.IsWelcome) {
                    startActivity(Intent(this@MainSplashActivity, AuthorityDialingActivity::class.java))
                } else {
                    startSplash(true)
                }
            }
            .start()

    }

    /**
     * Delivered on the main thread, so finish() is called from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusCome(event: EventMessage<*>) {
        if (event.code == EventCode.PRIVACY_AGREEMENT_NO_USE) {
            finish()
        }
    }


    /**
     * 准备三方推送Token
     */
    private fun prepareThirdPushToken() {
        // Any token already held is pushed to the IM layer at once. On vivo devices it is pushed
        // again after a fresh regId arrives.
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM()
        if (IMFunc.isBrandHuawei()) {
            HMSAgent.connect(this, object : ConnectHandler {
                override fun onConnect(rst: Int) {
                    KLog.i("huawei push HMS connect end:$rst")
                }
            })
            getHuaWeiPushToken()
        }
        if (IMFunc.isBrandVivo()) {
            PushClient.getInstance(applicationContext).turnOnPush(object : IPushActionListener {
                override fun onStateChanged(i: Int) {
                    // State 0 is treated as success and the new regId is stored. Any other state
                    // is only logged.
                    if (i == 0) {
                        val clientId = PushClient.getInstance(applicationContext).regId
                        KLog.i("vivopush open vivo push success regId = $clientId")
                        ThirdPushTokenMgr.getInstance().setThirdPushToken(clientId)
                        ThirdPushTokenMgr.getInstance().setPushTokenToTIM()
                    } else {
                        KLog.i("vivopush open vivo push fail state = $i")
                    }
                }
            })
        }
    }

    /**
     * Only the result code is logged here; no token is stored by this callback.
     */
    private fun getHuaWeiPushToken() {
        HMSAgent.Push.getToken(object : GetTokenHandler {
            override fun onResult(rtnCode: Int) {
                KLog.i("huawei push get token result code: $rtnCode")
            }
        })
    }

    /**
     * Starts the IM login only. The login result arrives in onSuccess or onError, and the move to
     * HomeActivity happens in onSplashFinished.
     */
    fun navToHome(){
        LoginBusiness.loginIm(MyApplication.prefsHelper.chatPhone,
            MyApplication.prefsHelper.usersig,
            this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusTool.unregister(this)
    }

    /**
     * Duration handed to the base splash before onSplashFinished runs.
     */
    override fun getSplashDurationMillis(): Long {
        return 500
    }

    override fun onSuccess(data: Any?) {
        KLog.e("---登录成功")
        // autoLogin is set only after a successful IM login.
        UserInfo.getInstance().autoLogin = true
    }

    /**
     * Failures are only logged, so the splash and navigation go on unchanged.
     */
    override fun onError(module: String?, errCode: Int, errMsg: String?) {
        KLog.e("---登录失败=errCode=$errCode---module=$module---errMsg=$errMsg")
    }

    override fun onSplashFinished() {
        CommonTool.toNextPage(this, HomeActivity::class.java)
        finish()
    }
}
