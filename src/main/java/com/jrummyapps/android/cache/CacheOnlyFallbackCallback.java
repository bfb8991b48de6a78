package com.jrummyapps.android.cache;

import c.as;
import c.az;
import c.bd;
import c.n;
import c.p;

import java.io.IOException;

/**
 * Wrapper used by policy 2; an IOException goes straight to the delegate with no retry.
 */
final class CacheOnlyFallbackCallback implements p {

    final p delegate;
    final as client;
    final az request;

    CacheOnlyFallbackCallback(p delegate, as client, az request) {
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
        // The policy 0 retry goes to the bare delegate, so it happens at most once.
        if (response.c() == 504) {
            // no cache result
            HttpCacheManager.executeWithPolicy(client, request, 0, delegate);
        }
        else {
            delegate.a(call, response);
        }
    }

}
