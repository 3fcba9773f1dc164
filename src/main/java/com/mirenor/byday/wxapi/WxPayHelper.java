package com.mirenor.byday.wxapi;

import android.app.Activity;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.nio.charset.Charset;
import java.util.UUID;

/**
 * Sends a prepaid order to WeChat; the answer comes back to WXPayEntryActivity.
 */
public class WxPayHelper {

    private final IWXAPI api;

    public WxPayHelper(Activity activity) {
        api = WXAPIFactory.createWXAPI(activity, WxConfig.appId);
        // The app id is registered before any sendReq.
        api.registerApp(WxConfig.appId);
    }

    /**
     * The trade guid rides along as extData.
     */
    public void pay(String prepareId, String tradeGuid) {
        PayReq req = new PayReq();
        req.appId = WxConfig.appId;
        req.partnerId = WxConfig.partnerId;
        req.prepayId = prepareId;
        req.packageValue = "Sign=WXPay";
        // 36 UUID characters minus 4 hyphens give 32 hex characters.
        req.nonceStr = UUID.randomUUID().toString().replace("-", "");
        // Whole seconds, for example 1234567890123 ms becomes "1234567890".
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        req.extData = tradeGuid;
        // Must stay after all other fields are set, because the signature covers their values.
        req.sign = sign(req);
        api.sendReq(req);
    }

    /**
     * Upper-case MD5 of the fields in key order, followed by the API key.
     */
    private String sign(PayReq req) {
        // Keys are in ascending order with key last. Reordering or adding a field changes the
        // signature.
        String text = "appid=" + req.appId
                + "&noncestr=" + req.nonceStr
                + "&package=" + req.packageValue
                + "&partnerid=" + req.partnerId
                + "&prepayid=" + req.prepayId
                + "&timestamp=" + req.timeStamp
                + "&key=" + WxConfig.apiKey;
        return Md5Utils.md5Hex(text.getBytes(Charset.forName("UTF-8"))).toUpperCase();
    }
}
