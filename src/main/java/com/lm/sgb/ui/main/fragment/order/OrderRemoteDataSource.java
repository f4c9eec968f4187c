/*
 * Order remote data source; it sends the cart-list request through the shared network tool and
 * passes the result to the caller's observer.
 */
package com.lm.sgb.ui.main.fragment.order;

import com.framework.http.NetPublicTool;
import com.framework.http.StringObserver;
import com.framework.http.service.ServiceManager;

import sgb.lm.com.commonlib.base.repository.IRemoteDataSource;

public class OrderRemoteDataSource implements IRemoteDataSource {

    private ServiceManager serviceManager;

    public OrderRemoteDataSource(ServiceManager serviceManager) {
        this.serviceManager = serviceManager;
    }

    /**
     * Despite its name, this fetches the cart list through NetPublicTool.getCartList. The observer
     * receives the response.
     */
    public void addCartToList(StringObserver stringObserver){
        NetPublicTool.INSTANCE.getCartList(stringObserver);
    }

}
