/*
 * Empty final class that declares no fields or methods.
 */
package com.jrummyapps.android.fileproperties.fragments;

final class FragmentHelper {
}
