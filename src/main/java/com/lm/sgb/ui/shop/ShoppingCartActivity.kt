/*
 * Shows an OrderListFragment under a cart title and adds a toolbar text action that switches
 * between two modes. Each tap flips textString and mCurrentType together, relabels the action view
 * and posts EVENT_TYPE_ORDER with the new mode so that listeners can react. CheckNetwork(0) runs
 * after the fragment is added.
 */
package com.lm.sgb.ui.shop

import android.view.View
import android.widget.TextView

import com.framework.utils.CommonTool
import com.lm.sgb.R
import com.lm.sgb.mvp.contract.ContractContract
import com.lm.sgb.mvp.presenter.ContractPresenter
import com.lm.sgb.ui.main.fragment.order.OrderListFragment
import com.xuexiang.xui.widget.actionbar.TitleBar

import sgb.lm.com.commonlib.base.BaseMvpActivity
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool
import sgb.lm.com.commonlib.tools.eventbus.EventMessage

class ShoppingCartActivity : BaseMvpActivity<ContractPresenter>(), ContractContract.View {

    override fun initView() {
        viewToolbar?.setBackgroundColor(CommonTool.ComSetColor(R.color.conversation_top_color))
        toolBar?.setBackgroundColor(CommonTool.ComSetColor(R.color.conversation_top_color))

        toolBar?.setLeftImageDrawable(CommonTool.tintDrawable(resources.getDrawable(R.mipmap.icon_back_red), CommonTool.ComSetColor(R.color.qz1E)))
        val fragment = OrderListFragment()
        // commitAllowingStateLoss lets the fragment be placed even after state has been saved,
        // though that placement can be lost if the state is later restored.
        supportFragmentManager.beginTransaction().replace(R.id.empty_view, fragment).commitAllowingStateLoss()
        CheckNetwork(0)
        //右边文字

        value = object : TitleBar.TextAction(textString) {
            override fun performAction(view: View) {
                // Example: the first tap turns the label into "完成" and posts mode 2, and the
                // second tap brings back "管理" and mode 1.
                if (textString == "管理") {
                    mCurrentType = 2
                    textString = "完成"
                } else {
                    mCurrentType = 1
                    textString = "管理"
                }
                viewByAction?.text = textString
                EventBusTool.post(EventMessage(EventCode.EVENT_TYPE_ORDER, mCurrentType))
            }
        }
        toolBar?.addAction(value)
        // The toolbar's view for the action is kept so that performAction can change its text and
        // so that it can be coloured directly.
        viewByAction = toolBar?.getViewByAction(value) as TextView
        viewByAction?.setBackgroundColor(CommonTool.ComSetColor(R.color.conversation_top_color))
        viewByAction?.setTextColor(CommonTool.ComSetColor(R.color.qzF60))
    }

    private lateinit var value: TitleBar.TextAction
    private var viewByAction: TextView? = null
    private var textString = "管理"
    /**
     * Starts at 1 to match the initial label, and posted values alternate between 1 and 2.
     */
    private var mCurrentType = 1

    override fun layout(): Int = R.layout.new_chat_activity
    override fun setTitle(): String {
        return "购物车"
    }


    override fun onSuccess(type: Int, bean: String) {

    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun onError(throwable: Throwable?) {

    }
}
