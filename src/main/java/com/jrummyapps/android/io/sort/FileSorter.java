/*
 * Comparator over FileProxy entries that orders them by one of eight integer modes: name ascending
 * or descending, modification time ascending or descending, size ascending or descending, and
 * extension ascending or descending. When foldersFirst is set, a directory precedes a
 * non-directory before any mode applies. sort() builds an instance configured through the chained
 * setters and passes it to Collections.sort. Unknown modes fall back to case-insensitive name
 * order.
 */
package com.jrummyapps.android.io.sort;

import com.jrummyapps.android.io.common.FileUtils;
import com.jrummyapps.android.io.files.FileProxy;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 文件排序工具
 */
public class FileSorter implements Comparator {
    /**
     * Modes 0 to 7 are handled in compareFiles; the default of 0 sorts names A to Z.
     */
    public int sortMode;
    public boolean foldersFirst;

    public FileSorter() {
        sortMode = 0;
        foldersFirst = true;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        // This is a raw Comparator, so elements that are not FileProxy throw ClassCastException.
        return compareFiles((FileProxy) lhs, (FileProxy) rhs);
    }

    public static void sort(List list, int mode, boolean foldersFirst) {
        Collections.sort(list, new FileSorter()
                .setSortMode(mode)
                .setFoldersFirst(foldersFirst));
    }

    public FileSorter setSortMode(int mode) {
        sortMode = mode;
        return this;
    }

    public FileSorter setFoldersFirst(boolean foldersFirst) {
        this.foldersFirst = foldersFirst;
        return this;
    }

    public int compareFiles(FileProxy fCurrent, FileProxy fCurrent2) {
        if (foldersFirst) {
            boolean isDir1 = fCurrent.isDirectory();
            boolean isDir2 = fCurrent2.isDirectory();
            // When exactly one is a directory, that one sorts first, e.g. folder vs file returns
            // -1 for the folder; two folders or two files fall through to the mode.
            if ((isDir1 || isDir2) && !(isDir1 && isDir2)) {
                return isDir1 ? -1 : 1;
            }
        }
        switch (sortMode) {
            case 0:
                return (fCurrent.getName().compareToIgnoreCase(fCurrent2.getName()));

            case 1:
                // The operands are swapped to reverse the order, so "b" sorts before "a".
                return (fCurrent2.getName().compareToIgnoreCase(fCurrent.getName()));

            case 2:
                // Older timestamps come first.
                if (fCurrent.lastModified() > fCurrent2.lastModified())
                    return 1;
                if (fCurrent.lastModified() < fCurrent2.lastModified())
                    return -1;
                return 0;

            case 3:
                // Newest timestamps come first.
                if (fCurrent.lastModified() < fCurrent2.lastModified())
                    return 1;
                if (fCurrent.lastModified() > fCurrent2.lastModified())
                    return -1;
                return 0;

            case 4: // small to large
            {
                // Two directories compare by name instead of length.
                if (fCurrent.isDirectory() && fCurrent2.isDirectory())
                    return (fCurrent.getName().compareToIgnoreCase(fCurrent2.getName()));
                long length1 = fCurrent.length();
                long length2 = fCurrent2.length();
                if (length1 > length2)
                    return 1;
                if (length1 < length2)
                    return -1;
                // Equal sizes fall back to name order here, while mode 5 returns 0 for equal
                // sizes.
                return fCurrent.getName().compareToIgnoreCase(fCurrent2.getName());
            }

            case 5: // large to small
            {
                if (fCurrent.isDirectory() && fCurrent2.isDirectory())
                    return (fCurrent.getName().compareToIgnoreCase(fCurrent2.getName()));
                long length1 = fCurrent.length();
                long length2 = fCurrent2.length();
                if (length1 < length2)
                    return 1;
                if (length1 > length2)
                    return -1;
                return 0;
            }

            case 6: // ext
            {
                // Directories sort before files here even when foldersFirst is false.
                if (fCurrent2.isDirectory() && !fCurrent.isDirectory())
                    return 1;
                if (fCurrent.isDirectory() && !fCurrent2.isDirectory())
                    return -1;
                String ext1 = FileUtils.getExtension(fCurrent.getName());
                String ext2 = FileUtils.getExtension(fCurrent2.getName());
                // getExtension yields "" for names without a dot after the first character, so
                // those sort ahead of files with an extension, e.g. "" < "jpg" < "txt".
                return ext1.compareToIgnoreCase(ext2);
            }

            case 7: // ext reverse
            {
                if (fCurrent2.isDirectory() && !fCurrent.isDirectory())
                    return 1;
                if (fCurrent.isDirectory() && !fCurrent2.isDirectory())
                    return -1;
                String ext1 = FileUtils.getExtension(fCurrent.getName());
                String ext2 = FileUtils.getExtension(fCurrent2.getName());
                // Same as mode 6 with the extension operands swapped; directories still come
                // first.
                return ext2.compareToIgnoreCase(ext1);
            }

            default:
                return (fCurrent.getName().compareToIgnoreCase(fCurrent2.getName()));
        }
    }
}
