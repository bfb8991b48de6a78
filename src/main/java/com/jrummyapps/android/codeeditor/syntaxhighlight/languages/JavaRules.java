package com.jrummyapps.android.codeeditor.syntaxhighlight.languages;

import java.util.regex.Pattern;

/**
 * Rules for Java source. Comments, strings, numbers and operators are the C-like defaults.
 */
public class JavaRules extends BaseRules {

  @Override public Pattern keywords() {
    return Pattern.compile("\\b(abstract|assert|boolean|break|byte|case|catch|char|class|const|continue"
        + "|default|do|double|else|enum|extends|false|final|finally|float|for|goto|if|implements|import"
        + "|instanceof|int|interface|long|native|new|null|package|private|protected|public|return|short"
        + "|static|strictfp|super|switch|synchronized|this|throw|throws|transient|true|try|var|void"
        + "|volatile|while)\\b");
  }

  /**
   * "@" followed by a (possibly qualified) name, such as "@Override".
   */
  public Pattern getAnnotationPattern() {
    return Pattern.compile("@[A-Za-z_][\\w.]*");
  }
}
