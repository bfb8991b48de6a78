/*
 * Fixed integer constants named after configuration flags. Five of them are assigned in the static
 * initializer rather than at declaration. All are final and fixed once the class loads, but only
 * those initialized at declaration are compile-time constants that callers inline.
 */
package com.jrummyapps.android.resources;

public final class Config {
  public static final int abc_action_bar_embed_tabs = 2131492864;
  public static final int abc_allow_stacked_button_bar = 2131492866;
  public static final int abc_config_actionMenuItemAllCaps = 2131492867;
  public static final int abc_config_closeDialogWhenTouchOutside = 2131492868;
  public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131492869;
  public static final int isDefaultThemeLight;
  public static final int isTablet = 2131492865;
  public static final int send_egg_event;
  public static final int showDefaultBlueColorPalette;
  public static final int showDefaultDarkColorPalette;
  public static final int showDefaultLightColorPalette;

  static {
    isDefaultThemeLight = 2131492870;
    send_egg_event = 2131492871;
    showDefaultBlueColorPalette = 2131492872;
    showDefaultDarkColorPalette = 2131492873;
    showDefaultLightColorPalette = 2131492874;
  }
}
