/*
 * Sends the provide screen's network requests; each method passes its raw JSON result or failure
 * to the given StringObserver instead of returning anything.
 */
package com.lm.sgb.ui.main.fragment.home.provide

import com.framework.http.NetPublicTool
import com.framework.http.RetrofitClient
import com.framework.http.StringObserver
import com.framework.http.service.ServiceManager
import sgb.lm.com.commonlib.base.repository.IRemoteDataSource

class ProvideRemoteDataSource(private val serviceManager: ServiceManager) : IRemoteDataSource {
fun homeRange(observer: StringObserver) {
    NetPublicTool.homeRange(observer)
}
    /**
     * 添加到购物车
     */
    fun AddToCart(goodsItemId:String,num:Int,observer: StringObserver) {
        // All form fields travel as strings, so a num of 2 is sent to the add-to-cart endpoint as
        // "2".
        val param = HashMap<String, String>()
        param["num"]=num.toString()
        param["goodsItemId"]=goodsItemId
        RetrofitClient.getInstance().post("app/shCarts/addGoodsToCartList", param, observer)
    }}
