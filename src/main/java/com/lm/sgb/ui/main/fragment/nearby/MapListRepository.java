/*
 * Pairs the map list's remote and local data sources so MapListViewModel can reach the remote one
 * through the inherited getter.
 */
package com.lm.sgb.ui.main.fragment.nearby;

import sgb.lm.com.commonlib.base.repository.BaseRepositoryBoth;

public class MapListRepository extends BaseRepositoryBoth<MapListRemoteDataSource,MapListLocalDataSource>{
    public MapListRepository(MapListRemoteDataSource remoteDataSource, MapListLocalDataSource localDataSource) {
        super(remoteDataSource, localDataSource);
    }
}
