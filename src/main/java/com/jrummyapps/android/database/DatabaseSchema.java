/*
 * Holds a database's name, version, open helper and its tables keyed by table name; DbHelper walks
 * these tables to create or upgrade them. createHelper runs inside the base constructor, before
 * subclass fields are set. Adding a table under an existing name replaces it.
 */
package com.jrummyapps.android.database;

import java.util.HashMap;
import java.util.Map;

public abstract class DatabaseSchema {

    protected final Map tables = new HashMap();
    protected final DbHelper helper;

    public abstract String getName();

    public abstract int getVersion();

    protected abstract DbHelper createHelper();

    public DatabaseSchema() {
        helper = this.createHelper();
    }

    public DbHelper getHelper() {
        return helper;
    }

    public void addTable(Table table) {
        tables.put(table.getTableName(), table);
    }

    public Table getTable(String tableName) {
        return (Table) tables.get(tableName);
    }
}
