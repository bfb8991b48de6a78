/*
 * Maps Download objects to rows of the downloads table in downloads.db and back, for the shared
 * Table base class. toValues fills the columns, fromCursor hands a row to Download's cursor
 * constructor, and buildWhereClause picks rows by URL, so the URL acts as the row key. The column
 * constants are shared with that constructor, which looks columns up by these names.
 */
package com.jrummyapps.android.downloader;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jrummyapps.android.database.Table;
import com.jrummyapps.android.database.WhereClause;

public class DownloadTable extends Table<Download> {

    protected static final String ID = "ID";

    protected static final String NAME = "NAME";

    protected static final String URL = "URL";

    protected static final String FILENAME = "FILENAME";

    protected static final String DESTINATION_TEMP = "DESTINATION_TEMP";

    /**
     * The stored column name differs from the constant's name; rows are read and written by the
     * string, so changing it would stop existing rows from matching.
     */
    protected static final String DESTINATION_FINAL = "DESTINATION_FILE";

    protected static final String MD5SUM = "MD5SUM";

    protected static final String REDOWNLOAD = "REDOWNLOAD";

    protected static final String RESUME_ON_BOOT = "RESUME_ON_BOOT";

    protected static final String CONNECTION_TIMEOUT = "CONNECTION_TIMEOUT";

    protected static final String READ_TIMEOUT = "READ_TIMEOUT";

    protected static final String MAX_RETRIES = "MAX_RETRIES";

    protected static final String BUFFER_SIZE = "BUFFER_SIZE";

    protected static final String CONTENT_LENGTH = "CONTENT_LENGTH";

    protected static final String START_TIME = "START_TIME";

    protected static final String END_TIME = "END_TIME";

    protected static final String CANCELLED = "CANCELLED";

    protected static final String ERROR_CODE = "ERROR_CODE";

    protected static final String STATUS = "STATUS";

    protected static final String NOTIFICATION_VISIBILITY = "NOTIFICATION_VISIBILITY";

    @Override
    protected void onCreate(SQLiteDatabase db) {
        // Columns are declared without types, so SQLite keeps each value with the type it was
        // stored as.
        db.execSQL(String.format(
                "CREATE TABLE %s (%s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s)",
                getTableName(),
                ID,
                URL,
                FILENAME,
                NAME,
                DESTINATION_TEMP,
                DESTINATION_FINAL,
                MD5SUM,
                REDOWNLOAD,
                RESUME_ON_BOOT,
                CONNECTION_TIMEOUT,
                READ_TIMEOUT,
                MAX_RETRIES,
                BUFFER_SIZE,
                CONTENT_LENGTH,
                START_TIME,
                END_TIME,
                CANCELLED,
                ERROR_CODE,
                STATUS,
                NOTIFICATION_VISIBILITY
        ));
    }

    /**
     * The schema is at version 1, so this runs only if DownloadDatabase.getVersion is raised, and
     * any column changes would then go here.
     */
    @Override
    protected void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @Override
    public ContentValues toValues(Download download) {
        ContentValues values = new ContentValues();
        values.put(ID, download.downloadId);
        values.put(NAME, download.name);
        values.put(URL, download.url.toString());
        values.put(FILENAME, download.fileName);
        values.put(NAME, download.name);
        // Both files must be non-null at this point; getAbsolutePath on a null file throws
        // NullPointerException.
        values.put(DESTINATION_TEMP, download.tempFile.getAbsolutePath());
        values.put(DESTINATION_FINAL, download.destinationFile.getAbsolutePath());
        values.put(MD5SUM, download.md5sum);
        // Booleans go in as 1 or 0, matching the == 1 checks in Download's cursor constructor.
        values.put(REDOWNLOAD, download.redownload ? 1 : 0);
        values.put(CONNECTION_TIMEOUT, download.connectionTimeout);
        values.put(READ_TIMEOUT, download.readTimeout);
        values.put(MAX_RETRIES, download.maxRetries);
        values.put(BUFFER_SIZE, download.bufferSize);
        values.put(CONTENT_LENGTH, download.contentLength);
        values.put(START_TIME, download.startTime);
        values.put(END_TIME, download.endTime);
        values.put(CANCELLED, download.cancelled ? 1 : 0);
        values.put(RESUME_ON_BOOT, download.resumeOnBoot ? 1 : 0);
        values.put(ERROR_CODE, download.errorCode);
        values.put(STATUS, download.status);
        values.put(NOTIFICATION_VISIBILITY, download.notificationVisibility);
        return values;
    }

    @Override
    public Download fromCursor(Cursor cursor) {
        return new Download(cursor);
    }

    /**
     * Rows are matched by URL alone, so two downloads of the same URL address the same row.
     */
    @Override
    protected WhereClause buildWhereClause(Download entity) {
        WhereClause where = new WhereClause();
        where.selection = URL + "=?";
        where.args = new String[]{entity.url.toString()};
        return where;
    }

    /**
     * Both accessors go through the helper of the DownloadDatabase singleton.
     */
    @Override
    public SQLiteDatabase getReadableDatabase() {
        return DownloadDatabase.instance.getHelper().getReadableDatabase();
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        return DownloadDatabase.instance.getHelper().getWritableDatabase();
    }

    @Override
    public String getTableName() {
        return "downloads";
    }

}
