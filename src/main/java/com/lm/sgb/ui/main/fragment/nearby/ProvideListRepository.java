/*
 * Pairs the provider list's remote and local data sources so callers can reach them through the
 * inherited getters.
 */
package com.lm.sgb.ui.main.fragment.nearby;

import sgb.lm.com.commonlib.base.repository.BaseRepositoryBoth;

public class ProvideListRepository extends BaseRepositoryBoth<ProvideListRemoteDataSource,ProvideListLocalDataSource>{
    public ProvideListRepository(ProvideListRemoteDataSource remoteDataSource, ProvideListLocalDataSource localDataSource) {
        super(remoteDataSource, localDataSource);
    }
}
