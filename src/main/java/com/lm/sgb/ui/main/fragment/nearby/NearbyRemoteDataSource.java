/*
 * Remote data source for the nearby screen. Its single request fetches the category types through
 * the shared network tool, and the result comes back through the caller's observer.
 */
package com.lm.sgb.ui.main.fragment.nearby;

import com.framework.http.NetPublicTool;
import com.framework.http.StringObserver;
import com.framework.http.service.ServiceManager;

import sgb.lm.com.commonlib.base.repository.IRemoteDataSource;

public class NearbyRemoteDataSource implements IRemoteDataSource {
    private ServiceManager serviceManager;

    public NearbyRemoteDataSource(ServiceManager serviceManager) {
        this.serviceManager = serviceManager;
    }

    public void QueryType(StringObserver stringObserver){
        // The type argument is the fixed string "1" on every call, so callers cannot choose
        // another one.
        NetPublicTool.INSTANCE.getQueryType("1", stringObserver);
    }
}
