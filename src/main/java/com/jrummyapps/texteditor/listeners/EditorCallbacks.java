package com.jrummyapps.texteditor.listeners;

import com.jrummyapps.texteditor.callbacks.OnBackPressedListener;
import com.jrummyapps.texteditor.dialogs.ColorThemeChangeListener;
import com.jrummyapps.texteditor.dialogs.EncodingChangeListener;
import com.jrummyapps.texteditor.dialogs.LanguageChangeListener;
import com.jrummyapps.texteditor.dialogs.LineNumberListener;
import com.jrummyapps.texteditor.dialogs.TextSizeChangeListener;

/**
 * The editor settings' dialog results that the activity relays to an editor fragment, and Back.
 */
public interface EditorCallbacks extends EncodingChangeListener, LineNumberListener,
    TextSizeChangeListener, ColorThemeChangeListener, LanguageChangeListener, OnBackPressedListener {

}
