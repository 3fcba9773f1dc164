package com.mirenor.byday.wrap.rest;

import com.loopj.android.http.AsyncHttpClient;

public class SyncHttpClient extends AsyncHttpClient {
    public SyncHttpClient() {
        super();
        // Redirects are enabled on every instance at construction, before any request is sent through
        // ApiClient's shared client.
        this.setEnableRedirects(true);
    }
}
