/*
 * Implements IRemoteDataSource by keeping the ServiceManager passed to its constructor; it defines
 * no request methods of its own.
 */
package com.lm.sgb.ui.other;

import com.framework.http.service.ServiceManager;

import sgb.lm.com.commonlib.base.repository.IRemoteDataSource;

public class TypeHomeRemoteDataSource implements IRemoteDataSource {

    private ServiceManager serviceManager;

    public TypeHomeRemoteDataSource(ServiceManager serviceManager) {
        this.serviceManager = serviceManager;
    }
}
