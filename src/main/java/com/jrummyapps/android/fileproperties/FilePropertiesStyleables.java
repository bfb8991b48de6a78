/*
 * Re-exports the BaseChart styleable array and its attribute indexes from R as constants in this
 * package, for reading chart attributes; the private constructor blocks instances.
 */
package com.jrummyapps.android.fileproperties;

import com.jrummyapps.busybox.R;

/**
 * Attributes of the charts' BaseChart.
 */
public final class FilePropertiesStyleables {
  /**
   * The attribute array given to obtainStyledAttributes; each index constant below is a position
   * within this array.
   */
  public static final int[] BaseChart = R.styleable.BaseChart;
  public static final int BaseChart_egAnimationTime = R.styleable.BaseChart_egAnimationTime;
  public static final int BaseChart_egLegendHeight = R.styleable.BaseChart_egLegendHeight;
  public static final int BaseChart_egLegendTextSize = R.styleable.BaseChart_egLegendTextSize;
  public static final int BaseChart_egShowDecimal = R.styleable.BaseChart_egShowDecimal;
  public static final int BaseChart_egLegendColor = R.styleable.BaseChart_egLegendColor;
  public static final int BaseChart_egEmptyDataText = R.styleable.BaseChart_egEmptyDataText;

  private FilePropertiesStyleables() {
  }
}
