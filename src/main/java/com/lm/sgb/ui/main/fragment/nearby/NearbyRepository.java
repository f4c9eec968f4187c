/*
 * Pairs the nearby screen's remote and local data sources for NearbyViewModel through the shared
 * repository base class.
 */
package com.lm.sgb.ui.main.fragment.nearby;

import sgb.lm.com.commonlib.base.repository.BaseRepositoryBoth;

public class NearbyRepository extends BaseRepositoryBoth<NearbyRemoteDataSource, NearbyLocalDataSource>{
    public NearbyRepository(NearbyRemoteDataSource remoteDataSource, NearbyLocalDataSource localDataSource) {
        super(remoteDataSource, localDataSource);
    }
}
