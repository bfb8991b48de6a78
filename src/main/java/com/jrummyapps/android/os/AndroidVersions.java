package com.jrummyapps.android.os;

/**
 * Names of the Android releases by API level.
 */
public class AndroidVersions {

  private static final String[] NAMES = {
      null, "1.0", "1.1", "1.5 Cupcake", "1.6 Donut", "2.0 Eclair", "2.0.1 Eclair", "2.1 Eclair",
      "2.2 Froyo", "2.3 Gingerbread", "2.3.3 Gingerbread", "3.0 Honeycomb", "3.1 Honeycomb",
      "3.2 Honeycomb", "4.0 Ice Cream Sandwich", "4.0.3 Ice Cream Sandwich", "4.1 Jelly Bean",
      "4.2 Jelly Bean", "4.3 Jelly Bean", "4.4 KitKat", "4.4W KitKat", "5.0 Lollipop",
      "5.1 Lollipop", "6.0 Marshmallow", "7.0 Nougat", "7.1 Nougat", "8.0 Oreo", "8.1 Oreo",
      "9 Pie", "10", "11", "12", "12L", "13", "14", "15"
  };

  /**
   * @return e.g. "6.0 Marshmallow (API 23)", or "API 40" for a level not listed.
   */
  public static String getVersionName(int sdk) {
    if (sdk > 0 && sdk < NAMES.length) {
      return NAMES[sdk] + " (API " + sdk + ")";
    }
    return "API " + sdk;
  }
}
