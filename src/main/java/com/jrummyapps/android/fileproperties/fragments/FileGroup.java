/*
 * Running tally for one file category: a display title, a representative extension, total bytes
 * and a file count. Each group creates an empty file named temp.<extension> in the app cache,
 * which the icon provider uses to choose the category's icon. Groups parcel their extension,
 * title, size and count, and sort with the largest total first.
 */
package com.jrummyapps.android.fileproperties.fragments;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import com.jrummyapps.android.application.App;
import com.jrummyapps.android.io.files.LocalFile;
import com.jrummyapps.android.fileicons.FileIconManager;
import com.jrummyapps.android.util.StringUtils;

import java.io.IOException;

class FileGroup implements Parcelable, Comparable {

    final String title;
    final String extension;
    final LocalFile tempFile;
    long totalSize;
    int count;

    @Override
    public int compareTo(Object another) {
        return compareBySize((FileGroup) another);
    }

    FileGroup(int title, String extension) {
        this.title = StringUtils.capitalizeWords(App.getApplication().getString(title));
        this.extension = extension;
        // For example, extension apk gives temp.apk in the cache directory. A failure to create
        // the file is ignored, and an existing file is simply reused.
        this.tempFile = new LocalFile(App.getApplication().getCacheDir(), "temp." + extension);
        try {
            tempFile.createNewFile();
        } catch (IOException ignored) {
        }
    }

    Drawable getIcon() {
        System.out.println("----------");
        System.out.println(tempFile.getName());
        System.out.println(App.getApplication().getResources()
                .getResourceEntryName(FileIconManager.getInstance().getIconProvider().getIconRes(tempFile)));
        System.out.println(tempFile.getFileType().name());
        System.out.println("---------");
        return FileIconManager.getInstance().getIconProvider().getIcon(tempFile);
    }

    void addFile(LocalFile file) {
        // Adds the file's length as read now; count grows by one per call, even if the same file
        // is added twice.
        totalSize += file.length();
        count++;
    }

    public int compareBySize(FileGroup group) {
        // Reversed comparison: a larger totalSize returns -1, so Collections.sort places the
        // biggest group first.
        return totalSize < group.totalSize ? 1 : totalSize > group.totalSize ? -1 : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.extension);
        dest.writeString(this.title);
        dest.writeLong(this.totalSize);
        dest.writeInt(this.count);
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them. The temp file path is rebuilt
     * from the extension, but the file is not created again here.
     */
    protected FileGroup(Parcel in) {
        this.extension = in.readString();
        this.title = in.readString();
        this.totalSize = in.readLong();
        this.count = in.readInt();
        this.tempFile = new LocalFile(App.getApplication().getCacheDir(), "temp." + extension);
    }

    public static final Parcelable.Creator CREATOR = new FileGroupCreator();

}
