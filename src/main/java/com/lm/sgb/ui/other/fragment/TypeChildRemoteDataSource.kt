/*
 * Issues network requests for the type-child screen. getProvide and getCardList post a parameter
 * map through serviceManager's API service, run the call on the IO scheduler and deliver results
 * to the caller's observer on the Android main thread. The other methods pass their map or
 * arguments and the observer straight to NetPublicTool. Every method except getCardList
 * force-unwraps its observer.
 */
package com.lm.sgb.ui.other.fragment

import android.text.TextUtils

import com.framework.http.NetPublicTool
import com.framework.http.StringObserver
import com.framework.http.service.ServiceManager
import com.framework.utils.CommonTool
import com.lm.sgb.app.Config

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import sgb.lm.com.commonlib.base.app.BaseApp
import sgb.lm.com.commonlib.base.repository.IRemoteDataSource
import sgb.lm.com.commonlib.http.service.NetTool

class TypeChildRemoteDataSource(private val serviceManager: ServiceManager) : IRemoteDataSource {

    /**
     * The params map arrives already built by TypeChildRepository.getProvide; a null observer
     * throws NullPointerException when subscribe is reached.
     */
    fun getProvide(params: HashMap<String, String?>, observer: StringObserver?) {
        serviceManager.apiService.post(Config.getPublicProvide, NetTool.getBody(params))
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer!!)
    }

    //获取分类  金融
    fun getAListOffinancial(map: HashMap<String, String>, stringBodyObserver: StringObserver?) {
        // Like the other NetPublicTool delegates, this only forwards its arguments, so a null
        // observer fails here before any request is made.
        NetPublicTool.getAListOffinancial(map, stringBodyObserver!!)
    }

    fun getAListOfHomes(map: HashMap<String, String>, stringBodyObserver: StringObserver?) {
        NetPublicTool.housescreening(map, stringBodyObserver!!)
    }

    fun addToCart(goodsItemId: String?, num: Int, stringBodyObserver: StringObserver?) {
        NetPublicTool.addToCart(goodsItemId, num, stringBodyObserver!!)
    }

    fun addTraffic(bannerId: String?, stringBodyObserver: StringObserver?) {
        NetPublicTool.addTraffic(1, bannerId, stringBodyObserver!!)
    }

    /**
     * Builds the card-list query: sort and secondtypeinfoId are added only when non-empty, and
     * page size is fixed at ten. For example, page 2 with a null order and id gives {pageNo=2,
     * pageSize=10}, plus coordinates if they are valid.
     */
    fun getCardList(mCurrentPage: Int, order: String?, secondtypeinfoId: String?, observer: Observer<String>) {
        val map = HashMap<String, String>()
        if (!TextUtils.isEmpty(order))
            map["sort"] = order!!
        if (!TextUtils.isEmpty(secondtypeinfoId))
            map["secondtypeinfoId"] = secondtypeinfoId!!

        map["pageNo"] = "$mCurrentPage"
        map["pageSize"] = "10"

        // Coordinates come from the app-wide location and are sent only when CommonTool.isLatLong
        // accepts them, so a missing or rejected fix just leaves the key out.
        val latitude = BaseApp.locationInfo?.latitude
        if (CommonTool.isLatLong(latitude))
            map["latitude"] = latitude!!

        val longitude = BaseApp.locationInfo?.longitude
        if (CommonTool.isLatLong(longitude))
            map["longitude"] = longitude!!

        serviceManager.apiService.post(Config.CARD_GET_LIST, NetTool.getBody(map))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    fun findSellerAll(map: HashMap<String, String>, observe: StringObserver?) {
        NetPublicTool.findSellerAll(map, observe!!)
    }
}
