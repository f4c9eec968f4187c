/*
 * Shows a result screen whose text, images, button labels and visibility all depend on the integer
 * "type" read from the launching intent's extras. The same type also decides which screen the main
 * button opens. initView reads the extras and calls setTitleData to fill the views. For type 15
 * the render happens in two passes: the first asks the presenter for user info, and onSuccess
 * stores the real-name fields and renders again from the status. The click listeners read mType
 * and these stored fields when tapped, and onError acts only for type 15.
 */
package com.lm.sgb.ui.order.pay

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.framework.base.BaseKTApplication
import com.framework.utils.CommonTool
import com.framework.utils.GsonTool
import com.lm.sgb.R
import com.lm.sgb.app.MyApplication
import com.lm.sgb.mvp.contract.LifeCircleContract
import com.lm.sgb.mvp.presenter.LifeCirclePresenter
import com.lm.sgb.ui.main.HomeActivity
import com.lm.sgb.ui.main.fragment.home.lifecircle.ActivitiesIattendedActivity
import com.lm.sgb.ui.main.fragment.home.lifecircle.DecertifyActivity
import com.lm.sgb.ui.main.fragment.home.lifecircle.PostEventActivity
import com.lm.sgb.ui.main.fragment.mine.order.UserOrderProvideActivity
import com.lm.sgb.ui.main.mine.card.MyCardBagActivity
import com.lm.sgb.ui.main.mine.wallet.MyWalletActivity
import com.lm.sgb.ui.release.ReleaseActivity
import com.lm.sgb.ui.shop.OpenShopActivity
import com.lm.sgb.ui.shop.ShopActivity
import com.lm.sgb.ui.toast.ToastBlack
import com.qz.qzactivity.GetStoreActivity
import com.qz.qzutils.QUtils

import sgb.lm.com.commonlib.base.BaseMvpActivity
import sgb.lm.com.commonlib.base.app.BaseApp
import sgb.lm.com.commonlib.entity.UserEntity
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool
import sgb.lm.com.commonlib.tools.eventbus.EventMessage

/**
 * 支付结果
 *
 */
class PayResultActivity : BaseMvpActivity<LifeCirclePresenter>(), LifeCircleContract.View {


    /**
     * Withdrawal details parsed from the "mapPay" JSON extra in type 3; the keys read from it are
     * "type", "alipayAccount", "trueName" and "money".
     */
    private var mapPay: HashMap<String, String>? = null
    /**
     * Screen mode from the "type" extra, 0 when absent; it picks the content in setTitleData and
     * the target of btnBackOrder. Values with no branch in the listener, such as 3 or 10, only
     * close the screen on tap.
     */
    private var mType = 0
    /**
     * Taken from the "Entrance" extra, keeping 0 when absent; forwarded to DecertifyActivity in
     * type 15 and used to pick the button label in type 16.
     */
    private var Entrance=0 //(0代表生活圈  1代表我的资料)
    /**
     * Filled from the parsed UserEntity in onSuccess; in type 15 the values 0 to 3 each choose a
     * view set, and any other value changes only the title.
     */
    private var realnameAuthenStatus = 0//实名认证状态
    /**
     * "8" is kept when the extras lack "firstTypeId"; forwarded to ShopActivity in type 17.
     */
    private var firstTypeId = "8" //传过来的标识
    /**
     * Parsed with toInt from the map, so a non-numeric "type" value throws NumberFormatException.
     */
    private var payType = 1//提现方式 1：支付宝 其他：微信
    /**
     * Only "1", "2" and "4" have their own branch in type 7; anything else falls to its else
     * branch.
     */
    private var isReview = "1"//入驻申请进来传的
    private var realnameAuthenReason = ""//审核失败传的理由
    /**
     * One-shot flag: the first type 15 render fetches user info and clears it, so the render
     * called again from onSuccess takes the status branch instead of fetching a second time.
     * Without the flip, each onSuccess would trigger another request.
     */
    private var isrequestnetwork = true//默认实名认证进入的请求网络而不是进入选择的页面
    /**
     * This and the two image fields below are copied from the fetched user through stringEmpty,
     * then passed to DecertifyActivity.
     */
    private var idcardFaceImg = ""//成功传的参数
    private var idcardBackImg = ""//成功传的参数
    private var idcardHandFaceImg = ""//成功传的参数


    /**
     * All three handlers read mType and the fields at tap time, so they use whatever onSuccess has
     * stored by then.
     */
    override fun initListener() {
        // Opens home, then finishes so this screen does not stay beneath it.
        findViewById<TextView>(R.id.btnBackHome).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                CommonTool.toNextPage(this@PayResultActivity, HomeActivity::class.java)
                finish()
            }

        })

        findViewById<TextView>(R.id.result_success).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }

        })


        // Each branch opens the next screen and the shared finish() at the end closes this one, so
        // type 8 reaches finish() twice.
        findViewById<TextView>(R.id.btnBackOrder).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                when (mType) {
                    0 -> {
                        val resultBundle = Bundle()
                        // "index" 1 is passed to the order list for types 0, 4, 5, 12 and 13
                        // alike.
                        resultBundle.putInt("index", 1)
                        CommonTool.toNextPageArgument(this@PayResultActivity,
                                UserOrderProvideActivity::class.java, resultBundle)
                    }

                    1 -> {//会员卡包
                        CommonTool.toNextPage(this@PayResultActivity,
                                MyCardBagActivity::class.java)
                    }

                    2 -> {
                        CommonTool.toNextPage(this@PayResultActivity,
                                MyWalletActivity::class.java)
                    }

                    4, 5,
                    12, 13 -> {
                        val resultBundle = Bundle()
                        resultBundle.putInt("index", 1)
                        CommonTool.toNextPageArgument(this@PayResultActivity,
                                UserOrderProvideActivity::class.java, resultBundle)

                    }

                    6 -> {
                        CommonTool.toNextPage(this@PayResultActivity, ReleaseActivity::class.java)

                    }

                    7 -> {//店铺入驻
                        val btnBackOrder = findViewById<TextView>(R.id.btnBackOrder)
                        if (btnBackOrder.text.toString() == "重新认证") {
                        }

                        // Forwards the raw "map" extra unchanged when it is present.
                        val openShopBundle = Bundle()
                        val map = intent.extras?.getString("map")
                        if (map != null) {
                            openShopBundle.putString("map", map)
                        }
                        // "type" is 2 when authenticationState is "4"; otherwise it is 1 only when
                        // companyCerStatus is "4"; if neither is "4", no "type" key is put at all.
                        if (MyApplication.getPrefsHelper().authenticationState == "4") { //入住
                            openShopBundle.putInt("type", 2)
                        } else { //认证
                            if (MyApplication.getPrefsHelper().companyCerStatus == "4") {//入住
                                openShopBundle.putInt("type", 1)
                            }
                        }

                        CommonTool.toNextPageArgument(this@PayResultActivity, OpenShopActivity::class.java, openShopBundle)

                    }

                    8 -> {//店铺入驻-->认证
                        CommonTool.toNextPage(this@PayResultActivity, GetStoreActivity::class.java)
                        finish()
                    }

                    // Sends the status and image paths stored by onSuccess; if tapped before
                    // onSuccess runs, the defaults 0 and empty strings go out.
                    15 -> { //实名认证(去认证/重新认证)
                        val bundle = Bundle()
                        bundle.putInt("type", realnameAuthenStatus)
                        bundle.putString("idcardFaceImg", idcardFaceImg)
                        bundle.putString("idcardBackImg", idcardBackImg)
                        bundle.putString("idcardHandFaceImg", idcardHandFaceImg)
                        bundle.putInt("Entrance", Entrance)
                        CommonTool.toNextPageArgument(this@PayResultActivity, DecertifyActivity::class.java, bundle)

                    }

                    14 -> {//支付结果
                        CommonTool.toNextPage(this@PayResultActivity,
                                ActivitiesIattendedActivity::class.java)

                    }

                    17 -> {  //返回我的店铺
                        val storeBundle = Bundle()
                        // storeId is null when BaseApp.user is null, and putString then stores
                        // null under "shopid".
                        storeBundle.putString("shopid", BaseApp.user?.storeId)
                        storeBundle.putString("firstTypeId", firstTypeId)
                        CommonTool.toNextPageArgument(this@PayResultActivity, ShopActivity::class.java, storeBundle)

                    }

                    // Posts CLOSE_MY_PROFILE on the event bus and opens no screen; the finish()
                    // below closes this one.
                    9 -> {
                        // 去首页看看
                        EventBusTool.post(EventMessage(EventCode.CLOSE_MY_PROFILE))
                    }

                    11 -> {//评价结果
                        CommonTool.toNextPage(this@PayResultActivity,
                                HomeActivity::class.java)

                    }

                    else -> {
                    }
                }

                // Runs for every type, including values that match no branch.
                finish()
            }

        })
    }


    /**
     * Only callback type 30 is handled; other types and a null bean leave the screen unchanged.
     */
    override fun onSuccess(type: Int?, bean: String?) {
        if (type != null && type == 30) {//用户信息
            KLog.e("-----bean")
            if (bean != null) {
                // The raw JSON is saved to prefs before it is parsed.
                MyApplication.getPrefsHelper().userentity = bean
                // The result is cast to UserEntity, so a null or differently typed parse result
                // throws here.
                val entity = GsonTool.getObjectByJson(bean, UserEntity::class.java) as UserEntity
                realnameAuthenStatus = entity.realnameAuthenStatus
                realnameAuthenReason = CommonTool.stringEmpty(entity.realnameAuthenReason)
                idcardFaceImg = CommonTool.stringEmpty(entity.idcardFaceImg)
                idcardBackImg = CommonTool.stringEmpty(entity.idcardBackImg)
                idcardHandFaceImg = CommonTool.stringEmpty(entity.idcardHandFaceImg)
                // Second render: isrequestnetwork is already false, so type 15 now draws from
                // realnameAuthenStatus.
                setTitleData()
                // For type 15, initView skips this call, so it first runs here once the user data
                // has arrived.
                CheckNetwork(0)
            }
        }
    }

    override fun layout(): Int {
        return R.layout.activity_pay_result
    }

    override fun setTitle(): String {
        return ""
    }

    /**
     * For types other than 15 the error is ignored and the screen stays as drawn.
     */
    override fun onError(throwable: Throwable?) {
        if (mType == 15) {
            // Type 15 has nothing to show without the status, so the failure message is shown and
            // the screen closes.
            ToastBlack.showText(BaseKTApplication.getSApplication(), "获取用户信息失败", true)
            finish()
        }
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    /**
     * The presenter is attached before setTitleData runs, because type 15 calls getUserInfo during
     * that first render.
     */
    override fun initView() {
        mPresenter = LifeCirclePresenter()
        mPresenter?.attachView(this)

        val mBundle = intent.extras

        if (mBundle != null) {
            mType = mBundle.getInt("type", 0)
            // Missing keys keep "1" for isReview and the current firstTypeId.
            isReview = mBundle.getString("isReview", "1").toString()
            firstTypeId = mBundle.getString("firstTypeId", firstTypeId).toString()
            Entrance = mBundle.getInt("Entrance", Entrance)
        }

        // With no extras, mType stays 0 and the pay result content is drawn.
        setTitleData()
        if (mType != 15){
            CheckNetwork(0)//接口权限判断
        }
    }

    /**
     * Starts from a default title; each branch sets its views and usually replaces the title,
     * which is pushed to the toolbar at the end.
     */
    fun setTitleData() {
        // Kept by branches that never assign title, such as 7 and 9.
        var title = "开通店铺"

        // Held only locally; branches write it straight into tvPayResult_descri.
        var mTvPayResult_descri = ""

        when (mType) {
            0 -> {
                title = "支付结果"
                val extras = intent.extras
                val money = extras?.getString("money")
                if (money != null) {
                    val tvPayResult = findViewById<TextView>(R.id.tvPayResult)
                    // Inserts the bigDecimalMoney form of "money" into string_pay_result; without
                    // "money" the layout's text stays.
                    tvPayResult.setText(String.format(getString(R.string.string_pay_result), CommonTool.bigDecimalMoney(money)))
                }
            }

            6  -> {

                val btnBackHome = findViewById<TextView>(R.id.btnBackHome) //返回首页
                val um: String = "上传商品"
                btnBackHome.visibility = View.GONE
                findViewById<TextView>(R.id.btnBackOrder).text = um

                val tvPayResult = findViewById<TextView>(R.id.tvPayResult)
                title = "店铺入驻"
                tvPayResult.text = "店铺开通成功"
                val tvPayResultDescri = findViewById<TextView>(R.id.tvPayResult_descri)
                tvPayResultDescri.visibility = View.VISIBLE
                mTvPayResult_descri = "快去经营属于你的店铺吧"
                findViewById<TextView>(R.id.tvPayResult_descri).text = mTvPayResult_descri
                findViewById<ImageView>(R.id.iv_bg_result).setImageResource(R.drawable.shop_ok)

            }

            // Type 3 swaps to the withdrawal layout result_cl and hides the common result_ll.
            3 -> {
                findViewById<ConstraintLayout>(R.id.result_cl).visibility=View.VISIBLE
                findViewById<LinearLayout>(R.id.result_ll).visibility=View.GONE
                //提现结果显示
                mapPay = GsonTool.getMap(intent.extras?.getString("mapPay")) as HashMap<String, String>
                // Requires a "type" entry in the map; a missing entry throws through !!.
                payType= mapPay!!["type"]!!.toInt()
                // payType 1 shows the Alipay label; any other value, such as 2, shows WeChat.
                findViewById<TextView>(R.id.result_withdraw).text = if(payType==1) "支付宝" else "微信"
                // The Alipay account is masked through changeTextToStar before display; the WeChat
                // case shows trueName.
                var withdraw_txe = if(payType==1) "提现至支付宝("+CommonTool.changeTextToStar(mapPay!!["alipayAccount"]!!)+")"
                else "提现至微信("+mapPay!!["trueName"]+")"
                findViewById<TextView>(R.id.content).text = withdraw_txe
                // Shows the time at render, not a time taken from the map.
                findViewById<TextView>(R.id.result_time).text = QUtils.getCurrentTime()
                title = "提现结果"

                val money = mapPay!!["money"]
                if (money != null) {
                    findViewById<TextView>(R.id.result_amount).text =CommonTool.bigDecimalMoney(money)
                }

            }

            1 -> {
                findViewById<TextView>(R.id.tvPayResult).text = "会员卡办理成功"
                findViewById<TextView>(R.id.btnBackOrder).text = "我的卡包"
                findViewById<TextView>(R.id.btnBackOrder).setBackgroundResource(R.drawable.release_demand_bg_)
                findViewById<TextView>(R.id.btnBackOrder).setTextColor(CommonTool.ComSetColor(R.color.white))
                findViewById<ImageView>(R.id.iv_bg_result).setImageResource(R.drawable.bg_card_result)

                title = "会员办理"
            }

            2 -> {
                title = "充值结果"
                val extras = intent.extras
                val money = extras?.getString("money")

                val btnBackOrder = findViewById<TextView>(R.id.btnBackOrder)
                btnBackOrder.text = "返回钱包"
                if (money != null) {
                    val tvPayResult = findViewById<TextView>(R.id.tvPayResult)
                    // Prefixes the yuan sign to the formatted amount.
                    tvPayResult.text = "¥" + "${CommonTool.bigDecimalMoney(money)}充值成功"
                }
            }

            4 -> {
                findViewById<TextView>(R.id.tvPayResult).text = "提交成功"
                title = "续租成功"
            }

            5 -> {
                findViewById<TextView>(R.id.tvPayResult).text = "提交成功"
                title = "续约"
            }

            7 -> {//开店申请
                // Chosen per review state, then applied after the inner when.
                var imgage: Int? = null
                var mBtnBackOrder = "去认证"
                var mTvPayResult = ""
                mTvPayResult_descri = ""
                // In state "2" the button is hidden and its label cleared, since review is
                // pending.
                when (isReview) {//审核状态
                    "1" -> {
                        imgage = R.drawable.personal_shop
                        mTvPayResult = "还未认证，无法开通店铺"
                        mTvPayResult_descri = "认证成功后即可开通店铺"
                        findViewById<TextView>(R.id.btnBackOrder).visibility = View.VISIBLE

                    }
                    "2" -> {
                        findViewById<TextView>(R.id.btnBackOrder).visibility = View.GONE
                        imgage = R.drawable.personal_shop
                        mBtnBackOrder = ""
                        mTvPayResult = "店铺资料审核中"
                        mTvPayResult_descri = "审核通过，就可以上传商品啦"
                    }
                    "4" -> {
                        imgage = R.drawable.authentication_failed
                        mBtnBackOrder = "重新审核"
                        mTvPayResult = "认证失败"
                        mTvPayResult_descri = "认证失败"
                        findViewById<TextView>(R.id.btnBackOrder).visibility = View.VISIBLE
                    }
                    else -> {
                        mBtnBackOrder = ""
                        findViewById<TextView>(R.id.btnBackOrder).visibility = View.VISIBLE
                    }
                }

                // These writes follow the inner when, so every review state hides btnBackHome and
                // shows the description line.
                findViewById<TextView>(R.id.btnBackOrder).text = mBtnBackOrder
                findViewById<TextView>(R.id.btnBackHome).visibility = View.GONE

                val tvPayResult = findViewById<TextView>(R.id.tvPayResult)
                tvPayResult.text = mTvPayResult
                val tvPayResultDescri = findViewById<TextView>(R.id.tvPayResult_descri)
                tvPayResultDescri.visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvPayResult_descri).text = mTvPayResult_descri
                findViewById<ImageView>(R.id.iv_bg_result).setImageResource(imgage!!)

            }
            // No-shop prompt; its button leads to GetStoreActivity in the listener.
            8 -> {//开店
                title = "我的店铺"
                findViewById<TextView>(R.id.btnBackOrder).text = "申请店铺入驻"
                findViewById<TextView>(R.id.btnBackHome).visibility = View.GONE

                val tvPayResult = findViewById<TextView>(R.id.tvPayResult)
                tvPayResult.text = "您还没有开通过店铺哦"
                val tvPayResultDescri = findViewById<TextView>(R.id.tvPayResult_descri)
                tvPayResultDescri.visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvPayResult_descri).text = "快快点击申请属于自己的店铺吧"

                findViewById<ImageView>(R.id.iv_bg_result).setImageResource(R.drawable.shop_null)

            }

            // Title is not set, so the default from the top of this method is shown.
            9 -> {//信息补交成功

                findViewById<TextView>(R.id.btnBackOrder).text = "去首页看看"
                findViewById<TextView>(R.id.btnBackHome).visibility = View.GONE

                findViewById<TextView>(R.id.tvPayResult).text = "提交成功"
                findViewById<TextView>(R.id.tvPayResult_descri).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvPayResult_descri).text = "资料提交成功啦，等待审核中"

                findViewById<ImageView>(R.id.iv_bg_result).setImageResource(R.drawable.info_sub_success_imag)

            }

            // Type 10 replaces result_ll with the not-logged-in block.
            10 -> {//发布中心
                findViewById<LinearLayout>(R.id.result_ll).visibility = View.GONE
                findViewById<LinearLayout>(R.id.not_logged_in_ll).visibility = View.VISIBLE
                findViewById<TextView>(R.id.not_login_te).text = "登录后可查看“发布中心”页面"
                title = "发布中心"
            }

            11 -> {//评价结果

                findViewById<TextView>(R.id.btnBackOrder).visibility = View.GONE
                findViewById<TextView>(R.id.tvPayResult).text = "评价成功"
                title = "发表结果"
            }

            12 -> {//签约结果
                findViewById<TextView>(R.id.tvPayResult).text ="提交成功"
                // Draws the result text with fake bold on its paint.
                findViewById<TextView>(R.id.tvPayResult).getPaint().setFakeBoldText(true)
                findViewById<TextView>(R.id.tvPayResult_descri).text = "待房东签约后，再签约支付余款。"
                findViewById<TextView>(R.id.tvPayResult_descri).visibility = View.VISIBLE
                title = "确认下单"
            }


            // Same button target as 12 in the listener, with different text.
            13 -> {//签约结果
                findViewById<TextView>(R.id.tvPayResult).text = "您已单方面签约成功"
                findViewById<TextView>(R.id.tvPayResult_descri).text ="等待商家签约完成后，再支付金融费用。"
                findViewById<TextView>(R.id.tvPayResult_descri).visibility = View.VISIBLE
                title = "签约结果"
            }

            14 -> {//支付结果
                val extras = intent.extras
                val money = extras?.getString("money")
                if (money != null) {
                    val tvPayResult = findViewById<TextView>(R.id.tvPayResult)
                    tvPayResult.setText(String.format(getString(R.string.string_pay_result), CommonTool.bigDecimalMoney(money)))
                }
                title = "支付结果"
            }


            15 -> {//实名认证
                // First pass: request the status and leave the title empty until the answer comes.
                if(isrequestnetwork){//请求网络去获取验证实名认证的状态
                    isrequestnetwork=!isrequestnetwork
                    // The answer arrives in onSuccess, which renders again, or in onError, which
                    // closes the screen.
                    mPresenter?.getUserInfo()
                    title = ""
                }else{
                    // Statuses 0, 2 and 3 each post AUTHENTICATION_STATUS; a status outside 0 to 3
                    // sets only the title below.
                    when(realnameAuthenStatus){
                        0->{//未认证
                            findViewById<TextView>(R.id.tvPayResult).text = "您还未认证，无法发布活动"
                            findViewById<TextView>(R.id.tvPayResult_descri).text ="发布活动需要提供您个人的真实信息"
                            findViewById<TextView>(R.id.btnBackOrder).text = "去认证"
                            findViewById<ImageView>(R.id.iv_bg_result).setImageResource(R.drawable.not_certified_imag)
                            findViewById<TextView>(R.id.btnBackOrder).setBackgroundResource(R.drawable.login_internal_bg)
                            findViewById<TextView>(R.id.btnBackOrder).setTextColor(CommonTool.ComSetColor(R.color.white))
                            findViewById<TextView>(R.id.tvPayResult_descri).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.btnBackHome).visibility = View.GONE
                            EventBusTool.post(EventMessage(EventCode.AUTHENTICATION_STATUS))
                        }
                        1->{//认证成功
                            findViewById<TextView>(R.id.tvPayResult).visibility = View.GONE
                            findViewById<TextView>(R.id.btnBackOrder).visibility = View.GONE
                            findViewById<ImageView>(R.id.iv_bg_result).visibility = View.GONE
                            findViewById<TextView>(R.id.btnBackHome).visibility = View.GONE
                            // Status 1 goes straight to PostEventActivity; the return skips
                            // setting the toolbar title because the screen is closing.
                            CommonTool.toNextPage(this@PayResultActivity,
                                    PostEventActivity::class.java)
                            finish()
                            return
                        }
                        2->{//认证失败
                            findViewById<TextView>(R.id.tvPayResult).text = "审核不通过"
                            // Shows the reason stored by onSuccess, an empty string when the user
                            // had none.
                            findViewById<TextView>(R.id.tvPayResult_descri).text =realnameAuthenReason
                            findViewById<TextView>(R.id.btnBackOrder).text = "重新认证"
                            findViewById<ImageView>(R.id.iv_bg_result).setImageResource(R.drawable.certification_failure_imag)
                            findViewById<TextView>(R.id.btnBackOrder).setBackgroundResource(R.drawable.login_internal_bg)
                            findViewById<TextView>(R.id.btnBackOrder).setTextColor(CommonTool.ComSetColor(R.color.white))
                            findViewById<TextView>(R.id.tvPayResult_descri).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.btnBackHome).visibility = View.GONE
                            EventBusTool.post(EventMessage(EventCode.AUTHENTICATION_STATUS))
                        }
                        3->{//审核中
                            findViewById<TextView>(R.id.tvPayResult).text = "身份正在审核中"
                            findViewById<TextView>(R.id.tvPayResult_descri).text="审核通过后会发通知，注意查看哦"
                            findViewById<ImageView>(R.id.iv_bg_result).setImageResource(R.drawable.certification_ing_imag)
                            findViewById<TextView>(R.id.tvPayResult_descri).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.btnBackHome).visibility = View.GONE
                            findViewById<TextView>(R.id.btnBackOrder).visibility = View.GONE
                            EventBusTool.post(EventMessage(EventCode.AUTHENTICATION_STATUS))
                        }
                    }

                    title = "发布活动"
                }

            }


            16 -> {//实名认证
                findViewById<TextView>(R.id.tvPayResult).text = "提交成功"
                findViewById<TextView>(R.id.tvPayResult_descri).text ="资料提交成功啦，等待审核"
                findViewById<TextView>(R.id.btnBackOrder).text = if(Entrance==0) "回到生活圈" else "回到我的资料"
                findViewById<TextView>(R.id.btnBackOrder).setBackgroundResource(R.drawable.login_internal_bg)
                findViewById<TextView>(R.id.btnBackOrder).setTextColor(CommonTool.ComSetColor(R.color.white))
                findViewById<TextView>(R.id.tvPayResult_descri).visibility = View.VISIBLE
                findViewById<TextView>(R.id.btnBackHome).visibility = View.GONE
                // Posted on every render of type 16.
                EventBusTool.post(EventMessage(EventCode.CERTIFICATION_AUDIT))

                title = "实名认证"
            }


            17 -> {
                // Its button returns to ShopActivity with the user's storeId.
                findViewById<TextView>(R.id.tvPayResult).text ="会员卡设置成功"
                findViewById<TextView>(R.id.btnBackOrder).text = "返回我的店铺"
                findViewById<TextView>(R.id.btnBackOrder).setTextColor(CommonTool.ComSetColor(R.color.white))
                findViewById<TextView>(R.id.btnBackOrder).setBackgroundResource(R.drawable.login_internal_bg)
                findViewById<TextView>(R.id.btnBackHome).visibility = View.GONE
                title = "会员办理"
            }

            else -> {
                // Unknown types clear the default title.
                title = ""
            }
        }

        // The ?. call skips the title when toolBar is null.
        toolBar?.setTitle(title)
    }
}
