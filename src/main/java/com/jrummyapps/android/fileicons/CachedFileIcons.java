package com.jrummyapps.android.fileicons;

import android.graphics.drawable.Drawable;

import com.jrummyapps.android.shapes.CircleIconDrawable;
import com.jrummyapps.android.io.files.FileProxy;

/**
 * A file icon provider that caches the created icons by resource id and color
 */
public class CachedFileIcons extends AbstractFileIcons {

  @Override
  public Drawable getIcon(FileProxy file) {
    int iconRes = getIconRes(file);
    int color = getColor(file);
    // Types that share an icon may differ in color (a jar and a zip), and the folder color follows
    // the color scheme, so the key holds both.
    long key = ((long) iconRes << 32) | (color & 0xFFFFFFFFL);
    Drawable drawable = drawableCache.get(key);
    if (null == drawable) {
      int padding = -1;
      drawable = createDrawable(iconRes, color, padding);
      drawableCache.put(key, drawable);
    }
    return drawable;
  }

  public Drawable createDrawable(int iconRes, int color, int padding) {
    return new CircleIconDrawable(loadDrawable(iconRes), color, padding);
  }
}
