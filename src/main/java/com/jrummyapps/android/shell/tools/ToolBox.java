/*
 * Wraps the toolbox binary as a lazily created singleton whose tool list comes from the symbolic
 * links that resolve to it. getTools fills cachedTools once from listLinks. hasTool checks that
 * list first and then a fixed list of known toolbox commands, so a command can be reported even
 * when no link for it exists.
 */
package com.jrummyapps.android.shell.tools;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

/** A wrapper of the toolbox binary */
public class ToolBox extends Box {

  private static volatile ToolBox instance;

  /**
   * Get the ToolBox singleton instance
   *
   * @return the ToolBox singleton instance
   */
  public static ToolBox getInstance() {
    // Double-checked locking on a volatile field, so concurrent first calls build at most one
    // instance.
    if (instance == null) {
      synchronized (ToolBox.class) {
        if (instance == null) {
          instance = new ToolBox();
        }
      }
    }
    return instance;
  }

  private ToolBox() {
    // Box.resolvePath looks for "toolbox" in the PATH directories and then in the app's files
    // directory, and keeps the bare name if neither has it.
    super("toolbox");
  }

  ToolBox(Parcel in) {
    super(in);
  }

  @Override
  public List<String> getTools() {
    if (cachedTools == null) {
      // listLinks never returns null, so even an empty result is cached and the directory is not
      // scanned again.
      cachedTools = listLinks();
    }
    return cachedTools;
  }

  @Override
  public boolean hasTool(String toolName) {
    if (!getTools().contains(toolName)) {
      // Fall back to the list of known toolbox tools
      for (String tool : toolNames) {
        if (TextUtils.equals(tool, toolName)) {
          // A name found only in toolNames counts as available exactly when the binary file
          // exists. For example, "grep" with no grep link returns exists().
          return exists();
        }
      }
      return false;
    }
    return true;
  }

  private static final String[] toolNames = {"cat", "chcon", "chmod", "chown", "clear",
      "cmp", "cp", "date", "dd", "df", "dmesg", "du",
      "getenforce", "getevent", "getprop", "getsebool", "grep",
      "hd", "id", "ifconfig", "iftop", "insmod", "ioctl", "ionice",
      "kill", "ln", "load_policy", "log", "ls", "lsmod", "lsof",
      "md5", "mkdir", "mkswap", "mount", "mv", "nandread", "netstat",
      "newfs_msdos", "notify", "printenv", "ps", "readlink", "renice",
      "restorecon", "rm", "rmdir", "rmmod", "route", "runcon",
      "schedtop", "sendevent", "setconsole",
      "setenforce", "setprop", "setsebool", "sleep", "smd", "start",
      "stop", "swapoff", "swapon", "sync", "top", "touch",
      "umount", "uptime", "vmstat", "watchprops", "wipe"};

  /** @see android.os.Parcelable.Creator */
  public static final Parcelable.Creator CREATOR = new ToolBoxCreator();
}
