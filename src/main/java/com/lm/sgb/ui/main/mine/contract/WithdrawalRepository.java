/*
 * Combines WithdrawalRemoteDataSource and WithdrawalLocalDataSource into a BaseRepositoryBoth,
 * which WithdrawalViewModel uses to reach the remote calls.
 */
package com.lm.sgb.ui.main.mine.contract;

import sgb.lm.com.commonlib.base.repository.BaseRepositoryBoth;

public class WithdrawalRepository extends BaseRepositoryBoth<WithdrawalRemoteDataSource, WithdrawalLocalDataSource> {

    public WithdrawalRepository(WithdrawalRemoteDataSource remoteDataSource, WithdrawalLocalDataSource localDataSource) {
        super(remoteDataSource, localDataSource);
    }
}
