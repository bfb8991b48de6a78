/*
 * Lists the two base themes, LIGHT and DARK, that ThemeHelper stores and ColorScheme compares
 * against.
 */
package com.jrummyapps.android.theme;

public enum ThemeMode {
    LIGHT,
    DARK
}
