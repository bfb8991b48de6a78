/*
 * Re-exports two R.layout ids used by the download dialogs as constants in this package; the
 * private constructor blocks instances.
 */
package com.jrummyapps.android.downloader;

import com.jrummyapps.busybox.R;

/**
 * Layouts of the download dialogs.
 */
public final class LayoutIds {

  public static final int downloader_dialog_notification_clicked = R.layout.downloader_dialog_notification_clicked;
  public static final int downloader_progress_dialog = R.layout.downloader_progress_dialog;

  private LayoutIds() {
  }
}
