/*
 * Colors shell scripts in an Editable. configure builds ten highlighters from a ShellRules and the
 * theme, including a BlockHighlighter that pairs a heredoc-delimiter highlighter with a second
 * highlighter that has no pattern. highlight runs the base pass and then operators, numbers,
 * keywords, plain and braced variables, strings, comments, subshells, the shebang and finally the
 * heredoc block on the same Editable. The generic configure overload casts to ShellRules and
 * delegates, and the fields must be set by configure before highlight runs.
 */
package com.jrummyapps.android.codeeditor.syntaxhighlight.highlighters;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;

import com.jrummyapps.android.codeeditor.syntaxhighlight.SyntaxHighlighter;
import com.jrummyapps.android.codeeditor.syntaxhighlight.languages.HighlightRules;
import com.jrummyapps.android.codeeditor.syntaxhighlight.languages.ShellRules;
import com.jrummyapps.android.codeeditor.syntaxhighlight.themes.SyntaxColorTheme;

/**
 * Syntax highlighter for Shell.
 */
public class ShellHighlighter extends SyntaxHighlighter {

  public static final Parcelable.Creator CREATOR = new ShellHighlighterCreator();

  public ShellHighlighter(SyntaxColorTheme theme, String languageExtension) {
    super(theme, new ShellRules(), languageExtension);
  }

  private Highlighter commentHighlighter;
  private Highlighter numberHighlighter;
  private BlockHighlighter variableHighlighter;
  private Highlighter stringHighlighter;
  private Highlighter bracedVariableHighlighter;
  private Highlighter plainVariableHighlighter;
  private Highlighter keywordHighlighter;
  private Highlighter operatorHighlighter;
  private Highlighter subshellHighlighter;
  private FirstMatchHighlighter shebangHighlighter;

  protected void configure(SyntaxColorTheme theme, final ShellRules syntax) {
    super.configure(theme, syntax);

    // The heredoc pattern runs from the first "<<" to the end of the text, across lines.
    Highlighter delimHighlighter =
        new Highlighter(theme.hereDelim, syntax.getHeredocPattern()).setClearExisting(isMarshmallowOrLater);
    // Built with only the hereQ color and no pattern, so it gets its text through the
    // BlockHighlighter.
    Highlighter qHighlighter = new Highlighter(theme.hereQ).setClearExisting(isMarshmallowOrLater);

    // Each of these four highlighters clears earlier spans only when isMarshmallowOrLater is true.
    subshellHighlighter =
        new Highlighter(theme.backtick, syntax.getSubshellPattern()).setClearExisting(isMarshmallowOrLater);
    commentHighlighter =
        new Highlighter(theme.comment, syntax.getCommentPattern()).setClearExisting(isMarshmallowOrLater);
    // The local delimiter and hereQ highlighters are reached only through this field.
    variableHighlighter = new BlockHighlighter(delimHighlighter, qHighlighter);
    keywordHighlighter = new Highlighter(theme.keyword, syntax.getKeywordPattern());
    numberHighlighter = new Highlighter(theme.number, syntax.getNumberPattern());
    operatorHighlighter = new Highlighter(theme.operator, syntax.getOperatorPattern());
    plainVariableHighlighter = new Highlighter(theme.scalar, syntax.getVariablePattern());
    // The shebang pattern matches "#!/" anywhere. FirstMatchHighlighter decides which match is
    // used.
    shebangHighlighter = new FirstMatchHighlighter(theme.shebang, syntax.getShebangPattern());
    stringHighlighter =
        new Highlighter(theme.string, syntax.getStringPattern()).setClearExisting(isMarshmallowOrLater);
    bracedVariableHighlighter = new Highlighter(theme.variable, syntax.getBracedVariablePattern());
  }

  /**
   * Comments, subshells, the shebang and heredocs run after strings and keywords. The heredoc
   * block runs last, so it is applied over everything from "<<" to the end.
   */
  @Override public Editable highlight(Editable e) {
    super.highlight(e);
    operatorHighlighter.highlight(e);
    numberHighlighter.highlight(e);
    keywordHighlighter.highlight(e);
    plainVariableHighlighter.highlight(e);
    bracedVariableHighlighter.highlight(e);
    stringHighlighter.highlight(e);
    commentHighlighter.highlight(e);
    subshellHighlighter.highlight(e);
    shebangHighlighter.highlight(e);
    variableHighlighter.highlight(e);
    return e;
  }

  /**
   * Throws ClassCastException for rules that are not ShellRules.
   */
  @Override protected void configure(SyntaxColorTheme theme, HighlightRules syntax) {
    configure(theme, (ShellRules) syntax);
  }

  protected ShellHighlighter(Parcel stream) {
    super(stream);
  }
}
