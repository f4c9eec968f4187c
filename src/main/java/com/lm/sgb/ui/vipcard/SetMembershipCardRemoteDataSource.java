/*
 * Forwards each request's parameter map and callback directly to the NetPublicTool singleton. No
 * results are returned, so the caller sees an outcome only through the observer it passes in. The
 * view model reaches these methods through the repository's getRemoteDataSource().
 */
package com.lm.sgb.ui.vipcard;

import com.framework.http.NetPublicTool;
import com.framework.http.StringBodyObserver;
import com.framework.http.StringObserver;
import com.framework.http.service.ServiceManager;

import java.util.HashMap;

import sgb.lm.com.commonlib.base.repository.IRemoteDataSource;

public class SetMembershipCardRemoteDataSource implements IRemoteDataSource {

    private ServiceManager serviceManager;

    public SetMembershipCardRemoteDataSource(ServiceManager serviceManager) {
        this.serviceManager = serviceManager;
    }
    public void serviceOpening(HashMap<String, String> baseRequest, StringObserver observer) {
        NetPublicTool.INSTANCE.serviceOpening(baseRequest, observer);
    }
    /**
     * Unlike the other two methods, this takes a StringBodyObserver, whose success callback
     * receives a BaseEntity rather than a raw string.
     */
    public void setVipData(HashMap<String, String> params, StringBodyObserver callback) {
        NetPublicTool.INSTANCE.setVipData(params, callback);
    }
    public void modifyVipCard(HashMap<String, String> params, StringObserver callback) {
        NetPublicTool.INSTANCE.modifyVipCard(params, callback);
    }
}
