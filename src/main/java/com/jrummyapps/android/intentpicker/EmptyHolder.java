/*
 * An empty package-private class with no members.
 */
package com.jrummyapps.android.intentpicker;

class EmptyHolder {
}
