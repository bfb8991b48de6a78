/*
 * Holds four compile-time int constants; values run 2131165184 to 2131165188, skipping 2131165187.
 */
package com.jrummyapps.texteditor;

public final class TextEditorPrefIds {

  public static final int prefs_about = 2131165184;
  public static final int prefs_appearance = 2131165185;
  public static final int prefs_help = 2131165186;
  public static final int prefs_texteditor = 2131165188;
}
