/*
 * Holds five int constants; prefs_main, assigned in the static block, is not a compile-time
 * constant like the others.
 */
package com.jrummyapps.busybox;

public final class XmlResources {
    public static final int prefs_about = 2131165184;
    public static final int prefs_appearance = 2131165185;
    public static final int prefs_help = 2131165186;
    public static final int prefs_main;
    public static final int prefs_texteditor = 2131165188;

    static {
        prefs_main = 2131165187;
    }
}
