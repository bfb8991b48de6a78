/*
 * Colors HTML in an Editable. configure builds six highlighters from an HtmlRules and the theme,
 * and highlight runs the base pass, then tag-begin, tag-end, attribute, operator, string and
 * comment passes in that order on the same Editable. The generic configure overload casts to
 * HtmlRules and delegates, and highlight depends on configure having set the fields. CREATOR
 * rebuilds instances from a Parcel.
 */
package com.jrummyapps.android.codeeditor.syntaxhighlight.highlighters;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;

import com.jrummyapps.android.codeeditor.syntaxhighlight.SyntaxHighlighter;
import com.jrummyapps.android.codeeditor.syntaxhighlight.languages.HighlightRules;
import com.jrummyapps.android.codeeditor.syntaxhighlight.languages.HtmlRules;
import com.jrummyapps.android.codeeditor.syntaxhighlight.themes.SyntaxColorTheme;

/**
 * Syntax highlighter for HTML.
 */
public class HtmlHighlighter extends SyntaxHighlighter {

  public static final Parcelable.Creator CREATOR = new HtmlHighlighterCreator();

  public HtmlHighlighter(SyntaxColorTheme theme, String languageExtension) {
    super(theme, new HtmlRules(), languageExtension);
  }

  private Highlighter tagHighlighter;
  private Highlighter commentHighlighter;
  private Highlighter valueHighlighter;
  private Highlighter stringHighlighter;
  private Highlighter attributeHighlighter;
  private Highlighter entityHighlighter;

  /**
   * The field names differ from the patterns they hold: tagHighlighter holds the attribute
   * pattern, attributeHighlighter the tag-end pattern, entityHighlighter the tag-begin pattern,
   * and valueHighlighter the operator pattern.
   */
  protected void configure(SyntaxColorTheme theme, HtmlRules syntax) {
    super.configure(theme, syntax);
    tagHighlighter = new Highlighter(theme.attribute, syntax.getAttributePattern());
    attributeHighlighter = new Highlighter(theme.tagEnd, syntax.getTagEndPattern());
    entityHighlighter = new Highlighter(theme.tagBegin, syntax.getTagBeginPattern());
    valueHighlighter = new Highlighter(theme.operator, syntax.getOperatorPattern());
    // Unlike in the Java and shell highlighters, strings here don't clear earlier spans. Only
    // comments may.
    stringHighlighter = new Highlighter(theme.string, syntax.getStringPattern());
    commentHighlighter = new Highlighter(theme.comment, syntax.getCommentPattern()).setClearExisting(isMarshmallowOrLater);
  }

  /**
   * Tag delimiters are colored first, and comments are colored last.
   */
  @Override public Editable highlight(Editable e) {
    super.highlight(e);
    entityHighlighter.highlight(e);
    attributeHighlighter.highlight(e);
    tagHighlighter.highlight(e);
    valueHighlighter.highlight(e);
    stringHighlighter.highlight(e);
    commentHighlighter.highlight(e);
    return e;
  }

  @Override protected void configure(SyntaxColorTheme theme, HighlightRules syntax) {
    configure(theme, (HtmlRules) syntax);
  }

  /**
   * The stream fills only the base state, and the highlighters are still made by configure.
   */
  protected HtmlHighlighter(Parcel stream) {
    super(stream);
  }
}
