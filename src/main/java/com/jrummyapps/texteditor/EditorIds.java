/*
 * Groups fixed integer identifiers as static constants so other code can refer to them by name.
 */
package com.jrummyapps.texteditor;

public final class EditorIds {

    /**
     * The values are consecutive, each one greater than the one before.
     */
    public static final int editor__find = 2131820545;
    public static final int editor__menu = 2131820546;
    public static final int editor__navigation_view = 2131820547;
    public static final int editor__script_executor = 2131820548;
    public static final int fileproperties__menu = 2131820549;
}
