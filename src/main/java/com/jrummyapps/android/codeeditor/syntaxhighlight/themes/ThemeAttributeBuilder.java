/*
 * Collects the optional foreground color, background color and font name for a named theme
 * attribute. Each setter returns the builder for chaining, and build() passes the builder itself
 * to the ThemeAttribute constructor.
 */
package com.jrummyapps.android.codeeditor.syntaxhighlight.themes;

/**
 * Builds a {@link ThemeAttribute}; values left unset stay null.
 */
public class ThemeAttributeBuilder {

  final String name;
  /**
   * A boxed Integer, so null means no color was set, apart from a real color value of 0.
   */
  Integer foregroundColor;
  Integer backgroundColor;
  String fontName;

  public ThemeAttributeBuilder(String name) {
    this.name = name;
  }

  public ThemeAttributeBuilder foregroundColor(Integer color) {
    this.foregroundColor = color;
    return this;
  }

  public ThemeAttributeBuilder backgroundColor(Integer color) {
    this.backgroundColor = color;
    return this;
  }

  public ThemeAttributeBuilder fontName(String fontName) {
    this.fontName = fontName;
    return this;
  }

  public ThemeAttribute build() {
    return new ThemeAttribute(this);
  }
}
