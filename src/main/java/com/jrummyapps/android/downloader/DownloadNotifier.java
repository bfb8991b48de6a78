/*
 * Turns bus events for one download request into system notifications. DownloadPair opens an
 * ongoing progress notification and DownloadEntry updates its text and bar. DownloadCancelled,
 * DownloadUnsuccessful and RequestFinished remove it and post a final notice under a separate id.
 * The progress notice uses the requestId as its id, and the final ones use ids that
 * DownloadRequest derives from it. The progress builder and the untitled flag are shared between
 * the DownloadPair and DownloadEntry handlers, so a DownloadPair must arrive before any
 * DownloadEntry of the same request.
 */
package com.jrummyapps.android.downloader;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.jrummyapps.android.downloader.activities.DownloadDialogActivity;
import com.jrummyapps.android.downloader.pairs.DownloadCancelled;
import com.jrummyapps.android.downloader.pairs.RequestFinished;
import com.jrummyapps.android.downloader.pairs.DownloadEntry;
import com.jrummyapps.android.downloader.pairs.DownloadPair;
import com.jrummyapps.android.downloader.events.DownloadUnsuccessful;
import com.jrummyapps.android.io.common.MimeTypeUtils;
import com.jrummyapps.android.io.files.LocalFile;
import com.jrummyapps.android.prefs.PreferenceStore;

import java.util.Locale;

/**
 * Posts notifications for one request. Every handler except the cancel in the RequestFinished
 * handler ignores other requestIds. Visibility 0 suppresses the final-state notifications, and
 * visibility 3 suppresses the progress ones. Public so that the bus can call its handlers.
 */
public final class DownloadNotifier {

    private final Context context;
    private final int requestId;
    private final NotificationManager notificationManager;

    /**
     * Created by the DownloadPair handler and reused by the DownloadEntry handler; null until the
     * first DownloadPair for this request.
     */
    private NotificationCompat.Builder notificationBuilder;
    /**
     * True while the progress notice shows the untitled placeholder, so that a later DownloadEntry
     * can put in the real name once the download has one.
     */
    private boolean hasUntitled;

    /**
     * ARGB color for the notification light, passed to setLights with 300 ms on and 400 ms off.
     */
    private int flashColor;
    /**
     * Notification.DEFAULT_* bits given to setDefaults on the final notices only; the progress
     * notice is built without them.
     */
    private int notificationFlags;

    /**
     * Preferences are read once here, so changes apply only to notifiers created afterwards; by
     * default the light and sound are off and vibration is on.
     */
    DownloadNotifier(Context context, int requestId) {
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.context = context;
        this.requestId = requestId;
        this.flashColor = PreferenceStore.getInstance().getInt("downloader_flash_notification_color", 0xff00ddff);
        this.notificationFlags = 0;
        if (PreferenceStore.getInstance().getBoolean("downloader_flash_notification_light", false)) {
            notificationFlags |= Notification.DEFAULT_LIGHTS;
        }
        if (PreferenceStore.getInstance().getBoolean("downloader_play_notification_sound", false)) {
            notificationFlags |= Notification.DEFAULT_SOUND;
        }
        if (PreferenceStore.getInstance().getBoolean("downloader_vibrate_notification", true)) {
            notificationFlags |= Notification.DEFAULT_VIBRATE;
        }
    }

    public void onEvent(DownloadCancelled event) {
        if (event.request.requestId != requestId ||
                event.request.notificationVisibility == 0) return;

        Intent viewIntent = new Intent();
        // PendingIntents match on request code and intent, not extras, so the request id as the
        // request code keeps two requests' intents apart.
        PendingIntent contentIntent = PendingIntent.getActivity(context, requestId, viewIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new NotificationCompat.Builder(context).setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentTitle(event.download.name)
                .setContentIntent(contentIntent)
                .setContentText(context.getString(DownloaderResources.download_cancelled))
                .setSubText(event.download.getShortHost(30))
                .setDefaults(notificationFlags)
                .setLights(flashColor, 300, 400)
                .setAutoCancel(true)
                .build();

        // The ongoing progress notice goes first, and the cancelled notice takes requestId - 1, so
        // it has its own id rather than the progress one.
        notificationManager.cancel(event.request.requestId);
        notificationManager.notify(event.request.getCancelledNotificationId(), notification);
    }

    /**
     * Posts only once currentIndex has reached downloadCount; an unsuccessful event while
     * downloads still remain shows nothing.
     */
    public void onEvent(DownloadUnsuccessful event) {
        if (event.request.requestId != requestId || !event.request.isFinished()
                || event.request.notificationVisibility == 0)
            return;

        // The default intent is stored on the request, so any later notice for the same request
        // reuses it.
        if (event.request.errorIntent == null) {
            event.request.errorIntent = new Intent();
        }
        PendingIntent contentIntent = PendingIntent.getActivity(context, requestId, event.request.errorIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new NotificationCompat.Builder(context).setSmallIcon(android.R.drawable.ic_dialog_alert)
                .setContentTitle(event.download.name)
                .setSubText(event.download.getShortHost(30))
                .setContentIntent(contentIntent)
                .setDefaults(notificationFlags)
                .setLights(flashColor, 300, 400)
                .setAutoCancel(true)
                .setContentText(context.getString(DownloaderResources.download_unsuccessful))
                .build();

        notificationManager.cancel(event.request.requestId);
        notificationManager.notify(event.request.getUnsuccessfulNotificationId(), notification);
    }

    /**
     * Updates the progress notice in place under the requestId, reusing the builder from the
     * DownloadPair handler.
     */
    public void onEvent(DownloadEntry event) {
        if (event.request.requestId != requestId || event.request.notificationVisibility == 3) {
            return;
        }

        // Replaces the untitled placeholder only once, the first time a name shows up.
        if (hasUntitled && event.download.name != null) {
            notificationBuilder.setContentTitle(event.download.name);
            hasUntitled = false;
        }

        // The size text from getDurationText comes first, then the time left or the state from
        // getStatusText.
        notificationBuilder.setSubText(event.download.getDurationText() + " " + event.download.getStatusText(context));
        // Switches the bar from indeterminate, as set at start, to determinate, with progress out
        // of 100.
        notificationBuilder.setProgress(100, event.download.progress, false);

        notificationManager.notify(event.request.requestId, notificationBuilder.build());
    }


    /**
     * Builds a fresh progress notice for the download about to run, so its title, text and bar are
     * reset each time.
     */
    public void onEvent(DownloadPair event) {
        if (event.request.requestId != requestId
                || event.request.notificationVisibility == 3) return;

        // Built once and stored on the request, so every download of the request opens the same
        // dialog.
        if (event.request.dialogIntent == null) {
            event.request.dialogIntent = new Intent(context, DownloadDialogActivity.class);
            event.request.dialogIntent.putExtra("download_request_id", event.request.requestId);
        }

        PendingIntent contentIntent = PendingIntent.getActivity(context, requestId, event.request.dialogIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // For example, currentIndex 1 of 3 downloads gives " 2/3".
        String details = event.request.downloadCount > 1
                ? context.getString(DownloaderResources.in_progress_s, String.format(Locale.ENGLISH, " %d/%d", event.request.currentIndex + 1, event.request.downloadCount))
                : context.getString(DownloaderResources.in_progress);
        String contentTitle;

        // A null name falls back to the untitled string, and the flag lets the first named
        // DownloadEntry replace it.
        if (event.download.name == null) {
            contentTitle = context.getString(DownloaderResources.untitled);
            hasUntitled = true;
        } else {
            contentTitle = event.download.name;
        }

        // The bar is indeterminate until the first DownloadEntry arrives.
        notificationBuilder = new NotificationCompat.Builder(context).setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(contentTitle)
                .setOngoing(true)
                .setContentIntent(contentIntent)
                .setContentText(details)
                .setSubText(event.download.getShortHost(30))
                .setProgress(100, event.download.progress, true);
        notificationManager.notify(event.request.requestId, notificationBuilder.build());
    }


    public void onEvent(RequestFinished event) {
        notificationManager.cancel(event.request.requestId);

        // A cancelled request gets its notice from the DownloadCancelled handler instead.
        if (event.request.requestId != requestId ||
                event.request.notificationVisibility == 0
                || event.request.hasCancelledDownload()) {
            return;
        }
        // A failed download has its own notification (DownloadUnsuccessful).
        for (Download download : event.request.downloads) {
            if (download.status == 16) {
                return;
            }
        }

        // By default, tapping the notice views the last download's destination file, with the MIME
        // type MimeTypeUtils gives for it.
        if (event.request.viewIntent == null) {
            LocalFile file = event.request.downloads.get(event.request.downloadCount - 1).getDestinationFile();
            Uri uri = Uri.fromFile(file);
            String mimeType = MimeTypeUtils.getMimeType(file);
            event.request.viewIntent = new Intent(Intent.ACTION_VIEW);
            event.request.viewIntent.setDataAndType(uri, mimeType);
        }
        PendingIntent contentIntent = PendingIntent.getActivity(context, requestId, event.request.viewIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // One download shows its short host; several show the count twice, for example "3/3" for
        // three downloads.
        String url = event.request.downloadCount == 1
                ? event.request.downloads.get(0).getShortHost(30)
                : String.format(Locale.ENGLISH, "%d/%d", event.request.downloadCount, event.request.downloadCount);
        // The title comes from the first download even when the request holds several.
        Notification notification = new NotificationCompat.Builder(context).setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentTitle(event.request.downloads.get(0).name)
                .setContentIntent(contentIntent)
                .setContentText(context.getString(DownloaderResources.download_complete))
                .setSubText(url)
                .setDefaults(notificationFlags)
                .setLights(flashColor, 300, 400)
                .setAutoCancel(true)
                .build();

        notificationManager.notify(event.request.getCompleteNotificationId(), notification);
    }

}
