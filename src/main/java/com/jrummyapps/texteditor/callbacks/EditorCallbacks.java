package com.jrummyapps.texteditor.callbacks;

import com.jrummyapps.android.directorypicker.dialog.DirectoryPickedListener;
import com.jrummyapps.texteditor.dialogs.ColorThemeChangeListener;
import com.jrummyapps.texteditor.dialogs.EncodingChangeListener;
import com.jrummyapps.texteditor.dialogs.LanguageChangeListener;
import com.jrummyapps.texteditor.dialogs.LineNumberListener;
import com.jrummyapps.texteditor.dialogs.SaveAsListener;
import com.jrummyapps.texteditor.dialogs.SaveChangesListener;
import com.jrummyapps.texteditor.dialogs.TextSizeChangeListener;

/**
 * What the editor's dialogs and the folder picker report to the activity, which relays each result
 * to the open editor fragment.
 */
public interface EditorCallbacks extends EncodingChangeListener, LineNumberListener,
    SaveChangesListener, DirectoryPickedListener, SaveAsListener, LanguageChangeListener,
    TextSizeChangeListener, ColorThemeChangeListener {

}
