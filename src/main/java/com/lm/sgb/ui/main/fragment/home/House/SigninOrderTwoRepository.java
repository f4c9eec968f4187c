/*
 * Pairs this screen's remote and local data sources by handing both to BaseRepositoryBoth, and
 * adds no methods of its own.
 */
package com.lm.sgb.ui.main.fragment.home.House;

import sgb.lm.com.commonlib.base.repository.BaseRepositoryBoth;

public class SigninOrderTwoRepository extends BaseRepositoryBoth<SigninOrderTwoRemoteDataSource, SigninOrderTwoLocalDataSource> {

    public SigninOrderTwoRepository(SigninOrderTwoRemoteDataSource remoteDataSource, SigninOrderTwoLocalDataSource localDataSource) {
        super(remoteDataSource, localDataSource);
    }

}
