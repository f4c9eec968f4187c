package com.lm.sgb.ui.release

import android.content.DialogInterface
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.soldevio.recyclerwheelpicker.bean.Data
import com.soldevio.recyclerwheelpicker.dialog.WheelPicker
import com.framework.utils.UploadUtil
import com.google.gson.Gson
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.app.MyApplication
import com.lm.sgb.entity.houses.HouseEntity
import com.lm.sgb.entity.life.ShopEntity
import com.lm.sgb.entity.preview.ImageViewInfo
import com.lm.sgb.entity.release.ItemImagesBean
import com.lm.sgb.entity.release.ReleaseEntity
import com.lm.sgb.entity.release.financial.FinancialReleaseEntity
import com.lm.sgb.entity.release.housing.HouseTypeInfo
import com.lm.sgb.entity.release.housing.HousingInfo
import com.lm.sgb.ui.custom.LoadingDialog
import com.lm.sgb.ui.release.adapter.ChildAdapter
import com.lm.sgb.ui.release.adapter.FormatAdapter
import com.lm.sgb.ui.release.adapter.SortAdapter
import com.lm.sgb.ui.release.housing.CategoriesAdapter
import com.lm.sgb.widget.dialog.TTSHDialog
import com.lm.sgb.widget.recyclerview.GridImageAdapter
import com.luck.picture.lib.entity.LocalMedia
import java.util.concurrent.atomic.AtomicInteger

class ReleaseActivity : BaseJavaActivity<ReleaseViewModel, ReleaseRepository>(),
    DialogInterface.OnDismissListener, WheelPicker.OnPickerListener {
    private val mediaData = LocalMedia()
    private val housesMap = hashMapOf<String, String>()
    private val releaseData = ReleaseEntity()
    private val ItemImages: MutableList<ItemImagesBean> = mutableListOf()
    private val specificationImages: MutableList<ItemImagesBean> = mutableListOf()
    private var sellerId: String? = null
    private var latitude: String = "0"
    private var longitude: String = "0"
    private var latitudelongitude: String? = null
    private var oldposition = 0
    private var formatPosition = 0
    private var listData: ArrayList<String>? = null

    private val SpecificationMap: MutableMap<Int, LocalMedia> = HashMap()

    protected var mLoadingDialog: LoadingDialog? = null

    private var pageType = 0
    private val upServerCallback: UploadUtil.UpServerCallback = (object : UploadUtil.UpServerCallback {
        override fun allSuccess() {
            //发布商品
            releaseData.itemList = formatAdapter!!.data
            var item = ""
            val size = ItemImages.size
            for (i in 0 until size) {
                // Each url gets a trailing comma, so two images give "a,b," before the last
                // character is cut off.
                item += ItemImages[i].url + ","
            }
            // Strip the trailing comma from the joined image urls
            when (type) {
                "房屋" -> housesMap["picture"] = releaseUpAdapter!!.listString + string

                "金融" -> {
                    // With no images, item stays empty and the substring end would be -1, so this
                    // check skips the assignment.
                    if (!TextUtils.isEmpty(item)) {
                        dataEntity.releaseFinance.picture = item.substring(0, item.length - 1)
                    }
                    releaseData.goodsDesc.imgVideo = videoUrl
                }
                else -> {
                    // The same empty-string check keeps the substring end from being -1 when no
                    // images were uploaded.
                    if (!TextUtils.isEmpty(item)) {
                        releaseData.goodsDesc.itemImages = item.substring(0, item.length - 1)
                    }
                    releaseData.goodsDesc.imgVideo = videoUrl
                }
            }
            // This runs after the picture fields are filled, so the serialized JSON carries the
            // joined urls and video url.
            getUploadProduct(Gson().toJson(releaseData), pageType)
        }

        override fun success(picBean: Any, index: Int) {
            // listData and selectList must both be set before any upload reports success, or the
            // non-null assertions here throw.
            listData!!.add(picBean as String)
            // Indexes below selectList's size are product images and later ones are specification
            // images. With 3 selected items, index 2 goes to ItemImages and index 3 to
            // specificationImages.
            if (selectList!!.size - 1 >= index) {
                ItemImages.add(ItemImagesBean(picBean))
            } else {
                specificationImages.add(ItemImagesBean(picBean))
            }
        }
    })

    private var sortAdapter: SortAdapter? = null
    private var formatAdapter: FormatAdapter? = null
    private var formatList: MutableList<LocalMedia>? = null
    private var selectList: MutableList<LocalMedia>? = mutableListOf()
    private var addlist: MutableList<LocalMedia>? = null
    private val selectListlisgu: MutableList<LocalMedia> = mutableListOf()
    private val list: MutableList<Int> = mutableListOf()
    private var releaseUpAdapter: GridImageAdapter? = null
    private var userCity: String? = null
    private var province: String? = null
    private var Area: String? = null
    private val detailsimag: AtomicInteger = AtomicInteger(0)
    private var categoriesAdapter: CategoriesAdapter? = null
    private var houses_configuration_adapter: CategoriesAdapter? = null
    private val housetypeinfolist: MutableList<Data> = mutableListOf()
    private var bgJudgment = 31
    private val dataEntity = FinancialReleaseEntity()
    private var FinancialURL: String = ""
    private var financialAdapter
            : BaseQuickAdapter<HousingInfo, BaseViewHolder>? = null
    /**
     * Any value other than 房屋 or 金融, including this default, takes the else branch in allSuccess.
     */
    private var type: String = "生活"
    private var goodsId = ""
    private var financeCode = ""
    private var goods: HouseEntity? = null
    private var shopEntity: ShopEntity? = null
    private var mAdapter: ChildAdapter? = null
    private var isMarketable = ""
    private val dataList = ArrayList<Data>()
    private var normalDialog: TTSHDialog? = null
    var constellationSelectOption = 0
    private var mConstellationOption: MutableList<String> = ArrayList()
    private var mVideoPath = ""
    private var videoUrl: String = ""

    private var paymentmethodlist: MutableList<HouseTypeInfo> = mutableListOf()
    private var rangelist: MutableList<Data>? = null
    private var split1: MutableList<String>? = null


    /**
     * 图片预览
     */
    private val bannerSource: MutableList<ImageViewInfo> = mutableListOf()

    override fun initViewModel(): ReleaseViewModel {
        return ReleaseViewModel(repository)
    }

    /**
     * The remote source uses serviceManager and the local source uses the application's prefs
     * helper.
     */
    override fun initRepository(): ReleaseRepository {
        return ReleaseRepository(
            ReleaseRemoteDataSource(serviceManager),
            ReleaseLocalDataSource(MyApplication.getPrefsHelper())
        )
    }

}
