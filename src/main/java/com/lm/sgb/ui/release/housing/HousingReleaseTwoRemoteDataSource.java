/*
 * Remote side of the house release repository, which hands the release request to the shared
 * network tool.
 */
package com.lm.sgb.ui.release.housing;

import com.framework.http.NetPublicTool;
import com.framework.http.StringBodyObserver;
import com.framework.http.service.ServiceManager;

import java.util.HashMap;

import sgb.lm.com.commonlib.base.repository.IRemoteDataSource;

public class HousingReleaseTwoRemoteDataSource implements IRemoteDataSource {

    private ServiceManager serviceManager;

    public HousingReleaseTwoRemoteDataSource(ServiceManager serviceManager) {
        this.serviceManager = serviceManager;
    }

    /**
     * Passes type, parameters and observer unchanged to NetPublicTool.INSTANCE; the caller gets
     * the result only through the observer's callbacks.
     */
    public void getReleaseHouse(int type, HashMap<String, String> params,StringBodyObserver stringBodyObserver) {
        NetPublicTool.INSTANCE.getReleaseHouse(type,params,stringBodyObserver);
    }
}
