/*
 * Lets a signed-in user change their password. The three inputs feed submit(). submit() checks
 * that the new and confirm entries match, then posts the old and new values to the change-password
 * endpoint, whose path is built from the current user's token. A PasswordChangeCallback built with
 * this activity handles the reply. Between onCreate and onDestroy the screen listens on the
 * default EventBus and closes itself when a session-ended CouponEvent arrives.
 */
package com.mirenor.byday.activity;

import android.os.Bundle;

import com.mirenor.byday.MApplication;
import com.mirenor.byday.R;
import com.mirenor.byday.widget.BaseButton;
import com.mirenor.byday.widget.BaseEditText;
import com.mirenor.byday.widget.ToastUtil;
import com.mirenor.byday.wrap.rest.ApiClient;
import com.mirenor.byday.wrap.rest.MRequestParams;
import app.config.ApiPaths;
import de.greenrobot.event.EventBus;
import app.model.CouponEvent;

public class PasswordChangeActivity extends BaseActionbarActivity {

    private BaseEditText oldPasswordInput;
    private BaseEditText newPasswordInput;
    private BaseEditText confirmPasswordInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_change);
        setActionbarTitleRes(R.drawable.ic_back, R.string.change_password);

        oldPasswordInput = (BaseEditText) findViewById(R.id.change_old);
        newPasswordInput = (BaseEditText) findViewById(R.id.change_set);
        confirmPasswordInput = (BaseEditText) findViewById(R.id.change_confirm);

        BaseButton submitButton = (BaseButton) findViewById(R.id.change_submit);
        // All three inputs are passed to the submit button's bindTexts. The click listener
        // receives this activity, and submit() is package-private, so same-package helpers like it
        // can call it.
        submitButton.bindTexts(oldPasswordInput, newPasswordInput, confirmPasswordInput);
        submitButton.setOnClickListener(new PasswordChangeClickListener(this));
        // Registering lets the public onEvent method receive posted CouponEvents. The matching
        // unregister in onDestroy stops delivery once the screen is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    final void submit() {

        String oldPassword = oldPasswordInput.getText().toString();
        String newPassword = newPasswordInput.getText().toString();
        String confirmPassword = confirmPasswordInput.getText().toString();

        // Only the new and confirm entries are compared, and the comparison is case-sensitive. On
        // a mismatch a toast is shown and no request is sent. Two empty strings count as a match.
        if (!newPassword.equals(confirmPassword)) {
            ToastUtil.showToast(this, getString(R.string.different_password));

        } else {
            MRequestParams params = new MRequestParams();
            params.put("oldpasswd", oldPassword);
            params.put("newpasswd", newPassword);

            // The path is a format string filled with the current user's token, so
            // getCurrentUser() must return a signed-in user when this runs.
            ApiClient.postParams(this,
                    String.format(ApiPaths.changePasswordPath, MApplication.getCurrentUser().getToken()), params,
                    new PasswordChangeCallback(this));

        }
    }

    /**
     * A CouponEvent with TYPE_SESSION_ENDED closes this screen; other values are ignored.
     */
    public void onEvent(CouponEvent event) {
        switch (event.getValue()) {
            case CouponEvent.TYPE_SESSION_ENDED:
                finish();
                break;
        }
    }
}
