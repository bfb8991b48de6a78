/*
 * Swaps a color resolved from the unthemed resources for its counterpart in the current theme. Two
 * twelve-entry arrays pair by index: the reference colors, read from the base resources on first
 * use and kept, and the theme's current colors, read anew on every call. map finds the input among
 * the references and returns the current color at the same index, or the input itself when nothing
 * matches.
 */
package com.jrummyapps.android.theme;

import android.annotation.SuppressLint;
import android.content.res.Resources;

import com.jrummyapps.android.application.App;
import com.jrummyapps.android.resources.Colors;

/**
 * Maps the reference colors that the resources are built with to the colors of the current
 * {@link ThemeColors}.
 */
public class ColorMapper {

  /** The reference colors, read once from the unthemed resources. */
  private static int[] references;

  /**
   * @return The current theme's color for a reference color; any other color unchanged.
   */
  public static int map(int color) {
    int[] refs = getReferences();
    int[] current = {
        ThemeColors.getPrimaryColor(),
        ThemeColors.getPrimaryDarkColor(),
        ThemeColors.getPrimaryLightColor(),
        ThemeColors.getAccentColor(),
        ThemeColors.getAccentDarkColor(),
        ThemeColors.getAccentLightColor(),
        ThemeColors.getBackgroundLightColor(),
        ThemeColors.getBackgroundLightDarkerColor(),
        ThemeColors.getBackgroundLightLighterColor(),
        ThemeColors.getBackgroundDarkColor(),
        ThemeColors.getBackgroundDarkDarkerColor(),
        ThemeColors.getBackgroundDarkLighterColor()
    };
    // Linear scan where the first matching index wins, e.g. a color equal to refs[3] (the accent
    // reference) returns current[3], the theme's accent color.
    for (int i = 0; i < refs.length; i++) {
      if (refs[i] == color) {
        return current[i];
      }
    }
    return color;
  }

  @SuppressLint("PrivateResource")
  private static int[] getReferences() {
    if (references == null) {
      Resources res = App.getInstance().getBaseResources();
      int[] ids = {
          Colors.color_primary_reference,
          Colors.color_primary_dark_reference,
          Colors.color_primary_light_reference,
          Colors.color_accent_reference,
          Colors.color_accent_dark_reference,
          Colors.color_accent_light_reference,
          Colors.background_material_light,
          Colors.background_material_light_darker,
          Colors.background_material_light_lighter,
          Colors.background_material_dark,
          Colors.background_material_dark_darker,
          Colors.background_material_dark_lighter
      };
      // Same order as the current-color list in map; reordering one list means reordering the
      // other.
      int[] colors = new int[ids.length];
      for (int i = 0; i < ids.length; i++) {
        colors[i] = res.getColor(ids[i]);
      }
      references = colors;
    }
    return references;
  }
}
