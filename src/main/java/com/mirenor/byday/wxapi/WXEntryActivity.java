/*
 * Receives WeChat SDK callbacks for shares. The launching intent, and any later one delivered to
 * the running activity, goes to handleIntent, which calls back onReq or onResp here. A response
 * becomes a toast and closes the activity.
 */
package com.mirenor.byday.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mirenor.byday.R;
import com.mirenor.byday.widget.ToastUtil;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);
        api = WXAPIFactory.createWXAPI(this, WxConfig.appId, false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps getIntent in step with what was just handled.
        setIntent(intent);
        api.handleIntent(intent, this);

    }

    @Override
    public void onReq(BaseReq req) {
        switch (req.getType()) {

        }
    }

    @Override
    public void onResp(BaseResp resp) {
        String result;
        // Success, cancel and denied have their own strings. Every other code, including unknown
        // ones, falls to share_error, and the activity finishes in all cases.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = getString(R.string.share_success);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = getString(R.string.share_cancel);
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = getString(R.string.share_deny);
                break;
            default:
                result = getString(R.string.share_error);
                break;
        }
        ToastUtil.showToast(result);
        finish();
    }

}
