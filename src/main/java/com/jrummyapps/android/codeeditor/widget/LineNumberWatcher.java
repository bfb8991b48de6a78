package com.jrummyapps.android.codeeditor.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-highlights the text a moment after each change, while highlighting is on. Each change
 * replaces the pending pass, so typing highlights once after a pause.
 */
final class LineNumberWatcher implements TextWatcher {

  final CodeEditText editText;

  LineNumberWatcher(CodeEditText editText) {
    this.editText = editText;
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override public void afterTextChanged(Editable s) {
    editText.removeCallbacks(editText.highlightRunnable);
    if (editText.highlightEnabled) {
      editText.postDelayed(editText.highlightRunnable, editText.updateDelay);
    }
  }
}
