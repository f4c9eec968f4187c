/*
 * Pairs the housing location remote and local data sources in the base repository used by the
 * location view model.
 */
package com.lm.sgb.ui.release.housing.housinglocation;

import sgb.lm.com.commonlib.base.repository.BaseRepositoryBoth;

public class HousingLocationRepository extends BaseRepositoryBoth<HousingLocationRemoteDataSource, HousingLocationLocalDataSource> {
    public HousingLocationRepository(HousingLocationRemoteDataSource remoteDataSource, HousingLocationLocalDataSource localDataSource) {
        super(remoteDataSource, localDataSource);
    }
}
