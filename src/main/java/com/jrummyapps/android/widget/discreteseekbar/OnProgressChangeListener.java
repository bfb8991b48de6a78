package com.jrummyapps.android.widget.discreteseekbar;

/**
 * Listener of a {@link DiscreteSeekBar}.
 */
public interface OnProgressChangeListener {

  /**
   * The value changed, by the user or through setProgress / setMin / setMax.
   */
  void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser);

  /**
   * The user started dragging.
   */
  void onStartTrackingTouch(DiscreteSeekBar seekBar);

  /**
   * The user stopped dragging.
   */
  void onStopTrackingTouch(DiscreteSeekBar seekBar);
}
