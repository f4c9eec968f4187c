/*
 * Lists new-user coupons, with a footer of help text, and lets the user claim them through
 * NewcomersGiftPresenter. initView reads an intent flag, attaches the presenter and builds the
 * adapter and its footer, and initData then asks the presenter for the coupons. The presenter
 * answers through onSuccess: type 1 brings the coupon list and help text, and type 2 confirms a
 * claim. Both a flag of "1" and a successful claim set the adapter's isGetAll. After that, tapping
 * the arrow closes the screen instead of claiming.
 */
package com.lm.sgb.ui.newuser

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.framework.base.BaseKTApplication
import com.framework.utils.CommonTool
import com.framework.utils.DialogHelper
import com.framework.utils.GsonTool
import com.lm.sgb.R
import com.lm.sgb.mvp.contract.NewcomersGiftContract
import com.lm.sgb.mvp.presenter.NewcomersGiftPresenter
import com.lm.sgb.ui.toast.ToastBlack

import kotlinx.android.synthetic.main.activity_newcomersgift.*

import sgb.lm.com.commonlib.base.BaseMvpActivity

class NewcomersGiftActivity : BaseMvpActivity<NewcomersGiftPresenter>(), NewcomersGiftContract.View {
    private var newcomersGiftAdapter: NewcomersGiftAdapter? = null
    private var whetherToCollectCoupons = "0" //为"1"时视为已全部领取
    override fun initView() {
        if (intent.extras != null) {
            // The current value is passed as the default, so "0" stays when the extra is missing.
            whetherToCollectCoupons = intent.extras!!.getString("whetherToCollectCoupons", whetherToCollectCoupons)
        }
        mPresenter = NewcomersGiftPresenter()
        // The presenter must be attached before initData asks it for coupons, because it reports
        // back through this view.
        mPresenter?.attachView(this)
        newcomersGiftAdapter = NewcomersGiftAdapter(ArrayList())
        if (whetherToCollectCoupons == "1") {
            newcomersGiftAdapter?.isGetAll = true
        }

        CommonTool.setRv(this, recyclerView, newcomersGiftAdapter!!)

        // The footer is inflated without a parent. setFooterView then looks up its text views
        // once, and onSuccess type 1 fills them.
        inflate = View.inflate(this, R.layout.footer_newcomersgift, null)
        newcomersGiftAdapter?.addFooterView(inflate)
        setFooterView()
    }


    private fun setFooterView() {
        content = inflate?.findViewById(R.id.content)
        title = inflate?.findViewById(R.id.title)
    }

    override fun initData() {
        mPresenter?.getNewUserCoupon()
    }

    override fun layout(): Int {
        return R.layout.activity_newcomersgift
    }

    override fun setTitle(): String {
        return "新人大礼包"
    }

    override fun initListener() {
        newcomersGiftAdapter?.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.arrow_tv -> {
                    if (!newcomersGiftAdapter!!.isGetAll) {
                        // Claims using the adapter's listid.
                        mPresenter?.receiveCoupon(newcomersGiftAdapter?.listid)
                    } else {
                        finish()
                    }
                }
            }
        }
    }

    override fun showLoading() {
        DialogHelper.startLoadingDialog()
    }

    override fun hideLoading() {
        DialogHelper.stopLoadingDialog()
    }

    override fun onError(throwable: Throwable?) {
        DialogHelper.stopLoadingDialog()
        CheckNetwork(2)
    }

    override fun onSuccess(type: Int, bean: String) {
        when (type) {
            1 -> {
                val newcomersEntity = GsonTool.getObjectByJson(bean, NewcomersEntity::class.java) as NewcomersEntity
                // A non-empty coupon list is shown as it is. Otherwise the adapter gets a new
                // empty list.
                newcomersGiftAdapter?.setNewData(if (newcomersEntity.listCoupon.size > 0) newcomersEntity.listCoupon else ArrayList())
                val tbHelp = newcomersEntity.tbHelp
                // stringEmpty receives null when tbHelp or its fields are absent.
                content?.text = CommonTool.stringEmpty(tbHelp?.content)
                title?.text = CommonTool.stringEmpty(tbHelp?.title)
                CheckNetwork(0)
            }
            2 -> {
                ToastBlack.showText(BaseKTApplication.getSApplication(), "领取成功", true)
                // notifyDataSetChanged redraws every row so that they reflect the claimed state.
                // The next arrow tap then finishes the screen.
                newcomersGiftAdapter?.isGetAll = true
                newcomersGiftAdapter?.notifyDataSetChanged()
            }
        }
    }

    private var content: TextView? = null
    private var title: TextView? = null
    private var inflate: View? = null
}
