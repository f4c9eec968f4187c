/*
 * Collects photos of the front and back of an ID card for real-name authentication and submits
 * them. Picked images come back in onActivityResult and are kept in selectmap, keyed by request
 * code. On submit, those entries are uploaded through UploadUtil. Its per-image success callback
 * writes each returned path into idcardFaceImg or idcardBackImg, and allSuccess then sends all
 * three paths to authenticationadd. When type is 2, paths passed in the extras count as already
 * chosen, and a presenter result of 28 opens PayResultActivity and closes this screen.
 */
package com.lm.sgb.ui.main.fragment.home.lifecircle

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.framework.base.BaseKTApplication
import com.framework.utils.CommonTool
import com.framework.utils.DialogHelper
import com.framework.utils.GsonTool
import com.framework.utils.UploadUtil
import com.framework.utils.imag.SelectImage
import com.lm.sgb.R
import com.lm.sgb.callback.OnMultiClickListener
import com.lm.sgb.entity.houses.UpImageInfo
import com.lm.sgb.luckpan.utils.GlideUtil
import com.lm.sgb.mvp.contract.LifeCircleContract
import com.lm.sgb.mvp.presenter.LifeCirclePresenter
import com.lm.sgb.ui.order.pay.PayResultActivity
import com.lm.sgb.ui.toast.ToastBlack
import com.luck.picture.lib.PictureSelector

import kotlinx.android.synthetic.main.activity_decertify.*

import sgb.lm.com.commonlib.base.BaseMvpActivity
import sgb.lm.com.commonlib.tools.KLog

/**
 * 实名认证
 */
class DecertifyActivity : BaseMvpActivity<LifeCirclePresenter>(), LifeCircleContract.View, UploadUtil.UpServerCallback {

    override fun layout(): Int = R.layout.activity_decertify
    /**
     * Read from the extras and passed on unchanged to PayResultActivity.
     */
    private var Entrance = 0                       //入口
    /**
     * 2 lets paths from the extras satisfy the submit checks. Any other value needs a fresh pick
     * for both sides.
     */
    private var type = 0                           //实名类型
    private var idcardFaceImg = ""      //身份证正面照片
    private var idcardBackImg = ""      //身份证反面照片
    private var idcardHandFaceImg = ""  //本人手持身份证照片
    /**
     * Rebuilt from selectmap on every submit. It holds only the images that still need uploading.
     */
    private var selectList = ArrayList<UpImageInfo>()
    /**
     * Keyed by the picker's request code, the same code used in onActivityResult. Values hold the
     * local compressed path until it is uploaded.
     */
    private var selectmap = HashMap<Int , UpImageInfo>()

    override fun setTitle() = "实名认证"

    /**
     * Runs after every queued upload has succeeded. By then success has already swapped the local
     * paths for the uploaded ones.
     */
    override fun allSuccess() {
        mPresenter?.authenticationadd(idcardFaceImg , idcardBackImg , idcardHandFaceImg)
    }
    /**
     * Routes each uploaded image to its field by the Id it was given in onActivityResult. Ids not
     * matched leave both fields unchanged.
     */
    override fun success(picBean: Any?, position: Int) {
        val upImageInfo = picBean as UpImageInfo
        KLog.e("---upImageInfo=" + GsonTool.toJsonStr(upImageInfo))
        // 2131296319: 身份证正面, 2131296320: 身份证反面
        when (upImageInfo.Id) {
            CommonTool.CropString(2131296319) -> {
                idcardFaceImg = upImageInfo.ImagPath
            }
            CommonTool.CropString(2131296320) -> {
                idcardBackImg = upImageInfo.ImagPath
            }
        }
    }

    override fun initView() {
        super.initView()
        mPresenter = LifeCirclePresenter()
        mPresenter?.attachView(this)

        id_card_information.setText(CommonTool.setRedText(id_card_information.text.toString()))

        // Prefills paths from the extras. A missing key keeps the current value of "".
        if (intent.extras != null){
            type = intent.extras!!.getInt("type", type)
            Entrance = intent.extras!!.getInt("Entrance", Entrance)
            idcardFaceImg = intent.extras!!.getString("idcardFaceImg", idcardFaceImg)
            idcardBackImg = intent.extras!!.getString("idcardBackImg", idcardBackImg)
            idcardHandFaceImg = intent.extras!!.getString("idcardHandFaceImg", idcardHandFaceImg)

            // Shows each prefilled path in its preview, passing the matching card drawable.
            GlideUtil.Fillet(R.drawable.id_card_front, this, idcardFaceImg, ID_card_front )
            GlideUtil.Fillet(R.drawable.id_card_reverse, this, idcardBackImg, ID_card_reverse )
            GlideUtil.Fillet(R.drawable.holding_id_card_in_hand, this, idcardHandFaceImg, hand_held_id_card )

        }
        CheckNetwork(0)
    }


    override fun initListener() {
        super.initListener()

        submit.setOnClickListener(object :OnMultiClickListener(){
            override fun onMultiClick(v: View?) {
                 var shibai = false
                selectList.clear()
                // For example, with type 2 and idcardFaceImg taken from the extras, the check
                // passes without a new pick. With any other type, the same extras still fail
                // because selectmap is empty.
                if (type == 2){
                    shibai = TextUtils.isEmpty(idcardFaceImg)
                }else{
                    if (selectmap[CommonTool.CropString(2131296319)] == null){ shibai = true }
                }
                if (shibai){
                    ToastBlack.showText(BaseKTApplication.sApplication , "请选择身份证正面" ,false)
                    return
                }

                if (type == 2){
                    shibai = TextUtils.isEmpty(idcardBackImg)
                }else{
                    if (selectmap[CommonTool.CropString(2131296320)] == null){ shibai = true }
                }
                if (shibai){
                    ToastBlack.showText(BaseKTApplication.sApplication , "请选择身份证反面" ,false)
                    return
                }
                // Only newly picked images are queued. If type is 2 and only the back is retaken,
                // one upload runs and the front keeps its path from the extras.
                if (selectmap[CommonTool.CropString(2131296319)] != null){
                    selectList.add(selectmap[CommonTool.CropString(2131296319)]!!)
                }
                if (selectmap[CommonTool.CropString(2131296320)] != null){
                    selectList.add(selectmap[CommonTool.CropString(2131296320)]!!)
                }

                // hideLoading stops this dialog, and the type 28 branch of onSuccess also stops
                // it.
                DialogHelper.startLoadingDialog()
                toUploadPictures(selectList)

            }

        })

        ID_card_front.setOnClickListener { v ->  Photoshow(v.id) }
        ID_card_reverse.setOnClickListener { v ->  Photoshow(v.id) }
    }

    /**
     * With nothing to upload, no upload callback would reach allSuccess, so the existing paths are
     * submitted directly.
     */
    fun toUploadPictures(data: ArrayList<UpImageInfo>){
        if (data.size > 0) {
            UploadUtil.uploadListImage(this, data, this)
        }else{
            mPresenter?.authenticationadd(idcardFaceImg , idcardBackImg , idcardHandFaceImg)
        }
    }


    /**
     * The clicked view's id, passed through CropString, becomes the request code. onActivityResult
     * matches on that code and uses it as the selectmap key.
     */
    fun Photoshow(id: Int) {
        SelectImage.getSelectImage()
            .UpImag(this, 1, CommonTool.CropString(id), null)
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
        DialogHelper.stopLoadingDialog()
    }

    override fun onError(throwable: Throwable?) {
    }

    override fun onSuccess(type: Int?, bean: String?) {
        when (type) {
            // The bundle sends PayResultActivity type 16 and the original Entrance, then this
            // screen finishes so back navigation skips it.
            28 -> {
                DialogHelper.stopLoadingDialog()
                ToastBlack.showText(BaseKTApplication.sApplication , "" , true)
                val bundle = Bundle()
                bundle.putInt("type", 16)
                bundle.putInt("Entrance" , Entrance)
                CommonTool.toNextPageArgument(this, PayResultActivity::class.java, bundle)
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When data is null, the earlier selection and preview stay as they were.
        if (data != null) {
            when (requestCode) {
                CommonTool.CropString(2131296319) -> {
                    val result = PictureSelector.obtainMultipleResult(data)
                    // Only the first result is used, matching the single image requested in
                    // Photoshow.
                    val path = result[0].compressPath
                    GlideUtil.Fillet(R.drawable.id_card_front, this, path, ID_card_front )
                    selectmap[requestCode] = UpImageInfo(requestCode , path)
                }
                CommonTool.CropString(2131296320) -> {
                    val result = PictureSelector.obtainMultipleResult(data)
                    val path = result[0].compressPath
                    GlideUtil.Fillet(R.drawable.id_card_reverse, this, path, ID_card_reverse )
                    selectmap[requestCode] = UpImageInfo(requestCode , path)
                }
            }
        }
    }

}
