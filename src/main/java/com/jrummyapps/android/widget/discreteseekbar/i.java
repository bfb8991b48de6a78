package com.jrummyapps.android.widget.discreteseekbar;

/**
 * Listener of a {@link DiscreteSeekBar}; the name is the one the callers use.
 */
public interface i {

  /**
   * The value changed, by the user or through setProgress / setMin / setMax.
   */
  void a(DiscreteSeekBar seekBar, int value, boolean fromUser);

  /**
   * The user started dragging.
   */
  void a(DiscreteSeekBar seekBar);

  /**
   * The user stopped dragging.
   */
  void b(DiscreteSeekBar seekBar);
}
