/*
 * Sends REST requests through one shared client to the ApiPaths base address joined with a
 * relative path. The Params methods pass an MRequestParams as form or query parameters. The Json
 * methods serialize any object with fastjson into a UTF-8 body sent as application/json. Every
 * method returns the client's RequestHandle and leaves the outcome to the supplied response
 * handler.
 */
package com.mirenor.byday.wrap.rest;

import android.content.Context;

import app.config.ApiPaths;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.entity.StringEntity;

/**
 * REST请求方式executor.
 */
public class ApiClient {
    /**
     * One client instance serves every static method, so settings made on it, such as the
     * redirects its constructor enables, apply to all requests.
     */
    private static final SyncHttpClient client = new SyncHttpClient();
    public static RequestHandle postParams(Context context, String url,
                                          MRequestParams params, ResponseHandlerInterface responseHandler) {
        return client.post(context, buildUrl(url), params, responseHandler);
    }

    public static RequestHandle postJson(Context context, String url,
                                        Object urlParams, ResponseHandlerInterface responseHandler) {
        // The object becomes the request body as JSON text; putJson and deleteJson build their
        // bodies the same way.
        String params = JSON.toJSONString(urlParams);
        StringEntity httpEntity = new StringEntity(params, "utf-8");
        return client.post(context, buildUrl(url), httpEntity, "application/json", responseHandler);

    }

    public static RequestHandle getParams(Context context, String url,
                                         MRequestParams params, ResponseHandlerInterface responseHandler) {
        // The null argument is the header array, so GET requests with parameters carry no extra
        // headers.
        return client.get(context, buildUrl(url), null, params, responseHandler);
    }


    public static RequestHandle putJson(Context context, String url,
                                       Object urlParams, ResponseHandlerInterface responseHandler) {
        String params = JSON.toJSONString(urlParams);
        StringEntity httpEntity = new StringEntity(params, "utf-8");
        return client.put(context, buildUrl(url), httpEntity, "application/json", responseHandler);
    }


    public static RequestHandle putParams(Context context, String url,
                                         MRequestParams params, ResponseHandlerInterface responseHandler) {
        return client.put(context, buildUrl(url), params, responseHandler);
    }


    public static RequestHandle deleteJson(Context context, String url,
                                          Object urlParams, ResponseHandlerInterface responseHandler) {
        String params = JSON.toJSONString(urlParams);
        StringEntity httpEntity = new StringEntity(params, "utf-8");
        return client.delete(context, buildUrl(url), httpEntity, "application/json", responseHandler);

    }

    public static RequestHandle getRequest(Context context, String url, ResponseHandlerInterface responseHandler) {
        return client.get(context, buildUrl(url), responseHandler);

    }

    /**
     * The base and the path are joined by plain concatenation with no separator added, so base
     * "B/" and path "user" give "B/user". A null path throws NullPointerException.
     */
    public static String buildUrl(String relUrl) {
        return ApiPaths.baseUrl.concat(relUrl);
    }
}
