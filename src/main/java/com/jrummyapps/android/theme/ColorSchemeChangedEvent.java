/*
 * Holds one ColorScheme, set once by the constructor in a public final field.
 */
package com.jrummyapps.android.theme;

public class ColorSchemeChangedEvent {

    public final ColorScheme colorScheme;

    public ColorSchemeChangedEvent(ColorScheme colorScheme) {
        this.colorScheme = colorScheme;
    }
}
