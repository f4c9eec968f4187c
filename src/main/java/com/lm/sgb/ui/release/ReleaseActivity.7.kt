package com.lm.sgb.ui.release

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.soldevio.recyclerwheelpicker.dialog.WheelPicker
import com.framework.utils.GsonTool
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.entity.release.financial.FinancialReleaseEntity
import com.lm.sgb.ui.release.adapter.FormatAdapter
import com.xw.repo.XEditText
import java.util.HashMap
import sgb.lm.com.commonlib.tools.KLog

class ReleaseActivity : BaseJavaActivity<ReleaseViewModel,ReleaseRepository>(),DialogInterface.OnDismissListener,WheelPicker.OnPickerListener {

    /**
     * Starting type. ConvertUI and getUploadProduct branch on this exact string.
     */
    private  var type = "生活"
    private var formatAdapter: FormatAdapter?=null
    private val housesMap = HashMap<String,String?>()
    private val list= mutableListOf<Int>()
    private val dataEntity = FinancialReleaseEntity()

    fun getSecondaryListData(parent: String){
        viewModel?.getListSecondaryNearbyData(2,parent)
    }

    fun getUploadProduct(data: String, pageType: Int){
        // The type chooses the upload path. "房屋" sends housesMap, "金融" sends dataEntity as JSON,
        // and every other type sends data as given. data is ignored for the first two.
        when(type) {
            "房屋" -> {
                KLog.e("-----房屋=$housesMap")
                viewModel?.getReleaseHouse(pageType,housesMap,this)
            }
            "金融" -> {
                val map =   HashMap<String, String?>()
                val string = GsonTool.toJsonStr(dataEntity)
                // The finance endpoint receives the whole entity as one JSON string under the
                // "financeJSON" key.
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

    /**
     * Throws if called before viewModel is set.
     */
    private fun getUserShopInfo() = viewModel!!.getUserShopInfo()

    private var purchasing = true

    private var name =""
    /**
     * Each path ends with a query key and "=", so the id is appended directly with no separator.
     */
    private val naturalPath = "pages/product-list1/product-list1?spuId="
    private val housePath = "pages/house-details/house-details?spuId="
    private val informationPath = "pages/informationDetails/informationDetails?informationId="
    private val desireListPath = "pages/desire-list/desire-list?shopUserId="
    //拼购
    private val delimitPath = "pages/spellGroupDetailNew/spellGroupDetailNew?type=1&spellGroupId="

    private fun ConvertUI(label: String) {
        KLog.e("----label$label")
        // Cleared before each rebuild, so ids added for a previous type don't carry over and get
        // hidden for the new type.
        list.clear()
        // The adapter is reset and restyled for the current type before any view is hidden, for
        // every type including "需求".
        formatAdapter?.apply {
            resetData()
            setItemUi(type)
        }
        ShowSllView()
        // String.format("%s", …) turns null text into "null", so the comparison never throws. The
        // label is only relabelled when it currently reads "下一步".
        if (String.format("%s",findViewById<TextView>(R.id.release_upload_tv)?.text) == "下一步"){
            findViewById<TextView>(R.id.release_upload_tv)?.text = "确认上传"
        }
        when(type){
            //生活
            "生活" -> {
                // Each !! throws if the id is absent from the inflated layout, so every id listed
                // here must exist in this activity's layout.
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
                // Within "金融" the label picks the sub-form. Any label other than the two named
                // ones, including an empty one, gets the "保险价格" layout.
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
                        // This branch shows service details and financial_ll directly instead of
                        // adding them to the hide list as the other "金融" labels do.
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
                // These shared "金融" steps run after the label branch, so one purchasingHideView
                // call gets both the label-specific ids and the common ones.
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
}
