/*
 * Runs the first, phone-based sign-up step. requestIdentifier() posts the phone number to ask for
 * an identifier. startCountdown() then disables the identifier button and posts a
 * RegisterCountdownTask to the activity's handler. register() posts the phone, identifier and
 * password to the identifier-check endpoint, and RegisterCheckCallback handles the reply. The
 * protocol text below the form has its last four characters coloured blue and has its own click
 * listener.
 */
package com.mirenor.byday.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.mirenor.byday.R;
import com.mirenor.byday.widget.BaseButton;
import com.mirenor.byday.widget.BaseEditText;
import com.mirenor.byday.widget.BaseTextView;
import com.mirenor.byday.wrap.rest.ApiClient;
import com.mirenor.byday.wrap.rest.MRequestParams;
import app.config.ApiPaths;

public class RegisterActivity extends BaseActionbarActivity {

    BaseEditText phoneInput;
    private BaseEditText identifierInput;
    BaseEditText passwordInput;
    BaseButton identifierButton;

    int countdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        setActionbarTitleRes(R.drawable.ic_back, R.string.register);

        phoneInput = (BaseEditText) findViewById(R.id.register_phone);
        identifierInput = (BaseEditText) findViewById(R.id.register_identifier);
        passwordInput = (BaseEditText) findViewById(R.id.register_password);

        BaseTextView protocolText = (BaseTextView) findViewById(R.id.register_protocol);
        SpannableString spanText = new SpannableString(getString(R.string.user_protocol));
        // The span covers the last four characters of the user_protocol string; for a 20-character
        // string it runs from index 16 to 20. The string must be at least four characters long, or
        // setSpan throws on a negative start.
        spanText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cl_blue)),
                spanText.length() - 4, spanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        protocolText.setText(spanText);
        protocolText.setOnClickListener(new RegisterProtocolClickListener(this));

        BaseButton registerButton = (BaseButton) findViewById(R.id.register_submit);
        // The register button is bound to all three inputs, while the identifier button below is
        // bound only to the phone.
        registerButton.bindTexts(phoneInput, identifierInput, passwordInput);
        registerButton.setOnClickListener(new RegisterClickListener(this));

        identifierButton = (BaseButton) findViewById(R.id.register_get_identifier);
        identifierButton.bindTexts(phoneInput);
        identifierButton.setOnClickListener(new RegisterIdentifierClickListener(this));

    }

    final void register() {
        String phone = phoneInput.getText().toString();
        String identifier = identifierInput.getText().toString();
        String password = passwordInput.getText().toString();

        MRequestParams params = new MRequestParams();
        params.put("telPhone", phone);
        params.put("identifier", identifier);
        params.put("password", password);

        // Unlike the signed-in endpoints, this path is used as is, with no token formatted into
        // it.
        ApiClient.postParams(this, ApiPaths.validIdentifierPath, params, new RegisterCheckCallback(this));
    }

    final void requestIdentifier() {
        String phone = phoneInput.getText().toString();

        MRequestParams params = new MRequestParams();
        params.put("telPhone", phone);

        ApiClient.postParams(this, ApiPaths.getIdentifierPath, params, new RegisterSendCallback(this));
    }

    final void startCountdown() {
        // Every call restarts the count at 60. The task posted below receives this activity and
        // can read this package-private field.
        countdown = 60;
        identifierButton.setEnabled(false);
        getHandler().post(new RegisterCountdownTask(this));
    }
}
