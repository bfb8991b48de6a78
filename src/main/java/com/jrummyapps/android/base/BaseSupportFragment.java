package com.jrummyapps.android.base;

import android.os.Bundle;
import android.support.v4.app.x;
import android.view.View;

public class BaseSupportFragment extends x {

  public void onInitialize(Bundle savedInstanceState) {
  }

  public View findView(int id) {
    // Returns null without searching when n() gives no view.
    View view = n();
    return view == null ? null : view.findViewById(id);
  }
}
