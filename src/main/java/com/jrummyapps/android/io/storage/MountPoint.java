package com.jrummyapps.android.io.storage;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.jrummyapps.android.io.common.IoUtils;
import com.jrummyapps.android.shell.CommandResult;
import com.jrummyapps.android.shell.Shell;
import com.jrummyapps.android.shell.tools.Box;
import com.jrummyapps.android.shell.tools.ShellFileOps;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * One parsed line of /proc/mounts: device, mount point, fs type, options, dump and pass. Device,
 * mount point and fs type are fixed; options can be changed by updateMode.
 */
@SuppressWarnings("unused")
public class MountPoint implements Parcelable {

  /** Returns a list of all currently mounted mount points */
  public static List<MountPoint> getMounts() {
    // Lines that fail to parse are skipped, so the result can be empty but is never null.
    List<MountPoint> mountPoints = new ArrayList<>();
    BufferedReader bufferedReader = null;
    try {
      // try to read mounts using buffered reader
      bufferedReader = new BufferedReader(new FileReader("/proc/mounts"));
      String line = bufferedReader.readLine();
      while (line != null) {
        try {
          mountPoints.add(parse(line));
        } catch (MountPointException ignored) {
          // Found an invalid line in the mounts file, move on with life...
        }
        line = bufferedReader.readLine();
      }
    } catch (IOException e) {
      // if the above fails, we can try to read mounts using the shell
      if (ShellFileOps.isSuAvailable()) {
        String path = Box.findBinary("cat");
        if (path != null) {
          final CommandResult result = Shell.run(new String[]{path + " /proc/mounts"});
          if (result.isSuccessful() && result.hasOutput()) {
            String[] lines = result.output.split("\n");
            for (String line : lines) {
              try {
                mountPoints.add(parse(line));
              } catch (MountPointException ignored) {
                // Found an invalid line in the mounts file, move on with life...
              }
            }
          }
        }
      }
    } finally {
      IoUtils.closeQuietly(bufferedReader);
    }
    return mountPoints;
  }

  /** Returns the mount point containing path, or null if none was found */
  public static MountPoint find(String path) {
    // Unlike findContaining, this returns null instead of throwing when no mount matches.
    MountPoint mp = null;
    try {
      mp = findContaining(path);
    } catch (MountPointException e) {
      Log.e("MountPoint", "Error finding mount point for " + path, e);
    }
    return mp;
  }

  /**
   * Walks up from the absolute path until a mount point string matches exactly, e.g.
   * "/sdcard/Download/a.txt", then "/sdcard/Download", "/sdcard", "/". Symlinks are not resolved.
   * Throws MountPointException if "/" itself is not listed.
   */
  public static MountPoint findContaining(String path) {
    List<MountPoint> mpt = getMounts();
    String mpp = new File(path).getAbsolutePath();
    do {
      for (MountPoint mp : mpt) {
        if (mp.getMountPoint().equals(mpp)) {
          return mp;
        }
      }
      if (mpp.equals("/")) {
        throw new MountPointException("Could not find mount point for '" + mpp + "'");
      }
      mpp = new File(mpp).getParent();
      // Keeps the walk ending at "/", where the loop either returns or throws.
      if (mpp == null) {
        mpp = "/";
      }
    } while (true);
  }

  /**
   * Needs at least six whitespace-separated fields, e.g. "/dev/block/dm-0 /system ext4 ro,seclabel
   * 0 0"; extra fields are ignored. Any failure, including a short line, becomes
   * MountPointException.
   */
  public static MountPoint parse(String line) {
    try {
      String[] fields = line.split("\\s+");
      return new MountPoint(fields[0], fields[1], fields[2], fields[3], fields[4], fields[5]);
    } catch (Exception e) {
      throw new MountPointException("Error parsing line '" + line + "'", e);
    }
  }

  public MountPoint(String device, String mountPoint, String fsType, String options, String dump, String pass) {
    this.device = device;
    this.mountPoint = mountPoint;
    this.fsType = fsType;
    this.options = options;
    this.dump = dump;
    this.pass = pass;
  }

  /**
   * Each mount binary is tried first with the mount point alone, then with device and mount point;
   * the first success updates options. If all fail, it returns true only when the current mode
   * already equals permissions, ignoring case.
   */
  public boolean remount(String permissions) {
    // attempt to remount the volume in the specified mode
    for (String mount : (Set<String>) Box.findAllBinaries("mount")) {
      // we need to build a string that resembles a 'mount -o remount' command
      if (Shell.run(new String[]{String.format("%s -o remount,%s %s", mount, permissions, mountPoint)}).isSuccessful()) {
        // mount point was successfully remounted so store the new status
        updateMode(permissions);
        return true;
      } else if (Shell.run(new String[]{String.format("%s -o remount,%s %s %s", mount, permissions, device, mountPoint)}).isSuccessful()) {
        // mount point was successfully remounted so store the new status
        updateMode(permissions);
        return true;
      }
    }
    // remounting failed, so check if the mount point was already in the desired mode before we gave up
    return getAccessMode().equalsIgnoreCase(permissions);
  }

  // returns ro or rw
  public String getAccessMode() {
    // The first comma-separated option, e.g. "rw,relatime" gives "rw". It is returned as is, even
    // when it is not ro or rw.
    return options.split(",")[0];
  }

  // update the mode (should only be called after a successful remount)
  public void updateMode(String mode) {
    // Overwrites the first two characters, so options must begin with a two-letter mode. Example:
    // "ro,seclabel" with "RW" becomes "rw,seclabel". Options shorter than two characters throw
    // StringIndexOutOfBoundsException.
    this.options = mode.toLowerCase(Locale.ENGLISH) + options.substring(2);
  }

  public boolean isReadOnly() {
    return getAccessMode().equals("ro");
  }

  public boolean isReadWrite() {
    return getAccessMode().equals("rw");
  }

  public String getDevice() {
    return device;
  }

  public String getMountPoint() {
    return mountPoint;
  }

  public String getFsType() {
    return fsType;
  }

  @Override
  public String toString() {
    // Same field order as parse reads them.
    return device + " " + mountPoint + " " + fsType + " " + options + " " + dump + " " + pass;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Write order must match the read order in MountPoint(Parcel).
    dest.writeString(device);
    dest.writeString(mountPoint);
    dest.writeString(fsType);
    dest.writeString(options);
    dest.writeString(dump);
    dest.writeString(pass);
  }

  protected MountPoint(Parcel in) {
    this.device = in.readString();
    this.mountPoint = in.readString();
    this.fsType = in.readString();
    this.options = in.readString();
    this.dump = in.readString();
    this.pass = in.readString();
  }

  /**
   * Raw Creator type; instances come from MountPointCreator.
   */
  public static final Creator CREATOR = new MountPointCreator();

  private final String device;
  private final String mountPoint;
  private final String fsType;
  private String options;
  private String dump;
  private String pass;

}
