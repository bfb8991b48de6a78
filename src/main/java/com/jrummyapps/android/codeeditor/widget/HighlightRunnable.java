/*
 * Task that rehighlights the given CodeEditText, first setting its updateDelay to 750 if that is
 * still zero.
 */
package com.jrummyapps.android.codeeditor.widget;

class HighlightRunnable implements Runnable {
  final CodeEditText editText;

  HighlightRunnable(CodeEditText editText) {
    this.editText = editText;
  }

  @Override
  public void run() {
    if (editText.updateDelay == 0) {
      editText.updateDelay = 750;
    }
    editText.rehighlight();
  }
}
