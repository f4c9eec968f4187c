/*
 * Joins the collection remote and local data sources through BaseRepositoryBoth. The view model
 * reaches the network calls through getRemoteDataSource().
 */
package com.lm.sgb.ui.main.mine.mycollection;

import sgb.lm.com.commonlib.base.repository.BaseRepositoryBoth;

public class TripleCollectionRepository extends BaseRepositoryBoth<TripleCollectionRemoteDataSource, TripleCollectionLocalDataSource> {
    public TripleCollectionRepository(TripleCollectionRemoteDataSource remoteDataSource, TripleCollectionLocalDataSource localDataSource) {
        super(remoteDataSource, localDataSource);
    }


}
