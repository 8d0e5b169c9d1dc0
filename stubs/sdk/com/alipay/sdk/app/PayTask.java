// Stand-in for the Alipay SDK's PayTask (a billing stand-in): no payment is ever taken; every order answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {}

    /** Answers at once with resultStatus 6001 (not paid), never 9000. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "未支付：支付宝替身不收款");
        return result;
    }
}
