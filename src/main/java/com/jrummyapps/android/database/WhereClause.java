/*
 * SQL selection plus its bound arguments; args is null when matching by rowid.
 */
package com.jrummyapps.android.database;

public class WhereClause {

    public String[] args;
    public String selection;

}
