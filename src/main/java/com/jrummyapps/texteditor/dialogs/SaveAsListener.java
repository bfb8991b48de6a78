package com.jrummyapps.texteditor.dialogs;

import java.io.File;

/** Callback called when the user chooses the file to save to under a new name. */
public interface SaveAsListener {

    /**
     * newFile is the dialog's folder joined with the trimmed name the user entered.
     */
    void onFileSaved(File newFile);
}
