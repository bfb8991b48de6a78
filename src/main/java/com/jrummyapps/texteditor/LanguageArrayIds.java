/*
 * Holds two adjacent int constants, 2131623939 and 2131623940, with no methods.
 */
package com.jrummyapps.texteditor;

public final class LanguageArrayIds {
    public static final int programming_languages = 2131623939;
    public static final int programming_languages_extensions = 2131623940;
}
