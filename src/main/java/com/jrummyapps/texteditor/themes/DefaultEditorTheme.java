/*
 * Builds syntax colors from the app's current theme. Background, foreground, primary, accent, text
 * and literal come from ThemeColors, and every other color is fixed. When background and primary
 * are both very light or both very dark, fixed blues replace primary and text before any attribute
 * is built. Each token category gets a ThemeAttribute, and all are passed to SyntaxColorTheme in a
 * fixed positional order.
 */
package com.jrummyapps.texteditor.themes;

import android.content.Context;
import android.util.Log;

import com.jrummyapps.android.application.App;
import com.jrummyapps.android.codeeditor.syntaxhighlight.themes.SyntaxColorTheme;
import com.jrummyapps.android.codeeditor.syntaxhighlight.themes.ThemeAttribute;
import com.jrummyapps.android.colors.ColorUtils;
import com.jrummyapps.android.theme.ThemeColors;
import com.jrummyapps.texteditor.TextEditorStringIds;

public class DefaultEditorTheme implements EditorTheme {

    @Override
    public String getKey() {
        // Matched by EditorThemes.findTheme; because findTheme falls back to this theme, an
        // unknown key also ends up here.
        return "default_app_theme";
    }

    @Override
    public String getLabel() {
        // Resolved through the application instance on every call, not cached.
        return App.getInstance().getString(TextEditorStringIds.app_theme);
    }

    @Override
    public SyntaxColorTheme createTheme(Context context) {
        int background = ThemeColors.getBackgroundColor(context);
        int foreground = ThemeColors.foregroundColor(context);
        int primary = ThemeColors.getPrimaryColor();
        int accent = ThemeColors.getAccentColor();
        int text = ThemeColors.textColor();
        int literal = ThemeColors.literalColor();

        // keywords and text would not stand out from the background, use fixed blues instead
        if (ColorUtils.isLight(background, 0.85) && ColorUtils.isLight(primary, 0.85)) {
            // Only primary and text are replaced; the background stays as the theme gives it, and
            // 0.85 and 0.05 are passed straight to ColorUtils.
            text = 0xff0277bd;
            primary = 0xff03a9f4;
            Log.d("DefaultTheme", "background and primary colors are both light");
        } else if (ColorUtils.isDark(background, 0.05) && ColorUtils.isDark(primary, 0.05)) {
            // The dark case uses the same two blues as the light case.
            text = 0xff0277bd;
            primary = 0xff03a9f4;
            Log.d("DefaultTheme", "background and primary colors are both dark");
        }

        // Only logs; this check changes nothing.
        if (ColorUtils.isLight(primary, 0.85)) {
            Log.d("DefaultTheme", "primary is light");
        }

        // Annotations use a fixed grey and a light sans-serif face whatever the app theme.
        ThemeAttribute annotation = ThemeAttribute.newBuilder("annotation")
                .foregroundColor(0xff9e9e9e)
                .fontName("sans-serif-light")
                .build();

        // Assignment, attribute and variable share the text color, which may be the swapped-in
        // blue.
        ThemeAttribute assignment = ThemeAttribute.newBuilder("assignment")
                .foregroundColor(text)
                .build();

        ThemeAttribute attribute = ThemeAttribute.newBuilder("attribute")
                .foregroundColor(text)
                .build();

        // Fixed foreground and background colors that do not follow the app theme, so they look
        // the same on light and dark backgrounds.
        ThemeAttribute backtick = ThemeAttribute.newBuilder("backtick")
                .foregroundColor(0xff804040)
                .backgroundColor(0xffe1fff3)
                .build();

        ThemeAttribute bool = ThemeAttribute.newBuilder("bool")
                .foregroundColor(literal)
                .build();

        // Class names and values both take the accent color.
        ThemeAttribute classname = ThemeAttribute.newBuilder("classname")
                .foregroundColor(accent)
                .build();

        ThemeAttribute comment = ThemeAttribute.newBuilder("comment")
                .foregroundColor(0xff808080)
                .build();

        // here_delim and here_q use the same two colors, with foreground and background swapped
        // between them.
        ThemeAttribute hereDelim = ThemeAttribute.newBuilder("here_delim")
                .foregroundColor(0xff0000ff)
                .backgroundColor(0xffff0000)
                .fontName("sans-serif-black")
                .build();

        ThemeAttribute hereQ = ThemeAttribute.newBuilder("here_q")
                .foregroundColor(0xffff0000)
                .backgroundColor(0xff0000ff)
                .fontName("sans-serif-light")
                .build();

        // Keywords take primary, which is the fixed blue when the check above fired.
        ThemeAttribute keyword = ThemeAttribute.newBuilder("keyword")
                .foregroundColor(primary)
                .build();

        ThemeAttribute number = ThemeAttribute.newBuilder("number")
                .foregroundColor(0xfff44336)
                .build();

        ThemeAttribute operator = ThemeAttribute.newBuilder("operator")
                .foregroundColor(0xff546e7a)
                .build();

        ThemeAttribute scalar = ThemeAttribute.newBuilder("scalar")
                .foregroundColor(0xffff8040)
                .backgroundColor(0xffffffd9)
                .build();

        ThemeAttribute shebang = ThemeAttribute.newBuilder("shebang")
                .foregroundColor(0xff808000)
                .build();

        ThemeAttribute string = ThemeAttribute.newBuilder("string")
                .foregroundColor(0xff388e3c)
                .build();

        ThemeAttribute symbol = ThemeAttribute.newBuilder("symbol")
                .foregroundColor(0xff5d4037)
                .build();

        ThemeAttribute tagBegin = ThemeAttribute.newBuilder("tag_begin")
                .foregroundColor(0xff1976d2)
                .build();

        ThemeAttribute tagEnd = ThemeAttribute.newBuilder("tag_end")
                .foregroundColor(0xff1976d2)
                .build();

        ThemeAttribute value = ThemeAttribute.newBuilder("value")
                .foregroundColor(accent)
                .build();

        ThemeAttribute variable = ThemeAttribute.newBuilder("variable")
                .foregroundColor(text)
                .build();

        // The attributes are positional after background and foreground, and all have the same
        // type. A wrong order would still compile, so it must match the constructor's parameter
        // order.
        return new SyntaxColorTheme(background, foreground, annotation, assignment, attribute,
                backtick, bool, classname, comment, hereDelim, hereQ, keyword, number, operator,
                scalar, shebang, string, symbol, tagBegin, tagEnd, value, variable);
    }
}
