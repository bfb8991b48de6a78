/*
 * Colors build.prop-style text in an Editable. configure builds five pattern-based highlighters
 * from a PropertiesSyntax and the theme's colors, and highlight runs the base pass and then each
 * of them over the same Editable in a fixed order. The fields are set only in configure, so
 * highlight relies on configure having run first. The HighlightRules overload of configure casts
 * to PropertiesSyntax and delegates, and CREATOR rebuilds instances from a Parcel.
 */
package com.jrummyapps.android.codeeditor.syntaxhighlight.highlighters;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;

import com.jrummyapps.android.codeeditor.syntaxhighlight.SyntaxHighlighter;
import com.jrummyapps.android.codeeditor.syntaxhighlight.languages.HighlightRules;
import com.jrummyapps.android.codeeditor.syntaxhighlight.languages.PropertiesSyntax;
import com.jrummyapps.android.codeeditor.syntaxhighlight.themes.SyntaxColorTheme;

/**
 * Syntax highlighter for build.prop files.
 */
public class BuildPropHighlighter extends SyntaxHighlighter {

  /**
   * Rebuilds instances from a Parcel through the protected Parcel constructor below.
   */
  public static final Parcelable.Creator CREATOR = new BuildPropHighlighterCreator();

  public BuildPropHighlighter(SyntaxColorTheme theme, String languageExtension) {
    super(theme, new PropertiesSyntax(), languageExtension);
  }

  private Highlighter keyHighlighter;
  private Highlighter valueHighlighter;
  private Highlighter commentHighlighter;
  private NumericLiteralHighlighter numericHighlighter;
  private Highlighter sectionHighlighter;

  /**
   * super.configure calls the base version directly, so this never loops back through the cast
   * override below.
   */
  protected void configure(SyntaxColorTheme theme, final PropertiesSyntax syntax) {
    super.configure(theme, syntax);

    keyHighlighter = new Highlighter(theme.assignment, syntax.assignedValues());
    valueHighlighter = new Highlighter(theme.bool, syntax.booleans());
    // Comment matches clear earlier spans only when the inherited isMarshmallowOrLater flag is
    // true.
    commentHighlighter = new Highlighter(theme.comment, syntax.getCommentPattern()).setClearExisting(isMarshmallowOrLater);
    // Colors a number match only when the text ends right after it, whitespace follows it, or its
    // line after its first character parses as a float.
    numericHighlighter = new NumericLiteralHighlighter(theme.number, syntax.getNumberPattern());
    sectionHighlighter = new Highlighter(theme.symbol, syntax.getOperatorPattern());
  }

  /**
   * Each pass works on the same Editable in turn, and comments run last.
   */
  @Override public Editable highlight(Editable e) {
    super.highlight(e);
    keyHighlighter.highlight(e);
    numericHighlighter.highlight(e);
    valueHighlighter.highlight(e);
    sectionHighlighter.highlight(e);
    commentHighlighter.highlight(e);
    return e;
  }

  /**
   * A rules object that is not a PropertiesSyntax makes this cast throw ClassCastException.
   */
  @Override protected void configure(SyntaxColorTheme theme, HighlightRules syntax) {
    configure(theme, (PropertiesSyntax) syntax);
  }

  /**
   * Only the base constructor reads the stream, and the highlighter fields stay null until
   * configure runs.
   */
  protected BuildPropHighlighter(Parcel stream) {
    super(stream);
  }
}
