/*
 * Records each edit into the editor's editHistory while historyEnabled is set. beforeTextChanged
 * saves the text about to be replaced, and onTextChanged pairs it with the start offset and the
 * inserted text in one EditItem. The calls must come in that order, because removedText carries
 * over between them.
 */
package com.jrummyapps.android.codeeditor.widget;

import android.text.Editable;
import android.text.TextWatcher;

final class HistoryWatcher implements TextWatcher {

  final CodeEditText editText;

  private CharSequence removedText;

  HistoryWatcher(CodeEditText editText) {
    this.editText = editText;
  }

  public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    if (editText.historyEnabled) {
      removedText = text.subSequence(start, start + count);
    }
  }

  public void onTextChanged(CharSequence text, int start, int before, int count) {
    if (editText.historyEnabled) {
      editText.editHistory.addItem(new CodeEditText.EditItem(start, removedText, text.subSequence(start, start + count)));
    }
  }

  public void afterTextChanged(Editable text) {
  }
}
