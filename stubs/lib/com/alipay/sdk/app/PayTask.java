/** Stand-in for the Alipay SDK (not served for this API): a payment that never reaches Alipay and answers "user cancelled". */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayTask {

    /** Every orderInfo given to pay or payV2, oldest first. */
    public static final List<String> REQUESTED_ORDERS = Collections.synchronizedList(new ArrayList<String>());

    /**
     * ONLY TESTS SET THIS. When true, payments answer "9000" (paid) instead of "6001" (cancelled).
     * App code must never set it.
     */
    public static volatile boolean answerForTests;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Answers with the keys resultStatus, memo and result. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        REQUESTED_ORDERS.add(orderInfo);
        Map<String, String> result = new HashMap<>();
        if (answerForTests) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户取消");
        }
        result.put("result", "");
        return result;
    }

    /** The same answer as payV2, as the text "resultStatus={..};memo={..};result={..}". */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> r = payV2(orderInfo, isShowPayLoading);
        return "resultStatus={" + r.get("resultStatus") + "};memo={" + r.get("memo") + "};result={" + r.get("result") + "}";
    }
}
