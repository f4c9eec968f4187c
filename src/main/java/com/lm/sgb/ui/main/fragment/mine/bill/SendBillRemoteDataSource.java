/*
 * Remote data source for the bill-sending repository. Each method forwards the request and the
 * caller's observer to the shared network helper: queryCostName picks between two cost-name
 * endpoints by mode, and addPayment passes the submit map through unchanged.
 */
package com.lm.sgb.ui.main.fragment.mine.bill;

import com.framework.http.NetPublicTool;
import com.framework.http.StringBodyObserver;
import com.framework.http.StringObserver;
import com.framework.http.service.ServiceManager;

import java.util.HashMap;

import sgb.lm.com.commonlib.base.repository.IRemoteDataSource;

class SendBillRemoteDataSource implements IRemoteDataSource {

    private ServiceManager serviceManager;

    public SendBillRemoteDataSource(ServiceManager serviceManager) {
        this.serviceManager = serviceManager;
    }

    //费用明细名称
    public void queryCostName(boolean shopType, StringObserver observer) {
        // True means house mode, which uses the cost-name query. False uses the financial
        // range-name query.
        if (shopType) {
            NetPublicTool.INSTANCE.queryCostName(observer);
        } else {
            NetPublicTool.INSTANCE.financeQueryRangeName(observer);
        }
    }

    //发送账单
    public void addPayment(HashMap<String, String> map, StringBodyObserver observer) {
        // The map is sent as built in the activity, including the joined picture paths when photos
        // were uploaded.
        NetPublicTool.INSTANCE.addPayment(map, observer);
    }
}
