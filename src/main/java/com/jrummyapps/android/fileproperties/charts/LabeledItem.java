/*
 * Abstract base for chart items that carry a text label. The no-argument constructor leaves the
 * label null.
 */
package com.jrummyapps.android.fileproperties.charts;

public abstract class LabeledItem {

    protected String label;
    private boolean selected = false;

    protected LabeledItem() {
    }

    protected LabeledItem(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

}
