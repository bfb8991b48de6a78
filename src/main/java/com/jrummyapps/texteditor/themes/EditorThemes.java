/*
 * Registers the four built-in themes in a list and finds one by key. When no key matches,
 * including a null key, it returns the default theme.
 */
package com.jrummyapps.texteditor.themes;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class EditorThemes {

    public static final List<EditorTheme> themes = new ArrayList<>();

    /**
     * Not final, so reassigning it changes findTheme's fallback but not the list, which already
     * holds the original instance.
     */
    public static EditorTheme defaultTheme = new DefaultEditorTheme();
    public static final EditorTheme notepadPlusPlus = new NotepadPlusPlusTheme();
    public static final EditorTheme obsidian = new ObsidianTheme();
    public static final EditorTheme vibrantInk = new VibrantInkTheme();

    static {
        themes.add(defaultTheme);
        themes.add(notepadPlusPlus);
        themes.add(obsidian);
        themes.add(vibrantInk);
    }

    public static EditorTheme findTheme(String key) {
        for (EditorTheme theme : themes) {
            if (TextUtils.equals(theme.getKey(), key)) {
                return theme;
            }
        }
        return defaultTheme;
    }

}
