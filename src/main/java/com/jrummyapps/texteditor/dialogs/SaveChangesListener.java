/*
 * Host activity callback receiving true when yes is pressed and false when no is pressed; cancel
 * calls nothing.
 */
package com.jrummyapps.texteditor.dialogs;

public interface SaveChangesListener {

    void onSaveChoice(boolean save);
}
