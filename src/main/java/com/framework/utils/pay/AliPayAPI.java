/*
 * Keeps one lazily created instance. Its sendPayReq runs the payment on a fresh thread, posts the
 * SDK's result map back to the main thread and turns the resultStatus into a single callback on
 * the listener taken from the AliPayTool.
 */
package com.framework.utils.pay;

import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付: hands the order to the Alipay SDK on a worker thread and reports its result to the
 * payment's listener on the main thread.
 */
public class AliPayAPI {

    private static AliPayAPI sInstance;

    public static synchronized AliPayAPI getInstance() {
        if (sInstance == null) {
            sInstance = new AliPayAPI();
        }
        return sInstance;
    }

    private AliPayAPI() {
    }

    public void sendPayReq(final AliPayTool payTool) {
        // A new thread is started for each call because payV2 is called synchronously and would
        // otherwise block the caller.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask task = new PayTask(payTool.getActivity());
                final Map<String, String> result = task.payV2(payTool.getRawAliPayOrderInfo(), true);
                // The listener is read from payTool at delivery time, not when the request starts.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        dispatch(payTool.getOnAliPayListener(), result);
                    }
                });
            }
        }).start();
    }

    private static void dispatch(AliPayTool.OnAliPayListener listener, Map<String, String> result) {
        if (listener == null) {
            return;
        }
        // A null result map leaves both fields null and falls through to onPayFailure(null).
        String status = result == null ? null : result.get("resultStatus");
        String info = result == null ? null : result.get("result");
        // Only three status strings are singled out: 9000 goes to onPaySuccess, 8000 to
        // onPayConfirmimg and 6004 to onPayCheck; any other status, including null, reaches
        // onPayFailure.
        if ("9000".equals(status)) {
            listener.onPaySuccess(info);
        } else if ("8000".equals(status)) {
            listener.onPayConfirmimg(info);
        } else if ("6004".equals(status)) {
            // onPayCheck receives the status code itself, unlike the other callbacks, which
            // receive the result text.
            listener.onPayCheck(status);
        } else {
            listener.onPayFailure(info);
        }
    }
}
