/*
 * Callback interface that receives an activity together with its request and result codes.
 */
package com.jrummyapps.android.callback;

import android.app.Activity;

public interface ActivityCallback {

    void onActivityAction(Activity activity, int requestCode, int resultCode);
}
