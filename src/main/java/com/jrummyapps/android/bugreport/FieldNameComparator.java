/*
 * Orders reflected fields by name, ignoring case, so DeviceInfo lists Build fields alphabetically
 * and treats names differing only in case as equal.
 */
package com.jrummyapps.android.bugreport;

import java.lang.reflect.Field;
import java.util.Comparator;

final class FieldNameComparator implements Comparator<Field> {
    @Override public int compare(Field field1, Field field2) {
        return compareNames(field1, field2);
    }

    public int compareNames(Field field1, Field field2) {
        return field1.getName().compareToIgnoreCase(field2.getName());
    }
}
