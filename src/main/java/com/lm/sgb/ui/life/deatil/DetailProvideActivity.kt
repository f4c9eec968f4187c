/*
 * Shows the detail page for one listed item: goods or services for most category ids, or a
 * membership card when the category id is "4". initJetView reads the intent extras, picks either
 * the banner or the vp pager for images, and asks DetailViewModel for the detail (or card info),
 * the comments and an access record. observableViewModel subscribes to the view model's streams
 * and fills the page through setGoodsData or setCardData; both then call getShop, which loads the
 * seller into mShopEntity, firstType and isClosedShop. The button listeners read these shared
 * fields, so what a click does depends on which responses have arrived. The spec and card dialogs
 * report back through selectTypeCallack and selectCardCallack, which lead to order submission, the
 * cart or the card handling screen.
 */
package com.lm.sgb.ui.life.deatil

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.framework.base.BaseKTApplication
import com.framework.http.NetPublicTool
import com.framework.http.StringObserver
import com.framework.utils.CommonTool
import com.framework.utils.GsonTool
import com.framework.utils.ShareUtil
import com.framework.utils.pay.MapUtils
import com.lm.sgb.R
import com.lm.sgb.entity.life.CommentEntity
import com.lm.sgb.entity.life.GoodsEntity
import com.lm.sgb.entity.life.ShopEntity
import com.lm.sgb.entity.life.VipEntity
import com.lm.sgb.luckpan.utils.GlideUtil
import com.lm.sgb.ui.adpter.DeatilsBannerAdapter
import com.lm.sgb.ui.card.HandleCardActivity
import com.lm.sgb.ui.life.CommentActivity
import com.lm.sgb.ui.life.order.submit.SubmitOrderActivity
import com.lm.sgb.ui.release.ReleaseActivity
import com.lm.sgb.ui.shop.ShopActivity
import com.lm.sgb.ui.shop.ShoppingCartActivity
import com.lm.sgb.ui.toast.ToastBlack
import com.lm.sgb.widget.dialog.SelectCardDialog
import com.lm.sgb.widget.dialog.SelectTypeDialog
import com.lm.sgb.widget.dialog.ShareDialog
import com.lm.sgb.widget.dialog.TTSHDialog
import com.sunfusheng.marqueeview.Utils
import com.uber.autodispose.autoDispose
import com.umeng.socialize.bean.SHARE_MEDIA
import com.youth.banner.BannerConfig
import com.youth.banner.loader.ImageLoader
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_provice_detail.*
import org.kodein.di.Kodein
import org.kodein.di.generic.instance
import sgb.lm.com.commonlib.base.activity.BaseMVVMActivity
import sgb.lm.com.commonlib.entity.BaseEntity
import sgb.lm.com.commonlib.entity.PrefsHelper
import sgb.lm.com.commonlib.ext.livedata.toReactiveStream
import sgb.lm.com.commonlib.image.GlideApp
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.tools.eventbus.EventMessage

class DetailProvideActivity : BaseMVVMActivity(), View.OnClickListener {


    /**
     * Lazy container that extends the parent container with detailProvideModule; viewModel and
     * prefsHelper below are resolved from it through instance().
     */
    override val kodein = Kodein.lazy {
        extend(parentKodein)
        import(detailProvideModule)
    }

    /**
     * Receives every request this screen makes and exposes the streams that observableViewModel
     * subscribes to.
     */
    val viewModel by instance<DetailViewModel>()
    val prefsHelper by instance<PrefsHelper>()


    /**
     * 地图导航选择弹窗
     */
    private var getnaVigationdia: TTSHDialog? = null


    /**
     * 列表页获取到的
     */
    private var provideId = ""
    /**
     * Set only in setShopInfo, when the shop has isOpenOneDay == 0 and the current time is outside
     * its opening hours. While true, btn_order_other stops non-owner viewers with a closed-shop
     * toast.
     */
    private var isClosedShop = false
    /**
     * Category id from the "select_id" extra. "4" switches the whole page to membership card mode,
     * "8" and "10" show the cart icon and goods-style review text, and "3" and "9" use
     * service-style texts.
     */
    private var selectTypeId = ""
    /**
     * Filled by setCardData or setGoodsData. It goes into the share links and is passed to
     * ShopActivity as "shopid".
     */
    private var sellerId = ""
    /**
     * goodsItemId of the chosen spec. It starts as the first itemList entry and is replaced by
     * selectTypeCallack. It is used for adding to the cart and for finding the item in
     * toSubmitorders.
     */
    private var itemListId = ""
    /**
     * Copied from the shop info in setShopInfo. Until getShop succeeds it stays empty, so the
     * goods collect request and ShopActivity receive an empty value.
     */
    private var firstType = ""
    /**
     * Quantity reported by the spec dialog. toSubmitorders refuses to continue when it is 0 for
     * categories "8" and "10".
     */
    private var itemSelectNum = 1
    private var sharePic = ""
    /**
     * "1" unless the intent carries a non-empty "isMarketable" extra. Sharing is allowed only
     * while it equals "1".
     */
    private var isMarketable = "1"

    /**
     * Assigned only in setCardData. btn_order_other checks ::mCardEntity.isInitialized before
     * reading it.
     */
    private lateinit var mCardEntity: VipEntity

    /**
     * Goods detail from the last successful detailInfo response. The spec dialog, sharing and
     * toSubmitorders read it.
     */
    private var mEntity: GoodsEntity? = null
    /**
     * Last value passed to isNetwork. Buttons that call the server show a check-network toast and
     * return while it is false.
     */
    private var status = false

    /**
     * true 代表已收藏
     */
    private var isCollect = false
    /**
     * Rebuilt by initSelectDialog after each goods response. Callers use it with !! only after
     * finding a non-empty itemList.
     */
    private var selectTypeDialog: SelectTypeDialog? = null
    /**
     * Created on the first share click and reused afterwards.
     */
    private var shareDialog: ShareDialog? = null
    private var selectCardDialog: SelectCardDialog? = null

    /**
     * From the "type" extra; 1 marks the owner view. In owner view, initJetData hides contact and
     * cart, and btn_order_other opens ReleaseActivity. The value is also passed to
     * SelectTypeDialog.
     */
    private var type = 0
    /**
     * Holds the activity itself; listeners and callbacks use it as the Context.
     */
    private var activity = this

    private var isMonth = false

    /**
     * Recharge activity picked in SelectCardDialog. For cardType "3" its id is sent as
     * "activityId".
     */
    private var mSelectCardBean: VipEntity.TbMemberCardRechargeCtivitieListBean? = null
    /**
     * Image urls shared by the banner path and the vp path. Both setters clear it before
     * refilling.
     */
    private val bannerList = ArrayList<String>()//轮播图

    override fun drawAnko(): Boolean {
        return false
    }


    /**
     * Turns on event delivery so that receiveEvent gets REFRESH_VIPINFO.
     */
    override fun isRegisteredEventBus(): Boolean {
       return true
    }

    /**
     * On a true status this repeats the load that initJetView does: detail and comments, or card
     * info for "4". It does not send the access record again.
     */
    override fun isNetwork(isStatus: Boolean) {
        this.status = isStatus
        if (status) {
            if (selectTypeId != "4") {
                getDetailInfo()
                viewModel.getComments(provideId)
            } else {
                ll_reviews_parent?.visibility = View.GONE
                ll_detail_parent?.visibility = View.VISIBLE
                viewModel.getCardInfo(provideId)
            }
        }
    }

    /**
     * Handles clicks from the map choice dialog. latitudeLongitude is split on a comma, so
     * "116.40,39.90" gives split[0]="116.40" and split[1]="39.90", and startGuide receives
     * split[1] before split[0]. Ids other than the two map buttons give -1, and no guide starts.
     */
    override fun onClick(view: View) {
        mShopEntity?.let {
            // dial_navigation opens this dialog only when latitudeLongitude is non-empty, which is
            // what the !! relies on.
            val split = it.latitudeLongitude!!.split(",")
            // 2 百度地图，1 高德地图
            val mapType = when (view.id) {
                R.id.bai_du -> 2
                R.id.gao_de -> 1
                else -> -1
            }
            if (mapType != -1) {
                MapUtils.startGuide(mapType, this, split[1], split[0], it.address)
            }
        }
        // The dialog is dismissed on every click, including when mShopEntity is null.
        getnaVigationdia?.dismiss()
    }

    private var deatilsBannerAdapter: DeatilsBannerAdapter? = null


    override fun setLayoutId(): Int {
        return R.layout.activity_provice_detail

    }

    /**
     * Sets up the bar and banner, then reads the extras that decide the layout and the requests.
     */
    override fun initJetView() {
        setStatusBarColor(tool_bar, true)
        tool_bar.setBackgroundColor(resources.getColor(R.color.transparent))
        setTitleData()
        //获取跳转界面的值

        val positionId = intent.getStringExtra("position")
        // Without a "position" extra, none of the category setup runs and nothing is requested.
        if (!positionId.isNullOrEmpty()) {
            if(!TextUtils.isEmpty(intent.getStringExtra("isMarketable")) ){
                isMarketable = intent.getStringExtra("isMarketable")
            }

            provideId = intent.getStringExtra("position")//商品id
            selectTypeId = intent.getStringExtra("select_id")//大类id
            // getInt falls back to the current type, and the assignment runs only when extras
            // exist.
            intent.extras?.getInt("type", type)?.also { type = it }//type为1则为商家查看

            // Categories "4" and unknown ids use the banner; "8", "9", "3" and "10" use vp.
            // setGoodsData later reads banner.visibility to choose how to show images, so this
            // choice decides the image path.
            when (selectTypeId) {
                "4"->{
                    println("商品提供类型--->其它")
                    showBottomLayout()
                    banner.visibility = View.VISIBLE
                    vp.visibility = View.GONE
                }
                "8"->{
                    println("商品提供类型--->生活")
                    banner.visibility = View.GONE
                    vp.visibility = View.VISIBLE
                }
                "9" ->{
                    //"家政"
                    println("商品提供类型--->维修/家政")
                    showBottomLayout()
                    banner.visibility = View.GONE
                    vp.visibility = View.VISIBLE
                }
                "3"  ->{
                    //"维修"
                    println("商品提供类型--->维修/家政")
                    showBottomLayout()
                    banner.visibility = View.GONE
                    vp.visibility = View.VISIBLE
                }
                "10" ->{
                    //"代购"
                    println("商品提供类型--->代购")
                    banner.visibility = View.GONE
                    vp.visibility = View.VISIBLE
                }
                else ->{
                    banner.visibility = View.VISIBLE
                    vp.visibility = View.GONE
                }
            }


            // Card mode hides reviews and shows the detail block before asking for card info;
            // other categories request the goods detail and its comments.
            if (selectTypeId != "4") {
                getDetailInfo()
                viewModel.getComments(provideId)
            } else {
                ll_reviews_parent?.visibility = View.GONE
                ll_detail_parent?.visibility = View.VISIBLE
                viewModel.getCardInfo(provideId)
            }

            // Sent once per opening with a position. DetailProvideActivityVisitRecordConsumer
            // handles the response.
            viewModel.getaddAccessRecord(selectTypeId, provideId)
        }
    }

    /**
     * Sets up the banner loader, the back, cart and collect icons, and a fully transparent title.
     */
    override fun setTitleData() {
        initBanner()
        base_left_imgage.setImageResource(R.drawable.rounded_back_imag)
        base_right_image.visibility = if (selectTypeId == "8" || selectTypeId == "10") View.VISIBLE else View.GONE
        base_right_image_2.visibility = View.VISIBLE
        base_right_image.setImageResource(R.drawable.rounded_shoppingcart_imag)
        base_right_image_2.setImageResource(R.drawable.rounded_collection_no_imag)
        base_title.alpha = 0.0f
    }

    /**
     * Owner view (type 1) hides contact and cart and turns the main button into the edit-goods
     * entry.
     */
    override fun initJetData() {
        if (type == 1) {
            btn_contact.visibility = View.GONE
            btn_add_cart.visibility = View.GONE
            btn_order_other.text = "编辑商品"
            btn_order_other.background = ContextCompat.getDrawable(activity, R.drawable.login_internal_bg)
        }
    }

    //设置底部按钮布局
    private fun showBottomLayout() {
        // Used for categories "4", "9" and "3". It hides the cart button and keeps only the main
        // button; card mode also gets the handle-now label.
        btn_add_cart.visibility = View.GONE
        btn_order_other.visibility = View.VISIBLE
        btn_order_other.background = ContextCompat.getDrawable(activity, R.drawable.login_internal_bg)
        if (selectTypeId == "4") {
            btn_order_other.text = "立即办理"
        }
    }


    /**
     * Each subscription is tied to scopeProvider through autoDispose, so it stops with that scope.
     */
    override fun observableViewModel() {
        // 请求出错
        viewModel.error.toReactiveStream().autoDispose(scopeProvider).subscribe(object : Consumer<Option<Throwable>> {
            override fun accept(it: Option<Throwable>) {
                // None is ignored. Some shows the error panel and hides loading; a toast and log
                // appear only when the throwable has a message.
                when (it) {
                    is None -> {
                    }
                    is Some -> {
                        val error = it.t
                        no_network_neirong.visibility = View.VISIBLE
                        loading.visibility = View.GONE
                        if (error.message != null) {
                            ToastBlack.showText(BaseKTApplication.sApplication, error.message!!, true)
                            KLog.e(error.message!!)
                        }
                    }
                }
            }
        })

        //会员卡详情
        viewModel.cardInfo.toReactiveStream().autoDispose(scopeProvider).subscribe(object : Consumer<BaseEntity<VipEntity>> {
            override fun accept(baseEntity: BaseEntity<VipEntity>) {
                KLog.e("会员卡详情:${GsonTool.toJsonStr(baseEntity)}")
                // Only resultCode 1 with data fills the page; anything else shows no_network.
                if (baseEntity.resultCode == 1 && baseEntity.data != null) {
                    no_network?.visibility = View.GONE
                    setCardData(baseEntity.data)
                    // Runs after setCardData and rebuilds the card dialog for each response.
                    initSelectCardDialog(baseEntity.data!!)
                } else {
                    no_network?.visibility = View.VISIBLE
                }
            }
        })

        viewModel.addAccess.toReactiveStream().autoDispose(scopeProvider).subscribe(DetailProvideActivityVisitRecordConsumer)


        viewModel.detailInfo.toReactiveStream().autoDispose(scopeProvider).subscribe(object : Consumer<BaseEntity<GoodsEntity>> {
            override fun accept(baseEntity: BaseEntity<GoodsEntity>) {
                // A non-1 result shows the server message and the error panel. A null data field
                // returns without changing any view. initSelectDialog runs after setGoodsData
                // because the dialog reads mEntity.itemList.
                if (baseEntity.resultCode != 1) {
                    ToastBlack.showText(BaseKTApplication.sApplication, baseEntity.message, true)
                    no_network_neirong.visibility = View.VISIBLE
                    loading.visibility = View.GONE
                    return
                }
                if (baseEntity.data == null) {
                    return
                }
                no_network?.visibility = View.GONE
                KLog.e(GsonTool.toJsonStr(baseEntity.data))
                setGoodsData(baseEntity.data)
                initSelectDialog()
            }
        })

        viewModel.comments.toReactiveStream().autoDispose(scopeProvider).subscribe(object : Consumer<BaseEntity<CommentEntity>> {
            override fun accept(baseEntity: BaseEntity<CommentEntity>?) {
                // size stays 0 unless total > 0. For example, total 5 shows the first
                // goodCommentList entry and a count of 5, while null data or total 0 show the
                // empty state and a count of 0.
                var size = 0
                if (baseEntity == null) {
                    showEmptyReviews(true)
                    return
                }

                if (baseEntity.resultCode == 1) {
                    if (baseEntity.data != null) {
                        if (baseEntity.data!!.total > 0) {
                            showEmptyReviews(false)
                            ll_reviews_right.visibility = View.VISIBLE
                            // Assumes goodCommentList has at least one entry whenever total > 0.
                            setComments(baseEntity.data!!.goodCommentList[0])
                            size = baseEntity.data!!.total
                        } else {
                            showEmptyReviews(true)
                        }
                    } else {
                        showEmptyReviews(true)
                    }
                } else {
                    // A non-1 result returns before tv_reviews_count is set, so the count text
                    // keeps its previous value.
                    showEmptyReviews(true)
                    return
                }
                // Categories "8" and "10" use the goods count string; all others use the service
                // count string.
                tv_reviews_count.text = if (selectTypeId == "8" || selectTypeId == "10") String.format(getString(R.string.string_reviews_num), size.toString()) else String.format(getString(R.string.string_reviews_num_service), size.toString())

            }
        })
    }

    /**
     * Builds a new dialog from the card entity; its submit callback is selectCardCallack.
     */
    private fun initSelectCardDialog(entity: VipEntity) {
        selectCardDialog = SelectCardDialog(activity, R.style.NormalDialog)
        selectCardDialog?.setInfoEntity(entity)
        selectCardDialog?.setFinishCallBack(selectCardCallack)
    }

    /**
     * 设置商品会员卡的数据
     */
    private fun setCardData(entity: VipEntity?) {
        // A null entity is ignored. The collect icon, seller, price and texts come from the card.
        if (entity != null) {
            isCollect = entity.isCollect
            CommonTool.setCollectDrawable(base_right_image_2, if (isCollect) 1 else 0, R.drawable.rounded_collection_yes_imag
                    , R.drawable.rounded_collection_no_imag)
            sellerId = entity.sellerId
            mCardEntity = entity
            // The spec row is shown only for cardType "3", where a recharge activity has to be
            // picked.
            rl_select_type.visibility = if (entity.cardType == "3") View.VISIBLE else View.GONE
            // picturesList is a comma-joined string, so "a.jpg,b.jpg" becomes two banner pages.
            // Card mode always shows the banner.
            if (entity.picturesList != null && entity.picturesList!!.isNotEmpty()) {
                bannerList.clear()
                for (url in entity.picturesList!!.split(",")) {
                    bannerList.add(url)
                }
                banner.setImages(bannerList).start()
            }
            // cardType "1" hides the currency mark and shows the free-handling text in place of
            // the price.
            if (entity.cardType == "1") {
                itemPrice_rmb.visibility = View.GONE
            }
            itemPrice.text = if (entity.cardType == "1") "免费办理" else entity.price.toString()
            tv_send_provice_price.text = String.format("办理人数%s", entity.totalSale)
            tv_detail_info.text = entity.details
            tv_detail.text = entity.title
            sharePic = entity.carPic
            // Loads the seller shown in the shop row, which also sets firstType and isClosedShop.
            getShop(mCardEntity.sellerId)
        }
    }

    /**
     * 设置商品的数据
     */
    private fun setGoodsData(entity: GoodsEntity?) {
        // A null entity is ignored. Otherwise the images are replaced and mEntity is kept for the
        // dialogs, sharing and ordering.
        if (entity != null) {
            bannerList.clear()// 清空 图片 数据
            mEntity = entity
            tv_distance.text = CommonTool.mConversionkm(entity.goods?.distance)
            sellerId = entity.goods.sellerId
            if(entity.goodsDesc != null) {
                // Images load only when itemImages is non-empty. An empty string leaves both the
                // banner and vp untouched, and the video is skipped too.
                if (entity.goodsDesc.itemImages.isNotEmpty()) {
                    val split = entity.goodsDesc.itemImages.split(",")
                    if (split.isNotEmpty()) {
                        for (url in split) {
                            bannerList.add(url)
                        }
                        // A visible banner gets the plain image list. Otherwise the video url is
                        // inserted at index 0 and vp gets a new adapter; for example, "a,b" plus a
                        // video gives [video, a, b].
                        if(banner.visibility == View.VISIBLE){
                            banner.setImages(bannerList).start()
                        }else{
                            // 有的商品带视频信息，放到第一位
                            if( entity.goodsDesc != null  && entity.goodsDesc?.imgVideo != null ){
                                bannerList.add(0,entity.goodsDesc.imgVideo  )
                            }
                         deatilsBannerAdapter = DeatilsBannerAdapter(this,bannerList,vp)
                        vp.adapter = deatilsBannerAdapter
                        vp.currentItem = 1

                            // The page limit equals the list size, so vp keeps every page loaded.
                            vp.offscreenPageLimit = bannerList.size
                        }
                    }
                }
            }






            // Category "3" shows the already-got count from monthSale and hides the month line;
            // "9" shows one label for chargeType 2 and another otherwise; every other category
            // shows the post fee and price.
            if (selectTypeId == "9" || selectTypeId == "3") {
                if (selectTypeId == "3") {
                    tv_month_sell.visibility = View.INVISIBLE
                    tv_send_provice_price.text = String.format(getString(R.string.string_already_get), entity.goods?.monthSale)
                    if (entity.goods?.chargeType == 33) {
                        isMonth = true
                    }
                } else {
                    tv_send_provice_price.text = if (entity.goods.chargeType == 2) "预付金" else "一口价"
                }
            } else {
                tv_send_provice_price.text = String.format(getString(R.string.string_send_price), entity.goods?.postFee)
                itemPrice.text = entity.goods?.price.toString()
            }
            //是否有默认选项，有则显示(无商品数据不显示)
            if (Utils.notEmpty(entity.itemList)) {
                // The first spec is shown as the default selection, and its id is kept for the
                // cart.
                tv_already_select.text = "已选择：" + entity.itemList[0].spec
            }
            //保存选择的小类id
            if (!CommonTool.isListEmpty(entity.itemList)) {
                itemListId = entity.itemList[0].goodsItemId
            }
            // Overwrites the price set above: category "9" with chargeType 2 shows bookingMoney,
            // and every other case shows price.
            itemPrice.text = if (selectTypeId == "9" && entity.goods?.chargeType == 2) entity.goods?.bookingMoney else entity.goods?.price.toString()
            tv_month_sell.text = String.format(getString(R.string.string_month_num), entity.goods?.monthSale)
            tv_detail.text = entity.goods.goodsName
            // The detail block is shown only for a non-empty caption.
            if (entity.goods?.caption != null && entity.goods.caption.isNotEmpty()) {
                ll_detail_parent.visibility = View.VISIBLE
            } else {
                ll_detail_parent.visibility = View.GONE
            }
            tv_detail_info.text = entity.goods?.caption
            // isCollect is true only when goods.isCollect equals 1, while the icon helper receives
            // the raw value.
            isCollect = entity.goods?.isCollect == 1
            CommonTool.setCollectDrawable(base_right_image_2, entity.goods?.isCollect, R.drawable.rounded_collection_yes_imag
                    , R.drawable.rounded_collection_no_imag)
            getShop(entity.goods?.sellerId)
        }
    }

    /**
     * Flips between the empty text and the review block; service categories "9" and "3" get their
     * own empty text.
     */
    private fun showEmptyReviews(show: Boolean) {
        tv_reviews_empty.visibility = if (show) View.VISIBLE else View.GONE
        ll_reviews.visibility = if (show) View.GONE else View.VISIBLE
        if (selectTypeId == "9" || selectTypeId == "3") {
            tv_reviews_empty.text = getString(R.string.string_reviews_empty_service)
        }
    }

    /**
     * The dialog gets mode 2 for categories other than "8" and "10", and mode 1 for those two.
     */
    private fun initSelectDialog() {
        selectTypeDialog = SelectTypeDialog(this, R.style.NormalDialog, type)
        selectTypeDialog?.setDataSource(mEntity?.itemList, if (selectTypeId != "8" && selectTypeId !="10") 2 else 1)
        selectTypeDialog?.setFinishCallBack(selectTypeCallack)
    }


    /**
     * Every listener reads fields that the response handlers fill, so a click's result depends on
     * what has loaded.
     */
    override fun initJetListener() {
        ll_back.setOnClickListener {
            finish()
        }
        base_title.text = getString(R.string.page_provide_detail)
        base_right_image.setOnClickListener {
            // When CommonTool.isLogin() returns true, the login prompt and login page are shown;
            // otherwise the shopping cart opens.
            if (CommonTool.isLogin()) {
                ToastBlack.showText(BaseKTApplication.sApplication, "请先登录", true)
                CommonTool.toLoginPage(this)
            } else {
                toNextPage(this, ShoppingCartActivity::class.java)
            }
        }
        // Passes the current isCollect as the cancel flag, so an item already collected gets
        // un-collected. Card mode uses the card call; other categories use the goods call.
        base_right_image_2.setOnClickListener {
            if (!status) {
                ToastBlack.showText(BaseKTApplication.sApplication, "请检查网络", false)
                return@setOnClickListener
            }
            if (CommonTool.isLogin()) {
                ToastBlack.showText(BaseKTApplication.sApplication, "请先登录", false)
                CommonTool.toLoginPage(activity)
                return@setOnClickListener
            }
            if (selectTypeId == "4") {
                collectOrCancelCards(isCollect)
            } else {
                collectOrCancelGoods(isCollect, firstType)
            }
        }

        // The dialog is shown first, then shareContent prepares shareUtil. The share actually
        // starts from shareDialogCallback when a target is picked.
        btn_share.setOnClickListener {
            if (isMarketable == "1") {
                if (shareDialog == null) {
                    shareDialog = ShareDialog(activity, R.style.NormalDialog)
                    shareDialog?.setShareInterface(shareDialogCallback)
                }
                shareDialog?.show()
                if (selectTypeId != "4") {
                    // The goods link carries the seller, item id, category and distance.
                    val shareUrl = "https://share.example/index.html#/pages/provide/detail?sellerId=$sellerId&id=$provideId&type=$selectTypeId&distance=${mEntity?.goods?.distance}"
                    // This takes the spec of the first element. An empty or null list gives an
                    // empty spec.
                    val spec = mEntity?.itemList?.firstOrNull()?.spec ?: ""

                    // Relies on mEntity having been filled by a goods response.
                    shareContent(shareUrl, mEntity!!.goods.smallPic, mEntity!!.goods.goodsName, spec)
                } else {
                    val shareUrl = "https://share.example/index.html#/pages/VIPCard/vipdetail?sellerId=$sellerId&id=$provideId&type=$selectTypeId"
                    // Card mode shares the card's first picture, title and details.
                    shareContent(shareUrl, mCardEntity.firstPictures, mCardEntity.title, mCardEntity.details)
                }
            } else {
                ToastBlack.showText(BaseKTApplication.sApplication, "下架的商品无法分享哦", true)
            }

        }
        // An offline seller (isFalse == 1) gets a toast asking for a phone call; otherwise chat
        // opens with the seller's chatPhone and nickName.
        btn_contact.setOnClickListener {
            if (!status) {
                ToastBlack.showText(BaseKTApplication.sApplication, "请检查网络", false)
                return@setOnClickListener
            }
            if (CommonTool.isLogin()) {
                ToastBlack.showText(BaseKTApplication.sApplication, "请先登录", false)
                CommonTool.toLoginPage(activity)
                return@setOnClickListener
            }
            if (mShopEntity == null) {
                ToastBlack.showText(BaseKTApplication.sApplication, "正在加载商家信息", true)
            } else if (mShopEntity != null) {
                if (mShopEntity!!.isFalse == 1) {
                    ToastBlack.showText(BaseKTApplication.sApplication, "该商家不在线,请您电话联系", false)
                    return@setOnClickListener
                }
                // 商家名称作为聊天名称
                CommonTool.ContactIt(activity, mShopEntity!!.chatPhone, mShopEntity!!.nickName)
            }
        }
        // Adds one unit of the current itemListId, and only when the goods have at least one spec.
        btn_add_cart.setOnClickListener {
            if (!status) {
                ToastBlack.showText(BaseKTApplication.sApplication, "请检查网络", false)
                return@setOnClickListener
            }
            if (CommonTool.isLogin()) {
                ToastBlack.showText(BaseKTApplication.sApplication, "请先登录", false)
                CommonTool.toLoginPage(activity)
                return@setOnClickListener
            }
            // A null mEntity or itemList counts as an empty list.
            if ((mEntity?.itemList?.size ?: 0) > 0) {
                addToCart(itemListId, 1)
            } else {
                ToastBlack.showText(BaseKTApplication.sApplication, "暂时无货", false)
            }
        }
        // Card mode opens the card dialog once it exists. Other categories open the spec dialog
        // with mode 2 when firstType is "生活" or "代购", and mode 1 otherwise.
        rl_select_type.setOnClickListener {
            if (selectTypeId == "4" && selectCardDialog != null) {
                selectCardDialog?.show()
            } else {
                if ((mEntity?.itemList?.size ?: 0) > 0) {
                    selectTypeDialog!!.show()
                    selectTypeDialog?.isShowBtnAddCart(activity, if (firstType == "生活" || firstType == "代购") 2 else 1)
                } else {
                    ToastBlack.showText(BaseKTApplication.sApplication, "暂时无货", false)
                }
            }
        }
        // Owner view opens ReleaseActivity with type and goodsId. Other viewers are stopped by a
        // closed shop, then either pick a spec or handle a card.
        btn_order_other.setOnClickListener {
            if (!status) {
                ToastBlack.showText(BaseKTApplication.sApplication, "请检查网络", false)
                return@setOnClickListener
            }
            if (CommonTool.isLogin()) {
                ToastBlack.showText(BaseKTApplication.sApplication, "请先登录", false)
                CommonTool.toLoginPage(activity)
                return@setOnClickListener
            }
            if (type == 1) {
                val intent = Intent(this, ReleaseActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("type", type)
                bundle.putString("goodsId", provideId)
                intent.putExtras(bundle)
                startActivity(intent)
            } else {
                if (isClosedShop) {
                    ToastBlack.showText(BaseKTApplication.sApplication, "本店已经打烊", false)
                    return@setOnClickListener
                }
                var isGood = selectTypeId != "4"
                val bundle = Bundle()
                if (isGood) {
                    // A null itemList does nothing at all, with no toast. A non-empty one opens
                    // the spec dialog in mode 1.
                    mEntity?.itemList?.let {
                        if (it.size > 0) {
                            selectTypeDialog!!.show()
                            selectTypeDialog?.isShowBtnAddCart(activity, 1)
                        } else {
                            ToastBlack.showText(BaseKTApplication.sApplication, "暂时无货", false)
                        }
                    }
                } else {
                    // Card info has not arrived yet, so the click is dropped.
                    if (!::mCardEntity.isInitialized) {
                        return@setOnClickListener
                    }
                    // A cardType "3" card needs a recharge activity first, so the dialog opens
                    // until one is chosen.
                    if (mCardEntity.cardType == "3" && mSelectCardBean == null) {
                        selectCardDialog?.show()
                    } else {
                        bundle.putString("cardId", "" + mCardEntity.id)
                        bundle.putString("cardType", mCardEntity.cardType)
                        if (mCardEntity.cardType == "3") {
                            bundle.putString("activityId", mSelectCardBean?.id.toString())
                        }
                        toNextPageArgument(activity, HandleCardActivity::class.java, bundle)
                    }
                }
            }
        }

        // Opens the full comment list for this item id.
        rl_reviews.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("goodsId", provideId)
            toNextPageArgument(activity, CommentActivity::class.java, bundle)
        }



        // linkmanMobile is null until the shop info has loaded.
        dial_number.setOnClickListener {
            CommonTool.callPhone(this, mShopEntity?.linkmanMobile)
        }
        // This row and look_into_the_store send the same bundle to ShopActivity.
        rl_shop.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("shopid", sellerId)
            bundle.putString("firstType", firstType)
            bundle.putString("firstTypeId", selectTypeId)
            toNextPageArgument(activity, ShopActivity::class.java, bundle)
        }
        look_into_the_store.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("shopid", sellerId)
            bundle.putString("firstType", firstType)
            bundle.putString("firstTypeId", selectTypeId)
            toNextPageArgument(activity, ShopActivity::class.java, bundle)
        }
        open_show.setOnClickListener {
            // 仅消费点击事件
        }

        no_network.setOnClickListener {
            // 仅消费点击事件，避免穿透到下层
        }

        // Only the goods detail, or the card info for category "4", is reloaded; comments are not
        // requested again.
        Refresh.setOnClickListener {
            // Hides the error panel and shows loading. The panel returns through the error stream
            // or a non-1 detail result.
            no_network_neirong.visibility = View.GONE
            loading.visibility = View.VISIBLE
            if (selectTypeId != "4") {
                getDetailInfo()
            } else {
                viewModel.getCardInfo(provideId)
            }
        }

        // A missing address stops here. The dialog uses this activity as its click listener, so
        // map choices land in onClick.
        dial_navigation.setOnClickListener {
            if (TextUtils.isEmpty(mShopEntity?.latitudeLongitude)) {
                ToastBlack.showText(BaseKTApplication.sApplication, "该商家还未设置地址", false)
                return@setOnClickListener
            }
            hideSoftInput(this)
            getnaVigationdia = CommonTool.getnaVigation(this, this)
            getnaVigationdia?.show()
        }

    }

    /**
     * Puts the item whose goodsItemId matches itemListId under "itemList"; when nothing matches,
     * the key is absent.
     */
    private fun toSubmitorders(bundle: Bundle) {
        if( mEntity != null && mEntity!!.itemList != null ) {
            mEntity!!.itemList?.forEach {
                if (it.goodsItemId == itemListId) {
                    bundle.putSerializable("itemList", it)
                }
            }
        }
        // For "8" and "10" a quantity of 0 gives the stock toast. Otherwise the bundle gets type
        // 1, the quantity, the category and the post fee.
        if ((selectTypeId == "8" || selectTypeId == "10") && itemSelectNum == 0) {
            ToastBlack.showText(BaseKTApplication.sApplication, "该商品库存不足", false)
        } else {
            bundle.putInt("type", 1)
            bundle.putInt("num", itemSelectNum)
            bundle.putString("select_title", selectTypeId)
            //在这里传商品运费
            bundle.putString("postFee", "" + mEntity?.goods?.postFee)
            toNextPageArgument(activity, SubmitOrderActivity::class.java, bundle)
        }
    }

    /**
     * shareUtil is built only when it is null. Later calls ignore their arguments and keep the
     * first url, title, text and image.
     */
    private fun shareContent(url: String, imageUrl: String, shareTite: String, content: String) {
        if (shareUtil == null) {
            shareUtil = ShareUtil.Builder(activity)
                    .setUrl(url)
                    .setTitle(shareTite)
                    .setContent(content)
                    .setNetImage(imageUrl  )
                    .builder()
        }
    }

    private fun getDetailInfo() {
        viewModel.getDetailInfo(provideId)
    }


    private var shareUtil: ShareUtil? = null
    /**
     * Dialog choices 1–4 map to WEIXIN, WEIXIN_CIRCLE, QQ and QZONE. Other values, or a shareUtil
     * still null, do nothing.
     */
    private val shareDialogCallback = object : ShareDialog.ShareInterface {
        override fun shareByType(type: Int) {
            when (type) {
                1 -> {
                    shareUtil?.shareToOther(SHARE_MEDIA.WEIXIN, shareUtilCallback)
                }
                2 -> {
                    shareUtil?.shareToOther(SHARE_MEDIA.WEIXIN_CIRCLE, shareUtilCallback)
                }
                3 -> {
                    shareUtil?.shareToOther(SHARE_MEDIA.QQ, shareUtilCallback)
                }
                4 -> {
                    shareUtil?.shareToOther(SHARE_MEDIA.QZONE, shareUtilCallback)
                }
            }
        }
    }

    /**
     * Hides the indicator and uses BannerLoader to load each image.
     */
    private fun initBanner() {
        banner.setBannerStyle(BannerConfig.NOT_INDICATOR)
        banner.setIndicatorGravity(BannerConfig.RIGHT)
        banner.setImageLoader(BannerLoader())

    }

    class BannerLoader : ImageLoader() {
        /**
         * Loads any path through GlideApp. context must be non-null whenever imageView is
         * non-null.
         */
        override fun displayImage(context: Context?, path: Any?, imageView: ImageView?) {
            imageView?.let {
                GlideApp.with(context!!).load(path).into(imageView)
            }
        }
    }


    /**
     * Reads the goods id from viewModel.detailInfo's current value, not from mEntity. resultCode 6
     * opens login, and 1 sets isCollect to !cancel; cancel = true therefore leaves the empty icon.
     * The server message is shown for every success response.
     */
    private fun collectOrCancelGoods(cancel: Boolean, goodsFirstType: String) {
        val data = viewModel.detailInfo.value?.data
        NetPublicTool.collectGoods(data?.goods?.id, CommonTool.stringEmpty(goodsFirstType), cancel, object : StringObserver() {
            override fun onSuccess(t: String) {
                val result = GsonTool.getResult(t)
                ToastBlack.showText(BaseKTApplication.sApplication, result.message, true)
                if (result.resultCode == 6) {
                    CommonTool.toLoginPage(activity)
                } else if (result.resultCode == 1) {
                    isCollect = !cancel
                    CommonTool.setCollectDrawable(base_right_image_2, if (isCollect) 1 else 0, R.drawable.rounded_collection_yes_imag
                            , R.drawable.rounded_collection_no_imag)
                }
            }

            override fun onFail(e: Throwable?) {
                ToastBlack.showText(BaseKTApplication.sApplication, e?.message.toString(), true)
            }
        })
    }

    /**
     * Same flow as collectOrCancelGoods, but it uses the card id from mCardEntity.
     */
    private fun collectOrCancelCards(cancel: Boolean) {
        NetPublicTool.collectCards(mCardEntity.id.toString(), cancel, object : StringObserver() {
            override fun onSuccess(t: String) {
                val result = GsonTool.getResult(t)
                ToastBlack.showText(BaseKTApplication.sApplication, result.message, true)
                if (result.resultCode == 6) {
                    CommonTool.toLoginPage(activity)
                } else if (result.resultCode == 1) {
                    isCollect = !cancel
                    CommonTool.setCollectDrawable(base_right_image_2, if (isCollect) 1 else 0, R.drawable.rounded_collection_yes_imag
                            , R.drawable.rounded_collection_no_imag)
                }
            }

            override fun onFail(e: Throwable?) {
                ToastBlack.showText(BaseKTApplication.sApplication, e?.message.toString(), true)
            }
        })
    }


    /**
     * data is expected to be a JSON string that becomes a ShopEntity. Any other result, or a
     * failure, hides the shop row.
     */
    private fun getShop(sellerId: String?) {
        NetPublicTool.getMyShopInfo(CommonTool.stringEmpty(sellerId), object : StringObserver() {
            override fun onSuccess(t: String) {
                val result = GsonTool.getResult(t)
                if (result.resultCode == 1 && result.data != null) {
                    setShopInfo(GsonTool.getObjectByJson(result.data as String, ShopEntity::class.java) as ShopEntity)
                } else {
                    rl_shop.visibility = View.GONE
                }
            }

            override fun onFail(e: Throwable?) {
                rl_shop.visibility = View.GONE
            }
        })
    }

    private var mShopEntity: ShopEntity? = null
    /**
     * Callers pass a non-null entity. firstType, mShopEntity and isClosedShop are set here, and
     * the contact, navigation, phone and order buttons depend on them.
     */
    private fun setShopInfo(data: ShopEntity?) {
        firstType = data!!.firstType
        mShopEntity = ShopEntity()
        mShopEntity = data
        GlideUtil.Fillet(this, data.logoPic, iv_shop_avatar, 15)
        tv_shop_provice_name.text = data.nickName
        // 只有认证状态为 3 时显示认证图标
        val authRes = when (data.authenticationState) {
            "3" -> if (data.userType == 1) R.drawable.mine_certification_imag
            else R.drawable.nime_certification_complete_imag
            else -> 0
        }

        // Shops not open all day are closed when isRegulationsTime reports the current time
        // outside openStatsTime..openEndTime. Otherwise isClosedShop keeps its earlier value.
        if( data.isOpenOneDay == 0 ){
           isClosedShop =  !CommonTool.isRegulationsTime(data.openStatsTime,data.openEndTime)
        }


        itemImgAuth.setImageResource(authRes)
        CommonTool.addStarsToLayout(activity, ll_shop_stars, data.mainScore)
        // mainScore is shown through its Double form, so a score of 4 reads "4.0".
        tv_shop_stars.text = data.mainScore.toDouble().toString()
    }

    /**
     * Shows the first good comment; blank content gets a placeholder text.
     */
    private fun setComments(data: CommentEntity.GoodCommentListBean) {
        GlideUtil.Fillet(this, data.logoImg, comm_avatar_imag)
        comm_name_te.text = data.nickName
        comm_time_te.text = CommonTool.displayDate(data.createTime)
        comm_content_te.text = if (TextUtils.isEmpty(data.content)) "该用户未填写评价。" else data.content
        CommonTool.commodityStarsToLayout(activity, comm_score_ll, data.serviceScore)
    }

    /**
     * Checks login again because it is reached from both the cart button and the spec dialog. The
     * response goes to DetailProvideActivityAddToCart.
     */
    private fun addToCart(itemId: String, num: Int) {
        if (CommonTool.isLogin()) {
            ToastBlack.showText(BaseKTApplication.sApplication, "请先登录", false)
            CommonTool.toLoginPage(this)
            return
        }
        NetPublicTool.addToCart(itemId, num, DetailProvideActivityAddToCart())
    }

    private val shareUtilCallback: ShareUtil.ShareCallBack = DetailProvideActivityShareUtilCallback()

    /**
     * REFRESH_VIPINFO reloads the goods detail, and it does so in card mode too.
     */
    override fun receiveEvent(event: EventMessage<*>) {
        super.receiveEvent(event)
        when (event.code) {

            EventCode.REFRESH_VIPINFO -> {
                getDetailInfo()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the pager adapter release its resources after the activity is destroyed.
        deatilsBannerAdapter?.onDestory()
    }

    /**
     * Only a submit acts: it shows the chosen text, stores the activity, and opens
     * HandleCardActivity with the same bundle that btn_order_other builds.
     */
    private val selectCardCallack = object : SelectCardDialog.SelectCardCallBack {
        override fun pushMapData(resultString: String?, bean: VipEntity.TbMemberCardRechargeCtivitieListBean?, isSubmit: Boolean) {
            if (isSubmit) {
                tv_already_select.text = resultString
                mSelectCardBean = bean
                val bundle = Bundle()
                bundle.putString("cardId", "" + mCardEntity.id)
                bundle.putString("cardType", mCardEntity.cardType)
                if (mCardEntity.cardType == "3") {
                    bundle.putString("activityId", mSelectCardBean?.id.toString())
                }
                toNextPageArgument(activity, HandleCardActivity::class.java, bundle)
            }
        }
    }
    private val selectTypeCallack = object : SelectTypeDialog.SelectFinishCallBack {
        override fun pushMapData(selectContent: String, itemListId: String?, num: Int, type: Int) {
            // Types 0 and -1 skip the login check, the label update and the missing-id check.
            if (type != 0 && type != -1) {
                if (CommonTool.isLogin()) {
                    ToastBlack.showText(BaseKTApplication.sApplication, "请先登录", false)
                    CommonTool.toLoginPage(activity)
                    return
                }
            }
            if (type != 0 && type != -1) {
                if (!selectContent.isNullOrEmpty()) {
                    tv_already_select.text = selectContent
                }
            }
            if (type != 0 && type != -1) {
                if (itemListId.isNullOrEmpty()) {
                    ToastBlack.showText(BaseKTApplication.sApplication, "选择类型:$selectContent 缺失", false)
                    return
                }
            }

            // Type -1 means no stock for categories "8" and "10", and the choice is dropped.
            if (type == -1 && (selectTypeId == "8" || selectTypeId == "10")) {
                ToastBlack.showText(BaseKTApplication.sApplication, "该商品库存不足", false)
                return
            }
            if (itemListId != null) {
                // The parameter shadows the field, so the qualified this is needed to store the
                // chosen id.
                this@DetailProvideActivity.itemListId = itemListId //选择后将itemId赋值,用于加入购物车
            }
            itemSelectNum = num
            // Type 1 submits an order with the stored id and quantity. Type 2 adds to the cart:
            // for example, itemListId "x" with num 3 adds three of "x". Other types only store the
            // id and quantity.
            when (type) {
                1 -> {
                    val bundle = Bundle()
                    toSubmitorders(bundle) //立即下单
                }
                2 -> {
                    addToCart(this@DetailProvideActivity.itemListId, num)
                }
            }
        }
    }


}
