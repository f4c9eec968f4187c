/*
 * Runs the form for opening a new shop (type 0) or editing an existing one (any other type), and
 * sends it with NetPublicTool.userOpeningStore. In create mode it loads shop categories into a
 * flow-layout list. In edit mode it fetches the shop, pre-fills the fields and seeds params with
 * the current image URLs. On submit the name is checked for availability unless it is unchanged,
 * and the other fields are validated and copied into params. Newly picked images are then uploaded
 * through UploadUtil: success writes each uploaded path into params, and allSuccess fires the
 * final request. params, selectmap and the location fields are shared state built up across these
 * callbacks, so image paths must be in params before submit runs.
 */
package com.qz.qzactivity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.framework.base.BaseKTApplication
import com.framework.http.NetPublicTool
import com.framework.http.StringObserver
import com.framework.utils.CommonTool
import com.framework.utils.DialogHelper
import com.framework.utils.GsonTool
import com.framework.utils.UploadUtil
import com.framework.utils.imag.SelectImage
import com.library.flowlayout.FlowLayoutManager
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.entity.houses.UpImageInfo
import com.lm.sgb.entity.life.ShopEntity
import com.lm.sgb.entity.nearby.QueryTypeEntity
import com.lm.sgb.luckpan.utils.GlideUtil
import com.lm.sgb.ui.activity.login.AuthentificationActivity
import com.lm.sgb.ui.card.CardRepository
import com.lm.sgb.ui.card.CardViewModel
import com.lm.sgb.ui.life.deatil.type.CashierInputFilter
import com.lm.sgb.ui.order.pay.PayResultActivity
import com.lm.sgb.ui.release.adapter.HostAdapter
import com.lm.sgb.ui.release.housing.housinglocation.HousingLocationActivity
import com.lm.sgb.ui.toast.ToastBlack
import com.luck.picture.lib.PictureSelector
import kotlinx.android.synthetic.main.activity_get_store.*
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool
import sgb.lm.com.commonlib.tools.eventbus.EventMessage

/**
 * Implements UploadUtil.UpServerCallback so the batch upload started in toUploadPictures reports
 * back here through success and allSuccess.
 */
class GetStoreActivity : BaseJavaActivity<CardViewModel, CardRepository>(),
    UploadUtil.UpServerCallback {
    private var adapter: HostAdapter? = null
    /**
     * Read from the "type" extra and passed unchanged to userOpeningStore. It also decides whether
     * a category must be chosen and whether firstType or sellerId is sent.
     */
    private var type: Int = 0 //0=开通店铺 其他=修改店铺信息
    /**
     * Request body for userOpeningStore, filled from three places: image URLs seeded in edit mode,
     * upload results in success, and form fields in submitShop. Keys persist across submit
     * attempts, so a value set by an earlier attempt stays unless it is overwritten.
     */
    private var params = HashMap<String, String>()
    private var shopentity: ShopEntity? = null
    /**
     * Empty means no location is known, and then the key is not sent. A value from the address
     * picker is stored with its two comma parts swapped.
     */
    private var latitudeLongitude = ""
    /**
     * Filled with String.valueOf, so a bundle without "shopid" gives the text "null" rather than a
     * null value.
     */
    private var shopid = ""
    private var province = ""
    private var city = ""
    private var area = ""
    /**
     * Rebuilt from selectmap on each submit and handed to the uploader.
     */
    private var selectList = ArrayList<UpImageInfo>()
    /**
     * Keyed by the request code that delivered each picked image, one entry per image slot.
     * Picking again for the same slot replaces the earlier entry.
     */
    private var selectmap = HashMap<Int, UpImageInfo>()
    /**
     * Called once per uploaded image. The Id is compared with the same CommonTool.CropString
     * values used as request codes, so each slot's uploaded path overwrites that image's key in
     * params. An Id that matches none of them is ignored.
     */
    override fun success(picBean: Any?, position: Int) {
        val upImageInfo = picBean as UpImageInfo
        KLog.e("---upImageInfo=" + GsonTool.toJsonStr(upImageInfo))
        when (upImageInfo.Id) {
            CommonTool.CropString(2131296693) -> {
                params["licenseNumber"] = upImageInfo.ImagPath
            }
            CommonTool.CropString(2131296373) -> {
                params["logoPic"] = upImageInfo.ImagPath
            }
            CommonTool.CropString(2131296380) -> {
                params["storeImageOne"] = upImageInfo.ImagPath
            }
            CommonTool.CropString(2131296382) -> {
                params["storeImageTwo"] = upImageInfo.ImagPath
            }
            CommonTool.CropString(2131296384) -> {
                params["storeHomepageBackground"] = upImageInfo.ImagPath
            }
        }

    }

    /**
     * Continues the submit flow once the whole upload batch is done; without it, a submission that
     * includes new images would never be sent.
     */
    override fun allSuccess() {
        submit()
    }

    override fun initJetView() {
        super.initJetView()
        // Extras are read only when a bundle exists; otherwise type stays 0 and shopid stays
        // empty.
        intent.extras?.let {
            type = it.getInt("type", 0)
            shopid = java.lang.String.valueOf(it.getString("shopid"))
        }
        setStatusBarColor(tool_bar, true, true)
        base_title.text = if (type == 0) "店铺入驻" else "修改店铺资料"
        if (type == 0) {
            release_service_tv.text = "选择店铺类型"
        } else {
            top_layout.visibility = View.GONE
            getStore_bt_submit.text = "保存"

            // The fetch is asynchronous, so the fields fill in after initJetView returns.
            CheckStoreInformation()
        }
        // Creates the adapter before getStoreTypes can deliver data; the adapter?. calls there
        // would otherwise do nothing.
        setRv()
        if (type == 0) {
            getStoreTypes()
        }
        // A single filter array is shared by the scope field and both fee fields.
        val inputFilter = CashierInputFilter()
        val filters = arrayOfNulls<InputFilter>(1)
        filters[0] = inputFilter
        getstore_et_scopeofservice.filters = filters
        item_format_delivery_fee_et.filters = filters
        item_format_et.filters = filters

        business_license_Mask.visibility = View.VISIBLE
        Shop_avatar_Mask.visibility = View.VISIBLE
        Store_Picture_1_Mask.visibility = View.VISIBLE
        Store_Picture_2_Mask.visibility = View.VISIBLE
        Store_background_Mask.visibility = View.VISIBLE

    }

    /*
     * 查询店铺信息
     */
    private fun CheckStoreInformation() {
        NetPublicTool.getMyShopInfo(shopid, object : StringObserver() {
            @SuppressLint("SetTextI18n")
            override fun onSuccess(resultJson: String) {
                KLog.e("---成功${resultJson}")
                // The response's data field is itself a JSON string, so it is parsed a second time
                // into ShopEntity.
                val result =
                    GsonTool.getObjectByJson(GsonTool.getResult(resultJson).data as String,
                        ShopEntity::class.java) as ShopEntity
                shopentity = result
                // Kept as the server sent it, so opening the address picker can pass it on through
                // CommonTool.LatLong.
                latitudeLongitude = this@GetStoreActivity.shopentity!!.latitudeLongitude
                setShopInformation(this@GetStoreActivity.shopentity!!)
            }

            override fun onFail(throwable: Throwable) {
                KLog.e("查询店铺信息失败")

            }

        })
    }

    @SuppressLint("SetTextI18n")
    private fun setShopInformation(shopentity: ShopEntity) {
        shop_types.setText(shopentity.firstType.toString() + "类店铺")
        // Joins the two labels with "|" only when the second is non-empty; for example "A" and "B"
        // give "A|B", while "A" and an empty label give "A".
        var sellerLabel = CommonTool.stringEmpty(shopentity.sellerLabelOne)
        if (!TextUtils.isEmpty(CommonTool.stringEmpty(shopentity.sellerLabelTwo))) {
            sellerLabel += "|" + CommonTool.stringEmpty(shopentity.sellerLabelTwo)
        }
        this@GetStoreActivity.shop_types_of.setText(sellerLabel)
        // Kept so that saving without reselecting the address still sends the existing province,
        // city and area.
        this@GetStoreActivity.province = shopentity.province
        this@GetStoreActivity.city = shopentity.city
        this@GetStoreActivity.area = shopentity.area
        this@GetStoreActivity.getStore_et_storeName.setText(shopentity.nickName)
        getStore_et_contactName.setText(shopentity.linkmanName)
        getStore_et_contactPhoneNumber.setText(shopentity.linkmanMobile)
        this@GetStoreActivity.getStore_et_address.setText(shopentity.address)
        this@GetStoreActivity.getstore_et_scopeofservice.setText(shopentity.scopeOfService)
        this@GetStoreActivity.House_number.setText(shopentity.addressDetail)
        this@GetStoreActivity.item_format_delivery_fee_et.setText(shopentity.deliveryFee)
        this@GetStoreActivity.item_format_et.setText(shopentity.startingAndDeliveringFee)



        GlideUtil.Fillet(this, shopentity.logoPic, Shop_avatar)
        GlideUtil.Fillet(this, shopentity.licenseNumber, business_license)
        GlideUtil.Fillet(this, shopentity.storeImageOne, Store_Picture_1)
        GlideUtil.Fillet(this, shopentity.storeImageTwo, Store_Picture_2)
        GlideUtil.Fillet(this, shopentity.storeHomepageBackground, Store_background)

        // Seeds params with the current image URLs so unchanged images are resent as they are.
        // success replaces only the slots that were newly uploaded.
        params["licenseNumber"] = shopentity.licenseNumber
        params["logoPic"] = shopentity.logoPic
        params["storeImageOne"] = shopentity.storeImageOne
        params["storeImageTwo"] = shopentity.storeImageTwo
        params["storeHomepageBackground"] = shopentity.storeHomepageBackground

        // The delivery settings section is made visible only when firstTypeId equals "8"; in every
        // other case it keeps its layout default.
        if (shopentity.firstTypeId == "8") {
            delivery_settings_ll.visibility = View.VISIBLE
        }
    }

    /*
     * 查询店铺类型
     */
    private fun getStoreTypes() {
        NetPublicTool.getQueryType("1", object : StringObserver() {
            override fun onSuccess(resultJson: String) {
                // The data field is a JSON string holding the category list.
                val list = GsonTool.getListByJson<QueryTypeEntity>(
                    GsonTool.getResult(resultJson).data as String, QueryTypeEntity::class.java)
                // Each row needs its flag before it is bound; the first type starts selected.
                adapter?.setmBooleanArray(list.size)
                adapter?.setNewData(list)
            }

            override fun onFail(throwable: Throwable) {
                KLog.e("查询店铺类型失败")
            }

        })
    }

    /*
     * 设置适配器
     */
    private fun setRv() {
        // Starts with an empty list; rows arrive later from getStoreTypes.
        release_host_rv.layoutManager = FlowLayoutManager()
        adapter = HostAdapter(R.layout.item_nearby_view, ArrayList<QueryTypeEntity>())
        release_host_rv.adapter = adapter

    }

    @SuppressLint("SetTextI18n")
    override fun initJetListener() {
        // setItemChecked records the tapped category; submit later reads that choice back through
        // IsAllSelPos.
        adapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View,
                                     position: Int) {
                this@GetStoreActivity.adapter!!.setItemChecked(position)
                hideSoftInput()
            }

        })

        ll_back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })

        // Opens the location picker with request code 2004, which onActivityResult handles. It
        // passes the current address text and, when coordinates are known, their
        // CommonTool.LatLong form.
        add_select_address.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                var bundle = Bundle()
                bundle.putString("left_text",
                    this@GetStoreActivity.getStore_et_address.getText().toString())
                if (!TextUtils.isEmpty(latitudeLongitude)) {
                    bundle.putString("latLong", CommonTool.LatLong(latitudeLongitude))
                }
                toNextPageArgumentOnResult(this@GetStoreActivity,
                    HousingLocationActivity::class.java, bundle, 2004)

            }
        })

        getStore_bt_submit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val s = getStore_et_storeName.getText().toString()
                if (type == 0) {
                    // A result of -1 is treated as "no category chosen", and the flow stops there
                    // in create mode.
                    if (adapter!!.IsAllSelPos() == -1) {
                        ToastBlack.showText(BaseKTApplication.getSApplication(),
                            "请选择您需要开通的店铺类型", false)
                        return
                    }
                }
                if (s.length == 0) {
                    ToastBlack.showText(BaseKTApplication.getSApplication(),
                        "请填写店铺名称", false)
                    return
                }
                // shopentity is set only in edit mode. In create mode the name is therefore always
                // checked, and in edit mode an unchanged name skips the availability request.
                if (shopentity != null && shopentity!!.nickName == s) {
                    submitShop()
                } else {
                    InquireName(this@GetStoreActivity.getStore_et_storeName.getText()
                        .toString())
                }
            }
        })
        // Each image view passes its own constant to Photoshow. The same constant through
        // CommonTool.CropString is the request code in onActivityResult and the key used in
        // selectmap and success, so the three places must stay in step.
        business_license.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                Photoshow(2131296693)
            }
        })
        Shop_avatar.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                Photoshow(2131296373)
            }
        })
        Store_Picture_1.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                Photoshow(2131296380)
            }
        })
        Store_Picture_2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                Photoshow(2131296382)
            }
        })
        Store_background.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                Photoshow(2131296384)
            }
        })
    }

    /*
    *查询店铺名称是否可用
    */
    private fun InquireName(name: String) {
        // Proceeds to submitShop only when data is non-null and resultCode is 1; other codes toast
        // the server's message. A null data field or a network failure leaves the screen as it is.
        NetPublicTool.InquireName(name, object : StringObserver() {
            override fun onSuccess(resultJson: String) {
                KLog.e("成功${resultJson}")
                val result = GsonTool.getResult(resultJson)
                if (result.data != null) {
                    if (result.resultCode == 1) {
                        submitShop()
                    } else {
                        val message = result.message
                        ToastBlack.showText(BaseKTApplication.getSApplication(), message, true)
                    }
                }
            }

            override fun onFail(throwable: Throwable) {
                KLog.e("失败${throwable}")
            }

        })
    }

    /*开通店铺
*/
    private fun submitShop() {
        // Fields are read fresh from the views. The checks below run in order, and the first
        // failure toasts and returns before the loading dialog starts.
        val storeName = getStore_et_storeName.getText().toString()
        val storeContactName = getStore_et_contactName.getText().toString()
        val storePhoneNumber = getStore_et_contactPhoneNumber.getText().toString()
        val storeScope = getstore_et_scopeofservice.getText().toString()
        val storeAddress = getStore_et_address.getText().toString()
        val deliveryFee = item_format_delivery_fee_et.getText().toString()
        val startingAndDeliveringFee = item_format_et.getText().toString()
        val addressDetail = House_number.getText().toString()
        if (storeContactName.length == 0) {

            ToastBlack.showText(BaseKTApplication.getSApplication(),
                "请填写联系人", false)
            return
        }
        // The number is validated as a mainland mobile by prefixing "+86" and passing region "86";
        // for example "13800000000" is checked as "+8613800000000".
        if (!CommonTool.isPhoneNumberValid("+86" + storePhoneNumber, "86")) {

            ToastBlack.showText(BaseKTApplication.getSApplication(),
                "请填写正确的手机号码", false)
            return
        }
        if (storeScope.length == 0) {
            ToastBlack.showText(BaseKTApplication.getSApplication(),
                "请填写服务范围", false)
            return
        }
        if (storeAddress.length == 0) {
            ToastBlack.showText(BaseKTApplication.getSApplication(),
                "请填写店铺地址", false)
            return
        }
        if (deliveryFee.length == 0) {
            ToastBlack.showText(BaseKTApplication.getSApplication(),
                "请填写配送费", false)
            return
        }
        if (startingAndDeliveringFee.length == 0) {
            ToastBlack.showText(BaseKTApplication.getSApplication(),
                "请填写起送费", false)
            return
        }
        // Always true at this point, because an empty scope returned above.
        if (storeScope.length != 0) {
            params["scopeOfService"] = storeScope
        }
        // Opened here and closed only inside submit's callbacks.
        DialogHelper.startLoadingDialog()
        // Create mode sends the chosen category's title and id; edit mode sends sellerId instead.
        if (type == 0) {
            params["firstType"] = adapter!!.data.get(adapter!!.IsAllSelPos()).title
            params["firstTypeId"] =
                adapter!!.data.get(adapter!!.IsAllSelPos()).firsttypeinfoId
        } else {
            params["sellerId"] = shopid
        }
        if (!TextUtils.isEmpty(latitudeLongitude)) {
            params["latitudeLongitude"] = latitudeLongitude
        }
        params["deliveryFee"] = deliveryFee
        params["startingAndDeliveringFee"] = startingAndDeliveringFee
        params["nickName"] = storeName
        params["linkmanName"] = storeContactName
        params["address"] = storeAddress
        params["linkmanMobile"] = storePhoneNumber
        params["province"] = province
        params["city"] = city
        params["area"] = area
        params["addressDetail"] = addressDetail


        // Rebuilt in a fixed slot order, skipping slots never picked. In edit mode with no new
        // pictures the list is empty, and submit runs directly.
        selectList.clear()

        selectmap[CommonTool.CropString(2131296693)]?.let {
            selectList.add(it)
        }
        selectmap[CommonTool.CropString(2131296373)]?.let {
            selectList.add(it)
        }
        selectmap[CommonTool.CropString(2131296380)]?.let {
            selectList.add(it)
        }
        selectmap[CommonTool.CropString(2131296382)]?.let {
            selectList.add(it)
        }

        selectmap[CommonTool.CropString(2131296384)]?.let {
            selectList.add(it)
        }
        toUploadPictures(selectList)
    }

    /**
     * Either uploads the pictures, with allSuccess later calling submit, or calls submit at once;
     * both paths end in the same request.
     */
    fun toUploadPictures(data: ArrayList<UpImageInfo>) {
        if (data.size > 0) {
            UploadUtil.uploadListImage(this@GetStoreActivity, data, this@GetStoreActivity)
        } else {
            submit()
        }
    }

    /**
     * Sends params with type and closes the loading dialog on success or failure. The server's
     * message is always shown on success.
     */
    private fun submit() {
        KLog.e("----params" + params)
        NetPublicTool.userOpeningStore(type, params, object : StringObserver() {
            override fun onSuccess(resultJson: String) {
                DialogHelper.stopLoadingDialog()
                KLog.e("成功${resultJson}")
                val result = GsonTool.getResult(resultJson)
                val message = result.message
                ToastBlack.showText(BaseKTApplication.getSApplication(), message, true)
                // resultCode 1 posts a refresh event, then opens PayResultActivity with type 6 in
                // create mode only, then finishes the screen.
                if (result.resultCode == 1) {
                    EventBusTool.post(EventMessage(EventCode.EVENT_REFRESH_INFORMATION, result.message))
                    if (type == 0) {
                        val bundle = Bundle()
                        bundle.putInt("type", 6)
                        toNextPageArgument(
                            this@GetStoreActivity,
                            PayResultActivity::class.java,
                            bundle)
                    }
                    finish()
                } else {
                    val message = result.message
                    // Other codes open AuthentificationActivity when the message contains "认证";
                    // otherwise the screen stays open for another attempt.
                    if (message.indexOf("认证") != -1) {
                        toNextPage(mActivity, AuthentificationActivity::class.java)
                    }
                }

            }

            override fun onFail(throwable: Throwable) {
                KLog.e("失败${throwable}")
                DialogHelper.stopLoadingDialog()
            }

        })
    }

    /*
    * 选择店铺图片
    */
    fun Photoshow(id: Int) {
        // Opens the image selector for a single picture, using the CommonTool.CropString value as
        // the request code that onActivityResult matches.
        SelectImage.getSelectImage().UpImag(this, 1, CommonTool.CropString(id), null)
    }

    /*
     * 返回图片及地址结果
     */
    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        KLog.e("========data=" + data)
        // A null Intent, such as a cancelled pick, changes nothing.
        data?.let {
            when (requestCode) {
                // Each image slot takes the first result's compressed path, previews it, and
                // stores it in selectmap. Uploading waits until submit.
                CommonTool.CropString(2131296693) -> {
                    val path =
                        PictureSelector.obtainMultipleResult(data)[0].compressPath
                    CommonTool.loadImage(this@GetStoreActivity,
                        path,
                        business_license)
                    selectmap[requestCode] = UpImageInfo(requestCode, path)
                }
                CommonTool.CropString(2131296373) -> {
                   val path =
                        PictureSelector.obtainMultipleResult(data)[0].compressPath
                    CommonTool.loadImage(this@GetStoreActivity,
                        path,
                        Shop_avatar)
                    selectmap[requestCode] = UpImageInfo(requestCode, path)
                }
                CommonTool.CropString(2131296380) -> {
                    val path =
                        PictureSelector.obtainMultipleResult(data)[0].compressPath
                    CommonTool.loadImage(this@GetStoreActivity,
                        path,
                        Store_Picture_1)
                    selectmap[requestCode] = UpImageInfo(requestCode, path)
                }
                CommonTool.CropString(2131296382) -> {
                    val path =
                        PictureSelector.obtainMultipleResult(data)[0].compressPath
                    CommonTool.loadImage(this@GetStoreActivity,
                        path,
                        Store_Picture_2)
                    selectmap[requestCode] = UpImageInfo(requestCode, path)
                }
                CommonTool.CropString(2131296384) -> {
                    val path =
                        PictureSelector.obtainMultipleResult(data)[0].compressPath
                    CommonTool.loadImage(this@GetStoreActivity,
                        path,
                        Store_background)
                    selectmap[requestCode] = UpImageInfo(requestCode, path)
                }
                2004 -> { //选择店铺地址
                    // The picker's value is split on commas, with trailing empty pieces dropped,
                    // and the first two pieces are swapped; for example "x,y" becomes "y,x".
                    latitudeLongitude = data.getStringExtra("latitudelongitude")!!
                    val s = latitudeLongitude.split(",".toRegex()).dropLastWhile {
                        it.length == 0
                    }.toTypedArray()
                    if (s.isNotEmpty()) {
                        latitudeLongitude = s[1] + "," + s[0]
                    }
                    // Overwrites the location that was loaded in edit mode, so the next submit
                    // sends the newly picked place.
                    province = data.getStringExtra("province")!!
                    city = data.getStringExtra("userCity")!!
                    area = data.getStringExtra("userArea")!!
                    this@GetStoreActivity.getStore_et_address.setText(data.getStringExtra("address"))
                }

            }

        }
    }

    /**
     * Supplies the layout whose synthetic view properties the rest of this class uses.
     */
    override fun setLayoutId(): Int {
        return R.layout.activity_get_store
    }
}
