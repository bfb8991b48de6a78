package com.jrummyapps.texteditor.callback;

import android.webkit.JavascriptInterface;

import com.jrummyapps.android.application.App;
import com.jrummyapps.texteditor.widget.EditorThemeListener;

/**
 * {@link EditorThemeListener} bound to a {@link WebEditorFragment}. The page calls it on the
 * WebView's bridge thread, so the work is posted to the UI thread.
 */
final class ThemeListenerWrapper implements EditorThemeListener {

  final WebEditorFragment target;

  /**
   * Final, so each wrapper stays bound to one fragment for its whole lifetime.
   */
  ThemeListenerWrapper(WebEditorFragment target) {
    this.target = target;
  }

  @JavascriptInterface
  @Override
  public void printDocument(final String text) {
    App.runOnUiThread(new Runnable() {

      @Override public void run() {
        target.printText(text);
      }
    });
  }

  @JavascriptInterface
  @Override
  public void onTextChanged(final String text) {
    App.runOnUiThread(new Runnable() {

      @Override public void run() {
        target.onTextEdited(text);
      }
    });
  }
}
