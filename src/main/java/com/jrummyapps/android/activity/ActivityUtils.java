/*
 * Package-private class that declares no members.
 */
package com.jrummyapps.android.activity;

class ActivityUtils {

}
