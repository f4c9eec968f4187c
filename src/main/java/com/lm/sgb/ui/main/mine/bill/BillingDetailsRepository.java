/*
 * Pairs the billing-details remote and local sources so the view model can reach the remote query.
 */
package com.lm.sgb.ui.main.mine.bill;

import sgb.lm.com.commonlib.base.repository.BaseRepositoryBoth;

public class BillingDetailsRepository extends BaseRepositoryBoth<BillingDetailsRemoteDataSource, BillingDetailsLocalDataSource> {
    public BillingDetailsRepository(BillingDetailsRemoteDataSource remoteDataSource, BillingDetailsLocalDataSource localDataSource) {
        super(remoteDataSource, localDataSource);
    }
}
