/*
 * Wraps the callback of a cache-only call and re-issues the request over the network when the
 * cache cannot answer. Every other response, and any failure, passes straight to the delegate.
 */
package com.jrummyapps.android.cache;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

final class CacheOnlyFallbackCallback implements Callback {

    final Callback delegate;
    final OkHttpClient client;
    final Request request;

    CacheOnlyFallbackCallback(Callback delegate, OkHttpClient client, Request request) {
        this.delegate = delegate;
        this.client = client;
        this.request = request;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        delegate.onFailure(call, e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // OkHttp answers a FORCE_CACHE call it cannot satisfy with 504; policy 0 then forces the
        // network, and that call reports to the delegate directly.
        if (response.code() == 504) {
            // no cache result
            HttpCacheManager.executeWithPolicy(client, request, 0, delegate);
        }
        else {
            delegate.onResponse(call, response);
        }
    }

}
