/*
 * Pairs the house release remote and local data sources in the base repository; the view model
 * reaches the remote one through getRemoteDataSource.
 */
package com.lm.sgb.ui.release.housing;

import sgb.lm.com.commonlib.base.repository.BaseRepositoryBoth;

public class HousingReleaseTwoRepository extends BaseRepositoryBoth<HousingReleaseTwoRemoteDataSource, HousingReleaseTwoLocalDataSource> {
    public HousingReleaseTwoRepository(HousingReleaseTwoRemoteDataSource remoteDataSource, HousingReleaseTwoLocalDataSource localDataSource) {
        super(remoteDataSource, localDataSource);
    }
}
