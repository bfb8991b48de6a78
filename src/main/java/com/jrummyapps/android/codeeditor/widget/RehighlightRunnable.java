/*
 * Posted task that rehighlights a CodeEditor's inner CodeEditText; setHighlighter schedules it 500
 * ms later.
 */
package com.jrummyapps.android.codeeditor.widget;

class RehighlightRunnable implements Runnable {
  final CodeEditor editor;

  RehighlightRunnable(CodeEditor editor) {
    this.editor = editor;
  }

  @Override
  public void run() {
    editor.editor.rehighlight();
  }
}
