/*
 * Bundles the bill screen's remote and local data sources so SendBillViewModel can reach the
 * remote one through the inherited getter.
 */
package com.lm.sgb.ui.main.fragment.mine.bill;

import sgb.lm.com.commonlib.base.repository.BaseRepositoryBoth;

public class SendBillRepository extends BaseRepositoryBoth<SendBillRemoteDataSource, SendBillLocalDataSource> {

    public SendBillRepository(SendBillRemoteDataSource remoteDataSource, SendBillLocalDataSource localDataSource) {
        super(remoteDataSource, localDataSource);
    }
}
