package com.jrummyapps.android.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * Builds the intents for links, store pages and app settings. Nothing here starts an activity.
 */
public final class IntentHelper {

  private IntentHelper() {
  }

  /** Opens a web page. */
  public static Intent openUrl(String url) {
    return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
  }

  /** Opens this app's store page. */
  public static Intent rateApp(Context context) {
    return createPackageIntent(context, context.getPackageName());
  }

  /** Opens a package's store page, in the Play Store if it is installed, else in a browser. */
  public static Intent createPackageIntent(Context context, String packageName) {
    if (isInstalled(context.getPackageManager(), "com.android.vending")) {
      return openUrl("market://details?id=" + packageName).setPackage("com.android.vending");
    }
    return openUrl("https://play.google.com/store/apps/details?id=" + packageName);
  }

  /** Views a file, typed by its extension. */
  public static Intent createFileIntent(String path) {
    String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(path)).toString());
    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    if (mimeType == null) {
      mimeType = path.endsWith(".apk") ? "application/vnd.android.package-archive" : "*/*";
    }
    return new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File(path)), mimeType);
  }

  /** Opens the system's settings page for a package. */
  public static Intent createAppSettingsIntent(Context context, String packageName) {
    return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.fromParts("package", packageName, null));
  }

  /** Opens a Facebook page, in the Facebook app if it is installed. */
  public static Intent openFacebook(PackageManager pm, String url) {
    if (isInstalled(pm, "com.facebook.katana")) {
      return openUrl("fb://facewebmodal/f?href=" + url);
    }
    return openUrl(url);
  }

  /** Opens a Twitter page, in the Twitter app if it is installed. */
  public static Intent openTwitter(PackageManager pm, String url) {
    return openInApp(pm, "com.twitter.android", url);
  }

  /** Opens a Google+ page, in the Google+ app if it is installed. */
  public static Intent openGooglePlus(PackageManager pm, String url) {
    return openInApp(pm, "com.google.android.apps.plus", url);
  }

  private static Intent openInApp(PackageManager pm, String packageName, String url) {
    Intent intent = openUrl(url);
    if (isInstalled(pm, packageName)) {
      intent.setPackage(packageName);
    }
    return intent;
  }

  private static boolean isInstalled(PackageManager pm, String packageName) {
    try {
      pm.getPackageInfo(packageName, 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

}
