/*
 * WeChat settings; appId registers the app and creates each SDK API instance.
 */
package com.mirenor.byday.wxapi;

public class WxConfig {
    public static final String appId = "YOUR_WX_APP_ID";
    public static final String partnerId = "YOUR_WX_PARTNER_ID";
    public static final String apiKey = "YOUR_WX_API_KEY";
}
