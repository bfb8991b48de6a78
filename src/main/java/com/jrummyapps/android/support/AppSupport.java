/*
 * Abstract class with no members; it can be subclassed but not instantiated.
 */
package com.jrummyapps.android.support;

public abstract class AppSupport {
}
