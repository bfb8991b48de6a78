/*
 * Wraps a platform SeekBar whose progress runs from 0 to max - min, shifted by min to give the
 * value. Every change goes through setValue, which clamps, syncs the bar and notifies the
 * listener. min never exceeds max: moving one past the other drags the other with it.
 */
package com.jrummyapps.android.widget.discreteseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.SeekBar;

/**
 * A seek bar over whole values from min to max (both included). The value is kept when the range
 * changes, clamped into the new range.
 */
public class DiscreteSeekBar extends FrameLayout {

  private final SeekBar seekBar;
  private int min = 0;
  private int max = 100;
  private int value = 0;
  private OnProgressChangeListener listener;

  public DiscreteSeekBar(Context context) {
    this(context, null);
  }

  public DiscreteSeekBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    seekBar = new SeekBar(context);
    // Range shifted by min: min 10 and max 50 give a bar max of 40, and value 25 is progress 15.
    seekBar.setMax(max - min);
    addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

      @Override public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        if (fromUser) {
          // User drags report only real changes; changes made in code arrive with fromUser false
          // and are ignored here, since setValue already handled them.
          setValue(min + progress, true, false);
        }
      }

      @Override public void onStartTrackingTouch(SeekBar bar) {
        if (listener != null) {
          listener.onStartTrackingTouch(DiscreteSeekBar.this);
        }
      }

      @Override public void onStopTrackingTouch(SeekBar bar) {
        if (listener != null) {
          listener.onStopTrackingTouch(DiscreteSeekBar.this);
        }
      }
    });
  }

  public void setOnProgressChangeListener(OnProgressChangeListener listener) {
    this.listener = listener;
  }

  public int getProgress() {
    return value;
  }

  public void setProgress(int progress) {
    // report is set, so the listener hears every call, even when the clamped value is unchanged.
    setValue(progress, false, true);
  }

  public int getMin() {
    return min;
  }

  public void setMin(int min) {
    this.min = min;
    // min 0, max 100, setMin(150) makes max 150, and updateRange then clamps the value to 150.
    if (max < min) {
      max = min;
    }
    updateRange();
  }

  public int getMax() {
    return max;
  }

  public void setMax(int max) {
    this.max = max;
    if (min > max) {
      min = max;
    }
    updateRange();
  }

  private void updateRange() {
    seekBar.setMax(max - min);
    // Re-clamps the kept value into the new range; the listener hears of it only if clamping
    // changed it.
    setValue(value, false, false);
  }

  /**
   * Reports to the listener when the value changed, or always when report is set.
   */
  private void setValue(int newValue, boolean fromUser, boolean report) {
    // With min 0 and max 100, 130 becomes 100 and -5 becomes 0.
    newValue = Math.max(min, Math.min(max, newValue));
    boolean changed = newValue != value;
    value = newValue;
    if (seekBar.getProgress() != value - min) {
      seekBar.setProgress(value - min);
    }
    if (listener != null && (changed || report)) {
      listener.onProgressChanged(this, value, fromUser);
    }
  }
}
