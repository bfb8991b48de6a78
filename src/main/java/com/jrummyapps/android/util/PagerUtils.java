/*
 * Finds a ViewPager page's fragment through a tag built from the pager's view id and the page
 * position.
 */
package com.jrummyapps.android.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import java.util.Locale;

public class PagerUtils {

    public static Fragment getPagerFragment(FragmentManager fm, ViewPager pager) {
        return getPagerFragment(fm, pager, pager.getCurrentItem());
    }

    public static Fragment getPagerFragment(FragmentManager fm, ViewPager pager, int position) {
        // Locale.US keeps the digits ASCII; id 7 and position 2 give "android:switcher:7:2", and
        // if no fragment has that tag the result is null.
        String tag = String.format(Locale.US, "android:switcher:%d:%d", pager.getId(), position);
        return fm.findFragmentByTag(tag);
    }
}
