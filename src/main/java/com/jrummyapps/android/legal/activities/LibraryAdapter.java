package com.jrummyapps.android.legal.activities;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.jrummyapps.android.cache.HttpCacheManager;
import com.jrummyapps.android.resources.AppLayoutIds;
import com.jrummyapps.android.resources.Ids;
import com.jrummyapps.android.legal.model.OpenSourceLibrary;

import okhttp3.Request;

final class LibraryAdapter extends BaseAdapter {

  final OpenSourceLibrariesActivity activity;
  private final LayoutInflater inflater;

  LibraryAdapter(OpenSourceLibrariesActivity activity) {
    this.activity = activity;
    this.inflater = LayoutInflater.from(activity);
  }

  @Override
  public int getCount() {
    return activity.libraries.size();
  }

  @Override
  public Object getItem(int position) {
    return activity.libraries.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    OpenSourceLibrary lib = (OpenSourceLibrary) getItem(position);
    View view = convertView;
    if (view == null) {
      view = inflater.inflate(AppLayoutIds.list_item_open_source_license, parent, false);
    }
    TextView tvTitle = (TextView) view.findViewById(Ids.title);
    TextView tvLicenseInfo = (TextView) view.findViewById(Ids.license_info);
    ImageView avatar = (ImageView) view.findViewById(Ids.avatar);
    TextView btn1 = (TextView) view.findViewById(Ids.btn1);
    TextView btn2 = (TextView) view.findViewById(Ids.btn2);

    tvTitle.setText(lib.title);
    tvLicenseInfo.setText(lib.getCopyright(activity.getApplicationContext()));

    // btn1 opens the license page and btn2 the project page. New listeners are set on every bind,
    // so a recycled row never keeps the previous library's links.
    btn1.setOnClickListener(new UrlClickListener(activity, lib.licenseUrl));
    btn2.setOnClickListener(new UrlClickListener(activity, lib.url));

    loadAvatar(lib, avatar);
    return view;
  }

  @Override
  public boolean isEnabled(int position) {
    // No row is selectable as a whole; only its buttons react to taps.
    return false;
  }

  private void loadAvatar(OpenSourceLibrary library, ImageView imageView) {
    // Marks the row's library, so a lookup that returns after the row is recycled is dropped.
    imageView.setTag(library);
    if (TextUtils.isEmpty(library.avatarUrl)) {
      // Clears any image, or image still loading, left from a recycled row before the lookup
      // starts.
      Picasso.with(imageView.getContext()).cancelRequest(imageView);
      imageView.setImageDrawable(null);
      // GitHub projects: look up the owner's avatar through the GitHub API
      if (library.url.startsWith("https://github.com/")) {
        try {
          String apiUrl = "https://api.github.com/users/" + Uri.parse(library.url).getPathSegments().get(0) + "?access_token=YOUR_GITHUB_ACCESS_TOKEN";
          HttpCacheManager.loadWithPolicy(new Request.Builder().url(apiUrl).build(), 2, new AvatarCallback(this, apiUrl, library, imageView));
        } catch (Exception e) {
          // ignore
        }
      }
    } else {
      Picasso.with(imageView.getContext()).load(library.avatarUrl).into(imageView);
    }
  }

}
