package com.jrummyapps.android.fileicons;

import android.graphics.drawable.Drawable;

import com.jrummyapps.android.shapes.CircleIconDrawable;
import com.jrummyapps.android.io.files.FileProxy;

/**
 * A file icon provider that caches the created icons by resource id
 */
public class CachedFileIcons extends AbstractFileIcons {

  @Override
  public Drawable getIcon(FileProxy file) {
    int iconRes = getIconRes(file);
    // The cache key is the icon resource alone, so the color of the first file requested for a
    // resource is kept for every later type mapped to it.
    Drawable drawable = drawableCache.get(iconRes);
    if (null == drawable) {
      int padding = -1;
      int color = getColor(file);
      drawable = createDrawable(iconRes, color, padding);
      drawableCache.put(iconRes, drawable);
    }
    return drawable;
  }

  public Drawable createDrawable(int iconRes, int color, int padding) {
    return new CircleIconDrawable(loadDrawable(iconRes), color, padding);
  }
}
