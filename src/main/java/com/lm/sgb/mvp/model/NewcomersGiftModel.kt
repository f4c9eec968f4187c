/*
 * Implements the newcomer gift model by forwarding each call straight to NetPublicTool, with the
 * observer receiving the response.
 */
package com.lm.sgb.mvp.model

import com.framework.http.NetPublicTool
import com.framework.http.StringObserver
import com.lm.sgb.mvp.contract.NewcomersGiftContract

class NewcomersGiftModel : NewcomersGiftContract.Model {

    override fun getNewUserCoupon(observer: StringObserver) {
        NetPublicTool.getNewUserCoupon(observer)
    }

    /**
     * A null list is passed on unchanged.
     */
    override fun receiveCoupon(list: String?, observer: StringObserver) {
        NetPublicTool.receiveCoupon(list, observer)
    }


}
