/*
 * Orders ResolveInfo entries by their cached app labels; IntentPickerSheet uses it to sort both
 * groups of the list.
 */
package com.jrummyapps.android.intentpicker;

import android.content.pm.ResolveInfo;

import com.jrummyapps.android.labels.AppLabelCache;

import java.util.Comparator;

class ResolveInfoComparator implements Comparator {

  private final AppLabelCache labelHelper = AppLabelCache.getInstance();

  @Override
  public int compare(Object lhs, Object rhs) {
    return compareLabels((ResolveInfo) lhs, (ResolveInfo) rhs);
  }

  public int compareLabels(ResolveInfo lhs, ResolveInfo rhs) {
    // Case-insensitive, so apps whose labels differ only in case sort next to each other.
    return labelHelper.getLabel(lhs).compareToIgnoreCase(labelHelper.getLabel(rhs));
  }
}
