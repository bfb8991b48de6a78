/*
 * Looks up child views of a fixed root view by id and offers shortcuts that set text or an image
 * on them, returning the view found.
 */
package com.jrummyapps.android.inflater;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The ViewHolder pattern.
 */
public class ViewHolder {

  protected final View rootView;

  public ViewHolder(View rootView) {
    this.rootView = rootView;
  }

  public View findView(int id) {
    return rootView.findViewById(id);
  }

  public TextView findTextView(int id) {
    // Throws ClassCastException if the id names a view that is not a TextView. An id that is not
    // found gives null, and setText then throws NullPointerException.
    return (TextView) findView(id);
  }

  public ImageView findImageView(int id) {
    return (ImageView) findView(id);
  }

  public TextView setText(int id, CharSequence text) {
    TextView textView = findTextView(id);
    textView.setText(text);
    return textView;
  }

  /**
   * text is a string resource id, resolved by TextView.setText(int).
   */
  public TextView setTextRes(int id, int text) {
    TextView textView = findTextView(id);
    textView.setText(text);
    return textView;
  }

  public ImageView setImage(int id, Drawable drawable) {
    ImageView image = findImageView(id);
    image.setImageDrawable(drawable);
    return image;
  }
}
