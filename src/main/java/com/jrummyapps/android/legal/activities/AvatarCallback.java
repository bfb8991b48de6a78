/*
 * Receives the result of a GitHub user lookup started by LibraryAdapter. It turns the returned
 * avatar address into a sized image URL, stores that URL on the library, and hands the image load
 * to the UI thread through AvatarUpdater. Failures are only logged.
 */
package com.jrummyapps.android.legal.activities;

import android.util.Log;
import android.widget.ImageView;

import com.jrummyapps.android.util.DisplayUtils;
import com.jrummyapps.android.legal.model.OpenSourceLibrary;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

class AvatarCallback implements Callback {

  final LibraryAdapter adapter;
  final String avatarUrl;
  final OpenSourceLibrary library;
  final ImageView view;

  AvatarCallback(LibraryAdapter adapter, String avatarUrl, OpenSourceLibrary library, ImageView view) {
    this.adapter = adapter;
    this.avatarUrl = avatarUrl;
    this.library = library;
    this.view = view;
  }

  @Override
  public void onFailure(Call call, IOException e) {
    // the query holds the access token, keep it out of the log
    int query = avatarUrl.indexOf('?');
    Log.e("OpenSourceLibraries", "onFailure: " + (query < 0 ? avatarUrl : avatarUrl.substring(0, query)), e);
  }

  @Override
  public void onResponse(Call call, Response response) {
    try {
      // Any exception here, such as a body that is not JSON or that lacks avatar_url, is swallowed
      // and leaves avatarUrl unchanged.
      JSONObject jsonObject = new JSONObject(response.body().string());
      String sizePx = Integer.toString(DisplayUtils.dpToPx(56.0F));
      String url = jsonObject.getString("avatar_url") + "&s=" + sizePx;
      // Storing the URL lets later getView calls load the image directly instead of looking it up
      // again. Picasso's into() must run on the main thread, hence the post.
      library.avatarUrl = url;
      adapter.activity.runOnUiThread(new AvatarUpdater(this));
    } catch (Exception e) {
      // ignore
    }
  }
}
