/*
 * Collects a personal (type 1) or company (type 2) verification form, uploads its chosen images
 * and submits it. initData relabels and hides fields by type, then, for stored states "2", "3" and
 * "4", refills the form from the saved user, and for "2" and "3" clears isClickable so every
 * listener ignores taps. Image pickers and the location screen report back through
 * onActivityResult, which stores the chosen media lists. Submit validates the fields, queues the
 * media into selectList, and rxUpDetailsImag uploads them one at a time, gathering the returned
 * paths in successPath. When uploading ends, onComplete maps those paths by position onto request
 * fields and calls NetPublicTool.setCompanyCer.
 */
package com.lm.sgb.ui.activity.login

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.Gravity
import android.view.View

import com.baidu.mapapi.search.core.PoiInfo
import com.soldevio.recyclerwheelpicker.SingleWheelPicker
import com.soldevio.recyclerwheelpicker.bean.Data
import com.soldevio.recyclerwheelpicker.dialog.WheelPicker
import com.framework.base.BaseKTApplication
import com.framework.http.NetPublicTool
import com.framework.http.StringObserver
import com.framework.utils.CommonTool
import com.framework.utils.DialogHelper
import com.framework.utils.GsonTool
import com.framework.utils.imag.SelectImage
import com.lm.sgb.R
import com.lm.sgb.app.MyApplication
import com.lm.sgb.app.entity.UploadpicEntity
import com.lm.sgb.luckpan.utils.GlideUtil
import com.lm.sgb.ui.main.fragment.home.homeKodienModule
import com.lm.sgb.ui.order.pay.PayResultActivity
import com.lm.sgb.ui.release.housing.housinglocation.HousingLocationActivity
import com.lm.sgb.ui.toast.ToastBlack
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.android.synthetic.main.fragment_personalauth.*

import org.kodein.di.Kodein

import sgb.lm.com.commonlib.base.fragment.BaseMVVMFragment
import sgb.lm.com.commonlib.entity.UserEntity
import sgb.lm.com.commonlib.tools.KLog

/**
 *    type=1   个人认证
 *     type=2  公司认证
 */
class AuthenticateFragment() : BaseMVVMFragment(), WheelPicker.OnPickerListener {
    /**
     * Keeps the type in the arguments bundle rather than a field, so a fragment rebuilt through
     * the no-argument constructor can still read it.
     */
    constructor(type: Int) : this() {
        arguments = Bundle().apply { putInt("type", type) }
    }


    /**
     * Request codes that let onActivityResult tell apart the results of the five image pickers;
     * each click listener passes its own code.
     */
    private val chooseStoreLogoCode = 666
    private val businessLicenseCode = 333
    /**
     * type comes from the arguments the constructor sets: 1 for personal, 2 for company.
     */
    private val type: Int? get() = requireArguments().getInt("type")
    private val chooseBusinessLicenseLogoCode = 888
    private val chooseBusinessNegativeLogoCode = 999
    private val chooseBusinessHandheldLogoCode = 1111
    /**
     * Results of the pickers, replaced whole on each pick; only the first element is shown in the
     * matching image view.
     */
    private var businessLicense: List<LocalMedia>? = null
    private var shopLocalMedia: List<LocalMedia>? = null
    private var idPositive: List<LocalMedia> = ArrayList()
    private var idNegative: List<LocalMedia> = ArrayList()
    private var idHandheld: List<LocalMedia> = ArrayList()
    /**
     * Upload queue filled by the submit button in a fixed order; onComplete relies on that order
     * to match each uploaded path to a field.
     */
    private var selectList: MutableList<LocalMedia> = ArrayList()
    /**
     * Server paths returned by the uploads, in the same order as selectList.
     */
    var successPath: MutableList<String> = ArrayList()//合法路径


    /**
     * Saved user parsed by setContentView; onComplete falls back to its image fields for any slot
     * that got no new upload.
     */
    private var objectByJson: UserEntity? = null
    /**
     * Region parts sent for type 1; filled from the saved user or from a "location" picker result.
     */
    var province: String? = ""
    var city: String? = ""
    var area: String? = ""
    private var poiInfoExtras: PoiInfo? = null//地址扩展信息

    /**
     * Dependency container built on first use from the parent container plus the home module.
     */
    override val kodein = Kodein.lazy {
        extend(parentKodein)
        import(homeKodienModule)
    }

    override fun getLayoutId(): Int = R.layout.fragment_personalauth
    private var prefsHelper = MyApplication.getPrefsHelper()
    /**
     * Every label, hint and visibility below is chosen by type, and the submit checks later test
     * these visibilities, so each row here also decides which inputs are required.
     */
    override fun initData() {

        tv_name.text = if (type == 1) "真实姓名" else "公司名称"
        et_name.hint = if (type == 1) "请输入姓名" else "请输入公司名称"
        tv_gender_title.text = if (type == 1) "性别" else "联系人"
        tv_gender.hint = if (type == 1) "请选择性别" else "请输入姓名"
        tv_ID.text = if (type == 1) "身份证号" else "联系电话"
        et_ID.hint = if (type == 1) "请输入身份证号" else "请输入电话"
        tv_area_title.text = if (type == 1) "所在地区" else "公司地址"
        tv_area.hint = if (type == 1) "请选择所在地区" else "请输入详细地址"
        upload_title.text = if (type == 1) "上传身份证" else "上传其他资质(选填)"
        ll_shouchi.visibility = if (type == 1) View.VISIBLE else View.GONE
        ed_gender.visibility = if (type == 1) View.GONE else View.VISIBLE
        tv_gender.visibility = if (type == 1) View.VISIBLE else View.GONE
        tv_sex4.visibility = if (type == 1) View.VISIBLE else View.GONE
        id_positive.visibility = if (type == 1) View.VISIBLE else View.GONE
        id_reverse.visibility = if (type == 1) View.VISIBLE else View.GONE
        required_symbol.visibility = if (type == 1) View.VISIBLE else View.INVISIBLE
        companybusinesslicenseimg_ll.visibility = if (type == 1) View.GONE else View.VISIBLE

         // Personal and company verification keep separate stored states, so the one that matches
         // this form's type is read.
         var state=if (type==1)prefsHelper.authenticationState else prefsHelper.companyCerStatus

        // Any other state leaves the form empty and editable; "2" (under review) and "3"
        // (verified) refill it and lock it.
        when(state){
            "2"->{
                setContentView()
                bt_complete.text="审核中"
                isClickable=false
            }
            "3"->{
                setContentView()
                bt_complete.text="已认证"
                isClickable=false
            }
            "4"->{
                // A rejected request refills the form but leaves it editable, so the user can
                // resubmit; the submit checks then skip the required-image rules for state "4".
                bt_complete.text="申请被拒,请重新上传"
                setContentView()
            }
        }
    }

    /**
     * Parses the saved user only when one is stored; otherwise objectByJson stays null and the
     * form keeps its hints.
     */
    private fun setContentView() {
        if (MyApplication.getPrefsHelper().userentity != null) {
            objectByJson = GsonTool.getObjectByJson(prefsHelper.userentity, UserEntity::class.java) as UserEntity
            setViewText(objectByJson)
        }
    }

    @SuppressLint("SetTextI18n")
    fun setViewText(objectByJson: UserEntity?) {
        et_name.setText(if (type == 1) objectByJson?.personalTrueName else objectByJson?.companyName)
        tv_gender.text = if (type == 1) objectByJson?.sex else
            objectByJson?.companyLeader
        et_ID.setText(if (type == 1) objectByJson?.personalCardNo else objectByJson?.companyPhone)
        tv_area.text = if (type == 1) (objectByJson?.province + objectByJson?.city + objectByJson?.area) else objectByJson?.companyAddress
        if (type != 1) {
            ed_gender.setText(objectByJson?.companyLeader)
            // company_imag and attest_business_license_imag exist only in the company layout, so
            // these two loads run only for type 2.
            GlideUtil.Fillet(
                R.drawable.icon_id_card,
                activity!!, objectByJson?.logoImg, company_imag
            )
            GlideUtil.Fillet(
                R.drawable.icon_id_card,
                activity!!,
                objectByJson?.companyBusinessLicenseImg,
                attest_business_license_imag
            )
        } else {
            province = objectByJson?.province
            city = objectByJson?.city
            area = objectByJson?.area
        }

        // The front, back and handheld image views are shared by both types and show personal ID
        // images or company extra images depending on type.
        GlideUtil.Fillet(
            R.drawable.icon_id_card,
            activity!!,
            if (type == 1) objectByJson?.personalFaceCardImg else objectByJson?.companyOtherOneImg,
            iv_zhengmian
        )
        GlideUtil.Fillet(
            R.drawable.icon_id_card,
            activity!!,
            if (type == 1) objectByJson?.personalBackCardImg else objectByJson?.companyOtherTwoImg,
            iv_fanmian
        )
        GlideUtil.Fillet(
            R.drawable.icon_id_card,
            activity!!,
            if (type == 1) objectByJson?.personalHandCardImg else objectByJson?.companyHandCardImg,
            handheld_id_front_imag
        )

    }

    /**
     * Receives wheel-picker results: tag "code" comes from the gender dialog opened by
     * initRefundDialog, and "location" expects three values, read as province, city and area.
     */
    override fun onPickResult(tag: String?, vararg result: String) {
        KLog.e("----" + GsonTool.toJsonStr(result))
        when (tag) {
            "code" -> {
                tv_gender.text = result[0]
            }
            "location" -> {
                province = result[0]
                city = result[1]
                area = result[2]
                tv_area.text = province + city + area
            }
        }
    }

    /**
     * Shared gate for every listener; initData clears it for states "2" and "3".
     */
    private var isClickable: Boolean = true
    /**
     * Index of the next selectList entry to upload; it is read on the io thread and advanced on
     * the main thread, so an atomic counter is used.
     */
    private val detailsImag = AtomicInteger(0)
    override fun initListener() {
        // Opens the location screen with request code 2004, passing the current address text and,
        // once a location has been picked, the stored coordinates passed through
        // CommonTool.LatLong.
        ll_szdq.setOnClickListener {
            if (isClickable) {
                val bundle = Bundle()
                bundle.putString("left_text", tv_area.text.toString())
                if (!TextUtils.isEmpty(latitudeLongitude)) bundle.putString("latLong", CommonTool.LatLong(latitudeLongitude))
                toNextPageArgumentOnResult(
                    activity!!,
                    HousingLocationActivity::class.java, bundle, 2004
                )
            }
        }

        // Each image row opens the chooser with its own request code and the previous selection,
        // and the result comes back in onActivityResult.
        company_imag.setOnClickListener {
            if (isClickable)
                SelectImage.getSelectImage().UpImag(activity, 1, chooseStoreLogoCode, shopLocalMedia)
        }
        attest_business_license_imag.setOnClickListener {
            if (isClickable)
                SelectImage.getSelectImage().UpImag(activity, 1, businessLicenseCode, businessLicense)
        }
        ll_zhengmian.setOnClickListener {
            if (isClickable)
                SelectImage.getSelectImage().UpImag(
                    activity,
                    1,
                    chooseBusinessLicenseLogoCode,
                    idPositive
                )
        }
        ll_fanmian.setOnClickListener {
            if (isClickable)
                SelectImage.getSelectImage().UpImag(
                    activity,
                    1,
                    chooseBusinessNegativeLogoCode,
                    idNegative
                )
        }
        handheld_id_front_imag.setOnClickListener {
            if (isClickable)
                SelectImage.getSelectImage().UpImag(
                    activity,
                    1,
                    chooseBusinessHandheldLogoCode,
                    idHandheld
                )
        }
        // Only personal forms get the gender dialog; company forms type the contact name into
        // ed_gender.
        if (type == 1) gender_ll.setOnClickListener {
            if (isClickable) {
                initRefundDialog()
            }
        }
        // Validates the fields in order and stops at the first gap with a toast; only when all
        // checks pass does it build the upload queue and start uploading.
        bt_complete.setOnClickListener {

            if (!isClickable)
                return@setOnClickListener


            var name = et_name.text.toString()
            if (name.isEmpty()) {
                ToastBlack.showText(
                    BaseKTApplication.sApplication,
                    if (type == 1) "请填写姓名" else "请填写公司名称",
                    false
                )
                return@setOnClickListener
            }
            // Checks whichever of tv_gender and ed_gender initData made visible, so each type
            // requires only its own field.
            if (tv_gender.visibility == View.VISIBLE) {
                var gender = tv_gender.text.toString()
                if (gender.isEmpty()) {
                    ToastBlack.showText(BaseKTApplication.sApplication, "请选择性别", false)
                    return@setOnClickListener
                }
            }
            if (ed_gender.visibility == View.VISIBLE) {
                var linkMan = ed_gender.text.toString()
                if (linkMan.isEmpty()) {
                    ToastBlack.showText(BaseKTApplication.sApplication, "请输入联系人姓名", false)
                    return@setOnClickListener
                }
            }
            var idCardNo = et_ID.text.toString()
            if (idCardNo.isEmpty()) {
                ToastBlack.showText(
                    BaseKTApplication.sApplication, if (type == 1) "请填写身份证号码" else "请填写联系电话",
                    false
                )

                return@setOnClickListener
            }
            var areaText = tv_area.text.toString()
            if (areaText.isEmpty()) {
                ToastBlack.showText(BaseKTApplication.sApplication, "请选择地区", false)
                return@setOnClickListener
            }


            // Personal forms need all three ID images unless the earlier request was rejected
            // ("4"), in which case onComplete can reuse the saved image paths.
            if (type == 1 && MyApplication.getPrefsHelper().authenticationState != "4") {
                if (idPositive.isNullOrEmpty()) {
                    ToastBlack.showText(BaseKTApplication.sApplication, "请选择身份证正面图片", false)
                    return@setOnClickListener
                }
            }
            if (type == 1 && MyApplication.getPrefsHelper().authenticationState != "4") {
                if (idNegative.isNullOrEmpty()) {
                    ToastBlack.showText(BaseKTApplication.sApplication, "请选择身份证反面图片", false)
                    return@setOnClickListener
                }
            }
            if (type == 1 && MyApplication.getPrefsHelper().authenticationState != "4") {
                if (idHandheld.isNullOrEmpty()) {
                    ToastBlack.showText(BaseKTApplication.sApplication, "请选择手持身份证图片", false)
                    return@setOnClickListener
                }
            }
            // Company forms need a business license image under the same rejected-state exception.
            if (type == 2 && MyApplication.getPrefsHelper().companyCerStatus != "4") {
                if (businessLicense.isNullOrEmpty()) {
                    ToastBlack.showText(BaseKTApplication.sApplication, "请选择企业营业执照图片", false)
                    return@setOnClickListener
                }
            }

            // Queue order is logo, license, front, back and then handheld for type 1; for example
            // a company with only a license chosen queues one item, and onComplete reads its path
            // as successPath[0].
            if (type == 2) {
                if (shopLocalMedia != null) {
                    selectList.addAll(shopLocalMedia!!)
                }
                if (businessLicense != null) {
                    selectList.addAll(businessLicense!!)
                }
            }
            selectList.addAll(idPositive)
            selectList.addAll(idNegative)
            if (type == 1) selectList.addAll(idHandheld)
            // The loading dialog stays up until uploading completes or an upload returns null.
            DialogHelper.startLoadingDialog()
            rxUpDetailsImag()
        }
    }

    /**
     * Each call builds a one-shot Observable that uploads selectList[detailsImag] on an io thread;
     * onNext records the path and calls this method again for the next index. For example, with
     * three queued images three calls upload, and the fourth finds the index equal to the size and
     * completes.
     */
    fun rxUpDetailsImag() {
        Observable.create(object : ObservableOnSubscribe<UploadpicEntity> {
            override fun subscribe(emitter: ObservableEmitter<UploadpicEntity>) {
                if (detailsImag.get() < selectList.size) {
                    var path = selectList.get(detailsImag.get()).compressPath
                    // An entry with an empty compressPath ends the chain at once, so any entries
                    // after it are not uploaded.
                    if (path.isNotEmpty()) {
                        var upImg =
                            CommonTool.uploadFile(activity!!, selectList.get(detailsImag.get()).compressPath)
                        // A failed upload emits neither a value nor completion, so the chain stops
                        // here without sending the request.
                        if (upImg == null) {
                            DialogHelper.stopLoadingDialog()
                            return
                        }
                        emitter.onNext(upImg)
                    } else {
                        emitter.onComplete()
                    }
                } else {
                    emitter.onComplete()
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<UploadpicEntity> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: UploadpicEntity) {

                    // Advancing the counter before recursing makes the next call upload the
                    // following entry.
                    if (detailsImag.get() < selectList.size) {
                        KLog.e("我怕卡是" + t.data)
                        successPath.add(t.data as String)
                        detailsImag.incrementAndGet()
                        rxUpDetailsImag()
                    }
                }

                // Runs once the queue is used up; it builds the request fields for the current
                // type from the form views, the region fields and successPath.
                override fun onComplete() {
                    DialogHelper.stopLoadingDialog()
                    KLog.e("---图片地址集合" + successPath)


                    var params = HashMap<String, String?>()
                    if (type == 2) {

                        params.put("companyName", et_name.text.toString())
                        params.put("companyLeader", ed_gender.text.toString())
                        params.put("companyAddress", tv_area.text.toString())
                        params.put("companyPhone", et_ID.text.toString())
                        // Each image field starts from the saved user's path and is overwritten by
                        // position from successPath, so any image not uploaded this time keeps its
                        // earlier server path.
                        var companyBusinessLicenseImg = objectByJson?.companyBusinessLicenseImg
                        var companyOtherOneImg = objectByJson?.companyOtherOneImg
                        var companyOtherTwoImg = objectByJson?.companyOtherTwoImg
                        // Example: with two uploaded paths, the license takes successPath[0], the
                        // first extra image takes successPath[1], and the second extra image keeps
                        // the saved value.
                        when (successPath.size) {
                            3 -> {
                                companyBusinessLicenseImg = successPath[0]
                                companyOtherOneImg = successPath[1]
                                companyOtherTwoImg = successPath[2]
                            }
                            2 -> {
                                companyBusinessLicenseImg = successPath[0]
                                companyOtherOneImg = successPath[1]
                            }
                            1 -> {
                                companyBusinessLicenseImg = successPath[0]
                            }
                        }
                        params.put("companyBusinessLicenseImg", companyBusinessLicenseImg)
                        params.put("companyOtherOneImg", companyOtherOneImg)
                        params.put("companyOtherTwoImg", companyOtherTwoImg)
                    } else {
                        params.put("personalTrueName", et_name.text.toString())
                        params.put("personalCardNo", et_ID.text.toString())
                        params.put("sex", tv_gender.text.toString())
                        params.put("province", province)
                        params.put("city", city)
                        params.put("area", area)
                        var personalFaceCardImg = objectByJson?.personalFaceCardImg
                        var personalBackCardImg = objectByJson?.personalBackCardImg
                        var personalHandCardImg = objectByJson?.personalHandCardImg
                        // Example: with one uploaded path, the front image takes successPath[0]
                        // while back and handheld keep the saved paths; with none, all three keep
                        // them.
                        when (successPath.size) {
                            3 -> {
                                personalFaceCardImg = successPath[0]
                                personalBackCardImg = successPath[1]
                                personalHandCardImg = successPath[2]
                            }
                            2 -> {
                                personalFaceCardImg = successPath[0]
                                personalBackCardImg = successPath[1]
                                personalHandCardImg = objectByJson?.personalHandCardImg
                            }
                            1 -> {
                                personalFaceCardImg = successPath[0]
                                personalBackCardImg = objectByJson?.personalBackCardImg
                                personalHandCardImg = objectByJson?.personalHandCardImg
                            }
                        }
                        params.put("personalFaceCardImg", personalFaceCardImg)
                        params.put("personalBackCardImg", personalBackCardImg)
                        params.put("personalHandCardImg", personalHandCardImg)
                    }
                    KLog.e("----params$params")
                    // The request is sent to NetPublicTool.setCompanyCer with the type, so one
                    // call serves both forms.
                    NetPublicTool.setCompanyCer(type!!, params, object : StringObserver() {
                        override fun onFail(e: Throwable) {
                            KLog.e("---" + e)
                        }

                        override fun onSuccess(resultJson: String) {
                            KLog.e("--$resultJson")
                            // Only resultCode 1 counts as success: it stores state "2", opens
                            // PayResultActivity with type 9 and closes this activity; any other
                            // code leaves the screen as it is.
                            if (GsonTool.getResult(resultJson).resultCode == 1) {

                                prefsHelper.authenticationState =  "2"
                                val bundle = Bundle()
                                bundle.putInt("type", 9)
                                toNextPageArgument(
                                    context!!,
                                    PayResultActivity::class.java,
                                    bundle
                                )
                                activity!!.finish()

                            }

                        }
                    })

                }

                override fun onError(e: Throwable) {

                }
            })
    }

    /**
     * 性别选择弹框
     */
    @SuppressLint("WrongConstant")
    private fun initRefundDialog() {
        // Two options with ids 1 and 2; the picker returns the chosen label, which onPickResult
        // writes into tv_gender.
        val resData = ArrayList<Data>()
        resData.add(Data(1, "男"))
        resData.add(Data(2, "女"))
        val show = SingleWheelPicker.instance()
            .setGravity(Gravity.BOTTOM)
            .setDefPosition(0)
            .setTitle("请选择性别")
            .addResource(resData)
            .showAllItem(true)


            .setPickerListener(this)
            .build()

        // The tag "code" is what sends the result into onPickResult's gender branch.
        show.show(activity!!.supportFragmentManager, "code")
    }

    override fun isImmersionBarEnabled(): Boolean {
        return false
    }

    /**
     * Coordinates from the location screen, stored with their two comma-separated parts swapped;
     * the location click listener sends them back on the next visit.
     */
    private var latitudeLongitude = ""
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The location screen answers with result code 2004 rather than RESULT_OK, so both codes
        // are compared.
        if (2004 == requestCode && resultCode == 2004) {
            latitudeLongitude = data!!.getStringExtra("latitudelongitude")
            val delimiters = ","
            //使用","分隔
            val ss = latitudeLongitude.split(delimiters.toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            if (ss.size > 0) {
                // Swaps the two parts, so "a,b" becomes "b,a".
                latitudeLongitude = ss[1] + "," + ss[0]
            }
            tv_area.text = data.getStringExtra("address")
            poiInfoExtras = data.extras!!.getParcelable<Parcelable>("poiinfo") as PoiInfo?
        } else if (resultCode == RESULT_OK && requestCode == businessLicenseCode) {
            // Stores the whole selection and shows its first item in the matching image view; the
            // submit button later queues the stored list for upload.
            businessLicense = PictureSelector.obtainMultipleResult(data)
            GlideUtil.Fillet(
                R.drawable.icon_id_card,
                activity!!, businessLicense!![0].path, attest_business_license_imag
            )

        } else if (resultCode == RESULT_OK && requestCode == chooseStoreLogoCode) {
            shopLocalMedia = PictureSelector.obtainMultipleResult(data)
            GlideUtil.Fillet(
                R.drawable.icon_id_card,
                activity!!, shopLocalMedia!![0].path, company_imag
            )

        } else if (chooseBusinessLicenseLogoCode == requestCode && resultCode === RESULT_OK) {
            idPositive = PictureSelector.obtainMultipleResult(data)
            GlideUtil.Fillet(
                R.drawable.icon_id_card,
                activity!!, idPositive[0].path, iv_zhengmian
            )
        }
        else if (chooseBusinessNegativeLogoCode == requestCode && resultCode === RESULT_OK) {
            idNegative = PictureSelector.obtainMultipleResult(data)
            GlideUtil.Fillet(
                R.drawable.icon_id_card,
                activity!!, idNegative[0].path, iv_fanmian
            )
        } else if (chooseBusinessHandheldLogoCode == requestCode && resultCode === RESULT_OK) {
            idHandheld = PictureSelector.obtainMultipleResult(data)
            GlideUtil.Fillet(
                R.drawable.icon_id_card,
                activity!!, idHandheld[0].path, handheld_id_front_imag
            )
        } else if (2004 == requestCode && resultCode == 2004) {

            tv_area.text = data?.getStringExtra("address")
            poiInfoExtras = data!!.extras!!.getParcelable<Parcelable>("poiinfo") as PoiInfo?
        }

    }




}
