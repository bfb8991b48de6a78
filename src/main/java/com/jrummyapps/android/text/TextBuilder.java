/*
 * Accumulates text in one SpannableStringBuilder; styled runs record the start offset before
 * appending and span up to the new length.
 */
package com.jrummyapps.android.text;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.TextView;

/**
 * Builds styled text: labels in bold, values plain.
 */
public class TextBuilder {

  private final SpannableStringBuilder builder = new SpannableStringBuilder();

  public TextBuilder append(CharSequence text) {
    builder.append(text);
    return this;
  }

  public TextBuilder append(char c) {
    builder.append(c);
    return this;
  }

  public TextBuilder appendLabel(String label) {
    appendSpanned(label, new StyleSpan(Typeface.BOLD));
    return this;
  }

  /**
   * The span covers exactly the appended text, and the exclusive flags keep text appended later at
   * its edges from taking on the style.
   */
  protected void appendSpanned(CharSequence text, Object span) {
    int start = builder.length();
    builder.append(text);
    builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
  }

  public TextBuilder appendValue(String value) {
    builder.append(value);
    return this;
  }

  /**
   * Returns the live builder, not a copy, so later appends still change it.
   */
  public CharSequence build() {
    return builder;
  }

  public void applyTo(TextView textView) {
    textView.setText(builder);
  }
}
