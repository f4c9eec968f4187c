/*
 * Package-private remote data source for the list screen; it stores the service manager and
 * defines no request methods.
 */
package com.lm.sgb.ui.main.fragment.nearby;

import com.framework.http.service.ServiceManager;

import sgb.lm.com.commonlib.base.repository.IRemoteDataSource;

class ListRemoteDataSource implements IRemoteDataSource {
    private ServiceManager serviceManager;
    public ListRemoteDataSource(ServiceManager serviceManager) {
        this.serviceManager = serviceManager;
    }
}
