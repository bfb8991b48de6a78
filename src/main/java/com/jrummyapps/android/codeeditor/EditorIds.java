/*
 * Exposes four view ids from the app's R class as constants in this package.
 */
package com.jrummyapps.android.codeeditor;

import com.jrummyapps.busybox.R;

public final class EditorIds {

  public static final int codeeditor = R.id.codeeditor;
  public static final int codescroller = R.id.codescroller;
  public static final int redo = R.id.redo;
  public static final int undo = R.id.undo;
}
