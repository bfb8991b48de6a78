/*
 * FileReaderFragment posts this with a delay. When run, it sets progressVisible and shows the
 * progress bar and percent text.
 */
package com.jrummyapps.texteditor.callback;

import android.view.View;

class ShowProgressRunnable implements Runnable {

  final FileReaderFragment fragment;

  ShowProgressRunnable(FileReaderFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.progressVisible = true;
    fragment.progressBar.setVisibility(View.VISIBLE);
    fragment.progressText.setVisibility(View.VISIBLE);
  }
}
