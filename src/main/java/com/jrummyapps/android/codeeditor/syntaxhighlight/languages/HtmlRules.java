package com.jrummyapps.android.codeeditor.syntaxhighlight.languages;

import java.util.regex.Pattern;

/**
 * Rules for HTML and other XML markup.
 */
public class HtmlRules extends BaseRules {

  /**
   * "<" or "</" with the tag name, such as "<div" or "</svg:path".
   */
  public Pattern getTagBeginPattern() {
    return Pattern.compile("</?[A-Za-z!?][\\w:.-]*");
  }

  public Pattern getTagEndPattern() {
    return Pattern.compile("/?>");
  }

  /**
   * An attribute name followed by "=".
   */
  public Pattern getAttributePattern() {
    return Pattern.compile("[A-Za-z_:][\\w:.-]*(?=\\s*=)");
  }

  @Override public Pattern getOperatorPattern() {
    return Pattern.compile("=");
  }

  /**
   * A quoted attribute value: quotes that follow "=".
   */
  @Override public Pattern getStringPattern() {
    return Pattern.compile("(?<==\\s{0,8})(\"[^\"]*\"|'[^']*')");
  }

  @Override public Pattern getCommentPattern() {
    return Pattern.compile("(?s)<!--.*?-->");
  }
}
