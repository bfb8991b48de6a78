package com.jrummyapps.android.codeeditor.syntaxhighlight.highlighters;

import android.text.Editable;

import com.jrummyapps.android.codeeditor.syntaxhighlight.themes.ThemeAttribute;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p>{@literal NumericLiteralHighlighter} colors a number match only if the character at
 * {@code end + 1} is whitespace, or if the text after the match's first character up to the next
 * line break parses as a float.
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
      // A match ending within the last two characters is never colored, since end + 1 must be a
      // valid index.
      if (end + 1 < size) {
        // This looks one past the match end, not at it. In "7 a\n", the match "7" ends at 1 and
        // index 2 holds 'a', so the whitespace test fails.
        if (Character.isWhitespace(str.charAt(end + 1))) {
          applySpans(editable, m.start(), end);
        } else {
          try {
            int start = m.start();
            String rest = str.substring(start);
            // If no '\n' follows, indexOf returns -1 and substring throws, so the match stays
            // uncolored. A parse failure also leaves it uncolored.
            Float.parseFloat(rest.substring(1, rest.indexOf("\n")));
            applySpans(editable, start, end);
          } catch (Exception e) {
            //do nothing
          }
        }
      }
    }
  }
}
