/*
 * Host activity callback that receives the canonical charset name confirmed with OK in
 * EncodingPickerDialog.
 */
package com.jrummyapps.texteditor.dialogs;

public interface EncodingChangeListener {

    void onEncodingChanged(String encoding);
}
