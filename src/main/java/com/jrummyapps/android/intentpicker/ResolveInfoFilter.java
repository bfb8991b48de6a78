/*
 * Predicate that IntentPickerSheet.queryActivities applies to drop resolved activities.
 */
package com.jrummyapps.android.intentpicker;

import android.content.pm.ResolveInfo;

public interface ResolveInfoFilter {

  boolean accept(ResolveInfo ri);
}
