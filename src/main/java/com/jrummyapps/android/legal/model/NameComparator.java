/*
 * Orders libraries by title ignoring case, so load returns them alphabetically, for example "gson"
 * before "Picasso".
 */
package com.jrummyapps.android.legal.model;

import java.util.Comparator;

final class NameComparator implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
        return compareNames((OpenSourceLibrary) lhs, (OpenSourceLibrary) rhs);
    }

    public int compareNames(OpenSourceLibrary lhs, OpenSourceLibrary rhs) {
        return lhs.title.compareToIgnoreCase(rhs.title);
    }
}
