/*
 * Base fragment with an empty onInitialize hook for subclasses and a findView helper that casts
 * the found view to the caller's type, or returns null before a view exists.
 */
package com.jrummyapps.android.base;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

public class BaseFragment extends Fragment {

  public void onInitialize(Bundle savedInstanceState) {
  }

  @SuppressWarnings("unchecked")
  public <T extends View> T findView(int id) {
    View view = getView();
    return view == null ? null : (T) view.findViewById(id);
  }
}
