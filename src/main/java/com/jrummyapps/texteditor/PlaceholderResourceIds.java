/*
 * Declares an empty final class with no fields or methods at all.
 */
package com.jrummyapps.texteditor;

public final class PlaceholderResourceIds {

}
