/*
 * Remote data source for the contract-details screen. Its one query method hands the request body
 * and observer straight to the shared NetPublicTool singleton and returns nothing, so results
 * reach the caller only through the observer's callbacks.
 */
package com.lm.sgb.ui.main.mine.contract;

import com.framework.http.NetPublicTool;
import com.framework.http.StringBodyObserver;
import com.framework.http.service.ServiceManager;

import java.util.HashMap;

import sgb.lm.com.commonlib.base.repository.IRemoteDataSource;

public class MyContractDetailsRemoteDataSource implements IRemoteDataSource {

    private ServiceManager serviceManager;

    public MyContractDetailsRemoteDataSource(ServiceManager serviceManager) {
        this.serviceManager = serviceManager;
    }

    //查询我的合约详情
    public void queryContractDetails(HashMap<String, String> body, StringBodyObserver stringObserver) {
        NetPublicTool.INSTANCE.queryContractDetails(body, stringObserver);

    }
}
