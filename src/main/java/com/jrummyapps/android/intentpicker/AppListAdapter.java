/*
 * Backs the app list: it keeps its own copy of ResolveInfo rows and draws each one with a label
 * from AppLabelCache and an icon loaded by Picasso from the component's URI. The selected field is
 * written by AppItemClickListener and read both here, to highlight the row, and by
 * AlwaysOpenClickListener. IntentPickerSheet wraps this adapter in a SimpleSectionedListAdapter
 * and fills it through setItems.
 */
package com.jrummyapps.android.intentpicker;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jrummyapps.android.colors.ColorUtils;
import com.jrummyapps.android.inflater.CachingViewHolder;
import com.jrummyapps.android.labels.AppLabelCache;
import com.jrummyapps.android.media.PackageRequestHandler;
import com.jrummyapps.android.resources2.LayoutIds;
import com.jrummyapps.android.resources2.ViewIds;
import com.jrummyapps.android.theme.ThemeColors;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

class AppListAdapter extends BaseAdapter {

  private final ArrayList items = new ArrayList();
  private final LayoutInflater inflater;
  private final Picasso imageLoader;
  /**
   * Compared by reference in getView, so it must be the same instance that is held in items for
   * its row to be highlighted.
   */
  ResolveInfo selected;

  @Override
  public Object getItem(int i) {
    return getItemAt(i);
  }

  AppListAdapter(Context context) {
    inflater = LayoutInflater.from(context);
    imageLoader = Picasso.with(context);
  }

  @Override
  public int getCount() {
    return items.size();
  }

  public ResolveInfo getItemAt(int position) {
    return (ResolveInfo) items.get(position);
  }

  @Override
  public long getItemId(int i) {
    // The id is simply the position, so ids are not stable when setItems replaces the list.
    return i;
  }

  @Override
  public View getView(int i, View convertView, ViewGroup parent) {
    CachingViewHolder holder;

    if (convertView == null) {
      convertView = inflater.inflate(LayoutIds.directorypicker__list_item_iconic, null, false);
      holder = new CachingViewHolder(convertView);
    } else {
      // A recycled row reuses the holder taken from its tag, which saves looking its child views
      // up again.
      holder = (CachingViewHolder) convertView.getTag();
    }

    ResolveInfo app = getItemAt(i);

    if (app == selected) {
      convertView.setBackgroundColor(ColorUtils.withAlpha(ThemeColors.getAccentColor(), 0.6f));
    } else {
      // Recycled views keep their old background, so rows that are not selected must be reset
      // explicitly, or a stale highlight would show.
      convertView.setBackgroundColor(Color.TRANSPARENT);
    }

    String label = AppLabelCache.getInstance().getLabel(app);

    imageLoader
        .load(PackageRequestHandler.componentUri(app.activityInfo))
        .into(holder.findImageView(ViewIds.image));

    holder.setText(ViewIds.title, label);

    return convertView;
  }

  /**
   * Copies the elements into the adapter's own list, so later changes to newData do not reach the
   * adapter, and it notifies the list view.
   */
  public void setItems(List newData) {
    items.clear();
    items.addAll(newData);
    notifyDataSetChanged();
  }
}
