package com.lm.sgb.ui.release

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import com.soldevio.recyclerwheelpicker.dialog.WheelPicker
import com.framework.base.BaseKTApplication
import com.framework.utils.CommonTool
import com.framework.utils.DialogHelper
import com.framework.utils.GsonTool
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.entity.houses.HouseEntity
import com.lm.sgb.entity.life.ShopEntity
import com.lm.sgb.entity.release.ItemImagesBean
import com.lm.sgb.entity.release.ReleaseEntity
import com.lm.sgb.entity.release.housing.HouseTypeInfo
import com.lm.sgb.ui.release.adapter.FormatAdapter
import com.lm.sgb.ui.release.housing.CategoriesAdapter
import com.lm.sgb.ui.toast.ToastBlack
import com.lm.sgb.widget.recyclerview.GridImageAdapter
import com.luck.picture.lib.entity.LocalMedia
import com.xw.repo.XEditText
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger
import sgb.lm.com.commonlib.tools.eventbus.EventMessage

class ReleaseActivity : BaseJavaActivity<ReleaseViewModel, ReleaseRepository>(),
        DialogInterface.OnDismissListener,
        WheelPicker.OnPickerListener {
    private var addlist: MutableList<LocalMedia>? = null
    @JvmField
    var constellationSelectOption: Int = 0
    private var formatAdapter: FormatAdapter? = null
    private var goods: HouseEntity? = null
    private var houses_configuration_adapter: CategoriesAdapter? = null
    private var pageType = 0
    private var releaseUpAdapter: GridImageAdapter? = null
    private var shopEntity: ShopEntity? = null
    private var videoUrl = ""
    private val mediaData = LocalMedia()
    private val housesMap = HashMap<String, String>()
    private val releaseData = ReleaseEntity()

    private val ItemImages: MutableList<ItemImagesBean> = ArrayList()
    private var selectList: MutableList<LocalMedia>? = ArrayList()

    private var formatList: MutableList<LocalMedia>? = null

    private val list: MutableList<Int> = ArrayList()

    /**
     * 融资租赁相关
     */
    private var FinancialURL = ""

    private var paymentmethodlist: MutableList<HouseTypeInfo> = ArrayList()

    /**
     * Reset to 0 by Clear together with the image lists.
     */
    private val detailsimag = AtomicInteger(0)

    /**
     * These stay "0" and are sent as-is when no location has been set.
     */
    var latitude = "0"
    var longitude = "0"
    /**
     * 房屋配置项
     */
    class Entity constructor(houseEquipId: String, name: String) {
        private var houseEquipId: String = ""
        private var name: String = ""
        init {
            this.houseEquipId = houseEquipId
            this.name = name
        }
    }


    /**
     * Resets every section hidden by purchasingHideView to visible, apart from financial_ll.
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
     * Each id in the list is matched against the section ids. Unknown ids are ignored, and
     * duplicates only hide the same view twice. This only hides sections; ShowSllView makes them
     * visible again, except financial_ll.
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

    private fun getHousesInputBoxData() {
        // A fresh copy of selectList is taken on each call, so later clearing of selectList does
        // not empty the list handed to rxUpImag.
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

        // The deposit is one month's rent formatted as money, or "0" when the mode is 无押金.
        var deposit = 0.toString()

        if (depositMode.isEmpty()) {
            ToastBlack.showText(BaseKTApplication.sApplication, "请选择押金方式", false)
            return
        } else {

            if (paMonthly.isEmpty()) {
                ToastBlack.showText(BaseKTApplication.sApplication, "请填写月付租金", false)
                return
            }else{
                 deposit=  CommonTool.bigDecimalMoney(paMonthly)
                if (depositMode == "无押金") deposit = 0 .toString()
            }
        }
        // The loading dialog is started only after both checks pass, so the early returns above
        // never leave it showing. Its dismiss is reported back to this activity.
        DialogHelper.startLoadingDialog()
        DialogHelper.mLoadingDialog.setOnDismissListener(this)


        val quarterlyPayment = CommonTool.bigDecimalMoney(paMonthly.toDouble() *3)  //季度付
        val halfPay = CommonTool.bigDecimalMoney(paMonthly.toDouble()*6) //半年付款
        val yearPay =CommonTool.bigDecimalMoney( paMonthly.toDouble()*12)  //一年付款

        // When pageType is 1, goods must be set and houseList must hold at least one entry, or
        // this throws. The same holds for the bundle further down.
        if(pageType == 1){
            housesMap["id"] = goods!!.houseList[0].id
        }

        housesMap["depositMode"] = depositMode
        housesMap["deposit"] = deposit
        housesMap["paMonthly"] = paMonthly
        // Service charges for every payment period are always sent as "0".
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
        // rentType is "1" when The_entire_rent is checked, otherwise "2".
        housesMap["rentType"] = if (findViewById<RadioButton>(R.id.The_entire_rent).isChecked) 1.toString() else 2.toString()
        // constellationSelectOption must be a valid index into paymentmethodlist; an empty list or
        // an out-of-range choice throws here.
        housesMap["houseSignMonthId"] = paymentmethodlist[constellationSelectOption].houseSignMonthId

        housesMap["latitude"] = latitude
        housesMap["longitude"] = longitude

        val data = ArrayList<Entity>()
        // houses_configuration_adapter must be set before this runs. Only items marked isClick are
        // collected.
        for (bean in houses_configuration_adapter!!.data) {
            if (bean.isClick){
                data.add(Entity(bean.id,bean.houseEquipName))
            }
        }
        // The key is only written when something is selected, and housesMap is a field that is
        // never cleared, so a list from an earlier call stays in the map when nothing is selected
        // now.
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
        rxUpImag(addlist)
    }

    /**
     * Resets the image lists, specifications and text fields of the form. It does not touch
     * housesMap or the location.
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
    /**
     * Code 32768 closes the screen, 2003 resets the form, and 1001 hides the not-logged-in bar and
     * reloads the data.
     */
    override fun receiveEvent(event: EventMessage<*>) {
        super.receiveEvent(event)
        when (event.code) {
            32768 -> finish()
            2003 -> {
                Clear()
            }
            1001->{
                findViewById<LinearLayout>(R.id.not_logged_in_ll).visibility= View.GONE
                initJetData()
            }
        }
    }
}
