/*
 * Adapts the dialog's uid list to list rows, each showing an image, the entry's name and its
 * numeric uid. Rows with a uri load the image through Picasso, with a tinted settings icon as the
 * placeholder; rows without one show that icon directly. Counts and items are read live from the
 * dialog's uids field, so that field must be set before the adapter is used.
 */
package com.jrummyapps.android.fileproperties.uidpicker;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jrummyapps.android.fileproperties.LayoutIds;
import com.jrummyapps.android.fileproperties.FilePropertiesViewIds;
import com.jrummyapps.android.fileproperties.models.Uid;
import com.jrummyapps.android.inflater.CachingViewHolder;
import com.jrummyapps.android.resources.Drawables;
import com.jrummyapps.android.theme.ThemeColors;
import com.squareup.picasso.Picasso;

final class UidAdapter extends BaseAdapter {

  final UidPickerDialog dialog;
  private final Drawable icon;

  public UidAdapter(UidPickerDialog dialog) {
    this.dialog = dialog;
    // mutate gives this drawable its own state, so the color filter tints only this copy and not
    // other users of the same resource.
    icon = ContextCompat.getDrawable(dialog.getActivity(), Drawables.ic_settings_white_24dp);
    icon.mutate();
    icon.setColorFilter(ThemeColors.getIconColor(), PorterDuff.Mode.SRC_IN);
  }

  @Override
  public int getCount() {
    return dialog.uids.size();
  }

  /**
   * Casts the raw list element; a position outside the list throws from the list's get.
   */
  public Uid getUid(int position) {
    return (Uid) dialog.uids.get(position);
  }

  @Override
  public Object getItem(int i) {
    return getUid(i);
  }

  @Override
  public long getItemId(int i) {
    // Row ids are simply positions.
    return i;
  }

  @Override
  public View getView(int i, View convertView, ViewGroup parent) {
    CachingViewHolder holder;
    if (convertView == null) {
      convertView = dialog.getActivity().getLayoutInflater().inflate(LayoutIds.fileproperties__dialog_uid_picker_item, parent, false);
      holder = new CachingViewHolder(convertView);
    } else {
      // A recycled row reuses the holder kept as the view's tag instead of looking up its child
      // views again.
      holder = (CachingViewHolder) convertView.getTag();
    }

    Uid uid = getUid(i);

    if (uid.uri != null) {
      Picasso.with(dialog.getActivity())
          .load(uid.uri)
          .placeholder(icon)
          .into(holder.findImageView(FilePropertiesViewIds.image));
    } else {
      // Cancels any pending load started for a recycled row, so that load cannot later replace the
      // icon set below.
      Picasso.with(dialog.getActivity()).cancelRequest(holder.findImageView(FilePropertiesViewIds.image));
      holder.setImage(FilePropertiesViewIds.image, icon);
    }

    holder.setText(FilePropertiesViewIds.title, uid.name);
    holder.setText(FilePropertiesViewIds.subtitle, String.valueOf(uid.uid));

    return convertView;
  }
}
