/*
 * Colors CSS text in an Editable. configure derives four pattern-based highlighters from a
 * CssSyntax and the theme, and highlight runs the base pass and then those four in a fixed order,
 * with comments last. The generic configure overload casts the rules to CssSyntax and delegates,
 * and highlight needs configure to have filled the fields first. CREATOR restores instances from a
 * Parcel.
 */
package com.jrummyapps.android.codeeditor.syntaxhighlight.highlighters;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;

import com.jrummyapps.android.codeeditor.syntaxhighlight.SyntaxHighlighter;
import com.jrummyapps.android.codeeditor.syntaxhighlight.languages.CssSyntax;
import com.jrummyapps.android.codeeditor.syntaxhighlight.languages.HighlightRules;
import com.jrummyapps.android.codeeditor.syntaxhighlight.themes.SyntaxColorTheme;

/**
 * Syntax highlighter for CSS.
 */
public class CssHighlighter extends SyntaxHighlighter {

  public static final Parcelable.Creator CREATOR = new CssHighlighterCreator();

  public CssHighlighter(SyntaxColorTheme theme, String languageExtension) {
    super(theme, new CssSyntax(), languageExtension);
  }

  private Highlighter selectorHighlighter;
  private Highlighter propertyHighlighter;
  private Highlighter valueHighlighter;
  private Highlighter commentHighlighter;

  /**
   * selectorHighlighter takes the delimiters pattern in the attribute color, propertyHighlighter
   * the values pattern, and valueHighlighter the symbol pattern. The base configure is called
   * directly, so there is no loop through the cast override.
   */
  protected void configure(SyntaxColorTheme theme, CssSyntax syntax) {
    super.configure(theme, syntax);
    selectorHighlighter = new Highlighter(theme.attribute, syntax.delimiters());
    propertyHighlighter = new Highlighter(theme.value, syntax.values());
    valueHighlighter = new Highlighter(theme.symbol, syntax.getSymbolPattern());
    // Clears existing spans under comment matches only when isMarshmallowOrLater is true.
    commentHighlighter = new Highlighter(theme.comment, syntax.getCommentPattern()).setClearExisting(isMarshmallowOrLater);
  }

  /**
   * Passes apply one after another to the same Editable, so their order matters.
   */
  @Override public Editable highlight(Editable e) {
    super.highlight(e);
    selectorHighlighter.highlight(e);
    propertyHighlighter.highlight(e);
    valueHighlighter.highlight(e);
    commentHighlighter.highlight(e);
    return e;
  }

  @Override protected void configure(SyntaxColorTheme theme, HighlightRules syntax) {
    configure(theme, (CssSyntax) syntax);
  }

  protected CssHighlighter(Parcel stream) {
    super(stream);
  }
}
