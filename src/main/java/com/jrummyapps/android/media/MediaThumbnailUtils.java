/*
 * Extracts bitmaps from media files with MediaMetadataRetriever and ThumbnailUtils for the request
 * handlers in this package. Each retriever is released in a finally block that swallows release
 * errors, so a failed setDataSource still frees it while its exception reaches the caller.
 */
package com.jrummyapps.android.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.provider.MediaStore;

import java.io.File;

final class MediaThumbnailUtils {

    static String getFileExtension(File file) {
        return getExtension(file.getName());
    }

    /**
     * Takes the text after the last dot, but only when that dot is not the first character:
     * song.tar.mp3 gives mp3, while .nomedia and README give an empty string.
     */
    static String getExtension(String path) {
        int dot = path.lastIndexOf(".");
        return (dot > 0) ? path.substring(dot + 1) : "";
    }

    /**
     * Prefers embedded artwork and falls back to a frame picked by getFrameAtTime when the file
     * has none.
     */
    static Bitmap getMediaThumbnail(String path) {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        Bitmap thumbnail;
        try {
            mediaMetadataRetriever.setDataSource(path);
            byte[] data = mediaMetadataRetriever.getEmbeddedPicture();
            if (data != null) {
                thumbnail = BitmapFactory.decodeByteArray(data, 0, data.length);
            } else {
                thumbnail = mediaMetadataRetriever.getFrameAtTime();
            }
        } finally {
            try {
                mediaMetadataRetriever.release();
            } catch (Exception ignored) {
            }
        }
        return thumbnail;
    }

    static Bitmap getVideoThumbnail(String path) {
        // A model string equal to SAMSUNG, in any case, takes the platform micro thumbnail path;
        // every other device uses getMediaThumbnail.
        return Build.MODEL.equalsIgnoreCase("SAMSUNG") ?
                ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MICRO_KIND)
                : getMediaThumbnail(path);
    }

    static Bitmap getEmbeddedPicture(String path) {
        Bitmap albumArt = null;
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(path);
            byte[] art = mediaMetadataRetriever.getEmbeddedPicture();
            if (art != null) {
                albumArt = BitmapFactory.decodeByteArray(art, 0, art.length);
            }
        } finally {
            try {
                mediaMetadataRetriever.release();
            } catch (Exception ignored) {
            }
        }
        return albumArt;
    }
}
