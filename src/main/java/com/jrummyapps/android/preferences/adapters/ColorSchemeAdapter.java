/*
 * Draws each color scheme as a small mock-up of an app screen: background, action bar, floating
 * button, title and icons, all colored from the scheme. It reads from the list it was given
 * without copying it. Changes the caller makes to that list therefore show after
 * notifyDataSetChanged. Recycled rows reuse the CachingViewHolder read back from the view's tag.
 */
package com.jrummyapps.android.preferences.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jrummyapps.android.colors.ColorUtils;
import com.jrummyapps.android.inflater.CachingViewHolder;
import com.jrummyapps.android.resources.AppLayoutIds;
import com.jrummyapps.android.resources.Drawables;
import com.jrummyapps.android.resources.Ids;
import com.jrummyapps.android.shapes.IconFontSize;
import com.jrummyapps.android.shapes.TextDrawable;
import com.jrummyapps.android.theme.ColorScheme;
import com.jrummyapps.android.widget.fab.FloatingActionButton;

import java.util.ArrayList;

public class ColorSchemeAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final ArrayList items;

    public ColorSchemeAdapter(Context context, ArrayList items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids shift when entries are inserted before a row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CachingViewHolder holder;
        // A new row is inflated without attaching it to the parent. A recycled row reuses its
        // holder, and every view lookup below goes through that holder.
        if (convertView == null) {
            convertView = inflater.inflate(AppLayoutIds.list_item_color_scheme, parent, false);
            holder = new CachingViewHolder(convertView);
        } else {
            holder = (CachingViewHolder) convertView.getTag();
        }

        ColorScheme colorScheme = (ColorScheme) items.get(position);
        Context context = convertView.getContext();

        View previewView = holder.findView(Ids.preview);
        previewView.setBackgroundColor(colorScheme.background);

        View actionBar = holder.findView(Ids.action_bar_panel);
        actionBar.setBackgroundColor(colorScheme.primary);

        FloatingActionButton fab = (FloatingActionButton) holder.findView(Ids.fab_add);
        fab.setColorNormal(colorScheme.accent);
        fab.setColorPressed(colorScheme.accent);

        TextView colorNameText = (TextView) holder.findView(Ids.title);
        colorNameText.setText(colorScheme.name);

        // Icon color is white when ColorUtils.isDark judges the primary color dark at threshold
        // 0.85, and black otherwise, so the icons contrast with the action bar.
        final int textColor = ColorUtils.isDark(colorScheme.primary, 0.85) ? Color.WHITE : Color.BLACK;
        final TextDrawable colorDrawable = new TextDrawable(context, textColor, IconFontSize.THIN);

        // the selected scheme gets a check mark and a highlighted title background
        if (colorScheme.isCurrent()) {
            colorNameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, Drawables.ic_check_white_24dp, 0);
            colorNameText.setBackgroundColor(-14312668);
        } else {
            // Both branches set the drawable and the background, so a recycled row never keeps the
            // check mark of the scheme it showed before.
            colorNameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            colorNameText.setBackgroundColor(-13154481);
        }

        final ImageView drawerSelect = (ImageView) holder.findView(Ids.material_drawer_drawable);
        final ImageView actionOverflow = (ImageView) holder.findView(Ids.action_overflow);

        // Both icons use textColor: the drawable is built with it, and the overflow icon is tinted
        // with SRC_ATOP.
        drawerSelect.setImageDrawable(colorDrawable);
        actionOverflow.setColorFilter(textColor, PorterDuff.Mode.SRC_ATOP);

        return convertView;
    }
}
