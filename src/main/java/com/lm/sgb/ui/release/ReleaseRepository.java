/*
 * Bundles the release remote and local data sources in one object; the view model fetches the
 * remote one through it.
 */
package com.lm.sgb.ui.release;

import sgb.lm.com.commonlib.base.repository.BaseRepositoryBoth;

public class ReleaseRepository extends BaseRepositoryBoth<ReleaseRemoteDataSource, ReleaseLocalDataSource> {

    public ReleaseRepository(ReleaseRemoteDataSource remoteDataSource, ReleaseLocalDataSource localDataSource) {
        super(remoteDataSource, localDataSource);
    }

}
