package com.jrummyapps.android.codeeditor.syntaxhighlight.languages;

import java.io.Serializable;

/**
 * Marks a set of highlighting patterns. Serializable, as a SyntaxHighlighter writes its rules into
 * a Parcel with writeSerializable.
 */
public interface HighlightRules extends Serializable {
}
