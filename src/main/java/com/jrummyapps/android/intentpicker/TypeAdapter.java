/*
 * Backs the open-as list with the shared static list in OpenAsDialogFragment, so the row count and
 * order come from there. Each row shows the item's title and the icon the shared provider picks
 * for its sample file.
 */
package com.jrummyapps.android.intentpicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jrummyapps.android.fileicons.FileIconManager;
import com.jrummyapps.android.inflater.CachingViewHolder;
import com.jrummyapps.android.resources2.LayoutIds;
import com.jrummyapps.android.resources2.ViewIds;

final class TypeAdapter extends BaseAdapter {

  final OpenAsDialogFragment dialog;

  TypeAdapter(OpenAsDialogFragment dialog) {
    this.dialog = dialog;
  }

  /**
   * Returns the OpenAsItem that ItemClickListener casts back.
   */
  @Override
  public Object getItem(int position) {
    return getType(position);
  }

  @Override
  public int getCount() {
    return OpenAsDialogFragment.types.size();
  }

  public OpenAsItem getType(int position) {
    return OpenAsDialogFragment.types.get(position);
  }

  @Override
  public long getItemId(int position) {
    // The position serves as the id, which stays stable because the list is filled once in a
    // static block.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    CachingViewHolder holder;
    // New rows are inflated and get a fresh holder; recycled rows read their holder back from the
    // view's tag.
    if (convertView == null) {
      convertView = LayoutInflater.from(dialog.getActivity()).inflate(LayoutIds.directorypicker__list_item_iconic, parent, false);
      holder = new CachingViewHolder(convertView);
    } else {
      holder = (CachingViewHolder) convertView.getTag();
    }
    OpenAsItem type = getType(position);
    holder.setTextRes(ViewIds.title, type.title);
    // The provider caches by icon and color, so rows whose samples map to the same pair share one
    // drawable.
    holder.setImage(ViewIds.image, FileIconManager.getInstance().getIconProvider().getIcon(type.file));
    return convertView;
  }
}
