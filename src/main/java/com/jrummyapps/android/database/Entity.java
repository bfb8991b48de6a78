/*
 * Stored object with a row id; Table matches rows by rowid when the id is above zero.
 */
package com.jrummyapps.android.database;

public interface Entity {

    public long getId();

    public Entity setId(long id);

}
