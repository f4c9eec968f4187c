/*
 * Third page of the shop-opening flow: it collects ID-card, licence and storefront pictures,
 * uploads the newly chosen ones and submits the whole application through the view model. Tapping
 * an image slot calls Photoshow with a request code of CommonTool.CropString(view id);
 * onActivityResult previews the pick and stores it in selectmap under that code. Submit checks
 * every required slot against map (paths carried in from earlier pages) or selectmap, then uploads
 * the new pictures. The success callback writes each uploaded path into map, and allSuccess calls
 * SendApplication. The shopResult observer then picks the next page, with title steering the
 * licence rules throughout.
 */
package com.lm.sgb.ui.shop

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.Observer

import com.framework.base.BaseKTApplication
import com.framework.utils.CommonTool
import com.framework.utils.DialogHelper
import com.framework.utils.GsonTool
import com.framework.utils.UploadUtil
import com.framework.utils.imag.SelectImage
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.entity.houses.UpImageInfo
import com.lm.sgb.luckpan.utils.GlideUtil
import com.lm.sgb.ui.main.fragment.mine.DistributionCenter.DistributionCenterLocalDataSource
import com.lm.sgb.ui.main.fragment.mine.DistributionCenter.DistributionCenterRemoteDataSource
import com.lm.sgb.ui.main.fragment.mine.DistributionCenter.DistributionCenterRepository
import com.lm.sgb.ui.main.fragment.mine.DistributionCenter.DistributionCenterViewModel
import com.lm.sgb.ui.order.pay.PayResultActivity
import com.lm.sgb.ui.toast.ToastBlack
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia

import kotlinx.android.synthetic.main.activity_openshop_three.*

import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool
import sgb.lm.com.commonlib.tools.eventbus.EventMessage

/**
 * 开店第3页面
 **/
class OpenShopActivity_three : BaseJavaActivity<DistributionCenterViewModel, DistributionCenterRepository>(), View.OnClickListener, UploadUtil.UpServerCallback {
    /**
     * Rebuilt from selectmap on every submit and handed to the uploader, so it holds only pictures
     * picked on this page.
     */
    private var selectList: ArrayList<UpImageInfo> = ArrayList()
    /**
     * Keyed by the request code CommonTool.CropString(view id), so each slot has at most one entry
     * and picking again for a slot replaces the earlier image.
     */
    private var selectmap = HashMap<Int, UpImageInfo>()
    /**
     * Decides whether a business licence is required, which map key receives the licence image and
     * the 0/1 type sent with the application; it can be replaced by the "title" extra.
     */
    private var title = "个人开店"
    /**
     * Form fields from earlier pages plus image paths; the whole map is sent to the server and
     * passed as JSON to the previous and next pages.
     */
    var map: HashMap<String, String?> = HashMap()
    /**
     * Wires the view model to a repository built over the remote service and local preferences.
     */
    override fun initViewModel(): DistributionCenterViewModel {
        return DistributionCenterViewModel(
            DistributionCenterRepository(
                DistributionCenterRemoteDataSource(serviceManager),
                DistributionCenterLocalDataSource(prefsHelper)
            )
        )
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_openshop_three
    }

    /**
     * Called by UploadUtil once per uploaded picture; the Id is the same request code that keyed
     * selectmap, so matching it against each slot's CropString value picks the form field. For
     * example, the hand_held_id_card picture lands in personalHandCardImg, and Ids that match no
     * slot are ignored.
     */
    override fun success(picBean: Any?, position: Int) {
        val upImageInfo = picBean as UpImageInfo
        KLog.e("---upImageInfo=" + GsonTool.toJsonStr(upImageInfo))
        when (upImageInfo.Id) {
            CommonTool.CropString(R.id.ID_card_front) -> map["personalFaceCardImg"] =
                upImageInfo.ImagPath
            CommonTool.CropString(R.id.ID_card_reverse) -> map["personalBackCardImg"] =
                upImageInfo.ImagPath
            CommonTool.CropString(R.id.hand_held_id_card) -> map["personalHandCardImg"] =
                upImageInfo.ImagPath
            // For a personal shop the licence image path goes under licenseNumber, otherwise under
            // companyBusinessLicenseImg; backfillData reads the same two keys the same way.
            CommonTool.CropString(R.id.business_license) -> if (title == "个人开店") {
                map["licenseNumber"] = upImageInfo.ImagPath//个人或个体工商户营业执照号
            } else {
                map["companyBusinessLicenseImg"] = upImageInfo.ImagPath//营业执照图标
            }
            CommonTool.CropString(R.id.Shop_avatar) -> map["logoPic"] =
                upImageInfo.ImagPath//店铺头像
            CommonTool.CropString(R.id.Store_Picture_1) -> map["storeImageOne"] =
                upImageInfo.ImagPath//店面图片1
            CommonTool.CropString(R.id.Store_Picture_2) -> map["storeImageTwo"] =
                upImageInfo.ImagPath//店面图片2
            CommonTool.CropString(R.id.Store_background) -> map["storeHomepageBackground"] =
                upImageInfo.ImagPath//店铺主页背景
            else -> {
            }
        }
    }

    /**
     * Runs after the upload callbacks, so map already holds the new paths when the application is
     * sent; it also closes the loading dialog opened on submit.
     */
    override fun allSuccess() {
        DialogHelper.stopLoadingDialog()
        KLog.e("---上传$title--------map-=$map")
        SendApplication()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_back -> finish()
            R.id.getStore_bt_submit -> {
                // Cleared first so a second tap on submit does not queue the same pictures twice.
                selectList.clear()
                // A slot passes if map already has a path (backfilled or uploaded earlier) or a
                // new picture is waiting in selectmap; the first slot failing this shows its toast
                // and nothing is uploaded. The store background slot is not checked here, so it
                // can be left empty.
                if (TextUtils.isEmpty(map["personalFaceCardImg"]) && selectmap.get(CommonTool.CropString(R.id.ID_card_front)) == null) {
                    ToastBlack.showText(BaseKTApplication.sApplication, "请选择身份证正面", false)
                } else if (TextUtils.isEmpty(map["personalBackCardImg"]) && selectmap.get(CommonTool.CropString(R.id.ID_card_reverse)) == null) {
                    ToastBlack.showText(BaseKTApplication.sApplication, "请选择身份证反面", false)
                } else if (TextUtils.isEmpty(map["personalHandCardImg"]) && selectmap.get(CommonTool.CropString(R.id.hand_held_id_card)) == null) {
                    ToastBlack.showText(BaseKTApplication.sApplication, "请选择手持身份证", false)
                } else if (TextUtils.isEmpty(map["companyBusinessLicenseImg"]) && title != "个人开店" && selectmap.get(CommonTool.CropString(R.id.business_license)) == null) {//个人开店就没有营业执照了
                    ToastBlack.showText(BaseKTApplication.sApplication, "请选择营业执照", false)
                } else if (TextUtils.isEmpty(map["logoPic"]) && selectmap.get(CommonTool.CropString(R.id.Shop_avatar)) == null) {
                    ToastBlack.showText(BaseKTApplication.sApplication, "请选择店铺头像", false)
                } else if (TextUtils.isEmpty(map["storeImageOne"]) && selectmap.get(CommonTool.CropString(R.id.Store_Picture_1)) == null) {
                    ToastBlack.showText(BaseKTApplication.sApplication, "请选择店面图片1", false)
                } else if (TextUtils.isEmpty(map["storeImageTwo"]) && selectmap.get(CommonTool.CropString(R.id.Store_Picture_2)) == null) {
                    ToastBlack.showText(BaseKTApplication.sApplication, "请选择店面图片2", false)
                } else {
                    // Only newly picked pictures are added, in slot order; slots that kept an
                    // existing path in map are left untouched.
                    if (selectmap.get(CommonTool.CropString(R.id.ID_card_front)) != null) {
                        selectList.add(selectmap[CommonTool.CropString(R.id.ID_card_front)]!!)
                    }
                    if (selectmap[CommonTool.CropString(R.id.ID_card_reverse)] != null) {
                        selectList.add(selectmap[CommonTool.CropString(R.id.ID_card_reverse)]!!)
                    }
                    if (selectmap[CommonTool.CropString(R.id.hand_held_id_card)] != null) {
                        selectList.add(selectmap[CommonTool.CropString(R.id.hand_held_id_card)]!!)
                    }
                    if (selectmap[CommonTool.CropString(R.id.business_license)] != null) {
                        selectList.add(selectmap[CommonTool.CropString(R.id.business_license)]!!)
                    }
                    if (selectmap[CommonTool.CropString(R.id.Shop_avatar)] != null) {
                        selectList.add(selectmap[CommonTool.CropString(R.id.Shop_avatar)]!!)
                    }
                    if (selectmap[CommonTool.CropString(R.id.Store_Picture_1)] != null) {
                        selectList.add(selectmap[CommonTool.CropString(R.id.Store_Picture_1)]!!)
                    }
                    if (selectmap[CommonTool.CropString(R.id.Store_Picture_2)] != null) {
                        selectList.add(selectmap[CommonTool.CropString(R.id.Store_Picture_2)]!!)
                    }
                    if (selectmap[CommonTool.CropString(R.id.Store_background)] != null) {
                        selectList.add(selectmap[CommonTool.CropString(R.id.Store_background)]!!)
                    }
                    // Stopped either in allSuccess or in the shopResult observer.
                    DialogHelper.startLoadingDialog()
                    toUploadPictures(selectList)
                }
            }
            R.id.ID_card_front -> {
                Photoshow(v.id)//身份证正面
            }
            R.id.ID_card_reverse -> {
                Photoshow(v.id)//身份证反面
            }
            R.id.hand_held_id_card -> {
                Photoshow(v.id)//手持身份证照
            }
            R.id.business_license -> {
                Photoshow(v.id)//营业执照
            }
            R.id.Shop_avatar -> {
                Photoshow(v.id)//店铺头像
            }
            R.id.Store_Picture_1 -> {
                Photoshow(v.id)//店面图片1
            }
            R.id.Store_Picture_2 -> {
                Photoshow(v.id)//店面图片2
            }
            R.id.Store_background -> Photoshow(v.id)//店铺主页背景
            else -> {
            }
        }
    }

    /**
     * Takes title and the serialized map from the extras; an empty "map" extra keeps the current
     * empty map.
     */
    override fun initJetView() {
        setStatusBarColor(tool_bar, true)
        if (intent.extras != null) {
            title = intent.extras!!.getString("title", title)
            val map2 = intent.extras!!.getString("map", "")
            if (!TextUtils.isEmpty(map2)) {
                map = GsonTool.getMap(map2) as HashMap<String, String?>
            }
        }
        Second_level_heading_content.text = "温馨提示：信息有误将影响钱款正常提现，请上传真实信息"
        base_right_text.text = "上一页"
        first_two.setImageResource(R.drawable.second_yes)
        KLog.e("--------map-=$map")
        // Personal shops hide the licence image view, matching the skipped licence check on
        // submit.
        if (title == "个人开店") {
            business_license_imag.visibility = View.INVISIBLE
        }
        base_title.text = title
        Second_level_heading_content.text = "温馨提示：信息有误将影响钱款正常提现，请上传真实信息"
    }

    /**
     * Status "4" or "5" in either the company or the personal certification field means earlier
     * data exists, so the stored paths are shown again.
     */
    override fun initJetData() {
        if (prefsHelper.companyCerStatus == "4" || prefsHelper.authenticationState == "4" || prefsHelper.companyCerStatus == "5" || prefsHelper.authenticationState

            == "5") {//回填数据
            backfillData()
        }

    }

    /**
     * Shows each stored path in its slot with a placeholder drawable; these paths stay in map and
     * satisfy the submit checks without re-uploading.
     */
    fun backfillData() {
        GlideUtil.normal(R.drawable.id_card_front, this, map["personalFaceCardImg"], ID_card_front)//身份证正面
        GlideUtil.normal(R.drawable.id_card_reverse, this, map["personalBackCardImg"], ID_card_reverse)//身份证反面
        GlideUtil.normal(R.drawable.holding_id_card_in_hand, this, map["personalHandCardImg"], hand_held_id_card)//手持身份证照
        //营业执照
        if (title == "个人开店") {
            GlideUtil.normal(R.drawable.business_license_no, this, map["licenseNumber"], business_license)
        } else {
            GlideUtil.normal(R.drawable.business_license_no, this, map["companyBusinessLicenseImg"], business_license)
        }
        GlideUtil.normal(R.drawable.modify_shop_info_imag_square_no, this, map["logoPic"], Shop_avatar)//店铺头像
        GlideUtil.normal(R.drawable.modify_shop_info_imag_square_no, this, map["storeImageOne"], Store_Picture_1)//店面图片1
        GlideUtil.normal(R.drawable.modify_shop_info_imag_square_no, this, map["storeImageTwo"], Store_Picture_2)//店面图片2
        GlideUtil.normal(R.drawable.store_homepage_background_no, this, map["storeHomepageBackground"], Store_background)//店铺主页背景
    }

    /**
     * The right-hand text reads "上一页" and returns to step two with the current map. Type is 1 when
     * the title text is "公司开店" and 2 otherwise.
     */
    override fun initJetListener() {
        base_right_text.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val bundle = Bundle()
                bundle.putInt("type", if (base_title.text.toString() == "公司开店") 1 else 2)
                bundle.putString("map", GsonTool.toJsonStr(map))
                toNextPageArgument(this@OpenShopActivity_three, OpenShopActivity_two::class.java, bundle)
            }
        })
        ll_back.setOnClickListener(this)
        ID_card_front.setOnClickListener(this)//身份证正面
        ID_card_reverse.setOnClickListener(this)//身份证反面
        hand_held_id_card.setOnClickListener(this)//手持身份证照
        business_license.setOnClickListener(this)//营业执照
        Shop_avatar.setOnClickListener(this)//店铺头像
        Store_Picture_1.setOnClickListener(this)//店面图片1
        Store_Picture_2.setOnClickListener(this)//店面图片2
        Store_background.setOnClickListener(this)//店铺主页背景
        getStore_bt_submit.setOnClickListener(this)//提交店铺信息
    }

    /**
     * Registration lets this page receive the CLOSE_MY_PROFILE event it also posts after a
     * successful submit.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    /**
     * CLOSE_MY_PROFILE finishes this page, so the posted event also closes it once step four has
     * been started.
     */
    override fun onEventBusCome(event: EventMessage<*>) {
        super.onEventBusCome(event)
        when (event.code) {
            EventCode.CLOSE_MY_PROFILE -> finish()
            else -> {
            }
        }
    }

    /**
     * The request code built here from the view id comes back as requestCode in onActivityResult
     * and later as the UpImageInfo Id in success.
     */
    fun Photoshow(id: Int) {
        SelectImage.getSelectImage()
            .UpImag(this, 1, CommonTool.CropString(id), null)
    }

    override fun observableViewModel() {
        super.observableViewModel()
        // Every server reply closes the loading dialog, but only resultCode 1 navigates; any other
        // code leaves the user on this page.
        viewModel.shopResult.observe(this, Observer { baseEntity ->
            DialogHelper.stopLoadingDialog()
            if (baseEntity.resultCode == 1) {
                // When neither status is "4", the flow continues to step four with the returned
                // shop id (data is cast to String), the contact mobile and the map, and then
                // closes the profile pages. Otherwise it opens PayResultActivity with type 9.
                if (prefsHelper.companyCerStatus != "4" && prefsHelper.authenticationState != "4") {//不跳过
                    val bundle = Bundle()
                    bundle.putString("title", title)
                    bundle.putString("shopid", baseEntity.data as String)
                    bundle.putString("phone", map["linkmanMobile"])
                    bundle.putString("map", GsonTool.toJsonStr(map))
                    toNextPageArgument(this@OpenShopActivity_three, OpenShopActivity_four::class.java, bundle)
                    EventBusTool.post(EventMessage(EventCode.CLOSE_MY_PROFILE, map["linkmanMobile"]))
                } else {
                    val bundle = Bundle()
                    bundle.putInt("type", 9)
                    toNextPageArgument(this@OpenShopActivity_three, PayResultActivity::class.java, bundle)
                }
                // Posted after both success branches so other screens reload their information.
                EventBusTool.post(EventMessage<Any>(EventCode.EVENT_REFRESH_INFORMATION))
            }
        })
    }


    /**
     * Results without data are ignored. For a matching slot the first selected item's compressed
     * path is previewed in that slot's view and stored in selectmap under the request code, ready
     * for the next submit.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            if (requestCode == CommonTool.CropString(R.id.ID_card_front)) {//身份证正面
                val mLocalMedia = PictureSelector.obtainMultipleResult(data)[0] as LocalMedia
                val imagePath = mLocalMedia.compressPath
                CommonTool.loadImage(this, imagePath, ID_card_front)
                selectmap[requestCode] = UpImageInfo(requestCode, imagePath)
            } else if (requestCode == CommonTool.CropString(R.id.ID_card_reverse)) {//身份证反面
                val mLocalMedia = PictureSelector.obtainMultipleResult(data)[0] as LocalMedia
                val imagePath = mLocalMedia.compressPath
                CommonTool.loadImage(this, imagePath, ID_card_reverse)
                selectmap[requestCode] = UpImageInfo(requestCode, imagePath)
            } else if (requestCode == CommonTool.CropString(R.id.hand_held_id_card)) {//手持身份证照
                val mLocalMedia = PictureSelector.obtainMultipleResult(data)[0] as LocalMedia
                val imagePath = mLocalMedia.compressPath
                CommonTool.loadImage(this, imagePath, hand_held_id_card)
                selectmap[requestCode] = UpImageInfo(requestCode, imagePath)
            } else if (requestCode == CommonTool.CropString(R.id.business_license)) {//营业执照
                val mLocalMedia = PictureSelector.obtainMultipleResult(data)[0] as LocalMedia
                val imagePath = mLocalMedia.compressPath
                CommonTool.loadImage(this, imagePath, business_license)
                selectmap[requestCode] = UpImageInfo(requestCode, imagePath)
            } else if (requestCode == CommonTool.CropString(R.id.Shop_avatar)) {//店铺头像
                val mLocalMedia = PictureSelector.obtainMultipleResult(data)[0] as LocalMedia
                val imagePath = mLocalMedia.compressPath
                CommonTool.loadImage(this, imagePath, Shop_avatar)
                selectmap[requestCode] = UpImageInfo(requestCode, imagePath)
            } else if (requestCode == CommonTool.CropString(R.id.Store_Picture_1)) {//店面图片1
                val mLocalMedia = PictureSelector.obtainMultipleResult(data)[0] as LocalMedia
                val imagePath = mLocalMedia.compressPath
                CommonTool.loadImage(this, imagePath, Store_Picture_1)
                selectmap[requestCode] = UpImageInfo(requestCode, imagePath)
            } else if (requestCode == CommonTool.CropString(R.id.Store_Picture_2)) {//店面图片2
                val mLocalMedia = PictureSelector.obtainMultipleResult(data)[0] as LocalMedia
                val imagePath = mLocalMedia.compressPath
                CommonTool.loadImage(this, imagePath, Store_Picture_2)
                selectmap[requestCode] = UpImageInfo(requestCode, imagePath)
            } else if (requestCode == CommonTool.CropString(R.id.Store_background)) {//店铺主页背景
                val mLocalMedia = PictureSelector.obtainMultipleResult(data)[0] as LocalMedia
                val imagePath = mLocalMedia.compressPath
                CommonTool.loadImage(this, imagePath, Store_background)
                selectmap[requestCode] = UpImageInfo(requestCode, imagePath)
            }
        }
    }

    /**
     * When every required slot already had a path in map the list can be empty, and the
     * application is sent at once; otherwise it is sent from allSuccess after the upload.
     */
    fun toUploadPictures(data: ArrayList<UpImageInfo>) {
        if (data.size > 0) {
            UploadUtil.uploadListImage(this, data, this)
        } else {
            SendApplication()
        }
    }

    /**
     * Sends type 0 for a personal shop and 1 for any other title, along with the full map.
     */
    fun SendApplication() {
        viewModel.ApplyToOpenStore(if (title != "个人开店") 1 else 0, map)

    }
}
