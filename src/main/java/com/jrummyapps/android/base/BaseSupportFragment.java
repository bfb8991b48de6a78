package com.jrummyapps.android.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

public class BaseSupportFragment extends Fragment {

  public void onInitialize(Bundle savedInstanceState) {
  }

  @SuppressWarnings("unchecked")
  public <T extends View> T findView(int id) {
    // Returns null without searching when getView() gives no view.
    View view = getView();
    return view == null ? null : (T) view.findViewById(id);
  }
}
