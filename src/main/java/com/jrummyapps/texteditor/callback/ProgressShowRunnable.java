/*
 * Shows the fragment's progress bar when run, but only while a load is still in progress; it is
 * posted with a delay when loading starts.
 */
package com.jrummyapps.texteditor.callback;

import android.view.View;

class ProgressShowRunnable implements Runnable {

  final AbstractEditorFragment fragment;

  ProgressShowRunnable(AbstractEditorFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    if (fragment.reading) {
      fragment.progressBar.setVisibility(View.VISIBLE);
    }
  }
}
