/*
 * Adapts the HTTP library's JSON handler to responses holding a JSON array. The body is parsed
 * with fastjson, and a success goes to handleData. A failure shows a toast chosen by status code
 * and then goes to handleError. onComplete runs after either path, once per response.
 */
package com.mirenor.byday.wrap.rest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.mirenor.byday.R;
import com.mirenor.byday.widget.ToastUtil;
import com.loopj.android.http.BaseJsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * 数组响应处理 <br />
 * <code>new ArrayResponseHandler() {
 * public void handleData(JSONArray response) {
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
public abstract class ArrayResponseHandler extends BaseJsonHttpResponseHandler<JSONArray> {

    public ArrayResponseHandler() {
        super();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString, JSONArray response) {
        handleData(response);
        this.onComplete();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, String errorResponse, JSONArray errorJson) {
        // Status 500 toasts the raw response body, while 0 (no HTTP response) and 404 toast fixed
        // strings. Any other status, say 403, shows nothing but still reaches handleError.
        if (statusCode == 500) {
            ToastUtil.showToast(errorResponse);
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
     * isFailure is not consulted, so error bodies are parsed as arrays too and arrive in onFailure
     * as errorJson.
     */
    protected JSONArray parseResponse(String responseBody, boolean isFailure) throws Throwable {
        return JSON.parseArray(responseBody);
    }

    /**
     * 处理响应数据
     */
    public abstract void handleData(JSONArray response);

    /**
     * 处理错误请求
     */
    public abstract void handleError(Throwable error);

    /**
     * 请求开始之前执行
     */
    public abstract void onStart();

    /**
     * 请求完成时操作
     */
    public abstract void onComplete();
}
