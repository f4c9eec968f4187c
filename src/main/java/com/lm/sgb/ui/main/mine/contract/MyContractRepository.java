/*
 * Binds MyContractRemoteDataSource and MyContractLocalDataSource into one BaseRepositoryBoth,
 * which MyContractViewModel uses to reach the remote calls.
 */
package com.lm.sgb.ui.main.mine.contract;

import sgb.lm.com.commonlib.base.repository.BaseRepositoryBoth;

public class MyContractRepository extends BaseRepositoryBoth<MyContractRemoteDataSource, MyContractLocalDataSource> {

    public MyContractRepository(MyContractRemoteDataSource remoteDataSource, MyContractLocalDataSource localDataSource) {
        super(remoteDataSource, localDataSource);
    }
}
