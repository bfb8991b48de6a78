/*
 * Obsidian color scheme, read from a JSON file in the app's assets on every createTheme call;
 * EditorThemes.findTheme matches it by the key "obsidian".
 */
package com.jrummyapps.texteditor.themes;

import android.content.Context;

import com.jrummyapps.android.codeeditor.syntaxhighlight.themes.SyntaxColorTheme;

public class ObsidianTheme implements EditorTheme {

    @Override
    public String getKey() {
        return "obsidian";
    }

    @Override
    public String getLabel() {
        return "Obsidian";
    }

    @Override
    public SyntaxColorTheme createTheme(Context context) {
        return SyntaxColorTheme.loadFromAssets(context.getAssets(), "syntaxcolorthemes/obsidian.json");
    }
}
