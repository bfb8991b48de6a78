/*
 * Callback for a chosen slice, identified only by its integer index.
 */
package com.jrummyapps.android.fileproperties.charts;

public interface SliceSelectionListener {

    public void onSliceSelected(int index);

}
