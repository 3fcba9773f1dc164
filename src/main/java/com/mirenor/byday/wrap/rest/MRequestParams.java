package com.mirenor.byday.wrap.rest;

import com.loopj.android.http.RequestParams;

/**
 * 请求参数基类,统一设置编码方式
 */
public class MRequestParams extends RequestParams {
    /**
     * Constructs a new empty {@code MRequestParams} instance.
     */
    public MRequestParams() {
        super();
        // Request bodies built from these params are encoded as UTF-8, matching the UTF-8 JSON
        // entities sent by ApiClient.
        this.setContentEncoding("utf-8");
    }
}
