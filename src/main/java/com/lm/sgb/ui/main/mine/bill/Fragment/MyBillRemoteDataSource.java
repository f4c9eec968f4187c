/*
 * Remote data source that only stores the ServiceManager passed to its constructor.
 */
package com.lm.sgb.ui.main.mine.bill.Fragment;

import com.framework.http.service.ServiceManager;

import sgb.lm.com.commonlib.base.repository.IRemoteDataSource;

public class MyBillRemoteDataSource implements IRemoteDataSource {

    private ServiceManager serviceManager;

    public MyBillRemoteDataSource(ServiceManager serviceManager) {
        this.serviceManager = serviceManager;
    }
}
