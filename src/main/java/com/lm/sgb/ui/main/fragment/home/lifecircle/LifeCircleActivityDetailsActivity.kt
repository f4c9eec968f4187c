/*
 * Shows one activity loaded by id and lets the viewer favourite it, sign up for it, or open its
 * registration list. initView reads the id and attaches the presenter, and initData asks the
 * presenter for the detail. onSuccess type 11 parses the reply into entity and redraws through
 * setData, while type 15 flips the favourite flag locally. The publisher, sign-up and
 * registration-list taps read entity, so they do nothing until a detail has arrived. A
 * successful-registration event repeats initData.
 */
package com.lm.sgb.ui.main.fragment.home.lifecircle

import android.content.Intent
import android.text.TextUtils
import android.view.View

import com.framework.base.BaseKTApplication
import com.framework.utils.CommonTool
import com.framework.utils.GsonTool
import com.lm.sgb.R
import com.lm.sgb.app.MyApplication
import com.lm.sgb.entity.HottestActivityEntity
import com.lm.sgb.luckpan.utils.GlideUtil
import com.lm.sgb.mvp.contract.LifeCircleContract
import com.lm.sgb.mvp.presenter.LifeCirclePresenter
import com.lm.sgb.ui.toast.ToastBlack

import kotlinx.android.synthetic.main.activity_lifecircle_activity_details.*

import sgb.lm.com.commonlib.base.BaseMvpActivity
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.eventbus.EventMessage

/**
 * 活动详情：发布人、时间地点、人数、费用、描述、图片和退款规则；收藏；报名（他人的报名中活动）或查看报名名单（自己的活动）。
 * 需要 "activityid"。
 */
class LifeCircleActivityDetailsActivity : BaseMvpActivity<LifeCirclePresenter>(), LifeCircleContract.View {
    /**
     * Taken from the "activityid" extra in initView and sent unchanged with both the detail and
     * the favourite requests.
     */
    private var activityId = ""
    /**
     * The last parsed detail; it stays null until a type 11 reply parses, and every view method
     * reads it.
     */
    private var entity: HottestActivityEntity? = null

    override fun layout(): Int = R.layout.activity_lifecircle_activity_details

    override fun setTitle(): String = "活动详情"

    override fun showLoading() {}
    override fun hideLoading() {}

    /** 报名成功（13122）后重新加载，显示新的报名人数 */
    override fun isRegisterEventBus(): Boolean = true

    override fun receiveEvent(event: EventMessage<*>) {
        if (event.code == EventCode.SUCCESSFUL_REGISTRATION) initData()
    }

    override fun initView() {
        // The presenter is created here, and later calls reach it through `?.`, so they do nothing
        // while it is null.
        mPresenter = LifeCirclePresenter()
        mPresenter?.attachView(this)
        activityId = CommonTool.stringEmpty(intent.getStringExtra("activityid"))
    }

    override fun initData() {
        super.initData()
        // Runs again on each registration-success event, so the counts and button text are redrawn
        // from a fresh reply.
        mPresenter?.getReleaseDetail(activityId)
    }

    override fun initListener() {
        super.initListener()
        // Uses activityId rather than entity, so this tap can send a request before the detail has
        // loaded.
        activity_collect.setOnClickListener {
            if (CommonTool.isLogin()) {
                CommonTool.toLoginPage(this)
            } else {
                mPresenter?.activityCollect(activityId)
            }
        }
        // Opens the publisher's dynamic list with the id, name, avatar and phone from the loaded
        // detail.
        activity_publisher_ll.setOnClickListener {
            entity?.let {
                val intent = Intent(this, PersonalDynamicListAvitvity::class.java)
                intent.putExtra("userId", it.appuserId)
                intent.putExtra("name", it.nickname)
                intent.putExtra("logoImg", it.appuserHeadimg)
                intent.putExtra("phone", it.phone)
                startActivity(intent)
            }
        }
        activity_registered_ll.setOnClickListener { toRegisteredList() }
        activity_sign_up.setOnClickListener {
            // Leaves without action until a detail has been loaded.
            val it = entity ?: return@setOnClickListener
            if (CommonTool.isLogin()) {
                CommonTool.toLoginPage(this)
                return@setOnClickListener
            }
            // The owner is sent to the registration list instead of the sign-up page.
            if (isMine()) {
                toRegisteredList()
                return@setOnClickListener
            }
            // The toast repeats the button's current text, so a closed activity reports, for
            // example, "已截止报名".
            if (listStatus() != 1) {
                ToastBlack.showText(BaseKTApplication.sApplication, activity_sign_up.text.toString(), false)
                return@setOnClickListener
            }
            // costType 1 免费，2 付订金，3 付全款
            val money = when (it.costType) {
                2 -> it.deposit
                3 -> it.allExpenses
                else -> "0"
            }
            // The target is named as a class-name string rather than a class reference.
            val intent = Intent().setClassName(this, "com.lm.sgb.ui.main.fragment.home.lifecircle.RegistrationActivity")
            intent.putExtra("activityId", it.activityId)
            intent.putExtra("costType", it.costType.toString())
            intent.putExtra("money", CommonTool.stringEmpty(money))
            // The refund rules travel as a JSON string, and the "list" extra is left out when
            // there are none.
            if (it.refundRuleStrList != null && it.refundRuleStrList.isNotEmpty()) {
                intent.putExtra("list", GsonTool.toJsonStr(it.refundRuleStrList))
            }
            startActivity(intent)
        }
    }

    /**
     * Compares the publisher's user id with the id stored in the app preferences.
     */
    private fun isMine(): Boolean = entity?.appuserId == MyApplication.getPrefsHelper().appUserId

    /** 与活动列表一致：1 报名中，2 已截止报名，3 活动结束 */
    private fun listStatus(): Int {
        // With no detail loaded, the activity is treated as ended.
        val it = entity ?: return 3
        // Example: endStatus 1 gives 3 whatever status is, and status 3 or 4 also gives 3.
        if (it.endStatus == 1 || it.status == 3 || it.status == 4) return 3
        // Example: cutOffStatus 0 with status 1 gives 1, while cutOffStatus 1 with status 1, or
        // status 2, gives 2.
        return if (it.cutOffStatus == 0 && it.status == 1) 1 else 2
    }

    private fun toRegisteredList() {
        entity?.let {
            val intent = Intent(this, RegisteredListActivity::class.java)
            // The list page receives ownership and the state computed by listStatus, not the raw
            // status field.
            intent.putExtra("isMe", isMine())
            intent.putExtra("activityId", it.activityId)
            intent.putExtra("status", listStatus())
            startActivity(intent)
        }
    }

    /** 11 活动详情，15 收藏或取消收藏 */
    override fun onSuccess(type: Int?, bean: String?) {
        when (type) {
            11 -> {
                // A null parse result reaches setData's early return, and entity stays null.
                entity = GsonTool.getObjectByJson(bean, HottestActivityEntity::class.java)
                setData()
            }
            15 -> {
                entity?.let {
                    // Flips locally instead of reloading: 1 becomes 0, and any other value, for
                    // example 0 or 2, becomes 1.
                    it.collectStatus = if (it.collectStatus == 1) 0 else 1
                    setCollect()
                }
            }
        }
    }

    override fun onError(throwable: Throwable?) {
        CheckNetwork(2)
    }

    private fun setCollect() {
        val it = entity ?: return
        // The favourite button is hidden on the viewer's own activity.
        activity_collect.visibility = if (isMine()) View.GONE else View.VISIBLE
        activity_collect.setImageResource(if (it.collectStatus == 1) R.drawable.my_collection_imag else R.drawable.lifecircle_n_collect_imag)
    }

    private fun setData() {
        val it = entity
        // With no detail, setData stops after CheckNetwork(1) and leaves the views as they were.
        if (it == null) {
            CheckNetwork(1)
            return
        }
        CheckNetwork(0)
        GlideUtil.Fillet(R.drawable.ic_account, this, it.appuserHeadimg, activity_avatar)
        activity_nickname.text = it.nickname
        activity_release_time.text = it.releaseTime
        activity_title.text = it.title
        activity_status.text = when (it.status) {
            1 -> "报名中"
            2 -> "已截止报名"
            3 -> "活动结束"
            4 -> "活动解散"
            else -> ""
        }
        activity_holding_time.text = "活动时间：" + CommonTool.stringEmpty(it.holdingTime)
        activity_assemble_time.text = "集合时间：" + CommonTool.stringEmpty(it.assembleTime)
        activity_departure_place.text = "集合地：" + CommonTool.stringEmpty(it.departurePlace)
        activity_destination.text = "目的地：" + CommonTool.stringEmpty(it.destination)
        activity_person_number.text = "活动人数：" + CommonTool.stringEmpty(it.personNumber)
        // registerPersonNumber is concatenated as it is, with no empty-value substitute.
        activity_registered_te.text = "已报名" + it.registerPersonNumber + "人"
        activity_cost.text = when (it.costType) {
            1 -> "免费报名"
            2 -> "订金：¥" + CommonTool.stringEmpty(it.deposit)
            3 -> "费用：¥" + CommonTool.stringEmpty(it.allExpenses)
            else -> ""
        }
        activity_description.text = it.description
        // The photo grid is shown only when photoList is a non-empty string.
        if (!TextUtils.isEmpty(it.photoList)) {
            activity_photo_rv.visibility = View.VISIBLE
            CommonTool.setImageRv(this, activity_photo_rv, it.photoList)
        } else {
            activity_photo_rv.visibility = View.GONE
        }
        val rules = it.refundRuleStrList
        // The refund section is shown only for a non-empty rule list; each rule takes its own
        // line.
        activity_refund_ll.visibility = if (rules != null && rules.isNotEmpty()) View.VISIBLE else View.GONE
        activity_refund_rules.text = rules?.joinToString("\n") ?: ""
        setCollect()
        // For the owner the button always reads "查看报名"; otherwise it follows listStatus.
        activity_sign_up.text = if (isMine()) "查看报名" else when (listStatus()) {
            1 -> "立即报名"
            2 -> "已截止报名"
            else -> "活动已结束"
        }
    }
}
