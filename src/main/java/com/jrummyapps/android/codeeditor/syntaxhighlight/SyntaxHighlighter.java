package com.jrummyapps.android.codeeditor.syntaxhighlight;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;

import com.jrummyapps.android.codeeditor.syntaxhighlight.highlighters.BuildPropHighlighter;
import com.jrummyapps.android.codeeditor.syntaxhighlight.highlighters.CssHighlighter;
import com.jrummyapps.android.codeeditor.syntaxhighlight.highlighters.GlobalHighlighter;
import com.jrummyapps.android.codeeditor.syntaxhighlight.highlighters.HtmlHighlighter;
import com.jrummyapps.android.codeeditor.syntaxhighlight.highlighters.JavaHighlighter;
import com.jrummyapps.android.codeeditor.syntaxhighlight.highlighters.JsonHighlighter;
import com.jrummyapps.android.codeeditor.syntaxhighlight.highlighters.ShellHighlighter;
import com.jrummyapps.android.codeeditor.syntaxhighlight.languages.ActionScriptSyntax;
import com.jrummyapps.android.codeeditor.syntaxhighlight.languages.AppleScriptSyntax;
import com.jrummyapps.android.codeeditor.syntaxhighlight.languages.BaseRules;
import com.jrummyapps.android.codeeditor.syntaxhighlight.languages.ColdFusionSyntax;
import com.jrummyapps.android.codeeditor.syntaxhighlight.languages.CppSyntax;
import com.jrummyapps.android.codeeditor.syntaxhighlight.languages.CSharpRules;
import com.jrummyapps.android.codeeditor.syntaxhighlight.languages.CssPropertyRules;
import com.jrummyapps.android.codeeditor.syntaxhighlight.languages.GroovySyntax;
import com.jrummyapps.android.codeeditor.syntaxhighlight.languages.HighlightRules;
import com.jrummyapps.android.codeeditor.syntaxhighlight.languages.JavaScriptSyntax;
import com.jrummyapps.android.codeeditor.syntaxhighlight.languages.PascalSyntax;
import com.jrummyapps.android.codeeditor.syntaxhighlight.languages.PerlSyntax;
import com.jrummyapps.android.codeeditor.syntaxhighlight.languages.PhpSyntax;
import com.jrummyapps.android.codeeditor.syntaxhighlight.languages.PowerShellSyntax;
import com.jrummyapps.android.codeeditor.syntaxhighlight.languages.PythonRules;
import com.jrummyapps.android.codeeditor.syntaxhighlight.languages.RubySyntax;
import com.jrummyapps.android.codeeditor.syntaxhighlight.languages.ScalaRules;
import com.jrummyapps.android.codeeditor.syntaxhighlight.languages.SqlRules;
import com.jrummyapps.android.codeeditor.syntaxhighlight.languages.VisualBasicRules;
import com.jrummyapps.android.codeeditor.syntaxhighlight.themes.SyntaxColorTheme;

/**
 * This class is used to perform Syntax Highlighting to Editable text.
 */
public abstract class SyntaxHighlighter implements Parcelable {

  /**
   * Evaluated once, when the class loads.
   */
  public static final boolean isMarshmallowOrLater = Build.VERSION.SDK_INT >= 23;
  protected final String language;
  protected SyntaxColorTheme theme;
  protected HighlightRules rules;

  /**
   * Maps a file extension to a highlighter. Matching is case-sensitive, so "JAVA" falls to the
   * default. Any unknown extension gets a GlobalHighlighter with BaseRules, and a null language
   * throws NullPointerException from the String switch. The language string is stored as it was
   * given.
   */
  public static SyntaxHighlighter createHighlighter(SyntaxColorTheme theme, String language) {
    switch (language) {
      case "css":
        return new CssHighlighter(theme, language);

      case "js":
      case "es":
        return new GlobalHighlighter(theme, new JavaScriptSyntax(), language);

      case "json":
        return new JsonHighlighter(theme, language);

      case "html":
      case "htm":
      case "svg":
      case "xml":
      case "rss":
      case "xhtm":
      case "xhtml":
        return new HtmlHighlighter(theme, language);

      case "scpt":
      case "applescript":
        return new GlobalHighlighter(theme, new AppleScriptSyntax(), language);

      case "as":
        return new GlobalHighlighter(theme, new ActionScriptSyntax(), language);

      case "cfm":
      case "cfml":
        return new GlobalHighlighter(theme, new ColdFusionSyntax(), language);

      case "sh":
      case "rc":
      case "bsh":
        return new ShellHighlighter(theme, language);

      case "pas":
      case "pascal":
        return new GlobalHighlighter(theme, new PascalSyntax(), language);

      case "php":
      case "phtml":
      case "php3":
      case "php4":
      case "php5":
      case "phps":
        return new GlobalHighlighter(theme, new PhpSyntax(), language);

      case "properties":
      case "prop":
      case "conf":
        return new BuildPropHighlighter(theme, language);

      case "cpp":
      case "c":
        return new GlobalHighlighter(theme, new CppSyntax(), language);

      case "cs":
        return new GlobalHighlighter(theme, new CSharpRules(), language);

      case "java":
        return new JavaHighlighter(theme, language);

      case "py":
        return new GlobalHighlighter(theme, new PythonRules(), language);

      case "rb":
      case "rbw":
        return new GlobalHighlighter(theme, new RubySyntax(), language);

      case "groovy":
        return new GlobalHighlighter(theme, new GroovySyntax(), language);

      case "scala":
      case "scl":
        return new GlobalHighlighter(theme, new ScalaRules(), language);

      case "pl":
      case "plx":
        return new GlobalHighlighter(theme, new PerlSyntax(), language);

      case "sass":
      case "scss":
        return new GlobalHighlighter(theme, new CssPropertyRules(), language);

      case "sql":
        return new GlobalHighlighter(theme, new SqlRules(), language);

      case "vb":
      case "vbs":
        return new GlobalHighlighter(theme, new VisualBasicRules(), language);

      case "ps1":
        return new GlobalHighlighter(theme, new PowerShellSyntax(), language);

      default:
        return new GlobalHighlighter(theme, new BaseRules(), language);
    }
  }

  /**
   * Removes all spans of the given class from the whole text.
   *
   * @param text            The editable text.
   * @param removeSpanClass The class of spans to be removed.
   */
  public static void removeSpans(Editable text, Class removeSpanClass) {
    // removeSpanClass must be a CharacterStyle subclass, or the cast of the returned array throws
    // ClassCastException. The loop runs over a snapshot array, so removing spans while iterating
    // is fine.
    for (CharacterStyle span : (CharacterStyle[]) text.getSpans(0, text.length(), removeSpanClass)) {
      text.removeSpan(span);
    }
  }

  /**
   * Removes all spans of the given class found between start and end.
   *
   * @param text            The editable text.
   * @param removeSpanClass The class of spans to be removed.
   */
  public static void removeSpansInRange(Editable text, int start, int end, Class removeSpanClass) {
    // getSpans returns every span that overlaps the range, so a span reaching beyond start or end
    // is removed whole, not trimmed.
    for (CharacterStyle span : (CharacterStyle[]) text.getSpans(start, end, removeSpanClass)) {
      text.removeSpan(span);
    }
  }

  /**
   * Creates a SyntaxHighlighter with given {@link SyntaxColorTheme}
   * and {@link HighlightRules}.
   *
   * @param theme Syntax Color Theme
   * @param rules HighlightRules to be applied on highlight
   */
  public SyntaxHighlighter(SyntaxColorTheme theme, HighlightRules rules, String language) {
    // language is set before configure() runs. A subclass override of configure runs here, before
    // the subclass's own field initializers.
    this.language = language;
    configure(theme, rules);
  }

  /**
   * Restores a SyntaxHighlighter from a Parcel.
   */
  protected SyntaxHighlighter(Parcel in) {
    // The read order must match writeToParcel: language, then theme, then rules.
    language = in.readString();
    theme = in.readParcelable(SyntaxColorTheme.class.getClassLoader());
    rules = (HighlightRules) in.readSerializable();
    // Rebuilds the subclass's highlighters, which are not parcelled.
    configure(theme, rules);
  }

  /**
   * Configures color theme and highlight rules to this instance of SyntaxHighlighting.
   *
   * @param colorTheme the Color Theme of the Syntax Highlighter
   * @param rules      HighlightRules to be applied on highlight
   */
  protected void configure(SyntaxColorTheme colorTheme, HighlightRules rules) {
    this.rules = rules;
    theme = colorTheme;
  }

  /**
   * Highlights the editable text. The base implementation only clears the
   * text styling spans.
   */
  public Editable highlight(Editable editor) {
    // Mutates and returns the same Editable instance.
    return clearSpans(editor);
  }

  /**
   * Clears all prominent text styling spans of the spannable text
   *
   * @param editable editable text mutator
   * @return the text without text styling spans
   */
  public Editable clearSpans(Editable editable) {
    // Only these three span types are removed; all other spans on the text stay.
    removeSpans(editable, ForegroundColorSpan.class);
    removeSpans(editable, BackgroundColorSpan.class);
    removeSpans(editable, TypefaceSpan.class);
    return editable;
  }

  /**
   * Language of the SyntaxHighlighter
   *
   * @return Code file Language of the SyntaxHighlighter
   */
  public String getLanguage() {
    return language;
  }

  public HighlightRules getRules() {
    return rules;
  }

  public SyntaxColorTheme getTheme() {
    return theme;
  }

  /**
   * The current rules are kept, and the change goes through configure so subclass overrides still
   * apply.
   */
  public void setTheme(SyntaxColorTheme colortheme) {
    configure(colortheme, rules);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Changing this order requires the same change in the Parcel constructor.
    dest.writeString(language);
    dest.writeParcelable(theme, flags);
    dest.writeSerializable(rules);
  }
}
