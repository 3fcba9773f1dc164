/*
 * Selects the "ali_pay" payment type on PayActivity and shows aliIcon with the scale_in animation.
 */
package com.mirenor.byday.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.mirenor.byday.R;

class PayAlipayClickListener implements View.OnClickListener {

    final PayActivity activity;

    PayAlipayClickListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The icons are hidden first, so this call does not hide aliIcon after it is shown.
        activity.hidePayIcons();

        Animation aliAnim = AnimationUtils.loadAnimation(activity, R.anim.scale_in);
        activity.aliIcon.setAnimation(aliAnim);
        activity.aliIcon.setVisibility(View.VISIBLE);

        // PaySubmitClickListener compares payType with "ali_pay" to choose submitPay.
        activity.payType = "ali_pay";
    }
}
