/*
 * Binds each AddressEntity to one view_address_item row, with the layout chosen by the enterType
 * given at construction. convert fills the name, phone and address text and sets which of the edit
 * icon, default label, check icon and cover view are visible. It also registers the edit icon and
 * the check icon as child-click targets, so the hosting screen gets those taps through its
 * child-click listener.
 */
package com.lm.sgb.ui.main.mine.info

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.framework.utils.CommonTool
import com.lm.sgb.R
import com.lm.sgb.entity.AddressEntity

class AddressAdapter(data: List<AddressEntity>, var enterType: Int) :
        BaseQuickAdapter<AddressEntity, BaseViewHolder>(R.layout.view_address_item, data) {

    override fun convert(helper: BaseViewHolder, item: AddressEntity) {
        var userName = ""
        var userPhone = ""
        var address = ""
        val provinceEntity = item.receiverProvince ?: ""
        val cityEntity = item.receiverCity ?: ""
        val areaEntity = item.receiverDistrict ?: ""
        // Types 0 and 1 show name, phone and full address, and type 3 uses its own arrangement.
        // Any other value matches no branch, so the three strings stay empty when they are written
        // below.
        when (enterType) {
            0, 1 -> {
                userName = item.receiverName
                userPhone = item.receiverPhone
                // The region prefix comes from CommonTool, using province, city and district with
                // null turned into empty text, followed by the chosen location and the detailed
                // address.
                address = CommonTool.isContainProvinceCityArea(provinceEntity, cityEntity, areaEntity) + item.receiverChooseAddress + item.receiverAddress
                // The default label shows only when setDefaultAddress is present, parses to 1 and
                // the type is not 3. parseInt throws on non-numeric text, so a non-null value must
                // hold digits.
                helper.setGone(R.id.item_check, false)
                        .setGone(R.id.tv_default, item.setDefaultAddress != null && Integer.parseInt(item!!.setDefaultAddress!!) == 1 && enterType != 3)
                        .setGone(R.id.iv_edit_address, true)
                if (enterType == 0) {
                    if (item.exceedDeliveryRange) {
                        helper.setGone(R.id.view_zaicover, false)
                    } else {
                        helper.setGone(R.id.view_zaicover, true)
                    }
                }

            }
            // Type 3 puts name and phone into item_name and the chosen and detailed address into
            // tv_user_name. The phone field stays empty and the edit icon is hidden.
            3 -> {
                address = item.receiverName + "   " + item.receiverPhone
                userName = item.receiverChooseAddress + "  " + item.receiverAddress
                helper.setText(R.id.item_name, item.receiverAddress)
                        .setGone(R.id.iv_edit_address, false)
                        .setGone(R.id.item_check, false)
                        .setTextColor(R.id.item_name, mContext.resources.getColor(R.color.qzA0))
                        .setTextColor(R.id.tv_user_name, mContext.resources.getColor(R.color.qz1E))
            }
        }
        helper.setText(R.id.item_name, "$address")
                .setText(R.id.tv_user_name, userName)
                .setText(R.id.tv_phone, userPhone)
                .setGone(R.id.view_zaicover, enterType == 0 && !item.exceedDeliveryRange)
                .setImageResource(R.id.item_check, if (item.setDefaultAddress != null && Integer.parseInt(item!!.setDefaultAddress!!) == 1) {
                    R.drawable.icon_check_s
                } else {
                    R.drawable.icon_check_n
                })
                .addOnClickListener(R.id.iv_edit_address)
                .addOnClickListener(R.id.item_check)
    }


}
