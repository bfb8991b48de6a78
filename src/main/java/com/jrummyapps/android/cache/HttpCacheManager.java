package com.jrummyapps.android.cache;

import com.jrummyapps.android.application.App;

import c.as;
import c.au;
import c.az;
import c.d_2;
import c.k;
import c.p;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class HttpCacheManager {


    public static final File cacheDirectory = new File(App.getApplication().getCacheDir(), "okhttp-cache");
    /**
     * volatile is required for the double-checked locking in getClient; without it another thread
     * could see a partly built client.
     */
    private static volatile as client;


    /**
     * Builds the shared client at most once; every later call returns the same instance.
     */
    public static as getClient() {
        if (client == null) {
            synchronized (HttpCacheManager.class) {
                if (client == null) {
                    client = createClient();
                }
            }
        }

        return client;
    }

    private static as createClient() {
        // 10 * 1024 * 1024 = 10,485,760 bytes, passed along with the cache directory.
        return new au()
                .a(new d_2(cacheDirectory, 10 * 1024 * 1024))
                .a(10, TimeUnit.SECONDS)
                .c(10, TimeUnit.SECONDS)
                .b(30, TimeUnit.SECONDS)
                .a();
    }


    public static void loadWithPolicy(az request, int loadPolicy, p callback) {
        HttpCacheManager.executeWithPolicy(HttpCacheManager.getClient(), request, loadPolicy, callback);
    }


    public static void executeWithPolicy(as client, az request, int loadPolicy, p callback) {
        // Policy 2 retries with policy 0 and policy 3 retries with policy 1; any other value sends
        // the request unchanged.
        switch (loadPolicy) {
            case 0:
                client.a(request.e().a(k.a).a()).a(callback);
                break;

            case 1:
                client.a(request.e().a(k.b).a()).a(callback);
                break;

            case 2:
                client.a(request.e().a(k.b).a()).a(new CacheOnlyFallbackCallback(callback, client, request));
                break;

            case 3:
                client.a(request).a(new NetworkFallbackCallback(callback, client, request));
                break;

            default:
                client.a(request).a(callback);
                break;
        }
    }

}
