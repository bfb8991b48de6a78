package com.jrummyapps.android.codeeditor.syntaxhighlight.highlighters;

import android.text.Editable;

import com.jrummyapps.android.codeeditor.syntaxhighlight.themes.ThemeAttribute;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p>{@literal NumericLiteralHighlighter} colors a number match only if it ends the text, the
 * character at {@code end} is whitespace, or the text after the match's first character up to the
 * line's end parses as a float.
 */
class NumericLiteralHighlighter extends Highlighter {

  NumericLiteralHighlighter(ThemeAttribute span, Pattern pattern) {
    super(span, pattern);
  }

  @Override public void highlight(Editable editable) {
    String str = editable.toString();
    final int size = str.length();
    Matcher m = pattern.matcher(editable);
    while (m.find()) {
      int end = m.end();
      // A match that ends the text is whole. In "=7 +\n", the match "=7" ends at 2, where the
      // space follows it.
      if (end == size || Character.isWhitespace(str.charAt(end))) {
        applySpans(editable, m.start(), end);
      } else {
        try {
          int start = m.start();
          String rest = str.substring(start);
          // The last line runs to the end of the text. A parse failure leaves the match
          // uncolored.
          int lineEnd = rest.indexOf("\n");
          Float.parseFloat(rest.substring(1, lineEnd < 0 ? rest.length() : lineEnd));
          applySpans(editable, start, end);
        } catch (Exception e) {
          //do nothing
        }
      }
    }
  }
}
