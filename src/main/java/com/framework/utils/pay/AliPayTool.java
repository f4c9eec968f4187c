package com.framework.utils.pay;

import android.app.Activity;

/**
 * One Alipay payment: the activity paying, the signed order string from the server and the
 * listener that hears how it ended. Sent with AliPayAPI.sendPayReq.
 */
public class AliPayTool {

    private Activity mActivity;
    private String mRawAliPayOrderInfo;
    private OnAliPayListener mOnAliPayListener;

    private AliPayTool() {
    }

    public Activity getActivity() {
        return mActivity;
    }

    public String getRawAliPayOrderInfo() {
        return mRawAliPayOrderInfo;
    }

    public OnAliPayListener getOnAliPayListener() {
        return mOnAliPayListener;
    }

    public AliPayTool setOnAliPayListener(OnAliPayListener listener) {
        mOnAliPayListener = listener;
        return this;
    }

    /**
     * How a payment ended, by Alipay's result status: 9000 success, 8000 still being processed,
     * 6004 result unknown (to be checked with the server), anything else failure.
     */
    public interface OnAliPayListener {
        void onPaySuccess(String resultInfo);

        void onPayFailure(String resultInfo);

        void onPayConfirmimg(String resultInfo);

        void onPayCheck(String status);
    }

    public static class Builder {
        private Activity activity;
        private String rawAliPayOrderInfo;

        public Builder with(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setRawAliPayOrderInfo(String rawAliPayOrderInfo) {
            this.rawAliPayOrderInfo = rawAliPayOrderInfo;
            return this;
        }

        public AliPayTool create() {
            AliPayTool tool = new AliPayTool();
            tool.mActivity = activity;
            tool.mRawAliPayOrderInfo = rawAliPayOrderInfo;
            return tool;
        }
    }
}
