/*
 * A single shared LiveData observer handles each add-to-cart result. A null result is ignored. Any
 * result code other than 1 shows the server message in a toast, while code 1 posts a cart refresh
 * event, sends the cart broadcast and shows a success toast.
 */
package com.lm.sgb.ui.main.fragment.home

import android.content.Intent
import androidx.lifecycle.Observer
import com.framework.base.BaseKTApplication
import com.framework.utils.GsonTool
import com.lm.sgb.app.BroadCastAction
import com.lm.sgb.ui.toast.ToastBlack
import sgb.lm.com.commonlib.entity.BaseEntity
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool
import sgb.lm.com.commonlib.tools.eventbus.EventMessage

object HomeFragmentAddToCartObserver : Observer<BaseEntity<Any>> {
    override fun onChanged(it: BaseEntity<Any>?) {
        if (it != null) {
            KLog.e(GsonTool.toJsonStr(it))
            // Only resultCode 1 counts as success, and the raw response is logged before either
            // branch runs.
            if (it.resultCode != 1) {
                val errorReason = it.message
                ToastBlack.showText(BaseKTApplication.sApplication, errorReason, true)
            } else {
                // Listeners are notified over EventBus and the cart broadcast (the home tab bar's
                // badge) before the success toast appears.
                EventBusTool.post(EventMessage(EventCode.EVENT_CART_REFRESH, 1))
                // The type extra is the same fixed label for every add handled by this observer.
                BaseKTApplication.sApplication.sendBroadcast(Intent(BroadCastAction.ACTION_CART_ADD).putExtra("type", "生活"))
                ToastBlack.showText(BaseKTApplication.sApplication, "添加成功", true)
            }
        }
    }

}
