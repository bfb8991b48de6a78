/*
 * Loads typefaces from assets or from files and keeps up to fifteen in one shared LRU cache, keyed
 * by asset path or absolute file path, so repeated loads reuse one instance. A failed load is not
 * cached and returns null.
 */
package com.jrummyapps.android.util;

import android.graphics.Typeface;
import android.util.LruCache;

import com.jrummyapps.android.application.App;

import java.io.File;

public class TypefaceCache {

    private static final LruCache CACHE = new LruCache<>(15);

    public static Typeface loadFromAsset(String fontPath) {
        Typeface typeface = (Typeface) CACHE.get(fontPath);
        // Any failure, such as a missing asset, leaves typeface null and puts nothing in the
        // cache, so the next call tries again.
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(App.getApplication().getAssets(), fontPath);
                CACHE.put(fontPath, typeface);
            } catch (Throwable e) {
                //ignore
            }
        }
        return typeface;
    }

    public static Typeface loadFromFile(File file) {
        Typeface typeface;
        String fontPath = file.getAbsolutePath();
        typeface = (Typeface) CACHE.get(fontPath);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromFile(file);
                CACHE.put(fontPath, typeface);
            } catch (Throwable e) {
                //ignore
            }
        }
        return typeface;
    }
}
