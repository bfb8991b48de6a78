package com.jrummyapps.android.shell.tools;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.jrummyapps.android.shell.CommandResult;
import com.jrummyapps.android.shell.Shell;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class BusyBox extends Box {

  private String version;
  private long versionModified;

  /**
   * volatile lets the double-checked lock in getInstance publish a fully constructed instance.
   */
  private static volatile BusyBox instance;

  public static final Parcelable.Creator CREATOR = new BusyBoxCreator();

  /**
   * @param path to the BusyBox binary (not verified)
   * @return <b>not</b> null
   */
  public static BusyBox fromPath(String path) {
    return new BusyBox(path);
  }

  /**
   * @return the BusyBox singleton instance
   */
  public static BusyBox getInstance() {
    if (instance == null) {
      synchronized (BusyBox.class) {
        if (instance == null) {
          instance = new BusyBox();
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
  public static List<String> listApplets(String path) {
    List<String> output = new ArrayList<>();
    // The path is quoted so that a directory with spaces stays one argument. With --list, each
    // output line is one applet.
    CommandResult commandResult = Shell.execute("\"" + path + "\" --list");
    if (commandResult.isSuccess() && !TextUtils.isEmpty(commandResult.output)) {
      Collections.addAll(output, commandResult.output.split("\n"));
    } else {
      // Fallback when --list fails or prints nothing. Applets are read as comma-separated names on
      // the lines after "Currently defined functions:" (any case).
      commandResult = Shell.execute("\"" + path + "\"");
      if (commandResult.output != null) {
        boolean addToList = false;
        for (String line : commandResult.output.split("\n")) {
          if (addToList) {
            for (String applet : line.split(",")) {
              output.add(applet.trim());
            }
          } else if (line.toLowerCase(Locale.ENGLISH).startsWith("currently defined functions:")) {
            addToList = true;
          }
        }
      }
    }
    return output;
  }

  private BusyBox() {
    super("busybox");
  }

  private BusyBox(String path) {
    super(path, "busybox");
  }

  protected BusyBox(Parcel in) {
    super(in);
  }

  @Override
  public List<String> getTools() {
    // Applets are listed once per instance. Later changes to the binary are not picked up.
    if (cachedTools == null) {
      cachedTools = listApplets(path);
    }
    return cachedTools;
  }

  /**
   * @return the version of the currently detected BusyBox
   */
  public String getVersion() {
    // The binary is run again whenever its modification time changes.
    if (version == null || versionModified != lastModified()) {
      versionModified = lastModified();
      CommandResult commandResult = Shell.execute("\"" + path + "\"");
      if (commandResult.isSuccess() && commandResult.output != null) {
        try {
          // Takes the second word of the first line: "BusyBox vX.Y ..." gives "vX.Y". A shorter
          // first line keeps the previous value.
          version = commandResult.output.split("[\n]+")[0].split("\\s+")[1];
        } catch (IndexOutOfBoundsException e) {
          // Ignore parse errors
        }
      }
    }
    return version;
  }

  /**
   * Get the help text for a tool
   *
   * @param toolName - name of the tool
   * @return the help text for the tool
   */
  public String getHelp(String toolName) {
    final CommandResult result = Shell.execute("\"" + path + "\" " + toolName + " --help");
    String output = "";
    if (result.output != null) {
      boolean addToList = false;
      // busybox prints the help to stderr, other builds to stdout: read both
      for (String line : result.output.split("\n")) {
        // Output starts at the first line beginning with "usage:" (any case), dropping text above
        // it. If no such line exists, the result is empty.
        if (line.trim().toLowerCase(Locale.ENGLISH).startsWith("usage:")) {
          addToList = true;
        }
        if (addToList) {
          output += line + "\n";
        }
      }
    }

    return output;
  }
}
