package com.jrummyapps.texteditor.dialogs;

/**
 * Callback that updates the programming language.
 */
public interface LanguageChangeListener {

    /**
     * name and extension come from the same position in the two language arrays.
     */
    void onLanguageChanged(String name, String extension);
}
