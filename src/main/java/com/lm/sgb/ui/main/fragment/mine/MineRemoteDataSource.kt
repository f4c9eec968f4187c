/*
 * Wraps remote API calls for user, membership-card payment, payee and banner data as Flowables.
 * Each method turns its parameters into a request body with NetTool.getBody, calls the matching
 * apiService method, runs the globalHandleError transformer on RxSchedulers.ui, then moves back to
 * RxSchedulers.io.
 */
package com.lm.sgb.ui.main.fragment.mine

import com.framework.http.globalHandleError
import com.framework.http.service.ServiceManager
import com.lm.sgb.entity.BannerEntity
import com.lm.sgb.entity.card.CodeEntity
import com.lm.sgb.entity.card.PayStatusEntity
import io.reactivex.Flowable
import sgb.lm.com.commonlib.base.repository.IRemoteDataSource
import sgb.lm.com.commonlib.entity.BaseEntity
import sgb.lm.com.commonlib.entity.UserEntity
import sgb.lm.com.commonlib.http.service.NetTool
import sgb.lm.com.commonlib.tools.RxSchedulers

class MineRemoteDataSource(private val serviceManager: ServiceManager) : IRemoteDataSource {
    /**
     * The sessionId goes under the token key; a null sessionId stays in the map as a null value
     * rather than being left out.
     */
    fun getUserInfo(sessionId: String?): Flowable<BaseEntity<UserEntity>> {
        val map: HashMap<String, String?> = HashMap()
        map["token"] = sessionId
        // Because of the second observeOn(io), callers receive results on io and must switch
        // threads themselves before touching views. subscribeOn(io) starts the request on io
        // wherever it sits in the chain.
        return serviceManager.apiService
                .getUserInfo(NetTool.getBody(map))
                .observeOn(RxSchedulers.ui)
                .compose(globalHandleError())
                .observeOn(RxSchedulers.io)
                .subscribeOn(RxSchedulers.io)
    }

    /**
     * The caller's map becomes the request body as given; this method adds no keys.
     */
    fun membershipCardPayment(map: HashMap<String, String>): Flowable<BaseEntity<PayStatusEntity>> {
        return serviceManager.apiService
                .membershipCardPayment(NetTool.getBody(map))
                .observeOn(RxSchedulers.ui)
                .compose(globalHandleError())
                .observeOn(RxSchedulers.io)
                .subscribeOn(RxSchedulers.io)
    }

    fun receivablesInformationPush(map: HashMap<String, String>): Flowable<BaseEntity<String>> {
        return serviceManager.apiService
                .receivablesInformationPush(NetTool.getBody(map))
                .observeOn(RxSchedulers.ui)
                .compose(globalHandleError())
                .observeOn(RxSchedulers.io)
                .subscribeOn(RxSchedulers.io)
    }

    fun queryPayeeInformation(map: HashMap<String, String>): Flowable<BaseEntity<CodeEntity>> {
        return serviceManager.apiService
                .queryPayeeInformation(NetTool.getBody(map))
                .observeOn(RxSchedulers.ui)
                .compose(globalHandleError())
                .observeOn(RxSchedulers.io)
                .subscribeOn(RxSchedulers.io)
    }

    /**
     * The banner call takes no parameters, so no request body is built.
     */
    fun banFigure(): Flowable<BaseEntity<BannerEntity>> {
        return serviceManager.apiService
                .banFigure()
                .observeOn(RxSchedulers.ui)
                .compose(globalHandleError())
                .observeOn(RxSchedulers.io)
                .subscribeOn(RxSchedulers.io)
    }

}
