// Stand-in for the WeChat SDK's WXAPIFactory: makes an IWXAPI that answers each request the way WeChat would, by starting the app's wxapi entry screen; a paid answer also posts WeChat's notice to the notify URL the merchant server registered.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class WXAPIFactory {

    private static final String EXTRA_TYPE = "wx_resp_type";
    private static final String EXTRA_ERR_CODE = "wx_resp_err_code";
    private static final String EXTRA_TRANSACTION = "wx_resp_transaction";
    private static final String EXTRA_ERR_STR = "wx_resp_err_str";

    /** Answer to the next pay request; a pay comes back unpaid unless a test sets this. */
    private static int nextPayErrCode = BaseResp.ErrCode.ERR_USER_CANCEL;

    /** Test hook: the app id last registered with WeChat (null until an app registers). */
    public static volatile String registeredAppId;

    /** WeChat's pay server: prepay id to {out_trade_no, notify_url}, as the merchant's unified order gave them. */
    private static final Map<String, String[]> prepays = new HashMap<>();

    private WXAPIFactory() {
    }

    /** The merchant server's unified order: where WeChat's server posts the notice once the prepay id is paid. */
    public static synchronized void registerPrepay(String prepayId, String outTradeNo, String notifyUrl) {
        prepays.put(prepayId, new String[]{outTradeNo, notifyUrl});
    }

    /** WeChat's server notice of a paid prepay id to the merchant's notify URL. */
    private static void notifyPaid(String prepayId) {
        String[] p;
        synchronized (WXAPIFactory.class) {
            p = prepays.remove(prepayId);
        }
        if (p == null) {
            return;
        }
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(p[1]).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(("out_trade_no=" + p[0] + "&result_code=SUCCESS").getBytes(StandardCharsets.UTF_8));
            }
            c.getResponseCode();
        } catch (Exception e) {
            // the merchant's server is not reachable: no notice
        }
    }

    /** Test hook: the errCode the next pay request is answered with (once; then unpaid again). */
    public static synchronized void setNextPayErrCode(int errCode) {
        nextPayErrCode = errCode;
    }

    private static synchronized int takePayErrCode() {
        int errCode = nextPayErrCode;
        nextPayErrCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        return errCode;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new WXApi(context, appId);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        // checkSignature is ignored here; the SDK uses it to decide whether to verify WeChat's app
        // signature.
        return new WXApi(context, appId);
    }

    private static class WXApi implements IWXAPI {

        private final Context context;

        private String appId;

        WXApi(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            registeredAppId = appId;
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            String entry;
            int errCode;
            if (req instanceof PayReq) {
                entry = ".wxapi.WXPayEntryActivity";
                errCode = takePayErrCode();
                if (errCode == BaseResp.ErrCode.ERR_OK) {
                    notifyPaid(((PayReq) req).prepayId);
                }
            } else if (req instanceof SendMessageToWX.Req) {
                entry = ".wxapi.WXEntryActivity";
                errCode = BaseResp.ErrCode.ERR_OK;
            } else {
                // Request types other than pay and message sharing are refused here, though the
                // SDK sends them to WeChat.
                return false;
            }
            String packageName = context.getPackageName();
            Intent intent = new Intent();
            intent.setClassName(packageName, packageName + entry);
            intent.putExtra(EXTRA_TYPE, req.getType());
            intent.putExtra(EXTRA_ERR_CODE, errCode);
            intent.putExtra(EXTRA_TRANSACTION, req.transaction);
            if (errCode != BaseResp.ErrCode.ERR_OK) {
                intent.putExtra(EXTRA_ERR_STR, "支付失败，错误码 " + errCode);
            }
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(EXTRA_TYPE)) {
                return false;
            }
            BaseResp resp;
            switch (intent.getIntExtra(EXTRA_TYPE, 0)) {
                case ConstantsAPI.COMMAND_PAY_BY_WX:
                    resp = new PayResp();
                    break;
                case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                    resp = new SendMessageToWX.Resp();
                    break;
                default:
                    return false;
            }
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
            resp.errStr = intent.getStringExtra(EXTRA_ERR_STR);
            resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
            handler.onResp(resp);
            return true;
        }
    }
}
