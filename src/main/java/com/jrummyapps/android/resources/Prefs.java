/*
 * Three int constants, consecutive 2131165184 to 2131165186, inlined by compiling callers.
 */
package com.jrummyapps.android.resources;

public final class Prefs {

    public static final int prefs_about = 2131165184;
    public static final int prefs_appearance = 2131165185;
    public static final int prefs_help = 2131165186;
}
