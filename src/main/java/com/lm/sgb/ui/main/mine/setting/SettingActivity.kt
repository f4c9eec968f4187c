/*
 * Runs the settings screen: each row click either opens another screen, dials support, checks for
 * a new version or opens a confirm dialog for clearing the cache or logging out. The dialogType
 * field is shared state. onClick sets it before initDialog, and ttshDialogListener reads it when
 * confirm is pressed. Logging out runs through confirm, then setJiGuangId's network call, then
 * ClearData, which opens the login screen. A version check runs through getVersionNum, then
 * QUtils.compareVersionToUpdate, which calls back onBackResult with this activity as the
 * VersionBack.
 */
package com.lm.sgb.ui.main.mine.setting

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View

import com.framework.http.NetPublicTool
import com.framework.http.StringObserver
import com.framework.utils.CommonTool
import com.framework.utils.DialogHelper
import com.framework.utils.GsonTool
import com.lm.sgb.R
import com.lm.sgb.entity.AppUpgradeEntity
import com.lm.sgb.im.LoginBusiness
import com.lm.sgb.tim.utils.FileUtil
import com.lm.sgb.ui.activity.login.LoginActivity
import com.lm.sgb.ui.activity.mine.AboutUsActivity
import com.lm.sgb.ui.activity.mine.FeedbackActivity
import com.lm.sgb.ui.activity.mine.PlatformIntroductionActivity
import com.lm.sgb.widget.dialog.TTSHDialog
import com.qz.qzutils.QUtils
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.activity_setting_new.*

import java.io.File

import sgb.lm.com.commonlib.base.activity.BaseMVVMActivity
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.DataCleanManager
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool
import sgb.lm.com.commonlib.tools.eventbus.EventMessage

class SettingActivity : BaseMVVMActivity(), View.OnClickListener, QUtils.VersionBack,IUIKitCallBack {
    /**
     * QUtils calls this after comparing versions. msg.obj must be an AppUpgradeEntity or the cast
     * throws ClassCastException, and msg.what is passed on unchanged to VersionDialog.
     */
    override fun onBackResult(msg: Message) {
        val rootFile = Environment.getExternalStorageDirectory().path
        CommonTool.VersionDialog(this, msg.obj as AppUpgradeEntity, msg.what, false)
    }

    /**
     * onSuccess and onError only log the sign-out outcome and change no screen state.
     */
    override fun onSuccess(data: Any?) {
        KLog.e("---登出成功")
    }

    override fun onError(module: String?, errCode: Int, errMsg: String?) {
        KLog.e("---登出失败")
    }

    /**
     * Assigned only in initDialog, so it is set before the dialog can deliver any click to
     * ttshDialogListener.
     */
    private lateinit var ttshDialog: TTSHDialog

    /**
     * 弹出dialog类型，1是清除缓存弹窗，2是退出登录弹窗
     */
    private var dialogType = 1

    /**
     * dialog点击事件监听
     */
    private val ttshDialogListener = View.OnClickListener { v ->
        when (v?.id) {
            R.id.btn_dialog_cancel ->  //如果是点击取消就隐藏dialog
                ttshDialog.dismiss()
            // Confirm acts on whatever dialogType held when the dialog was opened: 1 clears the
            // cache, and any other value logs out.
            R.id.btn_dialog_confirm -> {
                if (dialogType == 1) {
                    DataCleanManager.clearAllCache(this@SettingActivity)
                    ttshDialog.dismiss()
                    // The cache size label is re-read 1000 ms after clearing rather than at once.
                    // The Handler is created on the UI thread, so the update runs there.
                    Handler().postDelayed({ tv_cache_size.text = DataCleanManager.getTotalCacheSize(this@SettingActivity) }, 1 * 1000)
                } else {
                    // The loading dialog stays up until ClearData or setJiGuangId's onFail stops
                    // it.
                    DialogHelper.startLoadingDialog()
                    MobclickAgent.onProfileSignOff()
                    ttshDialog.dismiss()
                    setJiGuangId()
                }
            }
        }
    }

    override fun initJetView() {
        setStatusBarColor(tool_bar, true)
        // When CommonTool.isLogin() returns true the quit button is hidden.
        if (CommonTool.isLogin()) {
            btn_quit.visibility = View.GONE
        }
    }

    override fun setTitleData() {
        base_title.text = getString(R.string.page_setting)
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_setting_new
    }

    override fun initJetData() {
        tv_cache_size.text = DataCleanManager.getTotalCacheSize(this)
        tv_current_version.text = CommonTool.getVersionName(this)
        // The label "未登录" (not logged in) is compared in onClick to route the quit button to the
        // login page instead of the logout dialog.
        if (CommonTool.isLogin()) {
            btn_quit.text = "未登录"
        }
    }

    override fun initJetListener() {
        rl_user_help.setOnClickListener(this)
        rl_service_center.setOnClickListener(this)
        rl_about_us.setOnClickListener(this)
        rl_feedback.setOnClickListener(this)
        rl_current_version.setOnClickListener(this)
        rl_clear_cache.setOnClickListener(this)
        rl_link_service.setOnClickListener(this)
        btn_quit.setOnClickListener(this)
        switching_nterface.setOnClickListener(this)
        ll_back.setOnClickListener(this)

    }

    /**
     * Each call builds a new dialog and replaces the previous ttshDialog reference.
     */
    private fun initDialog(type: Int) {
        //如果类型是1就提示清除缓存，否则提示退出登录
        var dialogText = if (type == 1) {
            "您确定要清理天天生活的缓存吗？该操作不可撤回！"
        } else {
            "您确定要退出登录吗？"
        }
        //自定义dialog，相关设置
        ttshDialog = CommonTool.getNormalDialog(this, dialogText, ttshDialogListener)
        ttshDialog.show()
    }

    /**
     * Clears stored data and deletes the cached "fenxiang.png" file if present. It then posts
     * EVENT_UPDATE_INFO with false and logs out. The loading dialog is stopped before
     * LoginActivity opens and this screen finishes.
     */
    private fun ClearData() {
        CommonTool.ClearData()
        val tempFile = FileUtil.getCacheFilePath("fenxiang.png")
        if (FileUtil.isCacheFileExist(tempFile)) {
            val file = File(tempFile)
            file.delete()
        }
        EventBusTool.post(EventMessage(EventCode.EVENT_UPDATE_INFO, false))
        LoginBusiness.logout(this)
        DialogHelper.stopLoadingDialog()
        toNextPage(this, LoginActivity::class.java)
        finish()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_back -> finish()
            //退出
            R.id.btn_quit -> {
                //退出
                if (btn_quit.text=="未登录"){
                    // Taken only when the label was set to "未登录" in initJetData.
                    CommonTool.toLoginPage(this)
                }else{
                    // dialogType must be set before initDialog, because the listener reads it only
                    // at click time.
                    dialogType = 2
                    initDialog(dialogType)
                }
            }

            R.id.rl_user_help ->
                //用户协议和使用帮助
                run {
                    val bundle = Bundle()
                    // Passes the value 2 under the key "type" to PlatformIntroductionActivity.
                    bundle.putInt("type", 2)
                    toNextPageArgument(this, PlatformIntroductionActivity::class.java, bundle)
                }
            R.id.rl_service_center -> {
                //服务中心
            }
            R.id.rl_about_us -> {  //关于我们
                // When isLogin() returns true the login page opens instead of About Us.
                if (CommonTool.isLogin()) {
                    CommonTool.toLoginPage(this)
                }else{
                    toNextPage(this, AboutUsActivity::class.java)
                }
            }
            R.id.rl_feedback -> {  //意见反馈
                val intent = Intent(this, FeedbackActivity::class.java)
                // The extra "from" carries the value "seeting" spelled exactly as written.
                intent.putExtra("from","seeting")
                startActivity(intent)
            }
            R.id.rl_current_version -> //版本更新
                getVersionNum()
            R.id.rl_clear_cache -> {  //清理缓存
                dialogType = 1
                initDialog(dialogType)
            }
            R.id.rl_link_service -> {  //天天生活客服
                CommonTool.callPhone(this, "0755-00000000")
            }
           R.id.switching_nterface->{
            }
        }
    }

    /**
     * 获取版本号并检查更新
     */
    private fun getVersionNum() {
        // Only resultCode 1 continues to the version comparison, and other codes and failures are
        // only logged.
        NetPublicTool.getVersion("1", object : StringObserver() {
            override fun onSuccess(resultJson: String) {
                KLog.e("--成功resultJson=$resultJson")
                val entity = GsonTool.getResult(resultJson)
                if (entity.resultCode == 1) {
                    // The cast throws if data is not a String.
                    val data: String = entity.data as String
                    // The activity is passed both as context and as the VersionBack that receives
                    // onBackResult.
                    QUtils.compareVersionToUpdate(
                        data,
                        this@SettingActivity,
                        this@SettingActivity,
                        true
                    )
                }
            }

            override fun onFail(e: Throwable?) {
                KLog.e("--失败")
            }
        })
    }
     /**
      * Only a non-empty success body continues to ClearData and finishes the logout.
      */
     fun setJiGuangId(){
        NetPublicTool.setJiGuangId("1",object : StringObserver(){
            override fun onSuccess(resultJson: String?) {
                if (!TextUtils.isEmpty(resultJson)){
                    KLog.e("--设置极光id成功",resultJson!!)
                    ClearData()
                }
            }

            override fun onFail(e: Throwable?) {
                KLog.e("----设置极光id异常")
                // On failure only the loading dialog is closed, and the confirm dialog was already
                // dismissed.
                DialogHelper.stopLoadingDialog()
            }
        })
    }

    /**
     * Adds nothing beyond the base class teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
