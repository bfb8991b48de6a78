/*
 * Orders ApplicationInfo entries by ascending uid, comparing explicitly instead of subtracting, so
 * that subtracting large uid values can't overflow.
 */
package com.jrummyapps.android.fileproperties.fragments;

import android.content.pm.ApplicationInfo;

import java.util.Comparator;

class UidComparator implements Comparator<ApplicationInfo> {
  @Override public int compare(ApplicationInfo item1, ApplicationInfo item2) {
    return compareUids(item1, item2);
  }

  public int compareUids(ApplicationInfo item1, ApplicationInfo item2) {
    if (item1.uid > item2.uid) return 1;
    if (item1.uid < item2.uid) return -1;
    return 0;
  }
}
