/*
 * A view whose background is the theme's listDivider drawable and whose height is forced to one
 * pixel, whatever height its layout asks for.
 */
package com.jrummyapps.android.directorypicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A one-pixel divider line in the theme's divider color.
 */
public class SimpleDivider extends View {

  public SimpleDivider(Context context) {
    this(context, null);
  }

  public SimpleDivider(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Reads listDivider from the current theme; the typed array is recycled once the drawable has
    // been taken from it.
    android.content.res.TypedArray a = context.obtainStyledAttributes(new int[] {android.R.attr.listDivider});
    setBackground(a.getDrawable(0));
    a.recycle();
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The parent's width spec is kept, but the height is always exactly 1 px.
    super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(1, MeasureSpec.EXACTLY));
  }
}
