/*
 * Builds form-encoded login requests and sends them through ServiceManager's apiService, for phone
 * login by verification code or by password and for third-party login. Each call runs the response
 * through globalHandleError, then wraps every emitted item in Either.right; the left side is never
 * produced here.
 */
package com.lm.sgb.ui.login

import arrow.core.Either

import com.framework.http.globalHandleError
import com.framework.http.service.ServiceManager

import io.reactivex.Flowable

import okhttp3.FormBody

import sgb.lm.com.commonlib.base.repository.IRemoteDataSource
import sgb.lm.com.commonlib.entity.BaseEntity
import sgb.lm.com.commonlib.entity.Errors
import sgb.lm.com.commonlib.entity.UserEntity
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.tools.RxSchedulers

class ILoginRemoteDataSource(private val serviceManager: ServiceManager) : IRemoteDataSource {

    fun loginByMobile(isVerificationCode: Boolean, mobile: String, password: String, yzm: String?, refereeCode: String?): Flowable<Either<Errors, BaseEntity<UserEntity>>> {
        KLog.e("上传参数:$mobile")
        val body = FormBody.Builder()
        body.add("phone", mobile)
        // With the code flag set, password is ignored, and yzm and refereeCode are added only when
        // non-null.
        if (isVerificationCode) {
            yzm?.apply {
                body.add("yzm", yzm)
            }
            refereeCode?.apply {
                body.add("refereeCode", refereeCode)
            }

            body.add("registerOrigin", "2")
            // observeOn(ui) runs globalHandleError on the UI scheduler, the second observeOn moves
            // the map back to IO, and subscribeOn(io) starts the request on IO.
            return serviceManager.apiService.VerificationCodeLogin(body.build())
                    .observeOn(RxSchedulers.ui)
                    .compose(globalHandleError())
                    .observeOn(RxSchedulers.io)
                    .subscribeOn(RxSchedulers.io)
                    .map { data -> Either.right(data) }
        }
        // On the password path the form carries only phone and loginPassword, with no
        // registerOrigin.
        body.add("loginPassword", password)
        return serviceManager.apiService.loginByMobile(body.build())
                .observeOn(RxSchedulers.ui)
                .compose(globalHandleError())
                .observeOn(RxSchedulers.io)
                .subscribeOn(RxSchedulers.io)
                .map { data -> Either.right(data) }
    }

    /**
     * uid is sent as loginInfo and type as its decimal string, so type 2 sends thirdLoginType=2.
     */
    fun loginByThird(uid: String, logoImg: String, nickname: String, type: Int): Flowable<Either<Errors, BaseEntity<UserEntity>>> {
        val body = FormBody.Builder()
        body.add("loginInfo", uid)
        body.add("thirdLoginType", type.toString())
        body.add("registerOrigin", "2")
        body.add("logoImg", logoImg)
        body.add("nickname", nickname)
        return serviceManager.apiService.loginByThird(body.build())
                .observeOn(RxSchedulers.ui)
                .compose(globalHandleError())
                .observeOn(RxSchedulers.io)
                .subscribeOn(RxSchedulers.io)
                .map { data -> Either.right(data) }
    }
}
