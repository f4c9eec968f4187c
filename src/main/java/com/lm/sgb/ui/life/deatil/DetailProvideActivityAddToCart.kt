/*
 * Handles the string response of an add-to-cart request by parsing it with GsonTool and branching
 * on resultCode. Any code other than 1 shows the server's message as a toast and stops. A code of
 * 1 posts a cart-refresh event and then shows a success toast.
 */
package com.lm.sgb.ui.life.deatil

import com.framework.base.BaseKTApplication
import com.framework.http.StringObserver
import com.framework.utils.GsonTool
import com.lm.sgb.ui.toast.ToastBlack
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool
import sgb.lm.com.commonlib.tools.eventbus.EventMessage

class DetailProvideActivityAddToCart : StringObserver() {
    override fun onSuccess(string: String) {
        val baseEntity = GsonTool.getResult(string)
        if (baseEntity.resultCode != 1) {
            ToastBlack.showText(BaseKTApplication.sApplication, baseEntity.message, true)
            return
        }
        // Notify listeners that an item was added to the cart
        EventBusTool.post(EventMessage(EventCode.EVENT_CART_REFRESH, 1))
        ToastBlack.showText(BaseKTApplication.sApplication, "加入购物车成功", true)
    }

    override fun onFail(e: Throwable?) {
        // When e is null, the toast shows the text null.
        ToastBlack.showText(BaseKTApplication.sApplication, e?.message.toString(), true)
    }
}
