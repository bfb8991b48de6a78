package com.jrummyapps.texteditor.widget;

/**
 * What the web editor's page calls on window.editable.
 */
public interface EditorThemeListener extends EditableBridge {

  /**
   * Called by the page with the text to print.
   */
  void printDocument(String text);

  /**
   * Called by the page with the whole text after each edit.
   */
  void onTextChanged(String text);
}
