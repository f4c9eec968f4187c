/*
 * Package-private remote data source for the provider list. Its three methods fetch the main list,
 * fetch a secondary list and grab an order through the shared network tool, each passing the
 * caller's observer straight through.
 */
package com.lm.sgb.ui.main.fragment.nearby;

import com.framework.http.NetPublicTool;
import com.framework.http.StringObserver;
import com.framework.http.service.ServiceManager;

import sgb.lm.com.commonlib.base.repository.IRemoteDataSource;

class ProvideListRemoteDataSource implements IRemoteDataSource {
    private ServiceManager serviceManager;

    public ProvideListRemoteDataSource(ServiceManager serviceManager) {
        this.serviceManager = serviceManager;
    }

    public void getListNearbyData(String orderBy, String orderType, String collectType,String page, StringObserver stringObserver){
        // String.valueOf on a String returns the same text, except that a null orderBy becomes the
        // four-character text "null".
        NetPublicTool.INSTANCE.getListNearbyData(String.valueOf(orderBy), orderType,collectType,page, stringObserver);
    }

    /**
     * Unlike getListNearbyData, orderBy is an int here and is passed without conversion, and no
     * page argument is sent.
     */
    public void getChildnewardata(int orderBy, String orderType, StringObserver stringObserver){
        NetPublicTool.INSTANCE.getListSecondaryNearbyData( orderBy, orderType, stringObserver);
    }
    /**
     * Only the order ID is sent, and the outcome arrives through the given observer.
     */
    public void grabOrder(String orderId, StringObserver stringObserver){
        NetPublicTool.INSTANCE.getGrabOrder( orderId, stringObserver);
    }
}
