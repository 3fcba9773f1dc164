/*
 * Log-in screen: the submit button is tied to the username and password fields, and clicking it
 * calls login, which posts the entered credentials to the login path with LoginCallback handling
 * the reply. The forgot-password and register links get their own listeners.
 */
package com.mirenor.byday.activity;

import android.os.Bundle;

import com.mirenor.byday.R;
import com.mirenor.byday.widget.BaseButton;
import com.mirenor.byday.widget.BaseEditText;
import com.mirenor.byday.wrap.rest.ApiClient;
import com.mirenor.byday.wrap.rest.MRequestParams;

import app.config.ApiPaths;

public class LoginActivity extends BaseActionbarActivity {

    private BaseEditText usernameField;
    private BaseEditText passwordField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        setActionbarTitleRes(R.drawable.ic_close, R.string.login);

        usernameField = (BaseEditText) findViewById(R.id.login_username);
        passwordField = (BaseEditText) findViewById(R.id.login_password);
        BaseButton submit = (BaseButton) findViewById(R.id.login_submit);
        submit.bindTexts(usernameField, passwordField);
        submit.setOnClickListener(new LoginButtonListener(this));
        findViewById(R.id.login_forgot).setOnClickListener(new ForgotPasswordListener(this));
        findViewById(R.id.login_register).setOnClickListener(new RegisterListener(this));
    }

    /**
     * Reads both fields exactly as typed, with no trimming here. The username is sent as the phone
     * number under the phone login mode, the device token goes out empty, and the device is always
     * android.
     */
    public void login() {
        String username = usernameField.getText().toString();
        String password = passwordField.getText().toString();

        MRequestParams params = new MRequestParams();
        params.put("telPhone", username);
        params.put("password", password);
        params.put("loginMode", "byPhone");
        params.put("deviceToken", "");
        params.put("device", "android");
        ApiClient.postParams(this, ApiPaths.loginPath, params, new LoginCallback(this));
    }
}
