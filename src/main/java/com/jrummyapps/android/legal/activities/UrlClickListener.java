/*
 * Opens a fixed URL in whatever app handles ACTION_VIEW when a view is clicked. If no such app is
 * installed, the click does nothing.
 */
package com.jrummyapps.android.legal.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class UrlClickListener implements View.OnClickListener {

  final OpenSourceLibrariesActivity activity;
  private final String url;

  UrlClickListener(OpenSourceLibrariesActivity activity, String url) {
    this.activity = activity;
    this.url = url;
  }

  @Override
  public void onClick(View view) {
    try {
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      activity.startActivity(intent);
    } catch (ActivityNotFoundException e) { /*ignore*/ }
  }
}
