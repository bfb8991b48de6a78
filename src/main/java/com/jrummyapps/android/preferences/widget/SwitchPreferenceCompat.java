/*
 * Replaces the platform switch in the preference row with a SwitchCompat. onCreateView builds the
 * row with the new switch as the widget frame's only child. onBindView then syncs the checked
 * state and attaches the listener.
 */
package com.jrummyapps.android.preferences.widget;

import android.content.Context;
import android.preference.SwitchPreference;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A SwitchPreference drawn with an AppCompat SwitchCompat on every platform version.
 */
public class SwitchPreferenceCompat extends SwitchPreference {

  public SwitchPreferenceCompat(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected View onCreateView(ViewGroup parent) {
    View view = super.onCreateView(parent);
    ViewGroup widgetFrame = (ViewGroup) view.findViewById(android.R.id.widget_frame);
    // Dropping the platform switch leaves the SwitchCompat as child 0, which onBindView casts.
    widgetFrame.removeAllViews();
    SwitchCompat switchCompat = new SwitchCompat(getContext());
    switchCompat.setFocusable(false);
    widgetFrame.addView(switchCompat);
    // Shown whatever the superclass set.
    widgetFrame.setVisibility(View.VISIBLE);
    return view;
  }

  @Override
  protected void onBindView(View view) {
    super.onBindView(view);
    ViewGroup widgetFrame = (ViewGroup) view.findViewById(android.R.id.widget_frame);
    SwitchCompat switchCompat = (SwitchCompat) widgetFrame.getChildAt(0);
    // Detach before setChecked, so syncing to the stored value is not reported as a user change.
    switchCompat.setOnCheckedChangeListener(null);
    switchCompat.setChecked(isChecked());
    switchCompat.setOnCheckedChangeListener(new SwitchPreferenceCompatListener(this));
  }

  @Override
  public boolean callChangeListener(Object newValue) {
    // Widened from protected to public so callers outside the Preference hierarchy can run the
    // change listener.
    return super.callChangeListener(newValue);
  }

}
