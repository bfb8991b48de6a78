/*
 * Smoothly scrolls a CodeEditorFragment's editor to the given line when run; it is posted with a
 * delay after a go-to-line choice.
 */
package com.jrummyapps.texteditor.callback;

class GoToLineRunnable implements Runnable {

  final CodeEditorFragment fragment;
  final int line;

  GoToLineRunnable(CodeEditorFragment fragment, int line) {
    this.fragment = fragment;
    this.line = line;
  }

  @Override
  public void run() {
    fragment.editor.smoothScrollToLine(line);
  }
}
