/*
 * Billing-details remote data source; it forwards the request parameters to the shared network
 * tool's pending-query call and gives the response to the caller's observer.
 */
package com.lm.sgb.ui.main.mine.bill;

import com.framework.http.NetPublicTool;
import com.framework.http.StringBodyObserver;
import com.framework.http.service.ServiceManager;

import java.util.HashMap;

import sgb.lm.com.commonlib.base.repository.IRemoteDataSource;

public class BillingDetailsRemoteDataSource implements IRemoteDataSource {
    private ServiceManager serviceManager;

    public BillingDetailsRemoteDataSource(ServiceManager serviceManager) {
        this.serviceManager =serviceManager;
    }



    /**
     * The request map is passed on as it is to queryPending. Results arrive through the
     * StringBodyObserver.
     */
    public void BillingDetailsdata(HashMap<String,String> request, StringBodyObserver observer){
        NetPublicTool.INSTANCE.queryPending(request, observer);

    }
}
