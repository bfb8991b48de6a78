package com.jrummyapps.texteditor.dialogs;

/** Callback for when the user chooses a line number in the GoToLineDialog. */
public interface LineNumberListener {

    /**
     * line is never above the limit the watcher checked, which is the last_line passed to
     * GoToLineDialog.show.
     */
    void onLineNumberChosen(int line);
}
