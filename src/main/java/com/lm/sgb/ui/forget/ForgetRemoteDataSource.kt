/*
 * Builds form-encoded requests for three password-recovery calls and sends each through the
 * injected service's API: checking a phone number, requesting a verification code, and submitting
 * a new password with that code. All three share one Rx chain. It subscribes on the io scheduler,
 * switches to the ui scheduler for globalHandleError, then switches back to io. Each emitted
 * result is wrapped as the Right side of an Either, and no Left is created within these chains.
 */
package com.lm.sgb.ui.forget

import arrow.core.Either
import com.framework.http.globalHandleError
import com.framework.http.service.ServiceManager
import io.reactivex.Flowable
import okhttp3.FormBody
import sgb.lm.com.commonlib.base.repository.IRemoteDataSource
import sgb.lm.com.commonlib.entity.BaseEntity
import sgb.lm.com.commonlib.entity.Errors
import sgb.lm.com.commonlib.tools.RxSchedulers

class ForgetRemoteDataSource(
        private val serviceManager: ServiceManager
) : IRemoteDataSource {

    /**
     * Posts the number under the PHONE field, and the response body is typed as Int.
     */
    fun checkMobile(mobile: String): Flowable<Either<Errors, BaseEntity<Int>>> =
            FormBody.Builder()
                    .add("PHONE", mobile)
                    .build()
                    .let {
                        // Because globalHandleError comes after observeOn(ui), it runs on the ui
                        // scheduler, and the next observeOn moves the Right mapping back to io.
                        serviceManager.apiService.checkPhone(it)
                                .observeOn(RxSchedulers.ui)
                                .compose(globalHandleError())
                                .observeOn(RxSchedulers.io)
                                .subscribeOn(RxSchedulers.io)
                                .map(Either.Companion::right)
                    }

    /**
     * Sends PHONE together with MESSAGE_TYPE fixed at "2".
     */
    fun sendIdentify(mobile: String): Flowable<Either<Errors, BaseEntity<Any>>> =
            FormBody.Builder()
                    .add("PHONE", mobile)
                    .add("MESSAGE_TYPE", "2")
                    .build()
                    .let {
                        serviceManager.apiService.getIdentify(it)
                                .observeOn(RxSchedulers.ui)
                                .compose(globalHandleError())
                                .observeOn(RxSchedulers.io)
                                .subscribeOn(RxSchedulers.io)
                                .map(Either.Companion::right)
                    }

    /**
     * The verification code goes under YZM and the new password under LOGIN_PASSWORD, next to
     * PHONE.
     */
    fun updateForgetPassword(mobile: String, code: String, password: String): Flowable<Either<Errors, BaseEntity<Any>>> =
            FormBody.Builder()
                    .add("PHONE", mobile)
                    .add("YZM", code)
                    .add("LOGIN_PASSWORD", password)
                    .build()
                    .let {
                        serviceManager.apiService.updateForgetPassword(it)
                                .observeOn(RxSchedulers.ui)
                                .compose(globalHandleError())
                                .observeOn(RxSchedulers.io)
                                .subscribeOn(RxSchedulers.io)
                                .map(Either.Companion::right)
                    }
}
