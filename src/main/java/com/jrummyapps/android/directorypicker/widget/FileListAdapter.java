/*
 * List adapter for the picker's directory rows, each showing a folder icon and the file's name.
 * setItems replaces the whole list and refreshes the view. Items hold LocalFile objects, which are
 * read back as LocalFile or as File.
 */
package com.jrummyapps.android.directorypicker.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jrummyapps.android.directorypicker.Drawables;
import com.jrummyapps.android.directorypicker.IdRes;
import com.jrummyapps.android.directorypicker.Layouts;
import com.jrummyapps.android.inflater.CachingViewHolder;
import com.jrummyapps.android.io.files.LocalFile;
import com.jrummyapps.android.theme.ThemeColors;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

final class FileListAdapter extends BaseAdapter {

  private final List items = new ArrayList();
  private final LayoutInflater inflater;

  @Override
  public Object getItem(int position) {
    return getItemAt(position);
  }

  FileListAdapter(Context context) {
    this.inflater = LayoutInflater.from(context);
  }

  void setItems(List files) {
    items.clear();
    items.addAll(files);
    notifyDataSetChanged();
  }

  @Override public int getCount() {
    return items.size();
  }

  public LocalFile getItemAt(int position) {
    return (LocalFile) items.get(position);
  }

  @Override public long getItemId(int position) {
    // Row ids are just positions, so they change whenever the list is replaced.
    return position;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    CachingViewHolder holder;
    // The icon and its tint are set only when a row is first inflated, since every row shows the
    // same folder image.
    if (convertView == null) {
      convertView = inflater.inflate(Layouts.directorypicker__list_item_iconic, parent, false);
      holder = new CachingViewHolder(convertView);
      final ImageView imageView = holder.findImageView(IdRes.image);
      imageView.setImageResource(Drawables.ic_folder_white_24dp);
      imageView.setColorFilter(ThemeColors.getFolderIconColor());
    } else {
      // Reused rows must carry their CachingViewHolder in the view tag.
      holder = (CachingViewHolder) convertView.getTag();
    }

    File file = (File) items.get(position);
    holder.setText(IdRes.title, file.getName());
    return convertView;
  }
}
