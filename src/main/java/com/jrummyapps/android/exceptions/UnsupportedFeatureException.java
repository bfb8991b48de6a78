/*
 * Unchecked exception subtype with no members of its own.
 */
package com.jrummyapps.android.exceptions;

public class UnsupportedFeatureException extends UnsupportedOperationException {

}
