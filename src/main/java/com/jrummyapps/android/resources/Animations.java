package com.jrummyapps.android.resources;

/**
 * Final and empty; it declares no constants.
 */
public final class Animations {
}
