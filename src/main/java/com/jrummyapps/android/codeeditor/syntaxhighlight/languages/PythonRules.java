/*
 * Supplies Python keywords, # line comments and string patterns; numbers and operators come from
 * BaseRules.
 */
package com.jrummyapps.android.codeeditor.syntaxhighlight.languages;

import java.util.regex.Pattern;

/**
 * Rules for Python source.
 */
public class PythonRules extends BaseRules {

  @Override public Pattern keywords() {
    return Pattern.compile("\\b(and|as|assert|async|await|break|class|continue|def|del|elif|else|except"
        + "|False|finally|for|from|global|if|import|in|is|lambda|None|nonlocal|not|or|pass|print|raise"
        + "|return|self|True|try|while|with|yield)\\b");
  }

  @Override public Pattern comments() {
    return Pattern.compile("#.*");
  }

  /**
   * Triple-quoted strings (across lines) first, then one-line quoted strings.
   */
  @Override public Pattern getStringPattern() {
    // Triple quotes are tried first at each position; if the one-line form came first, a
    // triple-quoted string spanning lines would match only as empty "" pairs, leaving the lines
    // between them unmatched.
    return Pattern.compile("(?s:\"\"\".*?\"\"\"|'''.*?''')|"
        + "\"[^\"\\\\\\n]*(?:\\\\.[^\"\\\\\\n]*)*\"|'[^'\\\\\\n]*(?:\\\\.[^'\\\\\\n]*)*'");
  }
}
