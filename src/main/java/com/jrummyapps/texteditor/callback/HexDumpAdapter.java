/*
 * Adapts hex dump lines, stored as HTML with font color tags, to rows of monospaced text. getView
 * renders each line as styled HTML. getPlainLine strips the markup back to plain text, and
 * getPlainText joins every line for printing from HexDumpFragment.
 */
package com.jrummyapps.texteditor.callback;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.jrummyapps.android.colors.ColorUtils;
import com.jrummyapps.android.inflater.CachingViewHolder;
import com.jrummyapps.android.theme.ThemeColors;
import com.jrummyapps.android.util.TypefaceCache;
import com.jrummyapps.texteditor.FlagResourceIds;
import com.jrummyapps.texteditor.LayoutIds;

import java.util.List;

class HexDumpAdapter extends ArrayAdapter<String> {

  final HexDumpFragment owner;

  HexDumpAdapter(HexDumpFragment owner, Context context, List<String> lines) {
    super(context, LayoutIds.editor__list_item_hexdump_line, lines);
    this.owner = owner;
  }

  /**
   * Strips only font tags in the current accent or primary color, then turns the text column's
   * escaped '<' and '&' back.
   */
  public String getPlainLine(int i) {
    String keyColor = ColorUtils.toHex(ThemeColors.getAccentColor());
    String valueColor = ColorUtils.toHex(ThemeColors.getPrimaryColor());
    // &lt; is decoded before &amp;, so "&amp;lt;" ends as the literal text "&lt;" instead of
    // turning into "<".
    return getItem(i)
        .replaceAll("<font color='" + keyColor + "'>", "")
        .replaceAll("<font color='" + valueColor + "'>", "")
        .replaceAll("</font>", "")
        .replace("&lt;", "<")
        .replace("&amp;", "&");
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    CachingViewHolder holder;
    // The typeface and the tablet text size are set only when a row is inflated. Recycled rows
    // keep them and get their holder back from the view's tag.
    if (convertView == null) {
      convertView = LayoutInflater.from(owner.getActivity()).inflate(LayoutIds.editor__list_item_hexdump_line, parent, false);
      holder = new CachingViewHolder(convertView);
      TextView view = (TextView) holder.findView(android.R.id.text1);
      view.setTypeface(TypefaceCache.loadFromAsset("fonts/Courier-Prime.ttf"));
      if (owner.getActivity().getResources().getBoolean(FlagResourceIds.isTablet)) {
        view.setTextSize(20.0f);
      }
    } else {
      holder = (CachingViewHolder) convertView.getTag();
    }

    // For example, "ab    cd" with four spaces becomes "ab &nbsp; &nbsp;cd" before Html.fromHtml.
    TextView view1 = (TextView) holder.findView(android.R.id.text1);
    // Lines are HTML, so the font tags render as colored spans; runs of spaces are kept as
    // non-breaking ones, which Html.fromHtml doesn't collapse.
    view1.setText(Html.fromHtml(getItem(position).replace("  ", " &nbsp;")));
    return convertView;
  }

  String getPlainText() {
    StringBuilder sb = new StringBuilder();

    // Every line is followed by '\n', so three lines end in a newline and an empty adapter yields
    // an empty string.
    for (int i = 0, n = getCount(); i < n; i++) {
      sb.append(getPlainLine(i));
      sb.append('\n');
    }
    return sb.toString();
  }

}
