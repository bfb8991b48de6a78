/*
 * One pie slice: a label inherited from LabeledItem, plus a float value and a colour set at
 * construction. Angle, offset and index are plain settable fields. Slices compare by value,
 * smallest first.
 */
package com.jrummyapps.android.fileproperties.charts;

/**
 * A single slice in a {@link PieChart} .
 */
public class PieSlice extends LabeledItem implements Comparable {

    private float value;
    private int color;
    private int angle;
    private int offset;
    private int index;

    @Override
    public int compareTo(Object obj) {
        return compareByValue((PieSlice) obj);
    }

    public PieSlice(String label, float value, int color) {
        super(label);
        this.value = value;
        this.color = color;
    }

    public PieSlice(float value, int color) {
        super("");
        this.value = value;
        this.color = color;
    }

    public PieSlice() {
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public int getColor() {
        return color;
    }

    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int compareByValue(PieSlice other) {
        // Returns 1, 0 or -1, so sorting puts the smallest value first. A NaN value yields -1
        // against anything, itself included, because both the > and == tests fail.
        return value > other.getValue() ? 1 : value == other.getValue() ? 0 : -1;
    }

}
