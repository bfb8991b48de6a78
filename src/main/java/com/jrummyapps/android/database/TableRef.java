/*
 * Event posted by Table.notifyChanged, carrying the name of the changed table.
 */
package com.jrummyapps.android.database;

public final class TableRef {
    public final String name;

    public TableRef(String name) {
        this.name = name;
    }
}
