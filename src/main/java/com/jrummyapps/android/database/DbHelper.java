/*
 * SQLiteOpenHelper whose name and version come from the schema. On first creation or a version
 * change it forwards to each table in the schema's map, in HashMap order with no fixed sequence
 * between tables. Tables added after the database is first created miss onCreate.
 */
package com.jrummyapps.android.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Collection;

public class DbHelper extends SQLiteOpenHelper {

    private final DatabaseSchema schema;

    public DbHelper(Context context, DatabaseSchema schema) {
        super(context, schema.getName(), null, schema.getVersion());
        this.schema = schema;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (Table table : (Collection<Table>) schema.tables.values()) {
            table.onCreate(db);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (Table table : (Collection<Table>) schema.tables.values()) {
            table.onUpgrade(db, oldVersion, newVersion);
        }
    }
}
