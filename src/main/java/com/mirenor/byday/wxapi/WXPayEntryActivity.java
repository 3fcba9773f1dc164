/*
 * Receives WeChat SDK payment callbacks. The starting intent and any new intent go to
 * handleIntent, which calls onResp here. A pay result either posts a paid event or shows the SDK
 * error text or a cancel message, and then the activity closes.
 */
package com.mirenor.byday.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.model.OrderRefreshEvent;

import com.mirenor.byday.R;
import com.mirenor.byday.widget.ToastUtil;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.pay_result);
        api = WXAPIFactory.createWXAPI(this, WxConfig.appId);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces the old one before handling, so getIntent reflects the response
        // being processed.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other command type are ignored and do not finish the activity.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    // Success posts OrderRefreshEvent.TYPE_PAID, the finished payment the pay screen
                    // reads (it then closes or opens the order); no toast is shown.
                    EventBus.getDefault().post(new OrderRefreshEvent(OrderRefreshEvent.TYPE_PAID));
                    finish();
                    break;
                // A general error shows the SDK's own error text instead of a local string.
                case BaseResp.ErrCode.ERR_COMM:
                    ToastUtil.showToast(resp.errStr);
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtil.showToast(getString(R.string.pay_cancel));
                    finish();
                    break;
                // Any other pay code, such as ERR_AUTH_DENIED, neither toasts nor finishes, so the
                // pay_result screen stays open.
                default:
                    break;
            }
        }
    }
}
