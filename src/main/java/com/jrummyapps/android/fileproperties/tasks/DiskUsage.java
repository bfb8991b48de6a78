/*
 * Measures a file's size and the free, total and used space of the filesystem that holds it, as a
 * background task. doInBackground fills the public fields, and onPostExecute then posts the task
 * itself on the bus, so subscribers read the numbers from the posted object.
 */
package com.jrummyapps.android.fileproperties.tasks;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.StatFs;

import com.reporting.errors.ErrorReporter;
import com.jrummyapps.android.async.BackgroundTask;
import com.jrummyapps.android.bus.BusRegistrar;
import com.jrummyapps.android.io.files.LocalFile;
import com.jrummyapps.android.io.storage.MountPoint;
import com.jrummyapps.android.io.storage.StorageEnvironment;

public class DiskUsage extends BackgroundTask implements Parcelable {

  public final LocalFile file;

  public long totalBytes;
  public long freeBytes;
  public long usedBytes;
  public long fileSize;

  /**
   * The byte counts start at zero and keep that value if measuring fails.
   */
  public DiskUsage(LocalFile file) {
    this.file = file;
  }

  @Override
  public Object doInBackground() {
    try {
      fileSize = file.length();
      // findContaining may return null; the location chosen below then falls back to the external
      // storage directory.
      MountPoint mountPoint = MountPoint.findContaining(file.value);
      // Stat the mount point holding the file; the "/" mount is replaced by the Android root directory
      String mountLocation = (mountPoint == null)
          ? StorageEnvironment.externalStorageDir.getAbsolutePath()
          : mountPoint.getMountPoint().equals("/")
              ? StorageEnvironment.androidRoot.getAbsolutePath()
              : mountPoint.getMountPoint();

      StatFs stat = new StatFs(mountLocation);
      freeBytes = StorageEnvironment.getAvailableBytes(stat);
      totalBytes = StorageEnvironment.getTotalBytes(stat);
      // Worked example: total 32,000,000,000 and free 12,000,000,000 give used 20,000,000,000
      // bytes.
      usedBytes = totalBytes - freeBytes;
    } catch (Exception e) {
      // Any failure, from the length read to StatFs, is reported and swallowed, so the task still
      // completes and posts whatever fields were set.
      ErrorReporter.report(e);
    }
    return null;
  }

  @Override
  public void onPostExecute(Object result) {
    BusRegistrar.post(this);
  }

  @Override
  public int describeContents(){
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags){
    // Order here must match the Parcel constructor: file, free, total, used, size.
    dest.writeParcelable(this.file, flags);
    dest.writeLong(this.freeBytes);
    dest.writeLong(this.totalBytes);
    dest.writeLong(this.usedBytes);
    dest.writeLong(this.fileSize);
  }

  protected DiskUsage(Parcel in){
    this.file = in.readParcelable(LocalFile.class.getClassLoader());
    this.freeBytes = in.readLong();
    this.totalBytes = in.readLong();
    this.usedBytes = in.readLong();
    this.fileSize = in.readLong();
  }

  public static final Creator<DiskUsage> CREATOR = new DiskUsageCreator();
}
