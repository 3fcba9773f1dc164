// Stand-in for the Alipay SDK's PayTask: answers a pay call with a result string; unpaid (6001, cancelled) unless a test sets the code.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static String nextResultStatus;

    public PayTask(Activity activity) {
    }

    /** Test hook: the resultStatus the next pay call answers with (once; then 6001 again). */
    public static synchronized void setTestResultStatus(String code) {
        nextResultStatus = code;
    }

    private static synchronized String takeResultStatus() {
        String code = nextResultStatus == null ? "6001" : nextResultStatus;
        nextResultStatus = null;
        return code;
    }

    public String pay(String orderInfo, boolean showLoading) {
        String code = takeResultStatus();
        String memo;
        String result;
        if ("9000".equals(code)) {
            memo = "";
            result = orderInfo + "&success=\"true\"";
        } else {
            memo = "6001".equals(code) ? "用户取消" : "支付失败";
            result = "";
        }
        return "resultStatus={" + code + "};memo={" + memo + "};result={" + result + "}";
    }
}
