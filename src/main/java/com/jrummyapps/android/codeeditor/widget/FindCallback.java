/*
 * Lets find code ask its host to scroll to a vertical pixel offset.
 */
package com.jrummyapps.android.codeeditor.widget;

public interface FindCallback {

  void onScrollRequested(int y);

}
