/*
 * Remote side of the housing location repository; it keeps the service manager passed in at
 * construction and offers no request methods.
 */
package com.lm.sgb.ui.release.housing.housinglocation;

import com.framework.http.service.ServiceManager;

import sgb.lm.com.commonlib.base.repository.IRemoteDataSource;

public class HousingLocationRemoteDataSource implements IRemoteDataSource {

    private ServiceManager serviceManager;

    public HousingLocationRemoteDataSource(ServiceManager serviceManager) {
        this.serviceManager = serviceManager;
    }

}
