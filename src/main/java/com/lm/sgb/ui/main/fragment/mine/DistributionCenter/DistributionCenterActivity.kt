/*
 * Shows the distribution center screen: the referral code and name come from the launching intent,
 * and the commission statistics are loaded through the view model. The screen is filled from those
 * statistics, and other pages are opened from it. Statistics are requested at start-up, after a
 * successful display-type switch and on a withdrawable-balance event. Each of those requests ends
 * in the statistics observer, which parses the JSON into `data` and redraws every figure through
 * `setViewData`. Binding an invitation code goes through an input dialog whose finished code is
 * held in `content` until the confirm button sends it.
 */
package com.lm.sgb.ui.main.fragment.mine.DistributionCenter

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.Observer

import com.framework.base.BaseKTApplication
import com.framework.utils.CommonTool
import com.framework.utils.DialogHelper
import com.framework.utils.GsonTool
import com.jyn.vcview.VerificationCodeView
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.app.MyApplication
import com.lm.sgb.callback.OnMultiClickListener
import com.lm.sgb.entity.DistributionCen.DistributionCenterEntity
import com.lm.sgb.luckpan.utils.GlideUtil
import com.lm.sgb.ui.activity.mine.InviteFriendsActivity
import com.lm.sgb.ui.activity.mine.PlatformIntroductionActivity
import com.lm.sgb.ui.main.mine.wallet.ReflectActivity
import com.lm.sgb.ui.toast.ToastBlack
import com.lm.sgb.widget.dialog.TTSHDialog

import kotlinx.android.synthetic.main.activity_distributioncenter.*

import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.eventbus.EventMessage

class DistributionCenterActivity  : BaseJavaActivity<DistributionCenterViewModel, DistributionCenterRepository>() {

    /**
     * Latest parsed statistics; it stays null until the first successful statistics result, so the
     * click handlers read it null-safely.
     */
    private var data: DistributionCenterEntity? = null
    private var ttshdialog: TTSHDialog? = null
    /**
     * Starts at "0.0", so a withdraw tap before the statistics arrive shows the minimum-amount
     * toast.
     */
    private var withdrawYuMoney: String? = "0.0"
    /**
     * Last complete code from the dialog's code view; it is only overwritten when a code is
     * finished, not when the dialog is cleared.
     */
    private var content: String? = ""
    /**
     * Display type sent on the last switch tap (1 or 2); the switch observer reads it to choose
     * the new label.
     */
    private var inviteType = 1

    override fun setLayoutId(): Int {
        return R.layout.activity_distributioncenter
    }
    override fun initViewModel(): DistributionCenterViewModel {
        // The repository gets a remote source built on the service manager and a local source
        // built on the preferences helper.
        return DistributionCenterViewModel(DistributionCenterRepository(DistributionCenterRemoteDataSource(serviceManager), DistributionCenterLocalDataSource(prefsHelper)))

    }

    override fun initJetView() {
        setStatusBarColor( findViewById(R.id.tool_bar), true)
        base_title.text = "分销中心"
        refereecode_te.text = intent.extras?.getString("refereeCode", "")
        name_distribution.text = intent.extras?.getString("name", "")
        // Placeholder counts shown until `setViewData` replaces them with the loaded totals.
        item_my_wallet.ShowRemark(true, "0人")
        commission_details.ShowRemark(true, "0笔")
        qr_code.ShowRemark(true, "扫码邀请")

    }

    override fun initJetData() {
        GlideUtil.Fillet(this,MyApplication.getPrefsHelper().getUeseInfo()?.logoImg, avatar_imag)
        // The dialog is built once here and reused for every bind attempt.
        ttshdialog = CommonTool.getInputBoxDialog(this, object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (v != null) {
                    when (v.id) {
                        R.id.btn_dialog_confirm -> {
                            viewModel.BindCode(this@DistributionCenterActivity, content)
                        }
                    }
                }
                // Any click in the dialog, confirm or not, clears the entered code and closes the
                // dialog; only the confirm button sends `content`.
                ttshdialog?.view?.findViewById<VerificationCodeView>(R.id.verification_codeview)?.setEmpty()
                ttshdialog?.dismiss()
            }
        }, object : VerificationCodeView.OnCodeFinishListener {
            override fun onComplete(view: View?, content_: String?) {
                content = content_
            }

            override fun onTextChange(view: View?, content: String?) {

            }
        })
        // First statistics load; the result comes back through `HomeStatisticsResult` in
        // `observableViewModel`.
        viewModel.getSelectStatistics(this)

    }

    /**
     * Copies every shown figure from `data`; money values go through `bigDecimalMoney`, and counts
     * get a unit suffix appended.
     */
    fun setViewData() {
        bind_code_te.text = data?.bindedInvitationCode
        withdrawYuMoney = data?.canWithdrawCommission
        total_commission_te.text = CommonTool.bigDecimalMoney(data?.totalCommission)
        commission_today_te.text = CommonTool.bigDecimalMoney(data?.todayTotalCommission)
        withdrawable_commission_te.text = CommonTool.bigDecimalMoney(data?.canWithdrawCommission)
        item_my_wallet.ShowRemark(true, data?.totalPersonCount.toString() + "人")
        commission_details.ShowRemark(true, data?.commissionCount.toString() + "笔")
        reward_description_price.text = CommonTool.bigDecimalMoney(data?.orderReward)
        // The switch is shown only when the server sets `showToggleButton` to 1.
        CommonTool.setvisibility(switch_teview, data != null && data!!.showToggleButton == 1)
        // The bind button is offered only while no invitation code is bound.
        if (data?.bindedInvitationCode.isNullOrEmpty()) {
            bind_te.visibility = View.VISIBLE
        } else {
            bind_te.visibility = View.GONE
        }
        // Default join-date suffix, kept for userType 3, 4, 5 and any other value; types 0 to 2
        // replace it with the other suffix below.
        var time = data?.addtime.toString() + "加入代理"
        // Label follows the saved type: `lastShowUserType` 1 shows the first label, anything else
        // shows the second, matching the labels the switch observer sets.
        if (data != null && data!!.lastShowUserType == 1) {
            switch_teview.text = "显示地推数据"
        } else {
            switch_teview.text = "显示用户数据"
        }
        when (data?.userType) {
            // Only userType 0 changes the reward description text; the other types only change the
            // logo.
            0 -> {
                time = data?.addtime.toString() + "加入天天生活"
                imag_logo.setImageResource(R.drawable.distribution_push)
                reward_description.text = "邀请商家提成"
            }
            1 -> {
                time = data?.addtime.toString() + "加入天天生活"
                imag_logo.setImageResource(R.drawable.distribution_rank_one)
            }
            2 -> {
                time = data?.addtime.toString() + "加入天天生活"
                imag_logo.setImageResource(R.drawable.distribution_rank_two)
            }
            3 -> {
                imag_logo.setImageResource(R.drawable.distribution_rank_three)
            }
            4 -> {
                imag_logo.setImageResource(R.drawable.distribution_rank_four)
            }
            5 -> {
                imag_logo.setImageResource(R.drawable.distribution_rank_fives)
            }
            else -> {
            }
        }
        total_points.text = time
    }


    override fun initJetListener() {
        switch_teview.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                // This loading dialog is stopped when the save fails, or when the statistics
                // reload that a successful save triggers returns.
                DialogHelper.startLoadingDialog()
                // The current label decides the type to send: the label "显示用户数据" sends 1, any
                // other label sends 2.
                if ("显示用户数据" == switch_teview.text.toString()) {
                    inviteType = 1
                } else {
                    inviteType = 2
                }
                viewModel.saveInviteType(inviteType.toString(), this@DistributionCenterActivity)
            }

        })
        agent_commission_reward.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Only userType 0 opens the push-reward page; for other types, or before data
                // loads, the tap does nothing.
                if (data != null && data?.userType == 0) {
                    toNextPage(this@DistributionCenterActivity, GroundPushRewardActivity::class.java)
                }
            }
        })
        ll_back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

        rule.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var bundle = Bundle()
                bundle.putInt("type", 5)
                toNextPageArgument(this@DistributionCenterActivity, PlatformIntroductionActivity::class.java, bundle)
            }
        })

        bind_te.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Comparing against the label text means the dialog only opens while the button
                // shows its bind text.
                if (bind_te.text.toString() == "去绑定") {
                    showSoftInput()
                    ttshdialog?.show()
                }
            }

        })

        item_my_wallet.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val bundle = Bundle()
                bundle.putString("totalPersonCount",data?.totalPersonCount)
                toNextPageArgument(this@DistributionCenterActivity, InviteFriendsListActivity::class.java, bundle)
            }
        })

        commission_details.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val bundle = Bundle()
                bundle.putString("totalCommission",data?.totalCommission)
                bundle.putString("todayTotalCommission",data?.todayTotalCommission)
                toNextPageArgument(this@DistributionCenterActivity, CommissionDetailsActivity::class.java, bundle)
            }
        })

        qr_code.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val bundle = Bundle()
                bundle.putString("refereeCode",refereecode_te.text.toString())
                toNextPageArgument(this@DistributionCenterActivity, InviteFriendsActivity::class.java,bundle)
            }
        })

        withdraw_te.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The amount must be strictly above 1.00, so "1.00" is refused and "1.01" opens
                // the withdrawal page with page type "2".
                if (!TextUtils.isEmpty(withdrawYuMoney) && withdrawYuMoney!!.toDouble() > 1.00) {
                    val bundle = Bundle()
                    bundle.putString("PageType", "2")
                    bundle.putString("withdrawYuMoney",withdrawYuMoney)
                    toNextPageArgument(this@DistributionCenterActivity, ReflectActivity::class.java, bundle)
                } else {
                    ToastBlack.showText(BaseKTApplication.getSApplication(), "您的可提现金额少于最低提现金额", false)
                }
            }
        })

        copy_te.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Copies only when a referral code was passed in; an empty code does nothing and
                // shows no toast.
                if (refereecode_te.text.toString().length > 0) {
                    val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    cm.text = refereecode_te.text
                    ToastBlack.showText(BaseKTApplication.getSApplication(), "已复制", true)

                }
            }
        })
    }

    override fun observableViewModel() {
        // On success the label is set from the type just sent, e.g. type 1 gives "显示地推数据", the
        // same label `setViewData` shows for `lastShowUserType` 1; the statistics are then
        // reloaded.
        viewModel.SwitchResult.observe(this, Observer {
            if (1 == it.resultCode) {
                switch_teview.text = if (inviteType == 1) "显示地推数据" else "显示用户数据"
                viewModel.getSelectStatistics(this@DistributionCenterActivity)
            }
        })

        viewModel.HomeStatisticsResult.observe(this, Observer {
            if (1 == it.resultCode) {
                // `it.data` is cast to a String holding JSON and parsed into the entity before
                // `setViewData` uses it.
                data = GsonTool.getObjectByJson(it.data as String, DistributionCenterEntity::class.java) as DistributionCenterEntity
                setViewData()
                // Closes the loading dialog started by the switch tap; on the other load paths no
                // dialog was started here.
                DialogHelper.stopLoadingDialog()
            }
        })

        // On success the bound code is written straight from `content` and the bind button hidden,
        // without reloading the statistics.
        viewModel.BindCodeResult.observe(this, Observer {
            if (1 == it.resultCode) {
                val msg = it.message
                ToastBlack.showText(BaseKTApplication.getSApplication(), msg, true)
                bind_code_te.text = content
                bind_te.visibility = View.GONE
            }
        })
    }
    override fun onEventBusCome(event: EventMessage<*>) {
        // Another screen can post this event so that the withdrawable commission is reloaded;
        // `isRegisterEventBus` returning true is what lets these events arrive.
        if (event.code == EventCode.REFRESH_WITHDRAWABLE_BALANCE) {
            viewModel.getSelectStatistics(this@DistributionCenterActivity)
        }
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }
}
