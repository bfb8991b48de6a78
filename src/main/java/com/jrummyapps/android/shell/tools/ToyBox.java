/*
 * Wraps the toybox binary as a lazily created singleton. Its tool list comes from running the
 * binary with no arguments and splitting what it prints. getTools runs that command once and
 * caches the words in cachedTools. hasTool checks the cached list first and then a fixed list of
 * known toybox commands. A command on the fixed list is reported whenever the binary file exists,
 * even if the command output did not include it.
 */
package com.jrummyapps.android.shell.tools;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.jrummyapps.android.shell.CommandResult;
import com.jrummyapps.android.shell.Shell;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <p>Toybox is a collection of commands in the Android OS.</p>
 * <p>This binary exists in devices running Android 6.0 Marshmallow or higher</p>
 */

@TargetApi(Build.VERSION_CODES.M)
public class ToyBox extends Box {

  private static volatile ToyBox instance;

  /**
   * Get the ToyBox singleton instance
   *
   * @return the ToyBox singleton instance
   */
  public static ToyBox getInstance() {
    // Double-checked locking on the volatile instance field, so concurrent first calls construct
    // at most one ToyBox.
    if (instance == null) {
      synchronized (ToolBox.class) {
        if (instance == null) {
          instance = new ToyBox();
        }
      }
    }
    return instance;
  }

  /**
   * List all of the supported applets of the binary
   *
   * @param path - path to the binary to list applets from
   * @return a list of the supported applets
   */
  public static List<String> listToyboxApplets(String path) {
    List<String> output = new ArrayList<>();
    // The path is quoted so that a path containing spaces is passed to the shell as one word.
    CommandResult commandResult = Shell.execute("\"" + path + "\"");
    // A failed run or null output leaves the list empty rather than null.
    if (commandResult.isSuccess() && commandResult.output != null) {
      // The output is trimmed and split on any run of whitespace, so "cat chmod\n  ls\n" gives
      // [cat, chmod, ls].
      output.addAll(Arrays.asList(commandResult.output.trim().split("\\s+")));
    }
    return output;
  }

  private ToyBox() {
    // Box.resolvePath searches the PATH directories and then the app's files directory for
    // "toybox", and falls back to the bare name.
    super("toybox");
  }

  protected ToyBox(Parcel in) {
    super(in);
  }

  @Override
  public List<String> getTools() {
    if (cachedTools == null) {
      // An empty list from a failed run is still non-null, so it stays cached and the command is
      // not retried by later calls.
      cachedTools = listToyboxApplets(path);
    }
    return cachedTools;
  }

  @Override
  public boolean hasTool(String toolName) {
    // For example, if "sed" is missing from the command output, the loop finds it in toyboxNames
    // and the result is whatever exists() returns.
    if (!getTools().contains(toolName)) {
      // Fall back to the list of known toybox tools
      for (String tool : toyboxNames) {
        if (TextUtils.equals(tool, toolName)) {
          return exists();
        }
      }
      return false;
    }
    return true;
  }

  /**
   * Consulted only by hasTool when a name is absent from the list produced by running the binary.
   */
  private static final String[] toyboxNames = {"acpi", "base64", "basename", "blkid", "blockdev",
      "bzcat", "cal", "cat", "chattr", "chcon", "chgrp", "chmod", "chown", "chroot", "cksum",
      "clear", "cmp", "comm", "cp", "cpio", "cut", "date", "dd", "df", "dirname", "dmesg",
      "dos2unix", "du", "echo", "egrep", "env", "expand", "expr", "fallocate", "false", "fgrep",
      "find", "free", "freeramdisk", "fsfreeze", "getenforce", "getprop", "grep", "groups",
      "head", "help", "hostname", "hwclock", "id", "ifconfig", "inotifyd", "insmod", "install",
      "kill", "killall", "ln", "load_policy", "logname", "losetup", "ls", "lsattr", "lsmod",
      "lsusb", "makedevs", "md5sum", "mkdir", "mkfifo", "mknod", "mkswap", "mktemp", "modinfo",
      "more", "mount", "mountpoint", "mv", "nbd-client", "nc", "netcat", "netstat", "nice", "nl",
      "nohup", "od", "partprobe", "paste", "patch", "pgrep", "pidof", "pivot_root", "pkill",
      "pmap", "printenv", "printf", "pwd", "pwdx", "readlink", "realpath", "renice", "restorecon",
      "rev", "rfkill", "rm", "rmdir", "rmmod", "route", "runcon", "sed", "seq", "setenforce",
      "setprop", "setsid", "sha1sum", "sleep", "sort", "split", "stat", "strings", "swapoff",
      "swapon", "switch_root", "sync", "sysctl", "tac", "tail", "tar", "taskset", "tee", "time",
      "timeout", "top", "touch", "tr", "traceroute", "traceroute6", "true", "truncate", "tty",
      "umount", "uname", "uniq", "unix2dos", "usleep", "vconfig", "vmstat", "wc", "which",
      "whoami", "xargs", "yes"};

  /** @see android.os.Parcelable.Creator */
  public static final Parcelable.Creator CREATOR = new ToyBoxCreator();
}
