package com.mirenor.byday.wxapi;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.tencent.mm.sdk.modelpay.PayReq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class Md5UtilsTest {

    @Test
    public void md5HexGivesLowercaseDigestsAndSignsWeChatPay() throws Exception {
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", Md5Utils.md5Hex(new byte[0]));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Utils.md5Hex("abc".getBytes(StandardCharsets.UTF_8)));
        assertEquals("26b59f528b4b08dd102bf93025145179", Md5Utils.md5Hex("支付".getBytes(StandardCharsets.UTF_8)));

        PayReq req = new PayReq();
        req.appId = WxConfig.appId;
        req.partnerId = WxConfig.partnerId;
        req.prepayId = "wx2017prep";
        req.packageValue = "Sign=WXPay";
        req.nonceStr = "n0nce";
        req.timeStamp = "1500000000";
        Method sign = WxPayHelper.class.getDeclaredMethod("sign", PayReq.class);
        sign.setAccessible(true);
        Object helper = new WxPayHelper(Robolectric.buildActivity(Activity.class).get());
        assertEquals("ED7A6DDDC4E988D831F7D3822A7AA1C8", sign.invoke(helper, req));
    }
}
