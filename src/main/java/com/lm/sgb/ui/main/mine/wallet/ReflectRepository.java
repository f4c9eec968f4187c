/*
 * Pairs the withdrawal remote and local sources so the view model can reach them through the base
 * repository's getters.
 */
package com.lm.sgb.ui.main.mine.wallet;

import sgb.lm.com.commonlib.base.repository.BaseRepositoryBoth;

public class ReflectRepository extends BaseRepositoryBoth<ReflectRemoteDataSource, ReflectLocalDataSource> {
    public ReflectRepository(ReflectRemoteDataSource remoteDataSource, ReflectLocalDataSource localDataSource) {
        super(remoteDataSource, localDataSource);
    }
}
