/*
 * Selects the "wx_pay" payment type on PayActivity and shows wxIcon with the scale_in animation.
 */
package com.mirenor.byday.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.mirenor.byday.R;

class PayWechatClickListener implements View.OnClickListener {

    final PayActivity activity;

    PayWechatClickListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The icons are hidden first, so this call does not hide wxIcon after it is shown.
        activity.hidePayIcons();

        Animation wxAnim = AnimationUtils.loadAnimation(activity, R.anim.scale_in);
        activity.wxIcon.setAnimation(wxAnim);
        activity.wxIcon.setVisibility(View.VISIBLE);

        // Any payType other than "ali_pay", including this one, sends PaySubmitClickListener to
        // submitWxPay.
        activity.payType = "wx_pay";
    }
}
