/*
 * Pairs the order remote and local data sources, so the view model reaches cart calls through
 * getRemoteDataSource.
 */
package com.lm.sgb.ui.main.fragment.order;

import sgb.lm.com.commonlib.base.repository.BaseRepositoryBoth;

public class OrderRepository extends BaseRepositoryBoth<OrderRemoteDataSource,  OrderLocalDataSource> {
    public OrderRepository(OrderRemoteDataSource remoteDataSource, OrderLocalDataSource localDataSource) {
        super(remoteDataSource, localDataSource);
    }
}
