package com.jrummyapps.android.tint;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.EdgeEffect;

import com.jrummyapps.android.overscroll.OverscrollColorizer;

import java.lang.reflect.Field;

/**
 * Colors the overscroll glow of scrolling views.
 */
public class EdgeEffectUtils {

  private final Activity activity;

  private EdgeEffectUtils(Activity activity) {
    this.activity = activity;
  }

  public static EdgeEffectUtils with(Activity activity) {
    return new EdgeEffectUtils(activity);
  }

  /**
   * Before Lollipop every glow is drawn from the same two framework drawables; this colors them
   * for the whole app. From Lollipop on the glow follows the theme's primary color.
   */
  public void setColor(int color) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      return;
    }
    for (String name : new String[]{"overscroll_glow", "overscroll_edge"}) {
      int id = activity.getResources().getIdentifier(name, "drawable", "android");
      if (id != 0) {
        Drawable drawable = activity.getResources().getDrawable(id);
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
      }
    }
  }

  /**
   * Colors every edge glow a scrolling view holds (ListView, ScrollView, ViewPager, ...).
   */
  public static void setEdgeGlowColor(ViewGroup view, int color) {
    for (Class<?> c = view.getClass(); c != null && c != ViewGroup.class; c = c.getSuperclass()) {
      for (Field field : c.getDeclaredFields()) {
        try {
          field.setAccessible(true);
          Object value = field.get(view);
          if (value instanceof EdgeEffect) {
            setEdgeEffectColor((EdgeEffect) value, color);
          } else if (value != null && value.getClass().getName().endsWith("EdgeEffectCompat")) {
            Field inner = value.getClass().getDeclaredField("mEdgeEffect");
            inner.setAccessible(true);
            setEdgeEffectColor((EdgeEffect) inner.get(value), color);
          }
        } catch (Exception ignored) {
          // a field that can't be read holds no glow we can color
        }
      }
    }
  }

  public static void setEdgeEffectColor(EdgeEffect edgeEffect, int color) {
    OverscrollColorizer.setEdgeColor(edgeEffect, color);
  }
}
