/*
 * Implements the release contract's login by putting username and password in a map and sending it
 * through NetPublicTool.findSellerAll, with the observer receiving the response.
 */
package com.lm.sgb.mvp.model

import com.framework.http.NetPublicTool
import com.framework.http.StringObserver
import com.lm.sgb.mvp.contract.ReleaseContract

class ReleaseModel : ReleaseContract.Model {
    override fun login(username: String, password: String, observer: StringObserver) {
        val map = HashMap<String, String>()
        map["username"] = username!!
        map["password"] = password!!
        NetPublicTool.findSellerAll(map, observer)

    }


}
