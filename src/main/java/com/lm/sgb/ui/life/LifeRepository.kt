/*
 * Exposes the remote banner request as a stream of Result states: subscribers get Idle, then
 * Loading, then a Success for each remote item, or a Failure that ends the stream without an error
 * signal.
 */
package com.lm.sgb.ui.life

import com.framework.base.Result
import com.lm.sgb.entity.BannerEntity
import io.reactivex.Flowable
import sgb.lm.com.commonlib.base.repository.BaseRepositoryRemote
import sgb.lm.com.commonlib.entity.BaseEntity

class LifeRepository(remote: LifeRemoteRepository) :
        BaseRepositoryRemote<LifeRemoteRepository>(remote) {

  fun getBannerList(): Flowable<Result<BaseEntity<List<BannerEntity>>>> {
    // Each later startWith is emitted ahead of the earlier one, so Idle comes before Loading.
    return remoteDataSource.getBannerList()
        .map { it ->
          Result.success(it)
        }
        .onErrorReturn { error ->
          Result.failure(error)
        }
        .startWith(Result.loading())
        .startWith(Result.idle())
        .flatMap {
          // Both branches re-emit the item unchanged, so every Result passes through as is.
          if (it is Result.Success) {
            Flowable.just(it)
          } else {
            Flowable.just(it)
          }
        }
  }
}
