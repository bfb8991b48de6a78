/*
 * Finds every start index of a query in a fixed text. The search always ignores case, because
 * ignoreCase is private, starts true and is never changed. It returns the indexes together with
 * the lowercased query as a SearchResult.
 */
package com.jrummyapps.android.codeeditor.widget;

import java.util.LinkedList;

public final class TextSearch {

  private final String text;
  private boolean ignoreCase = true;

  public TextSearch(String text) {
    this.text = text;
  }

  public CodeEditText.SearchResult find(String query) {
    int startIndex;
    LinkedList<Integer> indexes = new LinkedList<>();

    String text2;
    if (ignoreCase) {
      query = query.toLowerCase();
      text2 = text.toLowerCase();
    } else {
      text2 = text;
    }

    // Each search resumes one past the last hit, so matches may overlap: "aa" in "aaa" gives 0 and
    // 1. An empty query yields every index from 0 to the text length.
    if ((startIndex = text2.indexOf(query)) >= 0) {
      do {
        indexes.add(startIndex);

      } while (startIndex < text2.length()
          && (startIndex = text2.indexOf(query, startIndex + 1)) >= 0);
    }

    return new CodeEditText.SearchResult(indexes, query);
  }
}
