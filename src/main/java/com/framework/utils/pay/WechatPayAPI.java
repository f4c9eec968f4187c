/*
 * Turns a WechatPayReq into the WeChat SDK's PayReq and hands it to WeChat through an IWXAPI made
 * for that request's activity and app id. One lazily created instance serves every caller and
 * keeps no payment state, so each call stands alone.
 */
package com.framework.utils.pay;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付: registers the app with WeChat and sends it the payment request.
 */
public class WechatPayAPI {

    private static WechatPayAPI sInstance;

    /**
     * Synchronized so that two threads asking first cannot each create an instance.
     */
    public static synchronized WechatPayAPI getInstance() {
        if (sInstance == null) {
            sInstance = new WechatPayAPI();
        }
        return sInstance;
    }

    private WechatPayAPI() {
    }

    public void sendPayReq(WechatPayReq payReq) {
        IWXAPI api = WXAPIFactory.createWXAPI(payReq.getActivity(), payReq.getAppId());
        // Registration is repeated on every payment, before sendReq, with the same app id the API
        // was created with.
        api.registerApp(payReq.getAppId());
        PayReq req = new PayReq();
        req.appId = payReq.getAppId();
        req.partnerId = payReq.getPartnerId();
        req.prepayId = payReq.getPrepayId();
        req.packageValue = payReq.getPackageValue();
        req.nonceStr = payReq.getNonceStr();
        req.timeStamp = payReq.getTimeStamp();
        req.sign = payReq.getSign();
        api.sendReq(req);
    }
}
