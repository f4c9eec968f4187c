/*
 * Forwards three forgot-password requests (mobile check, code sending, password update) to the
 * remote data source and returns each result stream to the caller. Every stream carries Either
 * values, where Left holds Errors and Right holds a BaseEntity response. The doOnNext hooks only
 * observe items, so callers receive exactly what the data source emits.
 */
package com.lm.sgb.ui.forget

import arrow.core.Either
import io.reactivex.Flowable
import sgb.lm.com.commonlib.base.repository.BaseRepositoryRemote
import sgb.lm.com.commonlib.entity.BaseEntity
import sgb.lm.com.commonlib.entity.Errors
import sgb.lm.com.commonlib.tools.KLog

/**
 * remoteDataSource, used by each method below, is the instance passed to the BaseRepositoryRemote
 * constructor here.
 */
class ForgetRepository(remoteDataSource: ForgetRemoteDataSource) :
    BaseRepositoryRemote<ForgetRemoteDataSource>(remoteDataSource) {
    /**
     * Result payload is BaseEntity<Int>, unlike the other two calls, which use BaseEntity<Any>.
     */
    fun checkMobile(mobile: String): Flowable<Either<Errors, BaseEntity<Int>>> {
        return remoteDataSource.checkMobile(mobile)
            .doOnNext {
                // The inner block is only created, never invoked
                {
                    when (it) {
                        is Either.Right -> {
                            val value = it.b
                            KLog.e("走到repo里面的成功")
                        }
                        is Either.Left -> {
                            val value = it.a
                            KLog.e("走到repo里面的失败")
                        }
                    }
                }
            }
    }

    fun sendIdentify(mobile: String): Flowable<Either<Errors, BaseEntity<Any>>> {
        return remoteDataSource.sendIdentify(mobile)
            .doOnNext {
                {
                    when (it) {
                        is Either.Right -> {
                            val value = it.b
                        }
                        is Either.Left -> {
                            val value = it.a
                        }
                    }
                }
            }
    }

    /**
     * The three strings are passed on in the same order (mobile, code, password), so swapping
     * arguments at a call site sends wrong values.
     */
    fun updatePassword(
        mobile: String,
        code: String, password: String
    ): Flowable<Either<Errors, BaseEntity<Any>>> {
        return remoteDataSource.updateForgetPassword(mobile, code, password)
            .doOnNext {
                {
                    when (it) {
                        is Either.Right -> {
                            val value = it.b
                        }
                        is Either.Left -> {
                            val value = it.a
                        }
                    }
                }
            }
    }
}
