/*
 * Pairs the bill list's remote and local data sources, and the view model reaches requests through
 * getRemoteDataSource.
 */
package com.lm.sgb.ui.main.mine.bill.Fragment;

import sgb.lm.com.commonlib.base.repository.BaseRepositoryBoth;

public class MyBillListRepository extends BaseRepositoryBoth<MyBillListRemoteDataSource, MyBillListLocalDataSource> {

    public MyBillListRepository(MyBillListRemoteDataSource remoteDataSource, MyBillListLocalDataSource localDataSource) {
        super(remoteDataSource, localDataSource);
    }
}
