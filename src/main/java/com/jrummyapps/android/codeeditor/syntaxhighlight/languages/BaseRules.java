package com.jrummyapps.android.codeeditor.syntaxhighlight.languages;

import java.util.regex.Pattern;

/**
 * Default highlighting patterns for C-like text. The highlighters read the get*Pattern() getters;
 * the language classes override either a getter or one of the short names (keywords(),
 * comments(), ...), which the getters return, so both kinds of override reach the highlighters.
 */
public class BaseRules implements HighlightRules {

  /**
   * No keywords by default. GlobalHighlighter skips a null keyword pattern.
   */
  public Pattern keywords() {
    return null;
  }

  /**
   * Line comments and block comments, the latter across lines. Patterns avoid repeated
   * alternations, which recurse once per character in java.util.regex and overflow the stack on
   * long matches.
   */
  public Pattern comments() {
    return Pattern.compile("//.*|(?s:/\\*.*?\\*/)");
  }

  public Pattern operators() {
    return Pattern.compile("[!~%^&*()\\-+=|<>?/:;.,\\[\\]{}]");
  }

  public Pattern numbers() {
    return Pattern.compile("\\b(\\d*[.]?\\d+)\\b");
  }

  /**
   * No variables by default. GlobalHighlighter skips a null variable pattern.
   */
  public Pattern variables() {
    return null;
  }

  public Pattern delimiters() {
    return Pattern.compile("[!~%^&*()\\-+=|<>?/:;.,\\[\\]{}]");
  }

  public Pattern booleans() {
    return Pattern.compile("\\b(true|false)\\b");
  }

  public Pattern getKeywordPattern() {
    return keywords();
  }

  public Pattern getCommentPattern() {
    return comments();
  }

  /**
   * Double- or single-quoted text on one line, with backslash escapes.
   */
  public Pattern getStringPattern() {
    return Pattern.compile("\"[^\"\\\\\\n]*(?:\\\\.[^\"\\\\\\n]*)*\"|'[^'\\\\\\n]*(?:\\\\.[^'\\\\\\n]*)*'");
  }

  public Pattern getNumberPattern() {
    return numbers();
  }

  public Pattern getOperatorPattern() {
    return operators();
  }

  public Pattern getSymbolPattern() {
    return delimiters();
  }

  public Pattern getBracedVariablePattern() {
    return variables();
  }
}
