/*
 * Wraps the callback of a normal call and, when the reply is not 2xx, replaces it with a
 * cache-only retry of the same request. Transport failures skip the retry and go straight to the
 * delegate.
 */
package com.jrummyapps.android.cache;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

final class NetworkFallbackCallback implements Callback {

    final Callback delegate;
    final OkHttpClient client;
    final Request request;

    NetworkFallbackCallback(Callback delegate, OkHttpClient client, Request request) {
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
        if (response != null && response.isSuccessful()) {
            // successful response
            delegate.onResponse(call, response);
        }
        else {
            // unsuccessful response
            // fallback to cache only
            if (response != null) {
                // The rejected response is closed before the retry so its body and connection are
                // released. The delegate never sees it and gets the cache-only result, which can
                // be a 504 when nothing is cached.
                response.close();
            }
            HttpCacheManager.executeWithPolicy(client, request, 1, delegate);
        }
    }

}
