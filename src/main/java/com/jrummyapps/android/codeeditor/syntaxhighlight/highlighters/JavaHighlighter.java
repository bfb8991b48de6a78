/*
 * Colors Java source in an Editable. configure builds seven highlighters from a JavaRules and the
 * theme, one of them a JavaKeywordHighlighter that takes only a color. highlight runs the base
 * pass, then annotation names, operators, numbers, keywords, annotations, strings and comments in
 * that order. The generic configure overload casts to JavaRules and delegates, and highlight needs
 * configure to have run first. CREATOR restores instances from a Parcel.
 */
package com.jrummyapps.android.codeeditor.syntaxhighlight.highlighters;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;

import com.jrummyapps.android.codeeditor.syntaxhighlight.SyntaxHighlighter;
import com.jrummyapps.android.codeeditor.syntaxhighlight.languages.HighlightRules;
import com.jrummyapps.android.codeeditor.syntaxhighlight.languages.JavaRules;
import com.jrummyapps.android.codeeditor.syntaxhighlight.themes.SyntaxColorTheme;

/**
 * Syntax highlighter for Java.
 */
public class JavaHighlighter extends SyntaxHighlighter {

  public static final Parcelable.Creator CREATOR = new JavaHighlighterCreator();

  public JavaHighlighter(SyntaxColorTheme theme, String languageExtension) {
    super(theme, new JavaRules(), languageExtension);
  }

  private Highlighter annotationHighlighter;
  private Highlighter annotationNameHighlighter;
  private Highlighter commentHighlighter;
  private Highlighter keywordHighlighter;
  private Highlighter numberHighlighter;
  private Highlighter operatorHighlighter;
  private Highlighter stringHighlighter;

  protected void configure(SyntaxColorTheme theme, JavaRules syntax) {
    super.configure(theme, syntax);

    annotationHighlighter = new Highlighter(theme.annotation, syntax.getAnnotationPattern());
    // Gets no pattern from JavaRules, only the classAttr color, so what it matches is up to
    // JavaKeywordHighlighter itself.
    annotationNameHighlighter = new JavaKeywordHighlighter(theme.classAttr);
    // Comments and strings clear earlier spans only when isMarshmallowOrLater is true.
    commentHighlighter = new Highlighter(theme.comment, syntax.getCommentPattern()).setClearExisting(isMarshmallowOrLater);
    keywordHighlighter = new Highlighter(theme.keyword, syntax.getKeywordPattern());
    numberHighlighter = new Highlighter(theme.number, syntax.getNumberPattern());
    operatorHighlighter = new Highlighter(theme.operator, syntax.getOperatorPattern());
    stringHighlighter = new Highlighter(theme.string, syntax.getStringPattern()).setClearExisting(isMarshmallowOrLater);
  }

  /**
   * Annotation names are colored first and annotations after keywords. Strings and comments come
   * last, so they are applied over anything colored before.
   */
  @Override public Editable highlight(Editable e) {
    super.highlight(e);
    annotationNameHighlighter.highlight(e);
    operatorHighlighter.highlight(e);
    numberHighlighter.highlight(e);
    keywordHighlighter.highlight(e);
    annotationHighlighter.highlight(e);
    stringHighlighter.highlight(e);
    commentHighlighter.highlight(e);
    return e;
  }

  /**
   * Rules of any other type fail this cast with ClassCastException.
   */
  @Override protected void configure(SyntaxColorTheme theme, HighlightRules syntax) {
    configure(theme, (JavaRules) syntax);
  }

  protected JavaHighlighter(Parcel stream) {
    super(stream);
  }
}
