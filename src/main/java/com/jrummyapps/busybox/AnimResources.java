/*
 * Holds one int constant, return_downward, assigned once in the static initializer.
 */
package com.jrummyapps.busybox;

public final class AnimResources {
    public static final int return_downward;

    static {
        return_downward = 2131099648;
    }

    public AnimResources() {
    }
}
