/*
 * Remote half of the order repository. It forwards payment and coupon-list requests to the
 * NetPublicTool singleton, passing the caller's observer through to receive the reply.
 */
package com.lm.sgb.ui.life.order.submit;

import com.framework.http.NetPublicTool;
import com.framework.http.StringBodyObserver;
import com.framework.http.service.ServiceManager;

import java.util.HashMap;

import sgb.lm.com.commonlib.base.repository.IRemoteDataSource;

public class SubmitHousesOrderRemoteDataSource implements IRemoteDataSource {

    private ServiceManager serviceManager;

    /**
     * The stored ServiceManager is not used by either request below.
     */
    public SubmitHousesOrderRemoteDataSource(ServiceManager serviceManager) {
        this.serviceManager = serviceManager;
    }

    ///房产的支付接口

    public void PayOrder(int type, HashMap map, StringBodyObserver observer) {
        // The type argument is not forwarded. The request depends only on map, and the view model
        // uses type to decode the reply.
        NetPublicTool.INSTANCE.PayOrder(map, observer);
    }

    ///获取优惠卷列表
    public void getCouponList(HashMap map, StringBodyObserver observer) {
        NetPublicTool.INSTANCE.getCouponList(map, observer);
    }
}
