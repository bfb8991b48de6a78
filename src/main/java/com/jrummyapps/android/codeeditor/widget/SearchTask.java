/*
 * Runs a TextSearch off the main thread and stores the result in the editor's searchResult field
 * in onPostExecute. Callers must pass two strings: params[0] is the text to search and params[1]
 * is the query.
 */
package com.jrummyapps.android.codeeditor.widget;

import android.os.AsyncTask;

class SearchTask extends AsyncTask<String, Void, CodeEditText.SearchResult> {
  final CodeEditText editText;

  SearchTask(CodeEditText editText) {
    this.editText = editText;
  }

  @Override
  protected CodeEditText.SearchResult doInBackground(String... params) {
    return search(params);
  }

  @Override
  protected void onPostExecute(CodeEditText.SearchResult searchResult) {
    setSearchResult(searchResult);
  }

  protected CodeEditText.SearchResult search(String ... args) {
    TextSearch search = new TextSearch(args[0]);
    return search.find(args[1]);
  }

  protected void setSearchResult(CodeEditText.SearchResult result) {
    editText.searchResult = result;
  }
}
