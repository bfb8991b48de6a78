/*
 * Declares an empty final class with no fields or methods.
 */
package com.jrummyapps.android.io;

public final class IoResources {
}
