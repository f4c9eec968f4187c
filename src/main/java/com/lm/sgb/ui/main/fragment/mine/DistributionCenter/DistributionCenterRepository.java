/*
 * Pairs the distribution-center remote and local data sources; the view model reaches the network
 * calls through getRemoteDataSource from the base class.
 */
package com.lm.sgb.ui.main.fragment.mine.DistributionCenter;

import sgb.lm.com.commonlib.base.repository.BaseRepositoryBoth;

public class DistributionCenterRepository extends BaseRepositoryBoth<DistributionCenterRemoteDataSource, DistributionCenterLocalDataSource> {
    public DistributionCenterRepository(DistributionCenterRemoteDataSource remoteDataSource, DistributionCenterLocalDataSource localDataSource) {
        super(remoteDataSource, localDataSource);
    }

}
