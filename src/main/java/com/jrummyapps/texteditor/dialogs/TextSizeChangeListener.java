/*
 * Host activity callback for text sizes, called for live previews, for OK and to restore the size
 * on cancel.
 */
package com.jrummyapps.texteditor.dialogs;

public interface TextSizeChangeListener {

    void onTextSizeChanged(int size);
}
