/*
 * Turns the remote banner stream into a stream of Result values, so callers receive failures as
 * data instead of as stream errors. Each item is wrapped with Result.success. An upstream error
 * becomes one Result.failure, after which the stream completes.
 */
package com.lm.sgb.ui.order2;

import com.framework.base.Result;
import com.lm.sgb.entity.BannerEntity;

import io.reactivex.Flowable;

import java.util.List;

import sgb.lm.com.commonlib.base.repository.BaseRepositoryBoth;
import sgb.lm.com.commonlib.entity.BaseEntity;

public class OrderRepository extends BaseRepositoryBoth<OrderRemoteDataSource, OrderLocalDataSource> {

    public OrderRepository(OrderRemoteDataSource remoteDataSource, OrderLocalDataSource localDataSource) {
        super(remoteDataSource, localDataSource);
    }


    public Flowable<Result<BaseEntity<List<BannerEntity>>>> getBanner() {
        return getRemoteDataSource().getBanner()
                .map(it -> Result.Companion.success(it))
                .onErrorReturn(e -> Result.Companion.failure(e))
                .flatMap(it -> Flowable.just(it));
    }
}
