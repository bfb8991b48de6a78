/*
 * An LruCache that builds a SimpleDateFormat for the default locale when a pattern is missing,
 * keyed by the pattern string.
 */
package com.jrummyapps.android.util;

import android.util.LruCache;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormatCache extends LruCache<String, SimpleDateFormat> {

    public DateFormatCache(int maxSize) {
        super(maxSize);
    }

    protected SimpleDateFormat createFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    /**
     * LruCache calls this on a miss, so a subclass can override createFormat to change how formats
     * are built.
     */
    @Override
    protected SimpleDateFormat create(String pattern) {
        return createFormat(pattern);
    }
}
