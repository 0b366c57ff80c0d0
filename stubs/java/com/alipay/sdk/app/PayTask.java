// Stand-in for the Alipay SDK's PayTask, written from this project's callers. Paying goes through
// the Alipay app or its web page, which can't run here, so payV2 answers unpaid: resultStatus
// "6001" (the user left the payment) with a memo saying why, and an empty result.
// Test hook: a test may call PayTask.setNextResult(map) first; the next payV2 call (on any
// thread) then returns that map once, e.g. {resultStatus=9000, result=..., memo=...} for paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static Map<String, String> nextResult;
    public PayTask(Activity activity) {
    }

    /** For tests only: the result the next payV2 call returns; null clears it. */
    public static synchronized void setNextResult(Map<String, String> result) {
        nextResult = result;
    }

    private static synchronized Map<String, String> takeNextResult() {
        Map<String, String> r = nextResult;
        nextResult = null;
        return r;
    }

    /** Blocks no longer than it takes to answer; callers run it off the main thread anyway. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // Both arguments are ignored here, while the SDK sends orderInfo to Alipay and shows a
        // loading view when showLoading is true.
        Map<String, String> set = takeNextResult();
        if (set != null) {
            return new HashMap<>(set);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "支付宝支付在此环境中不可用，订单未支付");
        result.put("result", "");
        return result;
    }
}
