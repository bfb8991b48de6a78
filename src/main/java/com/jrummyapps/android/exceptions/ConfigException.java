/*
 * Checked exception that carries only a message string.
 */
package com.jrummyapps.android.exceptions;

public class ConfigException extends Exception {

    public ConfigException(String message) {
        super(message);
    }
}
