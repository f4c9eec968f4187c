/*
 * Remote data source for the map list screen. It sends each seller query through the shared
 * network tool rather than the stored service manager.
 */
package com.lm.sgb.ui.main.fragment.nearby;

import com.framework.http.NetPublicTool;
import com.framework.http.StringObserver;
import com.framework.http.service.ServiceManager;

import java.util.HashMap;

import sgb.lm.com.commonlib.base.repository.IRemoteDataSource;

public class MapListRemoteDataSource implements IRemoteDataSource {
    private ServiceManager serviceManager;

    public MapListRemoteDataSource(ServiceManager serviceManager) {
        this.serviceManager = serviceManager;
    }

    /**
     * The caller builds the query map, and the observer receives the raw response.
     */
    public void findSellerAll(HashMap<String,String> map, StringObserver stringObserver){
        NetPublicTool.INSTANCE.findSellerAll(map, stringObserver);
    }
}
