/*
 * Handles the answer to a name change from NameChangeActivity. The response becomes the session
 * User, the application is told the user changed, a success toast appears, an event is posted and
 * the screen closes. The loading indicator runs from onStart to onComplete.
 */
package com.mirenor.byday.activity;

import com.alibaba.fastjson.JSONObject;
import com.mirenor.byday.MApplication;
import com.mirenor.byday.R;
import com.mirenor.byday.dao.User;
import com.mirenor.byday.wrap.rest.ObjectResponseHandler;
import com.mirenor.byday.widget.ToastUtil;

import de.greenrobot.event.EventBus;
import app.model.CouponEvent;
import util.UserSession;

class NameChangeCallback extends ObjectResponseHandler {

    final NameChangeActivity activity;

    NameChangeCallback(NameChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showLoading();
    }

    @Override
    public void handleData(JSONObject response) {
        User user = com.alibaba.fastjson.JSON.toJavaObject(response, User.class);
        // The session user is replaced first, so the session already holds the new user when
        // onUserChanged runs and when subscribers receive the event.
        UserSession.setUser(user);

        MApplication.onUserChanged();
        ToastUtil.showToast(activity.getString(R.string.change_name_success));
        // Posts a CouponEvent with TYPE_USER_CHANGED on the default EventBus.
        EventBus.getDefault().post(new CouponEvent(CouponEvent.TYPE_USER_CHANGED));

        activity.finish();
    }

    @Override
    public void handleError(Throwable throwable) {

    }

    @Override
    public void onComplete() {
        activity.hideLoading();
    }

}
