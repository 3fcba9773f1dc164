// Stand-in for the Alipay SDK's PayTask: answers a pay call with a result string; unpaid (6001, cancelled) unless a test sets the code; a paid answer also posts Alipay's notice to the order's notify_url.
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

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

    /**
     * showLoading is ignored and no Alipay screen opens; the answer returns at once, unlike the
     * SDK, which runs its pay UI first.
     */
    public String pay(String orderInfo, boolean showLoading) {
        String code = takeResultStatus();
        String memo;
        String result;
        if ("9000".equals(code)) {
            memo = "";
            result = orderInfo + "&success=\"true\"";
            notifyPaid(orderInfo);
        } else {
            memo = "6001".equals(code) ? "用户取消" : "支付失败";
            result = "";
        }
        return "resultStatus={" + code + "};memo={" + memo + "};result={" + result + "}";
    }

    /** Alipay's server notice to the order's notify_url: out_trade_no with trade_status TRADE_SUCCESS. */
    private static void notifyPaid(String orderInfo) {
        String url = field(orderInfo, "notify_url");
        if (url == null) {
            return;
        }
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(("out_trade_no=" + field(orderInfo, "out_trade_no") + "&trade_status=TRADE_SUCCESS")
                        .getBytes(StandardCharsets.UTF_8));
            }
            c.getResponseCode();
        } catch (Exception e) {
            // the merchant's server is not reachable: no notice
        }
    }

    private static String field(String orderInfo, String name) {
        for (String part : orderInfo.split("&")) {
            if (part.startsWith(name + "=")) {
                return part.substring(name.length() + 1).replace("\"", "");
            }
        }
        return null;
    }
}
