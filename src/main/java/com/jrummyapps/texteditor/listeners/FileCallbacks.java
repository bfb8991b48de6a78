package com.jrummyapps.texteditor.listeners;

import com.jrummyapps.android.directorypicker.dialog.DirectoryPickedListener;
import com.jrummyapps.texteditor.dialogs.SaveAsListener;
import com.jrummyapps.texteditor.dialogs.SaveChangesListener;

/**
 * The save prompt's answer, the picked folder and the save-as name, relayed to an editor fragment.
 */
public interface FileCallbacks extends SaveChangesListener, DirectoryPickedListener, SaveAsListener {

}
