/*
 * Requests the banner list as a Flowable, sending POSITION "生活" as a form field. The request
 * subscribes on io and globalHandleError runs on the ui scheduler.
 */
package com.lm.sgb.ui.life

import com.framework.http.globalHandleError
import com.framework.http.service.ServiceManager
import com.lm.sgb.entity.BannerEntity

import io.reactivex.Flowable

import okhttp3.FormBody

import sgb.lm.com.commonlib.base.repository.IRemoteDataSource
import sgb.lm.com.commonlib.entity.BaseEntity
import sgb.lm.com.commonlib.tools.RxSchedulers

class LifeRemoteRepository(private val serviceManager: ServiceManager) : IRemoteDataSource {


    fun getBannerList(): Flowable<BaseEntity<List<BannerEntity>>> {
        val formBody = FormBody.Builder().run {
            add("POSITION", "生活")
            build()
        }
        // The last observeOn moves emissions back to io, so callers that touch views must switch
        // to the main thread themselves.
        return serviceManager.apiService.getBannerList(formBody)
            .observeOn(RxSchedulers.ui)
            .compose(globalHandleError())
            .observeOn(RxSchedulers.io)
            .subscribeOn(RxSchedulers.io)
    }


}
