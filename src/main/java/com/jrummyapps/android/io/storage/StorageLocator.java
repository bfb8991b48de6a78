/*
 * Builds and caches the device's storage volumes in a lazily created singleton. Each refresh
 * collects the root filesystem, the primary external storage with its alias paths, USB volumes
 * from the mount table, and volumes reported by the hidden mount service through reflection; it
 * filters the mount table instead when reflection fails. The constructor runs the first refresh
 * and registers media and USB receivers that hold this instance, so later broadcasts can start
 * further work on other threads. Readers get an unmodifiable set, swapped in whole through a
 * volatile field.
 */
package com.jrummyapps.android.io.storage;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;

import com.jrummyapps.android.application.App;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

public class StorageLocator {

  /** Returns the primary external storage volume */
  public static BasicStorageVolume getExternalStorageInfo() {
    // When the primary external storage is removable it is typed REMOVABLE instead of PRIMARY,
    // which changes how StorageEnvironment classifies and labels its paths.
    StorageType type = Environment.isExternalStorageRemovable() ? StorageType.REMOVABLE : StorageType.PRIMARY;
    String state = Environment.getExternalStorageState();
    String path = Environment.getExternalStorageDirectory().getAbsolutePath();
    return new BasicStorageVolume(type, state, path);
  }

  /** Returns USB volumes found in the mount points while USB devices are attached */
  @SuppressLint("MissingPermission")
  @TargetApi(Build.VERSION_CODES.M)
  public static List<StorageVolume> getUsbVolumes(List<MountPoint> parsedMounts) {
    List<StorageVolume> usbVolumes = new ArrayList<>();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      UsbManager usbManager = (UsbManager) App.getApplication().getSystemService(Context.USB_SERVICE);
      // With no USB service or no attached devices, no USB volumes are reported, even if the mount
      // table has matching entries.
      if (usbManager == null)
        return usbVolumes;
      HashMap<String, UsbDevice> devices = usbManager.getDeviceList();

      if (devices == null || devices.isEmpty()) {
        return usbVolumes;
      }
      // matches() needs the whole device string to fit, so /dev/block/vold/public:8,1 passes but
      // /dev/block/vold/public:8,17 does not.
      final Pattern usbVoldPattern = Pattern.compile("^/dev/block/vold/public:[0-9][^0-9][0-9]");
      for (MountPoint mount : parsedMounts) {
        // The mount directory's name must also contain a hyphen, as in /mnt/media_rw/1A2B-3C4D,
        // and each match is reported as mounted.
        if (usbVoldPattern.matcher(mount.getDevice()).matches() &&
            new File(mount.getMountPoint()).getName().contains("-")) {
          // We found a usb volume
          usbVolumes.add(new BasicStorageVolume(StorageType.USB, Environment.MEDIA_MOUNTED, mount.getMountPoint()));
        }
      }
    }
    return usbVolumes;
  }

  /** Returns a list of storage volumes using parsed mount points */
  public static List<StorageVolume> getVolumesFromMountPoints(List<MountPoint> parsedMounts) {
    List<String> strVolumesList = new ArrayList<>();
    for (MountPoint mount : parsedMounts) {
      // Only filesystem types containing "fat", such as vfat or exfat, are candidates. Secure,
      // asec and obb mounts and platform block devices are then skipped.
      if (!(mount.getFsType().toLowerCase(Locale.ENGLISH).contains("fat"))) {
        continue;
      }
      if (mount.getMountPoint().contains("/secure") || mount.getMountPoint().contains("/asec") || mount.getMountPoint().contains("/obb")) {
        continue;
      }
      if (mount.getDevice().startsWith("/dev/block/platform")) {
        continue;
      }
      strVolumesList.add(mount.getMountPoint());
    }

    // replace entries that are devices of other mounts with those mount points
    for (MountPoint mount : parsedMounts) {
      for (ListIterator<String> iterator = strVolumesList.listIterator(); iterator.hasNext(); ) {
        String currentItem = iterator.next();
        if (mount.getDevice().equals(currentItem)) {
          // Removing and then adding through the iterator keeps the replacement in the same
          // position, and next() does not return it again during this pass.
          iterator.remove();
          iterator.add(mount.getMountPoint());
        }
      }
    }

    List<StorageVolume> finalArray = new ArrayList<>(strVolumesList.size());
    // The (?i) flag applies from "ext" onward, so /mnt/extSdCard and /storage/sdcard1 become
    // REMOVABLE. Any other path containing "usb" becomes USB, and everything else is PRIMARY.
    final Pattern defaultStorage = Pattern.compile("^.*(?i)(ext|sdcard[0-9]|removable).*");
    for (String str : strVolumesList) {
      if (defaultStorage.matcher(str).matches()) {
        finalArray.add(new BasicStorageVolume(StorageType.REMOVABLE, Environment.MEDIA_MOUNTED, str));
      } else if (str.toLowerCase(Locale.ENGLISH).contains("usb")) {
        finalArray.add(new BasicStorageVolume(StorageType.USB, Environment.MEDIA_MOUNTED, str));
      } else {
        finalArray.add(new BasicStorageVolume(StorageType.PRIMARY, Environment.MEDIA_MOUNTED, str));
      }
    }
    return finalArray;
  }

  /** Returns a list of storage volumes using the android mount service */
  public static List<StorageVolume> getVolumesFromMountService(List<MountPoint> parsedMounts)
      throws PackageManager.NameNotFoundException, ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // Reflection failures propagate as the declared exceptions, and refresh catches them to fall
    // back to the mount table.
    List<StorageVolume> volumes = new ArrayList<>();
    Class<?> serviceManagerClass = Class.forName("android.os.ServiceManager");
    Method getServiceMethod = serviceManagerClass.getDeclaredMethod("getService", String.class);
    if (!getServiceMethod.isAccessible()) {
      getServiceMethod.setAccessible(true);
    }

    // Gets the "mount" binder from ServiceManager and turns it into a service proxy with
    // IMountService.Stub.asInterface.
    IBinder mount = (IBinder) getServiceMethod.invoke(null, "mount");
    Class<?> mountServiceClass = Class.forName("android.os.storage.IMountService$Stub");
    Method asInterfaceMethod = mountServiceClass.getDeclaredMethod("asInterface", IBinder.class);
    if (!asInterfaceMethod.isAccessible()) {
      asInterfaceMethod.setAccessible(true);
    }

    Object mountService = asInterfaceMethod.invoke(null, mount);
    Object[] volumeList;
    // From Marshmallow on, getVolumeList takes the caller's uid, package name and a flags value of
    // 0; earlier versions take no arguments.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      String packageName = App.getApplication().getPackageName();
      PackageManager manager = App.getApplication().getPackageManager();
      int uid = manager.getPackageInfo(packageName, 0).applicationInfo.uid;
      Method getVolumeListMethod = mountService.getClass().getDeclaredMethod("getVolumeList", int.class, String.class, int.class);
      if (!getVolumeListMethod.isAccessible()) {
        getVolumeListMethod.setAccessible(true);
      }
      volumeList = (Object[]) getVolumeListMethod.invoke(mountService, uid, packageName, 0);
    } else {
      Method getVolumeListMethod = mountService.getClass().getDeclaredMethod("getVolumeList");
      if (!getVolumeListMethod.isAccessible()) {
        getVolumeListMethod.setAccessible(true);
      }
      volumeList = (Object[]) getVolumeListMethod.invoke(mountService);
    }

    StorageType type;
    for (Object volume : volumeList) {
      Class<?> volumeClass = volume.getClass();

      Method getPathMethod = volumeClass.getDeclaredMethod("getPath");
      if (!getPathMethod.isAccessible()) {
        getPathMethod.setAccessible(true);
      }
      String path = (String) getPathMethod.invoke(volume);

      Method getStateMethod = volumeClass.getDeclaredMethod("getState");
      if (!getStateMethod.isAccessible()) {
        getStateMethod.setAccessible(true);
      }
      String state = (String) getStateMethod.invoke(volume);
      // A volume that reports no state counts as mounted only if some parsed mount point equals
      // its path exactly.
      if (state == null) {
        state = getMountState(path, parsedMounts);
      }

      Method isRemovableMethod = volumeClass.getDeclaredMethod("isRemovable");
      if (!isRemovableMethod.isAccessible()) {
        isRemovableMethod.setAccessible(true);
      }
      boolean isRemovable = (Boolean) isRemovableMethod.invoke(volume);
      // A removable volume with "usb" anywhere in its path becomes USB; a non-removable one is
      // always PRIMARY.
      if (isRemovable) {
        type = path.toLowerCase(Locale.ENGLISH).contains("usb") ? StorageType.USB : StorageType.REMOVABLE;
      } else {
        type = StorageType.PRIMARY;
      }
      volumes.add(new BasicStorageVolume(type, state, path));
    }

    return volumes;
  }

  /** Returns the state of a specific mount point using parsed mount points by {@link MountPoint} */
  public static String getMountState(String mountPoint, List<MountPoint> mounts) {
    // The comparison is an exact string match, so a subdirectory of a mount point or a path with a
    // trailing slash gives MEDIA_UNMOUNTED.
    for (MountPoint mount : mounts) {
      if (mount.getMountPoint().equals(mountPoint)) {
        return Environment.MEDIA_MOUNTED;
      }
    }

    return Environment.MEDIA_UNMOUNTED;
  }

  /**
   * Double-checked locking. Because instance is volatile, a thread that skips the lock sees the
   * assigned locator, and the first call runs a full refresh on the calling thread.
   */
  public static StorageLocator getInstance() {
    if (instance == null) {
      synchronized (StorageLocator.class) {
        if (instance == null) {
          instance = new StorageLocator();
        }
      }
    }
    return instance;
  }

  private StorageLocator() {
    // Fills the set before the receivers are registered, so the first getStorages call already has
    // data.
    refresh();
    // Volumes mounted or removed later are picked up by refreshing on these broadcasts. Media
    // broadcasts carry a file Uri: without the scheme none would arrive.
    Context context = App.getApplication();
    // Without an application context no receivers are registered, and the set changes only when
    // refresh is called explicitly.
    if (context != null) {
      IntentFilter mediaFilter = new IntentFilter();
      mediaFilter.addAction(Intent.ACTION_MEDIA_MOUNTED);
      mediaFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
      mediaFilter.addDataScheme("file");
      context.registerReceiver(mediaReceiver, mediaFilter);
      IntentFilter usbFilter = new IntentFilter();
      // Kept in a separate filter without the file scheme, because a filter that names a scheme
      // does not match intents lacking a data Uri, such as USB device broadcasts.
      usbFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
      usbFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
      context.registerReceiver(usbReceiver, usbFilter);
    }
  }

  /** Refresh the set of storage locations */
  @SuppressLint("SdCardPath")
  public synchronized void refresh() {
    // Rebuilt in order: root, external, aliases, USB, then service or mount-table volumes.
    // LinkedHashSet keeps that order and drops entries equal in type, state and path. The new set
    // replaces the old one when complete, so readers on other threads never see it half built.
    Set<StorageVolume> storages = new LinkedHashSet<>();

    // root file system
    storages.add(new BasicStorageVolume(StorageType.ROOT, "mounted", "/"));

    // external storage
    BasicStorageVolume external = getExternalStorageInfo();
    // The alias entries below copy this volume's type and state as they are at this moment.
    storages.add(external);

    // storage aliases
    Set<String> aliases = new LinkedHashSet<>();

    // A LinkedHashSet drops repeated alias paths; for example, EXTERNAL_STORAGE=/sdcard adds
    // nothing new. An alias equal to the external path still adds an entry, since
    // AliasedStorageVolume never equals a BasicStorageVolume.
    aliases.add("/sdcard");
    aliases.add("/mnt/sdcard");

    // /storage/sdcard0 is added from API 16 and /storage/emulated/legacy from API 17.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      aliases.add("/storage/sdcard0");
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      aliases.add("/storage/emulated/legacy");
    }

    // These fields are null unless a directory named by the variable existed when
    // StorageEnvironment was initialized.
    if (StorageEnvironment.emulatedStorageSource != null) {
      aliases.add(StorageEnvironment.emulatedStorageSource.getAbsolutePath());
    }

    if (StorageEnvironment.externalStorage != null) {
      aliases.add(StorageEnvironment.externalStorage.getAbsolutePath());
    }

    for (String alias : aliases) {
      storages.add(new AliasedStorageVolume(external, alias));
    }

    // mount points
    try {
      // getMounts skips lines it cannot parse and returns an empty list when neither /proc/mounts
      // nor the shell can be read.
      mountPoints = MountPoint.getMounts();
      try {
        // A USB lookup failure is only logged; the service and mount-table steps still run.
        storages.addAll(getUsbVolumes(mountPoints));
      } catch (Exception e) {
        Log.e("StorageLocator", "Error getting attached USB devices", e);
      }
      try {
        // The mount-table scan runs only when the service call throws, not when it returns an
        // empty list.
        storages.addAll(getVolumesFromMountService(mountPoints));
      } catch (Exception e) {
        Log.e("StorageLocator", "Error getting storages from mount service", e);
        storages.addAll(getVolumesFromMountPoints(mountPoints));
      }
    } catch (Exception e) {
      // The set still replaces the previous one, keeping whatever was added before the failure,
      // such as the root, external and alias entries.
      Log.e("StorageLocator", "Error reading mount points", e);
    }
    this.storages = Collections.unmodifiableSet(storages);
  }

  /** Return the set of storage devices attached to this system */
  public Set<StorageVolume> getStorages() {
    // The set of the last refresh; it can't be changed.
    return storages;
  }

  /**
   * Field initializers run before the constructor body, so these receivers exist when they are
   * registered, and storages is empty rather than null until the first refresh.
   */
  private final BroadcastReceiver usbReceiver = new UsbStateReceiver(this);
  private final BroadcastReceiver mediaReceiver = new MediaStateReceiver(this);
  /**
   * The volatile field publishes each finished set to readers without locking, while refresh is
   * synchronized so two rebuilds never interleave.
   */
  private volatile Set<StorageVolume> storages = Collections.emptySet();
  /**
   * The mount table read by the latest refresh, written under the refresh lock.
   */
  private List<MountPoint> mountPoints;
  private static volatile StorageLocator instance;

}
