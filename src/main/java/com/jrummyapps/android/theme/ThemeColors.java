/*
 * Process-wide singleton holding the app's theme colors: a primary trio, an accent trio, one
 * background trio per ThemeMode, plus menu icon colors. The constructor loads each value from
 * PreferenceStore under a "color..." key, falling back to base resource colors, and every setter
 * writes the field and persists it under that same key, returning this for chaining. withPrimary,
 * withAccent and withBackground derive darker and lighter shades from one color. Static helpers
 * read the singleton, choose dark or light values by ThemeHelper.isDarkTheme, and below API 23 let
 * theme attributes override them; applyToDrawable and applyToColorStateList walk drawable
 * internals by reflection and remap colors through ColorMapper.
 */
package com.jrummyapps.android.theme;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.Log;
import android.view.Menu;

import com.a.a.a_2;
import com.jrummyapps.android.application.App;
import com.jrummyapps.android.colors.ColorUtils;
import com.jrummyapps.android.prefs.PreferenceStore;
import com.jrummyapps.android.resources.Attributes;
import com.jrummyapps.android.resources.Colors;
import com.jrummyapps.android.tint.MenuTint;
import com.jrummyapps.android.tint.MenuTintBuilder;
import com.jrummyapps.android.util.ReflectUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ThemeColors {

  /**
   * volatile lets the double-checked locking in getInstance publish a fully constructed instance
   * to other threads.
   */
  private volatile static ThemeColors instance = null;

  int navigationBar;
  /**
   * Both mode trios are kept side by side so switching ThemeMode picks the other trio without
   * losing either; package-private so ColorScheme.getCurrent reads them directly.
   */
  int backgroundDark;
  int backgroundDarkDarker;
  int backgroundDarkLighter;
  int backgroundLight;
  int backgroundLightDarker;
  int backgroundLightLighter;
  int accent;
  int accentDark;
  int accentLight;
  int primary;
  int primaryDark;
  int primaryLight;
  /**
   * menuItemIcon colors icons drawn on the primary color; subMenuIcon colors icons on the window
   * background, and getIconColor and getImageButtonColor both return it.
   */
  int menuItemIcon;
  int subMenuIcon;

  /**
   * Every setter writes here under the same key the constructor reads back.
   */
  private final PreferenceStore prefs;

  /**
   * The first call runs the constructor, which reads App's base resources and PreferenceStore, so
   * both must be ready by then.
   */
  public static ThemeColors getInstance() {
    if (instance == null) {
      synchronized (ThemeColors.class) {
        if (instance == null) {
          instance = new ThemeColors();
        }
      }
    }
    return instance;
  }

  /**
   * The two icon colors are passed in as ints at call time; later changes to ThemeColors do not
   * reach a builder already returned.
   */
  public static MenuTintBuilder tintMenu(Menu menu) {
    return MenuTint.on(menu)
        .setMenuItemIconColor(getMenuItemIcon())
        .setSubIconColor(getSubMenuIcon());
  }

  /**
   * Applies the current color scheme to a {@link android.content.res.ColorStateList}
   *
   * @param list The ColorStateList to apply the color scheme on
   */
  @TargetApi(Build.VERSION_CODES.M)
  public static ColorStateList applyToColorStateList(final ColorStateList list) {
    // Returns the same list it was given, or null for null; on any reflection failure the error is
    // logged under tag "ColorScheme", passed to a_2.a, and the list is still returned.
    if (list == null) {
      return null;
    }
    try {
      // getColors is called by reflection and each entry of the returned array is replaced by
      // ColorMapper.map's result; on API 23 and later onColorsChanged is then invoked on the list.
      Method getColors = ColorStateList.class.getMethod("getColors");
      if (!getColors.isAccessible()) getColors.setAccessible(true);
      int[] colors = (int[]) getColors.invoke(list);
      for (int i = 0; i < colors.length; i++) {
        int adjusted = ColorMapper.map(colors[i]);
        if (adjusted != colors[i]) {
          colors[i] = adjusted;
        }
      }
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        ReflectUtils.invokeMethod(list, "onColorsChanged", new Object[0]);
      }
    } catch (Exception e) {
      Log.d("ColorScheme", "Error applying color scheme to ColorStateList", e);
      a_2.a(e);
    }
    return list;
  }

  /**
   * Applies the current color scheme to a drawable
   *
   * @param drawable The Drawable to apply the color scheme on
   */
  @TargetApi(Build.VERSION_CODES.M)
  public static void applyToDrawable(Drawable drawable) {
    // Recurses into nested drawables, so a layer or container holding a GradientDrawable has that
    // gradient's solid colors remapped too; types outside these branches are left unchanged, and
    // each reflective branch catches its own exceptions so a missing private field stops that
    // branch without throwing.
    if (drawable == null) {
      return;
    }

    // Branch order matters: RippleDrawable is a LayerDrawable subclass, so it must be tested
    // before the LayerDrawable branch or its ripple color would never be remapped.
    if (drawable instanceof GradientDrawable) {
      try {
        // get the GradientDrawable->mGradientState field
        Field gradientState = GradientDrawable.class.getDeclaredField("mGradientState");
        if (!gradientState.isAccessible()) {
          gradientState.setAccessible(true);
        }

        // get the value of the mGradientState field
        Object state = gradientState.get(drawable);

        // get the GradientDrawable$GradientState->mSolidColors field
        Field solidColors = state.getClass().getDeclaredField("mSolidColors");
        if (!solidColors.isAccessible()) {
          solidColors.setAccessible(true);
        }
        // setColor is called only when a solid color list exists, and it hands the remapped list
        // back to the drawable.
        ColorStateList colorStateList = (ColorStateList) solidColors.get(state);
        applyToColorStateList(colorStateList);
        if (colorStateList != null) ((GradientDrawable) drawable).setColor(colorStateList);
      } catch (Exception e) {
        a_2.a(e);
      }
    } else if (drawable instanceof RippleDrawable) {
      try {
        // get the RippleDrawable->mState field
        Field rippleState = RippleDrawable.class.getDeclaredField("mState");
        if (!rippleState.isAccessible()) {
          rippleState.setAccessible(true);
        }

        // get the value of the mState field
        Object state = rippleState.get(drawable);

        // get the RippleDrawable$RippleState->mColor field
        Field colorField = state.getClass().getDeclaredField("mColor");
        if (!colorField.isAccessible()) {
          colorField.setAccessible(true);
        }
        applyToColorStateList((ColorStateList) colorField.get(state));

        // get the mChildren field of the state's superclass
        Field layersField = state.getClass().getSuperclass().getDeclaredField("mChildren");
        if (!layersField.isAccessible()) {
          layersField.setAccessible(true);
        }

        Object[] layers = (Object[]) layersField.get(state);
        if (layers != null) {
          for (Object layer : layers) {
            if (layer == null) {
              continue;
            }
            // get the LayerDrawable$ChildDrawable->mDrawable field
            Field mDrawable = layer.getClass().getDeclaredField("mDrawable");
            if (!mDrawable.isAccessible()) {
              mDrawable.setAccessible(true);
            }
            applyToDrawable((Drawable) mDrawable.get(layer));
          }
        }
      } catch (Exception e) {
        a_2.a(e);
      }
    } else if (drawable instanceof LayerDrawable) {
      try {
        // get the LayerDrawable->mLayerState field
        Field state = LayerDrawable.class.getDeclaredField("mLayerState");
        if (!state.isAccessible()) {
          state.setAccessible(true);
        }

        // get the value of the mLayerState field
        Object mLayerState = state.get(drawable);

        // get the LayerDrawable$LayerState->mChildren field
        Field layerStateField = mLayerState.getClass().getDeclaredField("mChildren");
        if (!layerStateField.isAccessible()) {
          layerStateField.setAccessible(true);
        }

        // Null slots in the children array are skipped; each child's mDrawable is processed
        // recursively.
        Object[] layers = (Object[]) layerStateField.get(mLayerState);
        if (layers != null) {
          for (Object layer : layers) {
            if (layer == null) {
              continue;
            }
            // get the LayerDrawable$ChildDrawable->mDrawable field
            Field mDrawable = layer.getClass().getDeclaredField("mDrawable");
            if (!mDrawable.isAccessible()) {
              mDrawable.setAccessible(true);
            }
            applyToDrawable((Drawable) mDrawable.get(layer));
          }
        }
      } catch (Exception e) {
        a_2.a(e);
      }
    } else if (drawable instanceof DrawableContainer) {
      try {
        Field state = DrawableContainer.class.getDeclaredField("mDrawableContainerState");
        if (!state.isAccessible()) {
          state.setAccessible(true);
        }
        // Children of containers such as StateListDrawable are read through the public
        // DrawableContainerState accessors; only the state field itself needs reflection.
        DrawableContainer.DrawableContainerState drawableContainerState = (DrawableContainer.DrawableContainerState) state.get(drawable);
        int count = drawableContainerState.getChildCount();
        for (int i = 0; i < count; i++) {
          Drawable child = drawableContainerState.getChild(i);
          applyToDrawable(child);
        }
      } catch (Exception e) {
        a_2.a(e);
      }
    } else if (drawable instanceof NinePatchDrawable) {
      try {
        NinePatchDrawable ninePatchDrawable = (NinePatchDrawable) drawable;

        // Only the nine-patch's tint list is remapped.
        Field mNinePatchState = ReflectUtils.getField(ninePatchDrawable, "mNinePatchState");
        if (!mNinePatchState.isAccessible()) {
          mNinePatchState.setAccessible(true);
        }
        Object ninePatchState = mNinePatchState.get(ninePatchDrawable);

        // get the mTint field in the ninePatchState
        Field mTint = ReflectUtils.getField(ninePatchState, "mTint");
        if (!mTint.isAccessible()) {
          mTint.setAccessible(true);
        }

        applyToColorStateList((ColorStateList) mTint.get(ninePatchState));
      } catch (Exception e) {
        a_2.a(e);
      }
    } else if (drawable instanceof ColorDrawable) {
      // ColorDrawable exposes its color publicly, so no reflection is needed here.
      ColorDrawable colorDrawable = (ColorDrawable) drawable;
      colorDrawable.setColor(ColorMapper.map(colorDrawable.getColor()));
    }
  }

  /**
   * Static getters read the singleton, creating it on first use.
   */
  public static int getPrimaryColor() {
    return getInstance().primary;
  }

  public static int getPrimaryDarkColor() {
    return getInstance().primaryDark;
  }

  public static int getPrimaryLightColor() {
    return getInstance().primaryLight;
  }

  public static int getAccentColor() {
    return getInstance().accent;
  }

  public static int getAccentDarkColor() {
    return getInstance().accentDark;
  }

  public static int getAccentLightColor() {
    return getInstance().accentLight;
  }

  public static int getBackgroundDarkColor() {
    return getInstance().backgroundDark;
  }

  public static int getBackgroundDarkDarkerColor() {
    return getInstance().backgroundDarkDarker;
  }

  public static int getBackgroundDarkLighterColor() {
    return getInstance().backgroundDarkLighter;
  }

  public static int getBackgroundLightColor() {
    return getInstance().backgroundLight;
  }

  public static int getBackgroundLightDarkerColor() {
    return getInstance().backgroundLightDarker;
  }

  public static int getBackgroundLightLighterColor() {
    return getInstance().backgroundLightLighter;
  }

  public static int getMenuItemIcon() {
    return getInstance().menuItemIcon;
  }

  public static int getSubMenuIcon() {
    return getInstance().subMenuIcon;
  }

  /**
   * @return The color of icons drawn on the window background (the sub-menu icon color, which
   * follows the base theme); toolbar icons use {@link #getMenuItemIcon()}.
   */
  public static int getIconColor() {
    return getSubMenuIcon();
  }

  public static int getImageButtonColor() {
    return getIconColor();
  }

  /**
   * Folders are drawn in the primary color, as the file icons draw them.
   */
  public static int getFolderIconColor() {
    return getPrimaryColor();
  }

  /**
   * Positive buttons take the accent color; negative ones take the primary text color of the given
   * context's theme.
   */
  public static int getPositiveButtonColor() {
    return getAccentColor();
  }

  public static int getNegativeButtonColor(Context context) {
    return foregroundColor(context);
  }

  /**
   * @return The color of text and glyphs on the window background.
   */
  public static int foregroundColor(Context context) {
    return getTextColorPrimary(context);
  }

  /**
   * @return The color of cards, a shade lighter than the window background.
   */
  public static int getCardBackgroundColor(Context context) {
    return getBackgroundColorLight(context);
  }

  /**
   * @return The editor's color for plain code text.
   */
  public static int textColor() {
    return getPrimaryDarkColor();
  }

  /**
   * @return The editor's color for literals.
   */
  public static int literalColor() {
    return getAccentDarkColor();
  }

  /** Disk chart: the file's share. */
  public static int getFileColor() {
    return getAccentColor();
  }

  /** Disk chart: free space. */
  public static int getFreeColor() {
    return getPrimaryColor();
  }

  /** Disk chart: space used by other files. */
  public static int getOtherColor() {
    return getPrimaryDarkColor();
  }

  /**
   * Gets the current color of the window background
   *
   * @param context A context used to get the background
   * @return The theme's window background color
   */
  public static int getBackgroundColor(Context context) {
    // Picks the base color of the dark or light trio by ThemeHelper.isDarkTheme; below API 23 the
    // context theme's backgroundColor attribute wins when it is set, and a null context skips that
    // lookup.
    int color;
    if (ThemeHelper.isDarkTheme()) {
      color = getInstance().backgroundDark;
    } else {
      color = getInstance().backgroundLight;
    }

    if (context != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      TypedArray typedArray = context.obtainStyledAttributes(new int[]{Attributes.backgroundColor});
      try {
        color = typedArray.getColor(0, color);
      } finally {
        typedArray.recycle();
      }
    }

    return color;
  }

  /**
   * Gets the current color of the window background (Lighter)
   *
   * @param context A context used to get the background
   * @return The theme's window background color lighter
   */
  public static int getBackgroundColorLight(Context context) {
    // Same lookup as getBackgroundColor using the lighter color and attribute, except that context
    // must be non-null below API 23, where its theme is read.
    int color;
    if (ThemeHelper.isDarkTheme()) {
      color = getInstance().backgroundDarkLighter;
    } else {
      color = getInstance().backgroundLightLighter;
    }

    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      TypedArray typedArray = context.obtainStyledAttributes(new int[]{Attributes.backgroundColorLight});
      try {
        color = typedArray.getColor(0, color);
      } finally {
        typedArray.recycle();
      }
    }
    return color;
  }

  /**
   * Gets the current color of the window background (Darker)
   *
   * @param context A context used to get the background
   * @return The theme's window background color darker
   */
  public static int getBackgroundColorDark(Context context) {
    // Darker counterpart, with the same API 23 rule and the same non-null context requirement
    // below it.
    int color;
    if (ThemeHelper.isDarkTheme()) {
      color = getInstance().backgroundDarkDarker;
    } else {
      color = getInstance().backgroundLightDarker;
    }

    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      TypedArray typedArray = context.obtainStyledAttributes(new int[]{Attributes.backgroundColorDark});
      try {
        color = typedArray.getColor(0, color);
      } finally {
        typedArray.recycle();
      }
    }
    return color;
  }

  /**
   * Gets the color for primary text color (e.g. headline text)
   *
   * @param context A context used to get the color
   * @return The theme's primary text color
   */
  public static int getTextColorPrimary(Context context) {
    // The fallback applies only when the theme lacks the attribute: opaque white for dark themes,
    // otherwise black at alpha 0xDE (222), the same black menuItemIcon uses on light primaries;
    // recycle runs in finally after the value is read.
    TypedArray array = context.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
    int defaultColor = ThemeHelper.isDarkTheme() ? 0xFFFFFFFF : 0xDE000000;
    try {
      return array.getColor(0, defaultColor);
    } finally {
      array.recycle();
    }
  }

  /**
   * Gets the color for secondary text color
   *
   * @param context A context used to get the color
   * @return The theme's secondary text color
   */
  public static int getTextColorSecondary(Context context) {
    TypedArray array = context.obtainStyledAttributes(new int[]{android.R.attr.textColorSecondary});
    // Fallbacks are white at alpha 0xB3 (179) and black at alpha 0x8A (138), the same values
    // subMenuIcon takes per mode.
    int defaultColor = ThemeHelper.isDarkTheme() ? 0xB3FFFFFF : 0x8A000000;
    try {
      return array.getColor(0, defaultColor);
    } finally {
      array.recycle();
    }
  }

  /**
   * The path used by getInstance, reading from the shared PreferenceStore.
   */
  private ThemeColors() {
    this(PreferenceStore.getInstance());
  }

  @SuppressLint("PrivateResource")
  public ThemeColors(PreferenceStore prefs) {
    this.prefs = prefs;

    Resources res = App.getInstance().getBaseResources();
    navigationBar = prefs.getInt("colorNavigationBar", res.getColor(Colors.color_navigation_bar_reference));

    backgroundDark = prefs.getInt("colorBackgroundDark", res.getColor(Colors.color_background_dark));
    backgroundDarkDarker = prefs.getInt("colorBackgroundDarkDarker", res.getColor(Colors.color_background_dark_darker));
    backgroundDarkLighter = prefs.getInt("colorBackgroundDarkLighter", res.getColor(Colors.color_background_dark_lighter));

    backgroundLight = prefs.getInt("colorBackgroundLight", res.getColor(Colors.color_background_light));
    backgroundLightDarker = prefs.getInt("colorBackgroundLightDarker", res.getColor(Colors.color_background_light_darker));
    backgroundLightLighter = prefs.getInt("colorBackgroundLightLighter", res.getColor(Colors.color_background_light_lighter));

    accent = prefs.getInt("colorAccent", res.getColor(Colors.color_accent_reference));
    accentDark = prefs.getInt("colorAccentDark", res.getColor(Colors.color_accent_dark_reference));
    accentLight = prefs.getInt("colorAccentLight", res.getColor(Colors.color_accent_light_reference));

    primary = prefs.getInt("colorPrimary", res.getColor(Colors.color_primary_reference));
    primaryDark = prefs.getInt("colorPrimaryDark", res.getColor(Colors.color_primary_dark_reference));
    primaryLight = prefs.getInt("colorPrimaryLight", res.getColor(Colors.color_primary_light_reference));

    menuItemIcon = prefs.getInt("colorMenuItemIcon", res.getColor(Colors.bright_foreground_material_dark));
    subMenuIcon = prefs.getInt("colorSubMenuIcon",
        ThemeHelper.isDarkTheme() ? 179 << 24 | 255 << 16 | 255 << 8 | 255
            : 138 << 24 | 0 << 16 | 0 << 8 | 0);
  }

  /**
   * Sets primary and derives its dark and light variants with ColorUtils factors 0.85 and 0.15,
   * plus the matching menu icon color; each call in the chain persists its value.
   */
  public ThemeColors withPrimary(final int color) {
    return setPrimary(color)
        .setPrimaryDark(ColorUtils.darken(color, 0.85f))
        .setPrimaryLight(ColorUtils.lighten(color, 0.15f))
        .setMenuItemIcon(ColorUtils.isDark(color, 0.85) ? Color.WHITE : 222 << 24 | 0 << 16 | 0 << 8 | 0);
  }

  /**
   * Same derivation as withPrimary for the accent trio, without touching icon colors.
   */
  public ThemeColors withAccent(final int color) {
    return setAccent(color)
        .setAccentDark(ColorUtils.darken(color, 0.85f))
        .setAccentLight(ColorUtils.lighten(color, 0.15f));
  }

  /**
   * Switches the base ThemeMode by the background's darkness before storing, then fills only that
   * mode's trio and sub-menu icon; e.g. a dark color sets DARK, writes the three backgroundDark
   * fields and leaves the light trio unchanged.
   */
  public ThemeColors withBackground(final int background) {
    final int lighter = ColorUtils.lighten(background, 0.15f);
    final int darker = ColorUtils.darken(background, 0.85f);
    if (ColorUtils.isDark(background)) {
      ThemeHelper.setBaseTheme(ThemeMode.DARK);
      return setBackgroundDark(background)
          .setBackgroundDarkDarker(darker)
          .setBackgroundDarkLighter(lighter)
          .setSubMenuIcon(179 << 24 | 255 << 16 | 255 << 8 | 255);
    } else {
      ThemeHelper.setBaseTheme(ThemeMode.LIGHT);
      return setBackgroundLight(background)
          .setBackgroundLightDarker(darker)
          .setBackgroundLightLighter(lighter)
          .setSubMenuIcon(138 << 24 | 0 << 16 | 0 << 8 | 0);
    }
  }

  /**
   * Instance getters return the same fields as the static getPrimaryColor family.
   */
  public int primaryColor() {
    return primary;
  }

  public int primaryDarkColor() {
    return primaryDark;
  }

  public int primaryLightColor() {
    return primaryLight;
  }

  public int accentColor() {
    return accent;
  }

  public int accentDarkColor() {
    return accentDark;
  }

  public int accentLightColor() {
    return accentLight;
  }

  /**
   * Each setter updates the field, persists it with putInt under the key the constructor reads,
   * and returns this for chaining.
   */
  public ThemeColors setBackgroundDark(int backgroundDark) {
    this.backgroundDark = backgroundDark;
    prefs.putInt("colorBackgroundDark", backgroundDark);
    return this;
  }

  public ThemeColors setBackgroundDarkDarker(int backgroundDarkDarker) {
    this.backgroundDarkDarker = backgroundDarkDarker;
    prefs.putInt("colorBackgroundDarkDarker", backgroundDarkDarker);
    return this;
  }

  public ThemeColors setBackgroundDarkLighter(int backgroundDarkLighter) {
    this.backgroundDarkLighter = backgroundDarkLighter;
    prefs.putInt("colorBackgroundDarkLighter", backgroundDarkLighter);
    return this;
  }

  public ThemeColors setBackgroundLight(int backgroundLight) {
    this.backgroundLight = backgroundLight;
    prefs.putInt("colorBackgroundLight", backgroundLight);
    return this;
  }

  public ThemeColors setBackgroundLightDarker(int backgroundLightDarker) {
    this.backgroundLightDarker = backgroundLightDarker;
    prefs.putInt("colorBackgroundLightDarker", backgroundLightDarker);
    return this;
  }

  public ThemeColors setBackgroundLightLighter(int backgroundLightLighter) {
    this.backgroundLightLighter = backgroundLightLighter;
    prefs.putInt("colorBackgroundLightLighter", backgroundLightLighter);
    return this;
  }

  public ThemeColors setAccent(int accent) {
    this.accent = accent;
    prefs.putInt("colorAccent", accent);
    return this;
  }

  public ThemeColors setAccentDark(int accentDark) {
    this.accentDark = accentDark;
    prefs.putInt("colorAccentDark", accentDark);
    return this;
  }

  public ThemeColors setAccentLight(int accentLight) {
    this.accentLight = accentLight;
    prefs.putInt("colorAccentLight", accentLight);
    return this;
  }

  public ThemeColors setPrimary(int primary) {
    this.primary = primary;
    prefs.putInt("colorPrimary", primary);
    return this;
  }

  public ThemeColors setPrimaryDark(int primaryDark) {
    this.primaryDark = primaryDark;
    prefs.putInt("colorPrimaryDark", primaryDark);
    return this;
  }

  public ThemeColors setPrimaryLight(int primaryLight) {
    this.primaryLight = primaryLight;
    prefs.putInt("colorPrimaryLight", primaryLight);
    return this;
  }

  public ThemeColors setMenuItemIcon(int menuItemIcon) {
    this.menuItemIcon = menuItemIcon;
    prefs.putInt("colorMenuItemIcon", menuItemIcon);
    return this;
  }

  public ThemeColors setSubMenuIcon(int subMenuIcon) {
    this.subMenuIcon = subMenuIcon;
    prefs.putInt("colorSubMenuIcon", subMenuIcon);
    return this;
  }

}
