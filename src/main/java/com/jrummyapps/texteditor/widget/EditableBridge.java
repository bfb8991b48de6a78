package com.jrummyapps.texteditor.widget;

/**
 * Object exposed to the editor page's JavaScript as "editable".
 */
public interface EditableBridge {
}
