/*
 * Wraps calls on the remote data source in streams of Result states for the mine screen. Each
 * method takes the remote Flowable, maps its item to a success, turns an error into a failure
 * item, and puts idle and loading states ahead of it. A subscriber can then drive its UI from one
 * stream and needs no onError handler.
 */
package com.lm.sgb.ui.main.fragment.mine

import com.framework.base.Result
import com.lm.sgb.entity.BannerEntity
import com.lm.sgb.entity.card.CodeEntity
import com.lm.sgb.entity.card.PayStatusEntity
import io.reactivex.Flowable
import sgb.lm.com.commonlib.base.repository.BaseRepositoryBoth
import sgb.lm.com.commonlib.entity.BaseEntity
import sgb.lm.com.commonlib.entity.UserEntity

/**
 * Both data sources go to BaseRepositoryBoth, which supplies the remoteDataSource that every
 * method below reads.
 */
class MineRepository(repo: MineRemoteDataSource, local: MineLocalDataSource) :
    BaseRepositoryBoth<MineRemoteDataSource, MineLocalDataSource>(repo, local) {

    fun getUserInfo(sessionId: String?): Flowable<Result<BaseEntity<UserEntity>>> {
        // Emits idle, then loading, then one success or failure. Each startWith puts its item
        // ahead of all earlier ones, so the later idle call comes out first. onErrorReturn turns
        // an upstream error into a failure item, so subscribers never see onError. Result.success
        // already returns the base Result type, so failure and the start states fit the same stream.
        return remoteDataSource.getUserInfo(sessionId)
            .map { Result.success(it) }
            .onErrorReturn { Result.failure(it) }
            .startWith(Result.loading())
            .startWith(Result.idle())//todo 创建等待状态
            .flatMap { result: Result<BaseEntity<UserEntity>> ->
                if (result is Result.Success) {
                     // Each item is rewrapped as a one-item Flowable, so the idle, loading, result
                     // order reaches the subscriber as it was.
                     Flowable.just(result)
                } else {
                     Flowable.just(result)
                }
            }
    }

    //会员卡支付
    fun membershipCardPayment(map: HashMap<String, String>): Flowable<Result<BaseEntity<PayStatusEntity>>> {
        // The payment map goes to the remote source as it is. The caller sees idle, then loading,
        // then a Success with the PayStatusEntity payload or a Failure holding the thrown error.
        return remoteDataSource.membershipCardPayment(map)
            .map { Result.success(it) }
            .onErrorReturn { Result.failure(it) }
            .startWith(Result.loading())
            .startWith(Result.idle())//todo 创建等待状态
            .flatMap { result: Result<BaseEntity<PayStatusEntity>> ->
                if (result is Result.Success) {
                    Flowable.just(result)
                } else {
                    Flowable.just(result)
                }
            }
    }

    fun receivablesInformationPush(map: HashMap<String, String>): Flowable<Result<BaseEntity<String>>> {
        // Follows the same idle, loading, success or failure order as getUserInfo, with a
        // BaseEntity whose payload type is String.
        return remoteDataSource.receivablesInformationPush(map)
            .map { Result.success(it) }
            .onErrorReturn { Result.failure(it) }
            .startWith(Result.loading())
            .startWith(Result.idle())//todo 创建等待状态
            .flatMap { result: Result<BaseEntity<String>> ->
                if (result is Result.Success) {
                    Flowable.just(result)
                } else {
                    Flowable.just(result)
                }
            }
    }

    fun queryPayeeInformation(map: HashMap<String, String>): Flowable<Result<BaseEntity<CodeEntity>>> {
        // A failed payee lookup yields a Failure item holding the throwable rather than ending the
        // stream with an error, so later operators still run.
        return remoteDataSource.queryPayeeInformation(map)
            .map { Result.success(it) }
            .onErrorReturn { Result.failure(it) }
            .startWith(Result.loading())
            .startWith(Result.idle())//todo 创建等待状态
            .flatMap { result: Result<BaseEntity<CodeEntity>> ->
                if (result is Result.Success) {
                    Flowable.just(result)
                } else {
                    Flowable.just(result)
                }
            }
    }

    fun banFigure(): Flowable<Result<BaseEntity<BannerEntity>>> {
        // Takes no arguments. The banner result comes last, after idle and loading, as a Success
        // or a Failure.
        return remoteDataSource.banFigure()
            .map { Result.success(it) }
            .onErrorReturn { Result.failure(it) }
            .startWith(Result.loading())
            .startWith(Result.idle())//todo 创建等待状态
            .flatMap { result: Result<BaseEntity<BannerEntity>> ->
                if (result is Result.Success) {
                    Flowable.just(result)
                } else {
                    Flowable.just(result)
                }
            }
    }
}
