/*
 * Holds the ServiceManager passed in by the activity as this screen's remote data source, with no
 * requests defined here.
 */
package com.lm.sgb.ui.main.fragment.home.House;

import com.framework.http.service.ServiceManager;

import sgb.lm.com.commonlib.base.repository.IRemoteDataSource;

public class SigninOrderTwoRemoteDataSource implements IRemoteDataSource {

    private ServiceManager serviceManager;

    public SigninOrderTwoRemoteDataSource(ServiceManager serviceManager) {
        this.serviceManager = serviceManager;
    }
}
