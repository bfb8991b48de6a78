package com.jrummyapps.texteditor.interfaces;

import com.jrummyapps.texteditor.callbacks.OnBackPressedListener;

/**
 * Implemented by the empty editor screen, which takes Back to collapse its open menu.
 */
public interface EditorCallbacks extends OnBackPressedListener {

}
