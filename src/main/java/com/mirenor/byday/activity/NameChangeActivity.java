/*
 * Lets the logged-in user change their display name. The current name appears as the hint, the
 * submit button is tied to the input, and its listener calls submitName, which posts the new name
 * to the current-user path with NameChangeCallback. A session-ended event closes the screen.
 */
package com.mirenor.byday.activity;

import android.os.Bundle;

import com.mirenor.byday.MApplication;
import com.mirenor.byday.R;
import com.mirenor.byday.widget.BaseButton;
import com.mirenor.byday.widget.BaseEditText;
import com.mirenor.byday.wrap.rest.ApiClient;
import com.mirenor.byday.wrap.rest.MRequestParams;

import app.config.ApiPaths;
import de.greenrobot.event.EventBus;
import app.model.CouponEvent;

public class NameChangeActivity extends BaseActionbarActivity {

    private BaseEditText nameInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_change);

        setActionbarTitleRes(R.drawable.ic_back, R.string.name_settings);

        nameInput = (BaseEditText) findViewById(R.id.name_name);
        // Needs a current user; the name is only a hint, so the field starts empty.
        nameInput.setHint(MApplication.getCurrentUser().getUserName());
        BaseButton submit = (BaseButton) findViewById(R.id.name_submit);
        submit.bindTexts(nameInput);
        submit.setOnClickListener(new NameChangeClickListener(this));
        // Paired with unregister in onDestroy, so events stop once the screen is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(CouponEvent e) {
        switch (e.getValue()) {
            case CouponEvent.TYPE_SESSION_ENDED:
                finish();
            default:
                break;
        }
    }

    final void submitName() {
        MRequestParams params = new MRequestParams();
        params.put("userName", nameInput.getText().toString());

        // The path template takes the user token; the name is sent exactly as typed.
        ApiClient.postParams(this, String.format(ApiPaths.setCurrentUserPath, MApplication.getCurrentUser().getToken()), params, new NameChangeCallback(this));
    }

}
