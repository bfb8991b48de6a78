package com.jrummyapps.android.tint;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Colors the status bar, navigation bar and action bar of an activity. From Lollipop on the window
 * colors the bars itself; on KitKat the bars are made translucent and a colored view is laid under
 * the status bar.
 */
public class StatusBarTinter {

  private static final String STATUS_BAR_TAG = "status_bar_tint";

  private final Activity activity;

  StatusBarTinter(Activity activity) {
    this.activity = activity;
  }

  public static TintBuilder from(Activity activity) {
    return new TintBuilder(activity);
  }

  public static TintBuilder with(Activity activity) {
    return from(activity);
  }

  public static StatusBarTinter forActivity(Activity activity) {
    return new StatusBarTinter(activity);
  }

  /**
   * KitKat: makes the status bar (and, if asked, the navigation bar) translucent.
   */
  @TargetApi(Build.VERSION_CODES.KITKAT)
  public static void apply(Activity activity, boolean translucent, boolean navColored) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
      return;
    }
    Window window = activity.getWindow();
    if (translucent) {
      window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
    if (navColored) {
      window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }
  }

  /**
   * KitKat: puts the status bar tint view back on top of the decor view, where a new content view
   * may have covered it.
   */
  public static void restore(Activity activity) {
    View tint = activity.getWindow().getDecorView().findViewWithTag(STATUS_BAR_TAG);
    if (tint != null) {
      tint.bringToFront();
    }
  }

  public ThemeInfo getThemeInfo() {
    return new ThemeInfo();
  }

  public void setActionBarColor(int color) {
    if (activity instanceof AppCompatActivity) {
      ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
      if (actionBar != null) {
        actionBar.setBackgroundDrawable(new ColorDrawable(color));
      }
    } else if (activity.getActionBar() != null) {
      activity.getActionBar().setBackgroundDrawable(new ColorDrawable(color));
    }
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public void setStatusBarColor(int color) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      activity.getWindow().setStatusBarColor(color);
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      statusBarView().setBackgroundColor(color);
    }
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public void setNavigationBarColor(int color) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      activity.getWindow().setNavigationBarColor(color);
    }
  }

  private View statusBarView() {
    ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
    View view = decor.findViewWithTag(STATUS_BAR_TAG);
    if (view == null) {
      view = new View(activity);
      view.setTag(STATUS_BAR_TAG);
      int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
      int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP);
      decor.addView(view, params);
    }
    return view;
  }
}
