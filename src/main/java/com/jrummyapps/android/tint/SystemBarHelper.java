package com.jrummyapps.android.tint;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * Before Lollipop: keeps the content of an activity with a translucent status bar out from under
 * the bar.
 */
public class SystemBarHelper {

  public static void apply(Activity activity) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      return;
    }
    int flags = activity.getWindow().getAttributes().flags;
    if ((flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) == 0) {
      return;
    }
    ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
    View root = content.getChildCount() > 0 ? content.getChildAt(0) : null;
    if (root != null) {
      root.setFitsSystemWindows(true);
    }
  }
}
