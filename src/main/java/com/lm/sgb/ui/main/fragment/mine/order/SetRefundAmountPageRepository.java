/*
 * Pairs the refund page's remote and local data sources so SetRefundAmountPageViewModel can reach
 * the remote one through the inherited getter.
 */
package com.lm.sgb.ui.main.fragment.mine.order;

import sgb.lm.com.commonlib.base.repository.BaseRepositoryBoth;

public class SetRefundAmountPageRepository extends BaseRepositoryBoth<SetRefundAmountPageRemoteDataSource, SetRefundAmountPageLocalDataSource> {

    public SetRefundAmountPageRepository(SetRefundAmountPageRemoteDataSource remoteDataSource, SetRefundAmountPageLocalDataSource localDataSource) {
        super(remoteDataSource, localDataSource);
    }
}
