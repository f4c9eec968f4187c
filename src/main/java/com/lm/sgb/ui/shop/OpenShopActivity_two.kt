/*
 * Collects the second step of a shop-opening application, either as a company (type 1) or as an
 * individual (type 2), and passes the collected fields to OpenShopActivity_three as a JSON map. On
 * start it may refill the form from a "map" extra, sets up two flow-layout tag lists and asks the
 * view model for first-level shop types, whose observer fills both lists and restores any earlier
 * choice. Clicking a first-level type swaps the second-level list and shows or hides the delivery
 * section. The address labels open HousingLocationActivity, and its result sets the shared
 * province, city, area and coordinate fields. check() validates the visible branch, writes
 * everything into the shared map and moves on, while a separate shopResult observer closes the
 * page and opens PayResultActivity when resultCode is 1.
 */
package com.lm.sgb.ui.shop

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.framework.base.BaseKTApplication
import com.framework.utils.CommonTool
import com.framework.utils.GsonTool
import com.library.flowlayout.FlowLayoutManager
import com.library.flowlayout.SpaceItemDecoration
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.app.MyApplication
import com.lm.sgb.entity.nearby.NewQueryTypeEntity
import com.lm.sgb.ui.life.deatil.type.CashierInputFilter
import com.lm.sgb.ui.main.fragment.mine.DistributionCenter.DistributionCenterLocalDataSource
import com.lm.sgb.ui.main.fragment.mine.DistributionCenter.DistributionCenterRemoteDataSource
import com.lm.sgb.ui.main.fragment.mine.DistributionCenter.DistributionCenterRepository
import com.lm.sgb.ui.main.fragment.mine.DistributionCenter.DistributionCenterViewModel
import com.lm.sgb.ui.order.pay.PayResultActivity
import com.lm.sgb.ui.release.adapter.newHostAdapter
import com.lm.sgb.ui.release.adapter.new_child_HostAdapter
import com.lm.sgb.ui.release.housing.housinglocation.HousingLocationActivity
import com.lm.sgb.ui.toast.ToastBlack
import com.lm.sgb.widget.dialog.TTSHDialog

import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.tools.eventbus.EventMessage
import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils

/**
 * Besides the view-model lifecycle hooks it overrides, the activity is also the click listener
 * handed to the GPS dialog, so onClick receives that dialog's buttons.
 */
class OpenShopActivity_two : BaseJavaActivity<DistributionCenterViewModel,
    DistributionCenterRepository>(), View.OnClickListener {
    /**
     * The repository combines a remote source built on serviceManager with a local source built on
     * prefsHelper.
     */
    override fun initViewModel(): DistributionCenterViewModel {
        return DistributionCenterViewModel(
            DistributionCenterRepository(
                DistributionCenterRemoteDataSource(serviceManager),
                DistributionCenterLocalDataSource(prefsHelper)
            )
        )
    }

    /**
     * 1 shows the company section and its validation, and 2 the personal one. Any other value
     * shows neither section in initJetView, yet check() treats every value other than 1 as
     * personal.
     */
    var type = 1
    /**
     * province, city and area are set only by a backfilled map or by the location result, and
     * check() copies them into the map unchanged, empty if neither ever set them.
     */
    var province = ""
    var city = ""
    var area = ""
    /**
     * Kept as two comma-separated parts. onActivityResult swaps the parts the location page
     * returns, so "x,y" is stored as "y,x", and this stored form is what the address click passes
     * back out through CommonTool.LatLong.
     */
    var latitudeLongitude = ""

    /**
     * Non-null only when CommonTool.checkWifiAndGpsStatus returned a dialog to show; onClick
     * dismisses it after either button.
     */
    var normalDialog: TTSHDialog? = null
    /**
     * Shared accumulator for the whole step. It starts empty or as the backfilled map, check()
     * adds to it, and any backfilled key that check() does not overwrite is passed on as it was.
     */
    var map = HashMap<String, String>()
    /**
     * Set only by a first-level click or by backfill, not by the default selection made when the
     * type list arrives. The delivery section and the delivery-fee checks read this field, while
     * the map's firstTypeId comes from the adapter's selection.
     */
    var firstTypeId: String = "" //一级类型id
    /**
     * Updated by backfill and by second-level clicks, and used by the type observer to preselect a
     * tag. check() takes the map's secondTypeId from the adapter's isSelected flags rather than
     * from this field.
     */
    var secondTypeId: String = "" //二级类型id
    /**
     * Filled only from a backfilled map; the type observer preselects it together with
     * secondTypeId.
     */
    var secondTypeIdTwo: String = ""//选择的第二个小标签


    override fun setLayoutId(): Int {
        return R.layout.openshop_two_activity
    }

    override fun initJetView() {
        setStatusBarColor(findViewById(R.id.toolBar), true, true)
        findViewById<ImageView>(R.id.first_one).setImageResource(R.drawable.first_yes)
        // Without extras the type stays at its default of 1, the company form.
        if (intent.extras != null) {
            type = intent.extras!!.getInt("type", 1)
        }
        // The section for the chosen type is made visible and the title text is set; the other
        // section keeps the visibility the layout gives it.
        when (type) {
            1 -> {
                findViewById<LinearLayout>(R.id.company_info_ll).visibility = View.VISIBLE
                findViewById<TextView>(R.id.base_title).text = "公司开店"

            }
            2 -> {
                findViewById<LinearLayout>(R.id.personal_info_ll).visibility = View.VISIBLE
                findViewById<TextView>(R.id.base_title).text = "个人开店"
            }
        }
        // Backfill runs only when either stored status equals "4" or "5". For any other status the
        // form starts empty even if a "map" extra was passed.
        if (prefsHelper.companyCerStatus == "4" || prefsHelper.authenticationState == "4"
            || prefsHelper.companyCerStatus == "5" || prefsHelper.authenticationState == "5"
        ) {
            //回复数据
            backfillData()
        }
        // The adapters are created here. initJetListener wires item clicks only when they are
        // non-null, so it needs this to have run first.
        setRv()
        // A single CashierInputFilter array is shared by the two fee fields and both service-area
        // fields.
        val inputFilters =
            arrayOfNulls<InputFilter>(1) //金额输入过滤
        inputFilters[0] = CashierInputFilter()
        findViewById<EditText>(R.id.startingAndDeliveringFee).filters = inputFilters
        findViewById<EditText>(R.id.deliveryFee).filters = inputFilters
        findViewById<EditText>(R.id.company_service_area).filters = inputFilters
        findViewById<EditText>(R.id.personal_service_range).filters = inputFilters

        // 如果GPS没有打开
        normalDialog = CommonTool.checkWifiAndGpsStatus(this, this)
        // When a dialog is returned it is shown at once. Its buttons call back into onClick,
        // because this activity was passed as the listener.
        if (normalDialog != null) {
            normalDialog!!.show()
        }
        // true only when no dialog was needed; returning from the settings screen in
        // onActivityResult also sets it to true.
        isGPS = normalDialog == null

    }

    var adapter: newHostAdapter? = null
    var new_child_adapter: new_child_HostAdapter? = null

    /**
     * Both lists use a FlowLayoutManager with a spacing decoration of 10pt converted to pixels.
     * The adapters start empty and are filled by the type observer in observableViewModel.
     */
    fun setRv() {
        //一级分类
        findViewById<RecyclerView>(R.id.release_host_rv).layoutManager = FlowLayoutManager()
        findViewById<RecyclerView>(R.id.release_host_rv).addItemDecoration(
            SpaceItemDecoration(
                DensityUtils.pt2px(this, 10f)
            )
        )
        adapter = newHostAdapter(ArrayList())
        findViewById<RecyclerView>(R.id.release_host_rv).adapter = adapter
        //二级分类
        findViewById<RecyclerView>(R.id.new_child_RecyclerView).layoutManager = FlowLayoutManager()
        findViewById<RecyclerView>(R.id.new_child_RecyclerView).addItemDecoration(
            SpaceItemDecoration(
                DensityUtils.pt2px(this, 10f)
            )
        )
        new_child_adapter = new_child_HostAdapter(ArrayList())
        findViewById<RecyclerView>(R.id.new_child_RecyclerView).adapter = new_child_adapter
    }

    //回复数据
    fun backfillData() {
        // A missing or empty extra skips the whole backfill, leaving every field at its default.
        val mapJson = intent.extras?.getString("map", "")
        KLog.e("----map=" + mapJson)
        if (!TextUtils.isEmpty(mapJson)) {
            // The parsed map replaces the shared one, so its keys travel on to check() and are
            // resubmitted unless overwritten there.
            map = GsonTool.getMap(mapJson) as HashMap<String, String>
            // Each field keeps its current value when its key is absent from the map.
            latitudeLongitude = map["latitudeLongitude"] ?: latitudeLongitude
            firstTypeId = map["firstTypeId"] ?: firstTypeId
            secondTypeId = map["secondTypeId"] ?: secondTypeId
            secondTypeIdTwo = map["secondTypeIdTwo"] ?: secondTypeIdTwo
            province = map["province"] ?: province
            city = map["city"] ?: city
            area = map["area"] ?: area
            // Type ids "8" and "10" show the delivery section, the same rule used by the
            // first-level click handler and by check().
            if (firstTypeId == "8" || firstTypeId == "10") {
                findViewById<LinearLayout>(R.id.delivery_settings_ll).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.delivery_settings_ll).visibility = View.GONE
            }
            findViewById<EditText>(R.id.company_service_area).setText(map["scopeOfService"])
            findViewById<EditText>(R.id.deliveryFee).setText(map["deliveryFee"])
            findViewById<EditText>(R.id.startingAndDeliveringFee).setText(map["startingAndDeliveringFee"])
            // Only the views of the current type's section are filled; keys meant for the other
            // section stay in the map unused.
            when (type) {
                1 -> {
                    findViewById<EditText>(R.id.company_name).setText(map["companyLeader"])
                    findViewById<EditText>(R.id.company_phone).setText(map["companyPhone"])
                    findViewById<EditText>(R.id.company_reputation).setText(map["companyName"])
                    findViewById<EditText>(R.id.company_address).setText(map["companyAddress"])
                    findViewById<EditText>(R.id.company_shop_name).setText(map["linkmanName"])
                    findViewById<EditText>(R.id.company_shop_phone).setText(map["linkmanMobile"])
                    findViewById<EditText>(R.id.company_shop_reputation).setText(map["nickName"])
                    findViewById<TextView>(R.id.company_shop_address).setText(map["address"])
                    findViewById<EditText>(R.id.company_service_area).setText(map["scopeOfService"])
                    // personal_phone is filled in the company branch as well, with the shop's
                    // contact mobile.
                    findViewById<EditText>(R.id.personal_phone).setText(map["linkmanMobile"])
                    findViewById<EditText>(R.id.company_shop_name).setText(map["linkmanName"])
                    findViewById<EditText>(R.id.House_number).setText(map["addressDetail"])
                }
                2 -> {
                    findViewById<EditText>(R.id.personal_name).setText(map["personalTrueName"])
                    findViewById<EditText>(R.id.personal_ID).setText(map["personalCardNo"])
                    findViewById<EditText>(R.id.personal_shop_name).setText(map["nickName"])
                    findViewById<EditText>(R.id.personal_phone).setText(map["linkmanMobile"])
                    findViewById<TextView>(R.id.personal_shop_address).setText(map["address"])
                    findViewById<EditText>(R.id.personal_service_range).setText(map["scopeOfService"])
                    findViewById<EditText>(R.id.personal_House_number).setText(map["addressDetail"])
                }
            }

        }
    }

    /**
     * Asks for the first-level types with argument "1"; the list arrives through
     * QueryTypeEntityResult in observableViewModel.
     */
    override fun initJetData() {
        viewModel.getQueryType("1")
    }

    override fun initJetListener() {
        // check() only validates and navigates to the next step; shopResult is observed separately
        // in observableViewModel.
        findViewById<Button>(R.id.getStore_bt_submit).setOnClickListener {
            check()
        }
        if (adapter != null) {
            // A first-level click records its id, sets the delivery visibility, marks the row,
            // replaces the tag list with that type's tags and preselects the first tag.
            // secondTypeId is not reset here, so it keeps the earlier tag's id until a tag is
            // clicked.
            adapter!!.onItemClickListener =
                BaseQuickAdapter.OnItemClickListener { quickAdapter, _, position ->
                    val bean = quickAdapter.getItem(position) as NewQueryTypeEntity

                    //改变一级类型
                    firstTypeId = bean.firsttypeinfoId
                    if (bean.firsttypeinfoId == "8" || bean.firsttypeinfoId == "10") {
                        findViewById<LinearLayout>(R.id.delivery_settings_ll).visibility =
                            View.VISIBLE
                    } else {
                        findViewById<LinearLayout>(R.id.delivery_settings_ll).visibility =
                            View.GONE
                    }
                    adapter?.setItemChecked(position)
                    new_child_adapter?.setNewData(bean.tbSecondtypeinfoSeller)
                    new_child_adapter?.setItemChecked(0, true)
                    hideSoftInput()
                }

        }
        if (new_child_adapter != null) {
            // Records the clicked tag's id. Selection state is left to setItemChecked(position,
            // false), and check() later reads the tags' isSelected flags, not this field.
            new_child_adapter!!.onItemClickListener =
                BaseQuickAdapter.OnItemClickListener { quickAdapter, _, position ->
                    val bean = quickAdapter.getItem(position) as NewQueryTypeEntity.TbSecondtypeinfoSellerBean
                    secondTypeId = bean.secondtypeinfoId //改变二级类型
                    new_child_adapter?.setItemChecked(position, false)
                    hideSoftInput()
                }
        }
        // Closes this step without writing anything back.
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
            finish()
        }
        //跳转地址列表页面
        findViewById<TextView>(R.id.company_shop_address).setOnClickListener {
            // Passes the label's current text as left_text and, when coordinates are known,
            // CommonTool.LatLong of them as latLong. The request code 2004 is the one
            // onActivityResult matches.
            val bundle = Bundle()
            bundle.putString("left_text", findViewById<TextView>(R.id.company_shop_address).text.toString())
            if (!TextUtils.isEmpty(latitudeLongitude)) {
                bundle.putString("latLong", CommonTool.LatLong(latitudeLongitude))
            }
            toNextPageArgumentOnResult(this, HousingLocationActivity::class.java, bundle, 2004)
        }

        // Same request as the company address, so a single result handler serves both sections.
        findViewById<TextView>(R.id.personal_shop_address).setOnClickListener {
            val bundle = Bundle()
            bundle.putString("left_text", findViewById<TextView>(R.id.personal_shop_address).text.toString())
            if (!TextUtils.isEmpty(latitudeLongitude)) {
                bundle.putString("latLong", CommonTool.LatLong(latitudeLongitude))
            }
            toNextPageArgumentOnResult(this, HousingLocationActivity::class.java, bundle, 2004)
        }

    }

    override fun observableViewModel() {
        //一级类型
        viewModel.QueryTypeEntityResult.observe(this, Observer { it ->
            KLog.e("-------it" + GsonTool.toJsonStr(it))
            // An empty list is ignored and the lists keep their previous contents.
            if (it.size > 0) {
                // Shows the types, resets the first-level selection to position 0 and sizes the
                // adapter's boolean array to the list length before the first type's tags are
                // shown.
                adapter?.setNewData(it)
                adapter?.setmLastCheckedPosition(0)
                adapter?.setmBooleanArray(it.size)
                //二级类型
                new_child_adapter?.setNewData(it[0].tbSecondtypeinfoSeller)

                // The first tag is preselected only when no stored second-level id exists.
                if (TextUtils.isEmpty(secondTypeId) && TextUtils.isEmpty(secondTypeIdTwo)) {
                    new_child_adapter?.setItemChecked(0, true)
                }
                // With any stored id, the first-level entry whose id equals firstTypeId is checked
                // and its tags are shown, and every tag matching either stored id is marked, so up
                // to two tags. For example, if firstTypeId matches the third entry, index 2 is
                // checked. If it matches none, the first type's tags stay shown.
                if (!TextUtils.isEmpty(secondTypeId) || !TextUtils.isEmpty(secondTypeIdTwo)
                    || !TextUtils.isEmpty(firstTypeId)
                ) {
                    it.forEachIndexed { index, bean ->
                        if (bean.firsttypeinfoId == firstTypeId) {  //默认定位一级
                            adapter?.setItemChecked(index)
                            new_child_adapter?.setNewData(bean.tbSecondtypeinfoSeller)
                            bean.tbSecondtypeinfoSeller.forEachIndexed { index, bean ->
                                if (bean.secondtypeinfoId == secondTypeId
                                    || bean.secondtypeinfoId == secondTypeIdTwo
                                ) { //默认定位二级(有多个)
                                    new_child_adapter?.setItemChecked(index, false)
                                }
                            }
                        }
                    }
                }
            }
        })

        //开店申请数据
        viewModel.shopResult.observe(this, Observer { it ->
            ToastBlack.showText(BaseKTApplication.sApplication, it.message, true)
            // The server message is toasted for every result. Only resultCode 1 closes this page
            // and opens PayResultActivity with type 9.
            if (it.resultCode == 1) {
                finish()
                val bundle = Bundle()
                bundle.putInt("type", 9)
                toNextPageArgument(this, PayResultActivity::class.java, bundle)
            }
        })

    }

    //验证
    fun check() {
        // The checks run in order: shop type, then tag, then the fields of the current section,
        // and each failure toasts and returns. A result of -1 here stops with the shop-type
        // prompt.
        if (adapter != null && adapter!!.IsAllSelPos() == -1) {
            ToastBlack.showText(BaseKTApplication.sApplication, "请选择您需要开通的店铺类型", true)
            return
        }
        // A result of 0 from the tag adapter stops with the tag prompt.
        if (new_child_adapter != null && new_child_adapter!!.IsAllSelPos() == 0) {
            ToastBlack.showText(BaseKTApplication.sApplication, "请选择您需要的店铺标签", true)
            return
        }
        // The first-level value returned by IsAllSelPos is used as an index into the adapter data
        // for both the id and the title.
        map?.put("firstTypeId", adapter?.data!!.get(adapter!!.IsAllSelPos()).firsttypeinfoId)
        map?.put("firstType", adapter?.data!!.get(adapter!!.IsAllSelPos()).title)
        // The first selected second-level tag goes to secondTypeId, and every later one overwrites
        // secondTypeIdTwo, so the last one wins. With A, B and C selected this gives A and C. With
        // only one selected, a secondTypeIdTwo from a backfilled map is removed first.
        map?.remove("secondTypeIdTwo")
        var flag = 0
        new_child_adapter?.data!!.forEach { bean ->
            if (bean.isSelected && flag == 0) {
                map?.put("secondTypeId", bean.secondtypeinfoId)
                flag = 1
            } else if (bean.isSelected && flag == 1) {
                map?.put("secondTypeIdTwo", bean.secondtypeinfoId)
            }

        }

        // Takes the title of the first selected tag, the same tag whose id went to secondTypeId
        // above.
        var bean = new_child_adapter?.data?.first { it.isSelected }
        map?.put("title", bean!!.title)
        // Personal branch: name, ID number, phone, shop name and address are required, in that
        // order.
        if (type != 1) {
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.personal_name).text.toString().trim())) {
                ToastBlack.showText(BaseKTApplication.sApplication, "请输入姓名", true)
                return
            }
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.personal_ID).text.toString().trim())) {
                ToastBlack.showText(BaseKTApplication.sApplication, "请输入身份证号码", true)
                return
            }
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.personal_phone).text.toString().trim())) {
                ToastBlack.showText(BaseKTApplication.sApplication, "请输入正确的号码", true)
                return
            }
            // The number is checked with "+86" prepended and region "86", so an input of 123 is
            // validated as "+86123".
            if (!CommonTool.isPhoneNumberValid(
                    "+" + "86" + findViewById<EditText>(R.id.personal_phone).text.toString()
                        .trim(), "86"
                )
            ) {
                ToastBlack.showText(BaseKTApplication.sApplication, "请输入正确的号码", true)
                return
            }
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.personal_shop_name).text.toString().trim())) {
                ToastBlack.showText(BaseKTApplication.sApplication, "请输入店铺名称", true)
                return
            }
            if (TextUtils.isEmpty(findViewById<TextView>(R.id.personal_shop_address).text.toString().trim())) {
                ToastBlack.showText(BaseKTApplication.sApplication, "请选择店铺地址", true)
                return
            }
            // Delivery fees are required only when the firstTypeId field is "8" or "10", matching
            // the visible delivery section.
            if (firstTypeId == "8" || firstTypeId == "10") {
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.deliveryFee).text.toString().trim())) {
                    ToastBlack.showText(BaseKTApplication.sApplication, "请输入配送费", true)
                    return
                }
                if (TextUtils.isEmpty(
                        findViewById<EditText>(R.id.startingAndDeliveringFee).text.toString().trim()
                    )
                ) {
                    ToastBlack.showText(BaseKTApplication.sApplication, "请输入金额", true)
                    return
                }
            }

            map?.put("personalTrueName", findViewById<EditText>(R.id.personal_name).text.toString().trim())
            map?.put("personalCardNo", findViewById<EditText>(R.id.personal_ID).text.toString().trim())
            map?.put("province", province)
            map?.put("city", city)
            map?.put("area", area)
            map?.put("nickName", findViewById<EditText>(R.id.personal_shop_name).text.toString().trim())
            map?.put("latitudeLongitude", latitudeLongitude)
            map?.put("linkmanMobile", findViewById<EditText>(R.id.personal_phone).text.toString().trim())
            map?.put("address", findViewById<TextView>(R.id.personal_shop_address).text.toString().trim())
            // A blank service range writes nothing, so a backfilled scopeOfService is kept.
            if (!TextUtils.isEmpty(findViewById<EditText>(R.id.personal_service_range).text.toString().trim())) {
                map?.put(
                    "scopeOfService",
                    findViewById<EditText>(R.id.personal_service_range).text.toString().trim()
                )

            }

            // Both fees are written even when empty or when the delivery section is hidden.
            map?.put("deliveryFee", findViewById<EditText>(R.id.deliveryFee).text.toString().trim())
            map?.put(
                "startingAndDeliveringFee",
                findViewById<EditText>(R.id.startingAndDeliveringFee).text.toString().trim()
            )
            //房号
            map?.put("addressDetail", findViewById<EditText>(R.id.personal_House_number).text.toString().trim())

        } else {
            //判断输入框
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.company_name).text.toString().trim())) {
                ToastBlack.showText(BaseKTApplication.sApplication, "请输入姓名", true)
                return
            }
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.company_phone).text.toString().trim())) {
                ToastBlack.showText(BaseKTApplication.sApplication, "请输入正确的电话", true)
                return
            }
            if (!CommonTool.isPhoneNumberValid(
                    "+" + "86" + findViewById<EditText>(R.id.company_phone).text.toString()
                        .trim(), "86"
                )
            ) {
                ToastBlack.showText(BaseKTApplication.sApplication, "请输入正确的电话", true)
                return
            }
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.company_reputation).text.toString().trim())) {
                ToastBlack.showText(BaseKTApplication.sApplication, "请输入公司名称", true)
                return
            }
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.company_address).text.toString().trim())) {
                ToastBlack.showText(BaseKTApplication.sApplication, "请输入公司详细地址", true)
                return
            }
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.company_shop_name).text.toString().trim())) {
                ToastBlack.showText(BaseKTApplication.sApplication, "请输入店铺联系人姓名", true)
                return
            }
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.company_shop_phone).text.toString().trim())) {
                ToastBlack.showText(BaseKTApplication.sApplication, "请输入正确的电话", true)
                return
            }
            if (!CommonTool.isPhoneNumberValid(
                    "+" + "86" + findViewById<EditText>(R.id.company_shop_phone).text.toString()
                        .trim(), "86"
                )
            ) {
                ToastBlack.showText(BaseKTApplication.sApplication, "请输入正确的电话", true)
                return
            }
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.company_shop_reputation).text.toString().trim())) {
                ToastBlack.showText(BaseKTApplication.sApplication, "请输入店铺名称", true)
                return
            }
            if (TextUtils.isEmpty(findViewById<TextView>(R.id.company_shop_address).text.toString().trim())) {
                ToastBlack.showText(BaseKTApplication.sApplication, "请选择店铺地址", true)
                return
            }
            if (firstTypeId == "8" || firstTypeId == "10") {
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.deliveryFee).text.toString().trim())) {
                    ToastBlack.showText(BaseKTApplication.sApplication, "请输入配送费", true)
                    return
                }
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.startingAndDeliveringFee).text.toString().trim())) {
                    ToastBlack.showText(BaseKTApplication.sApplication, "请输入金额", true)
                    return
                }
            }
            map?.put("companyLeader", findViewById<EditText>(R.id.company_name).text.toString().trim())
            map?.put("companyPhone", findViewById<EditText>(R.id.company_phone).text.toString().trim())
            map?.put("companyName", findViewById<EditText>(R.id.company_reputation).text.toString().trim())
            map?.put("companyAddress", findViewById<EditText>(R.id.company_address).text.toString().trim())
            map?.put("province", province)
            map?.put("city", city)
            map?.put("area", area)
            map?.put("linkmanName", findViewById<EditText>(R.id.company_shop_name).text.toString().trim())
            map?.put("linkmanMobile", findViewById<EditText>(R.id.company_shop_phone).text.toString().trim())
            map?.put("nickName", findViewById<EditText>(R.id.company_shop_reputation).text.toString().trim())
            map?.put("address", findViewById<TextView>(R.id.company_shop_address).text.toString().trim())
            map?.put("latitudeLongitude", latitudeLongitude)
            //房号
            map?.put("addressDetail", findViewById<EditText>(R.id.House_number).text.toString().trim())
            // As in the personal branch, a blank service area keeps any backfilled value.
            if (!TextUtils.isEmpty(findViewById<EditText>(R.id.company_service_area).text.toString().trim())) {
                map?.put(
                    "scopeOfService",
                    findViewById<EditText>(R.id.company_service_area).text.toString().trim()
                )

            }
            map?.put("deliveryFee", findViewById<EditText>(R.id.deliveryFee).text.toString().trim())
            map?.put(
                "startingAndDeliveringFee",
                findViewById<EditText>(R.id.startingAndDeliveringFee).text.toString().trim()
            )

        }
        // The contact mobile is saved to the preferences before navigating, or an empty string if
        // the map has none.
        MyApplication.getPrefsHelper().linkmanMobile = map["linkmanMobile"] ?: ""
        val bundle = Bundle()
        // The next step receives the header text set in initJetView, which tells company and
        // personal apart.
        bundle.putString("title", findViewById<TextView>(R.id.base_title).text.toString())
        bundle.putString("map", GsonTool.toJsonStr(map!!))
        // This activity stays open. It closes through the back button or a CLOSE_MY_PROFILE event.
        toNextPageArgument(this, OpenShopActivity_three::class.java, bundle)
    }


    /**
     * Records whether location services were enabled, going by the initial check or a return from
     * the settings screen.
     */
    private var isGPS = false // 是否打开了GPS定位
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Runs for any result code from the location settings request started in onClick. It
            // does not check resultCode or the setting itself.
            969 //GPS设置页面
            -> {
                ToastBlack.showText(BaseKTApplication.sApplication,"GPS打开成功",true)
                isGPS = true
            }
        }

        // A location result is used only when data and its extras are present and both the request
        // and result codes are 2004.
        if (data!=null&&data.extras!=null&& 2004 == requestCode && resultCode == 2004) {
            latitudeLongitude = data.getStringExtra("latitudelongitude")!!
            // Splits on commas, drops trailing empty parts and keeps the first two parts in
            // swapped order, so "a,b,c" becomes "b,a".
            val info = latitudeLongitude.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            latitudeLongitude = info[1] + "," + info[0]
            // Both address labels get the same text, so whichever section is visible shows the
            // chosen address.
            findViewById<TextView>(R.id.company_shop_address).text = data.getStringExtra("address")
            province = data.getStringExtra("province")!!
            city = data.getStringExtra("userCity")!!
            area = data.getStringExtra("userArea")!!
            findViewById<TextView>(R.id.personal_shop_address).text = data.getStringExtra("address")

        }
    }

    /**
     * Registration makes onEventBusCome receive bus messages for this activity.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun onEventBusCome(event: EventMessage<*>) {
        super.onEventBusCome(event)
        // Only CLOSE_MY_PROFILE closes the page; other event codes are ignored.
        when (event.code) {
            EventCode.CLOSE_MY_PROFILE//关闭页面
            -> finish()
        }
    }

    /**
     * Called by the GPS dialog's buttons. The confirm button opens the system location settings
     * with request 969, and any other view shows a warning toast. The dialog is dismissed in both
     * cases.
     */
    override fun onClick(it: View) {
        when (it.id) {
            R.id.btn_dialog_confirm -> {
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivityForResult(intent, 969)
            }
            else
            -> {
                ToastBlack.showText(BaseKTApplication.sApplication,"拒绝打开GPS后可能会造成无法定位",true)
            }
        }
        if (normalDialog!=null){
            normalDialog?.dismiss()
        }
    }
}
