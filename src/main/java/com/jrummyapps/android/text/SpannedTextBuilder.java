/*
 * Adds colored appends to TextBuilder and narrows return types so a chain stays on this class;
 * begin and end hand back the same builder unchanged.
 */
package com.jrummyapps.android.text;

import android.text.style.ForegroundColorSpan;

/**
 * A {@link TextBuilder} that also appends coloured text (the editor's title).
 */
public class SpannedTextBuilder extends TextBuilder {

  public SpannedTextBuilder begin() {
    return this;
  }

  public SpannedTextBuilder appendColored(int color, CharSequence text) {
    appendSpanned(text, new ForegroundColorSpan(color));
    return this;
  }

  /**
   * Overridden only so chained calls keep this subclass type.
   */
  @Override public SpannedTextBuilder append(CharSequence text) {
    super.append(text);
    return this;
  }

  public SpannedTextBuilder end() {
    return this;
  }
}
