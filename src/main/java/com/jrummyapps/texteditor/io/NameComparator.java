package com.jrummyapps.texteditor.io;

import java.util.Comparator;

/**
 * A comparator used to sort a list of {@link com.jrummyapps.texteditor.io.ThemeItem} objects by their slug.
 */
final class NameComparator implements Comparator<ThemeItem> {

  @Override
  public int compare(ThemeItem lhs, ThemeItem rhs) {
    return compareByName(lhs, rhs);
  }

  public int compareByName(ThemeItem lhs, ThemeItem rhs) {
    // Ignores case, so slugs that differ only in case compare as equal.
    return lhs.slug.compareToIgnoreCase(rhs.slug);
  }
}
