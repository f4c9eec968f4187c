/*
 * Shows a life-circle personal page, either the signed-in user's own page (type 1) or another
 * user's page (type 2), chosen by comparing the "userId" extra with the stored app user id.
 * initView reads the intent extras, picks the mode, fills the header and embeds a
 * LifeCircleFragment in mode 3 or 4. initData then fills the own-profile header and, when the
 * "Entrance" flag is set, asks the presenter to raise the browse count for the "id" extra.
 * UPDATE_HOME_PAGE event-bus messages carry seller data that can reveal a shop card, whose
 * sellerId and firstTypeId are later sent to ShopActivity.
 */
package com.lm.sgb.ui.main.fragment.home.lifecircle

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.framework.utils.CommonTool
import com.lm.sgb.R
import com.lm.sgb.app.MyApplication
import com.lm.sgb.callback.OnMultiClickListener
import com.lm.sgb.entity.life.HomeNewsEntity
import com.lm.sgb.luckpan.utils.GlideUtil
import com.lm.sgb.mvp.contract.LifeCircleContract
import com.lm.sgb.mvp.presenter.LifeCirclePresenter
import com.lm.sgb.ui.order.pay.PayResultActivity
import com.lm.sgb.ui.shop.ShopActivity
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.popupwindow.easypopup.EasyPopup

import kotlinx.android.synthetic.main.avitvity_personaldynamiclist.*

import sgb.lm.com.commonlib.base.BaseMvpActivity
import sgb.lm.com.commonlib.base.app.BaseApp
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.eventbus.EventMessage

/**
 * Acts as the LifeCircleContract.View for LifeCirclePresenter, but only onError reacts to
 * presenter results.
 */
class PersonalDynamicListAvitvity : BaseMvpActivity<LifeCirclePresenter>(),LifeCircleContract.View {
    /**
     * 弹出Popupwindow
     */
    private var simplePopup: EasyPopup?=null

    /**
     * True only when the launching intent passes Entrance=true; id_2 then holds the "id" extra
     * used for the browse-count request in initData.
     */
    private var Entrance:Boolean=false
    private var id_2:String=""


    /**
     * type=1  查看自己的动态评论
     * type=2  查看别人的动态
     */
    var type:Int=1
    /**
     * Self reference set at the start of initView; the popup listener and click handlers use it
     * with !!, so they rely on initView having run.
     */
    private var activity: PersonalDynamicListAvitvity?=null
    private var userId:String=""
    /**
     * Starts from the "shopid" extra, may be replaced by sellerId from an UPDATE_HOME_PAGE event,
     * and is passed to ShopActivity on the new_type click.
     */
    private var shopid:String=""
    /**
     * Filled only from an UPDATE_HOME_PAGE event, so it stays empty until one arrives.
     */
    private var firstTypeId:String=""
    private var name:String=""
    private var logoImg:String=""
    private var phone:String=""

    override fun hideLoading() {

    }

    /**
     * Returning true opts this screen into event-bus messages, which are handled in receiveEvent.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun layout(): Int {
      return R.layout.avitvity_personaldynamiclist
    }

    /**
     * Left empty because the title is set on toolBar in initView.
     */
    override fun setTitle(): String {
        return ""
    }

    override fun initView() {
        activity=this
        // The presenter is created and attached here, before initData sends any request through
        // it.
        mPresenter = LifeCirclePresenter()
        mPresenter?.attachView(this)
        Entrance=intent.getBooleanExtra("Entrance",Entrance)
        if(Entrance){
            id_2 = intent.getStringExtra("id")

        }
        // With a missing or empty userId extra, type stays 1, but no fragment is added and no
        // title is set.
        if(!TextUtils.isEmpty(intent.getStringExtra("userId"))){
            userId = intent.getStringExtra("userId")
            // For example, a userId equal to the stored appUserId gives the own page with fragment
            // mode 3; any other id gives mode 4.
            if(userId==MyApplication.getPrefsHelper().appUserId){
                type=1
                toolBar?.setTitle("个人主页")
                id_stickynavlayout_indicator.visibility = View.VISIBLE
                val mAdapter = LifeCircleFragment(3,userId)
                supportFragmentManager.beginTransaction().replace(R.id.FrameLayout_ll, mAdapter).commitAllowingStateLoss()
            }else{
                type=2
                toolBar?.setTitle("他人主页")
                // The collect button is hidden on another user's page, so its click handler can
                // only fire on the own page.
                superbutton.visibility = View.GONE
                type_aba_view_bg.setBackgroundColor(resources.getColor(R.color.white))
               val mAdapter = LifeCircleFragment(4,userId)
                supportFragmentManager.beginTransaction().replace(R.id.FrameLayout_ll, mAdapter).commitAllowingStateLoss()
                // Each extra is copied only when present, so a missing extra leaves its field as
                // an empty string.
                if(intent.getStringExtra("shopid")!=null){//商家编号
                    shopid = intent.getStringExtra("shopid")
                }
                if( intent.getStringExtra("name")!=null){//名称
                    name = intent.getStringExtra("name")
                }
                if(intent.getStringExtra("logoImg")!=null){//头像
                    logoImg = intent.getStringExtra("logoImg")
                }

                if(intent.getStringExtra("phone")!=null){//手机号
                    phone = intent.getStringExtra("phone")
                }
                GlideUtil.normal(R.drawable.ic_account,this, logoImg, iv_avatar)
                lifecircle_name?.text = name
                lifecircle_id?.text ="ID："+ CommonTool.changeTextToStar(phone, 3, 4)
            }
        }

        // Only the own page gets the release image action; its popup is kept in simplePopup so the
        // listener can dismiss it.
        if(type==1) {
            toolBar?.addAction(object : TitleBar.ImageAction(R.drawable.lifecircle_release_imag) {
                override fun performAction(view: View?) {
                    simplePopup = CommonTool.setSimplePopup(activity, view, onmulticlicklistener)
                }
            })
        }


    }



    /**
     * 发布信息监听器
     */
    var onmulticlicklistener = object : OnMultiClickListener() {
        // A missing token sends the user to login and returns without dismissing the popup.
        // Post_News_te opens the life-circle release screen. Any other view opens
        // PostEventActivity only when realnameAuthenStatus is 1; otherwise it opens
        // PayResultActivity with type 15.
        override fun onMultiClick(v: View) {
            if (TextUtils.isEmpty(BaseApp.token)) {
                CommonTool.toLoginPage(activity!!)
                return
            }
            if (v.id == R.id.Post_News_te) {//生活圈发布
                intent = Intent(activity, ReleaseLifeCircleActivity::class.java)
                startActivity(intent)

            } else {
                val ueseInfo = MyApplication.getPrefsHelper().getUeseInfo()
                if (ueseInfo != null && ueseInfo.realnameAuthenStatus == 1) {
                    CommonTool.toNextPage(activity, PostEventActivity::class.java)
                } else {
                    val bundle = Bundle()
                    bundle.putInt("type", 15)
                    //type==15实名认证
                    CommonTool.toNextPageArgument(activity!!, PayResultActivity::class.java, bundle)
                }
            }
            // Runs after either publish branch, but not after the not-logged-in return.
            simplePopup?.dismiss()

        }
    }


    /**
     * Reads type, so the result depends on initView having chosen the mode first.
     */
    override fun initData() {
        super.initData()
        //展示自己的个人信息
        if(type==1){
            super.initData()
            // Own-page header data comes from the stored user info; null info leaves the avatar
            // source, name and phone null.
            GlideUtil.normal(R.drawable.ic_account, this, MyApplication.getPrefsHelper().getUeseInfo()?.logoImg, findViewById(R.id.iv_avatar))
            val ueseInfoEntity = MyApplication.getPrefsHelper().getUeseInfo()
            lifecircle_name?.setText(ueseInfoEntity?.nickname)
            lifecircle_id?.setText("ID："+CommonTool.changeTextToStar(ueseInfoEntity?.phone,3,4))
        }

        // Passes 0 here, while onError passes 2.
        CheckNetwork(0)
        //Entrance为true时自增浏览量
        if(Entrance){
            mPresenter?.addUserDynamicBrowseNumber(id_2);
        }
    }

    /**
     * Success results are ignored; no UI reacts to the browse-count response.
     */
    override fun onSuccess(type: Int?, bean: String?) {

    }

    override fun onError(throwable: Throwable?) {
        CheckNetwork(2)
    }

    override fun initListener() {
       superbutton.setOnClickListener {
           var intent=Intent(this,LifeCircleCollectActivity::class.java)
           startActivity(intent)
        }
        activities_i_attended_ll.setOnClickListener {
            var intent=Intent(activity!!,ActivitiesIattendedActivity::class.java)
            startActivity(intent)
        }
        events_i_posted_ll.setOnClickListener {
            var intent=Intent(activity!!,EventsIpostedActivity::class.java)
            startActivity(intent)
        }

        // Sends shopid and firstTypeId, which are empty strings until an extra or an event fills
        // them.
        new_type.setOnClickListener {
            var intent=Intent(activity!!,ShopActivity::class.java)
            var bundle=Bundle()
            bundle.putString("shopid",shopid)
            bundle.putString("firstTypeId",firstTypeId)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    override fun showLoading() {
    }

    override fun receiveEvent(event: EventMessage<*>) {
        super.receiveEvent(event)
        // The ID line is updated for both page types; the shop card is shown only on another
        // user's page with authenticationState "3".
        if (event.code == EventCode.UPDATE_HOME_PAGE) {
            if(event.data!=null){
                var bean =event.data as HomeNewsEntity.TbSellerBean?
                lifecircle_id.text="ID："+CommonTool.changeTextToStar(CommonTool.stringEmpty(bean?.phone), 3, 4)
                if(bean!=null && type==2){
                    if(CommonTool.stringEmpty(bean.authenticationState)=="3"){
                        Below_line_10.visibility= View.GONE
                        item_map_provide_id.visibility=View.VISIBLE
                        shopid=bean.sellerId
                        GlideUtil.Fillet(this, bean.logoPic, imagr_provide)
                        name_te_provide?.text=bean.nickName
                        price_tv_provide?.text=bean.linkmanMobile
                        rmb_te_provide?.text = "总售" + bean.monthlySale
                        price_tv_provide?.text="商品" + bean.goodsCount
                        itemNum?.text = "起送¥" + bean.startingAndDeliveringFee
                        // The firstTypeId branch below sets itemNum visibility again, so that
                        // branch decides its final state.
                        itemNum?.visibility=if(TextUtils.isEmpty(bean.deliveryFee)) View.GONE else View.VISIBLE
                        shop_score?.text = bean.mainScore
                        distance_tv_provide?.text = CommonTool.mConversionkm(bean.distance)
                        firstTypeId=bean.firstTypeId
                        // For example, firstTypeId "生活" or "代购" shows itemSend and itemNum and
                        // fills the delivery fee; any other value hides both.
                        if(bean.firstTypeId!="生活"&& bean.firstTypeId!="代购"){
                            itemSend?.visibility = View.GONE
                            itemNum?.visibility = View.GONE
                        }else{
                            itemSend?.visibility = View.VISIBLE
                            itemNum?.visibility = View.VISIBLE
                            CommonTool.TextViewstringEmpty(this, bean.deliveryFee, itemSend)
                        }
                    }
                }
            }

        }
    }
}
