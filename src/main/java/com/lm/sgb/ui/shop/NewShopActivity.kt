/*
 * Shows one seller's storefront. It reads the seller id and category from the launching intent,
 * hands them to the RecyclerContainer that lists the goods, and fetches the seller's profile
 * through getShopinfo. The parsed ShopEntity is held in shopEntity and read by many click
 * handlers, so until the request succeeds those handlers either do nothing, show a notice or pass
 * null onward. Scrolling the app bar produces an alpha from 0 to 1 that fades the toolbar, tints
 * its icons and shows or hides the search icon, and the favourite callback reads that same alpha.
 * Map choices come back through onClick, and pop-window choices come back through confirm.
 */
package com.lm.sgb.ui.shop

import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.framework.base.BaseKTApplication
import com.framework.http.NetPublicTool
import com.framework.http.StringObserver
import com.framework.utils.CommonTool
import com.framework.utils.GsonTool
import com.framework.utils.pay.MapUtils
import com.google.android.material.appbar.AppBarLayout
import com.lm.sgb.R
import com.lm.sgb.entity.life.ShopEntity
import com.lm.sgb.entity.preview.ImageViewInfo
import com.lm.sgb.luckpan.utils.GlideUtil
import com.lm.sgb.ui.activity.login.AuthentificationActivity
import com.lm.sgb.ui.life.deatil.DetailProvideActivity
import com.lm.sgb.ui.release.ReleaseActivity
import com.lm.sgb.ui.search.SearchOrderActivity
import com.lm.sgb.ui.toast.ToastBlack
import com.lm.sgb.ui.vipcard.VipManagementActivity
import com.lm.sgb.widget.dialog.TTSHDialog
import com.lm.sgb.widget.popwindow.shop.ShopPopWindow
import com.lm.sgb.widget.recyclerview.RecyclerContainer
import com.qz.qzactivity.GetStoreActivity
import com.xuexiang.xui.widget.imageview.preview.PreviewBuilder

import kotlin.math.abs

import sgb.lm.com.commonlib.base.activity.BaseMVVMActivity
import sgb.lm.com.commonlib.entity.BaseEntity
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.tools.eventbus.EventMessage

/**
 *商家详情
 */
class NewShopActivity : BaseMVVMActivity(), ShopPopWindow.ChooseInterface, View.OnClickListener {

    /**
     * Created in initJetView with this activity as its ChooseInterface, so its selections arrive
     * in confirm.
     */
    private var shoppopwindow: ShopPopWindow? = null

    override fun setLayoutId(): Int {
        return R.layout.activity_new_1_shopactivity
    }

    /**
     * Fixed at 2 and only passed to the goods list in initJetView.
     */
    private var enterType = 2
    var shopid = ""
    /**
     * Defaults to "8" when the intent has no such extra; getShopinfo shows the minimum-order and
     * delivery-fee labels only for "8" or "10".
     */
    private var firstTypeId = "8"
    /**
     * Null until getShopinfo parses a successful response; every handler below reads it with safe
     * calls or a null check, except where it is asserted.
     */
    var shopEntity: ShopEntity? = null

    override fun initJetView() {
        var toolbar: Toolbar = findViewById(R.id.tool_bar)
        setStatusBarColor(toolbar, true)

        shoppopwindow = ShopPopWindow(this)
        shoppopwindow?.setChooseInterface(this)

        // Extras override the defaults only when present, and a missing key keeps the current
        // value, so shopid stays empty and firstTypeId stays "8".
        if (null != intent.extras) {
            shopid = intent.extras!!.getString("shopid", shopid)
            firstTypeId = intent.extras!!.getString("firstTypeId", firstTypeId)
        }
        // The goods list receives the same shopid and firstTypeId that getShopinfo uses later.
        findViewById<RecyclerContainer>(R.id.ryContainer).setDataSource(shopid, enterType, firstTypeId)
    }

    /**
     * Holds the navigation dialog so onClick can dismiss it after a map choice.
     */
    private var getnaVigationdia: TTSHDialog? = null
    override fun initJetData() {
        super.initJetData()
        // getShopinfo sends whatever shopid holds at this point, which is either the extra read in
        // initJetView or the empty default.
        getShopinfo()

    }

    private var mToolbarHeight = 0
    private var isSelected = false
    /**
     * Written by the app-bar offset listener and read by the favourite callback to decide how the
     * icon is redrawn.
     */
    var alpha = 0f

    override fun initJetListener() {
        // Previews the logo as a one-image list and passes the avatar's on-screen rectangle as
        // that image's bounds; logoPic is null if the profile has not loaded.
        findViewById<ImageView>(R.id.new_shop_avatar).setOnClickListener {
            var imgs = ArrayList<ImageViewInfo>()
            imgs.add(ImageViewInfo(shopEntity?.logoPic))
            var rect = Rect()
            if (null != findViewById<ImageView>(R.id.new_shop_avatar)) {
                findViewById<ImageView>(R.id.new_shop_avatar).getGlobalVisibleRect(rect)
            }
            imgs[0].bounds = rect
            PreviewBuilder.from(this)
                .setImgs(imgs)
                .setCurrentIndex(0)
                .setSingleFling(true)
                .setType(PreviewBuilder.IndicatorType.Number)
                .start()
        }
        // Same preview as above, but the bounds come from the second avatar view, so they match
        // whichever view was tapped.
        findViewById<ImageView>(R.id.new_shop_avatar_2).setOnClickListener {
            var imgs = ArrayList<ImageViewInfo>()
            imgs.add(ImageViewInfo(shopEntity?.logoPic))
            var rect = Rect()
            if (null != findViewById<ImageView>(R.id.new_shop_avatar_2)) {
                findViewById<ImageView>(R.id.new_shop_avatar_2).getGlobalVisibleRect(rect)
            }
            imgs[0].bounds = rect
            PreviewBuilder.from(this)
                .setImgs(imgs)
                .setCurrentIndex(0)
                .setSingleFling(true)
                .setType(PreviewBuilder.IndicatorType.Number)
                .start()
        }

        findViewById<LinearLayout>(R.id.new_shop_cart).setOnClickListener {
            toNextPage(this@NewShopActivity, ShoppingCartActivity :: class.java)
        }

        // An empty or missing latitudeLongitude stops here with a notice, so onClick only runs
        // with a coordinate string it can split.
        findViewById<TextView>(R.id.new_shop_address).setOnClickListener {
            if (TextUtils.isEmpty(shopEntity?.latitudeLongitude)) {
                ToastBlack.showText(BaseKTApplication.sApplication, "该商家还未设置地址", false)
                return@setOnClickListener
            }
            hideSoftInput(this@NewShopActivity)

            // This activity, as a View.OnClickListener, is handed to getnaVigation, and onClick
            // handles the gao_de and bai_du ids and dismisses this stored dialog.
            getnaVigationdia = CommonTool.getnaVigation(this@NewShopActivity, this)
            getnaVigationdia?.show()
        }

        findViewById<TextView>(R.id.address).setOnClickListener {

            if (TextUtils.isEmpty(shopEntity?.latitudeLongitude)) {
                ToastBlack.showText(BaseKTApplication.sApplication, "该商家还未设置地址", false)
                return@setOnClickListener
            }
            hideSoftInput(this@NewShopActivity)
            getnaVigationdia = CommonTool.getnaVigation(this@NewShopActivity, this)
            getnaVigationdia?.show()
        }

        // Dials only after the profile has loaded; the second call button below does the same.
        findViewById<LinearLayout>(R.id.btn_call).setOnClickListener {
            if (null != shopEntity) {
                CommonTool.callPhone(this@NewShopActivity, shopEntity?.linkmanMobile)
            }
        }

        findViewById<LinearLayout>(R.id.dial_number_2).setOnClickListener {
            if (null != shopEntity) {
                CommonTool.callPhone(this@NewShopActivity, shopEntity?.linkmanMobile)
            }
        }

        // Chat opens only when isFalse is 0, using chatPhone and nickName; any other value shows
        // the offline notice, and nothing happens before loading.
        findViewById<LinearLayout>(R.id.new_shop_btn_contact).setOnClickListener {
            if (null != shopEntity) {
                if (null != shopEntity && shopEntity?.isFalse == 0) {
                    CommonTool.ContactIt(this@NewShopActivity, shopEntity?.chatPhone, shopEntity?.nickName)
                } else {
                    ToastBlack.showText(BaseKTApplication.sApplication, "该商家不在线,请您电话联系", false)
                }
            }
        }
        findViewById<ImageView>(R.id.base_right_image).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val login: Boolean = CommonTool.isLogin()
                if (login) {
                    ToastBlack.showText(BaseKTApplication.sApplication, "请先登录", false)
                    CommonTool.toLoginPage(this@NewShopActivity)
                    return
                }
                // The request carries only sellerId, and the boolean passed with it selects the
                // direction.
                val params = HashMap<String, String>()
                params["sellerId"] = shopid
                var boolean = true
                // True when the seller is loaded and isCollect is 0, false otherwise, including
                // before the profile arrives.
                if (null != shopEntity && shopEntity?.isCollect == 0) {
                    boolean = true
                } else {
                    boolean = false
                }
                NetPublicTool.collectSellerAdd(params, boolean,
                    object : StringObserver() {
                        override fun onSuccess(returnJson: String?) {
                            var resultEntity: BaseEntity<*> = GsonTool.getResult(returnJson)
                            var message = resultEntity.message
                            ToastBlack.showText(BaseKTApplication.sApplication, message, true)
                            // On resultCode 1 the local flag is flipped to match the server: 0
                            // becomes 1 and any other value becomes 0, while a null entity is left
                            // unchanged.
                            if (resultEntity.resultCode == 1) {
                                if (null != shopEntity && shopEntity?.isCollect == 0) {
                                    shopEntity?.isCollect = 1
                                } else {
                                    shopEntity?.isCollect = 0
                                }
                                // While the header is mostly expanded (alpha below 0.3) and the
                                // seller is now uncollected, the untinted normal icon is set and
                                // the method returns early; every other case goes through
                                // setCollectDrawable.
                                if (alpha < 0.3f) {
                                    if (null != shopEntity && shopEntity?.isCollect == 0) {
                                        val drawable2: Drawable =
                                            resources.getDrawable(R.drawable.new_shop_icon_collection_nor)
                                        findViewById<ImageView>(R.id.base_right_image).setImageDrawable(drawable2)
                                        return
                                    }
                                }
                                CommonTool.setCollectDrawable(
                                    findViewById<ImageView>(R.id.base_right_image),
                                    shopEntity?.isCollect
                                )
                            }
                        }

                        // A failed request only logs, so both the icon and isCollect keep their
                        // previous state.
                        override fun onFail(e: Throwable?) {
                            KLog.e("--异常$e")
                        }
                    }
                )
            }
        })

        findViewById<AppBarLayout>(R.id.appbarlayout).addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                val abs = abs(verticalOffset)
                // verticalOffset is 0 when the bar is fully expanded and reaches -totalScrollRange
                // when it is collapsed. For example, an offset of -150 with a range of 300 gives
                // an alpha of 0.5.
                alpha = abs * 1.0f / appBarLayout.totalScrollRange
                // Caps the ratio at 1 so the colour blend never goes past its end colour.
                if (alpha >= 1.0f) {
                    alpha = 1f
                }
                // The toolbar background blends from transparent at alpha 0 to white at alpha 1.
                findViewById<Toolbar>(R.id.tool_bar).setBackgroundColor(
                    CommonTool.getCurrentColor(
                        alpha,
                        resources.getColor(R.color.transparent), resources.getColor(R.color.white)
                    )
                )
                // The back icon's current drawable is re-tinted from white toward black, so it
                // stays visible against the toolbar as that turns white.
                findViewById<ImageView>(R.id.base_left_imgage).setImageDrawable(
                    CommonTool.tintDrawable(
                        findViewById<ImageView>(R.id.base_left_imgage).drawable,
                        CommonTool.getCurrentColor(
                            alpha,
                            resources.getColor(R.color.white), resources.getColor(R.color.black)
                        )
                    )
                )
                // An uncollected icon is re-tinted from white toward black with the same alpha,
                // while a collected one is reset to the selected icon tinted qzF0 on every scroll
                // step.
                if (null != shopEntity && shopEntity?.isCollect == 0) {
                    findViewById<ImageView>(R.id.base_right_image).setImageDrawable(
                        CommonTool.tintDrawable(
                            findViewById<ImageView>(R.id.base_right_image).drawable,
                            CommonTool.getCurrentColor(
                                alpha,
                                resources.getColor(R.color.white), resources.getColor(R.color.black)
                            )
                        )
                    )
                } else {
                    findViewById<ImageView>(R.id.base_right_image).setImageDrawable(
                        CommonTool.tintDrawable(
                            resources.getDrawable(R.drawable.icon_collection_select),
                            resources.getColor(R.color.qzF0)
                        )
                    )
                }
                // The search bar fades in at the same rate as the toolbar background.
                findViewById<RelativeLayout>(R.id.new_shop_rlSearch).alpha = alpha
                // The thresholds leave a gap: between 0.3 and 0.8 the icon keeps whatever
                // visibility it last had, so it does not flicker around one cut-off.
                if (alpha < 0.3f) {
                    findViewById<ImageView>(R.id.search).visibility = View.VISIBLE
                } else if (alpha > 0.8f) {
                    findViewById<ImageView>(R.id.search).visibility = View.GONE
                }
            }
        })

        // Opens the order search with type 2, limited to this seller; the search-bar click below
        // does the same.
        findViewById<ImageView>(R.id.search).setOnClickListener {
            var bundle = Bundle()
            bundle.putInt("type", 2)
            bundle.putString("sellerId", shopid)
            toNextPageArgument(this, SearchOrderActivity::class.java, bundle)
        }

        findViewById<RelativeLayout>(R.id.new_shop_rlSearch).setOnClickListener {
            var bundle = Bundle()
            bundle.putInt("type", 2)
            bundle.putString("sellerId", shopid)
            toNextPageArgument(this, SearchOrderActivity::class.java, bundle)
        }

        // The member card id travels as "position", together with a fixed title and select_id of
        // "4"; without a card the id is null.
        findViewById<TextView>(R.id.new_shop_membership).setOnClickListener {
            startActivity(
                Intent(this, DetailProvideActivity::class.java)
                    .putExtra("position", shopEntity?.tbMemberCard?.id) /*会员卡id*/
                    .putExtra("select_title", "其它")
                    .putExtra("select_id", "4")
            )
        }

        findViewById<LinearLayout>(R.id.new_shop_ll_back).setOnClickListener {
            finish()
        }

        // Passes the whole entity, which is null if the profile has not loaded yet.
        findViewById<TextView>(R.id.new_shop_Details).setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable("ShopEntity", shopEntity)
            toNextPageArgument(this@NewShopActivity, StoreDetailsActivity::class.java, bundle)
        }
    }

    /**
     * Receives the pop window's choice; only positions 1 to 4 lead anywhere, and any other value
     * does nothing.
     */
    override fun confirm(position: Int) {
        when (position) {
            1 -> {
                val bundle = Bundle()
                bundle.putInt("type", 1)
                toNextPageArgument(this@NewShopActivity, AuthentificationActivity::class.java, bundle)
            }
            2 -> {
                val bundle = Bundle()
                // This requires the profile to be loaded, because shopEntity is asserted non-null
                // here.
                bundle.putString("openingMember", shopEntity!!.openingMember)//是否是会员
                toNextPageArgument(this@NewShopActivity, VipManagementActivity::class.java, bundle)
            }
            3 -> {
                val bundle = Bundle();
                bundle.putInt("type", 1)
                // Opens GetStoreActivity with type 1 for the current seller id.
                bundle.putString("shopid", shopid)
                toNextPageArgument(this@NewShopActivity, GetStoreActivity::class.java, bundle)
            }
            4 -> {
                startActivity(Intent(this, ReleaseActivity::class.java))
            }
        }
    }


    /**
     * Requests the seller profile for shopid and fills in the header only when resultCode is 1 and
     * data is present. Any other response, or a failure, leaves the progress bar showing and
     * shopEntity null.
     */
    fun getShopinfo() {
        NetPublicTool.getMyShopInfo(shopid, object : StringObserver() {

            override fun onSuccess(returnJson: String?) {
                KLog.e("----商家信息$returnJson")
                val resultEntity: BaseEntity<*> = GsonTool.getResult(returnJson)
                if (resultEntity.resultCode == 1) {
                    if (null != resultEntity.data) {
                        // The loading indicator is hidden only on this success path.
                        findViewById<ProgressBar>(R.id.new_loading).visibility = View.GONE

                        // data is expected to be a JSON string, which is parsed again into
                        // ShopEntity.
                        var data: String = resultEntity.data as String
                        shopEntity = GsonTool.getObjectByJson(data, ShopEntity::class.java) as ShopEntity

                        // The detail part goes through stringEmpty before being appended to the
                        // main address.
                        findViewById<TextView>(R.id.new_shop_address).text =
                            shopEntity?.address + CommonTool.stringEmpty(shopEntity?.addressDetail)
                        findViewById<TextView>(R.id.new_shop_name).text = shopEntity?.nickName
                        findViewById<TextView>(R.id.new_shop_name_2).text = shopEntity?.nickName

                        // The score is shown as a Double, so a score of 4 shows as "评分4.0".
                        findViewById<TextView>(R.id.new_shop_stars).text = "评分" + shopEntity?.mainScore?.toDouble()
                            .toString()
                        when (shopEntity?.authenticationState) {
                            "3" -> {
                                when (shopEntity?.userType) {
                                }
                            }
                        }
                        // The homepage background image is preferred, with the logo as a fallback
                        // when it is empty; the chosen URL is asserted non-null before loading.
                        var back = if (TextUtils.isEmpty(shopEntity?.storeHomepageBackground)) {
                            shopEntity?.logoPic
                        } else {
                            shopEntity?.storeHomepageBackground
                        }
                        GlideUtil.normal(this@NewShopActivity, back!!, findViewById(R.id.iv_image))
                        findViewById<TextView>(R.id.new_shop_monthlySale).text = "已售" + shopEntity?.monthlySale
                        shopEntity?.mainScore
                        // Builds the star row from mainScore, which is asserted non-null here.
                        CommonTool.commodityStarsToLayout(
                            this@NewShopActivity,
                            findViewById<LinearLayout>(R.id.new_shop_ll_stars),
                            shopEntity?.mainScore!!
                        )
                        // Both avatars show the same logo, so either preview above opens the image
                        // shown in the header.
                        GlideUtil.Fillet(this@NewShopActivity, shopEntity?.logoPic, findViewById(R.id.new_shop_avatar))
                        GlideUtil.Fillet(
                            this@NewShopActivity,
                            shopEntity?.logoPic,
                            findViewById(R.id.new_shop_avatar_2)
                        )
                        // The initial favourite icon follows the same rule as the scroll listener:
                        // isCollect 0 gives the normal icon tinted white, and anything else gives
                        // the selected icon tinted qzF0.
                        val drawable: Drawable
                        val color: Int
                        if (null != shopEntity && shopEntity?.isCollect == 0) {
                            drawable =
                                resources.getDrawable(R.drawable.new_shop_icon_collection_nor)
                            color = resources.getColor(R.color.white)
                        } else {
                            drawable =
                                resources.getDrawable(R.drawable.icon_collection_select)
                            color = resources.getColor(R.color.qzF0)

                        }
                        findViewById<ImageView>(R.id.base_right_image).setImageDrawable(
                            CommonTool.tintDrawable(
                                drawable,
                                color
                            )
                        )
                        // When a member card exists, its strip is shown and the second name label
                        // is overwritten with the card title, replacing the nickName set above.
                        if (null != shopEntity?.tbMemberCard) {
                            findViewById<LinearLayout>(R.id.id_stickynavlayout_indicator).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.new_shop_name_2).text = shopEntity?.tbMemberCard!!.title
                            findViewById<TextView>(R.id.discount).text =
                                "会员享支付结算" + shopEntity?.tbMemberCard!!.discount + "折优惠"

                        }
                        // Only isOpenOneDay 0 checks opening hours against the current time, and
                        // any other value, including null, shows round-the-clock opening.
                        if (null != shopEntity && shopEntity?.isOpenOneDay == 0) {
                            if (CommonTool.isRegulationsTime(
                                    shopEntity?.openStatsTime,
                                    shopEntity?.openEndTime
                                )
                            ) {
                                findViewById<TextView>(R.id.new_shop_time).text =
                                    "营业中 | " + shopEntity?.openStatsTime + "~" + shopEntity?.openEndTime
                            } else {
                                findViewById<TextView>(R.id.new_shop_time).text = "休息中"
                            }
                        } else {
                            findViewById<TextView>(R.id.new_shop_time).text = "营业时间 |  24小时营业"
                        }
                        // Visibility comes from isVisible on scopeOfService, but the text is set
                        // either way, so a hidden label still holds the range.
                        findViewById<TextView>(R.id.new_shop_distance).visibility =
                            CommonTool.isVisible(shopEntity?.scopeOfService)
                        findViewById<TextView>(R.id.new_shop_distance).text =
                            "服务范围" + shopEntity?.scopeOfService + "km"
                        if (firstTypeId == "10" || firstTypeId == "8") {
                            findViewById<TextView>(R.id.new_shop_itemNum).text =
                                "起送¥" + shopEntity?.startingAndDeliveringFee
                            // This is a string comparison, so only exactly "0" counts as free; a
                            // fee of "0.0" would show as "配送¥0.0".
                            if (shopEntity?.deliveryFee == "0") {
                                findViewById<TextView>(R.id.new_shop_itemSend).text = "免配送费"
                                findViewById<TextView>(R.id.new_shop_itemSend).setTextColor(
                                    resources.getColor(
                                        R.color.qzF60
                                    )
                                )
                                findViewById<TextView>(R.id.new_shop_itemSend).background =
                                    resources.getDrawable(R.drawable.bg_tv_tgfw_)
                            } else {
                                findViewById<TextView>(R.id.new_shop_itemSend).text = "配送¥" + shopEntity?.deliveryFee
                                findViewById<TextView>(R.id.new_shop_itemSend).setTextColor(
                                    resources.getColor(
                                        R.color.qz8c
                                    )
                                )
                                findViewById<TextView>(R.id.new_shop_itemSend).background =
                                    resources.getDrawable(R.drawable.bg_tv_tgfw)
                            }
                        } else {
                            // Other categories hide both delivery labels entirely.
                            findViewById<TextView>(R.id.new_shop_itemNum).visibility = View.GONE
                            findViewById<TextView>(R.id.new_shop_itemSend).visibility = View.GONE
                        }
                    }
                }
            }

            override fun onFail(e: Throwable?) {
                KLog.e("异常")
            }
        })

    }

    /**
     * Returns true, and receiveEvent below is the matching handler.
     */
    override fun isRegisteredEventBus(): Boolean {
        return true
    }

    override fun receiveEvent(event: EventMessage<*>) {
        when (event.code) {
            // When the goods list reports no items, it is swapped for the empty layout with a
            // fixed message; nothing here swaps it back.
            EventCode.EVENT_EMPTY_GOOD -> {
                findViewById<LinearLayout>(R.id.emptyLayout).visibility = View.VISIBLE
                findViewById<RecyclerContainer>(R.id.ryContainer).visibility = View.GONE
                findViewById<TextView>(R.id.tv_empty_content).text = "该商家暂无可售商品"
            }
        }
    }

    /**
     * Handles the map choices from the navigation dialog and dismisses the dialog after any click,
     * whether or not a map was chosen.
     */
    override fun onClick(v: View) {
        if (null != shopEntity) {
            // Relies on the address click having already rejected an empty latitudeLongitude. The
            // string is split on commas, and the second part is passed before the first, so "a,b"
            // sends b and then a.
            var latitudeLongitude = shopEntity!!.latitudeLongitude!!.split(",")
            var typeStr = -1
            when (v.id) {
                R.id.gao_de -> {
                    typeStr = 1;
                }
                R.id.bai_du -> {
                    typeStr = 2
                }
            }
            // Only gao_de (1) and bai_du (2) start guidance, and any other id leaves typeStr at -1
            // and skips it.
            if (typeStr != -1) {
                MapUtils.startGuide(
                    typeStr, this@NewShopActivity, latitudeLongitude[1],
                    latitudeLongitude[0], shopEntity!!.address
                )
            }
        }
        // Dismisses only if a dialog was ever created; it is never cleared afterwards, so later
        // clicks dismiss the same instance again.
        if (null != getnaVigationdia) {
            getnaVigationdia?.dismiss()
        }
    }
}
