package com.jrummyapps.android.media;

import android.content.ContentResolver;
import android.net.Uri;
import android.text.TextUtils;

import com.d.a.as;
import com.d.a.az;
import com.d.a.bd;
import com.d.a.be;

import java.io.File;

public class AudioVideoRequestHandler extends bd {

    private static final String[] audioExtensions = new String[]{
            "3ga", "flac", "gpx", "m4a", "m4b", "m4p", "mp3", "ogg", "rec", "wav", "wma", "wpl"
    };

    private static final String[] videoExtensions = new String[]{
            "3g2", "3gp", "avi", "flv", "m4v", "mkv", "mod", "mov", "movie", "mp4", "mpeg", "mpeg-4", "mpg", "webm", "wmv"
    };

    @Override
    public boolean a(az request) {
        // Only file URIs are classified by extension; any other URI yields its scheme, which is
        // accepted only if it is literally audio or video.
        String mediaType = getMediaType(request.d);
        return mediaType != null && (mediaType.equals("audio") || mediaType.equals("video"));
    }

    @Override
    public be a(az request, int networkPolicy) {
        // Audio gets embedded artwork only; video may fall back to a frame from the media.
        switch (getMediaType(request.d)) {
            case "audio":
                return new be(MediaThumbnailUtils.getEmbeddedPicture(request.d.getPath()), as.DISK);
            case "video":
                return new be(MediaThumbnailUtils.getVideoThumbnail(request.d.getPath()), as.DISK);
            default:
                return null;
        }
    }

    /**
     * Returns "audio" or "video" for a listed extension, compared without case; otherwise returns
     * the scheme, which may be null.
     */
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
