/*
 * Implements the contract Model by forwarding every call unchanged to a static NetPublicTool
 * request, mostly one with the same name, and passes the caller's StringObserver through so
 * responses reach it. It holds no state, adds no parameters and does no validation, so any change
 * in request behavior belongs in NetPublicTool.
 */
package com.lm.sgb.mvp.model

import com.framework.http.NetPublicTool
import com.framework.http.StringObserver
import com.lm.sgb.mvp.contract.ContractContract

import java.util.HashMap

class ContractModel : ContractContract.Model {
    override fun getContractData(condition: String, map: HashMap<String, String>, observer: StringObserver) {
        NetPublicTool.getContractData(condition, map, observer)
    }

    override fun addSigningContract(condition: String, map: HashMap<String, String>, observer: StringObserver) {
        NetPublicTool.addSigningContract(condition, map, observer)
    }


    /**
     * dto goes through as Any with no cast or check here.
     */
    override fun getSigninganOrder(condition: String, dto: Any, observer: StringObserver) {
        NetPublicTool.getSigninganOrder(condition, dto, observer)
    }


    override fun queryhouseequip(condition: String, observer: StringObserver) {
        // Forwards to ItemQueryInterface rather than a same-named method, so searching for
        // queryhouseequip will not find the network call.
        NetPublicTool.ItemQueryInterface(condition, observer)
    }

    override fun cacheHouseGoods(dto: Any, observer: StringObserver) {
        NetPublicTool.cacheHouseGoods(dto, observer)
    }

    override fun queryContractNew(orderCode: String, observer: StringObserver) {
        NetPublicTool.queryContractNew(orderCode, observer)
    }

    override fun addSigningContractNew(orderCode: String, observer: StringObserver) {
        NetPublicTool.addSigningContractNew(orderCode, observer)
    }

    override fun queryContractTwo(releaseId: String, observer: StringObserver) {
        NetPublicTool.queryContractTwo(releaseId, observer)
    }

    override fun updateUserSign(orderCode: String, type: String, observer: StringObserver) {
        NetPublicTool.updateUserSign(orderCode, type, observer)
    }

    override fun addHouseSigning(releaseId: String, observer: StringObserver) {
        NetPublicTool.addHouseSigning(releaseId, observer)
    }

    override fun queryContractTemplate(observer: StringObserver) {
        NetPublicTool.queryContractTemplate(observer)
    }
}
