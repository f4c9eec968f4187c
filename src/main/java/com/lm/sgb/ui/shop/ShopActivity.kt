/*
 * Shows a seller's shop page for the signed-in seller's own shop, and hands any other shop id to
 * NewShopActivity and closes itself. initJetView reads the shop id and category from the intent
 * extras and picks the mode. initJetData then fetches the shop details with getShopinfo, whose
 * callback stores shopEntity and fills the header, opening hours, chat button and delivery labels.
 * The click handlers in initJetListener and the popup's confirm callback read shopEntity and
 * shopid to open other screens, toggle a favourite or pick opening hours. Event-bus messages
 * reload the data or switch between the product list and the empty layout, and a picked time range
 * is sent through setOpenTime.
 */
package com.lm.sgb.ui.shop

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.soldevio.recyclerwheelpicker.ShopTimeWheelPicker
import com.framework.base.BaseKTApplication
import com.framework.http.NetPublicTool
import com.framework.http.StringObserver
import com.framework.utils.CommonTool
import com.framework.utils.GsonTool
import com.lm.sgb.R
import com.lm.sgb.app.MyApplication
import com.lm.sgb.entity.life.ShopEntity
import com.lm.sgb.luckpan.utils.GlideUtil
import com.lm.sgb.ui.activity.login.AuthentificationActivity
import com.lm.sgb.ui.main.HomeActivity
import com.lm.sgb.ui.release.ReleaseActivity
import com.lm.sgb.ui.search.SearchOrderActivity
import com.lm.sgb.ui.toast.ToastBlack
import com.lm.sgb.ui.vipcard.VipManagementActivity
import com.lm.sgb.widget.popwindow.shop.ShopPopWindow
import com.lm.sgb.widget.recyclerview.RecyclerContainer
import com.makeramen.roundedimageview.RoundedImageView
import com.qz.qzactivity.GetStoreActivity

import sgb.lm.com.commonlib.base.activity.BaseMVVMActivity
import sgb.lm.com.commonlib.entity.BaseEntity
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool
import sgb.lm.com.commonlib.tools.eventbus.EventMessage

class ShopActivity : BaseMVVMActivity(), ShopTimeWheelPicker.OnPickerListener, ShopPopWindow.ChooseInterface {
    private var isSelected: Boolean = false
    /**
     * Null until getShopinfo succeeds; the click handlers read it through ?. so before the load
     * finishes they pass null fields along.
     */
    var shopEntity: ShopEntity? = null
    /**
     * Assigned only in the own-shop branch of initJetView and stays null otherwise, which the null
     * check in the right-image click relies on.
     */
    var shoppopwindow: ShopPopWindow? = null
    var enterType = 1;//默认1 自己的店铺
    var shopid: String = ""

    /**
     * Category id passed to the product list and checked in getShopinfo; "8" is kept when the
     * intent carries no firstTypeId.
     */
    private var firstTypeId = "8"


    override fun setLayoutId(): Int {
        return R.layout.activity_shop

    }

    override fun initJetView() {
        setStatusBarColor(findViewById(R.id.toolbar), true, true)
        val emptyLayout = findViewById<LinearLayout>(R.id.emptyLayout)
        // Starts hidden; only the EVENT_EMPTY_GOOD event makes it visible.
        emptyLayout.visibility = View.GONE
        //判断是从那个入口进入商铺  是自己的 还是其他人的
        if (intent.extras != null) {
            // Whenever extras exist they must hold a String under "shopid", since the !! and the
            // cast throw otherwise.
            shopid = intent.extras!!["shopid"] as String
            firstTypeId=intent.extras!!.getString("firstTypeId",firstTypeId)
            // Matching the stored seller id marks the shop as the user's own, which shows the
            // settings bar and sets up the more-menu popup and the product list.
            if (shopid == MyApplication.getPrefsHelper().sellerId) {
                enterType = 1;
                val shopSetting = findViewById<LinearLayout>(R.id.shop_Setting)
                shopSetting.visibility = View.VISIBLE
                findViewById<TextView>(R.id.base_title).text = "我的店铺"
                findViewById<LinearLayout>(R.id.rl_shop_info).visibility = View.GONE

                findViewById<ImageView>(R.id.base_right_image).setImageResource(R.drawable.shop_more_imag)
                shoppopwindow = ShopPopWindow(this)
                shoppopwindow?.setChooseInterface(this)
                findViewById<RecyclerContainer>(R.id.ryContainer).setDataSource(
                    shopid,
                    enterType,firstTypeId
                )

            }else{

                // Any other shop is forwarded with the same two extras and this screen finishes,
                // so the owner-only views and popup are never set up for it.
                val bundle= Bundle()
                bundle.putString("shopid",shopid)
                bundle.putString("firstTypeId",firstTypeId)
                toNextPageArgument(this@ShopActivity, NewShopActivity::class.java, bundle)
                finish()

            }


        }

    }

    override fun initJetData() {
        super.initJetData()
        getShopinfo()

    }

    override fun initJetListener() {
        // This one Bundle is shared by the first three click handlers below, so keys put by one
        // click stay in it for later clicks on the others.
        val bundle = Bundle()

        //升级商铺
        findViewById<ImageView>(R.id.upgrade_shop_imag).setOnClickListener {
            bundle.putInt("type", 1)
            toNextPageArgument(this@ShopActivity, AuthentificationActivity::class.java, bundle)
        }
        //商铺会员卡
        findViewById<ImageView>(R.id.shop_membership_card_imag).setOnClickListener {
            // Before shop info has loaded this puts a null openingMember.
            bundle.putString("openingMember", shopEntity?.openingMember)
            toNextPageArgument(this@ShopActivity, VipManagementActivity::class.java, bundle)
        }

        //商铺信息
        findViewById<ImageView>(R.id.store_information_imag).setOnClickListener {
            bundle.putInt("type", 1)
            bundle.putString("shopid", shopid)
            toNextPageArgument(this@ShopActivity, GetStoreActivity::class.java, bundle)
        }


        //发布商品
        findViewById<ImageView>(R.id.release_goods_imag).setOnClickListener {
            startActivity(Intent(this, ReleaseActivity::class.java))
        }
        //搜索
        findViewById<RelativeLayout>(R.id.rlSearch).setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("type", 2)
            bundle.putString("sellerId", shopid)
            toNextPageArgument(this@ShopActivity, SearchOrderActivity::class.java, bundle)

        }
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener { finish() }

        //购物车按钮，跳到首页
        findViewById<TextView>(R.id.btn_add_cart).setOnClickListener {
            // Posts the closed-order event with value 0 before opening the home screen.
            EventBusTool.post(EventMessage<Any>(EventCode.HOUSE_ORDER_IS_CLOSED, 0))
            toNextPage(this@ShopActivity,HomeActivity::class.java)

        }

        //设置营业时间
        findViewById<TextView>(R.id.set_up_time).setOnClickListener {
            // The tag "Close_date" given at show time is what onPickResult checks before accepting
            // the chosen range.
            val picker = ShopTimeWheelPicker.instance()
                .showAllItem(true)
                .setDefPosition(30)
                .setGravity(Gravity.BOTTOM).setTitle("设置营业时间").setPickerListener(
                    this
                ).build()
            picker!!.show(supportFragmentManager, "Close_date");


        }

        //商铺信息
        findViewById<ImageView>(R.id.base_right_image_2).setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("type", 1)
            bundle.putString("shopid", shopid)
            toNextPageArgument(this@ShopActivity, GetStoreActivity::class.java, bundle)
        }
        /**
         * 收藏或者弹窗
         */
            findViewById<ImageView>(R.id.base_right_image).setOnClickListener {
                // With enterType 1 the icon opens the owner's more-menu; any other value turns it
                // into a favourite toggle.
                if (enterType == 1) {
                    // The toolbar takes the colorEc background while the popup is open; confirm
                    // sets it back to white.
                    findViewById<View>(R.id.toolbar).setBackgroundColor(resources.getColor(R.color.colorEc))
                    setStatusBarColor(findViewById(R.id.toolbar), true, true)
                    if(shoppopwindow!=null) { shoppopwindow!!.showAsDropDown(findViewById<View>(com.lm.module_login.R.id.toolbar)) }
                } else {
                    //收藏店铺
                    if (CommonTool.isLogin()) {
                        ToastBlack.showText(
                            BaseKTApplication.getSApplication(),
                            "请先登录",
                            false
                        )
                        CommonTool.toLoginPage(this)
                        return@setOnClickListener
                    }
                    val map = HashMap<String, String>()
                    map["sellerId"] = shopid
                    // The flag is true only when the loaded shop has isCollect 0, so a shop that
                    // has not loaded yet sends false.
                    NetPublicTool.collectSellerAdd(
                        map,
                        if (shopEntity != null && shopEntity!!.isCollect == 0) true else false,
                        object : StringObserver() {
                            override fun onSuccess(resultJson: String?) {
                                val result = GsonTool.getResult(resultJson)
                                val msg = result.message
                                ToastBlack.showText(
                                    BaseKTApplication.getSApplication(),
                                    msg, true
                                )
                                // On success isCollect flips, e.g. 0 becomes 1, and the icon is
                                // redrawn from the new value; with shopEntity null the safe calls
                                // change nothing.
                                if (result.resultCode == 1) {
                                    if (shopEntity != null && shopEntity!!.isCollect == 0)
                                        shopEntity?.isCollect = 1
                                    else
                                        shopEntity?.isCollect = 0
                                    CommonTool.setCollectDrawable(
                                        findViewById(R.id.base_right_image),
                                        shopEntity?.isCollect
                                    )
                                }
                            }

                            override fun onFail(e: Throwable?) {
                                KLog.e("--异常$e")
                            }
                        }
                    )
                }
            }
        /**
         * 发布
         */
        findViewById<TextView>(R.id.btnBackOrder).setOnClickListener {
            startActivity(Intent(this, ReleaseActivity::class.java))
        }

    }

    //获取店铺信息
    fun getShopinfo() {
        // Uses shopid as set in initJetView; each successful call replaces shopEntity and redraws
        // every header field, which is why the refresh event calls it again.
        NetPublicTool.getMyShopInfo(shopid, object : StringObserver() {
            override fun onFail(e: Throwable?) {
                KLog.e("异常")
            }

            override fun onSuccess(resultJson: String?) {
                KLog.e("----商家信息$resultJson")

                val result = GsonTool.getResult(resultJson)
                val resultCode = result.resultCode
                // Leaves the views untouched unless resultCode is 1 and data is present.
                if (resultCode != 1 || result.data == null) {
                    return
                }

                val data = result.data
                // data must arrive as a JSON string, which is parsed into ShopEntity; any other
                // type fails the cast.
                shopEntity = GsonTool.getObjectByJson(data as String, ShopEntity::class.java) as ShopEntity
                findViewById<TextView>(R.id.shop_address).text = "地址: ${shopEntity?.address}"
                findViewById<TextView>(R.id.tv_shop_provice_name).text = shopEntity?.nickName
                findViewById<TextView>(R.id.tv_shop_stars).text = shopEntity?.mainScore.toString()
                val authenticationState = shopEntity?.authenticationState
                // Stays 0 unless authenticationState is "3"; in that case userType 1 picks the
                // first certification icon and any other type picks the second.
                var authIcon = 0
                when (authenticationState) {
                    "3" -> authIcon = if (shopEntity?.userType == 1) {
                        R.drawable.mine_certification_imag;
                    } else {
                        R.drawable.nime_certification_complete_imag
                    }
                }

                findViewById<ImageView>(R.id.itemImgAuth).setImageResource(authIcon)
                shopEntity?.mainScore?.toInt()
                // mainScore must be non-null here, since it is forced with !! before the stars are
                // drawn into the layout.
                CommonTool.addStarsToLayout(
                    this@ShopActivity,
                    findViewById<LinearLayout>(R.id.ll_shop_stars),
                    shopEntity?.mainScore!!
                )
                // The avatar and favourite icon are set only for enterType 2.
                if (enterType == 2) {

                    //设置头像
                    GlideUtil.Fillet(this@ShopActivity,shopEntity?.logoPic,findViewById<RoundedImageView>(R.id.iv_shop_avatar))

                    //是否收藏的Logo
                    CommonTool.setCollectDrawable(
                        findViewById(R.id.base_right_image),
                        shopEntity?.isCollect
                    )


                }
                //是否营业

                if (shopEntity!=null&&shopEntity?.isOpenOneDay == 0) {
                    findViewById<TextView>(R.id.relea_tex_time).text =
                        "营业时间: 每天${shopEntity?.openStatsTime}至${shopEntity?.openEndTime}"
                    findViewById<TextView>(R.id.set_up_time).background =
                        resources.getDrawable(R.drawable.bg_tv_tgfw_)
                    findViewById<TextView>(R.id.set_up_time).setTextColor(
                        resources.getColor(
                            R.color.qzF60
                        )
                    )
                    findViewById<TextView>(R.id.set_up_time).visibility = View.VISIBLE
                } else {
                    findViewById<TextView>(R.id.set_up_time).background =
                        resources.getDrawable(R.drawable.shape_bg_order)
                    findViewById<TextView>(R.id.set_up_time).visibility = View.VISIBLE
                }
                //能否聊天 (1 不让  0 可以)
                if (shopEntity!=null&&shopEntity?.isFalse == 0 && MyApplication.getPrefsHelper().isFalse=="0") {
                    findViewById<LinearLayout>(R.id.btn_contact).visibility = View.VISIBLE
                } else {
                    findViewById<LinearLayout>(R.id.btn_contact).visibility = View.GONE
                }

                // Visibility comes from CommonTool.isVisible on the range value, while the "范围…km"
                // text is set either way.
                findViewById<TextView>(R.id.distance).visibility =
                    CommonTool.isVisible(shopEntity?.scopeOfService)
                findViewById<TextView>(R.id.distance).text =
                    "范围${shopEntity?.scopeOfService}km"


                // Delivery labels are filled only for category "10" or "8"; every other category
                // hides both labels.
                if (firstTypeId==("10")||firstTypeId==("8")){
                    findViewById<TextView>(R.id.itemNum).text =
                        "起送¥" + shopEntity?.startingAndDeliveringFee
                    // This is a string compare, so a fee written as "0.00" is not treated as free
                    // and shows "配送¥0.00".
                    if (shopEntity?.deliveryFee =="0"){
                        //免配送费
                        findViewById<TextView>(R.id.itemSend).text = "免配送费"
                        findViewById<TextView>(R.id.itemSend).setTextColor(resources.getColor(R.color.qzF60))
                        findViewById<TextView>(R.id.itemSend).setBackground(resources.getDrawable(R.drawable.bg_tv_tgfw_))
                    }else{
                        findViewById<TextView>(R.id.itemSend).text =
                            "配送¥" + shopEntity?.deliveryFee
                        findViewById<TextView>(R.id.itemSend).setTextColor(resources.getColor(R.color.qz8c))
                        findViewById<TextView>(R.id.itemSend).setBackground(resources.getDrawable(R.drawable.bg_tv_tgfw))
                    }




                }else{
                    findViewById<TextView>(R.id.itemNum).visibility = View.GONE
                    findViewById<TextView>(R.id.itemSend).visibility = View.GONE
                }


            }
        })

    }

    /**
     * Opts this screen in to event delivery so that receiveEvent below runs.
     */
    override fun isRegisteredEventBus(): Boolean {
        return true
    }

    override fun receiveEvent(event: EventMessage<*>) {
        when(event.code){
            // Reloads shop info and rebinds the list with the current shopid, enterType and
            // firstTypeId, swapping the empty layout back out.
            EventCode.REFRESH_VIPINFO->{
                //刷新商店列表
                getShopinfo()
                findViewById<LinearLayout>(R.id.emptyLayout).visibility = View.GONE
                findViewById<RecyclerContainer>(R.id.ryContainer).visibility = View.VISIBLE
                findViewById<RecyclerContainer>(R.id.ryContainer).setDataSource(
                    shopid,
                    enterType,firstTypeId
                )
            }
            // Replaces the list with the empty layout; the owner gets the prompt to release goods
            // and the release button, and other visitors get only the text.
            EventCode.EVENT_EMPTY_GOOD->{
                KLog.e("啊啊啊")
                findViewById<LinearLayout>(R.id.emptyLayout).visibility = View.VISIBLE
                findViewById<RecyclerContainer>(R.id.ryContainer).visibility = View.GONE
               if(enterType==1){
                   findViewById<TextView>(R.id.tv_empty_content).text="暂无商品,请前往发布页添加"
                   findViewById<TextView>(R.id.btnBackOrder).visibility=View.VISIBLE
               }else{
                   findViewById<TextView>(R.id.tv_empty_content).text="该商家暂无可售商品"
               }


            }

        }

    }

    /**
     * 营业时间选择器返回
     */
    override fun onPickResult(tag: String?, vararg result: String) {
        if ("Close_date" == tag) {
            // Joins the hour and minute values with "00" and turns 时 and 分 into colons, e.g. "08时"
            // and "30分" give "08时30分00" and then "08:30:00"; indexes 2 and 3 build the end time
            // the same way.
            val  openStatsTime=   (result[0]+result[1] +"00").replace("时",":").replace("分",":");
            val  openEndTime=   (result[2]+result[3] +"00").replace("时",":").replace("分",":");
            setOpenTime(shopid, openStatsTime ,openEndTime )
                    return
        }
    }

    //设置营业时间
    fun setOpenTime(sellerId: String, openStatsTime: String, openEndTime: String) {
        // Sends the new hours for sellerId; on success only the label text changes, and shopEntity
        // keeps its old times until the next getShopinfo.
        NetPublicTool.setOpenTime(sellerId, openStatsTime, openEndTime, object : StringObserver() {
            override fun onFail(e: Throwable?) {
                KLog.e("----设置营业时间异常")
            }

            override fun onSuccess(resultJson: String?) {
                val result = GsonTool.getResult(resultJson);
                val msg = result.message
                ToastBlack.showText(BaseKTApplication.getSApplication(), msg, true)
                if (result.resultCode == 1) {
                    findViewById<TextView>(R.id.relea_tex_time).text =
                        "营业时间: 每天$openStatsTime"+"至"+openEndTime


                }
            }
        })
    }

    /**
     * Popup positions 1 to 4 open the same screens as the upgrade, membership card, shop info and
     * release buttons; any other position only resets the toolbar.
     */
    override fun confirm(position: Int) {
        val bundle = Bundle()
        when (position) {
            1 -> {
                bundle.putInt("type", 1)
                toNextPageArgument(this@ShopActivity, AuthentificationActivity::class.java, bundle)
            }
            2 -> {
                bundle.putString("openingMember", shopEntity?.openingMember)
                toNextPageArgument(this@ShopActivity, VipManagementActivity::class.java, bundle)
            }
            3 -> {
                bundle.putInt("type", 1)
                bundle.putString("shopid", shopid)
                toNextPageArgument(this@ShopActivity, GetStoreActivity::class.java, bundle)
            }
            4 -> {
                startActivity(Intent(this, ReleaseActivity::class.java))
            }
        }
        // Restores the white toolbar, undoing the colorEc background set when the popup was
        // opened.
        findViewById<View>(R.id.toolbar).setBackgroundColor(resources.getColor(R.color.white))
        setStatusBarColor(findViewById(R.id.toolbar), true, true)
    }
}
