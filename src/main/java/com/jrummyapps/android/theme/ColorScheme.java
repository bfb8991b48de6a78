/*
 * Represents one named set of nine theme colors (primary, accent and background, each with darker
 * and lighter variants) and moves it in and out of the app-wide ThemeColors store.
 * getAvailableSchemes builds the selectable list: first the built-in schemes enabled in config,
 * then the entries of the app_themes raw JSON resource. getCurrent snapshots what ThemeColors
 * holds now. isCurrent compares a scheme against that store. apply writes it there, switches the
 * base ThemeMode by how dark the background is, and records the scheme name in PreferenceStore.
 */
package com.jrummyapps.android.theme;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Color;

import com.a.a.a_2;
import com.jrummyapps.android.application.App;
import com.jrummyapps.android.colors.ColorUtils;
import com.jrummyapps.android.prefs.PreferenceStore;
import com.jrummyapps.android.resources.Colors;
import com.jrummyapps.android.resources.Config;
import com.jrummyapps.android.resources.Integers;
import com.jrummyapps.android.resources.Strings;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class ColorScheme {

  /**
   * Used as the scheme's label and saved under "current_color_scheme" by apply; built-in and JSON
   * schemes take it from resources, while getCurrent uses a fixed literal.
   */
  public final String name;
  public final int accent;
  public final int accentDark;
  public final int accentLight;
  public final int primary;
  public final int primaryDark;
  public final int primaryLight;
  /**
   * background alone decides the scheme's mode: apply and isCurrent call ColorUtils.isDark on it,
   * and its darker/lighter pair then goes to the dark or light trio of ThemeColors.
   */
  public final int background;
  public final int backgroundDarker;
  public final int backgroundLighter;

  /**
   * Builds the default schemes enabled in the config and the schemes defined in the raw app_themes resource
   */
  @SuppressLint("PrivateResource")
  public static ArrayList<ColorScheme> getAvailableSchemes() {
    // Result order is default light, default dark, default blue (each only if its config flag is
    // true), then JSON schemes in file order; the list can be empty when every flag is off and the
    // resource yields nothing.
    ArrayList<ColorScheme> colorSchemes = new ArrayList<>();
    App app = App.getInstance();
    ColorScheme scheme;

    Resources res = app.getBaseResources();
    int defaultPrimary = res.getColor(Colors.color_primary_reference);
    int defaultPrimaryDark = res.getColor(Colors.color_primary_dark_reference);
    int defaultPrimaryLight = res.getColor(Colors.color_primary_light_reference);
    int defaultAccent = res.getColor(Colors.color_accent_reference);
    int defaultAccentDark = res.getColor(Colors.color_accent_dark_reference);
    int defaultAccentLight = res.getColor(Colors.color_accent_light_reference);

    int defaultBackgroundLight = res.getColor(Colors.background_material_light);
    int defaultBackgroundLightDarker = res.getColor(Colors.background_material_light_darker);
    int defaultBackgroundLightLighter = res.getColor(Colors.background_material_light_lighter);

    int defaultBackgroundDark = res.getColor(Colors.background_material_dark);
    int defaultBackgroundDarkDarker = res.getColor(Colors.background_material_dark_darker);
    int defaultBackgroundDarkLighter = res.getColor(Colors.background_material_dark_lighter);

    // The three built-in schemes share the same primary and accent colors; only their background
    // trio differs.
    if (res.getBoolean(Config.showDefaultLightColorPalette)) {
      scheme = new ColorScheme(
          app.getString(Strings.default_light),
          defaultPrimary,
          defaultPrimaryDark,
          defaultPrimaryLight,
          defaultAccent,
          defaultAccentDark,
          defaultAccentLight,
          defaultBackgroundLight,
          defaultBackgroundLightDarker,
          defaultBackgroundLightLighter
      );
      colorSchemes.add(scheme);
    }

    if (res.getBoolean(Config.showDefaultDarkColorPalette)) {
      scheme = new ColorScheme(
          app.getString(Strings.default_dark),
          defaultPrimary,
          defaultPrimaryDark,
          defaultPrimaryLight,
          defaultAccent,
          defaultAccentDark,
          defaultAccentLight,
          defaultBackgroundDark,
          defaultBackgroundDarkDarker,
          defaultBackgroundDarkLighter
      );
      colorSchemes.add(scheme);
    }

    // The blue scheme keeps the default primary and accent and uses a fixed ARGB background trio
    // instead of resource colors.
    if (res.getBoolean(Config.showDefaultBlueColorPalette)) {
      scheme = new ColorScheme(
          app.getString(Strings.default_blue),
          defaultPrimary,
          defaultPrimaryDark,
          defaultPrimaryLight,
          defaultAccent,
          defaultAccentDark,
          defaultAccentLight,
          0xFF263238,
          0xFF21272B,
          0xFF37474F
      );
      colorSchemes.add(scheme);
    }

    try {
      // Reads the whole raw resource into memory in 4096-byte chunks; toString then decodes it
      // with the platform default charset before JSON parsing.
      ByteArrayOutputStream output = new ByteArrayOutputStream();
      InputStream inputStream = App.getApplication().getResources().openRawResource(Integers.app_themes);
      byte[] buffer = new byte[4096];
      int n;
      while ((n = inputStream.read(buffer)) != -1) {
        output.write(buffer, 0, n);
      }
      inputStream.close();
      output.close();

      // Expected format is a JSON array of arrays, each holding ten strings in the order [name,
      // primary, primaryDark, primaryLight, accent, accentDark, accentLight, background, darker,
      // lighter].
      JSONArray array = new JSONArray(output.toString());
      int themes = array.length();
      for (int i = 0; i < themes; i++) {
        // Any exception from one entry skips only that entry, so one bad theme does not drop the
        // rest.
        try {
          scheme = new ColorScheme(array.getJSONArray(i));
          colorSchemes.add(scheme);
        } catch (Exception e) {
          a_2.a(e);
        }
      }
    } catch (IOException | JSONException e) {
      // Reaching here means reading or top-level parsing failed; the built-in schemes already
      // added are still returned, with no JSON schemes.
      a_2.a(e);
    }

    return colorSchemes;
  }

  /**
   * Copies the live ThemeColors values into a new scheme named "Current Theme"; because
   * ThemeColors keeps one background trio per mode, the trio is taken from whichever mode
   * ThemeHelper reports as active.
   */
  public static ColorScheme getCurrent() {
    ThemeColors theme = ThemeColors.getInstance();
    int primary = theme.primaryColor();
    int primaryDark = theme.primaryDarkColor();
    int primaryLight = theme.primaryLightColor();
    int accent = theme.accentColor();
    int accentDark = theme.accentDarkColor();
    int accentLight = theme.accentLightColor();

    int backgroundRes;
    int backgroundDarkRes;
    int backgroundLightRes;

    if (ThemeHelper.isDarkTheme()) {
      backgroundRes = theme.backgroundDark;
      backgroundDarkRes = theme.backgroundDarkDarker;
      backgroundLightRes = theme.backgroundDarkLighter;
    } else {
      backgroundRes = theme.backgroundLight;
      backgroundDarkRes = theme.backgroundLightDarker;
      backgroundLightRes = theme.backgroundLightLighter;
    }

    return new ColorScheme(
        "Current Theme",
        primary,
        primaryDark,
        primaryLight,
        accent,
        accentDark,
        accentLight,
        backgroundRes,
        backgroundDarkRes,
        backgroundLightRes
    );
  }

  /**
   * Constructor
   *
   * @param name            The name of the scheme
   * @param primary         The color for the primary color value
   * @param primaryDark     The color for the primary dark color value
   * @param primaryLight    The color for the primary light color value
   * @param accent          The color for the accent color value
   * @param accentDark      The color for the accent dark color value
   * @param accentLight     The color for the accent light color value
   * @param background      The color for the background color value
   * @param backgroundDarker The color for the dark background color value
   * @param backgroundLighter  The color for the light background color value
   */
  public ColorScheme(String name, int primary, int primaryDark, int primaryLight,
                     int accent, int accentDark, int accentLight,
                     int background, int backgroundDarker, int backgroundLighter) {
    this.name = name;
    this.primary = primary;
    this.primaryDark = primaryDark;
    this.primaryLight = primaryLight;
    this.accent = accent;
    this.accentDark = accentDark;
    this.accentLight = accentLight;
    this.background = background;
    this.backgroundDarker = backgroundDarker;
    this.backgroundLighter = backgroundLighter;
  }

  /**
   * Constructor
   *
   * @param theme A JSONArray object containing the colors of the theme
   * @throws JSONException
   */
  private ColorScheme(JSONArray theme) throws JSONException {
    // Index 0 is the name and indices 1 to 9 are color strings in the public constructor's
    // parameter order; a missing index makes getString throw JSONException, which
    // getAvailableSchemes catches per entry.
    this.name = theme.getString(0);
    this.primary = ColorUtils.parseColor(theme.getString(1));
    this.primaryDark = ColorUtils.parseColor(theme.getString(2));
    this.primaryLight = ColorUtils.parseColor(theme.getString(3));
    this.accent = ColorUtils.parseColor(theme.getString(4));
    this.accentDark = ColorUtils.parseColor(theme.getString(5));
    this.accentLight = ColorUtils.parseColor(theme.getString(6));
    this.background = ColorUtils.parseColor(theme.getString(7));
    this.backgroundDarker = ColorUtils.parseColor(theme.getString(8));
    this.backgroundLighter = ColorUtils.parseColor(theme.getString(9));
  }

  /**
   * True only when all six primary/accent colors equal ThemeColors exactly, the background's
   * darkness matches ThemeHelper's base theme, and the three background colors equal that mode's
   * stored trio; the other mode's trio is ignored. Example: a scheme with a dark background is
   * never current while the base theme is LIGHT, even if every color otherwise matches.
   */
  public boolean isCurrent() {
    if (primary != ThemeColors.getPrimaryColor()) return false;
    if (primaryDark != ThemeColors.getPrimaryDarkColor()) return false;
    if (primaryLight != ThemeColors.getPrimaryLightColor()) return false;
    if (accent != ThemeColors.getAccentColor()) return false;
    if (accentDark != ThemeColors.getAccentDarkColor()) return false;
    if (accentLight != ThemeColors.getAccentLightColor()) return false;

    ThemeMode backgroundMode = ColorUtils.isDark(background) ? ThemeMode.DARK : ThemeMode.LIGHT;
    if (backgroundMode != ThemeHelper.getBaseTheme()) {
      return false;
    }

    switch (backgroundMode) {
      case DARK:
        if (ThemeColors.getBackgroundDarkColor() != background) return false;
        if (ThemeColors.getBackgroundDarkDarkerColor() != backgroundDarker) return false;
        if (ThemeColors.getBackgroundDarkLighterColor() != backgroundLighter) return false;
        break;
      case LIGHT:
        if (ThemeColors.getBackgroundLightColor() != background) return false;
        if (ThemeColors.getBackgroundLightDarkerColor() != backgroundDarker) return false;
        if (ThemeColors.getBackgroundLightLighterColor() != backgroundLighter) return false;
        break;
    }

    return true;
  }

  /**
   * Applies this color scheme to the app
   */
  public void apply() {
    // Each ThemeColors setter persists its own value, so the scheme is stored field by field as
    // these calls run.
    ThemeColors theme = ThemeColors.getInstance();

    theme.setPrimary(primary);
    theme.setPrimaryDark(primaryDark);
    theme.setPrimaryLight(primaryLight);
    theme.setAccent(accent);
    theme.setAccentDark(accentDark);
    theme.setAccentLight(accentLight);

    // Only the trio for the mode matching the background's darkness is overwritten; the other
    // mode's stored backgrounds stay as they were. The sub-menu icon becomes white at alpha 179 on
    // dark backgrounds and black at alpha 138 on light ones.
    if (ColorUtils.isDark(background)) {
      ThemeHelper.setBaseTheme(ThemeMode.DARK);
      theme.setBackgroundDark(background);
      theme.setBackgroundDarkDarker(backgroundDarker);
      theme.setBackgroundDarkLighter(backgroundLighter);
      theme.setSubMenuIcon(179 << 24 | 255 << 16 | 255 << 8 | 255);
    } else {
      ThemeHelper.setBaseTheme(ThemeMode.LIGHT);
      theme.setBackgroundLight(background);
      theme.setBackgroundLightDarker(backgroundDarker);
      theme.setBackgroundLightLighter(backgroundLighter);
      theme.setSubMenuIcon(138 << 24 | 0 << 16 | 0 << 8 | 0);
    }

    // Menu item icons sit on the primary color: white when primary is dark under ColorUtils's 0.85
    // threshold, otherwise black at alpha 222, the same rule ThemeColors.withPrimary uses.
    if (ColorUtils.isDark(primary, 0.85)) {
      theme.setMenuItemIcon(Color.WHITE);
    } else {
      theme.setMenuItemIcon(222 << 24 | 0 << 16 | 0 << 8 | 0);
    }

    PreferenceStore preferences = PreferenceStore.getInstance();
    // The name is recorded last, after every color has been written.
    preferences.putString("current_color_scheme", name);
  }

}
