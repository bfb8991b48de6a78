package com.jrummyapps.android.shell.tools;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.jrummyapps.android.io.common.FileUtils;
import com.jrummyapps.android.io.permissions.FilePermission;
import com.jrummyapps.android.io.storage.MountPoint;
import com.jrummyapps.android.io.storage.MountPointException;
import com.jrummyapps.android.io.storage.StorageEnvironment;
import com.jrummyapps.android.io.storage.StorageLocator;
import com.jrummyapps.android.io.storage.StorageType;
import com.jrummyapps.android.io.storage.StorageVolume;
import com.jrummyapps.android.shell.ShellResult;
import com.jrummyapps.android.shell.ShellRunner;
import com.jrummyapps.android.shell.superuser.check.SuCheck;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/** Assists with common file operations. */
@SuppressWarnings({"UnusedDeclaration", "WeakerAccess"})
public class ShellFileOps {

  /** {@code true} if root is available */
  public static final boolean SU_AVAILABLE = isSuAvailable();

  // SU_AVAILABLE keeps the value read when the class loaded, while this method reads hasRoot again
  // on every call.
  public static boolean isSuAvailable() {
    return SuCheck.getInstance().hasRoot;
  }

  // Single-quotes one shell argument, writing each embedded quote as '\'' (close, escaped quote,
  // reopen), so it's becomes 'it'\''s'. Because of String.valueOf, a null argument becomes the
  // literal text null.
  public static String quote(String arg) {
    return "'" + String.valueOf(arg).replace("'", "'\\''") + "'";
  }

  /**
   * Resolve the given path to a primary storage volume that can be written to from the shell. If no volume can be
   * written to, the external storage directory in the path is replaced.
   *
   * @param file The path to resolve.
   * @return the resolved file
   */
  @SuppressLint("SdCardPath")
  public static File resolvePrimaryPath(File file) {
    Set<StorageVolume> storages = StorageLocator.getInstance().getStorages();
    StorageVolume internalStorage = null;

    // Find out which storage is linked to a filePath
    for (StorageVolume volume : storages) {
      if (volume.getType() == StorageType.PRIMARY) {
        // The trailing separator stops /storage/emulated/0 from matching /storage/emulated/01, and
        // it also means a volume root itself never matches. If several volumes match, the last one
        // wins.
        if (file.getAbsolutePath().startsWith(volume.getPath() + File.separator)) {
          internalStorage = volume;
        }
      }
    }

    // No storage volume matched this path, nothing to do
    if (internalStorage == null) {
      return file;
    }

    String resolvedPath;

    for (StorageVolume volume : storages) {
      if (volume.getType() == StorageType.PRIMARY) {
        // A hex string of random double bits gives a probe file name that is unlikely to clash
        // with an existing file.
        String uuid = Long.toHexString(Double.doubleToLongBits(Math.random()));
        File test = new File(volume.getPath(), uuid + ".tmp");

        // Writability is tested by writing through the shell, because the result must be a path
        // the shell can write to.
        String cmd = "echo 'test' > " + quote(test.getAbsolutePath());
        ShellResult result = ShellRunner.run(cmd);

        // The probe file is removed whether or not the write worked. The shell rm is used only
        // when Java cannot delete it.
        if (test.exists() && !test.delete()) {
          ShellRunner.run("rm " + quote(test.getAbsolutePath()));
        }

        // The first primary volume the shell can write to wins. replace swaps every occurrence of
        // the matched volume path, not just the leading one.
        if (result.isSuccess()) {
          return new File(file.getAbsolutePath().replace(internalStorage.getPath(), volume.getPath()));
        }
      }
    }

    // No volume was writable, so the external storage directory prefix is swapped for
    // StorageEnvironment.externalStorage, or for /sdcard when that is null.
    resolvedPath = Environment.getExternalStorageDirectory().getAbsolutePath();
    if (StorageEnvironment.externalStorage != null) {
      resolvedPath = file.getAbsolutePath().replace(resolvedPath, StorageEnvironment.externalStorage.getAbsolutePath());
    }
    else {
      resolvedPath = file.getAbsolutePath().replace(resolvedPath, "/sdcard");
    }

    return new File(resolvedPath);
  }

  /**
   * Get the resolved absolute path of the given {@code file}. This will resolve the path to the primary storage in
   * order to access files using root permission.
   *
   * @param file The path to resolve.
   * @return the resolved absolute path
   * @see #resolvePrimaryPath
   */
  public static String getResolvedPath(File file) {
    return resolvePrimaryPath(file).getAbsolutePath();
  }

  /**
   * Remount the directory containing the {@code file} as read-write, execute the provided {@code commands}, then
   * remount the directory back to read-only.
   *
   * @param file     The file that needs to be written to.
   * @param commands Commands that need to be executed.
   * @return the result of executing the provided {@code commands}
   */
  public static ShellResult runWithMountWritable(File file, String... commands) {
    // remounted is true only when this call switched the mount to rw, so a mount that was already
    // writable is left alone. The commands still run if the lookup throws.
    boolean remounted = false;
    MountPoint mountPoint = null;

    try {
      mountPoint = MountPoint.findContaining(file.getAbsolutePath());
      if (mountPoint.isReadOnly()) {
        remounted = mountPoint.remount("rw");
      }
    }
    catch (MountPointException ignored) {
      // no write access to disk
    }

    ShellResult result = ShellRunner.run(commands);

    if (remounted) {
      mountPoint.remount("ro");
    }

    return result;
  }

  /**
   * Remount the directories as read-write, execute the provided {@code commands}, then remount the directories back to
   * read-only.
   *
   * @param dirs     Directories that will be mounted read-write.
   * @param commands Commands that need to be executed.
   * @return the result of executing the provided {@code commands}
   */
  public static ShellResult runWithMountsWritable(File[] dirs, String... commands) {
    // The set drops duplicate mount points, so a mount shared by several dirs is remounted once,
    // in order of first appearance. Dirs whose mount lookup throws are skipped.
    Set<MountPoint> mountPoints = new LinkedHashSet<>();
    for (File dir : dirs) {
      try {
        mountPoints.add(MountPoint.findContaining(dir.getAbsolutePath()));
      }
      catch (MountPointException ignored) {
        // ignore
      }
    }

    // Only read-only mounts are recorded, each with whether its rw remount succeeded. Only those
    // that succeeded are set back to ro afterwards.
    Map<MountPoint, Boolean> mountStates = new LinkedHashMap<>();
    for (MountPoint mountPoint : mountPoints) {
      if (mountPoint.isReadOnly()) {
        mountStates.put(mountPoint, mountPoint.remount("rw"));
      }
    }

    ShellResult result = ShellRunner.run(commands);

    for (Map.Entry<MountPoint, Boolean> entry : mountStates.entrySet()) {
      if (entry.getValue()) {
        entry.getKey().remount("ro");
      }
    }

    return result;
  }

  /**
   * Remount the directories as read-write, execute the provided {@code commands}, then remount the directories back to
   * read-only.
   *
   * @param dirs     Directories that will be mounted read-write.
   * @param commands Commands that need to be executed.
   * @return the result of executing the provided {@code commands}
   */
  public static ShellResult runWithMountsWritable(String[] dirs, String... commands) {
    // Same as the File[] overload, but each path is used exactly as given.
    Set<MountPoint> mountPoints = new LinkedHashSet<>();
    for (String dir : dirs) {
      try {
        mountPoints.add(MountPoint.findContaining(dir));
      }
      catch (MountPointException ignored) {
        // ignore
      }
    }

    Map<MountPoint, Boolean> mountStates = new LinkedHashMap<>();
    for (MountPoint mountPoint : mountPoints) {
      if (mountPoint.isReadOnly()) {
        mountStates.put(mountPoint, mountPoint.remount("rw"));
      }
    }

    ShellResult result = ShellRunner.run(commands);

    for (Map.Entry<MountPoint, Boolean> entry : mountStates.entrySet()) {
      if (entry.getValue()) {
        entry.getKey().remount("ro");
      }
    }

    return result;
  }

  /**
   * Read the given {@code files} and return the output as a single string. It is up to the caller to split newlines.
   *
   * @param files The files that need to be read
   * @return the output from reading the {@code files}
   */
  public static String readFiles(File... files) {
    // All files go to one cat call, each path resolved first. Returns null when cat is missing or
    // the command fails.
    String cat = Box.findBinary("cat");
    if (cat != null) {
      for (File f : files) {
        cat = cat + " " + quote(getResolvedPath(f));
      }

      ShellResult result = ShellRunner.run(cat);
      if (result.isSuccess()) {
        return result.stdout;
      }
    }

    return null;
  }

  /**
   * Change the mode (permissions) of the given {@code files}.
   *
   * @param mode      The new mode.
   * @param recursive <code>true</code> to change directory and subdirectory permissions.
   * @param files     The files where the permissions will be changed.
   * @return <code>true</code> if the {@code files} permissions were changed successfully
   */
  public static boolean chmod(String mode, boolean recursive, File... files) {
    String chmod = Box.findBinary("chmod");
    // Returns false without running anything when chmod is missing, mode is null, or no files are
    // given. Paths are used unresolved.
    if (chmod != null && mode != null && files.length != 0) {
      String cmd = chmod;
      if (recursive) {
        cmd += " -R";
      }
      cmd += " " + quote(mode);

      for (File file : files) {
        cmd += " " + quote(file.getAbsolutePath());
      }

      ShellResult shellResult = runWithMountsWritable(files, cmd);

      return shellResult.isSuccess();
    }

    return false;
  }

  /**
   * Change the mode (permissions) of the given {@code files}.
   *
   * @param mode      The new mode.
   * @param recursive <code>true</code> to change directory and subdirectory permissions.
   * @param files     The file paths to changed.
   * @return <code>true</code> if the {@code files} permissions were changed successfully
   */
  public static boolean chmod(String mode, boolean recursive, String... files) {
    String chmod = Box.findBinary("chmod");
    // Same guard as the File overload.
    if (chmod != null && mode != null && files.length != 0) {
      String cmd = chmod;
      if (recursive) {
        cmd += " -R";
      }
      cmd += " " + quote(mode);

      for (String file : files) {
        cmd += " " + quote(file);
      }

      ShellResult shellResult = runWithMountsWritable(files, cmd);

      return shellResult.isSuccess();
    }

    return false;
  }

  /**
   * Change the mode (permissions) of the given {@code files}.
   *
   * @param mode  The new mode.
   * @param files The files where the permissions will be changed.
   * @return <code>true</code> if the {@code files} permissions were changed successfully
   */
  public static boolean chmod(String mode, File... files) {
    return chmod(mode, false, files);
  }

  /**
   * Change the mode (permissions) of the directory at the given path.
   *
   * @param mode  The new mode.
   * @param files The file paths to be changed.
   * @return <code>true</code> if the {@code files} permissions were changed successfully
   */
  public static boolean chmod(String mode, String... files) {
    return chmod(mode, false, files);
  }

  /**
   * Change the owner and group of the given {@code File[]}.
   *
   * @param owner     The new owner.
   * @param group     The new group.
   * @param recursive <code>true</code> to change directory and subdirectory owners.
   * @param files     The files to have permissions changed.
   * @return <code>true</code> if the {@code files} permissions were changed successfully
   */
  public static boolean chown(String owner, String group, boolean recursive,
                              File... files) {
    String chown = Box.findBinary("chown");

    if (chown != null && files.length != 0) {
      // A null or empty group gives just the owner; otherwise owner:group. The int overloads
      // always pass a group, e.g. uid 1000 and gid 2000 give '1000:2000'.
      String cmd = chown + (recursive ? " -R " : " ");
      cmd += quote(!TextUtils.isEmpty(group) ? owner + ":" + group : owner);

      for (File file : files) {
        cmd += " " + quote(file.getAbsolutePath());
      }

      ShellResult shellResult = runWithMountsWritable(files, cmd);

      return shellResult.isSuccess();
    }

    return false;
  }

  /**
   * Change the owner and group of the given {@code File[]}.
   *
   * @param uid       The new owner.
   * @param gid       The new group.
   * @param recursive <code>true</code> to change directory and subdirectory owners.
   * @param files     The files to have permissions changed.
   * @return <code>true</code> if the {@code files} permissions were changed successfully
   */
  public static boolean chown(int uid, int gid, boolean recursive, File... files) {
    return chown(Integer.toString(uid), Integer.toString(gid), recursive, files);
  }

  /**
   * Change the owner and group of the given {@code File[]}.
   *
   * @param uid   The new owner.
   * @param gid   The new group.
   * @param files The files to have permissions changed.
   * @return <code>true</code> if the {@code files} permissions were changed successfully
   */
  public static boolean chown(int uid, int gid, File... files) {
    return chown(Integer.toString(uid), Integer.toString(gid), false, files);
  }

  /**
   * Change the owner and group of the given {@code File[]}.
   *
   * @param owner The new owner.
   * @param group The new group.
   * @param files The files to have permissions changed.
   * @return <code>true</code> if the {@code files} permissions were changed successfully
   */
  public static boolean chown(String owner, String group, File... files) {
    return chown(owner, group, false, files);
  }

  /**
   * Copy the {@code source} file to the {@code target} file.
   *
   * @param source The file or directory that will be copied.
   * @param target The copy destination.
   * @return <code>true</code> if the copy operation succeeded
   */
  public static boolean copy(File source, File target) {
    return copy(source, target, false);
  }

  /**
   * Copy the {@code source} file to the {@code target} file.
   * <p/>
   * Directories can only be copied when {@code cp} is available.
   *
   * @param source          The file or directory that will be copied.
   * @param target          The copy destination.
   * @param preserveFileDate if true, the attributes of the source file are kept on the copy
   * @return <code>true</code> if the copy operation succeeded
   */
  public static boolean copy(File source, File target, boolean preserveFileDate) {
    boolean result = false;

    // Tools are tried in order cp, cat, dd. Only cp can copy a directory; cat and dd stream a
    // single file.
    String copy = Box.findFirstBinary("cp", "cat", "dd");
    if (copy == null) {
      Log.d("RootTools", "No utility found to copy " + source);
    }
    else if (!source.isDirectory() || copy.endsWith("cp")) {
      String cmd;
      boolean mounted = false;
      MountPoint mountPoint = null;

      if (copy.endsWith("cp")) {
        // Builds, for example, cp -R -p -f 'src' 'dst'.
        cmd = " ";
        if (source.isDirectory()) {
          cmd += "-R ";
        }
        if (preserveFileDate) {
          cmd += "-p ";
        }

        cmd += "-f ";

        cmd = copy + cmd + quote(getResolvedPath(source)) + " " + quote(getResolvedPath(target));
        // cp -p already keeps the attributes
        preserveFileDate = false;
      }
      else if (copy.endsWith("cat")) {
        // The shell redirection creates or truncates the target.
        cmd = copy + " " + quote(getResolvedPath(source)) + " > " + quote(getResolvedPath(target));
      }
      else {
        cmd = copy + " if=" + quote(getResolvedPath(source)) + " of=" + quote(getResolvedPath(target));
      }

      try {
        // Only the target's mount is made writable; the source is read where it is.
        mountPoint = MountPoint.findContaining(target.getAbsolutePath());

        if (mountPoint.isReadOnly()) {
          mounted = mountPoint.remount("rw");
        }
      }
      catch (MountPointException ignored) {
        // no write access to disk
      }

      ShellResult shellResult = ShellRunner.run(cmd);

      if (shellResult.isSuccess()) {//copy success && preserveFileDate
        // Only cat and dd reach here with the flag still set. Copying the source's mode and owner
        // runs while the target mount is still rw. A failure is only logged and does not change
        // the returned result.
        if(preserveFileDate){
          try {
            FilePermission filePermission = FilePermission.fromPath(source.getAbsolutePath());
            chmod(filePermission.octalString, target);
            chown(filePermission.uid, filePermission.gid, false, target);
          }
          catch (Exception e) {
            Log.d("RootTools", "Failed to set permission on "+target.getPath());
          }
        }
      }

      if (mounted) {
        mountPoint.remount("ro");
      }
      result = shellResult.isSuccess();
    }
    else {
      Log.d("RootTools", copy + " cannot handle directories");
    }

    return result;
  }

  // Java-only fallback when rm is missing. Failures on children are ignored, and the final delete
  // fails if anything is left. An unlistable directory goes straight to a delete attempt.
  private static boolean deleteRecursively(File dir) {
    if (dir.isDirectory()) {
      File[] children = dir.listFiles();

      if (children == null) {
        return dir.delete();
      }
      for (File child : children) {
        if (child.isDirectory()) {
          deleteRecursively(child);
        }
        else {
          //noinspection ResultOfMethodCallIgnored
          child.delete();
        }
      }
    }

    return dir.delete();
  }

  /**
   * Get the PID of a process using it's name.
   *
   * @param processName The process name.
   * @return the PID of the process, -1 if process was not found.
   */
  public static int findPidByName(String processName) {
    File proc = new File("/proc");
    // Only numeric /proc entries are checked, and the first match is returned. listFiles order is
    // unspecified, so with several matching processes any one may be returned.
    File[] files = proc.listFiles();

    if (files != null) {
      for (File file : files) {
        if (!file.isDirectory()) {
          continue;
        }

        int _pid;

        try {
          _pid = Integer.parseInt(file.getName());
        }
        catch (NumberFormatException e) {
          continue;
        }

        String fileName = String.format(Locale.ENGLISH, "/proc/%d/cmdline", _pid);
        File cmdline = new File(fileName);

        String cmdlineText = null;

        try {
          // trim also strips trailing NUL bytes, since it removes every char up to U+0020. The
          // whole remaining cmdline is compared with processName.
          cmdlineText = FileUtils.readFileToString(cmdline).trim();
        }
        catch (Exception e) {
          //ignore
        }

        if (TextUtils.isEmpty(cmdlineText)) {
          // An empty cmdline falls back to the second field of stat. For example, 2 (kthreadd) S
          // ... gives kthreadd.
          fileName = String.format(Locale.ENGLISH, "/proc/%d/stat", _pid);
          File stat = new File(fileName);

          try {
            cmdlineText = FileUtils.readFileToString(stat);
            String[] split = cmdlineText.split("\\s+");
            cmdlineText = split[1].replace("(", "").replace(")", "");
          }
          catch (Exception e) {
            //ignore
          }
        }

        // TextUtils.equals is null-safe, so a pid with nothing readable simply does not match.
        if (TextUtils.equals(cmdlineText, processName)) {
          return _pid;
        }
      }
    }

    return -1;
  }

  /**
   * Kill a process by name.
   *
   * @param processName The process name.
   * @return {@code true} if the kill was successful.
   */
  public static boolean killByName(String processName) {
    // killall is tried first. If it is missing or fails, only the first pid found gets kill -9.
    String killall = Box.findBinary("killall");
    if (killall != null) {
      ShellResult shellResult = ShellRunner.run(killall + " " + quote(processName));
      if (shellResult.isSuccess()) {
        return true;
      }
    }

    int pid = findPidByName(processName);
    if (pid == -1) {
      return false;
    }

    String kill = Box.findBinary("kill");
    if (kill != null) {
      ShellResult shellResult = ShellRunner.run(kill + " -9 " + pid);

      return shellResult.isSuccess();
    }

    return false;
  }

  /**
   * Make a symlink to the given {@code file} at the given {@code target} path.
   *
   * @param file   The file to create a symlink to.
   * @param target The path of the symlink file.
   * @return <code>true</code> if the symlink was created successfully
   */
  public static boolean createSymlink(File file, File target) {
    boolean success = false;

    String ln = Box.findBinary("ln");

    if (ln != null) {
      // The link text is file.toString() unresolved, so a relative path stays relative to the
      // link's directory.
      String cmd = ln + " -s " + quote(file.toString()) + " " + quote(target.toString());

      // Only the mount holding the new link is made writable.
      ShellResult shellResult = runWithMountWritable(target, cmd);

      success = shellResult.isSuccess();
    }

    return success;
  }

  /**
   * Get the MD5 hash of the given {@code file}.
   *
   * @param file The file to get the hash of
   * @return the file's MD5 hash
   */
  public static String md5(File file) {
    String cmd;
    String[] cmds = {"md5sum", "md5"};

    // md5sum is preferred over md5. Output starts with the hash, so the first whitespace-separated
    // token is returned. Null when no tool exists or the output is empty.
    String checkSum = Box.findFirstBinary(cmds);

    if (checkSum == null) {
      return null;
    }

    cmd = checkSum + " " + quote(getResolvedPath(file));

    ShellResult result;
    if (file.canRead()) {
      result = ShellRunner.run(cmd);
    }
    else {
      result = ShellRunner.run(cmd);
    }

    if (result.isSuccess() && !TextUtils.isEmpty(result.stdout)) {
      return result.stdout.split("\\s+")[0];
    }

    return null;
  }

  /**
   * Create a directory, including any non-existent parent directories.
   *
   * @param directory The directory that needs to be created.
   * @return <code>true</code> if the directories were created successfully
   */
  public static boolean mkdirs(File directory) {
    String mkdir = Box.findBinary("mkdir");
    if (mkdir == null) {
      // Without mkdir this falls back to Java mkdirs, with no shell or remount involved.
      return directory.mkdirs();
    }

    String cmd = mkdir + " -p " + quote(getResolvedPath(directory));
    ShellResult shellResult = runWithMountWritable(directory, cmd);
    return shellResult.isSuccess();
  }

  /**
   * Move the {@code source} file or directory to {@code target}.
   *
   * @param source The file or directory that needs to be moved.
   * @param target The file or directory where {@code source} will be moved to.
   * @return <code>true</code> if the move operation succeeded
   */
  public static boolean move(File source, File target) {
    String mv = Box.findBinary("mv");
    if (mv == null) {
      // Without mv this falls back to renameTo. Otherwise only the target's mount is made
      // writable, and -f overwrites an existing target.
      return source.renameTo(target);
    }

    String cmd = mv + " -f " + quote(getResolvedPath(source)) + " " + quote(getResolvedPath(target));
    ShellResult shellResult = runWithMountWritable(target, cmd);
    return shellResult.isSuccess();
  }

  /**
   * Force delete the given {@code file}. Use with caution! This will delete the directory even if it has files
   * in it, and without a warning!
   *
   * @param file target file(s)
   * @return <code>true</code> if file was deleted successfully
   */
  public static boolean delete(File file) {
    final String rm = Box.findBinary("rm");
    if (rm == null) {
      if (file.isDirectory()) {
        return deleteRecursively(file);
      }
      else {
        return file.delete();
      }
    }

    String cmdBase = rm;
    if (file.isDirectory()) {
      // -R is added only for directories; -f keeps rm from prompting and from failing on a missing
      // file.
      cmdBase += " -R ";
    }
    else {
      cmdBase += " ";
    }

    cmdBase += "-f ";

    String cmd = cmdBase + quote(getResolvedPath(file));
    ShellResult shellResult = runWithMountWritable(file, cmd);

    return shellResult.isSuccess();
  }

  /**
   * Set a system property.
   *
   * @param key   Key property to set. Ie. "ro.im.a.little.teapot"
   * @param value Value property to set. Ie. "I am a short and stout"
   * @return <code>true</code> if the set command executed successfully
   */
  public static boolean setProp(String key, String value) {
    String setprop = Box.findBinary("setprop");
    // Quoting keeps a value with spaces as a single argument.
    String command = setprop + " " + quote(key) + " " + quote(value);

    ShellResult shellResult = ShellRunner.run(command);
    return shellResult.isSuccess();
  }

  /**
   * Get the SHA1 hash of the given {@code file}.
   *
   * @param file The file to get the hash of
   * @return the file's SHA1 hash
   */
  public static String sha1(File file) {
    String cmd;

    // Same output parsing as md5, using sha1sum only.
    String checkSum = Box.findBinary("sha1sum");

    if (checkSum == null) {
      return null;
    }

    cmd = checkSum + " " + quote(getResolvedPath(file));

    ShellResult result;
    if (file.canRead()) {
      result = ShellRunner.run(cmd);
    }
    else {
      result = ShellRunner.run(cmd);
    }

    if (result.isSuccess() && !TextUtils.isEmpty(result.stdout)) {
      return result.stdout.split("\\s+")[0];
    }

    return null;
  }
}
