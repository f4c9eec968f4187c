package com.lm.sgb.ui.release

import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import com.soldevio.recyclerwheelpicker.dialog.WheelPicker
import com.framework.utils.CommonTool
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.entity.houses.HouseEntity
import com.lm.sgb.entity.nearby.SecondaryNearbyEntity
import com.lm.sgb.entity.release.ReleaseEntity
import com.lm.sgb.entity.release.housing.HouseSpec
import com.lm.sgb.entity.release.housing.HouseTypeInfo
import com.lm.sgb.ui.release.adapter.ChildAdapter
import com.lm.sgb.ui.release.adapter.SortAdapter
import com.lm.sgb.ui.release.housing.CategoriesAdapter
import com.lm.sgb.widget.recyclerview.GridImageAdapter
import com.luck.picture.lib.entity.LocalMedia
import com.xw.repo.XEditText

class ReleaseActivity : BaseJavaActivity<ReleaseViewModel, ReleaseRepository>(), DialogInterface.OnDismissListener, WheelPicker.OnPickerListener {
    private var categoriesAdapter: CategoriesAdapter? = null
    private var houses_configuration_adapter: CategoriesAdapter? = null
    private var sortAdapter: SortAdapter? = null
    private var mAdapter: ChildAdapter? = null
    private var releaseUpAdapter: GridImageAdapter? = null
    private val selectListlisgu: MutableList<LocalMedia> = ArrayList()
    private val releaseData = ReleaseEntity()
    private var goods: HouseEntity? = null

    private var paymentmethodlist: List<HouseTypeInfo> = ArrayList()
    private var split1: List<String>? = null
    private var isMarketable: String = ""

    /**
     * Fills the edit screen with the details of an existing product and restores the selections.
     */
    fun setHouseseDetails(houseseDetails: HouseEntity) {
        // Only the first entry of houseList is used; an empty list throws here.
        val goods = houseseDetails.houseList[0]
        // Cleared first so that calling this again does not append the pictures a second time.
        selectListlisgu.clear()
        findViewById<TextView>(R.id.base_title)!!.text = "编辑商品"
        isMarketable = goods.isMarketable
        releaseData.goods.id = goods.id
        findViewById<ImageView>(R.id.base_right_image_2)!!.visibility = View.VISIBLE
        findViewById<ImageView>(R.id.base_right_image)!!.setImageResource(R.drawable.icon_del)
        // "1" shows icon_obtained and any other value shows icon_shelf; the same field is passed
        // to goodsOffline on click.
        if (isMarketable == "1") {
            findViewById<ImageView>(R.id.base_right_image_2)!!.setImageResource(R.drawable.icon_obtained)
        } else {
            findViewById<ImageView>(R.id.base_right_image_2)!!.setImageResource(R.drawable.icon_shelf)
        }
        // These listeners capture the local goods, which shadows the property of the same name;
        // the property is not assigned here.
        findViewById<ImageView>(R.id.base_right_image)!!.setOnClickListener {
            initDialog(goods.id)
        }
        findViewById<ImageView>(R.id.base_right_image_2)!!.setOnClickListener {
            viewModel!!.goodsOffline(goods.id, isMarketable)
        }
        //房屋类型
        if (!mAdapter!!.data.isEmpty()) {
            for (i in 0 until mAdapter!!.data.size) {
                // Items are cast to SecondaryNearbyEntity, and every matching index is checked
                // because the loop does not stop at the first match.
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

        // If several entries share the id, the last title wins; if none match, the label keeps its
        // current text.
        for (data in paymentmethodlist) {
            if (data.houseSignMonthId == goods.houseSignMonthId) {
                findViewById<TextView>(R.id.housing_signing_time_et)!!.text = data.title
            }
        }
        // Only rentType 2 selects Share; every other value selects the whole-rent button.
        if (goods.rentType == 2) {
            findViewById<RadioButton>(R.id.Share)!!.isChecked = true
        } else {
            findViewById<RadioButton>(R.id.The_entire_rent)!!.isChecked = true
        }
        findViewById<EditText>(R.id.release_service_details_ed)!!.setText(goods.survey)
        if (goods.informationList != null) {
            // Matches only set isClick to true and never clear it, so items flagged before this
            // call stay selected.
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
        findViewById<TextView>(R.id.houses_mark_tv)!!.text = goods.label
        if (!TextUtils.isEmpty(goods.label)) {
            // Tags must equal the split pieces exactly, with no trimming: "a,b" matches "a" and
            // "b", but "a, b" yields " b", which matches nothing.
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
        // Trailing empty pieces are dropped, so "x.jpg,y.jpg," gives two pictures, while an empty
        // piece in the middle is still added.
        for (data in goods.picture.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()) {
            selectListlisgu.add(LocalMedia(data, 0, 0, ""))
        }
        // The adapter receives the same list that was cleared and refilled above.
        releaseUpAdapter!!.setList(selectListlisgu)
    }

}
