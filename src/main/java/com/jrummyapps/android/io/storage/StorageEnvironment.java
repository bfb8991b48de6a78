package com.jrummyapps.android.io.storage;

import android.content.res.Resources;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

/**
 * All static fields are computed once, at class load. Later environment changes are not seen.
 */
public class StorageEnvironment extends Environment {

  /**
   * The primary external storage directory.
   */
  public static final File externalStorageDir = getExternalStorageDirectory();

  /**
   * Existing directory named by the EMULATED_STORAGE_SOURCE environment variable, or null.
   */
  public static final File emulatedStorageSource = findExistingFile("EMULATED_STORAGE_SOURCE");

  /**
   * Existing directory named by the EXTERNAL_STORAGE environment variable, or null.
   */
  public static final File externalStorage = findExistingFile("EXTERNAL_STORAGE");

  /**
   * Existing directory named by the SECONDARY_STORAGE environment variable, or null.
   */
  public static final File secondaryStorage = findExistingFile("SECONDARY_STORAGE");

  /**
   * Existing directory named by the ANDROID_ROOT environment variable, falling back to /system.
   */
  public static final File androidRoot = findExistingFile("ANDROID_ROOT", "/system");

  /**
   * Existing directory named by the ANDROID_DATA environment variable, falling back to /data.
   */
  public static final File androidData = findExistingFile("ANDROID_DATA", "/data");

  /**
   * Directories of the PATH environment variable, or a default list if it is not set.
   */
  public static final String[] pathDirs = getEnvOrDefault("PATH", "/sbin:/vendor/bin:/system/sbin:/system/bin:/system/xbin:/vendor/bin").split(":");

  private static String getEnvOrDefault(String key, String defaultVal) {
    final String value = System.getenv(key);
    return value != null ? value : defaultVal;
  }

  /**
   * Return first existing file from an environment variable and possible paths.
   *
   * @param variableName Name of environment variable. Can contain a list of colon
   *                     separated paths
   * @param paths        Any number of fallback paths
   * @return Existing File or null if none was found
   */
  private static File findExistingFile(String variableName, String... paths) {
    String value = System.getenv(variableName);
    if (!TextUtils.isEmpty(value)) {
      if (value.contains(":")) {
        String[] paths2 = value.split(":");
        for (String path : paths2) {
          File f = new File(path);
          if (f.exists()) {
            return f;
          }
        }
      } else {
        File f = new File(value);
        if (f.exists()) {
          return f;
        }
      }
    }
    if (paths != null && paths.length > 0) {
      for (String path : paths) {
        File f = new File(path);
        if (f.exists()) {
          return f;
        }
      }
    }
    return null;
  }

  /**
   * Before API 18 the int results are cast to long before multiplying to avoid overflow, e.g.
   * 1,000,000 blocks x 4096 bytes = 4,096,000,000, above Integer.MAX_VALUE.
   */
  public static long getAvailableBytes(StatFs fs) {
    if (Build.VERSION.SDK_INT >= 18) {
      return fs.getAvailableBlocksLong() * fs.getBlockSizeLong();
    } else {
      return (long) fs.getAvailableBlocks() * fs.getBlockSize();
    }
  }

  public static long getTotalBytes(StatFs fs) {
    if (Build.VERSION.SDK_INT >= 18) {
      return fs.getBlockCountLong() * fs.getBlockSizeLong();
    } else {
      return (long) fs.getBlockCount() * fs.getBlockSize();
    }
  }

  /**
   * Returns true if this path is the root of a primary storage volume.
   */
  public static boolean isPrimaryStorage(File path) {
    path = resolveCanonical(path);
    String test = path.getAbsolutePath();
    for (StorageVolume sgv : StorageLocator.getInstance().getStorages()) {
      if (sgv.getType() == StorageType.PRIMARY && sgv.getPath().equals(test)) {
        return true;
      }
    }
    return false;
  }

  public static boolean isUnderPrimaryStorage(File path) {
    path = resolveCanonical(path);
    String test = path.getAbsolutePath();
    for (StorageVolume sgv : StorageLocator.getInstance().getStorages()) {
      // The separator suffix keeps "/storage/emulated/0" from matching "/storage/emulated/00". The
      // root itself does not count as under.
      if (sgv.getType() == StorageType.PRIMARY && test.startsWith(sgv.getPath() + File.separator)) {
        return true;
      }
    }
    return false;
  }

  /**
   * @return true if this path is on a mounted removable or USB device
   */
  public static boolean isOnRemovableOrUsb(File path) {
    path = resolveCanonical(path);
    String test = path.getAbsolutePath();
    for (StorageVolume sgv : StorageLocator.getInstance().getStorages()) {
      // Only volumes in MEDIA_MOUNTED state count.
      if ((sgv.getType() == StorageType.REMOVABLE || sgv.getType() == StorageType.USB) &&
          sgv.getState().equals(Environment.MEDIA_MOUNTED) && test.startsWith(sgv.getPath() + File.separator)) {
        return true;
      }
    }
    return false;
  }

  public static boolean isRemovableStorageRoot(File path) {
    path = resolveCanonical(path);
    String test = path.getAbsolutePath();
    for (StorageVolume sgv : StorageLocator.getInstance().getStorages()) {
      if (sgv.getType() == StorageType.REMOVABLE && sgv.getPath().equals(test)) {
        return true;
      }
    }
    return false;
  }

  public static boolean isUnderUsb(File path) {
    path = resolveCanonical(path);
    String test = path.getAbsolutePath();
    for (StorageVolume sgv : StorageLocator.getInstance().getStorages()) {
      if (sgv.getType() == StorageType.USB && sgv.getState()
          .equals(Environment.MEDIA_MOUNTED) && test.startsWith(sgv.getPath() + File.separator)) {
        return true;
      }
    }
    return false;
  }

  public static boolean isUsbStorageRoot(File path) {
    path = resolveCanonical(path);
    String test = path.getAbsolutePath();
    for (StorageVolume sgv : StorageLocator.getInstance().getStorages()) {
      if (sgv.getType() == StorageType.USB && sgv.getPath().equals(test)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Is the path outside of primary, removable, USB and remote storage
   *
   * @param path to check
   */
  public static boolean isLocalStorage(File path) {
    // ROOT volumes are skipped, so "/" does not make every path non-local.
    path = resolveCanonical(path);
    String test = path.getAbsolutePath();
    for (StorageVolume sgv : StorageLocator.getInstance().getStorages()) {
      switch (sgv.getType()) {
        case USB:
        case REMOTE:
        case PRIMARY:
        case REMOVABLE:
          if (test.equals(sgv.getPath()) || test.startsWith(sgv.getPath() + File.separator)) {
            return false;
          }
      }
    }
    return true;
  }

  /**
   * Repeats getCanonicalFile until the absolute path stops changing. If canonicalization throws,
   * the path is kept and recursion ends.
   */
  public static File resolveCanonical(File path) {
    File _path;
    try {
      _path = path.getCanonicalFile();
    } catch (IOException e) {
      _path = path;
    }
    return !_path.getAbsolutePath().equals(path.getAbsolutePath()) ? resolveCanonical(_path) : _path;
  }


  /**
   * The first match wins, in order: primary, USB, removable (isOnRemovableOrUsb also matches USB
   * volumes, so USB is tested before it). A system string resource
   * replaces the English label when it exists. Local storage has no resource.
   */
  public static String getStorageLabel(File file) {
    String style = null;
    String label;
    if (isPrimaryStorage(file) || isUnderPrimaryStorage(file)) {
      label = "Internal Storage";
      style = "storage_internal";
    } else if (isUsbStorageRoot(file) || isUnderUsb(file)) {
      label = "USB drive";
      style = "storage_usb_drive";
    } else if (isRemovableStorageRoot(file) || isOnRemovableOrUsb(file)) {
      label = "SD card";
      style = "storage_sd_card";
    } else {
      label = "Local Storage";
    }
    if (style != null) {
      int id = Resources.getSystem().getIdentifier(style, "string", "android");
      // getIdentifier returns 0 when no such resource exists.
      if (id != 0) {
        label = Resources.getSystem().getString(id);
      }
    }
    return label;
  }
}
