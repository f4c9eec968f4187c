/*
 * Holds the fields of one WeChat payment behind getters only, so the nested Builder is the only
 * way to fill them. WechatPayAPI.sendPayReq reads each getter and copies the strings unchanged
 * into the SDK request. No field is checked, and any setter left uncalled leaves its field null.
 */
package com.framework.utils.pay;

import android.app.Activity;

/**
 * One WeChat payment: the activity paying and the prepay fields the server signed. Sent with
 * WechatPayAPI.sendPayReq; WeChat reports the result to the app's WXPayEntryActivity.
 */
public class WechatPayReq {

    /**
     * Only passed to the SDK as the context for creating its API object.
     */
    private Activity activity;
    private String appId;
    private String partnerId;
    private String prepayId;
    private String packageValue;
    private String nonceStr;
    private String timeStamp;
    private String sign;

    private WechatPayReq() {
    }

    public Activity getActivity() {
        return activity;
    }

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public static class Builder {
        /**
         * A single request per Builder, made with it. Every setter writes into it directly, and
         * create() returns this same object rather than a copy. Calling create() twice therefore
         * yields one instance, and a setter called after create() still changes a request already
         * handed out.
         */
        private final WechatPayReq req = new WechatPayReq();

        public Builder with(Activity activity) {
            req.activity = activity;
            return this;
        }

        public Builder setAppId(String appId) {
            req.appId = appId;
            return this;
        }

        public Builder setPartnerId(String partnerId) {
            req.partnerId = partnerId;
            return this;
        }

        public Builder setPrepayId(String prepayId) {
            req.prepayId = prepayId;
            return this;
        }

        public Builder setPackageValue(String packageValue) {
            req.packageValue = packageValue;
            return this;
        }

        public Builder setNonceStr(String nonceStr) {
            req.nonceStr = nonceStr;
            return this;
        }

        public Builder setTimeStamp(String timeStamp) {
            req.timeStamp = timeStamp;
            return this;
        }

        public Builder setSign(String sign) {
            req.sign = sign;
            return this;
        }

        public WechatPayReq create() {
            return req;
        }
    }
}
