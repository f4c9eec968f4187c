/*
 * Shows the user's wallet balance, refreshes it from the user-info request on every resume, and
 * routes to payment detail, recharge and withdrawal screens. The fetched balance is kept in
 * totalMoney, which the withdraw button checks before it opens ReflectActivity.
 */
package com.lm.sgb.ui.main.mine.wallet

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.framework.base.BaseKTApplication
import com.framework.http.NetPublicTool
import com.framework.http.StringObserver
import com.framework.utils.CommonTool
import com.framework.utils.GsonTool
import com.lm.sgb.R
import com.lm.sgb.ui.main.mine.wallet.payment.PaymentDetailActivity
import com.lm.sgb.ui.main.mine.wallet.recharge.RechargeNewActivity
import com.lm.sgb.ui.toast.ToastBlack

import org.kodein.di.Kodein
import org.kodein.di.generic.instance

import sgb.lm.com.commonlib.base.activity.BaseMVVMActivity
import sgb.lm.com.commonlib.entity.BaseEntity
import sgb.lm.com.commonlib.entity.PrefsHelper
import sgb.lm.com.commonlib.entity.UserEntity

/**
 * 我的钱包
 */
class MyWalletActivity : BaseMVVMActivity() {
    override fun setLayoutId(): Int { return R.layout.activity_my_wallet_new }
    //用来存储提现余额
    private var totalMoney = 0.0

    /**
     * Extends the parent container so that injected values such as prefsHelper resolve from the
     * application's bindings.
     */
    override val kodein by Kodein.lazy {
        extend(parentKodein)
    }

    val prefsHelper : PrefsHelper by instance()

    override fun initJetView() {
        val mTitle = findViewById<Toolbar>(R.id.tool_bar)!!
        setStatusBarColor(mTitle,false)
    }

    override fun setTitleData() {
        val baseTitle = findViewById<TextView>(R.id.base_title)
        baseTitle!!.text = "我的钱包"
        val back : LinearLayout = findViewById(R.id.ll_back)
        back.setOnClickListener {
            finish()
        }
    }

    override fun initJetListener() {
        findViewById<LinearLayout>(R.id.wallet_detail_ll)!!.setOnClickListener {
            val intent = Intent(this, PaymentDetailActivity::class.java)
            startActivity(intent)
        }
        findViewById<TextView>(R.id.st_recharge)!!.setOnClickListener {
            toNextPage(this, RechargeNewActivity::class.java)
        }
        findViewById<TextView>(R.id.st_cash)!!.setOnClickListener {
            // Withdrawal needs a positive balance from the last successful fetch; at 0.0, whether
            // from no fetch yet or a zero balance, only a toast is shown.
            if (totalMoney > 0) {
                val mBundle = Bundle()
                // The balance is passed as text, e.g. 12.5 becomes "12.5" under key
                // "withdrawYuMoney".
                mBundle.putString("withdrawYuMoney", "$totalMoney")
                toNextPageArgument(this, ReflectActivity::class.java, mBundle)
            } else {
                ToastBlack.showText(BaseKTApplication.sApplication, "您账号可提现余额不足", true)
            }
        }
    }

    override fun initJetData() {

        //获取用户信息
        NetPublicTool.getUserInfo( object : StringObserver() {
            override fun onSuccess(resultJson: String) {
                // If getCheckJson yields null or data is not a String, the cast on the next line
                // throws.
                val baseEntity: BaseEntity<*>? = CommonTool.getCheckJson(this@MyWalletActivity, resultJson)
                val data = baseEntity?.data as String
                val user = GsonTool.getObjectByJson(data,UserEntity::class.java) as UserEntity

                //提现余额
                val withdrawYuMoney = user.withdrawYuMoney

                //余额为空或者0时只显示余额
                if (TextUtils.isEmpty("$withdrawYuMoney") || withdrawYuMoney == 0.0) {
                    // A zero balance only sets the total text, e.g. "0.0"; the withdrawable and
                    // non-withdrawable labels keep their layout text.
                    totalMoney = 0.0
                    findViewById<TextView>(R.id.tv_total)!!.text = "$withdrawYuMoney"
                } else {
                    totalMoney = user.withdrawYuMoney
                    // Two decimals for display, e.g. 12.5 shows "12.50", while totalMoney keeps
                    // the raw double.
                    findViewById<TextView>(R.id.tv_total)!!.text = String.format("%.2f", withdrawYuMoney)
                    findViewById<TextView>(R.id.no_can_withdraw_tv)!!.text = user.store
                    findViewById<TextView>(R.id.can_withdraw_tv)!!.text = CommonTool.bigDecimalMoney("${user.withdrawYuMoney}")
                }
            }

            // On failure nothing changes, so the screen and totalMoney keep their previous values.
            override fun onFail(e: Throwable?) {

            }
        })
    }
    /**
     * Re-fetching here updates the balance after returning from recharge or withdrawal.
     */
    override fun onResume() {
        super.onResume()
        initJetData()
    }
}
