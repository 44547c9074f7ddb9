package evtabex.luqin.com.duojin.bean;

import java.util.Map;

/**
 * Result of an Alipay payV2 call, read from the map the SDK returns. resultStatus "9000" means
 * the payment succeeded; result is the synchronous reply to verify and memo the SDK's note.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() { return resultStatus; }
    public String getResult() { return result; }
    public String getMemo() { return memo; }
}
