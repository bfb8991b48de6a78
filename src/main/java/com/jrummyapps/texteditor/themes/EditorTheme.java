/*
 * A selectable syntax color scheme: a lookup key, a display label, and a factory that builds its
 * colors from a context.
 */
package com.jrummyapps.texteditor.themes;

import android.content.Context;

import com.jrummyapps.android.codeeditor.syntaxhighlight.themes.SyntaxColorTheme;

public interface EditorTheme {

    String getKey();

    String getLabel();

    SyntaxColorTheme createTheme(Context context);

}
