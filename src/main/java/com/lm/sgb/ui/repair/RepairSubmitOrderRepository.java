/*
 * Pairs the repair order remote and local data sources in the base repository that the activity
 * builds in initRepository.
 */
package com.lm.sgb.ui.repair;

import sgb.lm.com.commonlib.base.repository.BaseRepositoryBoth;

public class RepairSubmitOrderRepository  extends BaseRepositoryBoth<RepairSubmitOrderRemoteDataSource,RepairSubmitOrderLocalDataSource> {

    public RepairSubmitOrderRepository(RepairSubmitOrderRemoteDataSource remoteDataSource, RepairSubmitOrderLocalDataSource localDataSource) {
        super(remoteDataSource, localDataSource);
    }
}
