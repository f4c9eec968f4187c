/*
 * Shows a first-run permission notice dialog and, at the same time, fetches the guide-map list and
 * joins its cover image URLs into listUrl. The dialog uses this activity as its click listener.
 * Confirm hands listUrl to GuideActivity and records in preferences that the welcome step is done,
 * and cancel broadcasts a privacy-agreement refusal. Two text links open
 * PlatformIntroductionActivity with different type values, and any dismissal of the dialog
 * finishes the activity.
 */
package com.lm.sgb.ui.activity.login

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.framework.http.NetPublicTool
import com.framework.http.StringObserver
import com.framework.utils.CommonTool
import com.framework.utils.GsonTool
import com.lm.sgb.R
import com.lm.sgb.app.MyApplication
import com.lm.sgb.entity.guidemap.GuideMapEntity
import com.lm.sgb.ui.activity.mine.PlatformIntroductionActivity
import com.lm.sgb.widget.dialog.TTSHDialog
import com.qz.qzutils.QUtils
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool
import sgb.lm.com.commonlib.tools.eventbus.EventMessage

/**
 * @family boundary layer
 * @user app第一次使用时的权限提醒
 * @effect 友情提示用户是否使用当前app的权限
 * */
class AuthorityDialingActivity : Activity(), View.OnClickListener {

    private var dialog: TTSHDialog? = null

    /**
     * Comma-joined cover image URLs. It stays empty until the guide-map request succeeds, and
     * confirm passes on whatever it holds when it is tapped.
     */
    private var listUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(setLayoutId())
        initdata()
        initJetView()
    }

    private fun initdata(){
        val observer = object : StringObserver() {
            override fun onSuccess(resultJson: String?) {
                if (1 == GsonTool.getResult(resultJson).resultCode) {
                    val resultInfo = GsonTool.getResult(resultJson).data as String
                    val map = GsonTool.getListByJson(
                        resultInfo,
                        GuideMapEntity::class.java
                    ) as List<GuideMapEntity> ?
                    map?.let {
                         // Sort 1 assigns the string, 2 appends with a trailing comma and 3
                         // appends without one, and other sort values are skipped. Entries a(1),
                         // b(2), c(3) in that order give "a,b,c", while a sort-1 entry that comes
                         // after the others replaces everything built before it.
                         for(i in 0 until it.size){
                            when(it[i].sort){
                                1 -> listUrl =it[i].coverImg+","
                                2 -> listUrl +=it[i].coverImg+","
                                3 -> listUrl +=it[i].coverImg
                            }
                        }
                    }
                }
            }

            override fun onFail(e: Throwable?) {
                // Only the failure is logged, and listUrl keeps its current value.
                KLog.e("查询APP引导图列表失败" + e!!.message)
            }
        }
        NetPublicTool.getGuideMap(observer)
    }

    fun initJetView() {
        dialog = CommonTool.getNormalDialog(this,this)
        dialog?.let {
            it.show()
        }
        dialog?.let {
            // Any dismissal finishes the activity, including the one the confirm branch triggers.
            it.setOnDismissListener (object :DialogInterface.OnDismissListener{
                override fun onDismiss(di: DialogInterface?) {
                    finish()
                }
            })
        }

    }


    override fun onClick(v: View) {
        // The intent and the outer bundle are built on every click but used only by the two link
        // branches; confirm declares its own bundle.
        val intent = Intent(this, PlatformIntroductionActivity::class.java)
        val bundle = Bundle()
        when (v.id) {
            R.id.btn_dialog_cancel -> {
                finish()
                EventBusTool.post(EventMessage(EventCode.PRIVACY_AGREEMENT_NO_USE))
            }
            R.id.btn_dialog_confirm -> {
                val bundle = Bundle()
                bundle.putString("list",listUrl)
                CommonTool.toNextPageArgument(this, GuideActivity::class.java,bundle)
                // The welcome flag and the current version code are both stored only on confirm,
                // never on cancel.
                MyApplication.getPrefsHelper().IsWelcome = true
                MyApplication.getPrefsHelper().localversionNumber = QUtils.getVersionCode(this)
                dialog?.dismiss()
                finish()
            }
            com.lm.module_login.R.id.te_description -> {
                /**平台简介*/
                bundle.putInt("type", 3)
                intent.putExtras(bundle)
                startActivity(intent)
            }
            R.id.privacy_policy_te -> {
                /**隐私平台条款*/
                bundle.putInt("type", 4)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dialog?.dismiss()
    }

    fun setLayoutId() = R.layout.activity_transparentdialing

}
