/*
 * Single shared schema for downloads.db at version 1, holding only the downloads table; the table
 * is added inside createHelper, just before the helper for this schema is built.
 */
package com.jrummyapps.android.downloader;

import com.jrummyapps.android.application.App;
import com.jrummyapps.android.database.DatabaseSchema;
import com.jrummyapps.android.database.DbHelper;

public class DownloadDatabase extends DatabaseSchema {

    public static final DownloadDatabase instance = new DownloadDatabase();

    private DownloadDatabase() {
    }

    @Override
    public String getName() {
        return "downloads.db";
    }

    @Override
    public int getVersion() {
        return 1;
    }

    @Override
    protected DbHelper createHelper() {
        addTable(new DownloadTable());
        return new DbHelper(App.getApplication(), this);
    }
}
