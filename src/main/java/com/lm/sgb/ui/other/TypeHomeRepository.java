/*
 * Repository that passes its remote and local data sources straight to BaseRepositoryBoth and adds
 * no methods of its own.
 */
package com.lm.sgb.ui.other;

import sgb.lm.com.commonlib.base.repository.BaseRepositoryBoth;

public class TypeHomeRepository extends BaseRepositoryBoth<TypeHomeRemoteDataSource, TypeHomeLocalDataSource> {
    public TypeHomeRepository(TypeHomeRemoteDataSource remoteDataSource, TypeHomeLocalDataSource localDataSource) {
        super(remoteDataSource, localDataSource);
    }
}
