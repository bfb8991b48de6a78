/*
 * Generic base for one SQLite table of Entity objects; subclasses supply the name, create and
 * upgrade SQL, conversion to and from ContentValues and Cursor, and database access. Queries,
 * deletes and updates all find rows through buildWhereClause: by rowid when the id is positive,
 * otherwise by equality on the entity's non-empty values. Writes run in a transaction and swallow
 * exceptions. On success they can post a TableRef through BusRegistrar so listeners can reload.
 * insert skips entities that already match a row.
 */
package com.jrummyapps.android.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.jrummyapps.android.bus.BusRegistrar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class Table<T extends Entity> {


    /**
     * Posts a TableRef carrying only the table name, so subscribers tell tables apart by name.
     */
    public static void notifyChanged(String table) {
        BusRegistrar.post(new TableRef(table));
    }


    public abstract String getTableName();

    protected abstract void onCreate(SQLiteDatabase db);

    protected abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    public abstract ContentValues toValues(T entity);

    public abstract T fromCursor(Cursor cursor);


    /** Returns a select all sql statement for the table */
    public String getSelectSql() {
        return "SELECT * FROM " + getTableName();
    }

    /**
     * Builds a where clause from the entity's row id, or else from its non-empty {@link ContentValues}.
     *
     * @param entity The entity whose id or values should be used to create the where clause
     * @return WhereClause from id or values
     */
    protected WhereClause buildWhereClause(T entity) {
        WhereClause whereClause = new WhereClause();

        // An id of zero or less marks the entity as not yet stored, so matching falls back to its
        // values.
        if (entity.getId() > 0) {
            // The id is concatenated as a number, so no bound arguments are needed.
            whereClause.selection = "rowid=" + entity.getId();
            whereClause.args = null;

        } else {
            ContentValues values = toValues(entity);
            // Nulls, empty strings and zero Integer or Long values count as unset and are never
            // matched on. Example: {name="x", age=30, count=0} gives "name=? AND age=30" with args
            // ["x"]; the key order follows ContentValues.
            removeEmptyValues(values);
            StringBuilder selection = new StringBuilder();
            ArrayList<String> argList = new ArrayList<String>();

            int i = 1;
            int valueCount = values.size();
            for (String key : values.keySet()) {
                Object value = values.get(key);
                selection.append(key).append('=');

                // Numbers are inlined, and every other type is bound as a "?" argument through
                // toString.
                if (value instanceof Number) {
                    selection.append(value.toString());
                } else {
                    selection.append('?');
                    argList.add(value.toString());
                }

                // Adds " AND " only between terms, never after the last one.
                if (i < valueCount) {
                    selection.append(" AND ");
                }

                i++;
            }

            whereClause.selection = selection.toString();
            whereClause.args = argList.toArray(new String[argList.size()]);
        }

        return whereClause;
    }

    /**
     * Returns the number of rows deleted, or 0 if anything throws; in that case the transaction
     * ends without being marked successful, so it rolls back.
     */
    public int deleteAll(Collection<T> entities, boolean notify) {
        SQLiteDatabase db = null;
        int total = 0;

        try {
            db = getWritableDatabase();

            db.beginTransaction();

            for (T entity : entities) {
                WhereClause whereClause = buildWhereClause(entity);
                // An entity with no id and no non-empty values gives an empty selection and is
                // skipped rather than deleting every row.
                if (TextUtils.isEmpty(whereClause.selection)) {
                    continue;
                }
                total += db.delete(getTableName(), whereClause.selection, whereClause.args);
            }

            db.setTransactionSuccessful();

            // Only notify changes during a successful delete and if any rows have been affected
            if (total > 0 && notify) {
                notifyChanged(getTableName());
            }

        } catch (Exception e) {
            // Ignore errors
            total = 0;
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran; the inTransaction check
            // covers a failure in getWritableDatabase or beginTransaction.
            if (db != null && db.inTransaction()) {
                db.endTransaction();
            }
        }

        return total;
    }

    public int delete(T entity) {
        return deleteOne(entity, true);
    }

    /**
     * Wraps the single entity so it goes through the same transaction and notification path as
     * deleteAll.
     */
    public int deleteOne(T entity, boolean notify) {
        List<T> entities = new ArrayList<T>();
        entities.add(entity);
        return deleteAll(entities, notify);
    }

    /**
     * Copies the keys first, because removing entries while iterating the live key set would fail.
     * Zero Doubles and Floats and false Booleans are kept.
     */
    private void removeEmptyValues(ContentValues values) {
        ArrayList<String> keyList = new ArrayList<String>();
        keyList.addAll(values.keySet());

        for (String key : keyList) {
            Object object = values.get(key);

            if (object == null) {
                values.remove(key);
            } else if (object instanceof String && TextUtils.isEmpty((String) object)) {
                values.remove(key);
            } else if (object instanceof Integer && ((Integer) object) == 0) {
                values.remove(key);
            } else if (object instanceof Long && ((Long) object) == 0) {
                values.remove(key);
            }
        }
    }

    /**
     * Returns 0 if a matching row already exists or an exception occurs, the non-positive insert
     * result on failure, or the new row id. CONFLICT_REPLACE replaces a row that collides on a
     * unique constraint.
     */
    public long insertEntity(T entity, boolean notify) {
        long rowId = 0;

        try {
            if (query(entity).size() > 0)
                return rowId;

            ContentValues values = toValues(entity);
            SQLiteDatabase db = getWritableDatabase();
            rowId = db.insertWithOnConflict(getTableName(), null, values, SQLiteDatabase.CONFLICT_REPLACE);

            if (rowId <= 0) {
                return rowId;
            }

        } catch (Exception e) {
            // Ignore errors
            return rowId;
        }

        // The id is written back only after a successful insert, so later calls match this entity
        // by rowid.
        entity.setId(rowId);

        // Only notify changes during a successful insert
        if (notify) {
            notifyChanged(getTableName());
        }

        return rowId;
    }

    public long insert(T entity) {
        return insertEntity(entity, true);
    }

    /**
     * A null entity selects every row. On error the stack trace is printed and the rows read so
     * far are returned; the list is never null.
     */
    public List<T> query(T entity) {
        Cursor cursor = null;
        ArrayList<T> entities = new ArrayList<T>();

        try {
            SQLiteDatabase db = getReadableDatabase();

            if (entity == null) {
                cursor = db.rawQuery(getSelectSql(), null);

            } else {
                WhereClause whereClause = buildWhereClause(entity);
                String sql = getSelectSql() + " WHERE " + whereClause.selection;
                cursor = db.rawQuery(sql, whereClause.args);
            }

            while (cursor.moveToNext()) {
                entities.add(fromCursor(cursor));
            }

        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    // Ignore errors
                }
            }
        }

        return entities;
    }

    public List<T> queryAll() {
        return query(null);
    }

    /**
     * Updates in one transaction; result is overwritten for each entity, so the return value
     * reports whether the last updatable entity changed a row. A notification is posted per
     * changed entity, before the commit.
     */
    public boolean updateAll(List<T> entities, boolean notify) {
        boolean result = false;
        SQLiteDatabase db = null;

        try {
            db = getWritableDatabase();
            db.beginTransaction();

            for (T entity : entities) {
                // All values are written, including zero and empty ones, while the where clause
                // uses only the non-empty ones.
                ContentValues values = toValues(entity);
                WhereClause whereClause = buildWhereClause(entity);
                if (TextUtils.isEmpty(whereClause.selection)) {
                    continue;
                }
                int affected = db.updateWithOnConflict(getTableName(),
                        values,
                        whereClause.selection,
                        whereClause.args,
                        SQLiteDatabase.CONFLICT_REPLACE);

                result = affected > 0 ? true : false;

                // Only notify changes during a successful update
                if (result && notify) {
                    notifyChanged(getTableName());
                }
            }

            db.setTransactionSuccessful();

        } catch (Exception e) {
            // Ignore errors
            result = false;
        } finally {
            if (db != null && db.inTransaction()) {
                db.endTransaction();
            }
        }

        return result;
    }

    public boolean update(T entity) {
        return updateEntity(entity, true);
    }

    /**
     * Wraps the single entity so it goes through updateAll's transaction and notification path.
     */
    public boolean updateEntity(T entity, boolean notify) {
        List<T> entities = new ArrayList<T>();
        entities.add(entity);
        return updateAll(entities, notify);
    }

    public abstract SQLiteDatabase getReadableDatabase();

    public abstract SQLiteDatabase getWritableDatabase();
}
