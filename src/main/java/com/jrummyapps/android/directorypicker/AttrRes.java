/*
 * Empty final class with no fields or methods, so it holds no attribute ids.
 */
package com.jrummyapps.android.directorypicker;

public final class AttrRes {
}
