/*
 * Builds request parameter maps for a house detail screen and passes them on with the caller's
 * observer. Detail requests go through the remote data source, while financial requests go
 * straight to NetPublicTool.
 */
package com.lm.sgb.house.detail

import android.text.TextUtils
import android.util.Log
import com.framework.http.NetPublicTool
import com.framework.http.StringBodyObserver
import com.framework.http.StringObserver
import sgb.lm.com.commonlib.base.app.BaseApp
import sgb.lm.com.commonlib.base.repository.BaseRepositoryBoth

class DetailHousesRepository(
        remoteDataSource: DetailHousesRemoteDataSource, localDataSource: DetailHousesLocalDataSource)
    : BaseRepositoryBoth<DetailHousesRemoteDataSource, DetailHousesLocalDataSource>(remoteDataSource, localDataSource) {

    fun getDetailInfo(housesId: String?, sellerId: String?, observer: StringObserver?) {
        val parameters = HashMap<String, String?>()
        parameters["houseId"] = housesId
        // sellerId is left out of the map when it is null or empty.
        if (!TextUtils.isEmpty(sellerId)) {
            parameters["sellerId"] = sellerId
        }
        parameters["longitude"] = BaseApp.locationInfo?.longitude
        parameters["latitude"] = BaseApp.locationInfo?.latitude
        parameters["province"] = BaseApp.locationInfo?.province
        // The area is sent only when it differs from the city, so city "A" with area "B" sends
        // both keys. If locationInfo is null, both sides are null and only a null city is put.
        if (BaseApp.locationInfo?.city == BaseApp.locationInfo?.userArea) {
            parameters["city"] = BaseApp.locationInfo?.city
        } else {
            parameters["city"] = BaseApp.locationInfo?.city
            parameters["area"] = BaseApp.locationInfo?.userArea
        }
        // If remoteDataSource is null, nothing is sent and the observer gets no callback.
        remoteDataSource?.getDetailInfo(parameters, observer)
    }

    fun getfinancialInfo(Id:String, financeCode:String, sellerId:String?, stringBodyObserver: StringBodyObserver?) {

        val parameters = HashMap<String, String>()
        parameters["id"] = Id
        parameters["financeCode"] = financeCode

        Log.e("金融详情参数",Id+"___"+financeCode)
        // A null observer throws NullPointerException here, before any request is made.
        NetPublicTool.getfinancialInfo(parameters, stringBodyObserver!!)
    }
}
