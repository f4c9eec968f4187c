/*
 * Remote side of the reservation repository: it keeps the ServiceManager from construction and
 * forwards the contract request map, with its observer, to NetPublicTool.
 */
package com.lm.sgb.house.detail;

import com.framework.http.NetPublicTool;
import com.framework.http.StringObserver;
import com.framework.http.service.ServiceManager;

import java.util.HashMap;

import sgb.lm.com.commonlib.base.repository.IRemoteDataSource;

public class ReservationRemoteDataSource implements IRemoteDataSource {
    private ServiceManager serviceManager;

    public ReservationRemoteDataSource(ServiceManager serviceManager) {
        this.serviceManager = serviceManager;
    }

    public void addFinancialContracts(HashMap<String, String> map, StringObserver serverCallback){
        NetPublicTool.INSTANCE.addFinancialContracts(map,serverCallback);
    }
}
