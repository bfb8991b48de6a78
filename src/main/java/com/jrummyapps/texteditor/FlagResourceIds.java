/*
 * Holds eleven public static final int constants with no methods, each read by its exact name and
 * copied into using code when that code is built.
 */
package com.jrummyapps.texteditor;

public final class FlagResourceIds {
    public static final int abc_action_bar_embed_tabs = 2131492864;
    public static final int abc_allow_stacked_button_bar = 2131492866;
    public static final int abc_config_actionMenuItemAllCaps = 2131492867;
    public static final int abc_config_closeDialogWhenTouchOutside = 2131492868;
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131492869;
    public static final int isDefaultThemeLight = 2131492870;
    /**
     * isTablet takes 2131492865, which falls between the first two values, though it is declared
     * after isDefaultThemeLight (2131492870). Together the eleven values fill 2131492864 through
     * 2131492874 with no gaps or repeats.
     */
    public static final int isTablet = 2131492865;
    public static final int send_egg_event = 2131492871;
    public static final int showDefaultBlueColorPalette = 2131492872;
    public static final int showDefaultDarkColorPalette = 2131492873;
    public static final int showDefaultLightColorPalette = 2131492874;
}
