/*
 * Bottom-sheet dialog that slides its content in on first draw and slides it out before
 * dismissing. setContentView finds the sliding layout, outside area, bottom sheet and list by id.
 * It then makes the window fill the screen from the bottom and binds touch, panel and pre-draw
 * listeners, so those ids must exist in the given view.
 */
package com.jrummyapps.android.directorypicker.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;

import com.jrummyapps.android.directorypicker.IdRes;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class PickerDialog extends Dialog {

  protected SlidingUpPanelLayout slidingLayout;
  protected View contentView;
  protected View outsideView;
  protected ViewGroup bottomSheet;
  protected AbsListView listView;

  public PickerDialog(Context context, int theme) {
    super(context, theme);
  }

  @Override public void setContentView(View view) {
    super.setContentView(view);
    contentView = view;
    outsideView = findViewById(IdRes.outside_view);
    bottomSheet = (ViewGroup) findViewById(IdRes.bottom_sheet_container);
    slidingLayout = (SlidingUpPanelLayout) findViewById(IdRes.sliding_layout);
    listView = (AbsListView) findViewById(android.R.id.list);

    WindowManager.LayoutParams params = getWindow().getAttributes();
    params.gravity = Gravity.BOTTOM;
    params.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
    params.height = android.view.WindowManager.LayoutParams.MATCH_PARENT;
    params.dimAmount = 0.6f;
    // Window animations are turned off because the views animate themselves.
    params.windowAnimations = 0;
    getWindow().setAttributes(params);

    // The listeners use the views found above, so binding comes last.
    bindListeners();
  }

  @Override public void onBackPressed() {
    animateOut();
  }

  public void animateOut() {
    final View container = (View) contentView.getParent();
    // Moves the parent down by the distance from the content top to the parent bottom, for example
    // 1920 - 600 = 1320 pixels, over 700 ms.
    container.animate()
            .translationY(container.getBottom() - contentView.getTop())
            .setInterpolator(new DecelerateInterpolator(2))
            .setDuration(700);
    // The dialog is dismissed 200 ms after the slide starts, before the 700 ms animation ends.
    contentView.postDelayed(new DismissRunnable(this), 200);
  }

  protected void bindListeners() {
    outsideView.setOnTouchListener(new OutsideTouchListener(this));
    slidingLayout.addPanelSlideListener(new PanelStateListener(this));
    contentView.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(this));
  }
}
