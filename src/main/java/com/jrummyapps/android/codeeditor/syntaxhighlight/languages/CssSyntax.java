/*
 * Gives CSS its own comment, declaration and delimiter patterns; properties() and values() are
 * extra methods rather than overrides.
 */
package com.jrummyapps.android.codeeditor.syntaxhighlight.languages;

import java.util.regex.Pattern;

public class CssSyntax extends BaseRules {

  @Override public Pattern comments() {
    return Pattern.compile("/\\*(?:.|[\\n\\r])*?\\*/");
  }

  public Pattern properties() {
    return Pattern.compile("(.+?):(.+?);");
  }

  public Pattern values() {
    return Pattern.compile(":(.+?);");
  }

  @Override public Pattern delimiters() {
    return Pattern.compile("(!|,|\\(|\\)|\\+|\\-|\\*|<|>|=|\\.|\\?|;|:|\\{|\\}|\\[|\\])");
  }
}
