/*
 * Combines the remote and local order data sources through BaseRepositoryBoth. The view model
 * reaches the network calls via getRemoteDataSource().
 */
package com.lm.sgb.ui.life.order.submit;

import sgb.lm.com.commonlib.base.repository.BaseRepositoryBoth;

public class SubmitHousesOrderRepository extends
        BaseRepositoryBoth<SubmitHousesOrderRemoteDataSource, SubmitHousesOrderLocalDataSource> {

    public SubmitHousesOrderRepository(SubmitHousesOrderRemoteDataSource remoteDataSource,
                                       SubmitHousesOrderLocalDataSource localDataSource) {
        super(remoteDataSource, localDataSource);
    }

}
