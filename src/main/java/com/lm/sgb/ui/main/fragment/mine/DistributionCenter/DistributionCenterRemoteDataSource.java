/*
 * Remote data source for the distribution center. Each method forwards its arguments and observer
 * straight to the shared NetPublicTool.INSTANCE, so the request is made there and results reach
 * the caller only through the observer. Most calls take a StringBodyObserver; getQueryType and
 * ApplyToOpenStore take a plain StringObserver that gets the raw response string.
 */
package com.lm.sgb.ui.main.fragment.mine.DistributionCenter;

import com.framework.http.NetPublicTool;
import com.framework.http.StringBodyObserver;
import com.framework.http.StringObserver;
import com.framework.http.service.ServiceManager;

import java.util.HashMap;

import sgb.lm.com.commonlib.base.repository.IRemoteDataSource;

public class DistributionCenterRemoteDataSource implements IRemoteDataSource {
    private ServiceManager serviceManager;

    public DistributionCenterRemoteDataSource(ServiceManager serviceManager) {
        this.serviceManager = serviceManager;
    }

    public void shopPay(HashMap<String, String> map, StringBodyObserver observer) {
        NetPublicTool.INSTANCE.shopPay(map, observer);
    }

    public void GenerateShoporders(HashMap<String, String> map, StringBodyObserver observer) {
        NetPublicTool.INSTANCE.GenerateShoporders(map, observer);
    }

    public void BindCode(HashMap<String, String> map, StringBodyObserver observer) {
        NetPublicTool.INSTANCE.BindCode(map, observer);
    }

    public void getSelectStatistics(StringBodyObserver observer) {
        NetPublicTool.INSTANCE.getSelectStatistics(observer);
    }

    public void saveInviteType(String s, StringBodyObserver observer) {
        NetPublicTool.INSTANCE.saveInviteType(s, observer);
    }

    /**
     * page and pageSize are passed on as strings, unchanged.
     */
    public void getselectInvitedUserList(String page, String pageSize, StringBodyObserver observer) {
        NetPublicTool.INSTANCE.getselectInvitedUserList(page, pageSize, observer);
    }

    public void getCommissionDetailsList(String status, StringBodyObserver observer) {
        NetPublicTool.INSTANCE.getCommissionDetailsList(status, observer);
    }

    public void getorderrewardList(String status, StringBodyObserver observer) {
        NetPublicTool.INSTANCE.getorderrewardList(status, observer);
    }

    /**
     * Passes an empty string as the only argument, so callers cannot narrow the type list request.
     */
    public void getQueryType(StringObserver observer) {
        NetPublicTool.INSTANCE.getfirsttypesecondtypelist("", observer);

    }

    /**
     * paytype is passed on as its own argument, apart from the form fields in map.
     */
    public void ApplyToOpenStore(int paytype, HashMap<String, String> map, StringObserver observer) {
        NetPublicTool.INSTANCE.ApplyToOpenStore(paytype, map, observer);
    }
}
