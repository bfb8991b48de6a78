package com.jrummyapps.android.tint;

import android.app.Activity;

/**
 * Collects the system bar colors for an activity; {@link #apply()} sets them.
 */
public class TintBuilder {

  final Activity activity;
  Integer statusBarColor;
  Integer statusBarShadowColor;
  Integer navigationBarColor;

  TintBuilder(Activity activity) {
    this.activity = activity;
  }

  public TintBuilder statusBarColor(int color) {
    statusBarColor = color;
    return this;
  }

  /**
   * The darker shade drawn under the status bar icons (the status bar itself from Lollipop on).
   */
  public TintBuilder statusBarShadowColor(int color) {
    statusBarShadowColor = color;
    return this;
  }

  public TintBuilder navigationBarColor(int color) {
    navigationBarColor = color;
    return this;
  }

  public StatusBarTinter build() {
    return new StatusBarTinter(activity);
  }

  public StatusBarTinter apply() {
    StatusBarTinter tinter = build();
    Integer status = statusBarShadowColor != null ? statusBarShadowColor : statusBarColor;
    if (status != null) {
      tinter.setStatusBarColor(status);
    }
    if (navigationBarColor != null) {
      tinter.setNavigationBarColor(navigationBarColor);
    }
    return tinter;
  }
}
