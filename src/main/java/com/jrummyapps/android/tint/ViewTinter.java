package com.jrummyapps.android.tint;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.CompoundButtonCompat;
import android.support.v7.widget.ActionBarContainer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.jrummyapps.android.theme.ColorMapper;
import com.jrummyapps.android.theme.ThemeColors;

/**
 * Recolors a newly inflated view with the current {@link ThemeColors}: the hook the themed
 * activities run while the theme is modified.
 */
public class ViewTinter {

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public static View tint(View view, AttributeSet attrs) {
    if (view == null) {
      return null;
    }
    // A plain color background from a theme attribute (a Toolbar's ?attr/colorPrimary) is read
    // past the themed resources, so it is mapped here.
    if (view.getBackground() instanceof ColorDrawable) {
      int color = ((ColorDrawable) view.getBackground()).getColor();
      int mapped = ColorMapper.map(color);
      if (mapped != color) {
        view.setBackgroundColor(mapped);
      }
    } else if (view instanceof ActionBarContainer) {
      // The window action bar's background wraps its ?attr/colorPrimary drawable.
      ((ActionBarContainer) view).setPrimaryBackground(new ColorDrawable(ThemeColors.getPrimaryColor()));
    }
    ColorStateList accent = ColorStateList.valueOf(ThemeColors.getAccentColor());
    if (view instanceof FloatingActionButton) {
      ViewCompat.setBackgroundTintList(view, accent);
    } else if (view instanceof CompoundButton) {
      CompoundButtonCompat.setButtonTintList((CompoundButton) view, accent);
    } else if (view instanceof EditText) {
      ViewCompat.setBackgroundTintList(view, accent);
    } else if (view instanceof ProgressBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      ((ProgressBar) view).setIndeterminateTintList(accent);
      ((ProgressBar) view).setProgressTintList(accent);
    }
    return view;
  }
}
