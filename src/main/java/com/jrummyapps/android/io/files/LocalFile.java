package com.jrummyapps.android.io.files;

import android.os.Parcel;
import android.os.Parcelable;

import com.jrummyapps.android.io.common.FileType;
import com.jrummyapps.android.io.common.FileUtils;
import com.jrummyapps.android.io.common.MimeTypeUtils;
import com.jrummyapps.android.io.permissions.FilePermission;
import com.jrummyapps.android.io.permissions.UidNames;
import com.jrummyapps.android.os.StructStat;
import com.jrummyapps.android.shell.CommandResult;
import com.jrummyapps.android.shell.RootShell;
import com.jrummyapps.android.shell.tools.Box;
import com.jrummyapps.android.shell.tools.ShellFileOps;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * A {@link File} with an absolute path, its lstat data (loaded once, on first use, until
 * {@link #clearCache()}; through the root shell's {@code stat} when the app can't lstat the file),
 * its owner, group, permissions and {@link FileType}.
 */
public class LocalFile extends File implements Parcelable, FileProxy {

  /** Same as {@link #getName()}. */
  public final String name;

  /** The absolute path. */
  public final String path;

  /** The absolute path (same as {@link #path}). */
  public final String value;

  private boolean statLoaded;
  /** st_mode, uid, gid and inode; -1 when unknown. */
  private int mode = -1;
  private int uid = -1;
  private int gid = -1;
  private long inode = -1;
  private String symbolicMode;
  private String owner;
  private String group;
  private FileType fileType;

  public LocalFile(String path) {
    super(path);
    this.path = getAbsolutePath();
    this.value = this.path;
    this.name = getName();
  }

  /** The file's path; nothing cached in another LocalFile is carried over. */
  public LocalFile(File file) {
    this(file.getPath());
  }

  public LocalFile(File parent, String child) {
    super(parent, child);
    this.path = getAbsolutePath();
    this.value = this.path;
    this.name = getName();
  }

  /** Reads the path; a subclass reads its own fields after it. */
  protected LocalFile(Parcel in) {
    this(in.readString());
  }

  /** Writes the path first; a subclass appends its own fields after it. */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(path);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<LocalFile> CREATOR = new Creator<LocalFile>() {

    @Override
    public LocalFile createFromParcel(Parcel source) {
      return new LocalFile(source);
    }

    @Override
    public LocalFile[] newArray(int size) {
      return new LocalFile[size];
    }
  };

  /** @return the parent directory, or null at "/" */
  public LocalFile getParentLocalFile() {
    String parent = getParent();
    return parent == null ? null : new LocalFile(parent);
  }

  /** Same as {@link #getParentLocalFile()}. */
  public LocalFile getParentDirectory() {
    return getParentLocalFile();
  }

  /** @return the children, or null when this is not a readable directory */
  public LocalFile[] listLocalFiles() {
    String[] names = list();
    if (names == null) {
      return null;
    }
    LocalFile[] files = new LocalFile[names.length];
    for (int i = 0; i < names.length; i++) {
      files[i] = new LocalFile(this, names[i]);
    }
    return files;
  }

  /** Same as {@link #listLocalFiles()}. */
  public LocalFile[] listChildren() {
    return listLocalFiles();
  }

  /** @return FOLDER for a directory, else the type from the extension or MIME type; never null */
  @Override
  public FileType getFileType() {
    if (fileType == null) {
      fileType = FileType.getFileType(this);
    }
    return fileType;
  }

  /**
   * @return true when the file lies on the media storage (/data/media), the backing store of the
   * emulated external storage, so a scan of local storage doesn't count those files twice
   */
  public boolean isMedia() {
    return path.equals("/data/media") || path.startsWith("/data/media/");
  }

  public String getMimeType() {
    return MimeTypeUtils.getMimeType(this);
  }

  /** @return the extension without the dot, "" when there is none */
  public String getExtension() {
    return FileUtils.getExtension(name);
  }

  /** @return the upper-case hex MD5 digest (as root when the app can't read it), or null */
  public String getMd5() {
    String md5 = FileUtils.md5(this);
    if (md5 == null && ShellFileOps.SU_AVAILABLE) {
      md5 = ShellFileOps.md5(this);
    }
    return md5 == null ? null : md5.toUpperCase(Locale.ENGLISH);
  }

  /** @return the upper-case hex SHA-1 digest (as root when the app can't read it), or null */
  public String getSha1() {
    String sha1 = FileUtils.sha1(this);
    if (sha1 == null && ShellFileOps.SU_AVAILABLE) {
      sha1 = ShellFileOps.sha1(this);
    }
    return sha1 == null ? null : sha1.toUpperCase(Locale.ENGLISH);
  }

  /** Reads st_mode, uid, gid and inode once: lstat, else the root shell's stat. */
  private void loadStat() {
    if (statLoaded) {
      return;
    }
    statLoaded = true;
    StructStat stat = StructStat.stat(path);
    if (stat != null) {
      mode = stat.mode;
      uid = stat.uid;
      gid = stat.gid;
      inode = stat.inode;
    } else if (ShellFileOps.SU_AVAILABLE) {
      readStatAsRoot();
    }
  }

  /** Runs "stat -c '%f %u %g %i'" (mode in hex, uid, gid, inode) in the root shell. */
  private void readStatAsRoot() {
    String stat = Box.findBinary("stat");
    if (stat == null) {
      return;
    }
    CommandResult result = RootShell.execute(stat + " -c '%f %u %g %i' " + ShellFileOps.quote(path));
    if (!result.isSuccessful() || !result.hasOutput()) {
      return;
    }
    String[] fields = result.stdout.trim().split("\\s+");
    if (fields.length < 4) {
      return;
    }
    try {
      int mode = Integer.parseInt(fields[0], 16);
      int uid = Integer.parseInt(fields[1]);
      int gid = Integer.parseInt(fields[2]);
      long inode = Long.parseLong(fields[3]);
      this.mode = mode;
      this.uid = uid;
      this.gid = gid;
      this.inode = inode;
    } catch (NumberFormatException ignored) {
      // not the output of a stat that knows -c
    }
  }

  /** @return the ten-character symbolic mode with its type character, or null without stat */
  private String getSymbolicMode() {
    if (symbolicMode == null) {
      loadStat();
      if (mode != -1) {
        symbolicMode = FilePermission.modeToSymbolic(mode);
      }
    }
    return symbolicMode;
  }

  public boolean isSymlink() {
    return getFileTypeSymbol() == 'l';
  }

  /** @return the file the link points to (its canonical path), or this file when that fails */
  public LocalFile getSymlinkTarget() {
    try {
      return new LocalFile(getCanonicalPath());
    } catch (IOException e) {
      return this;
    }
  }

  /** @return the owner's id, -1 when unknown */
  public int getUid() {
    loadStat();
    return uid;
  }

  /** @return the group's id, -1 when unknown */
  public int getGid() {
    loadStat();
    return gid;
  }

  /** @return the inode number, -1 when unknown */
  public long getInode() {
    loadStat();
    return inode;
  }

  /**
   * @return the nine-character symbolic permissions, e.g. "rwxr-xr-x". Without stat data, the
   * owner's part is what this app may do with the file and the rest is "------".
   */
  public String getPermissions() {
    String mode = getSymbolicMode();
    if (mode != null) {
      return mode.substring(1);
    }
    return (canRead() ? "r" : "-") + (canWrite() ? "w" : "-") + (canExecute() ? "x" : "-") + "------";
  }

  /**
   * @return the type character of the mode: 'd', '-', 'l', 'c', 'b', 'p' or 's'; from the File's
   * own answers when stat fails
   */
  public char getFileTypeSymbol() {
    String mode = getSymbolicMode();
    if (mode != null) {
      return mode.charAt(0);
    }
    return isDirectory() ? 'd' : '-';
  }

  /** @return the owner's name, e.g. "root" or "u0_a12" */
  public String getOwner() {
    if (owner == null) {
      owner = UidNames.getUidName(getUid());
    }
    return owner;
  }

  /** @return the group's name, e.g. "sdcard_rw" */
  public String getGroup() {
    if (group == null) {
      group = UidNames.getUidName(getGid());
    }
    return group;
  }

  /** @return the permissions from stat, or null when stat fails */
  public FilePermission getFilePermission() {
    try {
      return FilePermission.fromPath(path);
    } catch (IOException e) {
      return null;
    }
  }

  /** Drops the cached stat data, owner, group, permissions and type. */
  public void clearCache() {
    statLoaded = false;
    mode = -1;
    uid = -1;
    gid = -1;
    inode = -1;
    symbolicMode = null;
    owner = null;
    group = null;
    fileType = null;
  }

}
