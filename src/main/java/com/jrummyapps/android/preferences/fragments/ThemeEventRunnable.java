/*
 * Posts a ColorSchemeChangedEvent carrying the scheme current at run time; AppearanceFragment
 * schedules it after a delay as a theme refresh.
 */
package com.jrummyapps.android.preferences.fragments;

import com.jrummyapps.android.bus.BusRegistrar;
import com.jrummyapps.android.theme.ColorScheme;
import com.jrummyapps.android.theme.ColorSchemeChangedEvent;

class ThemeEventRunnable implements Runnable {

    final AppearanceFragment fragment;

    ThemeEventRunnable(AppearanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        BusRegistrar.post(new ColorSchemeChangedEvent(ColorScheme.getCurrent()));
    }

}
