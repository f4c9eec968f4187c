/*
 * Joins the recharge remote and local data sources by handing both to the shared two-source
 * repository base class, and adds nothing else.
 */
package com.lm.sgb.ui.main.mine.wallet.recharge;

import sgb.lm.com.commonlib.base.repository.BaseRepositoryBoth;

public class RechargeNewRepository extends BaseRepositoryBoth<RechargeNewRemoteDataSource, RechargeNewLocalDataSource> {
    public RechargeNewRepository(RechargeNewRemoteDataSource remoteDataSource, RechargeNewLocalDataSource localDataSource) {
        super(remoteDataSource, localDataSource);
    }
}
