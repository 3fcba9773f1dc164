/*
 * Registers the app with the WeChat SDK under WxConfig.appId whenever this receiver gets a
 * broadcast, creating a fresh API instance each time.
 */
package com.mirenor.byday.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 向微信注册应用的广播接收器
 */
public class AppRegister extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        final IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(WxConfig.appId);
    }
}
