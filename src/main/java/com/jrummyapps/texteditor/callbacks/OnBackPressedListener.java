package com.jrummyapps.texteditor.callbacks;

/**
 * Implemented by the editor's content fragments; TextEditorActivity offers them Back first.
 */
public interface OnBackPressedListener {

  /**
   * @return true when the press was consumed.
   */
  boolean onBackPressed();
}
