/*
 * Declares an empty final class with no fields or methods.
 */
package com.jrummyapps.android.fileproperties;

public final class FilePropertiesRoot {
}
