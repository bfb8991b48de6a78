/*
 * Shows the preference's color in a ColorPanelView inside its widget layout and reports clicks to
 * a ColorPreferenceListener. setColor stores the color and calls notifyChanged, which rebinds the
 * view, so onBindView paints the new color into the swatch.
 */
package com.jrummyapps.android.colorpicker.preference;

import android.content.Context;
import android.graphics.Color;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;

import com.jrummyapps.android.colorpicker.view.ColorPanelView;
import com.jrummyapps.busybox.Ids;
import com.jrummyapps.busybox.R;

/**
 * A preference that shows its color in a swatch; a click hands title and color to the listener,
 * which opens the picker.
 */
public class ColorPreference extends Preference {

  private ColorPreferenceListener listener;
  private int color = Color.BLACK;

  public ColorPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    setWidgetLayoutResource(R.layout.colorpickerview__preference_widget);
  }

  public void setColor(int color) {
    this.color = color;
    notifyChanged();
  }

  public void setListener(ColorPreferenceListener listener) {
    this.listener = listener;
  }

  @Override
  protected void onBindView(View view) {
    super.onBindView(view);
    ColorPanelView panel =
        (ColorPanelView) view.findViewById(Ids.colorpickerview__preference_preview_color_panel);
    // The panel is looked up by id in the bound view and skipped if the widget layout lacks it.
    if (panel != null) {
      panel.setColor(color);
    }
  }

  @Override
  protected void onClick() {
    // With no listener set, a click does nothing.
    if (listener != null) {
      listener.onColorPreferenceClick(getTitle().toString(), color);
    }
  }

}
