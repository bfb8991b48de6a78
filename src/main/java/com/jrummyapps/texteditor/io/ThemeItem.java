package com.jrummyapps.texteditor.io;

import com.jrummyapps.android.util.StringUtils;

/**
 * Holds the slug and label of a theme.
 */
public class ThemeItem {

  public final String slug;

  public final String label;

  public ThemeItem(String slug, String label) {
    this.slug = slug;
    this.label = label;
  }

  public String getDisplayName() {
    // Every hyphen becomes a space before title casing.
    return StringUtils.toTitleCase(slug.replaceAll("-", " "));
  }
}
