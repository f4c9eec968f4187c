/*
 * Builds the provider-list query from paging, sort, type ids and the app-wide location in
 * BaseApp.locationInfo. It then hands the query to TypeChildRemoteDataSource.getProvide, which
 * posts it and calls the observer back on the main thread.
 */
package com.lm.sgb.ui.other.fragment

import com.framework.http.StringObserver
import com.framework.utils.CommonTool

import sgb.lm.com.commonlib.base.app.BaseApp
import sgb.lm.com.commonlib.base.repository.BaseRepositoryBoth

class TypeChildRepository(remoteDataSource: TypeChildRemoteDataSource, localDataSource: TypeChildLocalDataSource) : BaseRepositoryBoth<TypeChildRemoteDataSource, TypeChildLocalDataSource>(remoteDataSource, localDataSource) {

    fun getProvide(currentPage: String?, order: String, type: String?, serviceId: String, observer: StringObserver?) {
        val map = HashMap<String, String?>()
        map["pageNo"] = currentPage
        map["pageSize"] = "10"
        // The value "-1" means no sort is requested, so the sort key is left out of the map.
        if (order != "-1")
            map["sort"] = order
        map["userType"] = "1"
        val latitude = BaseApp.locationInfo?.latitude
        if (CommonTool.isLatLong(latitude))
            map["latitude"] = latitude
        val longitude = BaseApp.locationInfo?.longitude
        if (CommonTool.isLatLong(longitude))
            map["longitude"] = longitude

        // The map allows null values, so with no location info, province and city are stored as
        // null rather than omitted.
        map["province"] = BaseApp.locationInfo?.province

        // The area is only sent when it differs from the city
        if(BaseApp.locationInfo?.city == BaseApp.locationInfo?.userArea){
            map["city"] = BaseApp.locationInfo?.city
        }else{
            map["city"] = BaseApp.locationInfo?.city
            map["area"] = BaseApp.locationInfo?.userArea
        }

        map["goodsFirsttype"] = type

        // The value "0" means no second-level type, so goodsSecondtype is not sent.
        if (serviceId != "0")
            map["goodsSecondtype"] = serviceId
        // Throws if the base class holds no remote data source.
        remoteDataSource!!.getProvide(map, observer)
    }
}
