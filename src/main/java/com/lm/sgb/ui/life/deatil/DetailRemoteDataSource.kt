/*
 * Builds request bodies for the goods detail, membership card, comment page and access-record
 * calls, and sends them through the api service held by the injected ServiceManager. Each method
 * returns the service's Flowable after the same scheduler chain. Work is subscribed on the io
 * scheduler, the globalHandleError transformer runs on the UI scheduler, and items then move back
 * to io for downstream operators. No state is kept between calls, so the methods can be called in
 * any order.
 */
package com.lm.sgb.ui.life.deatil

import com.framework.http.globalHandleError
import com.framework.http.service.ServiceManager
import com.lm.sgb.entity.life.CommentEntity
import com.lm.sgb.entity.life.GoodsEntity
import com.lm.sgb.entity.life.VipEntity

import io.reactivex.Flowable

import okhttp3.FormBody

import sgb.lm.com.commonlib.base.app.BaseApp
import sgb.lm.com.commonlib.base.repository.IRemoteDataSource
import sgb.lm.com.commonlib.entity.BaseEntity
import sgb.lm.com.commonlib.http.service.NetTool
import sgb.lm.com.commonlib.tools.RxSchedulers

class DetailRemoteDataSource(private val serviceManager: ServiceManager) : IRemoteDataSource {


    /**
     * Latitude and longitude are added only when BaseApp holds location info with a non-null value
     * for that coordinate, so a request made before a location is known carries just the goods id.
     */
    fun getDetailInfo(id: String): Flowable<BaseEntity<GoodsEntity>> {
        val builder = FormBody.Builder()
        builder.add("goodsId", id)
        BaseApp.locationInfo?.latitude?.let { builder.add("latitude", it) }
        BaseApp.locationInfo?.longitude?.let { builder.add("longitude", it) }
        val body = builder.build()
        return serviceManager.apiService.getProvideDetail(body)
            .observeOn(RxSchedulers.ui)
            .compose(globalHandleError())
            .observeOn(RxSchedulers.io)
            .subscribeOn(RxSchedulers.io)
    }

    fun getCardDetailInfo(id: String): Flowable<BaseEntity<VipEntity>> {
        val map = HashMap<String, String>()
        map["id"] = id

        return serviceManager.apiService.getCardInfo(NetTool.getBody(map))
            .observeOn(RxSchedulers.ui)
            .compose(globalHandleError())
            .observeOn(RxSchedulers.io)
            .subscribeOn(RxSchedulers.io)
    }


    fun getComments(page: String, id: String): Flowable<BaseEntity<CommentEntity>> {
        val map = HashMap<String, String>()
        map["pageNo"] = page
        map["goodsId"] = id

        return serviceManager.apiService.getGoodsDetail(NetTool.getBody(map))
            .observeOn(RxSchedulers.ui)
            .compose(globalHandleError())
            .observeOn(RxSchedulers.io)
            .subscribeOn(RxSchedulers.io)
    }

    /**
     * Both ids may be null and go into the map as they are, since this map's value type allows
     * null, unlike the maps in the other methods.
     */
    fun getaddAccessRecord(selectTypeId: String?, provideId: String?): Flowable<BaseEntity<String>> {
        val map = HashMap<String, String?>()
        map["firstTypeInfoId"] = selectTypeId
        map["mainId"] = provideId

        return serviceManager.apiService.getaddAccessRecord(NetTool.getBody(map))
            .observeOn(RxSchedulers.ui)
            .compose(globalHandleError())
            .observeOn(RxSchedulers.io)
            .subscribeOn(RxSchedulers.io)
    }

}
