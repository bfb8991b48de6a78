/*
 * Posted task that scrolls to the pixel y of a 1-based line, reading the editor's scroller and
 * computing y when it runs.
 */
package com.jrummyapps.android.codeeditor.widget;

class ScrollRunnable implements Runnable {
  final CodeEditor editor;
  final int line;

  ScrollRunnable(CodeEditor editor, int line) {
    this.editor = editor;
    this.line = line;
  }

  @Override
  public void run() {
    editor.scroller.scrollTo(0, editor.getYForLine(line));
  }
}
