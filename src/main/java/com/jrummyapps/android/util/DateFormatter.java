/*
 * Produces the user's chosen date-time format. getInstance lazily builds one shared formatter over
 * the shared PreferenceStore. getDateTimeFormat joins the stored date and time patterns with a
 * space and takes a SimpleDateFormat for that combined pattern from a small LRU cache, which
 * builds it on first use. getBestPattern adapts a skeleton to the default locale where the
 * platform supports it.
 */
package com.jrummyapps.android.util;

import android.os.Build;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

import com.jrummyapps.android.prefs.PreferenceStore;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormatter extends DateUtils {

    /**
     * Each pattern is resolved once, when the class loads, against the locale current at that
     * moment.
     */
    public static final String[] DATE_PATTERNS = new String[] {
            getBestPattern("MM-dd-yyyy"),
            getBestPattern("dd-MM-yyyy"),
            getBestPattern("yyyy-dd-MM"),
            getBestPattern("yyyy-MM-dd"),
            getBestPattern("d MMMMMMM, yyyy"),
            getBestPattern("d MMM, yyyy"),
            getBestPattern("MMMMMMM d, yyyy"),
            getBestPattern("MMM d, yyyy"),
            getBestPattern("E d MMM, yyyy"),
            getBestPattern("E MMM d, yyyy")
    };

    public static final String[] TIME_PATTERNS = new String[] {
            getBestPattern("KK:mm:ss a"),
            getBestPattern("HH:mm:ss")
    };

    private final PreferenceStore prefs;

    /**
     * Holds up to ten formats, keyed by the combined date and time pattern.
     */
    private final DateFormatCache formatCache = new DateFormatCache(10);
    private static volatile DateFormatter instance;

    /**
     * Double-checked locking: the volatile field lets other threads see a fully built instance,
     * and the second null check inside the lock stops two threads from creating two instances.
     */
    public static DateFormatter getInstance() {
        if (instance == null) {
            synchronized (DateFormatter.class) {
                if (instance == null) {
                    instance = new DateFormatter(PreferenceStore.getInstance());
                }
            }
        }
        return instance;
    }

    /**
     * On API 18 and up this returns the locale's best pattern for the skeleton; on older versions
     * the skeleton itself is used as the pattern.
     */
    public static String getBestPattern(String skeleton) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            skeleton = DateFormat.getBestDateTimePattern(Locale.getDefault(), skeleton);
        }
        return skeleton;
    }

    public DateFormatter(PreferenceStore prefs) {
        this.prefs = prefs;
    }

    public SimpleDateFormat getDateTimeFormat() {
        String datePattern = prefs.getString("date_format", getBestPattern("MMM d, yyyy"));
        String timePattern = prefs.getString("time_format", getBestPattern("KK:mm:ss a"));
        // For example, the defaults "MMM d, yyyy" and "KK:mm:ss a" give the key "MMM d, yyyy
        // KK:mm:ss a"; callers asking for the same key get the same cached instance.
        return formatCache.get(datePattern + " " + timePattern);
    }
}
