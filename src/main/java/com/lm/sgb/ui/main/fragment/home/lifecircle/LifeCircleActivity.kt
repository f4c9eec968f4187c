/*
 * Shows a two-tab life-circle screen with a header holding the user's avatar, nickname and masked
 * phone, or a not-logged-in placeholder when there is no token. initView builds the two
 * LifeCircleFragment pages, binds the tab indicator to the ViewPager and adds a toolbar action
 * that opens a popup routed through onmulticlicklistener. initData fills the header and may ask
 * the presenter for a related-news count. onSuccess type 23 then shows a banner and posts
 * INCREASE_SPACING to the lists. EventBus messages rerun initData, refetch the count or switch
 * tabs.
 */
package com.lm.sgb.ui.main.fragment.home.lifecircle

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.Fragment

import com.framework.utils.CommonTool
import com.lm.sgb.R
import com.lm.sgb.app.MyApplication
import com.lm.sgb.callback.OnMultiClickListener
import com.lm.sgb.luckpan.utils.GlideUtil
import com.lm.sgb.mvp.contract.LifeCircleContract
import com.lm.sgb.mvp.presenter.LifeCirclePresenter
import com.lm.sgb.ui.order.pay.PayResultActivity
import com.lm.sgb.ui.order.provide.FmPagerAdapter
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.popupwindow.easypopup.EasyPopup

import kotlinx.android.synthetic.main.activity_lifecircle.*

import net.lucode.hackware.magicindicator.ViewPagerHelper

import org.json.JSONObject

import sgb.lm.com.commonlib.base.BaseMvpActivity
import sgb.lm.com.commonlib.base.app.BaseApp
import sgb.lm.com.commonlib.entity.UserEntity
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool
import sgb.lm.com.commonlib.tools.eventbus.EventMessage
import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils

class LifeCircleActivity : BaseMvpActivity<LifeCirclePresenter>(), LifeCircleContract.View {
    private var mIndex: Int = 0
    private var pagerAdapter: FmPagerAdapter? = null
    /**
     * Lets the listener objects reach the activity; it is set in initView, so onmulticlicklistener
     * must not run before initView or the lateinit access throws.
     */
    private lateinit var activity: LifeCircleActivity
    private var simplePopup: EasyPopup? = null
    private val CHANNELS = arrayOf("最新动态", "热门活动")
    /**
     * Tab titles follow this array's order, and fragmentList is filled in the same order, so the
     * first title labels LifeCircleFragment(1, "").
     */
    private val mDataList = CHANNELS.toList()
    private var fragmentList: ArrayList<Fragment> = ArrayList()
    override fun layout(): Int {
        return R.layout.activity_lifecircle
    }

    override fun initView() {
        mPresenter = LifeCirclePresenter()
        mPresenter?.attachView(this)
        // The fragments must be in the list before FmPagerAdapter is built below, because the
        // adapter is given this list.
        fragmentList.add(LifeCircleFragment(1, ""))
        fragmentList.add(LifeCircleFragment(2, ""))
        activity = this
        CommonTool.tintDrawable(
            right_imag_3.getDrawable(),
            resources.getColor(R.color.qzA0)
        )
        pagerAdapter =
            FmPagerAdapter(fragmentList, this.supportFragmentManager)
        viewPager.setAdapter(pagerAdapter)
        viewPager.setNoScroll(false)
        // Builds the tab navigator from mDataList and ties tab clicks to viewPager; the numeric
        // arguments are passed to CommonTool.setTabConfig as they stand.
        var navigator = CommonTool.setTabConfig(
            this,
            mDataList,
            32,
            R.color.qz78,
            R.color.qzF60,
            6,
            100,
            2,
            R.color.qzF60,
            true,
            viewPager
        )
        navigator.setAdjustMode(true)
        navigator.isFollowTouch = true
        navigator.setWillNotCacheDrawing(true)
        magicTab.navigator = navigator
        // Keeps the indicator in step with page scrolling and selection.
        ViewPagerHelper.bind(magicTab, viewPager)
        viewPager.setCurrentItem(mIndex, false)
        toolBar?.apply {
            addAction(object : TitleBar.ImageAction(R.drawable.lifecircle_release_imag) {
                override fun performAction(view: View) {
                    // The popup is kept in simplePopup so onmulticlicklistener can dismiss it
                    // after a choice.
                    simplePopup = CommonTool.setSimplePopup(activity, view, onmulticlicklistener)

                }
            })
        }

    }

    override fun initData() {
        CheckNetwork(0)
        super.initData()
        // The count is fetched only while the notice preference is on and a token exists;
        // onSuccess and the banner click turn that preference off, which stops later fetches.
        if (MyApplication.getPrefsHelper().isNotice && !TextUtils.isEmpty(BaseApp.token)) {
            mPresenter?.getQuantity()
        }
        // With an empty token the header shows the placeholder avatar and the not-logged-in text,
        // and the ID row is hidden.
        if (TextUtils.isEmpty(BaseApp.token)) {
            GlideUtil.normal(this, R.drawable.null_avatar_imag, iv_avatar)
            lifecircle_name.setText("未登录")
            lifecircle_id.setText("未登录")
            lifecircle_id.visibility = View.GONE
        } else {
            GlideUtil.normal(
                R.drawable.null_avatar_imag,
                this,
                MyApplication.getPrefsHelper().getUeseInfo()?.logoImg,
                iv_avatar
            )
            var userEntity = MyApplication.getPrefsHelper().getUeseInfo()
            lifecircle_name.setText(userEntity?.nickname)
            // The phone is masked by CommonTool.changeTextToStar before it is shown after the
            // "ID：" prefix.
            lifecircle_id.setText("ID：" + CommonTool.changeTextToStar(userEntity?.phone, 3, 4))
            lifecircle_id.visibility = View.VISIBLE
        }

    }

    override fun setTitle(): String {
        return "生活圈"
    }

    override fun receiveEvent(event: EventMessage<*>) {
        when (event.code) {
            // Login and sign-out both rerun initData, so the header and the count request follow
            // the new token state.
            EventCode.LOGIN_SUCCESSFUL, EventCode.SIGN_OUT -> {
                initData()
            }
        }
    }

    /**
     * 接收Sticky事件
     */
    override fun receiveStickyEvent(event: EventMessage<*>?) {
        // Sticky events can arrive for posts made while this screen was not in front;
        // UPDATE_RELATED_NEWS refetches the count.
        if (event?.code == EventCode.UPDATE_RELATED_NEWS) {
            mPresenter?.getQuantity()
        }
        if (event?.code == EventCode.SUCCESSFULLY_POSTED) {
            // The event data is read as a tab index, for example 1 selects the second tab.
            var Position: Int = event?.data as Int
            viewPager.setCurrentItem(Position)
        }
    }

    override fun onError(throwable: Throwable?) {
        CheckNetwork(2)
    }

    override fun onSuccess(type: Int?, bean: String?) {
        KLog.e("---bean" + bean)
        // Only response type 23 is handled; other types are only logged.
        when (type) {
            23 -> {
                bean?.let {
                    // Reads logoImg and count, for example {"count":3,"logoImg":"…"} shows the
                    // banner with "有3条相关消息" and that avatar; a missing key makes getString or
                    // getInt throw JSONException.
                    var jsonObject = JSONObject(it)
                    var logoImg = jsonObject.getString("logoImg")
                    var info = jsonObject.getInt("count")
                    if (info > 0) {
                        //发送消息，通知生活圈列表显示留白
                        EventBusTool.post(
                            EventMessage(
                                EventCode.INCREASE_SPACING,
                                0
                            )
                        )
                        // The banner appears only when count is above zero; zero or less clears
                        // the notice flag instead.
                        lifecirele_new_info.visibility = View.VISIBLE
                        Related_news.text = "有${info}条相关消息"
                        GlideUtil.normal(
                            R.drawable.null_avatar_imag,
                            this@LifeCircleActivity,
                            logoImg,
                            Img_view
                        )
                    } else {
                        MyApplication.getPrefsHelper().isNotice = false
                    }
                }

            }
        }
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun initListener() {
        lifecirele_new_info.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Hiding the banner posts INCREASE_SPACING with 20pt converted to pixels. This
                // differs from the 0 posted when the banner appears in onSuccess.
                EventBusTool.post(
                    EventMessage(
                        EventCode.INCREASE_SPACING,
                        DensityUtils.pt2px(
                            activity,
                            20f
                        )
                    )
                )
                view.visibility = View.GONE
                // Clearing the flag stops initData from requesting the count again.
                MyApplication.getPrefsHelper().isNotice = false
                var intent = Intent(this@LifeCircleActivity, LifeCircleRelatedNewsActivity::class.java)
                startActivity(intent)
            }

        })
        View_personal_updates.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // A logged-in user opens their own dynamic list, keyed by the stored userId;
                // otherwise the login page opens.
                if (!TextUtils.isEmpty(BaseApp.token)) {
                    var intent = Intent(this@LifeCircleActivity, PersonalDynamicListAvitvity::class.java)
                    intent.putExtra("userId", MyApplication.getPrefsHelper().userId)
                    startActivity(intent)
                } else {
                    CommonTool.toLoginPage(this@LifeCircleActivity)
                }
            }
        })
    }

    /**
     * Returning true lets the base class register this screen on EventBus, which is what makes
     * receiveEvent and receiveStickyEvent run.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    /**
     * 发动态或发活动的点击事件，未登录时跳转登录页
     */
    var onmulticlicklistener = object : OnMultiClickListener() {
        override fun onMultiClick(v: View) {
            // Without a token the user goes to login, and the early return leaves the popup open.
            if (TextUtils.isEmpty(BaseApp.token)) {
                CommonTool.toLoginPage(activity)
                return
            } else {
                when (v.getId()) {
                    // Post_News_te opens the post editor; any other view id in the popup takes the
                    // event-posting path.
                    R.id.Post_News_te -> {

                        intent = Intent(activity, ReleaseLifeCircleActivity::class.java)
                        activity.startActivity(intent)
                    }
                    else -> {
                        var userEntity: UserEntity? = MyApplication.getPrefsHelper().getUeseInfo()
                        // Posting an event needs a user whose realnameAuthenStatus is 1; a null
                        // user or any other status opens PayResultActivity with type 15.
                        if (userEntity != null && userEntity.realnameAuthenStatus == 1) {
                            //发布
                            CommonTool.toNextPage(activity, PostEventActivity::class.java)
                        } else {
                            //未实名认证提示页面
                            var bundle: Bundle = Bundle()
                            bundle.putInt("type", 15)
                            CommonTool.toNextPageArgument(
                                activity,
                                PayResultActivity::class.java,
                                bundle
                            )

                        }

                    }
                }
                // Reached after either navigation, so the popup closes once a logged-in choice is
                // handled.
                simplePopup?.dismiss()

            }
        }
    }
}
