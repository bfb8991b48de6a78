package com.jrummyapps.texteditor.callback;

import com.jrummyapps.texteditor.widget.EditorThemeListener;

/**
 * {@link EditorThemeListener} bound to a {@link WebEditorFragment}.
 */
final class ThemeListenerWrapper implements EditorThemeListener {

  final WebEditorFragment target;

  /**
   * Final, so each wrapper stays bound to one fragment for its whole lifetime.
   */
  ThemeListenerWrapper(WebEditorFragment target) {
    this.target = target;
  }
}
