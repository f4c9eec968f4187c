/*
 * Shows one house or financial listing and lets the user collect, share, contact the seller and
 * sign or book it. initJetView copies the intent extras into fields. initJetData starts loading
 * the detail, the comments and the access record. The ViewModel's LiveData then calls setHouse or
 * setFinance, which fill the views, overwrite isCollect, isMarketable and sellerId from the loaded
 * entity, and request the shop. The no_network overlay covers the page while loading and on error,
 * and Refresh retries. The click handlers read the state those setters stored: order() picks
 * editing, signing or booking, and share() builds its ShareUtil once.
 */
package com.lm.sgb.house.detail

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.framework.base.BaseKTApplication
import com.framework.utils.CommonTool
import com.framework.utils.ShareUtil
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.entity.houses.FinancialInfoEntity
import com.lm.sgb.entity.houses.HouseEntity
import com.lm.sgb.entity.life.ShopEntity
import com.lm.sgb.luckpan.utils.GlideUtil
import com.lm.sgb.ui.life.CommentActivity
import com.lm.sgb.ui.release.ReleaseActivity
import com.lm.sgb.ui.release.RreleaseCode
import com.lm.sgb.ui.shop.ShopActivity
import com.lm.sgb.ui.toast.ToastBlack
import com.lm.sgb.widget.BannerLoader
import com.lm.sgb.widget.dialog.SelectFinancialDialog
import com.lm.sgb.widget.dialog.ShareDialog
import com.umeng.socialize.bean.SHARE_MEDIA

import kotlinx.android.synthetic.main.activity_detail_houses.*

/**
 * 房屋 / 金融详情。extras："Id"，"category"（"房屋" 或 "金融"），金融另有 "financeCode"；可选 "sellerId"、
 * "isMarketable"（"0" 已下架）、"type"（1 为卖家查看自己的发布，底部按钮改为编辑）。
 * 房屋签约 → SigninOrderOneActivity；小额贷款、保险 → ReservationActivity；其余金融选规格 → FinancialSigningActivity。
 */
class DetailHousesActivity : BaseJavaActivity<DetailHousesViewModel, DetailHousesRepository>() {

    // Goods id from the "Id" extra. It is sent with the detail, comment, access-record and collect
    // requests and is put into the comment page, edit page and share link.
    private var detailId = ""
    private var category = ""
    private var financeCode = ""
    // Starts from the extra but is replaced by the loaded entity's sellerId when that is
    // non-empty. getShopInfo, the shop page, the edit page and the share link all use the replaced
    // value.
    private var sellerId = ""
    // "0" blocks ordering. Sharing needs exactly "1", so any other value, for example "2", also
    // blocks sharing.
    private var isMarketable = "1"
    // 1 means the seller is viewing their own listing. Contact and phone are hidden and the order
    // button opens the edit page.
    private var type = 0

    // Only one of houseEntity and financialEntity is filled, depending on category. share() and
    // the phone button fall back from one source to the next.
    private var houseEntity: HouseEntity.HouseListBean? = null
    private var financialEntity: FinancialInfoEntity? = null
    private var shopEntity: ShopEntity? = null
    // Set from the entity's isCollect == 1 and flipped on each collectGoodsSuccess emission. The
    // current value is passed to collectGoods, so the request reflects the state shown before the
    // tap.
    private var isCollect = false
    private var rangeAdapter: DetailHousesRangeAdapter? = null
    // Created on the first share and reused after that.
    private var shareDialog: ShareDialog? = null
    private var shareUtil: ShareUtil? = null

    override fun setLayoutId(): Int = R.layout.activity_detail_houses

    override fun initRepository(): DetailHousesRepository =
            DetailHousesRepository(DetailHousesRemoteDataSource(serviceManager), DetailHousesLocalDataSource(prefsHelper))

    override fun initViewModel(): DetailHousesViewModel = DetailHousesViewModel(repository)

    // Only the exact string "金融" selects finance. Any other category, including an empty one, is
    // handled as a house.
    private fun isFinance() = category == "金融"

    // "5" for finance and "1" for houses. The same id goes into the access record, the shop page
    // extras and the share link.
    private fun firstTypeId() = if (isFinance()) "5" else "1"

    override fun initJetView() {
        setStatusBarColor(tool_bar, true)
        // When there are no extras, every field keeps its default and the screen loads as a house
        // with an empty id.
        intent.extras?.let {
            detailId = CommonTool.stringEmpty(it.getString("Id"))
            category = CommonTool.stringEmpty(it.getString("category"))
            financeCode = CommonTool.stringEmpty(it.getString("financeCode"))
            sellerId = CommonTool.stringEmpty(it.getString("sellerId"))
            // Overwrites the default only when the extra is non-empty, so a missing extra leaves
            // "1".
            if (!TextUtils.isEmpty(it.getString("isMarketable"))) isMarketable = it.getString("isMarketable")!!
            type = it.getInt("type", 0)
        }
        banner.setImageLoader(BannerLoader())
        rangeAdapter = DetailHousesRangeAdapter(R.layout.item_detail_houses_range)
        range_rv.layoutManager = LinearLayoutManager(this)
        // Turns off nested scrolling so the range list moves with the page instead of scrolling on
        // its own.
        range_rv.isNestedScrollingEnabled = false
        rangeAdapter?.bindToRecyclerView(range_rv)
        // 加载中或出错时盖住内容，点击不穿透
        no_network.setOnClickListener(DetailHousesNoOpClickListener)
    }

    override fun setTitleData() {
        base_title.text = if (isFinance()) "金融详情" else "房屋详情"
    }

    override fun initJetData() {
        loadDetail()
        viewModel.getComment(detailId)
        viewModel.getaddAccessRecord(detailId, firstTypeId())
        // setHouse and setFinance change btn_order's text only when type is not 1, so "编辑" set
        // here survives the load.
        if (type == 1) {
            btn_contact.visibility = View.GONE
            btn_phone.visibility = View.GONE
            btn_order.text = "编辑"
        }
    }

    // Covers the page with a loading message and hides Refresh so the user cannot retry while a
    // request is pending. The finance request also needs financeCode.
    private fun loadDetail() {
        no_network.visibility = View.VISIBLE
        no_network_msg.text = "加载中…"
        Refresh.visibility = View.GONE
        if (isFinance()) {
            viewModel.getfinancialInfo(this, detailId, financeCode, sellerId)
        } else {
            viewModel.getDetailInfo(detailId, sellerId)
        }
    }

    override fun observableViewModel() {
        viewModel.houseData.observe(this, Observer { setHouse(it) })
        // A null financial entity means the listing is gone, so the error overlay is shown instead
        // of the content.
        viewModel.financialdata.observe(this, Observer {
            if (it == null) showError("该产品已被下架或删除") else setFinance(it)
        })
        viewModel.errorMsg.observe(this, Observer { showError(it) })
        viewModel.shopdata.observe(this, Observer { setShop(it) })
        // The emitted value is ignored; every emission just toggles the local flag and redraws the
        // icon.
        viewModel.collectGoodsSuccess.observe(this, Observer {
            isCollect = !isCollect
            setCollectIcon()
        })
        viewModel.CommentGoodsSuccess.observe(this, Observer {
            // A null result shows "评价(0)". The text reads "暂无评价" when the result is null, the
            // total is 0 or less, or the list is empty; for example, a total of 3 with an empty
            // list shows "评价(3)" and "暂无评价".
            val first = it?.goodCommentList?.firstOrNull()
            tv_reviews_count.text = "评价(" + (it?.total ?: 0) + ")"
            tv_reviews_content.text = if (it == null || it.total <= 0 || first == null) "暂无评价"
            else CommonTool.stringEmpty(first.nickName) + "：" + CommonTool.stringEmpty(first.content)
        })
    }

    // Shows Refresh so the user can reload. A null or empty message falls back to "加载失败".
    private fun showError(message: String?) {
        no_network.visibility = View.VISIBLE
        no_network_msg.text = if (TextUtils.isEmpty(message)) "加载失败" else message
        Refresh.visibility = View.VISIBLE
    }

    private fun setImages(picture: String?) {
        // Pictures are comma-separated and empty pieces are dropped, so "a.jpg,,b.jpg," gives two
        // images. With none left, the banner is not touched.
        val list = CommonTool.stringEmpty(picture).split(",").filter { it.isNotEmpty() }
        if (list.isNotEmpty()) banner.setImages(list).start()
    }

    private fun setHouse(house: HouseEntity.HouseListBean) {
        no_network.visibility = View.GONE
        houseEntity = house
        setImages(house.picture)
        tv_title.text = house.title
        tv_price.text = "¥" + CommonTool.stringEmpty(house.price)
        // "㎡" is added only to a non-empty area, and empty parts are skipped. For example,
        // houseType "2室", squareMetre "80" and a null floor give "2室 | 80㎡".
        tv_info.text = listOf(house.houseType, house.squareMetre?.let { if (it.isEmpty()) it else it + "㎡" }, house.floor)
                .filter { !TextUtils.isEmpty(it) }.joinToString(" | ")
        tv_address.text = CommonTool.stringEmpty(house.region) + CommonTool.stringEmpty(house.address)
        // Facility names, with null names dropped, joined by "、". The whole line is hidden when no
        // name is left.
        val equipment = house.informationList?.mapNotNull { it.name }?.joinToString("、") ?: ""
        tv_equipment.visibility = if (equipment.isEmpty()) View.GONE else View.VISIBLE
        tv_equipment.text = "配套设施：$equipment"
        tv_detail.text = house.survey
        // The range section is used only for finance listings.
        range_ll.visibility = View.GONE
        isCollect = house.isCollect == 1
        setCollectIcon()
        // Entity values win only when non-empty; otherwise the values from the intent stay.
        if (!TextUtils.isEmpty(house.isMarketable)) isMarketable = house.isMarketable
        if (!TextUtils.isEmpty(house.sellerId)) sellerId = house.sellerId
        if (type != 1) btn_order.text = "立即签约"
        // Runs after sellerId has been updated, so the shop is looked up for the entity's seller.
        viewModel.getShopInfo(sellerId)
    }

    private fun setFinance(finance: FinancialInfoEntity) {
        no_network.visibility = View.GONE
        financialEntity = finance
        setImages(finance.picture)
        tv_title.text = finance.title
        tv_price.text = "¥" + finance.price
        // Each label is shown with its value only when the value is non-empty, and the pairs are
        // joined by two spaces.
        tv_info.text = listOf(
                "贷款额度：" to finance.loanQuota, "贷款利率：" to finance.loanRates, "贷款期限：" to finance.loanTimelimit,
                "月售：" to finance.monthSale)
                .filter { !TextUtils.isEmpty(it.second) }.joinToString("  ") { it.first + it.second }
        tv_address.text = ""
        tv_equipment.visibility = View.GONE
        // The details go first without a label, then each non-empty labelled section, one per
        // line.
        tv_detail.text = listOf(
                "" to finance.details, "申请条件：" to finance.applyCondition,
                "申请要点：" to finance.applyMainpoints, "所需材料：" to finance.applyMaterial)
                .filter { !TextUtils.isEmpty(it.second) }.joinToString("\n") { it.first + it.second }
        // A null range list counts as empty. The section is hidden and the adapter is cleared.
        val ranges = finance.rangeList ?: ArrayList()
        range_ll.visibility = if (ranges.isEmpty()) View.GONE else View.VISIBLE
        rangeAdapter?.setNewData(ranges)
        isCollect = finance.isCollect == 1
        setCollectIcon()
        if (!TextUtils.isEmpty(finance.isMarketable)) isMarketable = finance.isMarketable
        if (!TextUtils.isEmpty(finance.sellerId)) sellerId = finance.sellerId
        if (type != 1) btn_order.text = if (isReservation(finance)) "立即预约" else "立即签约"
        viewModel.getShopInfo(sellerId)
    }

    /** 保险业务、小额贷款是预约；其余（财务代理等）按规格签约 */
    private fun isReservation(finance: FinancialInfoEntity) =
            finance.secondTypeId == RreleaseCode.RreleaseFinancial.INSURANCE_ID || finance.secondTypeId == RreleaseCode.RreleaseFinancial.MICROFINANCE_ID

    private fun setShop(shop: ShopEntity?) {
        // A null shop returns early, leaving the previous shopEntity and the shop card as they
        // were.
        shopEntity = shop ?: return
        rl_shop.visibility = View.VISIBLE
        GlideUtil.Fillet(this, shop.logoPic, iv_shop_avatar)
        tv_shop_name.text = shop.nickName
        tv_shop_address.text = CommonTool.stringEmpty(shop.address)
    }

    private fun setCollectIcon() {
        CommonTool.setCollectDrawable(base_right_image, if (isCollect) 1 else 0)
    }

    // Callers continue only on true. On false, a toast has been shown and the login page opened.
    private fun checkLogin(): Boolean {
        if (CommonTool.isLogin()) {
            ToastBlack.showText(BaseKTApplication.sApplication, "请先登录", false)
            CommonTool.toLoginPage(this)
            return false
        }
        return true
    }

    override fun initJetListener() {
        ll_back.setOnClickListener { finish() }
        // Retries only the detail request; comments and the access record are not requested again.
        Refresh.setOnClickListener { loadDetail() }
        base_right_image.setOnClickListener {
            // Passes the current flag. The flip happens only when collectGoodsSuccess emits.
            if (checkLogin()) viewModel.collectGoods(detailId, category, isCollect)
        }
        btn_share.setOnClickListener { share() }
        rl_shop.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("shopid", sellerId)
            bundle.putString("firstType", category)
            bundle.putString("firstTypeId", firstTypeId())
            toNextPageArgument(this, ShopActivity::class.java, bundle)
        }
        rl_reviews.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("goodsId", detailId)
            toNextPageArgument(this, CommentActivity::class.java, bundle)
        }
        // The shop may not have arrived yet, so contact waits for it. A shop with isFalse == 1 is
        // treated as offline and gets a toast instead of a chat.
        btn_contact.setOnClickListener {
            if (!checkLogin()) return@setOnClickListener
            val shop = shopEntity
            when {
                shop == null -> ToastBlack.showText(BaseKTApplication.sApplication, "正在加载商家信息", true)
                shop.isFalse == 1 -> ToastBlack.showText(BaseKTApplication.sApplication, "该商家不在线,请您电话联系", false)
                else -> CommonTool.ContactIt(this, shop.chatPhone, shop.nickName)
            }
        }
        btn_phone.setOnClickListener {
            // Uses the house's contact number first and falls back to the shop's. For finance
            // listings houseEntity is null, so the shop number is used.
            val phone = houseEntity?.linkmanMobile ?: shopEntity?.linkmanMobile
            CommonTool.callPhone(this, phone)
        }
        btn_order.setOnClickListener { order() }
    }

    // Checks in this order: login, then editing for type 1, then the removed check, then house
    // signing, then finance booking or spec choice. Editing comes before the removed check, so a
    // seller can still edit a removed listing.
    private fun order() {
        if (!checkLogin()) return
        if (type == 1) {
            val bundle = Bundle()
            bundle.putInt("type", 1)
            bundle.putString("goodsId", detailId)
            bundle.putString("financeCode", financeCode)
            bundle.putString("sellerId", sellerId)
            toNextPageArgument(this, ReleaseActivity::class.java, bundle)
            return
        }
        if (isMarketable == "0") {
            ToastBlack.showText(BaseKTApplication.sApplication, "该商品已下架", false)
            return
        }
        if (!isFinance()) {
            // Does nothing until the house detail has loaded.
            val house = houseEntity ?: return
            val intent = Intent().setClassName(this, "com.lm.sgb.ui.main.fragment.home.House.SigninOrderOneActivity")
            intent.putExtra("houseEntity", house)
            startActivity(intent)
            return
        }
        val finance = financialEntity ?: return
        if (isReservation(finance)) {
            val intent = Intent().setClassName(this, "com.lm.sgb.house.detail.ReservationActivity")
            intent.putExtra("financialEntity", finance)
            // The second type id is passed as "type" so the booking page knows which kind it is.
            intent.putExtra("type", finance.secondTypeId)
            startActivity(intent)
            return
        }
        val specs = finance.specsList
        // With no specs, signing opens straight away with an empty specsId.
        if (specs == null || specs.isEmpty()) {
            toFinancialSigning(finance, "")
            return
        }
        val dialog = SelectFinancialDialog(this, R.style.NormalDialog)
        dialog.setInfoEntity(specs)
        // Continues only when the dialog reports success and returns a spec.
        dialog.setFinishCallBack { status, _, entity ->
            if (status && entity != null) toFinancialSigning(finance, CommonTool.stringEmpty(entity.specsId))
        }
        dialog.show()
    }

    private fun toFinancialSigning(finance: FinancialInfoEntity, specsId: String) {
        val intent = Intent().setClassName(this, "com.lm.sgb.house.detail.FinancialSigningActivity")
        intent.putExtra("financialEntity", finance)
        intent.putExtra("specsId", specsId)
        startActivity(intent)
    }

    // Sharing needs the listing to be on sale and its detail loaded.
    private fun share() {
        if (isMarketable != "1") {
            ToastBlack.showText(BaseKTApplication.sApplication, "下架的商品无法分享哦", true)
            return
        }
        // The title comes from the house or, failing that, the finance entity. When neither has
        // loaded, share() returns.
        val title = houseEntity?.title ?: financialEntity?.title ?: return
        // Takes the first comma-separated picture. With no picture this is "", because splitting
        // "" gives one empty piece.
        val picture = (houseEntity?.picture ?: financialEntity?.picture ?: "").split(",")[0]
        // 分享内容只在第一次点击时生成
        if (shareUtil == null) {
            // The link carries sellerId, detailId and firstTypeId() as they are at the first
            // click; later changes to them do not reach it.
            shareUtil = ShareUtil.Builder(this)
                    .setUrl("https://share.example/index.html#/pages/provide/detail?sellerId=$sellerId&id=$detailId&type=${firstTypeId()}")
                    .setTitle(title)
                    .setContent(CommonTool.stringEmpty(houseEntity?.survey ?: financialEntity?.details))
                    .setNetImage(picture)
                    .builder()
        }
        // The dialog is also built once. Its callback maps 1 to WeChat, 2 to WeChat Moments, 3 to
        // QQ and 4 to Qzone; any other value is ignored.
        if (shareDialog == null) {
            shareDialog = ShareDialog(this, R.style.NormalDialog)
            shareDialog?.setShareInterface { shareType ->
                val media = when (shareType) {
                    1 -> SHARE_MEDIA.WEIXIN
                    2 -> SHARE_MEDIA.WEIXIN_CIRCLE
                    3 -> SHARE_MEDIA.QQ
                    4 -> SHARE_MEDIA.QZONE
                    else -> null
                }
                media?.let { shareUtil?.shareToOther(it, DetailHousesShareCallback()) }
            }
        }
        shareDialog?.show()
    }
}
