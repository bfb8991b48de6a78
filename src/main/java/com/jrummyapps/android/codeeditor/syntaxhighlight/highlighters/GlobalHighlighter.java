/*
 * Colors text for any language described by a BaseRules object, so one class serves many
 * languages. configure builds six highlighters from the rules' comment, keyword, number, string,
 * symbol and braced-variable patterns. highlight runs the base pass and then operators, numbers,
 * keywords, variables, strings and comments on the same Editable. Keyword and variable passes are
 * skipped when the rules give no pattern for them. The fields are filled only by configure, which
 * must run before highlight.
 */
package com.jrummyapps.android.codeeditor.syntaxhighlight.highlighters;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;

import com.jrummyapps.android.codeeditor.syntaxhighlight.SyntaxHighlighter;
import com.jrummyapps.android.codeeditor.syntaxhighlight.languages.BaseRules;
import com.jrummyapps.android.codeeditor.syntaxhighlight.languages.HighlightRules;
import com.jrummyapps.android.codeeditor.syntaxhighlight.themes.SyntaxColorTheme;

/**
 * Generic syntax highlighter driven by the patterns of a {@link BaseRules} instance.
 */
public class GlobalHighlighter extends SyntaxHighlighter {

  public static final Parcelable.Creator CREATOR = new GlobalHighlighterCreator();

  public GlobalHighlighter(SyntaxColorTheme theme, BaseRules syntax, String languageExtension) {
    super(theme, syntax, languageExtension);
  }

  private Highlighter commentHighlighter;
  private Highlighter keywordHighlighter;
  private Highlighter numberHighlighter;
  private Highlighter stringHighlighter;
  private Highlighter operatorHighlighter;
  private Highlighter variableHighlighter;

  /**
   * Strings and comments are the two passes set to clear existing spans, and only when
   * isMarshmallowOrLater is true.
   */
  protected void configure(SyntaxColorTheme theme, BaseRules syntax) {
    super.configure(theme, syntax);

    commentHighlighter = new Highlighter(theme.comment, syntax.getCommentPattern()).setClearExisting(isMarshmallowOrLater);
    keywordHighlighter = new Highlighter(theme.keyword, syntax.getKeywordPattern());
    numberHighlighter = new Highlighter(theme.number, syntax.getNumberPattern());
    stringHighlighter = new Highlighter(theme.string, syntax.getStringPattern()).setClearExisting(isMarshmallowOrLater);
    operatorHighlighter = new Highlighter(theme.symbol, syntax.getSymbolPattern());
    variableHighlighter = new Highlighter(theme.variable, syntax.getBracedVariablePattern());
  }

  @Override public Editable highlight(Editable e) {
    super.highlight(e);
    operatorHighlighter.highlight(e);
    numberHighlighter.highlight(e);
    // Only these two passes are null-checked. The other four always run, so those patterns are
    // expected to be present.
    if (keywordHighlighter.pattern != null) {
      keywordHighlighter.highlight(e);
    }
    if (variableHighlighter.pattern != null) {
      variableHighlighter.highlight(e);
    }
    // Strings and comments run last, after keywords and operators.
    stringHighlighter.highlight(e);
    commentHighlighter.highlight(e);
    return e;
  }

  /**
   * Throws ClassCastException for rules that are not a BaseRules.
   */
  @Override protected void configure(SyntaxColorTheme theme, HighlightRules syntax) {
    configure(theme, (BaseRules) syntax);
  }

  protected GlobalHighlighter(Parcel stream) {
    super(stream);
  }
}
