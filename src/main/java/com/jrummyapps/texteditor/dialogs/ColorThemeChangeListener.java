package com.jrummyapps.texteditor.dialogs;

import com.jrummyapps.texteditor.themes.EditorTheme;

/**
 * Callback for updating the text color theme.
 */
public interface ColorThemeChangeListener {

    /**
     * Called for each click in the picker, and again with the original theme on cancel.
     */
    void onColorThemeChanged(EditorTheme theme);
}
