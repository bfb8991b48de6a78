/*
 * Gives names to Android numeric user and group ids. getUidNames copies the fixed AIDS table into
 * a SparseArray. getUidName splits a uid into a user number and a per-user app id. It then checks
 * the isolated range, then the application range, then the fixed table, and falls back to the
 * uid's digits.
 */
package com.jrummyapps.android.io.permissions;

import android.util.SparseArray;

/**
 * Names of Android user and group ids: the fixed ids of android_filesystem_config.h, and
 * "u{user}_a{app}" for application ids.
 */
public class UidNames {

  /**
   * Each user owns a block of this many ids: uid / range gives the user and uid % range the app
   * id, so 1010012 is user 10, app id 10012, giving "u10_a12".
   */
  private static final int PER_USER_RANGE = 100000;
  private static final int FIRST_APPLICATION_UID = 10000;
  /**
   * Isolated ids lie above the application start too, so they must be tested first, as getUidName
   * does: 99003 gives "u0_i3", not "u0_a89003".
   */
  private static final int FIRST_ISOLATED_UID = 99000;

  /**
   * Each row is {Integer id, String name}; both methods cast by that shape, so a row of any other
   * form throws ClassCastException.
   */
  private static final Object[][] AIDS = {
      {0, "root"},
      {1000, "system"},
      {1001, "radio"},
      {1002, "bluetooth"},
      {1003, "graphics"},
      {1004, "input"},
      {1005, "audio"},
      {1006, "camera"},
      {1007, "log"},
      {1008, "compass"},
      {1009, "mount"},
      {1010, "wifi"},
      {1011, "adb"},
      {1012, "install"},
      {1013, "media"},
      {1014, "dhcp"},
      {1015, "sdcard_rw"},
      {1016, "vpn"},
      {1017, "keystore"},
      {1018, "usb"},
      {1019, "drm"},
      {1020, "mdnsr"},
      {1021, "gps"},
      {1023, "media_rw"},
      {1024, "mtp"},
      {1026, "drmrpc"},
      {1027, "nfc"},
      {1028, "sdcard_r"},
      {1029, "clat"},
      {1030, "loop_radio"},
      {1031, "mediadrm"},
      {1032, "package_info"},
      {1033, "sdcard_pics"},
      {1034, "sdcard_av"},
      {1035, "sdcard_all"},
      {1036, "logd"},
      {1037, "shared_relro"},
      {1038, "dbus"},
      {1039, "tlsdate"},
      {1040, "mediaex"},
      {1041, "audioserver"},
      {1042, "metrics_coll"},
      {1043, "metricsd"},
      {1044, "webserv"},
      {1045, "debuggerd"},
      {1046, "mediacodec"},
      {1047, "cameraserver"},
      {2000, "shell"},
      {2001, "cache"},
      {2002, "diag"},
      {3001, "net_bt_admin"},
      {3002, "net_bt"},
      {3003, "inet"},
      {3004, "net_raw"},
      {3005, "net_admin"},
      {3006, "net_bw_stats"},
      {3007, "net_bw_acct"},
      {3008, "net_bt_stack"},
      {3009, "readproc"},
      {3010, "wakelock"},
      {9997, "everybody"},
      {9998, "misc"},
      {9999, "nobody"},
  };

  /** The fixed Android ids and their names, in ascending order. */
  public static SparseArray<String> getUidNames() {
    SparseArray<String> names = new SparseArray<>(AIDS.length);
    for (Object[] aid : AIDS) {
      names.put((Integer) aid[0], (String) aid[1]);
    }
    return names;
  }

  /**
   * @return the name of a fixed id, "u0_a12" for application id 10012, "u0_i3" for isolated
   * processes, else the number as text.
   */
  public static String getUidName(int uid) {
    // Java keeps the sign in / and %, so a negative uid such as -5 gets app id -5 and user 0,
    // matches nothing and comes back as "-5".
    int appId = uid % PER_USER_RANGE;
    int userId = uid / PER_USER_RANGE;
    if (appId >= FIRST_ISOLATED_UID) {
      return "u" + userId + "_i" + (appId - FIRST_ISOLATED_UID);
    }
    if (appId >= FIRST_APPLICATION_UID) {
      return "u" + userId + "_a" + (appId - FIRST_APPLICATION_UID);
    }
    for (Object[] aid : AIDS) {
      if ((Integer) aid[0] == appId) {
        // User 0 keeps the bare name, other users get a prefix: 1001000 gives "u10_system".
        return userId == 0 ? (String) aid[1] : "u" + userId + "_" + aid[1];
      }
    }
    // The whole uid is returned, not the app id: 1001022 has no table entry and gives "1001022".
    return Integer.toString(uid);
  }

}
