/*
 * Turns app and activity icons from the package manager into bitmaps. A single lazily built
 * instance, guarded by double-checked locking on a volatile field, holds the application's
 * PackageManager. Each lookup fetches a Drawable and passes it through toBitmap.
 */
package com.jrummyapps.android.apps;

import android.content.ComponentName;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.jrummyapps.android.application.App;

/**
 * App and activity icons as bitmaps, for Picasso's packagename: and componentname: handlers.
 */
public class PackageInfoProvider {

  private static volatile PackageInfoProvider instance;

  public static PackageInfoProvider getInstance() {
    if (instance == null) {
      synchronized (PackageInfoProvider.class) {
        if (instance == null) {
          instance = new PackageInfoProvider();
        }
      }
    }
    return instance;
  }

  /**
   * Fetched once, when the single instance is built, so App.getApplication() must already return
   * the application by the first getInstance call.
   */
  private final PackageManager pm = App.getApplication().getPackageManager();

  public Bitmap forPackage(String packageName) throws PackageManager.NameNotFoundException {
    return toBitmap(pm.getApplicationIcon(packageName));
  }

  /** The activity's icon, or the default activity icon if the component is gone. */
  public Bitmap forComponent(ComponentName component) {
    try {
      return toBitmap(pm.getActivityIcon(component));
    } catch (PackageManager.NameNotFoundException e) {
      return toBitmap(pm.getDefaultActivityIcon());
    }
  }

  public Bitmap forApplication(ApplicationInfo info) {
    return toBitmap(info.loadIcon(pm));
  }

  private static Bitmap toBitmap(Drawable drawable) {
    // A BitmapDrawable that has a bitmap is returned as that bitmap, without drawing.
    if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
      return ((BitmapDrawable) drawable).getBitmap();
    }
    // Intrinsic sizes are -1 for drawables that have none, and createBitmap rejects sizes under 1,
    // so such a drawable is drawn into a 1x1 bitmap.
    int width = Math.max(1, drawable.getIntrinsicWidth());
    int height = Math.max(1, drawable.getIntrinsicHeight());
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    drawable.setBounds(0, 0, width, height);
    drawable.draw(canvas);
    return bitmap;
  }
}
