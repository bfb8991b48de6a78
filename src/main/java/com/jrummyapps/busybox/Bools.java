/*
 * Holds eleven int constants whose values all begin 0x7f0c and cover 0x0000 through 0x000a once
 * each; being compile-time constants, they are copied into reading classes and usable as switch
 * labels.
 */
package com.jrummyapps.busybox;

public final class Bools {

  public static final int abc_action_bar_embed_tabs = 0x7f0c0000;
  public static final int abc_allow_stacked_button_bar = 0x7f0c0002;
  public static final int abc_config_actionMenuItemAllCaps = 0x7f0c0003;
  public static final int abc_config_closeDialogWhenTouchOutside = 0x7f0c0004;
  public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f0c0005;
  public static final int isDefaultThemeLight = 0x7f0c0006;
  /**
   * A constant expression, so still compile-time: 0x7f0c0000 plus 1 is 0x7f0c0001, the one value
   * between the two abc_ neighbours.
   */
  public static final int isTablet = abc_action_bar_embed_tabs + 1;
  public static final int send_egg_event = 0x7f0c0007;
  public static final int showDefaultBlueColorPalette = 0x7f0c0008;
  public static final int showDefaultDarkColorPalette = 0x7f0c0009;
  public static final int showDefaultLightColorPalette = 0x7f0c000a;

}
