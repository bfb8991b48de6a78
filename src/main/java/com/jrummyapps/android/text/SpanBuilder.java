package com.jrummyapps.android.text;

/**
 * The texteditor's name for {@link TextBuilder}.
 */
public class SpanBuilder extends TextBuilder {
}
