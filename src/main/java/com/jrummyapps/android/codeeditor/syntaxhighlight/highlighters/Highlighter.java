/*
 * Applies one theme attribute's foreground color, background color and font as spans to every
 * match of a regex in an Editable. Subclasses override highlight to pick their own ranges and then
 * reuse applySpans. When clear-existing is on, spans of the same kind already in a range are
 * removed first, so repeated passes do not pile up.
 */
package com.jrummyapps.android.codeeditor.syntaxhighlight.highlighters;

import android.text.Editable;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;

import com.jrummyapps.android.codeeditor.syntaxhighlight.SyntaxHighlighter;
import com.jrummyapps.android.codeeditor.syntaxhighlight.themes.ThemeAttribute;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Highlighter {

  public final ThemeAttribute theme;
  public final Pattern pattern;
  /**
   * False by default; when true, applySpans first strips the overlapping spans of each kind it is
   * about to add.
   */
  private boolean clearExisting;


  public Highlighter(ThemeAttribute theme) {
    // With no pattern the base highlight returns at once, so this suits subclasses that compute
    // their own ranges.
    this(theme, null);
  }

  public Highlighter(ThemeAttribute theme, Pattern pattern) {
    this.pattern = pattern;
    this.theme = theme;
  }


  /**
   * Returns this so the call can be chained onto construction.
   */
  public Highlighter setClearExisting(boolean clearExisting) {
    this.clearExisting = clearExisting;
    return this;
  }

  public void highlight(Editable editable) {
    if (pattern == null) return;
    final Matcher matcher = pattern.matcher(editable);
    while (matcher.find()) {
      applySpans(editable, matcher.start(), matcher.end());
    }
  }


  public void applySpans(Editable editable, int start, int end) {

    // A zero-length range would produce a span covering nothing, so it is skipped.
    if (start == end) {
      return;
    }

    if (theme.foregroundColor != null) {
      if (clearExisting) {
        SyntaxHighlighter.removeSpansInRange(editable, start, end, ForegroundColorSpan.class);
      }
      editable.setSpan(new ForegroundColorSpan(theme.foregroundColor), start, end,
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    if (theme.backgroundColor != null) {
      if (clearExisting) {
        SyntaxHighlighter.removeSpansInRange(editable, start, end, BackgroundColorSpan.class);
      }
      editable.setSpan(new BackgroundColorSpan(theme.backgroundColor), start, end,
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    if (theme.fontName != null) {
      if (clearExisting) {
        SyntaxHighlighter.removeSpansInRange(editable, start, end, TypefaceSpan.class);
      }
      // An inclusive end lets text typed right after the range keep the font, unlike the exclusive
      // color spans.
      editable.setSpan(new TypefaceSpan(theme.fontName), start, end,
          Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    }
  }

}
