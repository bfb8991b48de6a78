/*
 * Builds one shared OkHttp client with a disk cache under the app cache directory and runs
 * requests under a numeric load policy that picks cache, network or a fallback chain.
 * loadWithPolicy always uses the shared client, while executeWithPolicy takes any client, so the
 * fallback callbacks can re-enter it with the client they were given.
 */
package com.jrummyapps.android.cache;

import com.jrummyapps.android.application.App;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HttpCacheManager {


    public static final File cacheDirectory = new File(App.getApplication().getCacheDir(), "okhttp-cache");
    private static volatile OkHttpClient client;


    /**
     * This is double-checked locking: the volatile field lets later callers skip the lock, and the
     * second null check stops two threads that both saw null from building two clients.
     */
    public static OkHttpClient getClient() {
        if (client == null) {
            synchronized (HttpCacheManager.class) {
                if (client == null) {
                    client = createClient();
                }
            }
        }

        return client;
    }

    private static OkHttpClient createClient() {
        // The cache is capped at 10 * 1024 * 1024 = 10,485,760 bytes; reads may wait 30 seconds,
        // and connects and writes 10.
        return new OkHttpClient.Builder()
                .cache(new Cache(cacheDirectory, 10 * 1024 * 1024))
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }


    public static void loadWithPolicy(Request request, int loadPolicy, Callback callback) {
        HttpCacheManager.executeWithPolicy(HttpCacheManager.getClient(), request, loadPolicy, callback);
    }


    public static void executeWithPolicy(OkHttpClient client, Request request, int loadPolicy,
                                         Callback callback) {
        // The policies are 0 network only, 1 cache only, 2 cache then network on a miss, and 3
        // network then cache on a non-2xx reply; any other value uses the request's own cache
        // headers.
        switch (loadPolicy) {
            case 0:
                client.newCall(request.newBuilder().cacheControl(CacheControl.FORCE_NETWORK).build())
                        .enqueue(callback);
                break;

            case 1:
                client.newCall(request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build())
                        .enqueue(callback);
                break;

            case 2:
                client.newCall(request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build())
                        .enqueue(new CacheOnlyFallbackCallback(callback, client, request));
                break;

            case 3:
                client.newCall(request).enqueue(new NetworkFallbackCallback(callback, client, request));
                break;

            default:
                client.newCall(request).enqueue(callback);
                break;
        }
    }

}
