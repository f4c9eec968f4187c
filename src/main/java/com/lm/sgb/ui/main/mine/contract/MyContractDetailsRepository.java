/*
 * Pairs the contract-details remote and local data sources in one BaseRepositoryBoth; the view
 * model reaches the remote calls through getRemoteDataSource().
 */
package com.lm.sgb.ui.main.mine.contract;

import sgb.lm.com.commonlib.base.repository.BaseRepositoryBoth;

public class MyContractDetailsRepository extends BaseRepositoryBoth<MyContractDetailsRemoteDataSource, MyContractDetailsLocalDataSource> {

    public MyContractDetailsRepository(MyContractDetailsRemoteDataSource remoteDataSource, MyContractDetailsLocalDataSource localDataSource) {
        super(remoteDataSource, localDataSource);
    }
}
