package com.mirenor.byday.activity;

import android.os.Bundle;

import com.mirenor.byday.wxapi.WxConfig;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Hands a web page link to WeChat and closes at once; WeChat's answer comes to WXEntryActivity.
 * Extra share_type 0 shares to a chat, 1 to the moments timeline.
 */
public class WXShareActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives 0, a chat; any value other than 0 shares to the timeline.
        int shareType = getIntent().getIntExtra("share_type", 0);

        WXWebpageObject webpage = new WXWebpageObject();
        // getStringExtra returns null for a missing extra, so url and title may be null here.
        webpage.webpageUrl = getIntent().getStringExtra("url");
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = getIntent().getStringExtra("title");

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = message;
        req.scene = shareType == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        // Created for this one request with WxConfig.appId, the id WeChat matches the request
        // against.
        IWXAPI api = WXAPIFactory.createWXAPI(this, WxConfig.appId);
        api.sendReq(req);
        finish();
    }
}
