/*
 * Builds form-encoded requests for the home screen and hands them to the API service, returning
 * each call as a Flowable of a BaseEntity envelope. The methods follow one path: fill a FormBody
 * (or send none), call the matching apiService method, then chain the same scheduler sequence. The
 * request is subscribed on the io scheduler. The globalHandleError transformer is applied after a
 * switch to the ui scheduler, and later operators run back on io, so callers must pick their own
 * observer thread.
 */
package com.lm.sgb.ui.main.fragment.home

import com.framework.http.globalHandleError
import com.framework.http.service.ServiceManager
import com.lm.sgb.HomelifeEntity
import com.lm.sgb.entity.AdvertEntity
import com.lm.sgb.entity.AreaEntity
import com.lm.sgb.entity.BannerEntity
import com.lm.sgb.entity.TypeEntity
import io.reactivex.Flowable
import okhttp3.FormBody
import sgb.lm.com.commonlib.base.repository.IRemoteDataSource
import sgb.lm.com.commonlib.entity.BaseEntity
import sgb.lm.com.commonlib.tools.RxSchedulers

/**
 * Holds no state of its own; each request uses the apiService read from the injected
 * ServiceManager at call time.
 */
class HomeRemoteRepository(private val serviceManager: ServiceManager) :
    IRemoteDataSource {

    /**
     * Sends the session under the "token" form key; unlike getHomeType, an empty sessionId is
     * still sent here as an empty token field.
     */
    fun appusermessageClear(sessionId:String): Flowable<BaseEntity<String>> {
        val body = FormBody.Builder()
                .run {
                    add("token", sessionId)
                    build()
                }
        // The ui switch comes before compose so globalHandleError sees items on the ui scheduler;
        // the second observeOn moves emissions back to io for whoever subscribes.
        return serviceManager.apiService.appusermessageClear(body)
                .observeOn(RxSchedulers.ui)
                .compose(globalHandleError())
                .observeOn(RxSchedulers.io)
                .subscribeOn(RxSchedulers.io)

    }
    fun getBannerList(): Flowable<BaseEntity<List<BannerEntity>>> {
        val body = FormBody.Builder()
                .run{
                    // The "index" position value is fixed, so this method only ever asks for that
                    // one banner set.
                    add("position","index")
                    build()
                }
        return serviceManager.apiService.getBannerList(body)
                .observeOn(RxSchedulers.ui)
                .compose(globalHandleError())
                .observeOn(RxSchedulers.io)
                .subscribeOn(RxSchedulers.io)
    }

    fun getHomeType(sessionId:String): Flowable<BaseEntity<List<TypeEntity>>> {
        val body = FormBody.Builder()
                .run {
                    // An empty sessionId leaves the token out entirely, so a logged-out user sends
                    // no token field rather than an empty one.
                    if (sessionId.isNotEmpty()){
                        add("token",sessionId)
                    }
                    build()
                }
        return serviceManager.apiService.getHomeType(body)
                .observeOn(RxSchedulers.ui)
                .compose(globalHandleError())
                .observeOn(RxSchedulers.io)
                .subscribeOn(RxSchedulers.io)

    }
    fun findUserDynamicList(): Flowable<BaseEntity<HomelifeEntity>> {
        val body = FormBody.Builder()
                .run {
                    // Builds an empty form body, so the request carries no parameters.
                    build()
                }
        return serviceManager.apiService.findUserDynamicList(body)
                .observeOn(RxSchedulers.ui)
                .compose(globalHandleError())
                .observeOn(RxSchedulers.io)
                .subscribeOn(RxSchedulers.io)

    }


    /**
     * 获取其他广告
     * @return Flowable<BaseEntity<List<AdvertEntity>>>
     */
    fun getAdvertList(position:String): Flowable<BaseEntity<List<AdvertEntity>>> {
        val body = FormBody.Builder()
                .run {
                    // The caller's position string is sent unchecked as "showPage".
                    add("showPage", position)
                    build()
                }
        return serviceManager.apiService.getOtherAdvert(body)
                .observeOn(RxSchedulers.ui)
                .compose(globalHandleError())
                .observeOn(RxSchedulers.io)
                .subscribeOn(RxSchedulers.io)
    }

    /**
     * 获取区域列表
     * @return Flowable<BaseEntity<List<AreaEntity>>>
     */
    fun getAreaList(): Flowable<BaseEntity<List<AreaEntity>>> {
        // No form body is built here, because the service's getAreaList takes no arguments.
        val apiService = serviceManager.apiService
        return apiService.getAreaList()
                .observeOn(RxSchedulers.ui)
                .compose(globalHandleError())
                .observeOn(RxSchedulers.io)
                .subscribeOn(RxSchedulers.io)
    }
}
