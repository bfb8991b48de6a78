/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.jrummyapps.texteditor.callback;

class PlaceholderHolderTwo {

}
