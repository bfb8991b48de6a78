package com.jrummyapps.android.colors;

import android.graphics.Color;
import android.support.annotation.ColorInt;

/**
 * Static helpers for packed ARGB ints. It extends Color, so rgb, argb, red and the other channel
 * accessors are called unqualified.
 */
public class ColorUtils extends Color {

    /**
     * Replace the alpha of a color with the given opacity
     *
     * @param color The color
     * @param opacity The desired opacity for the color between 0 (fully transparent)
     *                and 1 (fully opaque)
     * @return The color with the given opacity
     */
    public static int withAlpha(int color, float opacity) {
        // Opacity is scaled to 0..255 and shifted into the top byte. For example, 0.5 gives 127,
        // which is 0x7F000000. Opacity is expected to lie between 0 and 1.
        int alpha = ((int) (0xff * opacity)) << 24;
        // Masking clears the old alpha so that only the new alpha survives the OR.
        int rgb = 0x00ffffff & color;
        return alpha | rgb;
    }

    /**
     * Blend two colors with the specified ratio.
     *
     * @param ratio color2 multiplier into final result in range [0.0f, 1.0f] (final color includes
     *              color1 * (1 - ratio))
     * @param color1 first color to blend
     * @param color2 second color to blend
     * @return the blended color
     */
    public static int blend(float ratio, @ColorInt int color1, @ColorInt int color2) {
        // Each channel is a linear mix: ratio 0 yields color1 and ratio 1 yields color2. With red
        // 200 in color1 and 100 in color2 at ratio 0.25, the result is 0.25*100 + 0.75*200 = 175.
        // rgb() makes the result fully opaque, so both input alphas are dropped.
        return rgb((int) Math.abs(Color.red(color2) * ratio + (1f - ratio) * Color.red(color1)),
            (int) Math.abs(Color.green(color2) * ratio + (1f - ratio) * Color.green(color1)),
            (int) Math.abs(Color.blue(color2) * ratio + (1f - ratio) * Color.blue(color1)));
    }

    /**
     * Darken a color by some amount
     *
     * @param color The color to darken
     * @param amount Value from 0 to 1
     * @return The darken color
     */
    public static int darken(@ColorInt int color, float amount) {
        // Each channel is multiplied by amount, so 1 leaves the color unchanged and 0 gives black.
        // Red 200 at 0.8 becomes 160. Alpha is kept.
        return argb(
            alpha(color),
            Math.max((int) (red(color) * amount), 0),
            Math.max((int) (green(color) * amount), 0),
            Math.max((int) (blue(color) * amount), 0));
    }

    /**
     * Lighten a color by some amount
     *
     * @param color The color to lighten
     * @param amount Value from 0 to 1
     * @return The lightened color
     */
    public static int lighten(int color, float amount) {
        // Each channel moves toward 255 by amount, i.e. channel*(1-amount) + 255*amount. Red 100
        // at 0.5 gives 50 + 127.5, truncated to 177. An amount of 1 gives white. Alpha is kept.
        return argb(
            alpha(color),
            (int) ((red(color) * (1 - amount) / 255 + amount) * 255),
            (int) ((green(color) * (1 - amount) / 255 + amount) * 255),
            (int) ((blue(color) * (1 - amount) / 255 + amount) * 255));
    }

    /**
     * Check if a color is dark or light.
     *
     * @param color The color to test
     * @return True if the color is dark, false otherwise
     * @see android.support.v4.graphics.ColorUtils#calculateLuminance
     */
    public static boolean isDark(@ColorInt int color) {
        return isDark(color, 0.5d);
    }

    /**
     * Check if the given color is dark by the specified luminanceThreshold. Black has a luminance
     * of 0, and white has a luminance of 1.
     *
     * @param color The color to test
     * @param luminanceThreshold If luminance is under this threshold, then the color is considered
     *                           dark
     * @return True if the color is dark, false otherwise
     * @see android.support.v4.graphics.ColorUtils#calculateLuminance
     */
    public static boolean isDark(@ColorInt int color, double luminanceThreshold) {
        // The comparison is inclusive, so a luminance exactly at the threshold counts as dark.
        // isLight also accepts that value, so both can be true for the same color.
        return android.support.v4.graphics.ColorUtils.calculateLuminance(color) <= luminanceThreshold;
    }

    /**
     * Check if the given color is light by the specified luminanceThreshold. Black has a luminance
     * of 0, and white has a luminance of 1.
     *
     * @param color The color to test
     * @param luminanceThreshold If luminance is above this threshold, then the color is considered
     *                           light
     * @return True if the color is light, false otherwise
     * @see android.support.v4.graphics.ColorUtils#calculateLuminance
     */
    public static boolean isLight(@ColorInt int color, double luminanceThreshold) {
        return android.support.v4.graphics.ColorUtils.calculateLuminance(color) >= luminanceThreshold;
    }

    /**
     * Get the inverted color
     *
     * @param color The color to invert
     * @return The inverted color
     */
    public static int invertColor(int color) {
        // Subtracting from 0x00FFFFFF turns each RGB channel into 255 minus itself without a
        // borrow between channels. The OR then forces opaque alpha. For example, 0xFF336699
        // becomes 0xFFCC9966.
        return (0x00ffffff - color) | 0xff000000;
    }

    /**
     * Convert a color to a hex String
     *
     * @param color The color to convert
     * @return The hex value of the color
     */
    public static String toHex(int color) {
        // Alpha is masked off and the output always has six uppercase digits. For example,
        // 0x80FF0000 gives "#FF0000".
        return String.format("#%06X", color & 0x00FFFFFF);
    }
}
