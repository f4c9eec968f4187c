/*
 * Drives one form that publishes a new listing or edits an existing one, and reshapes itself by
 * the category string in type, such as 生活, 家政, 维修, 房屋, 金融 or 代购. Shop info sets type and requests
 * second-level categories. Their arrival in sortSuccess triggers loading an existing item's
 * details when pageType is 1. The confirm button validates the visible sections and fills
 * releaseData, dataEntity or housesMap. It then uploads spec images one row at a time with
 * rxUpImag(), then main images through UploadUtil, whose allSuccess calls getUploadProduct. A
 * recorded video is uploaded separately with OkHttp, and only its returned url, videoUrl, joins
 * the payload.
 */
package com.lm.sgb.ui.release

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.text.InputFilter
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.soldevio.recyclerwheelpicker.bean.Data
import com.soldevio.recyclerwheelpicker.dialog.WheelPicker
import com.framework.base.BaseKTApplication
import com.framework.http.NetPublicTool
import com.framework.http.StringBodyObserver
import com.framework.http.StringObserver
import com.framework.utils.CommonTool
import com.framework.utils.DialogHelper
import com.framework.utils.GsonTool
import com.framework.utils.UploadUtil
import com.framework.utils.imag.SelectImage
import com.google.gson.Gson
import com.library.flowlayout.FlowLayoutManager
import com.library.flowlayout.SpaceItemDecoration
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.app.MyApplication
import com.lm.sgb.app.entity.UploadpicEntity
import com.lm.sgb.entity.houses.FinancialInfoEntity
import com.lm.sgb.entity.houses.HouseEntity
import com.lm.sgb.entity.life.GoodsEntity
import com.lm.sgb.entity.life.ShopEntity
import com.lm.sgb.entity.nearby.SecondaryNearbyEntity
import com.lm.sgb.entity.preview.ImageViewInfo
import com.lm.sgb.entity.release.ItemImagesBean
import com.lm.sgb.entity.release.ReleaseEntity
import com.lm.sgb.entity.release.SellerGroupEntity
import com.lm.sgb.entity.release.financial.FinancialReleaseEntity
import com.lm.sgb.entity.release.housing.HouseLabelEntity
import com.lm.sgb.entity.release.housing.HouseSpec
import com.lm.sgb.entity.release.housing.HouseTypeInfo
import com.lm.sgb.entity.release.housing.HousingInfo
import com.lm.sgb.luckpan.utils.GlideUtil
import com.lm.sgb.ui.custom.LoadingDialog
import com.lm.sgb.ui.life.deatil.type.CashierInputFilter
import com.lm.sgb.ui.release.adapter.ChildAdapter
import com.lm.sgb.ui.release.adapter.FormatAdapter
import com.lm.sgb.ui.release.adapter.SortAdapter
import com.lm.sgb.ui.release.housing.CategoriesAdapter
import com.lm.sgb.ui.release.housing.housinglocation.HousingLocationActivity
import com.lm.sgb.ui.toast.ToastBlack
import com.lm.sgb.widget.dialog.TTSHDialog
import com.lm.sgb.widget.recyclerview.GridImageAdapter
import com.lm.sgb.widget.recyclerview.WrapContentLinearLayoutManager
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.qcloud.tim.uikit.utils.FileUtil
import com.xuexiang.xvideo.XVideo
import com.xuexiang.xvideo.model.MediaRecorderConfig
import com.xw.repo.XEditText
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.android.synthetic.main.activity_release.*
import kotlinx.android.synthetic.main.activity_release_information.*
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import sgb.lm.com.commonlib.base.app.BaseApp
import sgb.lm.com.commonlib.entity.BaseEntity
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool
import sgb.lm.com.commonlib.tools.eventbus.EventMessage
import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils

/**
 * Listens for the closing of the shared loading dialog, so onDismiss can clear ItemImages after
 * each submit attempt, and for picker results, which onPickResult routes by the tag each dialog
 * was shown with.
 */
@SuppressLint("ResourceAsColor")
class ReleaseActivity : BaseJavaActivity<ReleaseViewModel, ReleaseRepository>(),
    DialogInterface.OnDismissListener, WheelPicker.OnPickerListener {
    private val mediaData = LocalMedia()
    /**
     * Housing request fields. getHousesInputBoxData fills them and allSuccess adds picture before
     * getUploadProduct sends the map; between submits, entries are overwritten key by key.
     */
    private val housesMap = hashMapOf<String, String>()
    /**
     * Payload for categories other than 房屋 and 金融. initJetData installs fresh goods, goodsDesc and
     * itemList objects, and the submit path writes into those, so it must run before any submit.
     */
    private val releaseData = ReleaseEntity()
    /**
     * Comma-joined into the picture field by allSuccess. It holds urls already on the server,
     * which rxUpImag(list) takes from the image adapter, plus urls returned for newly uploaded
     * main images; onDismiss and Clear empty it so a retry does not repeat entries.
     */
    private val ItemImages: MutableList<ItemImagesBean> = mutableListOf()
    /**
     * Receives uploaded urls whose index is at or past selectList.size; see success below.
     */
    private val specificationImages: MutableList<ItemImagesBean> = mutableListOf()
    /**
     * Read from the launch extras and passed with goodsId to getHouseseDetail when a housing item
     * is edited.
     */
    private var sellerId: String? = null
    /**
     * Coordinates sent with a housing item. They stay "0" until the location picker returns, and
     * fall back to BaseApp.locationInfo when it returns no coordinate string.
     */
    private var latitude: String = "0"
    private var longitude: String = "0"
    /**
     * Raw "latitude,longitude" text from the location picker, handed back to it as latLong on the
     * next visit.
     */
    private var latitudelongitude: String? = null
    // 记录当前金融项目位置
    private var oldposition = 0
    /**
     * Row of the spec list whose image button was tapped. The spec-image branch of
     * onActivityResult writes the picked image into this row, so only one spec pick can be pending
     * at a time.
     */
    private var formatPosition = 0
    /**
     * Urls reported by UploadUtil.success, in arrival order. getString joins them for the housing
     * picture field, and rxUpImag(list) assigns a new list each time it starts a batch.
     */
    private var listData: ArrayList<String>? = null

    /**
     * Picked spec image keyed by spec row position, written only by onActivityResult.
     */
    private val SpecificationMap: MutableMap<Int, LocalMedia> = HashMap()

    /**
     * Dialog used only around the video upload. It is not DialogHelper's dialog, so closing it
     * never reaches onDismiss.
     */
    protected var mLoadingDialog: LoadingDialog? = null

    /**
     * 0 publishes a new item; 1 edits the item named by goodsId. It decides whether details are
     * fetched, whether a main image is mandatory, and whether success opens UploadSuccessActivity
     * or just closes.
     */
    private var pageType = 0
    /**
     * UploadUtil calls success once per uploaded main image and allSuccess when the batch is done.
     * allSuccess is where every category's request is finally sent.
     */
    private val upServerCallback: UploadUtil.UpServerCallback = (object : UploadUtil.UpServerCallback {
        override fun allSuccess() {
            //发布商品
            releaseData.itemList = formatAdapter!!.data
            // Urls are joined with a trailing comma: ["a", "b"] gives "a,b,", which the finance
            // and default branches cut to "a,b". An empty ItemImages leaves the earlier picture
            // value untouched. Housing instead appends getString's join of listData to the
            // adapter's listString.
            var item = ""
            val size = ItemImages.size
            for (i in 0 until size) {
                item += ItemImages[i].url + ","
            }
            // Strip the trailing comma from the joined image urls
            when (type) {
                "房屋" -> housesMap["picture"] = releaseUpAdapter!!.listString + getString()

                "金融" -> {
                    if (!TextUtils.isEmpty(item)) {
                        dataEntity.releaseFinance.picture = item.substring(0, item.length - 1)
                    }
                    // videoUrl is empty when no video was recorded, when the video was deleted, or
                    // when its upload has not answered yet.
                    dataEntity.releaseFinance.imgVideo = videoUrl
                }
                else -> {
                    if (!TextUtils.isEmpty(item)) {
                        releaseData.goodsDesc.itemImages = item.substring(0, item.length - 1)
                    }
                    releaseData.goodsDesc.imgVideo = videoUrl
                }
            }
            // The releaseData JSON is only read by the default branch of getUploadProduct; housing
            // sends housesMap and finance serializes dataEntity.
            getUploadProduct(Gson().toJson(releaseData), pageType)
        }

        override fun success(picBean: Any, index: Int) {
            // picBean is cast to String, so UploadUtil must report each url as a String. Every url
            // is recorded in listData, whatever its index.
            listData!!.add(picBean as String)
            // index splits results by position. With three images in selectList, indexes 0 to 2 go
            // to ItemImages and index 3 or higher goes to specificationImages. The uploaded array
            // is a copy of selectList, so its indexes normally stay inside that range.
            if (selectList!!.size - 1 >= index) {
                ItemImages.add(ItemImagesBean(picBean))
            } else {
                specificationImages.add(ItemImagesBean(picBean))
            }
        }
    })

    // 更多按钮 类型选择适配器
    private var sortAdapter: SortAdapter? = null
    /**
     * Spec rows (image, spec name, price) as ReleaseEntity.ItemListBean. Row 0 carries the add
     * button, and every other row removes itself.
     */
    private var formatAdapter: FormatAdapter? = null
    /**
     * Latest picker result for a spec image; only its first entry is used.
     */
    private var formatList: MutableList<LocalMedia>? = null
    /**
     * Main images picked in this session. Each pick replaces the whole list rather than appending
     * to it.
     */
    private var selectList: MutableList<LocalMedia> = ArrayList()
    /**
     * Copy of selectList taken at submit time. After the spec uploads, rxUpImag() passes it on, so
     * the main image batch uploads this copy.
     */
    private var addlist: MutableList<LocalMedia>? = null
    /**
     * Images of the item being edited, rebuilt from its comma-separated url field. In edit mode
     * they are listed ahead of newly picked images.
     */
    private val selectListlisgu: MutableList<LocalMedia> = mutableListOf()
    /**
     * View ids to hide. ConvertUI rebuilds it on every call and purchasingHideView consumes it.
     */
    private val list: MutableList<Int> = mutableListOf()
    // 上传图片适配器
    private var releaseUpAdapter: GridImageAdapter? = null
    //房产地址
    private var userCity: String? = null
    /**
     * Filled, together with userCity and Area, by the fallback branch of onPickResult from a
     * three-part result.
     */
    private var province: String? = null
    private var Area: String? = null
    /**
     * Index of the next spec image to upload; it is advanced on the io thread and in the
     * main-thread onNext.
     * Reset to 0 by Clear together with the image lists.
     */
    private val detailsimag: AtomicInteger = AtomicInteger(0)
    // 房屋标签适配器
    private var categoriesAdapter: CategoriesAdapter? = null
    /**
     * Equipment options for housing, shown in a four-column grid. Items toggled on become
     * informationNewList in getHousesInputBoxData.
     */
    private var houses_configuration_adapter: CategoriesAdapter? = null
    /**
     * Deposit modes as Data(id, housePayType) for the picker tagged "code"; rebuilt on each
     * housePayTypeListAll emission.
     */
    private val housetypeinfolist: MutableList<Data> = mutableListOf()
    /**
     * Charge option code: 31, 32 or 33, set by the three seller option buttons. The default of 31
     * matches the first option.
     * 31, 32 and 33 select the fixed-price, hourly and monthly tabs; 31 is the starting choice.
     */
    private var bgJudgment = 31
    /**
     * Finance payload. initJetData gives it a fresh releaseFinance carrying the current location,
     * and each finance submit clears and rebuilds specsList and rangeList.
     */
    private val dataEntity = FinancialReleaseEntity()
    /**
     * 融资租赁相关
     */
    private var FinancialURL: String = ""
    // 财务列表适配器
    private var financialAdapter
            : BaseQuickAdapter<HousingInfo, BaseViewHolder>? = null
    /**
     * Any value other than 房屋 or 金融, including this default, takes the else branch in allSuccess.
     * This is the default category until the shop info arrives.
     * Starting type. ConvertUI and getUploadProduct branch on this exact string.
     */
    private var type: String = "生活"
    /**
     * Item to load when pageType is 1. financeCode is sent with it for finance items and copied
     * into releaseFinance by setFinancialDetails.
     */
    private var goodsId = ""
    private var financeCode = ""
    /**
     * Housing item loaded for editing; its first house's id becomes housesMap id on resubmit.
     */
    private var goods: HouseEntity? = null
    /**
     * Set from the shop info response. Submitting is refused while it, or its sellerId, is null.
     */
    private var shopEntity: ShopEntity? = null
    // 商品分类适配器
    private var mAdapter: ChildAdapter? = null
    /**
     * "1" or "0", taken from the loaded item and sent to goodsOffline; offlineSuccess flips it and
     * swaps the icon.
     */
    private var isMarketable = ""
    /**
     * House layouts from getHouseConfiguration, each tagged with its list index as id; the 请选择户型
     * picker reads this list.
     */
    private val dataList = ArrayList<Data>()
    /**
     * Delete confirmation built by initDialog.
     */
    private var normalDialog: TTSHDialog? = null
    /**
     * Index into paymentmethodlist whose houseSignMonthId is sent with a housing item. At 0 the
     * first sign term is used, and the list must be loaded by submit time.
     */
    var constellationSelectOption = 0
    /**
     * Sign term titles, appended in paymentmethodlist order so that a position in one names the
     * same term in the other.
     */
    var mConstellationOption: MutableList<String> = ArrayList()
    /**
     * Local file of the recorded video, used for upload and preview.
     */
    private var mVideoPath = ""
    /**
     * Server url of the video. It is written from OkHttp's callback thread once the upload
     * succeeds and read at submit time.
     */
    private var videoUrl: String = ""

    /**
     * Sign term options from SelectList, requested only for housing shops.
     */
    private var paymentmethodlist: MutableList<HouseTypeInfo> = mutableListOf()
    /**
     * Business range names for the charge picker. They are built after shop info for finance
     * shops, with each name's index as its id, and stay null until that request succeeds.
     */
    private var rangelist: MutableList<Data>? = null
    // 已选中的房屋标签名
    private var split1: List<String>? = null


    /**
     * 图片预览
     */
    private val bannerSource: MutableList<ImageViewInfo> = mutableListOf()

    private var purchasing = true

    private var name =""
    private val naturalPath = "pages/product-list1/product-list1?spuId="
    private val housePath = "pages/house-details/house-details?spuId="
    private val informationPath = "pages/informationDetails/informationDetails?informationId="
    private val desireListPath = "pages/desire-list/desire-list?shopUserId="
    //拼购
    private val delimitPath = "pages/spellGroupDetailNew/spellGroupDetailNew?type=1&spellGroupId="

    override fun initViewModel(): ReleaseViewModel {
        return ReleaseViewModel(repository)
    }

    /**
     * The remote source talks through serviceManager and the local one through the shared prefs
     * helper.
     */
    override fun initRepository(): ReleaseRepository {
        return ReleaseRepository(
            ReleaseRemoteDataSource(serviceManager),
            ReleaseLocalDataSource(MyApplication.getPrefsHelper())
        )
    }

    /**
     * Order matters. type comes from prefs first, intent extras next, then ConvertUI and the
     * adapters. Housing options are fetched last because they depend on type.
     */
    override fun initJetView() {
        super.initJetView()
        setStatusBarColor(findViewById<Toolbar>(R.id.tool_bar), true, true)
        findViewById<TextView>(R.id.te_upload_image)?.setBackgroundColor(resources.getColor(R.color.qzf3))
        findViewById<View>(R.id.release_up_image_ll)?.setBackgroundColor(resources.getColor(R.color.white))

        // "0" means no category is stored, so the default 生活 stays; any other id is mapped to a
        // category string by CommonTool.titleChangetype.
        if (MyApplication.getPrefsHelper().firstTypeId != "0") {
            type = CommonTool.titleChangetype(MyApplication.getPrefsHelper().firstTypeId)
        }
        // Missing extras keep the defaults: pageType 0 and empty ids.
        intent.extras?.let {
            pageType = it.getInt("type", 0)
            sellerId = it.getString("sellerId", "")
            goodsId = it.getString("goodsId", "")
            financeCode = it.getString("financeCode", "")
        }

        findViewById<LinearLayout>(R.id.ll_video)!!.visibility = View.VISIBLE

        // formatAdapter is still null here, so this first ConvertUI only toggles sections. The
        // adapter receives setItemUi(type) directly once it exists.
        ConvertUI("")

        setfilter()

        // Category chips wrap in a flow layout, spaced 5 pt apart after DensityUtils.pt2px.
        findViewById<RecyclerView>(R.id.release_child_rv)!!.layoutManager = FlowLayoutManager()
        findViewById<RecyclerView>(R.id.release_child_rv)!!.addItemDecoration(SpaceItemDecoration(DensityUtils.pt2px(this, 5f)))
        mAdapter = ChildAdapter(R.layout.item_nearby_view, ArrayList())
        findViewById<RecyclerView>(R.id.release_child_rv)!!.adapter = mAdapter

        // Category taps are ignored only while a finance item is edited, which keeps its category
        // fixed. For a new finance item, the tapped title goes to ConvertUI, which picks the
        // finance sub-layout; for example, 小额贷款 shows the loan fields.
        mAdapter!!.setOnItemClickListener { adapter, view, i ->
            if (pageType == 0 || type != "金融") {
                if (type == "金融") {
                    val title = (mAdapter!!.getItem(i) as SecondaryNearbyEntity).title
                    ConvertUI(title)
                }

                // setItemChecked keeps a single selection, and submit later reads that position
                // through IsAllSelPos.
                mAdapter!!.setItemChecked(i)
                hideSoftInput()
            }

        }

        findViewById<RecyclerView>(R.id.release_categories_rv)!!.layoutManager = FlowLayoutManager()
        findViewById<RecyclerView>(R.id.release_categories_rv)!!.addItemDecoration(SpaceItemDecoration(DensityUtils.pt2px(this, 5f)))
        sortAdapter = SortAdapter(R.layout.item_nearby_view)
        findViewById<RecyclerView>(R.id.release_categories_rv)!!.adapter = sortAdapter

        // Seller group chips keep one selection; the checked group's id and name go into the
        // payload.
        sortAdapter!!.setOnItemClickListener { adapter, view, i ->
            sortAdapter!!.setItemChecked(i)
        }

        findViewById<RecyclerView>(R.id.release_format_rv)!!.layoutManager = LinearLayoutManager(this)
        formatAdapter = FormatAdapter(R.layout.release_format_rv_item)
        findViewById<RecyclerView>(R.id.release_format_rv)!!.adapter = formatAdapter
        // The list starts with one blank row, which also carries the add button.
        formatAdapter!!.setNewData(getItemDatas())
        formatAdapter!!.setItemUi(type)

        formatAdapter!!.setOnItemChildClickListener { adapter, view, i ->
            when (view.id) {
                R.id.item_select_image -> {//选择图片
                    // Asks for one image, which returns in the spec branch of onActivityResult.
                    // That branch reads formatPosition, set on the next line long before the
                    // picker answers.
                    SelectImage.getSelectImage().UpImag(1, this@ReleaseActivity, null)
                    formatPosition = i

                }
                R.id.release_add_rl -> {//新增商品信息
                    // Position 0 adds a blank row and any other position removes its own row, so
                    // the first row can never be removed.
                    if (i == 0) {
                        formatAdapter!!.addData(ReleaseEntity.ItemListBean())
                    } else {
                        formatAdapter!!.remove(i)
                    }
                }
            }
        }


        findViewById<RecyclerView>(R.id.release_up_rv)!!.layoutManager = WrapContentLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Main image strip, capped at 6. The add tile opens the picker preloaded with selectList.
        releaseUpAdapter = GridImageAdapter(this, object : GridImageAdapter.onAddPicClickListener {
            override fun onAddPicClick() {
                SelectImage.getSelectImage().UpImag(6, this@ReleaseActivity, selectList)
            }
        })
        releaseUpAdapter!!.setList(selectList)
        releaseUpAdapter!!.setSelectMax(6)
        findViewById<RecyclerView>(R.id.release_up_rv)!!.adapter = releaseUpAdapter
        findViewById<RecyclerView>(R.id.ry_base)!!.layoutManager = LinearLayoutManager(this)
        // One blank charge row to start. As in the spec list, row 0 adds and the other rows remove
        // themselves.
        financialAdapter = FinancialInfoAdapter(this, R.layout.item_financial, newFinancialInfo())
        findViewById<RecyclerView>(R.id.ry_base)?.adapter = financialAdapter
        financialAdapter?.setOnItemChildClickListener { adapter, view, i ->

            when (view.id) {
                R.id.item_housing_ll -> {
                    if (i == 0) {
                        financialAdapter?.addData(HousingInfo())
                    } else {
                        financialAdapter!!.remove(i)
                    }
                    financialAdapter!!.notifyDataSetChanged()
                }

                // Remembers the row so the picked name lands in it. The dialog is tagged with
                // type, which for a finance shop matches the 金融 branch of onPickResult; rangelist
                // must have loaded before this tap.
                R.id.item_charge_ll -> {
                    oldposition = i
                    val dialog = CommonTool.getDialog("委托方业务范围", rangelist!!, this@ReleaseActivity)
                    dialog?.show(supportFragmentManager, type)
                }


            }
        }

        // Four-column grids. The third CategoriesAdapter argument is 1 for equipment options and 0
        // for tags, and both lists stay empty until their requests return.
        findViewById<RecyclerView>(R.id.houses_Configuration_rv)!!.layoutManager = GridLayoutManager(this, 4)
        houses_configuration_adapter = CategoriesAdapter(R.layout.release_rv_item, ArrayList<HouseLabelEntity.DataBean>(), 1)
        houses_configuration_adapter?.setHasStableIds(true)
        findViewById<RecyclerView>(R.id.houses_Configuration_rv)!!.adapter = houses_configuration_adapter
        findViewById<RecyclerView>(R.id.houses_mark_rv)!!.layoutManager = GridLayoutManager(this, 4)
        categoriesAdapter = CategoriesAdapter(R.layout.release_rv_item, ArrayList<HouseLabelEntity.DataBean>(), 0)
        categoriesAdapter?.setHasStableIds(true)
        findViewById<RecyclerView>(R.id.houses_mark_rv)!!.adapter = categoriesAdapter
        // Uses the type known at this moment, read from prefs; a later change of type by shop info
        // does not run this again.
        if (type == "房屋") {
            getHouseConfiguration()
        }
    }

    /**
     * Shop info and seller groups are requested only with a non-empty token, and EVENT_UPDATE_INFO
     * runs this again after sign-in. Each call replaces the finance and goods payload objects,
     * discarding any values filled into them earlier.
     */
    override fun initJetData() {
        super.initJetData()
        if (!TextUtils.isEmpty(BaseApp.token)) {
            getUserShopInfo()
            getStoreClassification()
        }
        dataEntity.releaseFinance = FinancialReleaseEntity.releaseFinance()
        dataEntity.releaseFinance.longitude = BaseApp.locationInfo?.longitude
        dataEntity.releaseFinance.latitude = BaseApp.locationInfo?.latitude
        releaseData.goods = ReleaseEntity.GoodsBean()
        releaseData.goodsDesc = ReleaseEntity.GoodsDescBean()
        releaseData.itemList = ArrayList()
        // shopEntity is already set only on a repeat call; then the title and category list
        // refresh at once instead of waiting for shop info.
        shopEntity?.let {
            findViewById<TextView>(R.id.base_title)!!.text = it.nickName
            getSecondaryListData(it.firstType)
        }
    }

    /**
     * Receives a pick from a CommonTool.getDialog picker and writes the label into the charge row
     * remembered in oldposition.
     */
    override fun onSelected(label: String?, data: MutableList<Data>) {
        financialAdapter!!.getItem(oldposition)!!.costName = label
        financialAdapter?.notifyDataSetChanged()
    }

    override fun initJetListener() {
        super.initJetListener()
        // Toggles listing status. Finance items use releaseFinance.id and others use goods.id,
        // each with the current isMarketable; offlineSuccess flips the flag once the call
        // succeeds.
        findViewById<ImageView>(R.id.base_right_image_2).setOnClickListener {
            if (type=="金融"){
                viewModel!!.goodsOffline(dataEntity.releaseFinance.id,isMarketable)
            }else{
                viewModel!!.goodsOffline(releaseData.goods.id,isMarketable)
            }
        }
        // The tag 请选择户型 matches the onPickResult branch that fills the house type text.
        findViewById<LinearLayout>(R.id.house_type_ll).setOnClickListener {
            val dialog = CommonTool.getDialog("请选择户型",dataList,this)
            dialog!!.show(supportFragmentManager, "请选择户型")
        }
        findViewById<TextView>(R.id.housing_check_time).setOnClickListener(TimePickerClickListener(this))
        // Request 2004; onActivityResult expects result code 2004 from this picker rather than
        // RESULT_OK, and handles it in a separate branch.
        findViewById<LinearLayout>(R.id.housing_address).setOnClickListener {
            val bundle = Bundle()
            val tv:TextView = findViewById(R.id.housing_address_te)
            bundle.putString("left_text", tv.text.toString())
            if (!TextUtils.isEmpty(latitudelongitude)) {
                bundle.putString("latLong", latitudelongitude)
            }
            toNextPageArgumentOnResult(this, HousingLocationActivity::class.java, bundle, 2004)
        }
        findViewById<TextView>(R.id.housing_signing_time_et).setOnClickListener(OptionsClickListener(this))
        // Toggles one tag and rewrites the label text from every selected tag. With A and C on,
        // the loop builds "A,C," and the text shows "A,C"; with none on, the text is cleared.
        // getHousesInputBoxData sends this text as label.
        categoriesAdapter?.setOnItemClickListener { _, _, position ->
            categoriesAdapter?.data?.get(position)?.isClick = !categoriesAdapter?.data?.get(position)?.isClick!!
            categoriesAdapter?.notifyItemChanged(position,categoriesAdapter?.data?.get(position))
            var labels = ""
            for (i in 0 until categoriesAdapter?.data!!.size){
                if (categoriesAdapter?.data?.get(i)?.isClick!!){
                    labels+= "${categoriesAdapter?.data?.get(i)?.houseTagName},"
                }
            }
            if (!TextUtils.isEmpty(labels)){
                findViewById<TextView>(R.id.houses_mark_tv).text = labels.substring(0,labels.length-1)
            }else{
                findViewById<TextView>(R.id.houses_mark_tv).text = ""
            }
        }
        // Toggles one equipment option; getHousesInputBoxData reads isClick from these rows at
        // submit.
        houses_configuration_adapter?.setOnItemClickListener { _, _, position ->
            houses_configuration_adapter?.data?.get(position)?.isClick = !houses_configuration_adapter?.data?.get(position)?.isClick!!
            houses_configuration_adapter?.notifyItemChanged(position,houses_configuration_adapter?.data?.get(position))
            var labels = ""
            for (i in 0 until houses_configuration_adapter?.data!!.size){
                if (houses_configuration_adapter?.data?.get(i)?.isClick!!){
                    labels+= "${houses_configuration_adapter?.data?.get(i)?.houseEquipName},"
                }
            }
        }
    }
    /**
     * Asks for camera, storage and microphone together. Recording starts only when they are
     * granted; otherwise a toast asks the user to enable them.
     */
    fun requestPermission() {
        AndPermission.with(this)
            .runtime()
            .permission(
                Permission.Group.CAMERA,
                Permission.Group.STORAGE,
                Permission.Group.MICROPHONE
            )
            .onGranted(object : Action<List<String>> {
                override fun onAction(permissions: List<String>) {
                    startVideo()
                }
            })
            .onDenied(object : Action<List<String>> {
                override fun onAction(permissions: List<String>) {
                    ToastBlack.showText(
                        this@ReleaseActivity,
                        "请开启权限拍照,存储,录音权限", true
                    )
                }
            })
            .start()
    }
    /**
     * 开始视频录制
     */
    private fun startVideo() {
        // Video settings for the recorder; the recording returns to onActivityResult under request
        // code 999.
        val config = MediaRecorderConfig.Builder()
            .fullScreen(false)                      //是否全屏录制
            .videoWidth(480)                        //视频宽高
            .videoHeight(480)
            .recordTimeMax(10 * 1000)               //视频录制时长，单位毫秒
            .recordTimeMin(3 * 1000)                //视频录制小于时长，单位毫秒
            .maxFrameRate(60)                       //视频最多帧率
            .videoBitrate(1000000)                //视频比特流
            .captureThumbnailsTime(1)               //视频封面获取时长（第几秒）
            .build()
        XVideo.startVideoRecorder(this, config, 999)
    }

    /**
     * A single blank row, so the add control at position 0 exists.
     */
    private fun newFinancialInfo(): MutableList<HousingInfo> {
        val infoList = mutableListOf<HousingInfo>()

        infoList.add(HousingInfo())

        return infoList
    }
    /**
     * One CashierInputFilter instance is shared by every money field: the housing rents and
     * service charges, the housekeeping price and the general price.
     */
    private fun setfilter(){
        val filter: InputFilter = CashierInputFilter()
        val filters = arrayOf(filter)
        findViewById<XEditText>(R.id.houses_deposit).filters = filters
        //押金
        findViewById<XEditText>(R.id.houses_deposit).filters = filters
        //月租
        findViewById<XEditText>(R.id.houses_deposit_monthly_pay).filters = filters
        //服务费
        findViewById<XEditText>(R.id.houses_deposit_service).filters = filters
        //季租
        findViewById<XEditText>(R.id.houses_deposit_quarterly_pay).filters = filters
        //服务费
        findViewById<XEditText>(R.id.houses_deposit_quarterly_service).filters = filters
        //半年租
        findViewById<XEditText>(R.id.houses_deposit_half_pay).filters = filters
        //服务费
        findViewById<XEditText>(R.id.houses_deposit_half_service).filters = filters

        //年租
        findViewById<XEditText>(R.id.houses_deposit_year_pay).filters = filters
        //服务费
        findViewById<XEditText>(R.id.houses_deposit_year_service).filters = filters
        findViewById<EditText>(R.id.housekeeping_price_ed).filters = filters
        findViewById<EditText>(R.id.release_price_ed).filters = filters
    }

    override fun observableViewModel() {
        super.observableViewModel()
        viewModel!!.run {
            // Any failure only closes the loading dialog; no message is shown here.
            failure.observe(this@ReleaseActivity, Observer<String> {
                DialogHelper.stopLoadingDialog()
            })
            // paymentmethodlist is replaced, and its titles are appended in the same order.
            SelectList.observe(this@ReleaseActivity, Observer {
                if (it!=null){
                    paymentmethodlist = it;
                    for (typeInfo in it){
                        mConstellationOption.add(typeInfo.title)
                    }
                }

            })
            // A new item opens the success screen with the category and shop. An edit broadcasts
            // REFRESH_VIPINFO and closes; receiveEvent here also finishes on that code.
            uploadSuccess.observe(this@ReleaseActivity, Observer {
                DialogHelper.stopLoadingDialog()
                if (pageType == 0) {
                    val bundles = Bundle()
                    bundles.putString("type", type)
                    bundles.putSerializable("data", shopEntity)
                    toNextPageArgument(this@ReleaseActivity, UploadSuccessActivity::class.java, bundles)
                    finish()
                } else {
                    KLog.e("--修改成功")
                    EventBusTool.post(EventMessage(EventCode.REFRESH_VIPINFO))
                    hideSoftInput()
                    finish()
                }
            })

            // After a delete, broadcasts a refresh and closes.
            deleteGoodsSuccess.observe(this@ReleaseActivity, Observer {
                EventBusTool.post(EventMessage(EventCode.REFRESH_VIPINFO))
                finish()
            })
            // Flips the status flag and its icon, then broadcasts and closes.
            offlineSuccess.observe(this@ReleaseActivity, Observer {
                isMarketable = if (isMarketable == "1") "0" else "1"
                if (isMarketable == "1") {
                    findViewById<ImageView>(R.id.base_right_image_2)!!.setImageResource(R.drawable.icon_obtained)
                } else {
                    findViewById<ImageView>(R.id.base_right_image_2)!!.setImageResource(R.drawable.icon_shelf)
                }
                EventBusTool.post(EventMessage(EventCode.REFRESH_VIPINFO))
                finish()
            })
            goodsentitySuccess.observe(this@ReleaseActivity, Observer<GoodsEntity> {
                DialogHelper.stopLoadingDialog()
                setProductDetails(it)
            })
            goodsHouseseSuccess.observe(this@ReleaseActivity, Observer<HouseEntity> {
                DialogHelper.stopLoadingDialog()
                goods = it
                setHouseseDetails(it)
            })
            goodsfinancialSuccess.observe(this@ReleaseActivity, Observer<FinancialInfoEntity> {
                KLog.e("------baseentity="+it)
                setFinancialDetails(it)
            })

            // Second-level categories arrive here. The check array is sized to the list, and the
            // selected title reshapes the form. Only after this, in edit mode, are details
            // fetched, so the detail setters can find and check the saved category. The prefs
            // firstTypeId picks which details: "1" housing, "5" finance, anything else goods.
            sortSuccess.observe(this@ReleaseActivity, Observer<Any> {
                val dataBeanList: List<SecondaryNearbyEntity> = (it as List<SecondaryNearbyEntity>)
                val code = MyApplication.getPrefsHelper().firstTypeId
                mAdapter!!.setNewData(dataBeanList)
                mAdapter!!.setmBooleanArray(dataBeanList.size)
                // IsAllSelPos gives the checked position, and the title at that position picks the
                // layout.
                val IsAllSel = mAdapter!!.IsAllSelPos()
                val secondaryNearbyEntityList = mAdapter!!.getData()
                val title: String = secondaryNearbyEntityList[IsAllSel].title;
                ConvertUI(title)
                if (pageType == 1) {
                    when (code) {
                        "1" ->{
                            viewModel!!.getHouseseDetail(goodsId, sellerId)
                        }
                        "5" ->{
                            viewModel!!.getfinancialInfo(goodsId, financeCode)
                        }
                        else ->{
                            viewModel!!.getProvideDetail(goodsId)
                        }
                    }

                }

            })

            // Equipment options are accepted only with resultCode 1 and only while type is still
            // 房屋.
            viewModel?.itemquery?.observe(this@ReleaseActivity, Observer<Any> {
                KLog.e("-房屋业务范围查询" + GsonTool.toJsonStr(it))
                val entity = it as HouseLabelEntity
                val code = entity.resultCode
                if (code == 1 && type == "房屋") {
                    if (houses_configuration_adapter != null) {
                        houses_configuration_adapter!!.setNewData(entity.data)
                    }
                }
            })
            // Rebuilt from scratch on each emission, keeping id and housePayType.
            viewModel?.housePayTypeListAll?.observe(this@ReleaseActivity, Observer {
                housetypeinfolist.clear()
                for (typeInfo in it!!){
                    housetypeinfolist.add(Data(typeInfo.id, typeInfo.housePayType))
                }
            })
            // The server message is always shown. On resultCode 1 the screen navigates the same
            // way as uploadSuccess, by pageType.
            viewModel?.financeSuccess?.observe(this@ReleaseActivity, Observer {
                DialogHelper.stopLoadingDialog()
                ToastBlack.showText(BaseKTApplication.getSApplication(), it.message, true)
                if (it.resultCode == 1) {
                    if (pageType == 1) {
                        KLog.e("--$" + type + "修改成功")
                        EventBusTool.post(EventMessage(EventCode.REFRESH_VIPINFO))
                        hideSoftInput()
                        finish()
                    } else {
                        ToastBlack.showText(BaseKTApplication.getSApplication(), it.message,  true)
                        val bundles = Bundle()
                        bundles.putString("type", type)
                        bundles.putSerializable("data", shopEntity)
                        toNextPageArgument(this@ReleaseActivity, UploadSuccessActivity::class.java, bundles)
                        finish()
                    }
                }
            })


            // Shop info replaces type with the shop's firstType, so the form reshapes again and
            // the category list for that type is requested; that response drives sortSuccess.
            // Finance and housing shops also load options via ItemQueryInterface and payment
            // types, and only housing loads sign terms.
            viewModel?.shopInfoSuccess?.observe(this@ReleaseActivity, Observer {
                shopEntity = GsonTool.getObjectByJson(it, ShopEntity::class.java) as ShopEntity
                type = shopEntity!!.firstType
                ConvertUI(type)
                findViewById<TextView>(R.id.base_title)!!.setText(shopEntity!!.nickName)
                getSecondaryListData(shopEntity!!.firstType)
                if ("金融" == type || "房屋" == type){
                    viewModel?.ItemQueryInterface(CommonTool.titleChange(type))
                    viewModel?.housePayTypeListAll()
                    if ("房屋" == type){
                        viewModel?.getSelectList()
                    }
                    // 委托方业务范围: the names a financial row's charge picker offers.
                    if ("金融" == type){
                        // The response's data is itself a JSON array of names, so it is parsed a
                        // second time.
                        NetPublicTool.financeQueryRangeName(object : StringObserver() {
                            override fun onSuccess(t: String) {
                                val names = GsonTool.getListByJson(GsonTool.getResult(t).data as String, String::class.java)
                                rangelist = names.mapIndexed { i, name -> Data(i, name) }.toMutableList()
                            }

                            override fun onFail(e: Throwable) {
                                KLog.e("---获取委托方业务范围异常")
                            }
                        })
                    }
                }
            })



        }
    }

    /**
     * A fresh list with one blank spec row, used whenever the spec list is reset.
     */
    private fun getItemDatas(): MutableList<ReleaseEntity.ItemListBean> {

        val list: MutableList<ReleaseEntity.ItemListBean> = ArrayList()
        val item8 = ReleaseEntity.ItemListBean()
        list.add(item8)
        return list
    }

    @SuppressLint("SetTextI18n", "WrongConstant")
    public fun onViewClicked(view: View) {
        // Each branch is keyed by the id of the tapped view.
        when (view.id) {
            R.id.iv_left_back_release -> finish()

            // Clears both the local path and the server url, so the next submit sends an empty
            // video field.
            R.id.iv_del_video -> {
                mVideoPath = ""
                videoUrl = ""
                iv_video.setImageResource(R.drawable.icon_video)
                iv_del_video.visibility = View.GONE
                iv_video_kaishi.visibility = View.GONE

            }
            // Previews the recorded video, the only entry in bannerSource; its bounds come from
            // the play icon's on-screen rect.
            R.id.iv_video_kaishi -> {
                KLog.e("---播放")
                val rect = Rect()
                iv_video_kaishi.getGlobalVisibleRect(rect)
                bannerSource[0].setBounds(rect)
                CommonTool.toPreview(this@ReleaseActivity, 0, bannerSource)
            }

            // Each option stores its code, and setBgcolor repaints the three tabs.
            R.id.shop_release_information_option_seller_bj -> { bgJudgment = 31;setBgcolor()}

            R.id.shop_release_information_option_seller_drop -> {bgJudgment = 33;setBgcolor()}
            R.id.shop_release_information_option_seller_bdj -> {bgJudgment = 32;setBgcolor()}


            R.id.release_add_tv_ll -> {
                // Names of up to 4 characters are sent: a 2-character name goes through and a
                // 5-character one gets the toast. The field is cleared right away, before the
                // server answers, and success reloads the whole group list.
                if (release_add_et.text.length <= 4) {
                    getAddStoreClassification(release_add_et.text.toString())
                    release_add_et.setText("")
                    hideSoftInput()
                } else {
                    ToastBlack.showText(BaseKTApplication.sApplication, "请输入分类名称( 限4字内 )", false)
                }
            }

            R.id.release_bt2 -> {
                // 确定 按钮
                val productName = release_product_name_ed.text.toString()
                // The price source depends on type: 家政 reads the housekeeping field, 房屋 reads the
                // monthly rent, and finance later takes row 0's spec price.
                var price = release_price_ed.text.toString()
                val serviceRange = release_range_ed.text.toString()
                val freight = release_shipping_fee_et.text.toString()
                val serviceDetails = release_service_details_ed.text.toString()
                val taxes = release_purchasing_taxes_et.text.toString()

                if (type == "家政") {
                    price = housekeeping_price_ed.text.toString()
                    // The housekeeping charge tab code (31, 32 or 33) is sent as text in
                    // chargeType.
                    releaseData.goods.chargeType = "" + bgJudgment.toString()
                } else if (type == "房屋") {
                    price = houses_deposit_monthly_pay.text.toString()
                }

                // 检查 商品名称 价格 ,商品分类

                when {
                    // 检查 商品名称
                    productName.isEmpty() -> {
                        ToastBlack.showText(BaseKTApplication.sApplication, "请输入商品名称", false)
                        return
                    }
                    // 检查 价格
                    release_price_ll.isShown && price.isEmpty() -> {

                        // Checks use isShown, so a row hidden by ConvertUI skips its check.
                        // Housing asks for a monthly price; other types ask for a goods price.
                        ToastBlack.showText(BaseKTApplication.sApplication, "请输入" + if (type == "房屋") "月付价格" else "商品价格", false)
                        return
                    }
                    // 检查 服务内容
                    release_service_details.isShown && serviceDetails.isEmpty() && type != "维修" && type != "房屋" -> {
                        // Repair and housing may leave the description empty.
                        ToastBlack.showText(BaseKTApplication.sApplication, "请简单的描述一下你的服务内容", false)
                        return
                    }
                    // Reached only when every earlier branch was false. A non-empty description
                    // becomes both caption and introduction.
                    serviceDetails.isNotEmpty() -> {
                        releaseData.goods.caption = serviceDetails
                        releaseData.goodsDesc.introduction = serviceDetails
                    }
                }

                // Only requires that groups exist; the chosen group is read through IsAllSelPos
                // further down.
                if (sortAdapter!!.data.size == 0) {
                    ToastBlack.showText(BaseKTApplication.sApplication, "请添加商品分类", false)
                    return
                }
                // 检查规格
                if (release_format_ll.isShown) {
                    // Rows are checked in order, and the first missing field of the first
                    // incomplete row is reported.
                    for (i in 0 until formatAdapter!!.data.size) {

                        if (TextUtils.isEmpty(formatAdapter!!.data[i].image)) {
                            ToastBlack.showText(BaseKTApplication.sApplication, "请选择规格图片", false)
                            return
                        } else if (TextUtils.isEmpty(formatAdapter!!.data[i].spec)) {
                            ToastBlack.showText(BaseKTApplication.sApplication, "请填写规格名称", false)
                            return
                        } else if (TextUtils.isEmpty(formatAdapter!!.data[i].price)) {
                            ToastBlack.showText(BaseKTApplication.sApplication, "请填写单价", false)
                            return
                        }
                        if (type == "金融") {
                            // Assigned on each pass but always from row 0, so a finance item's
                            // price is its first spec's price.
                            price = formatAdapter!!.data[0].price
                        }
                    }


                }
                // 检查收费标准
                if (financial_ll.isShown) {
                    // Every charge row needs both a price and a business range name.
                    for (i in 0 until financialAdapter!!.data.size) {
                        val housingInfo = financialAdapter!!.data[i]
                        if (TextUtils.isEmpty(housingInfo.costPrice)) {
                            ToastBlack.showText(BaseKTApplication.sApplication, "请填写收费标准", false)
                            return
                        } else if (TextUtils.isEmpty(housingInfo.costName)) {
                            ToastBlack.showText(BaseKTApplication.sApplication, "请选择委托业务范围", false)
                            return
                        }
                    }
                }
                //检查贷款信息
                if (financial_loan_information.isShown) {
                    // trim { it <= ' ' } strips spaces and control characters at both ends, so a
                    // blank entry counts as empty. The six loan fields are required in this order.
                    val quota = loan_quota.text.toString().trim { it <= ' ' }
                    val time = loan_time.text.toString().trim { it <= ' ' }
                    val rate = loan_time_rate.text.toString().trim { it <= ' ' }
                    val loanTerm = loan_term.text.toString().trim { it <= ' ' }
                    val loanMain = loan_main.text.toString().trim { it <= ' ' }
                    val loanStuff = loan_stuff.text.toString().trim { it <= ' ' }
                    if (quota.isEmpty()) {
                        ToastBlack.showText(BaseKTApplication.sApplication, "请输入额度", false)
                        return
                    } else if (time.isEmpty()) {
                        ToastBlack.showText(BaseKTApplication.sApplication, "请输入期限", false)
                        return
                    } else if (rate.isEmpty()) {
                        ToastBlack.showText(BaseKTApplication.sApplication, "请输入费率", false)
                        return
                    } else if (loanTerm.isEmpty()) {
                        ToastBlack.showText(BaseKTApplication.sApplication, "请输入申请条件", false)
                        return
                    } else if (loanMain.isEmpty()) {
                        ToastBlack.showText(BaseKTApplication.sApplication, "请输入申请要点", false)
                        return
                    } else if (loanStuff.isEmpty()) {
                        ToastBlack.showText(BaseKTApplication.sApplication, "请输入所需材料", false)
                        return
                    }
                }
                //检查保险信息
                val insuranceAmount = insurance_amount_price.text.toString().trim { it <= ' ' }
                // The amount is always read but required only when the insurance row is visible;
                // the default finance branch stores it.
                if (insurance_amount.isShown) {
                    if (insuranceAmount.isEmpty()) {
                        ToastBlack.showText(BaseKTApplication.sApplication, "请输入保险金额", false)
                        return
                    }
                }

                // 检查 主图 相关图片
                if (release_up_image_ll.isShown) {
                    // A main image is mandatory only for new items; an edit may keep its existing
                    // images.
                    if (selectList!!.size == 0  && pageType==0) {
                        ToastBlack.showText(BaseKTApplication.sApplication, "请选择主图相关图片", false)
                        return
                    }
                }


                // Without a shop or a sellerId, nothing is submitted.
                if (shopEntity!=null&&shopEntity!!.sellerId != null) {
                    releaseData.goods.importPrice = "0"// 进货成本
                    releaseData.goods.sellerId = shopEntity!!.sellerId        // 商户ID
                    // Longitude comes first: longitude 120.1 and latitude 30.2 give "120.1,30.2".
                    releaseData.goods.latitudeLongitude = "${BaseApp.locationInfo?.longitude},${BaseApp.locationInfo?.latitude}"    // 经纬度
                    releaseData.goods.goodsName = productName             // 商品名称
                    if (price.isNotEmpty()) releaseData.goods.price = price                      // 商品价格
                    if (freight.isNotEmpty()) releaseData.goods.postFee = freight                   // 运费
                    releaseData.goods.city = BaseApp.locationInfo?.city                      // 所在地
                    releaseData.goods.serviceScope = serviceRange    // 配送范围
                    releaseData.goods.goodsFirsttype = shopEntity!!.firstTypeId     // 1 级ID
                    // Category and group both come from each adapter's single checked position.
                    releaseData.goods.goodsSecondtype = mAdapter!!.data[mAdapter!!.IsAllSelPos()].secondtypeinfoId    // 服务商品
                    releaseData.goods.sellerGroupId = sortAdapter!!.data[sortAdapter!!.IsAllSelPos()].id
                    when (type) {
                        "金融" -> {// 金融
                            // The finance branch fills dataEntity; which images it uploads depends
                            // on the checked second-type id.
                            dataEntity.releaseFinance.sellerId = shopEntity!!.sellerId
                            dataEntity.releaseFinance.title = productName
                            dataEntity.releaseFinance.firstTypeId = shopEntity!!.firstTypeId
                            dataEntity.releaseFinance.secondTypeId = mAdapter!!.data[mAdapter!!.IsAllSelPos()].secondtypeinfoId
                            dataEntity.releaseFinance.price = price
                            dataEntity.releaseFinance.financeType = sortAdapter!!.data[sortAdapter!!.IsAllSelPos()].name
                            dataEntity.releaseFinance.details = serviceDetails
                            dataEntity.releaseFinance.sellerGroupId = sortAdapter!!.data[sortAdapter!!.IsAllSelPos()].id
                            // Cleared so that a second submit does not stack onto the first.
                            dataEntity.specsList.clear()
                            dataEntity.rangeList.clear()

                            // Spec ids are left empty here. onComplete of rxUpImag() rebuilds the
                            // list with row ids, and only the finance branch that calls rxUpImag()
                            // reaches it.
                            for (i in 0 until formatAdapter!!.data.size) {
                                val formatAdapterItem = formatAdapter?.getItem(i)!!
                                dataEntity.specsList.add(FinancialReleaseEntity.SpecsList(formatAdapterItem.spec, formatAdapterItem.image, formatAdapterItem.price, ""))
                            }
                            when (mAdapter!!.getItem(mAdapter!!.IsAllSelPos())!!.secondtypeinfoId) {
                                "e7fb24d27ba141e4a038213bfc190076" -> {
                                    // This category sends no business ranges and skips the spec
                                    // image upload, going straight to main images.
                                    dataEntity.releaseFinance.imgVideo = videoUrl
                                    addlist = ArrayList()
                                    if (null != selectList && selectList!!.size > 0 && null != addlist) addlist!!.addAll(selectList!!)
                                    DialogHelper.startLoadingDialog()
                                    // Closing the dialog, after success or failure, runs onDismiss
                                    // and clears ItemImages.
                                    DialogHelper.mLoadingDialog.setOnDismissListener(this)
                                    rxUpImag(addlist)
                                }
                                "6364df4f0ede49da9063b6cc5d4dfc72" -> {
                                    // This category collects ranges from the charge rows.
                                    // rxUpImag() then uploads spec images first, and its
                                    // completion starts the main image batch with addlist.
                                    for (i in 0 until financialAdapter!!.data.size) {
                                        val financialAdapterItem = financialAdapter?.getItem(i)!!
                                        dataEntity.rangeList.add(FinancialReleaseEntity.RangeList(financialAdapterItem.costName, financialAdapterItem.costPrice))
                                    }
                                    addlist = ArrayList()
                                    if (null != selectList && selectList!!.size > 0 && null != addlist) addlist!!.addAll(selectList!!)
                                    DialogHelper.startLoadingDialog()
                                    DialogHelper.mLoadingDialog.setOnDismissListener(this)
                                    rxUpImag()
                                }
                                else -> {
                                    // Any other finance category sends the insurance amount and
                                    // ranges, then uploads main images directly.
                                    dataEntity.releaseFinance.insuranceAmount = insuranceAmount.toString()
                                    for (i in 0 until financialAdapter!!.data.size) {
                                        val financialAdapterItem = financialAdapter?.getItem(i)!!
                                        dataEntity.rangeList.add(FinancialReleaseEntity.RangeList(financialAdapterItem.costName, financialAdapterItem.costPrice))
                                    }
                                    addlist = ArrayList()
                                    if (null != selectList && selectList!!.size > 0 && null != addlist) addlist!!.addAll(selectList!!)
                                    DialogHelper.startLoadingDialog()
                                    DialogHelper.mLoadingDialog.setOnDismissListener(this)
                                    rxUpImag(addlist)
                                }
                            }

                        }
                        "房屋" -> {//房屋
                            // Housing sets the group name; getHousesInputBoxData then validates
                            // the rent fields and starts the upload itself.
                            releaseData.goods.sellerGroupName = sortAdapter!!.data[sortAdapter!!.IsAllSelPos()].name
                            getHousesInputBoxData()
                        }
                        else -> {

                            // Other categories upload spec images first with rxUpImag(), then main
                            // images.
                            addlist = ArrayList()
                            if (null != selectList && selectList!!.size > 0 && null != addlist) addlist!!.addAll(selectList!!)
                            DialogHelper.startLoadingDialog()
                            DialogHelper.mLoadingDialog.setOnDismissListener(this)
                            rxUpImag()
                        }
                    }
                } else {
                    ToastBlack.showText(BaseKTApplication.sApplication, "商户信息不全", false)
                    return
                }
            }


            R.id.houses_deposit_monthly_pay_ll -> {
                //房铺的  押金 付款设置
                val myDialog = CommonTool.getDialog("请选择押金方式", housetypeinfolist, this)
                // The tag "code" sends the pick to houses_depositMode in onPickResult.
                myDialog!!.show(supportFragmentManager, "code")
            }

        }
    }

    /**
     * Sends the recorded file as the multipart field "fileVideo", using a new client with 10 s
     * timeouts. On resultCode 1 the data field is kept as videoUrl; other codes leave videoUrl as
     * it was and show no message.
     */
    fun uploadVideo() {
        startLoadingDialog(this@ReleaseActivity)
        var file = File(mVideoPath)
        var client = OkHttpClient.Builder()
            .connectTimeout(10000L, TimeUnit.MILLISECONDS)
            .readTimeout(10000L, TimeUnit.MILLISECONDS)
            .writeTimeout(10000L, TimeUnit.MILLISECONDS)
            .build()
        val bodyBuilder = MultipartBody.Builder()
        bodyBuilder.setType(MultipartBody.FORM)
        
        bodyBuilder.addFormDataPart("fileVideo", file.name, RequestBody.create(MediaType.parse("application/octet-stream"), file))
        var body = bodyBuilder.build()
        var request = Request.Builder().url("https://upload.example/app/imgUpload/uploadVideo").post(body).build()
        // OkHttp runs these callbacks on a background thread, so each toast below is posted to
        // the main thread.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                stopLoadingDialog()
                runOnUiThread { ToastBlack.showText(BaseKTApplication.getSApplication(),"上传失败",false) }

            }

            // The body is read once. A parse error or a missing body lands in the catch and shows
            // the failure toast.
            override fun onResponse(call: Call, response: Response) {
                stopLoadingDialog()
                try {
                    val responseData = response.body()!!.string()
                    KLog.e("上传视频返回B--->",responseData)
                    var responseResult = GsonTool.getResult(responseData)
                    if (responseResult.resultCode == 1){
                        // Written on OkHttp's callback thread; a submit made before this runs uses
                        // the earlier value.
                        videoUrl = responseResult.data as String
                        runOnUiThread { ToastBlack.showText(BaseKTApplication.getSApplication(),"上传成功",true) }
                    }
                }catch (e:Exception){
                    KLog.e("上传视频异常",e.toString())
                    runOnUiThread { ToastBlack.showText(BaseKTApplication.getSApplication(),"上传失败",false) }
                }

            }
        })
    }

    /**
     * Resets all three tabs to unselected, then highlights the one matching bgJudgment and passes
     * its label to formatAdapter as the price hint. For example, 32 highlights the hourly tab with
     * 小时费：, and an unknown code highlights none and sends an empty hint.
     */
    private fun setBgcolor(){
        findViewById<TextView>(R.id.housekeeping_price)!!.background = resources.getDrawable(R.drawable.bg_tv_tgfw)
        findViewById<TextView>(R.id.housekeeping_price)!!.setTextColor(resources.getColor(R.color.qz64))
        findViewById<TextView>(R.id.housekeeping_time_price)!!.background = resources.getDrawable(R.drawable.bg_tv_tgfw)
        findViewById<TextView>(R.id.housekeeping_time_price)!!.setTextColor(resources.getColor(R.color.qz64))
        findViewById<TextView>(R.id.housekeeping_month_price)!!.background = resources.getDrawable(R.drawable.bg_tv_tgfw)
        findViewById<TextView>(R.id.housekeeping_month_price)!!.setTextColor(resources.getColor(R.color.qz64))
        var hintTexe = when(bgJudgment){
            31->{
                findViewById<TextView>(R.id.housekeeping_price)!!.background = resources.getDrawable(R.drawable.bg_tv_tgfw_)
                findViewById<TextView>(R.id.housekeeping_price)!!.setTextColor(resources.getColor(R.color.qzF60))
                "一口价："
            }
            32->{
                findViewById<TextView>(R.id.housekeeping_time_price)!!.background = resources.getDrawable(R.drawable.bg_tv_tgfw_)
                findViewById<TextView>(R.id.housekeeping_time_price)!!.setTextColor(resources.getColor(R.color.qzF60))
                "小时费："
            }
            33->{
                findViewById<TextView>(R.id.housekeeping_month_price)!!.background = resources.getDrawable(R.drawable.bg_tv_tgfw_)
                findViewById<TextView>(R.id.housekeeping_month_price)!!.setTextColor(resources.getColor(R.color.qzF60))
                "月薪："
            }
            else -> ""
        }
        formatAdapter?.setHinttexe(hintTexe)
    }



    /**
     * First collects images already on the server from the adapter into ItemImages, meaning any
     * path containing "http", which also matches https. It then either submits directly or uploads
     * the new images.
     */
    private fun rxUpImag(addlist: List<LocalMedia>?) {           //添加到本地集合 判断是否上传
        for (i in releaseUpAdapter!!.list.indices){
            var bean = releaseUpAdapter!!.list[i]
            var path =bean.path
            if (path.contains("http")){
                ItemImages.add(ItemImagesBean(path))
            }
        }

        // Only an edited finance item with a null list submits without uploading; the adapter's
        // listString, minus its last character, becomes the picture.
        if (pageType == 1&&addlist==null&&type=="金融"){    // 金融且没有新添加的图片时直接提交
            if (!TextUtils.isEmpty(releaseUpAdapter!!.listString)){
                dataEntity.releaseFinance.picture = releaseUpAdapter!!.listString.substring(0,releaseUpAdapter!!.listString.length-1)
            }
            dataEntity.releaseFinance.imgVideo = videoUrl
            getUploadProduct(Gson().toJson(releaseData),pageType)
        }else{
            // A null list returns here without starting any upload.
            val medias = addlist?.toTypedArray() ?: return
            UploadUtil.uploadListImage(this@ReleaseActivity,medias,upServerCallback)           //上传图片
            // listData gets a fresh list once the upload has been started.
            listData = ArrayList()
        }
    }

    /**
     * ["u1", "u2"] gives "u1,u2", and an empty list gives "".
     */
    private fun getString() :String{                 //普通上传返回图片地址以 ，隔开
        var  imgurl= ""
        for (i in listData!!.indices){
            imgurl = imgurl + listData!![i] +","
        }
        if (imgurl.isNotEmpty()){
            imgurl =  imgurl.substring(0,imgurl.length-1)
        }
        return imgurl
    }
    /**
     * Uploads spec images one row at a time, with detailsimag as the cursor. Each call builds a
     * new Observable for a single row. A row whose image is already remote is skipped by advancing
     * and recursing; a local path is uploaded on the io thread, and its url is written back in
     * onNext, which advances and recurses. Rows [local, remote, local] take four calls, and the
     * fourth reaches onComplete.
     */
    private fun rxUpImag() {
        Observable.create(object : ObservableOnSubscribe<UploadpicEntity> {
            @Throws(Exception::class)
            override fun subscribe(e: ObservableEmitter<UploadpicEntity>) {
                if (detailsimag.get() < formatAdapter!!.data.size) {
                    if (!formatAdapter!!.data.get(detailsimag.get()).image.contains("http")) {
                        // A blocking upload inside subscribe, which runs on the io scheduler.
                        val entity = CommonTool.uploadFile(
                            this@ReleaseActivity,
                            formatAdapter!!.data.get(detailsimag.get()).image)
                        // A null result is reported through onError, which ends this chain.
                        if (entity != null) {
                            e.onNext(entity)
                        } else {
                            e.onError(IOException("上传失败"))
                        }
                    } else {
                        // The skip path never emits on this emitter; the nested call carries on,
                        // and only the last Observable in the chain completes.
                        detailsimag.incrementAndGet()
                        rxUpImag()
                    }

                } else {
                    e.onComplete()
                }
            }
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.Observer<UploadpicEntity> {
                override fun onSubscribe(d: Disposable) {

                }

                // Ends the whole chain; rows already written keep their remote urls.
                override fun onError(e: Throwable) {
                    KLog.e("----e"+e)
                    DialogHelper.stopLoadingDialog()
                    ToastBlack.showText(BaseKTApplication.getSApplication(),"上传失败",false)
                }

                // Fires only on the call whose cursor has passed the last row, and hands off to
                // the main image upload.
                override fun onComplete() {
                    KLog.e("---规格" + Gson().toJson(formatAdapter!!.data))
                    if (type == "金融"){
                        dataEntity.specsList.clear()
                        for (index in formatAdapter!!.data.indices) {                   // 存储当前数据
                            var item  = formatAdapter!!.getItem(index)
                            // Rows now hold remote urls and their ids, so the finance specs are
                            // rebuilt from them.
                            var specs = FinancialReleaseEntity.SpecsList(item!!.spec,item.image, item.price,item.id)
                            dataEntity.specsList.add(specs)
                        }
                    }else{
                        releaseData.itemList = formatAdapter!!.data
                    }

                    // The cursor is reset before the hand-off, so the next submit starts at row 0.
                    detailsimag.set(0)
                    rxUpImag(addlist)
                }

                override fun onNext(number: UploadpicEntity) {
                    if (detailsimag.get() < formatAdapter!!.data!!.size) {
                        // Overwrites the local path with the returned url, so later passes treat
                        // this row as already uploaded.
                        formatAdapter!!.data[detailsimag.get()].image  = number.data
                        detailsimag.incrementAndGet()
                        rxUpImag()
                    }
                }
            })
    }

    /***
     * 获取店铺分类
     */
     fun getStoreClassification() {
        // The response is parsed twice: once generically for resultCode and data, then as
        // SellerGroupEntity for the list. Null data leaves the list untouched, and failures are
        // ignored.
        NetPublicTool.getStoreClassification(object : StringObserver() {
            override fun onSuccess(result: String) {
                KLog.w("-获取店铺分类" + result)
                val responseResult = GsonTool.getResult(result)
                if (responseResult.resultCode == 1) {
                    if (responseResult.data == null) {
                        return
                    }

                    val jsonObject = GsonTool.getObjectByJson(result,SellerGroupEntity::class.java) as SellerGroupEntity
                    sortAdapter!!.setNewData(jsonObject.data)
                    // The check array is sized to the new list.
                    sortAdapter!!.setmBooleanArray(jsonObject.data.size)
                } else {
                    val wording = responseResult.message
                    ToastBlack.showText(
                        BaseKTApplication.getSApplication(),
                        wording, true
                    )
                }
            }

            override fun onFail(e: Throwable) {
            }
        })
    }


    /***
     * 添加自己的店铺分类
     */
     fun getAddStoreClassification(name:String) {
        NetPublicTool.getAddStoreClassification(name,object : StringObserver() {
            override fun onSuccess(result: String) {
                KLog.w("---添加店铺分类" + result)
                val responseResult = GsonTool.getResult(result)
                if (responseResult.resultCode == 1) {
                   // Success reloads the whole group list rather than inserting the new group.
                   getStoreClassification()
                } else {
                    val wording = responseResult.message
                    ToastBlack.showText(
                        BaseKTApplication.getSApplication(),
                        wording, true
                    )
                }
            }

            override fun onFail(e: Throwable) {
                KLog.e("--添加店铺分类-失败" +e)

            }
        })
    }

    fun getSecondaryListData(parent: String){
        // Level 2 under the given first type; the results arrive through sortSuccess.
        viewModel?.getListSecondaryNearbyData(2,parent)
    }

    fun getUploadProduct(data: String, pageType: Int){
        // Dispatches by type. Housing sends housesMap, finance wraps the JSON of dataEntity under
        // financeJSON, and everything else sends data.
        when(type) {
            "房屋" -> {
                KLog.e("-----房屋=$housesMap")
                viewModel?.getReleaseHouse(pageType,housesMap,this)
            }
            "金融" -> {
                val map =   HashMap<String, Any?>()
                val string = GsonTool.toJsonStr(dataEntity)
                map["financeJSON"] = string
                KLog.e("-----type=$map")
                viewModel?.financeAddFinance(map,pageType)
            }
            else -> {
                KLog.e("-----type=$data")
                viewModel?.getUploadProduct(data,pageType)
            }
        }
    }

    private fun getUserShopInfo() = viewModel!!.getUserShopInfo()

    /**
     * Every call starts from a full form: the id list is cleared, spec rows are reset, and the
     * managed sections are shown. The branch for type then lists sections to hide for
     * purchasingHideView. 需求 and unknown types keep everything, and no branch hides the main image
     * row. For finance, label picks a sub-layout.
     */
    private fun ConvertUI(label: String) {
        KLog.e("----label$label")
        list.clear()
        formatAdapter?.apply {
            resetData()
            setItemUi(type)
        }
        ShowSllView()
        // Formatting with %s turns a null text into "null", which simply fails the comparison.
        if (String.format("%s",findViewById<TextView>(R.id.release_upload_tv)?.text) == "下一步"){
            findViewById<TextView>(R.id.release_upload_tv)?.text = "确认上传"
        }
        when(type){
            //生活
            "生活" -> {
                list.add(findViewById<LinearLayout>(R.id.release_service_area)!!.id)
                list.add(findViewById<LinearLayout>(R.id.release_shipping_fee_ll)!!.id)
                list.add(findViewById<LinearLayout>(R.id.release_service_details)!!.id)
                list.add(findViewById<View>(R.id.release_houses_housekeeping)!!.id)
                list.add(findViewById<LinearLayout>(R.id.financial_ll)!!.id)
                list.add(findViewById<LinearLayout>(R.id.houses_ll)!!.id)
                purchasingHideView(list)
            }
            "家政" -> {
                findViewById<TextView>(R.id.release_product_name)?.text = "服务名称"
                list.add(findViewById<LinearLayout>(R.id.release_price_ll).id)
                list.add(findViewById<LinearLayout>(R.id.release_service_area)!!.id)
                list.add(findViewById<LinearLayout>(R.id.release_shipping_fee_ll)!!.id)
                list.add(findViewById<LinearLayout>(R.id.financial_ll)!!.id)
                list.add(findViewById<LinearLayout>(R.id.houses_ll)!!.id)
                purchasingHideView(list)
                // Paints the charge tabs for the current bgJudgment.
                setBgcolor()
            }
            "维修" -> {
                findViewById<TextView>(R.id.release_product_name)!!.text = "服务名称"
                findViewById<TextView>(R.id.release_product_price)!!.text = "上门费"
                list.add(findViewById<LinearLayout>(R.id.release_service_area)!!.id)
                list.add(findViewById<LinearLayout>(R.id.release_shipping_fee_ll)!!.id)
                list.add(findViewById<LinearLayout>(R.id.financial_ll)!!.id)
                list.add(findViewById<View>(R.id.release_houses_housekeeping)!!.id)
                list.add(findViewById<LinearLayout>(R.id.houses_ll)!!.id)
                purchasingHideView(list)
            }
            "房屋" -> {
                list.add(findViewById<LinearLayout>(R.id.release_price_ll)!!.id)
                list.add(findViewById<LinearLayout>(R.id.release_shipping_fee_ll)!!.id)
                list.add(findViewById<LinearLayout>(R.id.release_format_ll)!!.id)
                list.add(findViewById<LinearLayout>(R.id.release_service_area)!!.id)
                list.add(findViewById<View>(R.id.release_houses_housekeeping)!!.id)
                list.add(findViewById<LinearLayout>(R.id.financial_ll)!!.id)
                findViewById<EditText>(R.id.release_price_ed)!!.hint = "格式¥0.00/月"
                purchasingHideView(list)
                findViewById<TextView>(R.id.release_service_details_title).text = "房屋概况"
                findViewById<EditText>(R.id.release_service_details_ed).hint = "可以简单介绍一下该房源亮点、环境等..."
            }
            "金融" ->{
                // 小额贷款 hides the description, specs and charges and shows the loan info. 财务代理
                // hides the price row and shows charges. Any other label hides charges and specs
                // and shows the description. Loan info and insurance sit outside ShowSllView, so
                // they keep their visibility unless a branch sets it.
                when(label){
                    "小额贷款" -> {
                        findViewById<TextView>(R.id.release_product_price)!!.text = "贷款额度"
                        list.add(findViewById<LinearLayout>(R.id.release_service_details)!!.id)
                        list.add(findViewById<LinearLayout>(R.id.release_format_ll)!!.id)
                        list.add(findViewById<LinearLayout>(R.id.financial_ll)!!.id)
                        findViewById<View>(R.id.financial_loan_information)!!.visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.insurance_amount)!!.visibility = View.GONE
                    }
                    "财务代理" -> {
                        list.add(findViewById<LinearLayout>(R.id.release_price_ll)!!.id)
                        findViewById<LinearLayout>(R.id.release_service_details)!!.visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.financial_ll)!!.visibility = View.VISIBLE
                        findViewById<View>(R.id.financial_loan_information)!!.visibility = View.GONE
                        findViewById<LinearLayout>(R.id.insurance_amount)!!.visibility = View.GONE
                    }
                    else -> {
                        findViewById<TextView>(R.id.release_product_price)!!.text = "保险价格"
                        list.add(findViewById<LinearLayout>(R.id.financial_ll)!!.id)
                        list.add(findViewById<LinearLayout>(R.id.release_format_ll)!!.id)
                        findViewById<LinearLayout>(R.id.release_service_details)!!.visibility = View.VISIBLE
                        findViewById<View>(R.id.financial_loan_information)!!.visibility = View.GONE
                    }
                }
                findViewById<TextView>(R.id.release_product_name)!!.text = "服务名称"
                list.add(findViewById<LinearLayout>(R.id.release_service_area)!!.id)
                list.add(findViewById<LinearLayout>(R.id.release_shipping_fee_ll)!!.id)
                list.add(findViewById<View>(R.id.release_houses_housekeeping)!!.id)
                findViewById<TextView>(R.id.send_bill_name)!!.text = "委托方业务范围"
                findViewById<TextView>(R.id.release_service_details_title)!!.text = "业务详情"
                findViewById<LinearLayout>(R.id.send_bill_lowest)!!.visibility = View.GONE
                findViewById<XEditText>(R.id.my_bill_title)!!.visibility = View.GONE
                list.add(findViewById<LinearLayout>(R.id.houses_ll)!!.id)
                purchasingHideView(list)
            }
            "代购" -> {
                findViewById<EditText>(R.id.release_price_ed)!!.hint = "格式0.00(包含进口税)"
                findViewById<TextView>(R.id.select_specifications)!!.text = "选择规格(单价包含进口税)"
                list.add(findViewById<LinearLayout>(R.id.release_service_area)!!.id)
                list.add(findViewById<LinearLayout>(R.id.release_shipping_fee_ll)!!.id)
                list.add(findViewById<LinearLayout>(R.id.release_service_details)!!.id)
                list.add(findViewById<View>(R.id.release_houses_housekeeping)!!.id)
                list.add(findViewById<LinearLayout>(R.id.financial_ll)!!.id)
                list.add(findViewById<LinearLayout>(R.id.houses_ll)!!.id)
                purchasingHideView(list)
            }
            "需求" -> {
            }
        }
    }

    /**
     * 房屋配置项
     */
    class Entity constructor(houseEquipId: String, name: String) {
        /**
         * Gson writes these private fields by name, so each selected option becomes an object with
         * houseEquipId and name keys in informationNewList.
         */
        private var houseEquipId: String = ""
        private var name: String = ""

        init {
            this.houseEquipId = houseEquipId
            this.name = name
        }
    }

    /**
     * Shows the eight sections that ConvertUI hides; financial_ll is not among them and is shown
     * again only by the 财务代理 branch.
     */
    private fun ShowSllView() {
        findViewById<LinearLayout>(R.id.release_service_details).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.release_price_ll).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.release_shipping_fee_ll).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.release_format_ll).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.release_service_area).visibility = View.VISIBLE
        findViewById<View>(R.id.release_up_image_ll).visibility = View.VISIBLE
        findViewById<View>(R.id.release_houses_housekeeping).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.houses_ll).visibility = View.VISIBLE

    }


    /**
     * Each id in list is matched against nine section ids and the matching section is hidden. Ids
     * that match none are ignored, and their order does not matter.
     */
    private fun purchasingHideView(list: List<Int>) {
        val shipping = findViewById<LinearLayout>(R.id.release_shipping_fee_ll).id             /*运费*/
        val format = findViewById<LinearLayout>(R.id.release_format_ll).id                     /*商品规格*/
        val servicearea = findViewById<LinearLayout>(R.id.release_service_area).id             /*服务范围*/
        val servicedetails = findViewById<LinearLayout>(R.id.release_service_details).id /*服务详情*/

        val uploadimag = findViewById<View>(R.id.release_up_image_ll).id                       /*商品图片*/
        val houses = findViewById<LinearLayout>(R.id.houses_ll).id                             /*租房相关*/
        val rack = findViewById<LinearLayout>(R.id.release_price_ll).id                        /*上架*/
        val housekeeping = findViewById<View>(R.id.release_houses_housekeeping).id             /*住家保姆家政*/
        val financial = findViewById<LinearLayout>(R.id.financial_ll).id                       /*融资租赁*/
        for (i in list.indices) {
            if (list[i] == shipping) {
                findViewById<LinearLayout>(R.id.release_shipping_fee_ll).visibility = View.GONE
            } else if (list[i] == format) {
                findViewById<LinearLayout>(R.id.release_format_ll).visibility = View.GONE
            } else if (list[i] == servicearea) {
                findViewById<LinearLayout>(R.id.release_service_area).visibility = View.GONE
            } else if (list[i] == servicedetails) {
                findViewById<LinearLayout>(R.id.release_service_details).visibility = View.GONE
            } else if (list[i] == rack) {
                findViewById<LinearLayout>(R.id.release_price_ll).visibility = View.GONE
            } else if (list[i] == uploadimag) {
                findViewById<View>(R.id.release_up_image_ll).visibility = View.GONE
            } else if (list[i] == housekeeping) {
                findViewById<View>(R.id.release_houses_housekeeping).visibility = View.GONE
            } else if (list[i] == financial) {
                findViewById<LinearLayout>(R.id.financial_ll).visibility = View.GONE
            } else if (list[i] == houses) {
                findViewById<LinearLayout>(R.id.houses_ll).visibility = View.GONE
            }
        }
    }

    /**
     * Copies selectList into addlist, validates deposit mode and monthly rent, and derives the
     * other rents. It then fills housesMap and starts the main image upload; housing never runs
     * the spec image upload.
     */
    private fun getHousesInputBoxData() {
        addlist = ArrayList()
        if (selectList != null) {
            if (selectList!!.size > 0) {
                if (addlist != null) {
                    addlist!!.addAll(selectList!!)
                }
            }
        }

        val depositMode = findViewById<TextView>(R.id.houses_depositMode).text.toString() //押金方式
        val paMonthly = findViewById<XEditText>(R.id.houses_deposit_monthly_pay).text.toString() //月付租金

        var deposit = 0.toString()

        if (depositMode.isEmpty()) {
            ToastBlack.showText(BaseKTApplication.sApplication, "请选择押金方式", false)
            return
        } else {

            if (paMonthly.isEmpty()) {
                ToastBlack.showText(BaseKTApplication.sApplication, "请填写月付租金", false)
                return
            }else{
                 // With a deposit, the amount is one month's rent as formatted by bigDecimalMoney;
                 // the 无押金 mode sends "0".
                 deposit=  CommonTool.bigDecimalMoney(paMonthly)
                if (depositMode == "无押金") deposit = 0 .toString()
            }
        }
        // Started only after validation, so an early return leaves no dialog to close.
        DialogHelper.startLoadingDialog()
        DialogHelper.mLoadingDialog.setOnDismissListener(this)


        // The other periods are multiples of the monthly rent: "1500" gives 4500, 9000 and 18000
        // before formatting. Every service charge is sent as "0".
        val quarterlyPayment = CommonTool.bigDecimalMoney(paMonthly.toDouble() *3)  //季度付
        val halfPay = CommonTool.bigDecimalMoney(paMonthly.toDouble()*6) //半年付款
        val yearPay =CommonTool.bigDecimalMoney( paMonthly.toDouble()*12)  //一年付款

        if(pageType == 1){
            // In edit mode, the id of the loaded house makes the request update that house.
            housesMap["id"] = goods!!.houseList[0].id
        }

        housesMap["depositMode"] = depositMode
        housesMap["deposit"] = deposit
        housesMap["paMonthly"] = paMonthly
        housesMap["monthServiceCharge"] = 0.toString()
        housesMap["quarterlyPayment"] = quarterlyPayment
        housesMap["seasonServiceCharge"] = 0.toString()
        housesMap["halfPay"] = halfPay
        housesMap["halfServiceCharge"] = 0.toString()
        housesMap["yearPay"] = yearPay
        housesMap["yearServiceCharge"] = 0.toString()

        housesMap["imgVideo"] = videoUrl
        housesMap["sellerGroupId"] = releaseData.goods.sellerGroupId
        housesMap["sellerId"] = releaseData.goods.sellerId
        housesMap["servMain"] = releaseData.goods.goodsFirsttype //商品类别id
        housesMap["servSon"] = releaseData.goods.goodsSecondtype
        housesMap["title"] = releaseData.goods.goodsName  //商品名
        housesMap["price"] = releaseData.goods.price   //商品价格
        housesMap["region"] = releaseData.goods.city

        val squareMetre = findViewById<XEditText>(R.id.housing_area).text.toString() //房屋面积
        val houseType = findViewById<TextView>(R.id.housing_house_type).text.toString() //户型
        val houseCode = findViewById<XEditText>(R.id.housing_room_no).text.toString()    //房间号
        val floor = findViewById<XEditText>(R.id.housing_floor).text.toString()  //楼层
        val checkTime = findViewById<TextView>(R.id.housing_check_time).text.toString() //入住时间
        val label = findViewById<TextView>(R.id.houses_mark_tv).text.toString() //标签
        val indentDetails = findViewById<EditText>(R.id.release_service_details_ed).text.toString()
        val address = findViewById<TextView>(R.id.housing_address_te).text.toString() //房屋地址
        val checksigningTime = findViewById<TextView>(R.id.housing_signing_time_et).text.toString()//签约时间

        housesMap["squareMetre"] = squareMetre
        housesMap["houseType"] = houseType
        housesMap["houseCode"] = houseCode
        housesMap["floor"] = floor
        housesMap["checkTime"] = checkTime
        housesMap["label"] = label
        housesMap["survey"] = indentDetails
        housesMap["address"] = address



        housesMap["version"] = "200629.1"
        // "1" for whole rent and "2" for shared; setHouseseDetails reads 2 back as Share.
        housesMap["rentType"] = if (findViewById<RadioButton>(R.id.The_entire_rent).isChecked) 1.toString() else 2.toString()
        // paymentmethodlist must be loaded here; constellationSelectOption picks the entry.
        housesMap["houseSignMonthId"] = paymentmethodlist[constellationSelectOption].houseSignMonthId

        // Still "0" unless a location was picked.
        housesMap["latitude"] = latitude
        housesMap["longitude"] = longitude

        // The key is written only when at least one option is selected.
        val data = ArrayList<Entity>()
        for (bean in houses_configuration_adapter!!.data) {
            if (bean.isClick){
                data.add(Entity(bean.id,bean.houseEquipName))
            }
        }
        if(data.size >0 ){
            housesMap["informationNewList"] = GsonTool.toJsonStr(data)
        }

        val bundle = Bundle()
        bundle.putString("housesMap", GsonTool.toJsonStr(housesMap))
        bundle.putString("name", shopEntity!!.nickName)
        bundle.putSerializable("data", shopEntity)
        bundle.putSerializable("ReleaseData", releaseData)
        bundle.putSerializable("pageType", pageType)
        if(pageType == 1){
            bundle.putSerializable("goods",goods!!.houseList[0])
        }
        // Goes straight to the main image upload, with no spec image pass.
        rxUpImag(addlist)
    }

    /**
     * Resets the form after EVENT_PUBLISH_GOODS: image lists and the upload cursor are cleared,
     * the spec list goes back to one blank row, and the text fields are emptied.
     */
    private fun Clear() {
        val data = ArrayList<LocalMedia>()
        data.add(mediaData)
        selectList?.clear()
        formatList?.clear()
        detailsimag.set(0)
        ItemImages.clear()
        FinancialURL = ""
        releaseUpAdapter?.setList(null)
        formatAdapter?.resetData()
        formatAdapter?.setNewData(getItemDatas())

        findViewById<EditText>(R.id.release_product_name_ed).setText("")
        findViewById<EditText>(R.id.release_price_ed).setText("")
        findViewById<EditText>(R.id.release_range_ed).setText("")
        findViewById<EditText>(R.id.release_shipping_fee_et).setText("")
        findViewById<EditText>(R.id.release_service_details_ed).setText("")
        findViewById<EditText>(R.id.release_purchasing_taxes_et).setText("")

    }
    override fun receiveEvent(event: EventMessage<*>) {
        super.receiveEvent(event)
        // REFRESH_VIPINFO closes this screen, EVENT_PUBLISH_GOODS clears the form, and
        // EVENT_UPDATE_INFO hides not_logged_in_ll and reloads data.
        when (event.code) {
            EventCode.REFRESH_VIPINFO -> finish()
            EventCode.EVENT_PUBLISH_GOODS -> {
                Clear()
            }
            EventCode.EVENT_UPDATE_INFO->{
                findViewById<LinearLayout>(R.id.not_logged_in_ll).visibility= View.GONE
                initJetData()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 1 is a spec image, 999 a recorded video and 2 the main images, all requiring
        // RESULT_OK. The location picker answers with result code 2004 instead.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                1 -> { //规格图片回调
                    formatList = PictureSelector.obtainMultipleResult(data)
                    val localMedia = formatList!![0]
                    // Only a compressed pick is applied, and its compressPath becomes the row
                    // image.
                    if (localMedia.isCompressed) {
                        val bean = formatAdapter!!.data[formatPosition]
                        bean.image = formatList!![0].compressPath
                        formatAdapter!!.notifyItemChanged(formatPosition)
                        SpecificationMap[formatPosition] = formatList!![0]
                    }
                }
                999 -> { //录制视频回调
                    val bundle = data!!.extras
                    bundle?.let {
                        // The extras video_uri and video_screenshot carry the file path and the
                        // first-frame image, and the upload starts immediately.
                        mVideoPath = it.getString("video_uri").toString()
                        val screenshotPath = it.getString("video_screenshot")

                        val iv_del_video = findViewById<ImageView>(R.id.iv_del_video)
                        iv_del_video!!.visibility = View.VISIBLE

                        val iv_video_kaishi = findViewById<ImageView>(R.id.iv_video_kaishi)
                        iv_video_kaishi!!.visibility = View.VISIBLE

                        bannerSource.clear()
                        bannerSource.add(ImageViewInfo(mVideoPath, mVideoPath))
                        val iv_video = findViewById<ImageView>(R.id.iv_video)
                        GlideUtil.FilletVideoFrame(this, screenshotPath, iv_video!!, 1000 * 1000L)
                        Log.e("--第一帧图片---=", screenshotPath!!)
                        val file = File(mVideoPath)
                        val fileSize = FileUtil.getFileSize(file)
                        Log.e("-----mVideoPath文件路径==", mVideoPath)
                        Log.e("-----mVideoPath文件大小==", FileUtil.FormetFileSize(fileSize))
                        uploadVideo() //上传视频
                    }
                }
                2 -> { //图片选择回调
                    selectList = PictureSelector.obtainMultipleResult(data)
                    val selectListToall: MutableList<LocalMedia> = ArrayList()
                    // A new item shows only the fresh picks. An edit lists the item's existing
                    // images first and then the new ones, while selectList keeps only the new
                    // picks for upload.
                    if (pageType == 0) {
                        releaseUpAdapter!!.setList(selectList)
                    } else {
                        selectListToall.addAll(selectListlisgu)
                        selectListToall.addAll(selectList)
                        releaseUpAdapter!!.setList(selectListToall)
                    }
                }
            }
        } else if (resultCode == 2004) {
            //获取地点
            findViewById<TextView>(R.id.housing_address_te).text = data!!.getStringExtra("address")
            latitudelongitude = data.getStringExtra("latitudelongitude")
            if (latitudelongitude != null) {
                // Splits on the comma: "30.2,120.1" gives latitude "30.2" and longitude "120.1".
                val coordinates = Regex(",").split(latitudelongitude!!, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
                latitude = coordinates[0]
                longitude = coordinates[1]
            } else {
                // With no coordinates returned, the device location from BaseApp is used.
                latitude = CommonTool.stringEmpty(BaseApp.locationInfo?.latitude)
                longitude = CommonTool.stringEmpty(BaseApp.locationInfo?.longitude)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both loading dialogs are closed so that neither outlives the activity.
        DialogHelper.stopLoadingDialog()
        stopLoadingDialog()
        SelectImage.selectImageAir()
    }

    /**
     * Fires whenever DialogHelper's loading dialog closes after a submit; clearing ItemImages
     * keeps a retry from repeating urls.
     */
    override fun onDismiss(dialog: DialogInterface) {
        ItemImages.clear()
        FinancialURL = ""
    }

    fun setProductDetails(productDetails: GoodsEntity) {
        // Fills the form from an existing goods item and checks its saved category and group. Both
        // adapters must already hold their lists, or nothing gets checked.
        val goods = productDetails.goods
        DialogHelper.stopLoadingDialog()
        //清除原有的图片
        selectListlisgu.clear()
        findViewById<TextView>(R.id.base_title)!!.text = "编辑商品"
        isMarketable = goods.isMarketable
        releaseData.goods.id = goods.id
        findViewById<ImageView>(R.id.base_right_image_2)!!.visibility = View.VISIBLE
        findViewById<ImageView>(R.id.base_right_image)!!.setImageResource(R.drawable.icon_del)
        if (isMarketable == "1") {
            findViewById<ImageView>(R.id.base_right_image_2)!!.setImageResource(R.drawable.icon_obtained)
        } else {
            findViewById<ImageView>(R.id.base_right_image_2)!!.setImageResource(R.drawable.icon_shelf)
        }

        // The delete icon asks for confirmation before goodsDelete.
        findViewById<ImageView>(R.id.base_right_image)!!.setOnClickListener { initDialog(goods.id) }

        findViewById<TextView>(R.id.release_upload_tv)!!.text = "保存"
        //选中之前选择的二级分类
        val mAdapters = mAdapter!!
        val data = mAdapters.data
        if (data.isNotEmpty()) {
            for (i in data.indices) {
                if (data[i].secondtypeinfoId == goods.goodsSecondtype) {
                    mAdapter!!.setItemChecked(i)
                }
            }
        }

        //选中之前选择的分组
        val allAdapters = sortAdapter!!
        val sorData = allAdapters.data
        if (sorData.isNotEmpty()) {
            for (i in sorData.indices) {
                if (sorData[i].id == goods.sellerGroupId) {
                    sortAdapter!!.setItemChecked(i)
                }
            }
        }

        if (type == "家政") {
            findViewById<EditText>(R.id.housekeeping_price_ed)!!.setText(goods.price.toString())
            // chargeType comes back as the tab code, so setBgcolor repaints the tabs.
            bgJudgment = goods.chargeType
            setBgcolor()
        }
        findViewById<EditText>(R.id.release_product_name_ed)!!.setText(goods.goodsName)//标题
        findViewById<EditText>(R.id.release_price_ed)!!.setText(goods.price.toString()) //价格
        findViewById<EditText>(R.id.release_range_ed)!!.setText(goods.serviceScope.toString()) //服务范围

        findViewById<EditText>(R.id.release_shipping_fee_et)!!.setText(goods.postFee.toString()) //运费

        // Each saved spec becomes a row with goodsItemId as its id; an item with no specs gets one
        // blank row.
        val itemData: MutableList<ReleaseEntity.ItemListBean>
        if (productDetails.itemList.size > 0) {
            itemData = ArrayList()
            for (itemBean in productDetails.itemList) {
                val bean = ReleaseEntity.ItemListBean()
                bean.price = itemBean.price.toString()
                bean.stockCount = itemBean.stockCount.toString()
                bean.image = itemBean.image
                bean.spec = itemBean.spec
                bean.id = itemBean.goodsItemId
                // Only 代购 items carry importPrice.
                if (type == "代购")
                    bean.importPrice = itemBean.importPrice.toString()
                itemData.add(bean)
            }
        } else {
            itemData = getItemDatas()
        }
        formatAdapter!!.setNewData(itemData)
        releaseData.itemList = formatAdapter!!.data

        val goodsDesc = productDetails.goodsDesc
        releaseData.goodsDesc.goodsId = productDetails.goods.id
        releaseData.goodsDesc.itemImages = goodsDesc.itemImages

        // "u1,u2" becomes two entries whose paths are the remote urls, so rxUpImag(list) later
        // keeps them as existing images.
        for (s in goodsDesc.itemImages.split(",")) {
            selectListlisgu.add(LocalMedia(s, 0L, 0, ""))
        }
        releaseUpAdapter!!.setList(selectListlisgu)
        findViewById<EditText>(R.id.release_service_details_ed)!!.setText(if (TextUtils.isEmpty(goods.caption)) goodsDesc.introduction else goods.caption)
    }

    /**
     * Fills the edit screen with the details of an existing product and restores the selections.
     */
    fun setHouseseDetails(houseseDetails: HouseEntity) {
        // Only the first house in houseList is shown and edited.
        val goods = houseseDetails.houseList[0]
        selectListlisgu.clear()
        findViewById<TextView>(R.id.base_title)!!.text = "编辑商品"
        isMarketable = goods.isMarketable
        releaseData.goods.id = goods.id
        findViewById<ImageView>(R.id.base_right_image_2)!!.visibility = View.VISIBLE
        findViewById<ImageView>(R.id.base_right_image)!!.setImageResource(R.drawable.icon_del)
        if (isMarketable == "1") {
            findViewById<ImageView>(R.id.base_right_image_2)!!.setImageResource(R.drawable.icon_obtained)
        } else {
            findViewById<ImageView>(R.id.base_right_image_2)!!.setImageResource(R.drawable.icon_shelf)
        }
        findViewById<ImageView>(R.id.base_right_image)!!.setOnClickListener {
            initDialog(goods.id)
        }
        // Rebinds the status button to this house's id, replacing the listener set in
        // initJetListener.
        findViewById<ImageView>(R.id.base_right_image_2)!!.setOnClickListener {
            viewModel!!.goodsOffline(goods.id, isMarketable)
        }
        //房屋类型
        if (!mAdapter!!.data.isEmpty()) {
            for (i in 0 until mAdapter!!.data.size) {
                if ((mAdapter!!.data[i] as SecondaryNearbyEntity).secondtypeinfoId == goods.secondTypeId) {
                    mAdapter!!.setItemChecked(i)
                }
            }
        }
        //小区
        if (!sortAdapter!!.data.isEmpty()) {
            for (i in 0 until sortAdapter!!.data.size) {
                if (sortAdapter!!.data[i].id == goods.sellerGroupId) {
                    sortAdapter!!.setItemChecked(i)
                }
            }
        }
        val houseSpecList = ArrayList<HouseSpec>()
        if (goods.informationList != null) {
            for (i in 0 until goods.informationList.size) {
                houseSpecList.add(HouseSpec(goods.informationList[i].name, goods.informationList[i].amount))
            }
        }

        findViewById<EditText>(R.id.release_product_name_ed)!!.setText(goods.title)
        // Amounts pass through bigDecimalMoney for display.
        findViewById<EditText>(R.id.release_price_ed)!!.setText(CommonTool.bigDecimalMoney(goods.price))
        findViewById<TextView>(R.id.houses_depositMode)!!.text = goods.depositMode
        findViewById<XEditText>(R.id.houses_deposit)!!.setText(CommonTool.bigDecimalMoney(goods.deposit))
        findViewById<XEditText>(R.id.houses_deposit_monthly_pay)!!.setText(CommonTool.bigDecimalMoney(goods.paMonthly))
        findViewById<XEditText>(R.id.houses_deposit_service)!!.setText(CommonTool.bigDecimalMoney(goods.monthServicecharge))
        findViewById<XEditText>(R.id.houses_deposit_quarterly_pay)!!.setText(CommonTool.bigDecimalMoney(goods.quarterlyPayment))
        findViewById<XEditText>(R.id.houses_deposit_quarterly_service)!!.setText(CommonTool.bigDecimalMoney(goods.seasonServicecharge))
        findViewById<XEditText>(R.id.houses_deposit_half_pay)!!.setText(CommonTool.bigDecimalMoney(goods.halfPay))
        findViewById<XEditText>(R.id.houses_deposit_half_service)!!.setText(CommonTool.bigDecimalMoney(goods.halfServicecharge))
        findViewById<XEditText>(R.id.houses_deposit_year_pay)!!.setText(CommonTool.bigDecimalMoney(goods.yearPay))
        findViewById<XEditText>(R.id.houses_deposit_year_service)!!.setText(CommonTool.bigDecimalMoney(goods.yearServicecharge))
        findViewById<TextView>(R.id.base_title)!!.text = "编辑商品"
        findViewById<TextView>(R.id.release_upload_tv)!!.text = "保存"
        findViewById<XEditText>(R.id.housing_area)!!.setText(goods.squareMetre)
        findViewById<TextView>(R.id.housing_house_type)!!.text = goods.houseType
        findViewById<XEditText>(R.id.housing_room_no)!!.setText(goods.houseCode)
        findViewById<XEditText>(R.id.housing_floor)!!.setText(goods.floor)
        findViewById<TextView>(R.id.housing_address_te)!!.text = goods.address
        findViewById<TextView>(R.id.housing_check_time)!!.text = goods.checkTime

        // The sign term title is found by id in paymentmethodlist; with no match, or an empty
        // list, the field keeps its text.
        for (data in paymentmethodlist) {
            if (data.houseSignMonthId == goods.houseSignMonthId) {
                findViewById<TextView>(R.id.housing_signing_time_et)!!.text = data.title
            }
        }
        // 2 means shared; any other value checks whole rent.
        if (goods.rentType == 2) {
            findViewById<RadioButton>(R.id.Share)!!.isChecked = true
        } else {
            findViewById<RadioButton>(R.id.The_entire_rent)!!.isChecked = true
        }
        findViewById<EditText>(R.id.release_service_details_ed)!!.setText(goods.survey)
        // Options whose id matches a saved houseEquipId are checked.
        if (goods.informationList != null) {
            for ((index, data) in houses_configuration_adapter!!.data.withIndex()) {
                for (it in goods.informationList) {
                    if (data.id == it.houseEquipId) {
                        data.isClick = true
                        houses_configuration_adapter!!.data[index] = data
                    }
                }
            }
            houses_configuration_adapter?.notifyDataSetChanged()
        }
        // split1 also keeps the saved names, so getHouseConfiguration can check them if the tag
        // list arrives after these details.
        findViewById<TextView>(R.id.houses_mark_tv)!!.text = goods.label
        if (!TextUtils.isEmpty(goods.label)) {
            split1 = goods.label.split(",")
            for ((index, data) in categoriesAdapter!!.data.withIndex()) {
                for (str in split1!!) {
                    if (data.houseTagName == str) {
                        data.isClick = true
                        categoriesAdapter!!.data[index] = data
                    }
                }
            }
            categoriesAdapter?.notifyDataSetChanged()
        }
        // dropLastWhile removes trailing empty entries: "a,b," gives "a" and "b".
        for (data in goods.picture.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()) {
            selectListlisgu.add(LocalMedia(data, 0, 0, ""))
        }
        releaseUpAdapter!!.setList(selectListlisgu)
    }

    /**
     * 设置单品页面数据回写问题
     */
    private fun setFinancialDetails(financialgoods: FinancialInfoEntity) {
        // Copying id, picture and financeCode makes the next finance submit update this record.
        dataEntity.releaseFinance.id=financialgoods.id
        dataEntity.releaseFinance.picture=financialgoods.picture
        dataEntity.releaseFinance.financeCode=financeCode
        isMarketable = financialgoods.isMarketable
        base_right_image_2.visibility = View.VISIBLE//显示右边上下架按钮
        if (isMarketable == "1") {
            base_right_image_2.setImageResource(R.drawable.icon_obtained)
        } else {
            base_right_image_2.setImageResource(R.drawable.icon_shelf)
        }

        base_title.text = "编辑商品"
        release_upload_tv.text = "保存"

        //资方
        loan_quota.setText(financialgoods.loanQuota)

        //价格
        release_price_ed.setText(financialgoods.price.toString())

        //资方分类
        mAdapter!!.setPageType(1)

        KLog.e("-----productDetails==" + GsonTool.toJsonStr(financialgoods))
        KLog.e("-----mAdapter==" + GsonTool.toJsonStr(mAdapter!!.data))
        if (mAdapter!!.data.isNotEmpty())
        {
            for (i in 0 until mAdapter!!.data.size)
            {
                // The matching category reshapes the form through ConvertUI with its title and is
                // then checked.
                if (mAdapter!!.data[i].secondtypeinfoId == financialgoods.secondTypeId)
                {
                    //对应的分类  换页面名字
                    ConvertUI(mAdapter!!.data[i].title)
                    //设置选中
                    mAdapter!!.setItemChecked(i)
                }
            }
        }


        //统一对名字  适配不同类型的名称问题
        if (sortAdapter!!.data.isNotEmpty())
        {
            for (i in 0 until sortAdapter!!.data.size)
            {
                // Matched by id or by name, since a finance submit stores the group name in
                // financeType.
                if (sortAdapter!!.data[i].id == financialgoods.financeType || sortAdapter!!.data[i].name == financialgoods.financeType)
                {
                    sortAdapter!!.setItemChecked(i)
                }
            }
        }
        //商品名字
        release_product_name_ed.setText(financialgoods.title)
        //特殊商品单独处理

        when (financialgoods.secondTypeId) {
            "83ca2e07e22f407bbcb369541709a481" ->
                //规格隐藏
                release_format_ll.visibility = View.GONE

            "e7fb24d27ba141e4a038213bfc190076" -> {
                // One category fills the loan fields and another hides the specs. Every other
                // category rebuilds the spec and charge rows, with one blank row each when none
                // were saved.
                loan_quota.setText(financialgoods.loanQuota)

                loan_time.setText(financialgoods.loanTimelimit)
                loan_time_rate.setText(financialgoods.loanRates)
                loan_term.setText(financialgoods.applyCondition)
                loan_main.setText(financialgoods.applyMainpoints)
                loan_stuff.setText(financialgoods.applyMaterial)
            }
            else -> {// 规格默认添加

                var datas: MutableList<ReleaseEntity.ItemListBean> = ArrayList()
                //说明已经设
                if (financialgoods.specsList.size > 0)
                {
                    for (i in 0 until financialgoods.specsList.size)
                    {
                        val specs: FinancialInfoEntity.SpecsListBean = financialgoods.specsList[i]
                        financialgoods.specsList[i]
                        // Stock is "0" and the spec id is kept, so resubmitted specs carry their
                        // ids.
                        datas.add(
                            ReleaseEntity.ItemListBean(
                                specs.specsPrice.toString(), "0",
                                specs.specsPicture, specs.specsName, specs.specsId,null

                            )
                        )
                    }
                }
                else {
                    datas = getItemDatas()
                }
                formatAdapter!!.setNewData(datas)

                var data: MutableList<HousingInfo> = ArrayList()
                if (financialgoods.rangeList.size > 0) {
                    for (i in 0 until financialgoods.rangeList.size) {
                        val range: FinancialInfoEntity.RangeListBean = financialgoods.rangeList[i]
                        data.add(HousingInfo(range.rangeName, range.rangePrice)
                        )
                    }
                } else {
                    data = newFinancialInfo()
                }
                financialAdapter!!.setNewData(data)
            }
        }

        // 回显已上传的图片
        val imgs = financialgoods.picture
        // Saved urls join the existing image list, and rxUpImag(list) keeps paths containing
        // "http".
        val mStr = imgs.split(",").toTypedArray()
        for (i in mStr.indices) {
            selectListlisgu.add(
                LocalMedia(
                    mStr[i],
                    0,
                    0,
                    ""
                )
            )
        }
        releaseUpAdapter!!.setList(selectListlisgu)

        //服务详情描述
        release_service_details_ed.setText(financialgoods.details)
    }


    /**
     * 初始化对话框
     */
    private fun initDialog(goodsId: String) {
        // Any button closes the dialog, and only the confirm button deletes.
        normalDialog =
            CommonTool.getNormalDialog(this, "您确定要删除此件商品吗？", object : View.OnClickListener {
                override fun onClick(v: View) {
                    val vId = v.id
                    when (vId) {
                        R.id.btn_dialog_confirm ->

                            viewModel!!.goodsDelete(goodsId)
                    }
                    normalDialog!!.dismiss()
                }
            })
        normalDialog!!.show()
    }

    /**
     * One dialog is created lazily and reused, showing the upload message.
     */
    fun startLoadingDialog(context: Context) {
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog(context)
        }
        mLoadingDialog!!.setMessage("上传中,请稍等...")
        mLoadingDialog!!.show()
    }

    fun stopLoadingDialog() {
        if (mLoadingDialog != null) {
            if (mLoadingDialog!!.isShowing) {
                mLoadingDialog!!.dismiss()
            }
        }
    }

    /**
     * 选择器结果回调
     */
    override fun onPickResult(tag: String, vararg result: String) {
          // Routes by dialog tag. 金融 sets the charge row's name, code sets the deposit mode, and
          // 请选择户型 sets the house type. 房屋 does nothing, and any other tag expects three values:
          // province, city and area.
          when(tag){
            "金融"->{
                val item = financialAdapter!!.getItem(oldposition)
                item!!.costName = result[0]
                financialAdapter!!.setData(oldposition, item)

            }
            "code"->{
                houses_depositMode.text=result[0]
            }
            "房屋"->{

            }
            "请选择户型"->{
                housing_house_type.text=result[0]
            }
            else->{
                province = result[0]
                userCity = result[1]
                Area = result[2]
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // When CommonTool.isLogin() is true, not_logged_in_ll is shown and the title is set;
        // EVENT_UPDATE_INFO hides it again.
        if (CommonTool.isLogin()) {
            not_logged_in_ll.visibility=View.VISIBLE

            base_title.text = "发布中心"
        }
    }

    /****
     * 获取配置信息
     */
    private fun getHouseConfiguration() {
        // Two independent requests: house layouts for the layout picker, and tags for
        // categoriesAdapter.
        NetPublicTool.getHouseConfiguration(object : StringBodyObserver(this) {
            override fun onSuccess(baseEntity: BaseEntity<*>) {
                val t = baseEntity.data as String
                // 获取房屋类型
                val data = GsonTool.getListByJson(
                    t,
                    HouseTypeInfo::class.java
                )
                // Layouts are appended rather than replaced, each with its list index as id; three
                // layouts get ids 0, 1 and 2.
                for (i in data!!.indices) {
                    dataList.add(
                        Data(
                            i,
                            data[i].houseApartmentName
                        )
                    )
                }
            }

            override fun onFail(e: Throwable) {
                KLog.e("---获取房屋配置异常")
            }
        })

        // 获取标签信息
        NetPublicTool.getHouseLabeldata(object : StringObserver() {
            override fun onSuccess(t: String) {
                val result = GsonTool.getResult(t)
                if (result.resultCode != 1) {
                    val message: String? = result.message
                    ToastBlack.showText(
                        BaseKTApplication.getSApplication() as Context,
                        message,
                        true
                    )
                    return
                }
                if (result.data == null) return
                val labelEntity = GsonTool.getObjectByJson(
                    t,
                    HouseLabelEntity::class.java
                ) as HouseLabelEntity
                // Tag names saved on an edited item are checked here when the details arrived
                // first; i tracks each tag's index in the list.
                if (split1 != null) {
                    var i = 0
                    for (s in labelEntity.data) {
                        for (ss in split1!!) {
                            if (s.houseTagName == ss) {
                                s.isClick = true
                                labelEntity.data[i] = s
                            }
                        }
                        i++
                    }
                }
                if (categoriesAdapter != null) {
                    categoriesAdapter!!.setNewData(labelEntity.data)
                }
            }

            override fun onFail(e: Throwable) {
                KLog.e("---获取房屋标签异常")
            }
        })
    }


    /**
     * Registers with the event bus so that receiveEvent gets the refresh, publish and update
     * messages.
     */
    override fun isRegisterEventBus(): Boolean = true

    override fun setLayoutId(): Int = R.layout.activity_release
}
