/*
 * Final class with no declared members, so it cannot be extended.
 */
package com.jrummyapps.busybox;

public final class ResourceIds {

}
