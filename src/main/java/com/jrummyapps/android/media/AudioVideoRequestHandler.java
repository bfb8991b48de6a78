/*
 * Lets Picasso load thumbnails for local media files. A file URI whose extension is in one of two
 * lists is classed as audio or video, and load turns it into embedded album art or a video
 * thumbnail read from disk.
 */
package com.jrummyapps.android.media;

import android.content.ContentResolver;
import android.net.Uri;
import android.text.TextUtils;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.File;

public class AudioVideoRequestHandler extends RequestHandler {

    private static final String[] audioExtensions = new String[]{
            "3ga", "flac", "gpx", "m4a", "m4b", "m4p", "mp3", "ogg", "rec", "wav", "wma", "wpl"
    };

    private static final String[] videoExtensions = new String[]{
            "3g2", "3gp", "avi", "flv", "m4v", "mkv", "mod", "mov", "movie", "mp4", "mpeg", "mpeg-4", "mpg", "webm", "wmv"
    };

    @Override
    public boolean canHandleRequest(Request request) {
        String mediaType = getMediaType(request.uri);
        return mediaType != null && (mediaType.equals("audio") || mediaType.equals("video"));
    }

    @Override
    public Result load(Request request, int networkPolicy) {
        // getMediaType is non-null here because Picasso calls load only after canHandleRequest has
        // accepted the request. Audio yields only embedded art, which can be null.
        switch (getMediaType(request.uri)) {
            case "audio":
                return new Result(MediaThumbnailUtils.getEmbeddedPicture(request.uri.getPath()), Picasso.LoadedFrom.DISK);
            case "video":
                return new Result(MediaThumbnailUtils.getVideoThumbnail(request.uri.getPath()), Picasso.LoadedFrom.DISK);
            default:
                return null;
        }
    }

    private String getMediaType(Uri uri) {
        String scheme = uri.getScheme();
        if (TextUtils.equals(scheme, ContentResolver.SCHEME_FILE)) {
            String extension = MediaThumbnailUtils.getFileExtension(new File(uri.getPath()));
            for (String audioExtension : audioExtensions) {
                if (extension.equalsIgnoreCase(audioExtension)) return "audio";
            }
            for (String videoExtension : videoExtensions) {
                if (extension.equalsIgnoreCase(videoExtension)) return "video";
            }
        }
        return scheme;
    }

}
