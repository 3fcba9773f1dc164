/*
 * Handles responses whose body is a JSON object, parsed with fastjson. A success passes the object
 * to handleData. A failure shows a message picked from the status code and the body's errCode,
 * then calls handleError. Error code 20105 also ends the user session and announces it on the
 * EventBus. onComplete follows either outcome.
 */
package com.mirenor.byday.wrap.rest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mirenor.byday.R;
import com.mirenor.byday.widget.ToastUtil;
import com.loopj.android.http.BaseJsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import de.greenrobot.event.EventBus;
import app.model.CouponEvent;
import util.UserSession;

/**
 * JSON对象响应处理 <br />
 * <code>new ObjectResponseHandler() {
 * public void handleData(JSONObject response) {
 * }
 * <p/>
 * public void handleError(Throwable error) {
 * }
 * <p/>
 * public void onStart() {
 * }
 * <p/>
 * public void onComplete() {
 * }
 * }</code>
 */
public abstract class ObjectResponseHandler extends BaseJsonHttpResponseHandler<JSONObject> {

    public ObjectResponseHandler() {
        super();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString, JSONObject response) {
        handleData(response);
        this.onComplete();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, String errorResponse, JSONObject errorJson) {
        // Only a 500 whose parsed body carries errCode gets a server message; a 500 without it
        // shows no toast, unlike the array handler.
        if (statusCode == 500 && errorJson != null && errorJson.containsKey("errCode")) {
            if (errorJson.getInteger("errCode") == 20105) {
                // The logout, event and toast happen only while logged in. If several requests
                // fail with 20105, the first ends the session and the rest stay silent.
                if (UserSession.isLoggedIn()) {
                    UserSession.logout();
                    // Listeners get a CouponEvent with TYPE_SESSION_ENDED after logout so they can react
                    // to the ended session.
                    EventBus.getDefault().post(new CouponEvent(CouponEvent.TYPE_SESSION_ENDED));
                    ToastUtil.showToast(errorJson.getString("errMessage"));
                }
            } else {
                ToastUtil.showToast(errorJson.getString("errMessage"));
            }
        }
        if (statusCode == 0) {
            ToastUtil.showToast(R.string.err_net);
        }
        if (statusCode == 404) {
            ToastUtil.showToast(R.string.err_server);
        }
        handleError(throwable);
        this.onComplete();
    }

    /**
     * Failure bodies go through the same parse, which is how errorJson gets the errCode checked
     * above.
     */
    protected JSONObject parseResponse(String responseBody, boolean isFailure) throws Throwable {
        return JSON.parseObject(responseBody);
    }

    /**
     * 处理错误请求
     */
    public abstract void handleError(Throwable error);

    /**
     * 请求结束这件操作
     */
    public abstract void onComplete();

    /**
     * 处理返回数据
     */
    public abstract void handleData(JSONObject response);

    /**
     * 请求开始前操作
     */
    public abstract void onStart();

}
