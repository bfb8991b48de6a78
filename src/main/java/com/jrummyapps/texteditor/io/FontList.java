package com.jrummyapps.texteditor.io;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The typefaces offered in the editor's typeface menu: the platform's font families, whose slugs
 * work both in Typeface.create and as CSS font families in the web editor.
 */
public final class FontList {

  private static final String[] FAMILIES = {
      "sans-serif", "sans-serif-light", "sans-serif-thin", "sans-serif-medium", "sans-serif-black",
      "sans-serif-condensed", "sans-serif-smallcaps", "serif", "monospace", "serif-monospace",
      "casual", "cursive"
  };

  private static List<ThemeItem> fonts;

  /**
   * Returns the fonts sorted by slug. The list is built once, so an item's index stays the same
   * between building the menu and handling a click on it.
   */
  public static synchronized List<ThemeItem> getFonts() {
    if (fonts == null) {
      List<ThemeItem> list = new ArrayList<>();
      for (String family : FAMILIES) {
        list.add(new ThemeItem(family, family));
      }
      Collections.sort(list, new NameComparator());
      fonts = Collections.unmodifiableList(list);
    }
    return fonts;
  }

  private FontList() {
  }
}
