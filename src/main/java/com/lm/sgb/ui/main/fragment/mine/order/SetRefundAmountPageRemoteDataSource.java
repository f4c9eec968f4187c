/*
 * Forwards refund page requests to the shared network tool. Both methods hand their parameter map
 * to the same refundRequest call and pass the caller's observer through unchanged, so results come
 * back only through that observer.
 */
package com.lm.sgb.ui.main.fragment.mine.order;

import com.framework.http.NetPublicTool;
import com.framework.http.StringObserver;
import com.framework.http.service.ServiceManager;

import java.util.HashMap;

import sgb.lm.com.commonlib.base.repository.IRemoteDataSource;

public class SetRefundAmountPageRemoteDataSource implements IRemoteDataSource {
    private ServiceManager serviceManager;
    public SetRefundAmountPageRemoteDataSource(ServiceManager serviceManager) {
        this.serviceManager = serviceManager;
    }

    /**
     * The map parameter is a raw HashMap, so keys and values of any type compile here, unlike
     * agreeFlow's typed map.
     */
    public void PayOrder(HashMap map,StringObserver stringObserver){
        NetPublicTool.INSTANCE.refundRequest(map,stringObserver);
    }

    public void agreeFlow(HashMap<String,String> map, StringObserver stringObserver){
        NetPublicTool.INSTANCE.refundRequest(map,stringObserver);
    }
}
