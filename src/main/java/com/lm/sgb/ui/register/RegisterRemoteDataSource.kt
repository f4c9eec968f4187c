/*
 * Builds URL-encoded form bodies for the register, verification-code and mobile-login requests,
 * sends each through serviceManager.apiService, and returns the reply as a Flowable of Either. All
 * three methods share one pipeline: the subscription runs on the io scheduler, globalHandleError
 * is applied after a switch to the ui scheduler, and emissions then move back to io. Each reply is
 * wrapped in Either.right, so these methods never create a Left themselves.
 */
package com.lm.sgb.ui.register

import arrow.core.Either
import com.framework.http.globalHandleError
import com.framework.http.service.ServiceManager
import com.lm.sgb.entity.RegisterEntity
import io.reactivex.Flowable
import okhttp3.FormBody
import sgb.lm.com.commonlib.base.repository.IRemoteDataSource
import sgb.lm.com.commonlib.entity.BaseEntity
import sgb.lm.com.commonlib.entity.Errors
import sgb.lm.com.commonlib.entity.UserEntity
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.tools.RxSchedulers

class RegisterRemoteDataSource(private val serviceManager: ServiceManager) :IRemoteDataSource{

    /**
     * type defaults to 2 and is sent as the string REGISTER_ORIGIN, so a call without it sends
     * "2"; inviteCode has no default and must always be passed, even if empty.
     */
    fun registerUser(code:String,mobile:String,accountName:String,
                     password:String,type: Int=2,
                     inviteCode:String):Flowable<Either<Errors, BaseEntity<RegisterEntity>>>{
        val builder = FormBody.Builder()
        builder.add("YZM", code)
        builder.add("PHONE", mobile)
        builder.add("LOGIN_NAME", accountName)
        builder.add("LOGIN_PASSWORD", password)
        // An empty invite code leaves REFEREE_CODE out of the body rather than sending an empty
        // value; "" omits the field, while "AB12" adds REFEREE_CODE=AB12.
        if(inviteCode.isNotEmpty()){
            builder.add("REFEREE_CODE",inviteCode)
        }
        builder.add("REGISTER_ORIGIN",type.toString())
        val body = builder.build()
        // subscribeOn(io) puts the request subscription on io; observeOn(ui) makes the
        // globalHandleError operators run on the ui thread, and the later observeOn(io) moves the
        // map and all downstream subscribers back to io.
        val baseEntityFlowable: Flowable<Either<Errors, BaseEntity<RegisterEntity>>> = serviceManager.apiService
                .registerUser(body)
                .observeOn(RxSchedulers.ui)
                .compose(globalHandleError())
                .observeOn(RxSchedulers.io)
                .subscribeOn(RxSchedulers.io)
                .map {
                    // Each successful reply becomes a Right; callers match on Either, but this map
                    // never yields a Left.
                    return@map Either.right(it)
                }
        return baseEntityFlowable

    }
    fun sendIdentify(mobile:String):Flowable<Either<Errors, BaseEntity<Any>>> {
        val builder= FormBody.Builder()
        builder.add("PHONE",mobile)
        // MESSAGE_TYPE is fixed at "1" for every verification-code request from this method.
        builder.add("MESSAGE_TYPE","1")
        val body=builder.build()
        val baseEntityFlowable: Flowable<Either<Errors, BaseEntity<Any>>> = serviceManager.apiService
            .getIdentify(body)
            .observeOn(RxSchedulers.ui)
            .compose(globalHandleError())
            .observeOn(RxSchedulers.io)
            .subscribeOn(RxSchedulers.io)
            .map {
                return@map Either.right(it)
            }

        return baseEntityFlowable
    }

    fun loginByMobile(mobile: String, password: String): Flowable<Either<Errors, BaseEntity<UserEntity>>> {
        // The mobile number is logged before the request is built.
        KLog.e("上传参数:"+mobile)
        val builder= FormBody.Builder()
        // The number is sent under the ACCOUNT key, not PHONE as in the other two requests.
        builder.add("ACCOUNT",mobile)
        builder.add("LOGIN_PASSWORD",password)
        val body=builder.build()
        val baseEntityFlowable: Flowable<Either<Errors, BaseEntity<UserEntity>>> = serviceManager.apiService
                .loginByMobile(body)
                .observeOn(RxSchedulers.ui)
                .compose(globalHandleError())
                .observeOn(RxSchedulers.io)
                .subscribeOn(RxSchedulers.io)
                .map {
                    return@map Either.right(it)
                }
        return baseEntityFlowable
    }
}
