/*
 * Gives .properties text patterns for # comments, the '=' operator, the values after '=' and
 * numbers written straight after '='.
 */
package com.jrummyapps.android.codeeditor.syntaxhighlight.languages;

import java.util.regex.Pattern;

public class PropertiesSyntax extends BaseRules {

  @Override public Pattern comments() {
    // Without MULTILINE, '^' marks only the start of input, so a '#' opening any later line
    // matches through the \s branch, which takes the preceding newline with it.
    return Pattern.compile("\\s#.*|^#.*");
  }

  @Override public Pattern operators() {
    return Pattern.compile("=");
  }

  public Pattern assignedValues() {
    return Pattern.compile("=.*");
  }

  @Override public Pattern numbers() {
    return Pattern.compile("=\\b(\\d*[.]?\\d+)\\b");
  }

}
