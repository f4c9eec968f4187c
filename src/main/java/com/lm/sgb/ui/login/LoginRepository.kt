/*
 * Wraps the remote data source's login calls and returns each result stream with its items
 * unchanged, logging mobile-login outcomes and caching the returned user. The cache only updates
 * once a caller subscribes, since doOnNext runs as items are emitted.
 */
package com.lm.sgb.ui.login

import arrow.core.Either
import io.reactivex.Flowable
import sgb.lm.com.commonlib.base.repository.BaseRepositoryBoth
import sgb.lm.com.commonlib.entity.BaseEntity
import sgb.lm.com.commonlib.entity.Errors
import sgb.lm.com.commonlib.entity.UserEntity
import sgb.lm.com.commonlib.tools.KLog

class LoginRepository
constructor(remoteDataSource: ILoginRemoteDataSource, localDataSource: ILoginLocalDataSource) :
        BaseRepositoryBoth<ILoginRemoteDataSource, ILoginLocalDataSource>(remoteDataSource, localDataSource) {
    // Holds the user from the latest successful mobile login; a success with null data keeps the
    // earlier value.
    var loginModel: UserEntity? = null
    var result: String? = null


    fun login(isVerificationCode: Boolean, mobile: String, password: String, VerificationCode: String, InvitationCode: String): Flowable<Either<Errors, BaseEntity<UserEntity>>>
            = remoteDataSource.loginByMobile(isVerificationCode, mobile, password, VerificationCode, InvitationCode).doOnNext {
        when (it) {
            is Either.Left -> {
                KLog.e("走到repo里面的失败")
            }
            is Either.Right -> {
                KLog.e("走到repo里面的成功")
                if (it.b.data != null) {
                    loginModel = it.b.data
                }
            }
        }
    }

    // Third-party results pass through untouched, since neither branch changes loginModel.
    fun loginByThird(uid: String, logoImg: String, nickname: String, type: Int): Flowable<Either<Errors, BaseEntity<UserEntity>>>
            = remoteDataSource.loginByThird(uid, logoImg, nickname, type).doOnNext {
        when (it) {
            is Either.Left -> {

            }
            is Either.Right -> {

            }
        }
    }
}
