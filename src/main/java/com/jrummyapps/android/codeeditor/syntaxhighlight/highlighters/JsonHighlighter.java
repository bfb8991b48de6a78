/*
 * Colors JSON text in an Editable. configure builds four highlighters from a JsonRules and the
 * theme, and highlight runs the base pass and then symbols, numbers, booleans and strings in that
 * order. There is no comment pass. The generic configure overload casts to JsonRules and
 * delegates, and the fields must be set by configure before highlight is called.
 */
package com.jrummyapps.android.codeeditor.syntaxhighlight.highlighters;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;

import com.jrummyapps.android.codeeditor.syntaxhighlight.SyntaxHighlighter;
import com.jrummyapps.android.codeeditor.syntaxhighlight.languages.HighlightRules;
import com.jrummyapps.android.codeeditor.syntaxhighlight.languages.JsonRules;
import com.jrummyapps.android.codeeditor.syntaxhighlight.themes.SyntaxColorTheme;

/**
 * Syntax highlighter for JSON.
 */
public class JsonHighlighter extends SyntaxHighlighter {

  public static final Parcelable.Creator CREATOR = new JsonHighlighterCreator();

  public JsonHighlighter(SyntaxColorTheme theme, String languageExtension) {
    super(theme, new JsonRules(), languageExtension);
  }

  private Highlighter keyHighlighter;
  private Highlighter valueHighlighter;
  private Highlighter stringHighlighter;
  private Highlighter punctuationHighlighter;

  /**
   * keyHighlighter holds the booleans pattern and valueHighlighter the number pattern, whatever
   * their names say.
   */
  protected void configure(SyntaxColorTheme theme, JsonRules syntax) {
    super.configure(theme, syntax);
    keyHighlighter = new Highlighter(theme.bool, syntax.booleans());
    valueHighlighter = new Highlighter(theme.number, syntax.getNumberPattern());
    // Strings clear earlier spans only when isMarshmallowOrLater is true.
    stringHighlighter = new Highlighter(theme.string, syntax.getStringPattern()).setClearExisting(isMarshmallowOrLater);
    punctuationHighlighter = new Highlighter(theme.symbol, syntax.getSymbolPattern());
  }

  /**
   * Strings run last, so a number or boolean inside quotes ends up in the string pass.
   */
  @Override public Editable highlight(Editable e) {
    super.highlight(e);
    punctuationHighlighter.highlight(e);
    valueHighlighter.highlight(e);
    keyHighlighter.highlight(e);
    stringHighlighter.highlight(e);
    return e;
  }

  @Override protected void configure(SyntaxColorTheme theme, HighlightRules syntax) {
    configure(theme, (JsonRules) syntax);
  }

  protected JsonHighlighter(Parcel stream) {
    super(stream);
  }
}
