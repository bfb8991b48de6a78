/*
 * Recolors a RecyclerView's four overscroll glows by reaching private members through reflection.
 * setOverscrollColor first calls the view's private ensure methods so each glow object exists,
 * then reads each glow field, takes the platform EdgeEffect stored in its mEdgeEffect field, and
 * passes it to setEdgeColor. setEdgeColor uses the public color setter on API 21 and up, and below
 * that tints the effect's private edge and glow drawables. Reflection and cast failures are
 * swallowed, so a call may recolor some, all or none of the edges.
 */
package com.jrummyapps.android.overscroll;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.widget.EdgeEffectCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.EdgeEffect;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Helper class to set the overscroll color of a {@link RecyclerView}
 */
public class OverscrollColorizer {

  /**
   * Set the overscroll color on a {@link RecyclerView}
   */
  public static void setOverscrollColor(RecyclerView recyclerView, int color) {
    // The catch covers both loops, so the first failure skips every remaining edge while edges
    // already recolored keep their new color.
    try {
      // make sure all edge glows have been created
      String[] ensureGlowNames = {
          "ensureTopGlow",
          "ensureBottomGlow",
          "ensureLeftGlow",
          "ensureRightGlow"
      };

      // Runs before the field loop because that loop dereferences each glow, and a glow not yet
      // created would end the method through the catch.
      for (String methodName : ensureGlowNames) {
        Method ensureGlowMethod = RecyclerView.class.getDeclaredMethod(methodName);
        ensureGlowMethod.setAccessible(true);
        ensureGlowMethod.invoke(recyclerView);
      }

      // colorize edge effects
      String[] edgeGlowNames = {
          "mTopGlow",
          "mBottomGlow",
          "mRightGlow",
          "mLeftGlow"
      };
      for (String edgeGlowName : edgeGlowNames) {
        Field edgeGlowField = RecyclerView.class.getDeclaredField(edgeGlowName);
        edgeGlowField.setAccessible(true);
        EdgeEffectCompat edgeGlow = (EdgeEffectCompat) edgeGlowField.get(recyclerView);
        // getDeclaredField sees only fields declared on the glow's exact runtime class, not
        // inherited ones, so a subclass instance makes this lookup throw.
        Field mEdgeEffectField = edgeGlow.getClass().getDeclaredField("mEdgeEffect");
        mEdgeEffectField.setAccessible(true);
        EdgeEffect mEdgeEffect = (EdgeEffect)mEdgeEffectField.get(edgeGlow);
        setEdgeColor(mEdgeEffect, color);
      }
    } catch (Throwable ignored) {
    }
  }

  /**
   * Sets the color of an {@link EdgeEffect}
   */
  public static void setEdgeColor(EdgeEffect edge, int color) {
    try {
      if (Build.VERSION.SDK_INT >= 21) {
        edge.setColor(color);
      } else {
        String[] fields = {"mEdge", "mGlow"};
        for (String fieldName : fields) {
          Field field = EdgeEffect.class.getDeclaredField(fieldName);
          if (!field.isAccessible()) {
            field.setAccessible(true);
          }
          Drawable drawable = (Drawable)field.get(edge);
          // SRC_IN keeps the drawable's own alpha shape and replaces its color with the given one.
          drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
          drawable.setCallback(null); // free up any references
        }
      }
    } catch (Throwable ignored) {
    }
  }
}
