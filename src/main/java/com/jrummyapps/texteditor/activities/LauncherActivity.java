package com.jrummyapps.texteditor.activities;

/**
 * The launcher's entry: the text editor under its own component, so the launcher icon can be
 * hidden (LauncherToggleListener) while the editor still opens files.
 */
public class LauncherActivity extends TextEditorActivity {
}
