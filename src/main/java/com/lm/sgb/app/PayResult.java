package com.lm.sgb.app;

import java.util.Map;

/**
 * Reads the map returned by the Alipay SDK's payV2: "resultStatus" (e.g. "9000" paid, "6001"
 * cancelled) and "result". Missing keys read as null.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
