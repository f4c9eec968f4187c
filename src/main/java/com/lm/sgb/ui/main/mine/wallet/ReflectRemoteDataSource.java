/*
 * Remote source for withdrawal requests: withdrawAdd passes the caller's body and observer
 * straight to NetPublicTool, so the result arrives on the observer rather than as a return value.
 */
package com.lm.sgb.ui.main.mine.wallet;

import com.framework.http.NetPublicTool;
import com.framework.http.StringObserver;
import com.framework.http.service.ServiceManager;

import java.util.HashMap;

import sgb.lm.com.commonlib.base.repository.IRemoteDataSource;

public class ReflectRemoteDataSource implements IRemoteDataSource {
    public ReflectRemoteDataSource(ServiceManager serviceManager) {
        this.serviceManager = serviceManager;
    }

    private ServiceManager serviceManager;


    public void withdrawAdd(HashMap<String, String> body, StringObserver observer) {
        NetPublicTool.INSTANCE.withdrawAdd(body, observer);
    }

}
