/*
 * Runs after a directory's items are set. It returns the list to the first visible row saved for
 * that path, or to the top for a path not seen before, then shows the list again.
 */
package com.jrummyapps.android.directorypicker.widget;

import android.view.View;

class ScrollRestoreRunnable implements Runnable {

  final LoadDirectoryTask outer;

  ScrollRestoreRunnable(LoadDirectoryTask outer) {
    this.outer = outer;
  }

  @Override public void run() {
    Integer[] pos = (Integer[]) outer.outer.scrollPositions.get(outer.outer.currentDirectory.path);
    if (pos != null) {
      outer.outer.listView.setSelection(pos[0]);
    } else {
      outer.outer.listView.setSelection(0);
    }
    outer.outer.listView.setVisibility(View.VISIBLE);
  }
}
