/*
 * Shows the detail of one payment record passed in the launching Intent. initJetView reads the
 * record, the title text and the record type from extras; setTitleData and initJetData then use
 * them, so they depend on initJetView having run first. The ViewModel and repository are built
 * over PaymentDetailRemoteDataSource and PaymentDetailLocalDataSource.
 */
package com.lm.sgb.ui.main.mine.wallet.detail

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.framework.utils.CommonTool
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.entity.mine.PaymentEntity
import com.lm.sgb.ui.main.mine.wallet.payment.PaymentDetailLocalDataSource
import com.lm.sgb.ui.main.mine.wallet.payment.PaymentDetailRemoteDataSource
import com.lm.sgb.ui.main.mine.wallet.payment.PaymentDetailRepository
import com.lm.sgb.ui.main.mine.wallet.payment.PaymentDetailViewModel

class ExpensesActivity :
    BaseJavaActivity<PaymentDetailViewModel, PaymentDetailRepository>() {
    override fun setLayoutId(): Int {
        return R.layout.activity_expenses
    }

    private var paymentEntity: PaymentEntity? = null
    /**
     * Record type: 1 or 2 titles the page "收支详情", anything else "消费详情"; only 1 shows the money
     * field as the amount.
     */
    private var mType = 1
    private var titleTip = ""

    override fun initViewModel(): PaymentDetailViewModel {
        return PaymentDetailViewModel(repository)
    }

    override fun initRepository(): PaymentDetailRepository {
        return PaymentDetailRepository(
            PaymentDetailRemoteDataSource(serviceManager),
            PaymentDetailLocalDataSource(prefsHelper)
        )
    }

    override fun initJetView() {
        setStatusBarColor(findViewById<Toolbar>(R.id.tool_bar), true)
        // The "data" extra is required: when it is absent, the cast of null to PaymentEntity
        // throws, as does a missing "titleTip" on the next line.
        paymentEntity = intent.extras?.getSerializable("data") as PaymentEntity
        titleTip = intent.getStringExtra("titleTip")!!
        // Type stays 1 unless the extra carries another value, e.g. 3 sets mType to 3.
        if (intent.extras?.getInt("type", 1) != 1) {
            mType = intent.extras?.getInt("type", 1)!!
        }
    }

    override fun setTitleData() {
        (findViewById<View>(R.id.base_title) as TextView).text =
            if (mType == 1 || mType == 2) "收支详情" else "消费详情"
    }

    override fun initJetData() {
        (findViewById<View>(R.id.tv_date) as TextView).text =
            paymentEntity!!.createTime

        // Pay-way codes 1 to 4 map to labels; any other code keeps the default "支付宝".
        var payWay = "支付宝"
        when (paymentEntity!!.payWay) {
            1 -> payWay = "支付宝"
            2 -> payWay = "微信"
            3 -> payWay = "余额"
            4 -> payWay = "积分支付"
            else -> {
            }
        }
        val payWayStr = payWay
        (findViewById<View>(R.id.tv_pay_type) as TextView).text = payWayStr

        // Type 1 formats money through bigDecimalMoney; other types show the store value as plain
        // text instead.
        val payStr = if (mType == 1) CommonTool.bigDecimalMoney(paymentEntity!!.money) else paymentEntity!!.store.toString() + ""
        (findViewById<View>(R.id.tv_pay) as TextView).text = payStr

        (findViewById<View>(R.id.tv_num) as TextView).text =
            paymentEntity!!.flowNo

        val statusStr: String
        // Status 1 is pending (blue), 2 is success (green), and any other value, including 0, is
        // shown as failed in red.
        if (paymentEntity!!.status == 1) {
            findViewById<TextView>(R.id.tv_status).setTextColor(Color.BLUE)
            statusStr = "未处理(如两小时后还显示未处理,请联系客服人员)"
        } else if (paymentEntity!!.status == 2) {
            findViewById<TextView>(R.id.tv_status).setTextColor(Color.GREEN)
            statusStr = "成功"
        } else {
            findViewById<TextView>(R.id.tv_status).setTextColor(Color.RED)
            statusStr = "失败"
        }
        (findViewById<View>(R.id.tv_status) as TextView).text = statusStr
        (findViewById<View>(R.id.tv_type) as TextView).text = titleTip
    }

    override fun initJetListener() {
        super.initJetListener()
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener { finish() }
    }
}
