package com.jrummyapps.android.cache;

import c.as;
import c.az;
import c.bd;
import c.n;
import c.p;

import java.io.IOException;

/**
 * Wrapper used by policy 3; an IOException goes straight to the delegate with no cache retry.
 */
final class NetworkFallbackCallback implements p {

    final p delegate;
    final as client;
    final az request;

    NetworkFallbackCallback(p delegate, as client, az request) {
        this.delegate = delegate;
        this.client = client;
        this.request = request;
    }

    @Override
    public void a(n call, IOException e) {
        delegate.a(call, e);
    }

    @Override
    public void a(n call, bd response) {
        // The policy 1 retry uses the bare delegate, so the delegate receives only one result.
        if (response != null && response.d()) {
            // successful response
            delegate.a(call, response);
        }
        else {
            // unsuccessful response
            // fallback to cache only
            HttpCacheManager.executeWithPolicy(client, request, 1, delegate);
        }
    }

}
