/*
 * Wraps each remote call from DetailRemoteDataSource in a Flowable of Result states, so one stream
 * can drive both loading and error display. A successful response becomes Result.success. Any
 * error becomes Result.failure as the last item, because onErrorReturn ends the stream instead of
 * passing the error on. Two status items are placed before the response. Each startWith puts its
 * item ahead of everything already in the chain, so the item from the later call is emitted first.
 */
package com.lm.sgb.ui.life.deatil

import com.framework.base.Result
import com.lm.sgb.entity.life.CommentEntity
import com.lm.sgb.entity.life.GoodsEntity
import com.lm.sgb.entity.life.VipEntity

import io.reactivex.Flowable

import sgb.lm.com.commonlib.base.repository.BaseRepositoryRemote
import sgb.lm.com.commonlib.entity.BaseEntity
import sgb.lm.com.commonlib.tools.KLog

class DetailRepository(repo: DetailRemoteDataSource) :
    BaseRepositoryRemote<DetailRemoteDataSource>(repo) {


    /**
     * The order here is idle, then loading, then success or failure, because the idle startWith is
     * applied last; getCardInfo follows the same order.
     */
    fun getDetailInfo(id: String): Flowable<Result<BaseEntity<GoodsEntity>>> {
        return remoteDataSource.getDetailInfo(id).map {
            Result.success(it)
        }
            .onErrorReturn {
                Result.failure(it)
            }
            .startWith(Result.loading())
            .startWith(Result.idle())
            .flatMap { ret ->
                when (ret) {
                    is Result.Success -> {
                        Flowable.just(ret)
                    }
                    else -> {
                        Flowable.just(ret)
                    }
                }
            }

    }

    fun getCardInfo(id: String): Flowable<Result<BaseEntity<VipEntity>>> {
        return remoteDataSource.getCardDetailInfo(id).map {
            Result.success(it)
        }
            .onErrorReturn {
                Result.failure(it)
            }
            .startWith(Result.loading())
            .startWith(Result.idle())
            .flatMap { ret ->
                when (ret) {
                    is Result.Success -> {
                        Flowable.just(ret)
                    }
                    else -> {
                        Flowable.just(ret)
                    }
                }
            }

    }

    /**
     * This order is the reverse of getDetailInfo: loading first, then idle, then the result,
     * because loading is prepended last.
     */
    fun getGoodComment(page: String, id: String): Flowable<Result<BaseEntity<CommentEntity>>> {
        return remoteDataSource.getComments(page, id).map {
            KLog.e("onMap")
            Result.success(it)
        }
            .onErrorReturn {
                Result.failure(it)
            }
            .startWith(Result.idle())
            .startWith(Result.loading())
            .flatMap { ret ->
                when (ret) {
                    is Result.Success -> {
                        Flowable.just(ret)
                    }
                    else -> {
                        Flowable.just(ret)
                    }
                }
            }
    }

    /**
     * The order matches getGoodComment: loading, idle, then the result. Null ids are passed
     * straight to the data source.
     */
    fun getaddAccessRecord(selectTypeId: String?, provideId: String?): Flowable<Result<BaseEntity<String>>> {
        return remoteDataSource.getaddAccessRecord(selectTypeId, provideId).map {
            KLog.e("onMap")
            Result.success(it)
        }
            .onErrorReturn {
                Result.failure(it)
            }
            .startWith(Result.idle())
            .startWith(Result.loading())
            .flatMap { ret ->
                when (ret) {
                    is Result.Success -> {
                        Flowable.just(ret)
                    }
                    else -> {
                        Flowable.just(ret)
                    }
                }
            }
    }


}
