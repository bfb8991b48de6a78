/*
 * DialogFragment that shows a color picker with old and new color panels and a hex field kept in
 * step with the picker. newInstance stores the dialog id, start color and alpha flag, and
 * onCreateDialog reads them, seeding the views only on first creation. Picker changes rewrite the
 * hex field; typing in the focused field pushes the parsed color back into the picker. The
 * internalChange flag keeps that echo from rewriting the text being typed. The host activity must
 * implement ColorPickerListener, which receives the OK selection and every dismissal.
 */
package com.jrummyapps.android.colorpicker.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources.Theme;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.jrummyapps.android.colorpicker.ColorPickerLayouts;
import com.jrummyapps.android.colorpicker.view.ColorPanelView;
import com.jrummyapps.android.colorpicker.view.ColorPickerView;
import com.jrummyapps.android.colorpicker.view.OnColorChangedListener;
import com.jrummyapps.busybox.Ids;

/**
 * Simple fragment dialog to show ColorPickerView in AlertDialog
 */
public class ColorPickerDialog extends DialogFragment implements TextWatcher, View.OnTouchListener,
    OnColorChangedListener {

  /**
   * Set in onAttach; OkClickListener reads listener, dialogId and colorPicker when OK is pressed.
   */
  ColorPickerListener listener;
  int dialogId;
  ColorPickerView colorPicker;

  private ColorPanelView newColorPanel;
  private EditText hexEditText;
  private boolean showAlpha;
  /**
   * Set just before afterTextChanged pushes a color into the picker, so the following
   * onColorChanged leaves the hex text alone; cleared at the end of every onColorChanged.
   */
  private boolean internalChange;

  /**
   * The keys "id", "alpha" and "color" must match the ones onCreateDialog reads.
   */
  public static ColorPickerDialog newInstance(int id, int color, boolean showAlpha) {
    ColorPickerDialog dialog = new ColorPickerDialog();

    Bundle args = new Bundle();
    args.putInt("id", id);
    args.putBoolean("alpha", showAlpha);
    args.putInt("color", color);
    dialog.setArguments(args);

    return dialog;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Rethrows a failed cast with a message naming the required interface.
    try {
      listener = (ColorPickerListener) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException("Parent activity must implement ColorPickerDialogListener to receive result.");
    }
  }


  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    View view = android.view.View.inflate(getActivity(), ColorPickerLayouts.colorpickerview__dialog_color_picker, null);

    colorPicker = (ColorPickerView) view.findViewById(Ids.colorpickerview__color_picker_view);
    ColorPanelView oldColorPanel = (ColorPanelView) view.findViewById(Ids.colorpickerview__color_panel_old);
    newColorPanel = (ColorPanelView) view.findViewById(Ids.colorpickerview__color_panel_new);
    ImageView arrowRight = (ImageView) view.findViewById(Ids.colorpickerview__arrow_right);
    hexEditText = (EditText) view.findViewById(Ids.colorpickerview__hex);

    dialogId = getArguments().getInt("id");
    showAlpha = getArguments().getBoolean("alpha");

    // Tints the arrow with the theme's textColorSecondary; if anything fails, the exception is
    // ignored and the arrow keeps its default look.
    try {
      Context context = getActivity();
      TypedValue typedValue = new TypedValue();
      Theme theme = context.getTheme();
      theme.resolveAttribute(android.R.attr.textColorSecondary, typedValue, true);
      int arrowColor = typedValue.data;
      arrowRight.setColorFilter(arrowColor);
    } catch (Exception ignored) {
    }

    // On recreation all of these calls are skipped, including setAlphaSliderVisible.
    if (savedInstanceState == null) {
      colorPicker.setAlphaSliderVisible(showAlpha);
      int color = getArguments().getInt("color");
      oldColorPanel.setColor(color);
      colorPicker.setColor(color, true);
      newColorPanel.setColor(color);
      updateHexText(color);
    }

    // Without alpha the field takes at most six characters (RRGGBB); with alpha no length limit is
    // set.
    if (!showAlpha) {
      hexEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
    }

    // Touches on the root view reach onTouch, which takes focus away from the hex field.
    view.setOnTouchListener(this);
    colorPicker.setOnColorChangedListener(this);
    hexEditText.addTextChangedListener(this);

    return new AlertDialog.Builder(getActivity())
        .setView(view)
        .setPositiveButton(android.R.string.ok, new OkClickListener(this))
        .create();
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    listener.onDialogDismissed(dialogId);
  }

  /**
   * The new panel always follows the picker. updateHexText runs before focus is cleared, so
   * afterTextChanged still sees the field focused; it reparses the text and calls setColor only if
   * the result differs from the picker's color.
   */
  @Override
  public void onColorChanged(int color) {
    newColorPanel.setColor(color);
    if (!internalChange) {
      updateHexText(color);
      if (hexEditText.hasFocus()) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(hexEditText.getWindowToken(), 0);
        hexEditText.clearFocus();
      }
    }
    internalChange = false;
  }

  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    /* do nothing */
  }

  public void onTextChanged(CharSequence s, int start, int before, int count) {
    /* do nothing */
  }

  /**
   * Acts only while the field has focus, so text set by updateHexText on an unfocused field is
   * ignored.
   */
  public void afterTextChanged(Editable s) {
    if (hexEditText.isFocused()) {
      int color = parseHexColor(s.toString());

      // Equal colors are skipped, so retyping the current value does not start another picker
      // update.
      if (color != colorPicker.getColor()) {
        internalChange = true;
        colorPicker.setColor(color, true);
      }
    }
  }

  private void updateHexText(int color) {
    // Always eight hex digits. Opaque 0xFF336699 gives "ff336699", and without alpha the
    // first two digits are cut, leaving "336699".
    String hex = String.format("%08x", color);
    if (showAlpha) {
      hexEditText.setText(hex);
    } else {
      hexEditText.setText(hex.substring(2));
    }
  }

  /**
   * A touch on any view other than the hex field, while that field has focus, clears focus, hides
   * the keyboard and is consumed; otherwise the touch passes on.
   */
  public boolean onTouch(View v, MotionEvent event) {
    if (v != hexEditText && hexEditText.hasFocus()) {
      hexEditText.clearFocus();
      InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(hexEditText.getWindowToken(), 0);
      hexEditText.clearFocus();
      return true;
    }
    return false;
  }

  /**
   * The digit count picks the layout. 1–2 digits set blue only. 3 digits give one digit each for
   * R, G and B, with no doubling ("f80" is red 15, green 8, blue 0). 4 digits fill green and blue;
   * 5 digits split 1+2+2 for RGB; 6 digits are RRGGBB. 7 digits take a single alpha digit, and 8
   * digits are AARRGGBB. Alpha stays 255 unless 7 or 8 digits are given, so "#336699" gives
   * 0xFF336699.
   */
  private int parseHexColor(String hex) {
    if (hex.startsWith("#")) {
      hex = hex.substring(1);
    }

    int alpha = 255, red = 0, green = 0, blue = 0;

    // Empty input gives opaque black.
    if (hex.length() == 0) {
      alpha = 255;
      red = 0;
      green = 0;
      blue = 0;
    } else if (hex.length() <= 2) {
      blue = Integer.parseInt(hex, 16);
    } else if (hex.length() == 3) {
      red = Integer.parseInt(hex.substring(0, 1), 16);
      green = Integer.parseInt(hex.substring(1, 2), 16);
      blue = Integer.parseInt(hex.substring(2, 3), 16);
    } else if (hex.length() == 4) {
      green = Integer.parseInt(hex.substring(0, 2), 16);
      blue = Integer.parseInt(hex.substring(2, 4), 16);
    } else if (hex.length() == 5) {
      red = Integer.parseInt(hex.substring(0, 1), 16);
      green = Integer.parseInt(hex.substring(1, 3), 16);
      blue = Integer.parseInt(hex.substring(3, 5), 16);
    } else if (hex.length() == 6) {
      red = Integer.parseInt(hex.substring(0, 2), 16);
      green = Integer.parseInt(hex.substring(2, 4), 16);
      blue = Integer.parseInt(hex.substring(4, 6), 16);
    } else if (hex.length() == 7) {
      alpha = Integer.parseInt(hex.substring(0, 1), 16);
      red = Integer.parseInt(hex.substring(1, 3), 16);
      green = Integer.parseInt(hex.substring(3, 5), 16);
      blue = Integer.parseInt(hex.substring(5, 7), 16);
    } else if (hex.length() == 8) {
      alpha = Integer.parseInt(hex.substring(0, 2), 16);
      red = Integer.parseInt(hex.substring(2, 4), 16);
      green = Integer.parseInt(hex.substring(4, 6), 16);
      blue = Integer.parseInt(hex.substring(6, 8), 16);
    } else {
      alpha = -1;
      red = -1;
      green = -1;
      blue = -1;
    }

    return Color.argb(alpha, red, green, blue);
  }
}
