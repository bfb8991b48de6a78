/*
 * FindCallback that scrolls the CodeEditor's current scroller to the requested y with x at 0;
 * CodeEditor installs it in init.
 */
package com.jrummyapps.android.codeeditor.widget;

class ScrollFindCallback implements FindCallback {
  final CodeEditor editor;

  ScrollFindCallback(CodeEditor editor) {
    this.editor = editor;
  }

  @Override
  public void onScrollRequested(int y) {
    editor.scroller.scrollTo(0, y);
  }
}
