package com.jrummyapps.android.downloader;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.jrummyapps.android.downloader.activities.DownloadDialogActivity;
import com.jrummyapps.android.downloader.events.DownloadCancelled;
import com.jrummyapps.android.downloader.events.DownloadComplete;
import com.jrummyapps.android.downloader.pairs.DownloadEntry;
import com.jrummyapps.android.downloader.pairs.DownloadPair;
import com.jrummyapps.android.downloader.events.DownloadUnsuccessful;
import com.jrummyapps.android.io.common.MimeTypeUtils;
import com.jrummyapps.android.io.files.LocalFile;
import com.jrummyapps.android.prefs.PreferenceStore;

import java.util.Locale;

/**
 * Posts notifications for one request. Every handler except the cancel in the DownloadComplete
 * handler ignores other requestIds. Visibility 0 suppresses the final-state notifications, and
 * visibility 3 suppresses the progress ones.
 */
final class DownloadNotifier {

    private final Context context;
    private final int requestId;
    private final NotificationManager notificationManager;

    private NotificationCompat.Builder notificationBuilder;
    private boolean hasUntitled;

    private int flashColor;
    private int notificationFlags;

    DownloadNotifier(Context context, int requestId) {
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.context = context;
        this.requestId = requestId;
        // Preference defaults are color 0xff00ddff, lights off, sound off and vibrate on.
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
        // PendingIntents match on request code and intent, not extras. With FLAG_UPDATE_CURRENT, a
        // later match replaces the extras of an earlier one.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, viewIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new NotificationCompat.Builder(context).a(android.R.drawable.stat_sys_download_done)
                .a(event.download.name)
                .a(contentIntent)
                .b(context.getString(R.string.download_cancelled))
                .c(event.download.getShortHost(30))
                .b(notificationFlags)
                .setLights(flashColor, 300, 400)
                .b(true)
                .a();

        // The ongoing notification, posted under requestId, is removed before the final one is
        // posted under its own id.
        notificationManager.cancel(event.request.requestId);
        notificationManager.notify(event.request.getCancelledNotificationId(), notification);
    }

    public void onEvent(DownloadUnsuccessful event) {
        // Posts only once the whole request is finished, not on each failed download.
        if (event.request.requestId != requestId || !event.request.isFinished()
                || event.request.notificationVisibility == 0)
            return;

        if (event.request.errorIntent == null) {
            // An empty intent is used so there is always something to wrap in the PendingIntent.
            event.request.errorIntent = new Intent();
        }
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, event.request.errorIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new NotificationCompat.Builder(context).a(android.R.drawable.ic_dialog_alert)
                .a(event.download.name)
                .c(event.download.getShortHost(30))
                .a(contentIntent)
                .b(notificationFlags)
                .setLights(flashColor, 300, 400)
                .b(true)
                .b(context.getString(R.string.download_unsuccessful))
                .a();

        notificationManager.cancel(event.request.requestId);
        notificationManager.notify(event.request.getUnsuccessfulNotificationId(), notification);
    }

    public void onEvent(DownloadEntry event) {
        if (event.request.requestId != requestId || event.request.notificationVisibility == 3) {
            return;
        }

        // A progress notification started as Untitled takes the real name once one is known.
        if (hasUntitled && event.download.name != null) {
            notificationBuilder.a(event.download.name);
            hasUntitled = false;
        }

        notificationBuilder.c(event.download.getDurationText() + " " + event.download.getStatusText(context));
        // Maximum 100 with a determinate bar, so progress is read as a percentage.
        notificationBuilder.setProgress(100, event.download.progress, false);

        notificationManager.notify(event.request.requestId, notificationBuilder.a());
    }


    public void onEvent(DownloadPair event) {
        if (event.request.requestId != requestId
                || event.request.notificationVisibility == 3) return;

        // Created once per request. The extra carries requestId so the dialog can find the
        // download.
        if (event.request.dialogIntent == null) {
            event.request.dialogIntent = new Intent(context, DownloadDialogActivity.class);
            event.request.dialogIntent.putExtra("download_request_id", event.request.requestId);
        }

        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, event.request.dialogIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // For example, currentIndex 1 of 3 downloads gives " 1/3".
        String details = event.request.downloadCount > 1
                ? context.getString(R.string.in_progress_s, String.format(Locale.ENGLISH, " %d/%d", event.request.currentIndex, event.request.downloadCount))
                : context.getString(R.string.in_progress);
        String contentTitle;

        if (event.download.name == null) {
            contentTitle = context.getString(R.string.untitled);
            hasUntitled = true;
        } else {
            contentTitle = event.download.name;
        }

        notificationBuilder = new NotificationCompat.Builder(context).a(android.R.drawable.stat_sys_download)
                .a(contentTitle)
                .a(true)
                .a(contentIntent)
                .b(details)
                .c(event.download.getShortHost(30))
                .setProgress(100, event.download.progress, true);
        // Starts indeterminate. DownloadEntry updates then post the determinate bar under the same
        // id.
        notificationManager.notify(event.request.requestId, notificationBuilder.a());
    }


    public void onEvent(DownloadComplete event) {
        // This runs before the requestId check, so every notifier cancels the notification whose
        // id is the event's requestId.
        notificationManager.cancel(event.request.requestId);

        if (event.request.requestId != requestId ||
                event.request.notificationVisibility == 0
                || event.request.hasCancelledDownload()) {
            return;
        }

        if (event.request.viewIntent == null) {
            // Opens the file of the last download in the request.
            LocalFile file = event.request.downloads.get(event.request.downloadCount - 1).getDestinationFile();
            Uri uri = Uri.fromFile(file);
            String mimeType = MimeTypeUtils.getMimeType(file);
            event.request.viewIntent = new Intent(Intent.ACTION_VIEW);
            event.request.viewIntent.setDataAndType(uri, mimeType);
        }
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, event.request.viewIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // A single download shows its host. Several downloads show the count twice, for example
        // "3/3".
        String url = event.request.downloadCount == 1
                ? event.request.downloads.get(0).getShortHost(30)
                : String.format(Locale.ENGLISH, "%d/%d", event.request.downloadCount, event.request.downloadCount);
        Notification notification = new NotificationCompat.Builder(context).a(android.R.drawable.stat_sys_download_done)
                .a(event.request.downloads.get(0).name)
                .a(contentIntent)
                .b(context.getString(R.string.download_complete))
                .c(url)
                .b(notificationFlags)
                .setLights(flashColor, 300, 400)
                .b(true)
                .a();

        notificationManager.notify(event.request.getCompleteNotificationId(), notification);
    }

}
