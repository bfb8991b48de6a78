package com.jrummyapps.android.codeeditor.syntaxhighlight.highlighters;

import android.text.Editable;

import com.jrummyapps.android.codeeditor.syntaxhighlight.themes.ThemeAttribute;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class FirstMatchHighlighter extends Highlighter {

  public FirstMatchHighlighter(ThemeAttribute theme, Pattern pattern) {
    super(theme, pattern);
    // Clears older spans on API 23 and later, like the other highlighters.
    setClearExisting(ShellHighlighter.isMarshmallowOrLater);
  }

  @Override
  public void highlight(Editable editable) {
    // Only the first match is highlighted
    final Matcher matcher = pattern.matcher(editable);
    if (matcher.find()) {
      applySpans(editable, matcher.start(), matcher.end());
    }
  }
}
