/*
 * Handles a forgotten password with two server calls keyed by phone number. requestIdentifier()
 * posts the phone to ask for an identifier. resetPassword() posts the phone, that identifier and
 * the new password. Neither path is formatted with a user token. startCountdown() disables the
 * identifier button and posts a CountdownRunnable to the activity's handler; the runnable gets
 * this activity, whose countdown and identifierButton fields are package-private.
 */
package com.mirenor.byday.activity;

import android.os.Bundle;

import com.mirenor.byday.R;
import com.mirenor.byday.widget.BaseButton;
import com.mirenor.byday.widget.BaseEditText;
import com.mirenor.byday.wrap.rest.ApiClient;
import com.mirenor.byday.wrap.rest.MRequestParams;
import app.config.ApiPaths;

public class PasswordResetActivity extends BaseActionbarActivity {

    private BaseEditText phoneInput;
    private BaseEditText identifierInput;
    private BaseEditText passwordInput;
    BaseButton identifierButton;

    int countdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_reset);
        setActionbarTitleRes(R.drawable.ic_back, R.string.forget_password);

        phoneInput = (BaseEditText) findViewById(R.id.forget_phone);
        identifierInput = (BaseEditText) findViewById(R.id.forget_identifier);
        passwordInput = (BaseEditText) findViewById(R.id.forget_password);

        identifierButton = (BaseButton) findViewById(R.id.forget_get_identifier);
        // The identifier button is bound only to the phone input, while the submit button below is
        // bound to all three inputs.
        identifierButton.bindTexts(phoneInput);
        identifierButton.setOnClickListener(new PasswordResetSendClickListener(this));

        BaseButton submitButton = (BaseButton) findViewById(R.id.forget_submit);
        submitButton.bindTexts(phoneInput, identifierInput, passwordInput);
        submitButton.setOnClickListener(new PasswordResetClickListener(this));
    }

    final void resetPassword() {
        String phone = phoneInput.getText().toString();
        String identifier = identifierInput.getText().toString();
        String newPassword = passwordInput.getText().toString();

        MRequestParams params = new MRequestParams();
        params.put("telPhone", phone);
        params.put("identifier", identifier);
        params.put("resetPasswd", newPassword);

        ApiClient.postParams(this, ApiPaths.resetPasswordPath, params, new PasswordResetCallback(this));
    }

    final void requestIdentifier() {
        String phone = phoneInput.getText().toString();

        MRequestParams params = new MRequestParams();
        params.put("telPhone", phone);

        ApiClient.postParams(this, ApiPaths.forgetPasswordPath, params, new PasswordResetSendCallback(this));
    }

    final void startCountdown() {
        // The value is reset on every call, so a second request starts the count again from 60.
        countdown = 60;
        identifierButton.setEnabled(false);
        getHandler().post(new CountdownRunnable(this));
    }
}
