/*
 * Immutable holder for two int values, fixed once in the constructor.
 */
package com.jrummyapps.android.callback;

public class IntPair {

    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
