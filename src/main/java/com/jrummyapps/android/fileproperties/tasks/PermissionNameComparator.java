/*
 * Orders permissions by label ignoring case, so "camera" comes before "Contacts".
 */
package com.jrummyapps.android.fileproperties.tasks;

import com.jrummyapps.android.fileproperties.models.AppPermission;

import java.util.Comparator;

class PermissionNameComparator implements Comparator<AppPermission> {
  public int compare(AppPermission object1, AppPermission object2) {
    return object1.label.compareToIgnoreCase(object2.label);
  }
}
