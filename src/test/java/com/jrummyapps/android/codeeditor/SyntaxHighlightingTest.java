/*
 * Checks the syntax highlighting layer against the notepadplusplus colour theme from the app's
 * assets. createHighlighter picks a rules class from a file extension, highlight lays
 * ForegroundColorSpans over a SpannableStringBuilder, and a highlighter written to and read back
 * from a Parcel must still colour text. Every colour check reads the last foreground span that
 * covers a token's first character.
 */
package com.jrummyapps.android.codeeditor;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.jrummyapps.android.codeeditor.syntaxhighlight.SyntaxHighlighter;
import com.jrummyapps.android.codeeditor.syntaxhighlight.languages.BaseRules;
import com.jrummyapps.android.codeeditor.syntaxhighlight.languages.CSharpRules;
import com.jrummyapps.android.codeeditor.syntaxhighlight.languages.HtmlRules;
import com.jrummyapps.android.codeeditor.syntaxhighlight.languages.JavaRules;
import com.jrummyapps.android.codeeditor.syntaxhighlight.languages.JsonRules;
import com.jrummyapps.android.codeeditor.syntaxhighlight.languages.PythonRules;
import com.jrummyapps.android.codeeditor.syntaxhighlight.languages.ShellRules;
import com.jrummyapps.android.codeeditor.syntaxhighlight.languages.VisualBasicRules;
import com.jrummyapps.android.codeeditor.syntaxhighlight.themes.SyntaxColorTheme;
import com.jrummyapps.android.codeeditor.syntaxhighlight.themes.ThemeAttribute;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Which rules an extension gets, and what the highlighters colour with the shipped theme. */
@RunWith(RobolectricTestRunner.class)
public class SyntaxHighlightingTest {

  /**
   * Loaded once per test instance; every expected colour is one of this theme's attribute colours.
   */
  private final SyntaxColorTheme theme = SyntaxColorTheme.loadFromAssets(
      RuntimeEnvironment.getApplication().getAssets(), "syntaxcolorthemes/notepadplusplus.json");

  @Test
  public void extensionChoosesRules() {
    // xml shares HtmlRules with html, and txt gets BaseRules.
    Object[][] cases = {{"java", JavaRules.class}, {"json", JsonRules.class}, {"html", HtmlRules.class},
        {"xml", HtmlRules.class}, {"py", PythonRules.class}, {"cs", CSharpRules.class},
        {"vb", VisualBasicRules.class}, {"sh", ShellRules.class}, {"txt", BaseRules.class}};
    for (Object[] c : cases) {
      // The extension is the assertion message, so a failure names the case.
      assertEquals((String) c[0], c[1], SyntaxHighlighter.createHighlighter(theme, (String) c[0]).getRules().getClass());
    }
  }

  @Test
  public void highlightersColourKeywordsStringsAndComments() {
    // extension, text, token, theme attribute expected on the token
    Object[][] cases = {
        {"java", "@Override public void f() { s = \"x\"; } // done", "public", theme.keyword},
        {"java", "@Override public void f() { s = \"x\"; } // done", "\"x\"", theme.string},
        {"java", "@Override public void f() { s = \"x\"; } // done", "// done", theme.comment},
        {"java", "@Override public void f() { s = \"x\"; } // done", "@Override", theme.annotation},
        {"json", "{\"k\": true, \"n\": 12}", "\"k\"", theme.string},
        {"json", "{\"k\": true, \"n\": 12}", "true", theme.bool},
        {"html", "<a href=\"u\">x</a><!-- c -->", "<a", theme.tagBegin},
        {"html", "<a href=\"u\">x</a><!-- c -->", "\"u\"", theme.string},
        {"html", "<a href=\"u\">x</a><!-- c -->", "<!-- c -->", theme.comment},
        {"py", "def f(): return 'a' # c\n", "def", theme.keyword},
        {"py", "def f(): return 'a' # c\n", "'a'", theme.string},
        {"py", "def f(): return 'a' # c\n", "# c", theme.comment},
        {"sh", "echo $HOME # c\n", "echo", theme.keyword},
        {"sh", "echo $HOME # c\n", "# c", theme.comment},
        // keywords() and comments() overrides of the *Syntax classes reach the highlighters
        {"rb", "def x; end", "def", theme.keyword},
        {"properties", "# c\nkey=1\n", "# c", theme.comment},
        // a number followed by a space, and one that ends the text
        {"properties", "a=7 +\nb=8", "7", theme.number},
        {"properties", "a=7 +\nb=8", "8", theme.number},
    };
    // Each case highlights its own fresh text; indexOf finds the token's first occurrence, so each
    // token is chosen to appear first where the expected colour belongs.
    for (Object[] c : cases) {
      SpannableStringBuilder text = new SpannableStringBuilder((String) c[1]);
      SyntaxHighlighter.createHighlighter(theme, (String) c[0]).highlight(text);
      int at = text.toString().indexOf((String) c[2]);
      // For example, "8" in "a=7 +\nb=8" is at offset 9, the final character, which checks a
      // number that ends the text; "7" at offset 2 is followed by a space.
      assertEquals(c[0] + " " + c[2], ((ThemeAttribute) c[3]).foregroundColor, colourAt(text, at));
    }
  }

  @Test
  public void highlighterStillWorksAfterParcelling() {
    Parcel parcel = Parcel.obtain();
    // The highlighter travels as a Parcelable and is read back with its own class's loader, as it
    // would be across a state save.
    parcel.writeParcelable(SyntaxHighlighter.createHighlighter(theme, "java"), 0);
    // Rewinds so that reading starts at the data just written.
    parcel.setDataPosition(0);
    SyntaxHighlighter restored = parcel.readParcelable(SyntaxHighlighter.class.getClassLoader());
    SpannableStringBuilder text = new SpannableStringBuilder("return 1;");
    restored.highlight(text);
    // "return" is a Java keyword at offset 0, so the restored highlighter must have kept both the
    // Java rules and the theme.
    assertEquals(theme.keyword.foregroundColor, colourAt(text, 0));
  }

  /** The colour drawn at an offset: that of the last foreground span set over it. */
  static Integer colourAt(Spanned text, int offset) {
    ForegroundColorSpan[] spans = text.getSpans(offset, offset + 1, ForegroundColorSpan.class);
    // Yields null for an uncoloured character, so an expected colour fails the assertion rather
    // than throwing.
    return spans.length == 0 ? null : spans[spans.length - 1].getForegroundColor();
  }
}
