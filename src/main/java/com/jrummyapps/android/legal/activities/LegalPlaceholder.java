/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.jrummyapps.android.legal.activities;

class LegalPlaceholder {

}
