/*
 * Builds fixed icon-and-title menus for the mine screens: a merchant tools list, a common
 * functions list picked by a type code, and a list of other functions. Each call builds a new list
 * instance, so callers share no state.
 */
package com.lm.sgb.ui.main.fragment.mine.management

import com.lm.sgb.R
import com.lm.sgb.entity.mine.CommonFunctionsEntity

/**
 * 功能介绍：店铺管理功能
 */
object ManagementLayout {

    /**
     * Four merchant entries, always in this order: upload goods, store management, payment code,
     * store membership card.
     */
    fun getMerchantfunction() : List<CommonFunctionsEntity>{
        return ArrayList<CommonFunctionsEntity>().apply {
            add(CommonFunctionsEntity(R.drawable.upload_product_imag, "上传商品"))
            add(CommonFunctionsEntity(R.drawable.icon_my_shop, "店铺管理"))
            add(CommonFunctionsEntity(R.drawable.qr_code, "收付款码"))
            add(CommonFunctionsEntity(R.drawable.store_membership_card_imag, "店铺会员卡"))
        }
    }

    /**
     * 常用功能列表
     */
    fun getCommonFunctionsList(type : Int) : List<CommonFunctionsEntity> =
            ArrayList<CommonFunctionsEntity>().apply {
                // Types 0, 1 and 2 give six, four and seven entries; any other type matches no
                // branch and returns an empty list.
                when (type) {
                    0 ->{
                        add(CommonFunctionsEntity(R.drawable.mine_my_colleague_imag, "联系人"))
                        add(CommonFunctionsEntity(R.drawable.icon_my_colleagues, "我的卡包"))
                        add(CommonFunctionsEntity(R.drawable.icon_my_bill, "我的账单"))
                        add(CommonFunctionsEntity(R.drawable.icon_my_contract, "我的合同"))
                        add(CommonFunctionsEntity(R.drawable.icon_my_coupons, "我的优惠券"))
                        add(CommonFunctionsEntity(R.drawable.shopping_raffle, "购物抽奖"))
                    }
                    1 ->{
                        add(CommonFunctionsEntity(R.drawable.mine_my_colleague_imag, "联系人"))
                        add(CommonFunctionsEntity(R.drawable.distribution_center, "分销中心"))
                        add(CommonFunctionsEntity(R.drawable.icon_invite_friends, "邀请好友"))
                        add(CommonFunctionsEntity(R.drawable.icon_service_center, "客服中心"))
                    }
                    2 ->{
                        add(CommonFunctionsEntity(R.drawable.mine_my_colleague_imag, "联系人"))
                        // Only this entry passes a third argument, false; every other entry leaves
                        // it out.
                        add(CommonFunctionsEntity(R.drawable.icon_send_bill, "发送账单",false))
                        add(CommonFunctionsEntity(R.drawable.icon_my_bill, "我的账单"))
                        add(CommonFunctionsEntity(R.drawable.icon_my_contract, "我的合同"))
                        add(CommonFunctionsEntity(R.drawable.distribution_center, "分销中心"))
                        add(CommonFunctionsEntity(R.drawable.icon_invite_friends, "邀请好友"))

                        add(CommonFunctionsEntity(R.drawable.icon_service_center, "客服中心"))
                    }
                }
            }

    //其他功能
    fun getCommonOtherList(): List<CommonFunctionsEntity> = mutableListOf(
            CommonFunctionsEntity(R.drawable.distribution_center, "分销中心"),
            CommonFunctionsEntity(R.drawable.icon_invite_friends, "邀请好友"),
            CommonFunctionsEntity(R.drawable.icon_service_center, "客服中心"))

}
