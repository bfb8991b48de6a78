package com.jrummyapps.android.resources2;

/**
 * Attribute resource ids.
 */
public final class AttrResources {
}
