/*
 * Shows the user's points balance, a paged history of point changes and a dialog for exchanging
 * points. The balance comes in as an intent extra. initJetData loads the exchange rule, which sets
 * Rate, and page 1 of the history. Pull-to-refresh and load-more change mCurrentPage before each
 * history request, and the history callback rolls the page back if the request fails. A successful
 * exchange puts the server's new balance into tv_point and asks the refresh layout to refresh.
 */
package com.lm.sgb.ui.main.mine.integral

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.framework.base.BaseKTApplication
import com.framework.http.NetPublicTool
import com.framework.http.StringBodyObserver
import com.framework.http.StringObserver
import com.framework.utils.CommonTool
import com.framework.utils.GsonTool
import com.lm.sgb.R
import com.lm.sgb.entity.mine.DeductionRateEntity
import com.lm.sgb.entity.mine.PaymentEntity
import com.lm.sgb.ui.main.mine.wallet.payment.PaymentAdapter
import com.lm.sgb.ui.toast.ToastBlack
import com.lm.sgb.widget.dialog.TTSHDialog
import kotlinx.android.synthetic.main.activity_my_integral_new.*
import org.kodein.di.Kodein
import org.kodein.di.generic.instance
import sgb.lm.com.commonlib.base.activity.BaseMVVMActivity
import sgb.lm.com.commonlib.entity.BaseEntity
import sgb.lm.com.commonlib.entity.PrefsHelper
import sgb.lm.com.commonlib.tools.KLog

/**
 *我的积分
 */
class MyIntegralActivity : BaseMVVMActivity() {

    /**
     * Set in initJetView and used as the dialog builder's context.
     */
    private lateinit var context: MyIntegralActivity

    /**
     * Kept in a field so the dialog's own click callbacks can check isShowing and dismiss it; a
     * new dialog is built on each accepted click.
     */
    var ttshDialog: TTSHDialog? = null
    private lateinit var mAdapter: PaymentAdapter
    /**
     * 1-based page of the last history request.
     */
    private var mCurrentPage = 1

    override val kodein: Kodein by Kodein.lazy {
        extend(parentKodein)
    }

    val prefsHelper: PrefsHelper by instance()


    override fun setLayoutId(): Int = R.layout.activity_my_integral_new

    /**
     * initJetView overwrites this with the "store" extra, so it is null when that extra is absent.
     */
    var store: String? = "0.00"

    // 积分兑换规则及每积分可兑换的金额
    var DeductionRate: DeductionRateEntity? = null
    /**
     * Money per point, computed as exchangeMoney / fullStoreUse; for example 5 and 500 give 0.01.
     * Stays 0.0 until getStoreRule succeeds.
     */
    var Rate: Double = 0.0


    override fun initJetView() {
        context = this
        store = intent.getStringExtra("store")
        tv_point.text = store

        recyclerView.run {
            layoutManager = LinearLayoutManager(this@MyIntegralActivity)
        }
        recyclerView.setHasFixedSize(true)
        mAdapter = PaymentAdapter(ArrayList(), 2)
        CommonTool.setemptyView(this, R.drawable.integral_imag_null, mAdapter, "暂无积分明细", true)
        mAdapter.bindToRecyclerView(recyclerView)
        mAdapter.setEnableLoadMore(true)
    }

    override fun setTitleData() {

        ll_back.setOnClickListener {
            finish()
        }
        base_title.text = getString(R.string.page_my_integral)

        setStatusBarColor(tool_bar, true)
    }


    override fun initJetData() {
        //获取积分比例
        getStoreRule()
        // Not chained to getStoreRule: the history loads whether or not the rule has arrived.
        getIntegralHistory()

    }

    override fun initJetListener() {

        refreshLayout.setOnRefreshListener {
            // Reset before the request so the callback sees page 1 and replaces the list instead
            // of appending to it.
            mCurrentPage = 1
            getIntegralHistory()
            // Called at once, not when the request returns.
            it.finishRefresh()
        }
        refreshLayout.setOnLoadMoreListener {
            // Incremented before the request, which captures this value as its page.
            mCurrentPage++
            getIntegralHistory()
            it.finishLoadMore()
        }
        tv_exchange.setOnClickListener {
            // Read from the displayed text, so it reflects the balance returned by the latest
            // exchange.
            val data = tv_point.text.toString().toDouble()
            // Blocks the dialog until the rule has loaded; a balance of 99 is rejected.
            if (DeductionRate == null || data < 100) {
                ToastBlack.showText(BaseKTApplication.sApplication, "积分不够", true)
            } else {
                ttshDialog = TTSHDialog.Builder(context)
                    .anim(R.style.dialogCenterAnimation)
                    .gravity(Gravity.CENTER)
                    .widthDimenRes(600)
                    .heightDimenRes(368)
                    .view(R.layout.dialog_change_layout)
                    .sethint("请输入100的倍数")
                    .setRate(Rate)
                    .addViewOnclick(
                        R.id.btn_dialog_cancel,
                        View.OnClickListener {
                            if (ttshDialog!!.isShowing)
                                ttshDialog!!.dismiss()
                        })
                    .addViewTextChanged(R.id.et_integral, 2131298951)
                    .setTextChanged(
                        R.id.btn_dialog_confirm,
                        TTSHDialog.Builder.TextChanged { s ->
                            if (ttshDialog!!.isShowing) {
                                // Sends the entered text as the amount; the dialog closes right
                                // after sending, without waiting for the response.
                                exchangeIntegral(s)
                                ttshDialog!!.dismiss()
                            }
                        }
                    )
                    .builder()
                ttshDialog!!.show()
            }
        }
    }

    /**
     * 获取积分比例
     */
    private fun getStoreRule() {
        NetPublicTool.getStoreRule(object : StringObserver() {
            override fun onSuccess(resultJson: String?) {
                val result = GsonTool.getResult(resultJson)
                if (result.resultCode == 1) {
                    DeductionRate = GsonTool.getObjectByJson(result.data as String, DeductionRateEntity::class.java) as DeductionRateEntity
                    // Both fields are parsed as numbers.
                    Rate = DeductionRate?.exchangeMoney!!.toDouble() / DeductionRate?.fullStoreUse!!.toDouble()
                }
            }

            override fun onFail(e: Throwable?) {
            }
        })
    }

    /**
     * 积分兑换
     */
    fun exchangeIntegral(s: String) {
        NetPublicTool.storeExchange(s, object : StringObserver() {
            override fun onSuccess(resultJson: String?) {
                val result = GsonTool.getResult(resultJson)
                if (result.resultCode == 1) {
                    val message = result.message
                    ToastBlack.showText(BaseKTApplication.sApplication, message, true)
                    // The server's data string is the new balance.
                    tv_point.text = result.data as String
                    refreshLayout.autoRefresh()
                }
            }

            override fun onFail(e: Throwable?) {
            }
        })
    }


    //获取积分明细
    private fun getIntegralHistory() {
        val map = HashMap<String, String>()
        // Captured so the callbacks know which page this request asked for, even if mCurrentPage
        // changes while it is in flight.
        val page = mCurrentPage
        map["pageNo"] = page.toString()
        NetPublicTool.userstoreflow(map, object : StringBodyObserver(this@MyIntegralActivity) {
            override fun onSuccess(baseEntity: BaseEntity<*>?) {
                val integralEntityList = GsonTool.getListByJson(baseEntity?.data as String, PaymentEntity::class.java)
                // Page 1 replaces the list. Later pages append, and an empty later page ends
                // load-more.
                if (page == 1) {
                    mAdapter.setNewData(integralEntityList)
                } else {
                    if (integralEntityList.size > 0) {
                        mAdapter.loadMoreComplete()
                        mAdapter.addData(integralEntityList)
                    } else {
                        mAdapter.loadMoreEnd(false)
                    }
                }
            }

            override fun onFail(e: Throwable?) {
                KLog.e("--获取积分历史记录列表异常")
                // Rolls back only if nothing else has changed the page since this request; for
                // example, a failed page 3 request sets mCurrentPage back to 2, so the next
                // load-more asks for page 3 again.
                if (page > 1 && mCurrentPage == page) {
                    mCurrentPage = page - 1
                }
            }
        })
    }


}
