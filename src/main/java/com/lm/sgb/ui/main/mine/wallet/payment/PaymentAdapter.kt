/*
 * Fills each row of a balance-detail list from a PaymentEntity: a signed amount, the creation
 * time, a reason label and a divider. The constructor's mType picks the amount format and which of
 * two label sets reasons 1 to 9 use, while reasons 10 to 28 have one label whatever mType is.
 */
package com.lm.sgb.ui.main.mine.wallet.payment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.framework.utils.CommonTool
import com.lm.sgb.R
import com.lm.sgb.entity.mine.PaymentEntity

class PaymentAdapter(data: List<PaymentEntity>, private val mType: Int) : BaseQuickAdapter<PaymentEntity, BaseViewHolder>(R.layout.item_balancedetail, data) {

    override fun convert(helper: BaseViewHolder, item: PaymentEntity) {
        // The sign comes only from item.type: 1 gives "+" and any other value gives "-". When
        // mType is 1 the amount is formatted with CommonTool.bigDecimalMoney, otherwise item.store
        // is shown with a trailing space, so type 2 with store "50" under mType 0 shows "-50 ".
        helper.setText(R.id.tv_money, (if (item.type == 1) "+" else "-") + (if (mType == 1) CommonTool.bigDecimalMoney(item.money) else
            item.store + " "))
                .setText(R.id.tv_time, item.createTime)
        // A reason outside 1 to 28 falls to the else branch and gets the same label as reason 1
        // under mType 1.
        val bslx: String = when (item.reason) {
            1 -> if (mType == 1) "订单收入" else "新用户注册积分"
            2 -> if (mType == 1) "充值收入" else "余额支出"
            3 -> if (mType == 1) "全款支出/订单支出" else "邀请返佣积分"
            4 -> if (mType == 1) "配件费支出" else "消费获得积分"
            5 -> if (mType == 1) "佣金收入" else "每日签到"
            6 -> if (mType == 1) "服务方补偿收入" else "订单支付"
            7 -> if (mType == 1) "积分兑换收入" else "兑换余额"
            8 -> if (mType == 1) "扫描会员码/钱包支出" else "兑换优惠券"
            9 -> if (mType == 1) "取消订单扣款支出" else "购物抽奖获得"
            10 -> "预约金支出"
            11 -> "提现支出"
            12 -> "拒收订单支出"
            13 -> "拒收订单收入"
            14 -> "售后退款"
            15 -> "余款支出"
            16 -> "提现被拒退款"
            17 -> "预约金退款"
            18 -> "取消订单退款"
            19 -> "扫描收款码/钱包支出"
            20 -> "收款码收入"
            21 -> "会员码收入/钱包"
            22 -> "订单奖励"
            23 -> "订单奖励失效"
            24 -> "预约收入"
            25 -> "余款收入"
            26 -> "配件费收入"
            27 -> "新活动报名收入"
            28 -> "拒绝活动报名退款"
            else -> "订单收入"
        }

        helper.setText(R.id.tv_reason, bslx)
        // The divider is hidden only on the row whose adapter position equals the last data index,
        // so every earlier row keeps it.
        helper.setGone(R.id.view_line, helper.adapterPosition != data.size - 1)
    }
}
