package com.jrummyapps.android.downloader;

import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.jrummyapps.android.application.App;
import com.jrummyapps.android.database.Entity;
import com.jrummyapps.android.io.common.FileUtils;
import com.jrummyapps.android.io.files.LocalFile;
import com.jrummyapps.android.util.StringUtils;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * One file download. Its state travels three ways: a database row (the Cursor constructor and
 * DownloadTable.toValues), a Parcel (the Parcel constructor and writeToParcel), and
 * DownloadBuilder. A new field has to be added to each path that should keep it.
 */
public class Download implements Parcelable, Entity {

    /**
     * The URL
     */
    final URL url;

    /**
     * The temporary destination file
     */
    LocalFile tempFile;

    /**
     * The destination file
     */
    LocalFile destinationFile;

    /**
     * The MD5 checksum of the file
     */
    final String md5sum;

    /**
     * The file name of the download
     */
    String fileName;

    /**
     * Used as the display name for the download
     */
    String name;

    /**
     * Setup resumable downloads
     */
    final String extension;
    /**
     * A download counts for resume on boot only when both resumeOnBoot and resumable are true (see
     * DownloadRequest.hasResumeOnBootDownload).
     */
    final boolean resumable;

    /**
     * Set to true to redownload the file
     */
    final boolean redownload;

    /**
     * The connection timeout
     */
    final int connectionTimeout;

    /**
     * The read timeout
     */
    final int readTimeout;

    /**
     * The maximum number of connection retries
     */
    final int maxRetries;

    /**
     * The buffer size
     */
    final int bufferSize;

    /**
     * The notification visibility flag
     */
    int notificationVisibility;

    /**
     * Set to true to resume the download on boot
     */
    final boolean resumeOnBoot;

    /**
     * The id of the download
     */
    final long downloadId;

    /**
     * Set to true if the download has been cancelled
     */
    boolean cancelled;

    /**
     * The error code
     */
    int errorCode;

    /**
     * The current download status
     */
    int status;

    /**
     * The current download progress
     */
    int progress;

    /**
     * The number of retries done connecting
     */
    int retryCount;

    /**
     * The number of bytes that have already been downloaded
     */
    long bytesDownloaded;

    /**
     * The size of the content (bytes)
     */
    long contentLength;

    /**
     * The start time of the download (epoch)
     */
    long startTime;

    /**
     * The end time of the download (epoch)
     */
    long endTime;

    /**
     * Called when the download is read from the database
     *
     * @see #parseUrl(String)
     */
    protected Download(Cursor cursor) {
        // parseUrl throws IllegalArgumentException for a malformed stored URL, so one bad row
        // makes this constructor throw.
        url = parseUrl(cursor.getString(cursor.getColumnIndex(DownloadTable.URL)));
        name = cursor.getString(cursor.getColumnIndex(DownloadTable.NAME));
        fileName = cursor.getString(cursor.getColumnIndex(DownloadTable.FILENAME));
        tempFile = new LocalFile(cursor.getString(cursor.getColumnIndex(DownloadTable.DESTINATION_TEMP)));
        destinationFile = new LocalFile(cursor.getString(cursor.getColumnIndex(DownloadTable.DESTINATION_FINAL)));
        md5sum = cursor.getString(cursor.getColumnIndex(DownloadTable.MD5SUM));
        // Booleans are stored as integers. Only 1 reads as true; any other value reads as false.
        redownload = cursor.getInt(cursor.getColumnIndex(DownloadTable.REDOWNLOAD)) == 1;
        connectionTimeout = cursor.getInt(cursor.getColumnIndex(DownloadTable.CONNECTION_TIMEOUT));
        readTimeout = cursor.getInt(cursor.getColumnIndex(DownloadTable.READ_TIMEOUT));
        maxRetries = cursor.getInt(cursor.getColumnIndex(DownloadTable.MAX_RETRIES));
        bufferSize = cursor.getInt(cursor.getColumnIndex(DownloadTable.BUFFER_SIZE));
        downloadId = cursor.getInt(cursor.getColumnIndex(DownloadTable.ID));
        cancelled = cursor.getInt(cursor.getColumnIndex(DownloadTable.CANCELLED)) == 1;
        errorCode = cursor.getInt(cursor.getColumnIndex(DownloadTable.ERROR_CODE));
        status = cursor.getInt(cursor.getColumnIndex(DownloadTable.STATUS));
        startTime = cursor.getLong(cursor.getColumnIndex(DownloadTable.START_TIME));
        endTime = cursor.getLong(cursor.getColumnIndex(DownloadTable.END_TIME));
        resumeOnBoot = cursor.getInt(cursor.getColumnIndex(DownloadTable.RESUME_ON_BOOT)) == 1;
        notificationVisibility = cursor.getInt(cursor.getColumnIndex(DownloadTable.NOTIFICATION_VISIBILITY));
        // Rows do not store the extension or the resumable flag, so every download loaded from the
        // database gets ".download" and resumable = true.
        extension = ".download";
        resumable = true;
    }

    /**
     * Helper method for parsing a {@link URL}.
     *
     * @throws IllegalArgumentException if the url is malformed.
     * @see #Download(android.database.Cursor)
     */
    public static URL parseUrl(String url){
        try{
            return new URL(url);
        }
        catch(MalformedURLException e){
            // Wrapping in an unchecked exception lets constructors assign the final url field
            // without a try block.
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Called when the download is built
     */
    private Download(DownloadBuilder builder) {
        url = builder.url;
        fileName = builder.fileName;
        name = builder.name;
        extension = builder.extension;
        tempFile = builder.tempFile;
        destinationFile = builder.destinationFile;
        md5sum = builder.md5sum;
        redownload = builder.redownload;
        connectionTimeout = builder.connectionTimeout;
        readTimeout = builder.readTimeout;
        maxRetries = builder.maxRetries;
        bufferSize = builder.bufferSize;
        // The id comes from the builder's hashCode, so two builders with equal hash codes give
        // downloads with the same id.
        downloadId = builder.hashCode();
        resumable = builder.resumable;
        resumeOnBoot = builder.resumeOnBoot;

        // initial status
        status = 1;
    }

    /**
     * Reads must follow writeToParcel exactly: URL, two LocalFiles, strings, ints, longs, then
     * four flag bytes. status is read after notificationVisibility.
     */
    protected Download(Parcel in) {
        url = (URL) in.readValue(URL.class.getClassLoader());
        tempFile = (LocalFile) in.readParcelable(LocalFile.class.getClassLoader());
        destinationFile = (LocalFile) in.readParcelable(LocalFile.class.getClassLoader());
        fileName = in.readString();
        name = in.readString();
        md5sum = in.readString();
        extension = in.readString();
        connectionTimeout = in.readInt();
        readTimeout = in.readInt();
        maxRetries = in.readInt();
        bufferSize = in.readInt();
        progress = in.readInt();
        errorCode = in.readInt();
        retryCount = in.readInt();
        notificationVisibility = in.readInt();
        status = in.readInt();

        bytesDownloaded = in.readLong();
        contentLength = in.readLong();
        startTime = in.readLong();
        endTime = in.readLong();
        downloadId = in.readLong();

        redownload = (in.readByte() != 0);
        cancelled = (in.readByte() != 0);
        resumable = (in.readByte() != 0);
        resumeOnBoot = (in.readByte() != 0);
    }

    /**
     * Returns a new RequestBuilder seeded with this download.
     */
    public RequestBuilder toBuilder() {
        return new RequestBuilder().addDownload(this);
    }

    /**
     * Cancel this download.
     */
    public void cancel() {
        // Only sets the flag. The download stops only where this flag is checked, and
        // DownloadRequest.hasCancelledDownload reads it.
        cancelled = true;
    }

    public boolean isRunning() {
        // 2: downloading
        return status == 2;
    }

    public URL getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }

    public String getName() {
        return name;
    }

    public LocalFile getDestinationFile() {
        return destinationFile;
    }

    public int getProgress() {
        return progress;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Milliseconds since startTime. While startTime is still 0, this is the full current epoch
     * time.
     */
    public long getElapsedTime() {
        return System.currentTimeMillis() - startTime;
    }

    /**
     * Bytes per second, for example 500,000 bytes in 2,000 ms gives 250,000 B/s. When elapsed time
     * is 0, float division yields Infinity, or NaN if nothing has been downloaded yet.
     */
    public float getSpeed() {
        return 1000F * bytesDownloaded / getElapsedTime();
    }

    /**
     * Remaining milliseconds, for example (1,000,000 − 500,000) / 250,000 B/s = 2 s, which gives
     * 2,000 ms.
     */
    public long getTimeRemaining() {
        return (long) ((contentLength - bytesDownloaded) / getSpeed() * 1000F);
    }

    public String getStatusText(Context context) {
        String text;
        switch (status) {
            case 2: // downloading
                // Under one second, a fixed string is shown instead of a formatted zero duration.
                if (getTimeRemaining() < 1000) {
                    text = App.getApplication().getString(DownloaderResources.one_sec);
                } else {
                    text = Formatting.formatDuration(getTimeRemaining());
                }
                break;
            case 8: // complete
                text = context.getString(DownloaderResources.download_complete);
                break;
            default:
                text = App.getApplication().getString(DownloaderResources.na);
                break;
        }
        return text;
    }

    /**
     * An unknown length (0) shows n/a, a finished download shows only the total size, and anything
     * else shows downloaded over total.
     */
    public String getDurationText() {
        if (contentLength == 0) {
            return App.getApplication().getString(DownloaderResources.na);
        } else if (bytesDownloaded == contentLength) {
            return FileUtils.formatSize(contentLength);
        } else {
            return Formatting.formatProgressSize(bytesDownloaded, contentLength);
        }
    }

    public String getHost() {
        return url.getHost();
    }

    public String getShortHost(int maxLength) {
        return StringUtils.abbreviate(url.getHost(), maxLength);
    }

    @Override
    public long getId() {
        return downloadId;
    }

    @Override
    public Entity setId(long id) {
        return withId(id);
    }

    public Download withId(long id) {
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor field for field.
        dest.writeValue(url);
        dest.writeParcelable(tempFile, flags);
        dest.writeParcelable(destinationFile, flags);
        dest.writeString(fileName);
        dest.writeString(name);
        dest.writeString(md5sum);
        dest.writeString(extension);
        dest.writeInt(connectionTimeout);
        dest.writeInt(readTimeout);
        dest.writeInt(maxRetries);
        dest.writeInt(bufferSize);
        dest.writeInt(progress);
        dest.writeInt(errorCode);
        dest.writeInt(retryCount);
        dest.writeInt(notificationVisibility);
        dest.writeInt(status);

        dest.writeLong(bytesDownloaded);
        dest.writeLong(contentLength);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeLong(downloadId);

        dest.writeByte((byte) (redownload ? 1 : 0));
        dest.writeByte((byte) (cancelled ? 1 : 0));
        dest.writeByte((byte) (resumable ? 1 : 0));
        dest.writeByte((byte) (resumeOnBoot ? 1 : 0));
    }

    /**
     * A raw Creator. DownloadCreator builds each Download from the Parcel constructor.
     */
    public static final Creator CREATOR = new DownloadCreator();

    /**
     * Builds a {@link Download}. Without a destination the thread names the file from the
     * server's Content-Disposition or the URL, in the public Downloads directory.
     */
    public static class DownloadBuilder {

        final URL url;
        String fileName;
        String name;
        String extension = ".download";
        LocalFile tempFile;
        LocalFile destinationFile;
        String md5sum;
        boolean redownload;
        int connectionTimeout = 15000;
        int readTimeout = 30000;
        int maxRetries = 3;
        int bufferSize = 8192;
        boolean resumable = true;
        boolean resumeOnBoot;

        /**
         * @throws IllegalArgumentException if the url is malformed.
         */
        public DownloadBuilder(String url) {
            this.url = parseUrl(url);
        }

        public DownloadBuilder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        /** The name shown in the notifications and dialogs; the file name when not set. */
        public DownloadBuilder setName(String name) {
            this.name = name;
            return this;
        }

        /** Appended to the destination path to name the partial file. */
        public DownloadBuilder setExtension(String extension) {
            this.extension = extension;
            return this;
        }

        public DownloadBuilder setTempFile(File tempFile) {
            this.tempFile = new LocalFile(tempFile.getAbsolutePath());
            return this;
        }

        public DownloadBuilder setDestinationFile(File destinationFile) {
            this.destinationFile = new LocalFile(destinationFile.getAbsolutePath());
            return this;
        }

        /** The expected MD5 sum (hex, any letter case); a mismatch fails the download. */
        public DownloadBuilder setMd5sum(String md5sum) {
            this.md5sum = md5sum;
            return this;
        }

        /** Download again even if the destination file is already there. */
        public DownloadBuilder setRedownload(boolean redownload) {
            this.redownload = redownload;
            return this;
        }

        /** Milliseconds; also the wait before retrying after a timeout or IO error. */
        public DownloadBuilder setConnectionTimeout(int connectionTimeout) {
            this.connectionTimeout = connectionTimeout;
            return this;
        }

        /** Milliseconds. */
        public DownloadBuilder setReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public DownloadBuilder setMaxRetries(int maxRetries) {
            this.maxRetries = maxRetries;
            return this;
        }

        /** Must be greater than 0. */
        public DownloadBuilder setBufferSize(int bufferSize) {
            if (bufferSize <= 0) {
                throw new IllegalArgumentException("bufferSize must be greater than 0");
            }
            this.bufferSize = bufferSize;
            return this;
        }

        /** Keep the partial file and the row in downloads.db so the download can continue. */
        public DownloadBuilder setResumable(boolean resumable) {
            this.resumable = resumable;
            return this;
        }

        /** Continue the download after a reboot (needs resumable). */
        public DownloadBuilder setResumeOnBoot(boolean resumeOnBoot) {
            this.resumeOnBoot = resumeOnBoot;
            return this;
        }

        public Download build() {
            if (destinationFile != null) {
                if (tempFile == null) {
                    tempFile = new LocalFile(destinationFile.getAbsolutePath() + extension);
                }
                if (fileName == null) {
                    fileName = destinationFile.getName();
                }
            }
            if (name == null) {
                name = fileName;
            }
            return new Download(this);
        }
    }

}
