/*
 * Snapshot of a file's lstat result as a Parcelable value. stat uses android.system.Os on Lollipop
 * and later, and the reflective OsReflection path before that. Either way it copies thirteen
 * fields into final members, and any failure returns null. The parcel constructor and
 * writeToParcel must read and write the fields in the same order and types. CREATOR rebuilds
 * instances through that constructor.
 */
package com.jrummyapps.android.os;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.system.Os;

import java.lang.reflect.Field;

public class StructStat implements Parcelable {

    /**
     * Uses lstat, so a symbolic link is described itself rather than its target. Returns null on
     * any error, including a missing path.
     */
    public static StructStat stat(String path) {
        StructStat buffStat = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                android.system.StructStat stat = Os.lstat(path);
                buffStat = new StructStat(stat);
            } catch (Exception e) {
                // do nothing
            }
        } else {
            try {
                Object stat = OsReflection.lstat(path);
                // OsReflection yields null when its call failed, which leaves the result null.
                if (stat != null) {
                    buffStat = new StructStat(stat);
                }
            } catch (Exception e) {
                // do nothing
            }
        }

        return buffStat;
    }

    /**
     * Raw Creator type; StructStatCreator builds StructStat instances and arrays.
     */
    public static final Creator CREATOR = new StructStatCreator();

    public final long dev;
    public final long inode;
    /**
     * Holds the file type and permission bits, as in the stat struct.
     */
    public final int mode;
    public final long linkCount;
    public final int uid;
    public final int gid;
    public final long rdev;
    public final long size;
    public final long accessTime;
    public final long modifyTime;
    public final long changeTime;
    public final long blockSize;
    public final long blocks;

    @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
    protected StructStat(android.system.StructStat stat) {
        this.dev = stat.st_dev;
        this.inode = stat.st_ino;
        this.mode = stat.st_mode;
        this.linkCount = stat.st_nlink;
        this.uid = stat.st_uid;
        this.gid = stat.st_gid;
        this.rdev = stat.st_rdev;
        this.size = stat.st_size;
        this.accessTime = stat.st_atime;
        this.modifyTime = stat.st_mtime;
        this.changeTime = stat.st_ctime;
        this.blockSize = stat.st_blksize;
        this.blocks = stat.st_blocks;
    }

    /**
     * Reads each field by name from the reflected stat object. A missing or unreadable field
     * throws a RuntimeException, which stat catches and turns into null.
     */
    protected StructStat(Object stat) {
        Class<?> statClass = stat.getClass();
        this.dev = readLongField(statClass, "st_dev", stat);
        this.inode = readLongField(statClass, "st_ino", stat);
        this.mode = readIntField(statClass, "st_mode", stat);
        this.linkCount = readLongField(statClass, "st_nlink", stat);
        this.uid = readIntField(statClass, "st_uid", stat);
        this.gid = readIntField(statClass, "st_gid", stat);
        this.rdev = readLongField(statClass, "st_rdev", stat);
        this.size = readLongField(statClass, "st_size", stat);
        this.accessTime = readLongField(statClass, "st_atime", stat);
        this.modifyTime = readLongField(statClass, "st_mtime", stat);
        this.changeTime = readLongField(statClass, "st_ctime", stat);
        this.blockSize = readLongField(statClass, "st_blksize", stat);
        this.blocks = readLongField(statClass, "st_blocks", stat);
    }

    /**
     * Order must match writeToParcel exactly: long, long, int, long, int, int, then seven longs.
     */
    protected StructStat(Parcel in) {
        this.dev = in.readLong();
        this.inode = in.readLong();
        this.mode = in.readInt();
        this.linkCount = in.readLong();
        this.uid = in.readInt();
        this.gid = in.readInt();
        this.rdev = in.readLong();
        this.size = in.readLong();
        this.accessTime = in.readLong();
        this.modifyTime = in.readLong();
        this.changeTime = in.readLong();
        this.blockSize = in.readLong();
        this.blocks = in.readLong();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.dev);
        dest.writeLong(this.inode);
        dest.writeInt(this.mode);
        dest.writeLong(this.linkCount);
        dest.writeInt(this.uid);
        dest.writeInt(this.gid);
        dest.writeLong(this.rdev);
        dest.writeLong(this.size);
        dest.writeLong(this.accessTime);
        dest.writeLong(this.modifyTime);
        dest.writeLong(this.changeTime);
        dest.writeLong(this.blockSize);
        dest.writeLong(this.blocks);
    }

    /**
     * Field.getLong widens int and smaller fields too, so this works whether the source declares
     * the field as int or long.
     */
    private static long readLongField(Class<?> statClass, String name, Object obj) {
        try {
            final Field field = statClass.getField(name);
            if (!field.isAccessible()) {
                field.setAccessible(true);
            }
            return field.getLong(obj);
        } catch (Exception e) {
            // Wrapping the failure as unchecked lets it escape the constructor; stat catches it.
            throw new RuntimeException(e);
        }
    }

    /**
     * Field.getInt does not narrow a long, so the names read through here must be int or narrower
     * in the source object.
     */
    private static int readIntField(Class<?> statClass, String name, Object obj) {
        try {
            final Field field = statClass.getField(name);
            if (!field.isAccessible()) {
                field.setAccessible(true);
            }
            return field.getInt(obj);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
