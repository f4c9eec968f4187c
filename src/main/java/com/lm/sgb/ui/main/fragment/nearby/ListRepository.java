/*
 * Pairs the list screen's remote and local data sources for ListViewModel through the shared
 * repository base class.
 */
package com.lm.sgb.ui.main.fragment.nearby;

import sgb.lm.com.commonlib.base.repository.BaseRepositoryBoth;

public class ListRepository extends BaseRepositoryBoth<ListRemoteDataSource,ListLocalDataSource>{
    public ListRepository(ListRemoteDataSource remoteDataSource, ListLocalDataSource localDataSource) {
        super(remoteDataSource, localDataSource);
    }
}
