/*
 * Converts the server's reply to MApplication.refreshUser into a User and stores it through
 * UserSession.
 */
package com.mirenor.byday;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mirenor.byday.dao.User;
import com.mirenor.byday.wrap.rest.ObjectResponseHandler;

import util.UserSession;

/**
 * Stores the current user the server answers for MApplication.refreshUser.
 */
class UserRefreshCallback extends ObjectResponseHandler {

    @Override
    public void onStart() {
    }

    @Override
    public void handleData(JSONObject response) {
        UserSession.setUser(JSON.toJavaObject(response, User.class));
    }

    /**
     * Errors are ignored, so a failed refresh leaves the held user as it was.
     */
    @Override
    public void handleError(Throwable error) {
    }

    @Override
    public void onComplete() {
    }
}
