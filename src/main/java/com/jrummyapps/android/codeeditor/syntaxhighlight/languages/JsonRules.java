/*
 * Adjusts the defaults for JSON: booleans() adds null, numbers take a sign and exponent such as
 * -1.5e3, strings are double-quoted only, and symbols are just braces, brackets, comma and colon.
 */
package com.jrummyapps.android.codeeditor.syntaxhighlight.languages;

import java.util.regex.Pattern;

/**
 * Rules for JSON documents.
 */
public class JsonRules extends BaseRules {

  @Override public Pattern booleans() {
    return Pattern.compile("\\b(true|false|null)\\b");
  }

  @Override public Pattern getNumberPattern() {
    return Pattern.compile("-?\\b\\d+(?:\\.\\d+)?(?:[eE][+-]?\\d+)?\\b");
  }

  @Override public Pattern getStringPattern() {
    return Pattern.compile("\"[^\"\\\\]*(?:\\\\.[^\"\\\\]*)*\"");
  }

  @Override public Pattern getSymbolPattern() {
    return Pattern.compile("[{}\\[\\],:]");
  }
}
