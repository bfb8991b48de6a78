/*
 * Runs requestWritePermission on its own thread because the call waits for the permission answer,
 * then answers from the test thread. The helper asks through the current activity, so that
 * activity is set in ActivityManager2 before the request.
 */
package com.jrummyapps.android.io.permissions;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.jrummyapps.android.activity.ActivityManager2;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** A background task asks for storage access and waits for the user's answer. */
@RunWith(RobolectricTestRunner.class)
public class StoragePermissionHelperTest {

  @Test
  public void blockingRequestReturnsOnceGranted() throws Exception {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    ActivityManager2.getInstance().setActivity(activity);
    final StoragePermissionHelper helper = StoragePermissionHelper.getInstance();
    FutureTask<Boolean> request = new FutureTask<>(() -> helper.requestWritePermission(null));
    new Thread(request).start();

    ShadowActivity.PermissionsRequest asked = null;
    // Polls up to 500 times at 10 ms each, about five seconds, until the request reaches the
    // activity. Only then are its request code and permissions known.
    for (int i = 0; i < 500 && asked == null; i++) {
      Thread.sleep(10);
      asked = shadowOf(activity).getLastRequestedPermission();
    }
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    assertTrue(helper.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
        new int[]{PackageManager.PERMISSION_GRANTED}));
    // The five-second bound keeps a stuck wait from hanging the run.
    assertTrue(request.get(5, TimeUnit.SECONDS));
  }
}
