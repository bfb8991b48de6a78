/*
 * Declares a package-private class with no fields or methods.
 */
package com.jrummyapps.android.directorypicker.dialog;

class EmptyHolder {


}
