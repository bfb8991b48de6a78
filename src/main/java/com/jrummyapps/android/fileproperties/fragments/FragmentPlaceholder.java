/*
 * Declares an empty package-private class with no members.
 */
package com.jrummyapps.android.fileproperties.fragments;

class FragmentPlaceholder {
  // empty
}
