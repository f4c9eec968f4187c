/*
 * Remote data source for the recharge repository that only keeps the service manager it is given;
 * it declares no request methods.
 */
package com.lm.sgb.ui.main.mine.wallet.recharge;

import com.framework.http.service.ServiceManager;

import sgb.lm.com.commonlib.base.repository.IRemoteDataSource;

public class RechargeNewRemoteDataSource implements IRemoteDataSource {
    private ServiceManager serviceManager;

    public RechargeNewRemoteDataSource(ServiceManager serviceManager) {
        this.serviceManager = serviceManager;
    }
}
