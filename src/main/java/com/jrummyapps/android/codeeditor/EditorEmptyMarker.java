/*
 * An empty final class that declares no fields, methods or constructors.
 */
package com.jrummyapps.android.codeeditor;

public final class EditorEmptyMarker {}
