/*
 * Picks the app's theme style and reports theme state from a stored "base_theme" preference, the
 * current primary color and resource defaults. getBaseTheme is the hub: it reads the preference,
 * falls back to the cached default-light resource flag, and each style getter switches on its
 * result. For a light base theme, those getters choose a dark-action-bar variant when
 * ColorUtils.isDark judges the primary color dark at 0.85. isThemeModified compares current theme
 * colors with resource defaults, checking background colors only for the active base theme.
 */
package com.jrummyapps.android.theme;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Build;

import com.jrummyapps.android.application.App;
import com.jrummyapps.android.colors.ColorUtils;
import com.jrummyapps.android.prefs.PreferenceStore;
import com.jrummyapps.android.resources.Colors;
import com.jrummyapps.android.resources.Config;
import com.jrummyapps.busybox.StyleResources;

import java.lang.reflect.Field;

public class ThemeHelper {

    /**
     * The cached resource flag telling whether the default theme is light
     */
    private static Boolean cachedDefaultLight;

    public static boolean isDefaultThemeLight() {
        if (cachedDefaultLight == null) {
            Resources r = App.getInstance().getBaseResources();
            cachedDefaultLight = r.getBoolean(Config.isDefaultThemeLight);
        }
        return cachedDefaultLight;
    }

    /**
     * @return The sytle resource id for the application theme
     */
    public static int getThemeId() {
        // getBaseTheme re-reads the preference on every call, so a change made through
        // setBaseTheme shows up in the next lookup.
        switch (getBaseTheme()) {
            case LIGHT:
                // a dark primary color gets a dark action bar
                if (ColorUtils.isDark(ThemeColors.getPrimaryColor(), 0.85)) {
                    return StyleResources.Theme_Light_DarkActionBar;
                } else {
                    return StyleResources.Theme_Light;
                }
            case DARK:
                return StyleResources.Theme_Dark;
            // Any ThemeMode other than LIGHT or DARK falls back to the plain light style.
            default:
                return StyleResources.Theme_Light;
        }
    }

    /**
     * @return The sytle resource id for the application theme
     */
    public static int getThemeNoActionBarId() {
        switch (getBaseTheme()) {
            case LIGHT:
                // Same primary-color check as getThemeId, so the no-action-bar style agrees with
                // the regular one for the same colors.
                if (ColorUtils.isDark(ThemeColors.getPrimaryColor(), 0.85)) {
                    return StyleResources.Theme_Light_DarkActionBar_NoActionBar;
                } else {
                    return StyleResources.Theme_Light_NoActionBar;
                }
            case DARK:
                return StyleResources.Theme_Dark_NoActionBar;
            default:
                return StyleResources.Theme_Light_NoActionBar;
        }
    }

    /**
     * @return The style resource id for the application theme
     */
    public static int getThemeNoActionBarOverlayId() {
        switch (getBaseTheme()) {
            case LIGHT:
                // Same primary-color check again, keeping the overlay variant consistent with the
                // other two getters.
                if (ColorUtils.isDark(ThemeColors.getPrimaryColor(), 0.85)) {
                    return StyleResources.Theme_Light_DarkActionBar_NoActionBar_Overlay;
                } else {
                    return StyleResources.Theme_Light_NoActionBar_Overlay;
                }
            case DARK:
                return StyleResources.Theme_Dark_NoActionBar_Overlay;
            default:
                return StyleResources.Theme_Light_NoActionBar_Overlay;
        }
    }

    public static String getThemeName(Resources.Theme t) {
        // Returned unchanged when the reflective lookup or the name lookup fails.
        String themeName = "Theme.DeviceDefault";
        try {
            // getDeclaredField sees only fields declared on the theme object's exact runtime
            // class, not inherited ones.
            Field field = t.getClass().getDeclaredField("mThemeResId");
            field.setAccessible(true);
            int themeResId = field.getInt(t);
            // Theme.getResources exists only from Lollipop on; older releases resolve the id
            // through the application's resources.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                themeName = t.getResources().getResourceEntryName(themeResId);
            } else {
                themeName = App.getApplication().getResources().getResourceEntryName(themeResId);
            }
        } catch (Exception ignored) {
        }
        return themeName;
    }


    public static ThemeMode getBaseTheme() {
        // Holds the enum constant name written by setBaseTheme.
        String themeString = PreferenceStore.getInstance().getString("base_theme");
        if (themeString != null) {
            // Matching is by exact, case-sensitive name; a stored string that matches no constant
            // falls through to the default.
            for (ThemeMode themeMode : ThemeMode.values()) {
                if (themeMode.name().equals(themeString)) {
                    return themeMode;
                }
            }
        }
        // Example: with no preference stored and the resource flag true, the result is LIGHT.
        return isDefaultThemeLight() ? ThemeMode.LIGHT : ThemeMode.DARK;
    }

    public static void setBaseTheme(ThemeMode themeMode) {
        // Stores name() so getBaseTheme can match it back; themeMode must not be null, or name()
        // throws.
        PreferenceStore.getInstance().putString("base_theme", themeMode.name());
    }

    public static boolean isDarkTheme() {
        return getBaseTheme() == ThemeMode.DARK;
    }

    public static boolean isNavigationBarColored() {
        // Reads false when the preference was never set.
        return PreferenceStore.getInstance().getBoolean("color_navigation_bar", false);
    }

    @SuppressLint("PrivateResource")
    public static boolean isThemeModified() {
        boolean isModified = false;

        Resources r = App.getInstance().getBaseResources();
        // A change to any of the six primary or accent colors marks the theme modified, and the
        // background checks are skipped.
        if (r.getColor(Colors.color_primary_reference) != ThemeColors.getPrimaryColor()
                || r.getColor(Colors.color_primary_dark_reference) != ThemeColors.getPrimaryDarkColor()
                || r.getColor(Colors.color_primary_light_reference) != ThemeColors.getPrimaryLightColor()
                || r.getColor(Colors.color_accent_reference) != ThemeColors.getAccentColor()
                || r.getColor(Colors.color_accent_dark_reference) != ThemeColors.getAccentDarkColor()
                || r.getColor(Colors.color_accent_light_reference) != ThemeColors.getAccentLightColor()) {
            // theme colors have been modified
            isModified = true;
        } else {
            // Only backgrounds of the active base theme are compared, so custom dark backgrounds
            // do not count while LIGHT is active.
            switch (getBaseTheme()) {
                case LIGHT:
                    if (ThemeColors.getBackgroundLightColor() != r.getColor(Colors.background_material_light)
                            || ThemeColors.getBackgroundLightDarkerColor() != r.getColor(Colors.background_material_light_darker)
                            || ThemeColors.getBackgroundLightLighterColor() != r.getColor(Colors.background_material_light_lighter)) {
                        isModified = true;
                    }
                    break;
                case DARK:
                    if (ThemeColors.getBackgroundDarkColor() != r.getColor(Colors.background_material_dark)
                            || ThemeColors.getBackgroundDarkDarkerColor() != r.getColor(Colors.background_material_dark_darker)
                            || ThemeColors.getBackgroundDarkLighterColor() != r.getColor(Colors.background_material_dark_lighter)) {
                        isModified = true;
                    }
                    break;
                default:
                    // Any mode other than LIGHT or DARK counts as modified.
                    isModified = true;
                    break;
            }
        }
        return isModified;
    }
}
