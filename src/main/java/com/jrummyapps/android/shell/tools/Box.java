package com.jrummyapps.android.shell.tools;

import android.content.Context;
import android.os.Build;
import android.os.Parcel;

import com.jrummyapps.android.application.App;
import com.jrummyapps.android.io.files.LocalFile;
import com.jrummyapps.android.io.storage.StorageEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * <p>
 * A wrapper of the toybox, busybox, and toolbox binaries.
 * </p>
 */
public abstract class Box extends LocalFile {

  /**
   * The name of the binary.
   * Usually {@code toybox}, {@code busybox}, or {@code toolbox}.
   */
  public final String toolName;

  /**
   * @return busybox, toybox, or toolbox;
   * busybox is preferred, then toybox (Android 6.0 or higher), then toolbox
   */
  public static Box detect() {
    // BusyBox is checked first, so it wins whenever its binary exists, whatever the SDK level.
    Box box = BusyBox.getInstance();
    if (!box.exists()) {
      // ToyBox is only considered on API 23 (M) and higher. A missing toybox falls through to
      // toolbox.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        ToyBox toyBox = ToyBox.getInstance();
        if (toyBox.exists()) {
          return toyBox;
        }
      }
      // ToolBox is returned even when its binary is absent, so detect() never returns null.
      // Callers should still check exists().
      box = ToolBox.getInstance();
    }
    return box;
  }

  /**
   * Find a binary in toybox, busybox, toolbox, or the directories of the environment variable {@code PATH}
   *
   * @param name the name of the binary to find
   * @return the absolute path of the first command found or null
   */
  public static String findBinary(String name) {
    String path = null;
    // /system/bin is searched first, and only here is the executable bit checked. Later sources
    // only need to exist.
    File file = new File("/system/bin", name);
    if (file.exists() && file.canExecute()) {
      path = file.getAbsolutePath();
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ToyBox.getInstance().exists() && ToyBox.getInstance().hasTool(name)) {
      // A box match yields a command line such as "<toybox path> ls" rather than a plain file
      // path.
      path = ToyBox.getInstance().getCommand(name);
    } else if (BusyBox.getInstance().exists() && BusyBox.getInstance().hasTool(name)) {
      path = BusyBox.getInstance().getCommand(name);
    } else if (ToolBox.getInstance().exists() && ToolBox.getInstance().hasTool(name)) {
      path = ToolBox.getInstance().getCommand(name);
    } else {
      // This is only reached when no box supplies the tool. The first PATH directory holding the
      // name wins.
      for (String dir : StorageEnvironment.pathDirs) {
        file = new File(dir, name);
        if (file.exists()) {
          path = file.getAbsolutePath();
          break;
        }
      }
      // The app files directory is the last resort. It is skipped when no Application is
      // registered.
      if (path == null && App.getApplication() != null) {
        file = new File(App.getApplication().getFilesDir(), name);
        if (file.exists()) {
          path = file.getAbsolutePath();
        }
      }
    }
    return path;
  }

  /**
   * Find the first binary from the list of 'names' that exists in toybox, busybox, toolbox, or
   * the directories of the environment variable {@code PATH}.
   *
   * @param possibleNames a list of possible names of the binary to find
   * @return the absolute path of the first command found or null
   * @see #findBinary(String)
   */
  public static String findFirstBinary(String... possibleNames) {
    String path = null;
    // Names are tried in the order given. An empty argument list yields null.
    for (String possibleName : possibleNames) {
      path = findBinary(possibleName);
      if (path != null) {
        break;
      }
    }
    return path;
  }

  /**
   * Find all binaries that match the given name in toybox, busybox, toolbox, or the
   * directories of the environment variable {@code PATH}
   *
   * @param name the name of the binary to find
   * @return a set of all available binary names that match the given name
   */
  public static Set<String> findAllBinaries(String name) {
    // Unlike findBinary, every source is checked and the executable bit is ignored. Insertion
    // order follows the search order, and identical strings are stored once.
    Set<String> results = new LinkedHashSet<>();
    File file = new File("/system/bin", name);
    if (file.exists()) {
      results.add(file.getAbsolutePath());
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ToyBox.getInstance().exists() && ToyBox.getInstance().hasTool(name)) {
      results.add(ToyBox.getInstance().getCommand(name));
    }
    if (BusyBox.getInstance().exists() && BusyBox.getInstance().hasTool(name)) {
      results.add(BusyBox.getInstance().getCommand(name));
    }
    if (ToolBox.getInstance().exists() && ToolBox.getInstance().hasTool(name)) {
      results.add(ToolBox.getInstance().getCommand(name));
    }
    for (String dir : StorageEnvironment.pathDirs) {
      file = new File(dir, name);
      if (file.exists()) {
        results.add(file.getAbsolutePath());
      }
    }
    if (App.getApplication() != null) {
      file = new File(App.getApplication().getFilesDir(), name);
      if (file.exists()) {
        results.add(file.getAbsolutePath());
      }
    }
    return results;
  }

  /**
   * Returns the first PATH directory, then the app files directory, that holds the name. If
   * neither does, it falls back to the bare name, so the resulting file may not exist.
   */
  static String resolvePath(String name) {
    for (String pathDir : StorageEnvironment.pathDirs) {
      File file = new File(pathDir, name);
      if (file.exists()) {
        return file.getAbsolutePath();
      }
    }
    Context context = App.getApplication();
    if (context != null) {
      File file = new File(context.getFilesDir(), name);
      if (file.exists()) {
        return file.getAbsolutePath();
      }
    }
    return name;
  }

  /**
   * A cached list of tool names that are available
   */
  protected List<String> cachedTools;

  /**
   * The name is resolved to a path once, at construction.
   */
  protected Box(String name) {
    this(resolvePath(name), name);
  }

  protected Box(String binary, String name) {
    super(binary);
    toolName = name;
  }

  /**
   * The read order must match writeToParcel: the superclass state, then toolName, then
   * cachedTools.
   */
  protected Box(Parcel in) {
    super(in);
    toolName = in.readString();
    cachedTools = in.createStringArrayList();
  }

  /**
   * @return a list of tools (commands) that this utility supports
   */
  public abstract List<String> getTools();

  /**
   * @param toolName the name of a tools
   * @return true if this utility has the given tool (command)
   */
  public boolean hasTool(String toolName) {
    // The first call per instance may run the binary to fill the tool cache.
    return getTools().contains(toolName);
  }

  /**
   * List all of the symbolic links that link to this file
   *
   * @return a list of tools (commands) that link to this file
   */
  public List<String> listLinks() {
    List<String> tools = new ArrayList<>();
    File parentDir = getParentFile();
    if (parentDir != null && parentDir.canRead()) {
      // Keeps entries whose canonical target is this binary, which are the linked applets. The
      // binary's own entry is skipped.
      for (File link : parentDir.listFiles()) {
        if (!link.getPath().equals(path)) {
          File target = StorageEnvironment.resolveCanonical(link);
          if (target.getAbsolutePath().equals(path)) {
            tools.add(link.getName());
          }
        }
      }
    }
    return tools;
  }

  /**
   * Prefix a tool name with the binary of this instance
   *
   * @param commandName the name of a command to run
   * @return the command to run
   */
  public String getCommand(String commandName) {
    // For example, "/system/bin/toybox" and "ls" give "/system/bin/toybox ls".
    return String.format("%s %s", path, commandName);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    // The write order must stay in step with the Parcel constructor.
    dest.writeString(toolName);
    dest.writeStringList(cachedTools);
  }
}
