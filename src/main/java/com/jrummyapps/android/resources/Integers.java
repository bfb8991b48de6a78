/*
 * Two int compile-time constants, inlined into callers when they compile.
 */
package com.jrummyapps.android.resources;

public final class Integers {
    public static final int app_themes = 2131230720;
    public static final int open_source_libraries = 2131230723;
}
