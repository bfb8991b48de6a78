package com.jrummyapps.android.resources;

import com.jrummyapps.busybox.R;

/**
 * The slide animations of the themed activities.
 */
public final class AppAnimations {

  public static final int slide_up_in = R.anim.slide_up_in;
  public static final int slide_down_out = R.anim.slide_down_out;
}
