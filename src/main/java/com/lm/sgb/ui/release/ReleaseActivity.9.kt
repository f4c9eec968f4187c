package com.lm.sgb.ui.release

import android.content.DialogInterface
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.soldevio.recyclerwheelpicker.dialog.WheelPicker
import com.framework.utils.CommonTool
import com.framework.utils.DialogHelper
import com.framework.utils.imag.SelectImage
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.entity.houses.HouseEntity
import com.lm.sgb.entity.life.GoodsEntity
import com.lm.sgb.entity.preview.ImageViewInfo
import com.lm.sgb.entity.release.ItemImagesBean
import com.lm.sgb.entity.release.ReleaseEntity
import com.lm.sgb.luckpan.utils.GlideUtil
import com.lm.sgb.ui.release.adapter.ChildAdapter
import com.lm.sgb.ui.release.adapter.FormatAdapter
import com.lm.sgb.ui.release.adapter.SortAdapter
import com.lm.sgb.widget.recyclerview.GridImageAdapter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.qcloud.tim.uikit.utils.FileUtil
import sgb.lm.com.commonlib.base.app.BaseApp
import java.io.File

class ReleaseActivity : BaseJavaActivity<ReleaseViewModel, ReleaseRepository>(), DialogInterface.OnDismissListener, WheelPicker.OnPickerListener {
    private val releaseData = ReleaseEntity()
    private val ItemImages: MutableList<ItemImagesBean> = ArrayList()
    private var selectList: List<LocalMedia> = ArrayList()
    private val selectListlisgu: MutableList<LocalMedia> = ArrayList()

    private var formatList: List<LocalMedia>? = null
    private var formatPosition: Int = 0
    private var formatAdapter: FormatAdapter? = null
    private var mAdapter: ChildAdapter? = null
    private var sortAdapter: SortAdapter? = null
    private var releaseUpAdapter: GridImageAdapter? = null
    private var pageType: Int = 0
    private var bgJudgment = 31
    private var FinancialURL: String = ""
    private var type = "生活" //服务类型  生活 家政....
    private var goodsId = ""
    private var isMarketable = ""
    private var mVideoPath = ""
    private val bannerSource: MutableList<ImageViewInfo> = ArrayList()
    private var latitude = "0"
    private var longitude = "0"
    private val SpecificationMap: MutableMap<Int, LocalMedia> = HashMap()

    private var goods: HouseEntity? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                1 -> { //规格图片回调
                    formatList = PictureSelector.obtainMultipleResult(data)
                    // Only the first picked image is used, because one image belongs to the one
                    // format row at formatPosition.
                    val localMedia = formatList!![0]
                    // An image that was not compressed is ignored, so the row and SpecificationMap
                    // keep their previous image.
                    if (localMedia.isCompressed) {
                        val bean = formatAdapter!!.data[formatPosition]
                        bean.image = formatList!![0].compressPath
                        formatAdapter!!.notifyItemChanged(formatPosition)
                        // Keyed by row position, so picking again for the same row overwrites the
                        // earlier image.
                        SpecificationMap[formatPosition] = formatList!![0]
                    }
                }
                999 -> { //录制视频回调
                    val bundle = data!!.extras
                    bundle?.let {
                        mVideoPath = it.getString("video_uri").toString()
                        val screenshotPath = it.getString("video_screenshot")

                        val iv_del_video = findViewById<ImageView>(R.id.iv_del_video)
                        iv_del_video!!.visibility = View.VISIBLE

                        val iv_video_kaishi = findViewById<ImageView>(R.id.iv_video_kaishi)
                        iv_video_kaishi!!.visibility = View.VISIBLE

                        // The banner holds only the latest recorded video, using its path for both
                        // fields.
                        bannerSource.clear()
                        bannerSource.add(ImageViewInfo(mVideoPath, mVideoPath))
                        val iv_video = findViewById<ImageView>(R.id.iv_video)
                        GlideUtil.FilletVideoFrame(this, screenshotPath, iv_video!!, 1000 * 1000L)
                        Log.e("--第一帧图片---=", screenshotPath!!)
                        val file = File(mVideoPath)
                        val fileSize = FileUtil.getFileSize(file)
                        Log.e("-----mVideoPath文件路径==", mVideoPath)
                        Log.e("-----mVideoPath文件大小==", FileUtil.FormetFileSize(fileSize))
                        // The upload starts only after mVideoPath has been set from this result.
                        uploadVideo() //上传视频
                    }
                }
                2 -> { //图片选择回调
                    selectList = PictureSelector.obtainMultipleResult(data)
                    val selectListToall: MutableList<LocalMedia> = ArrayList()
                    // When pageType is 0, each pick replaces the whole grid.
                    if (pageType == 0) {
                        releaseUpAdapter!!.setList(selectList)
                    } else {
                        // In edit mode the images already saved on the goods come first and the
                        // newly picked ones follow, so the new picks add to the old images instead
                        // of replacing them.
                        selectListToall.addAll(selectListlisgu)
                        selectListToall.addAll(selectList)
                        releaseUpAdapter!!.setList(selectListToall)
                    }
                }
            }
        } else if (resultCode == 2004) {
            //获取地点
            findViewById<TextView>(R.id.housing_address_te).text = data!!.getStringExtra("address")
            // Result code 2004 carries a picked address whatever the request code was, and it is
            // checked only when the result is not RESULT_OK.
            latitudelongitude = data.getStringExtra("latitudelongitude")
            if (latitudelongitude != null) {
                // The extra holds latitude first, then longitude, separated by a comma, so
                // "30.5,114.3" gives latitude "30.5" and longitude "114.3".
                val coordinates = Regex(",").split(latitudelongitude!!, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
                latitude = coordinates[0]
                longitude = coordinates[1]
            } else {
                latitude = CommonTool.stringEmpty(BaseApp.locationInfo?.latitude)
                longitude = CommonTool.stringEmpty(BaseApp.locationInfo?.longitude)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The loading dialog is stopped here so it does not outlive the activity.
        DialogHelper.stopLoadingDialog()
        SelectImage.selectImageAir()
    }

    /**
     * Dismissing the dialog throws away the images and URL collected in it, so reopening starts
     * empty.
     */
    override fun onDismiss(dialog: DialogInterface) {
        ItemImages.clear()
        FinancialURL = ""
    }

    private var latitudelongitude: String? = null

    private val list = mutableListOf<Int>()

    fun setProductDetails(productDetails: GoodsEntity) {
        val goods = productDetails.goods
        DialogHelper.stopLoadingDialog()
        //清除原有的图片
        selectListlisgu.clear()
        findViewById<TextView>(R.id.base_title)!!.text = "编辑商品"
        isMarketable = goods.isMarketable
        releaseData.goods.id = goods.id
        findViewById<ImageView>(R.id.base_right_image_2)!!.visibility = View.VISIBLE
        findViewById<ImageView>(R.id.base_right_image)!!.setImageResource(R.drawable.icon_del)
        // "1" shows the icon_obtained image; any other value shows the icon_shelf image.
        if (isMarketable == "1") {
            findViewById<ImageView>(R.id.base_right_image_2)!!.setImageResource(R.drawable.icon_obtained)
        } else {
            findViewById<ImageView>(R.id.base_right_image_2)!!.setImageResource(R.drawable.icon_shelf)
        }

        findViewById<ImageView>(R.id.base_right_image)!!.setOnClickListener { initDialog(goods.id) }

        findViewById<TextView>(R.id.release_upload_tv)!!.text = "保存"
        //选中之前选择的二级分类
        val mAdapters = mAdapter!!
        val data = mAdapters.data
        if (data.isNotEmpty()) {
            // Every row whose second-level type matches is checked, not only the first.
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
            // Only 家政 goods restore the charge type, and setBgcolor then reflects it.
            bgJudgment = goods.chargeType
            setBgcolor()
        }
        findViewById<EditText>(R.id.release_product_name_ed)!!.setText(goods.goodsName)//标题
        findViewById<EditText>(R.id.release_price_ed)!!.setText(goods.price.toString()) //价格
        findViewById<EditText>(R.id.release_range_ed)!!.setText(goods.serviceScope.toString()) //服务范围

        findViewById<EditText>(R.id.release_shipping_fee_et)!!.setText(goods.postFee.toString()) //运费

        val itemData: MutableList<ReleaseEntity.ItemListBean>
        // When the goods have no item rows, the default rows from getItemDatas are shown instead.
        if (productDetails.itemList.size > 0) {
            itemData = ArrayList()
            for (itemBean in productDetails.itemList) {
                val bean = ReleaseEntity.ItemListBean()
                bean.price = itemBean.price.toString()
                bean.stockCount = itemBean.stockCount.toString()
                bean.image = itemBean.image
                bean.spec = itemBean.spec
                bean.id = itemBean.goodsItemId
                // importPrice is copied only for 代购 goods; other types leave it unset.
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

        // itemImages is a comma-separated list, and each entry becomes one grid image with zero
        // duration.
        for (s in goodsDesc.itemImages.split(",")) {
            selectListlisgu.add(LocalMedia(s, 0L, 0, ""))
        }
        releaseUpAdapter!!.setList(selectListlisgu)
        // The caption is shown when present; otherwise the description's introduction is used.
        findViewById<EditText>(R.id.release_service_details_ed)!!.setText(if (TextUtils.isEmpty(goods.caption)) goodsDesc.introduction else goods.caption)
    }

}
