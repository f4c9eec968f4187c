/*
 * Sends the bill list's network requests through the NetPublicTool singleton: a query for pending
 * bills and a bill modification. Each reports through the observer supplied by the view model.
 */
package com.lm.sgb.ui.main.mine.bill.Fragment;

import com.framework.http.NetPublicTool;
import com.framework.http.StringBodyObserver;
import com.framework.http.StringObserver;
import com.framework.http.service.ServiceManager;

import java.util.HashMap;

import sgb.lm.com.commonlib.base.repository.IRemoteDataSource;

class MyBillListRemoteDataSource implements IRemoteDataSource {
    private ServiceManager serviceManager;

    public MyBillListRemoteDataSource(ServiceManager serviceManager) {
        this.serviceManager = serviceManager;
    }


    public void queryPending(HashMap map, StringBodyObserver observer) {
        // The map is passed on as given, with page and filter keys built by the fragment.
        NetPublicTool.INSTANCE.queryPending(map,observer);
    }

    public void modifyPayment(HashMap<String, String> map, StringObserver observer) {
        NetPublicTool.INSTANCE.ModifyBill(map,observer);
    }
}
