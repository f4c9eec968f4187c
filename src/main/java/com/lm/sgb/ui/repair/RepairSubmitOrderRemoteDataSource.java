/*
 * Remote side of the repair order repository; it keeps the service manager passed in at
 * construction and offers no request methods.
 */
package com.lm.sgb.ui.repair;

import com.framework.http.service.ServiceManager;

import sgb.lm.com.commonlib.base.repository.IRemoteDataSource;

class RepairSubmitOrderRemoteDataSource implements IRemoteDataSource {
    private ServiceManager serviceManager;

    public RepairSubmitOrderRemoteDataSource(ServiceManager serviceManager) {
        this.serviceManager = serviceManager;
    }
}
