package com.jrummyapps.android.theme;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseArray;
import android.util.SparseIntArray;

import java.lang.reflect.Field;

/**
 * Resources that hand out colors, color lists and drawables recolored with the current
 * {@link ThemeColors} while the theme differs from the one the resources were built with.
 */
public class ThemedResources extends Resources {

  private static final SparseIntArray colors = new SparseIntArray();
  private static final SparseArray<ColorStateList> colorStateLists = new SparseArray<>();
  /** The scheme the caches were filled for; a new scheme empties them. */
  private static int cachedScheme;
  private static Boolean modified;

  public ThemedResources(Resources base) {
    super(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration());
    useClassLoaderOf(base);
  }

  /**
   * Resources made with this constructor load the drawable classes that XML names (framework
   * internals, library drawables) through the system class loader. The base resources' loader
   * also knows the app's classes, so take that one where the field exists (API 24+).
   */
  private void useClassLoaderOf(Resources base) {
    try {
      Field field = Resources.class.getDeclaredField("mClassLoader");
      field.setAccessible(true);
      field.set(this, field.get(base));
    } catch (Exception ignored) {
      // no such field before API 24: the system class loader stays
    }
  }

  /**
   * Empties the caches of recolored values.
   */
  public static synchronized void trimMemory() {
    colors.clear();
    colorStateLists.clear();
    modified = null;
  }

  private static synchronized boolean isModified() {
    int scheme = java.util.Arrays.hashCode(new int[]{
        ThemeColors.getPrimaryColor(), ThemeColors.getPrimaryDarkColor(),
        ThemeColors.getPrimaryLightColor(), ThemeColors.getAccentColor(),
        ThemeColors.getAccentDarkColor(), ThemeColors.getAccentLightColor(),
        ThemeColors.getBackgroundLightColor(), ThemeColors.getBackgroundLightDarkerColor(),
        ThemeColors.getBackgroundLightLighterColor(), ThemeColors.getBackgroundDarkColor(),
        ThemeColors.getBackgroundDarkDarkerColor(), ThemeColors.getBackgroundDarkLighterColor(),
        ThemeHelper.getBaseTheme().ordinal()});
    if (modified == null || scheme != cachedScheme) {
      trimMemory();
      cachedScheme = scheme;
      modified = ThemeHelper.isThemeModified();
    }
    return modified;
  }

  @Override public int getColor(int id) throws NotFoundException {
    return getColor(id, null);
  }

  @Override public int getColor(int id, Theme theme) throws NotFoundException {
    if (!isModified()) {
      return baseColor(id, theme);
    }
    synchronized (ThemedResources.class) {
      int index = colors.indexOfKey(id);
      if (index >= 0) {
        return colors.valueAt(index);
      }
      int color = ColorMapper.map(baseColor(id, theme));
      colors.put(id, color);
      return color;
    }
  }

  @SuppressWarnings("deprecation")
  private int baseColor(int id, Theme theme) throws NotFoundException {
    return Build.VERSION.SDK_INT >= 23 ? super.getColor(id, theme) : super.getColor(id);
  }

  @Override public ColorStateList getColorStateList(int id) throws NotFoundException {
    return getColorStateList(id, null);
  }

  @Override public ColorStateList getColorStateList(int id, Theme theme) throws NotFoundException {
    if (!isModified()) {
      return super.getColorStateList(id, theme);
    }
    synchronized (ThemedResources.class) {
      ColorStateList list = colorStateLists.get(id);
      if (list == null) {
        list = ThemeColors.applyToColorStateList(super.getColorStateList(id, theme));
        colorStateLists.put(id, list);
      }
      return list;
    }
  }

  @Override public Drawable getDrawable(int id) throws NotFoundException {
    return getDrawable(id, null);
  }

  @Override public Drawable getDrawable(int id, Theme theme) throws NotFoundException {
    Drawable drawable = baseDrawable(id, theme);
    if (isModified()) {
      ThemeColors.applyToDrawable(drawable);
    }
    return drawable;
  }

  @SuppressWarnings("deprecation")
  private Drawable baseDrawable(int id, Theme theme) throws NotFoundException {
    return Build.VERSION.SDK_INT >= 21 ? super.getDrawable(id, theme) : super.getDrawable(id);
  }
}
