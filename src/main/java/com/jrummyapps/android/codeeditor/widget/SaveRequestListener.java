/*
 * Callback interface handing an EditText to its implementer through onEditTextReady.
 */
package com.jrummyapps.android.codeeditor.widget;

import android.widget.EditText;

public interface SaveRequestListener {

  void onEditTextReady(EditText editText);

}
