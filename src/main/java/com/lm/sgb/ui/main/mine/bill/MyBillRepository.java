/*
 * Pairs the bill remote and local data sources from the Fragment package for MyBillViewModel.
 */
package com.lm.sgb.ui.main.mine.bill;

import com.lm.sgb.ui.main.mine.bill.Fragment.MyBillLocalDataSource;
import com.lm.sgb.ui.main.mine.bill.Fragment.MyBillRemoteDataSource;

import sgb.lm.com.commonlib.base.repository.BaseRepositoryBoth;

public class MyBillRepository extends BaseRepositoryBoth<MyBillRemoteDataSource, MyBillLocalDataSource> {
    public MyBillRepository(MyBillRemoteDataSource remoteDataSource, MyBillLocalDataSource localDataSource) {
        super(remoteDataSource, localDataSource);
    }
}
