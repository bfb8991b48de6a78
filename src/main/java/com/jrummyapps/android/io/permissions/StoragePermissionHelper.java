package com.jrummyapps.android.io.permissions;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import com.jrummyapps.android.activity.ActivityManager2;
import com.jrummyapps.android.prefs.PreferenceStore;
import com.jrummyapps.android.util.OrientationUtils;

@TargetApi(Build.VERSION_CODES.M)
public class StoragePermissionHelper {

  /**
   * volatile lets the double-checked lazy init in getInstance publish a fully built instance.
   */
  private static volatile StoragePermissionHelper instance;

  public static StoragePermissionHelper getInstance() {
    if (instance == null) {
      synchronized (StoragePermissionHelper.class) {
        if (instance == null) {
          instance = new StoragePermissionHelper();
        }
      }
    }
    return instance;
  }

  /**
   * Monitor shared by the thread waiting in requestWritePermission and the result callback. It
   * also holds the latest result code.
   */
  private final PermissionResult result = new PermissionResult();

  private StoragePermissionHelper() {
  }

  public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    boolean onRequestPermissionsResultResult = false;

    // 89 must match the request code sent in requestWritePermission. Without a matching code and a
    // current activity, nothing notifies the waiting thread.
    if (requestCode == 89) {
      Activity activity = ActivityManager2.getInstance().getActivity();
      if (activity != null) {
        OrientationUtils.unlockOrientation(activity);
        // 0 means granted, -1 means denied but a rationale may still be shown, and -2 means denied
        // with no rationale to show. The code is also stored under WRITE_EXTERNAL_STORAGE_RESULT.
        int resultCode = 0;
        if (grantResults.length != 1 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
          if (!ActivityCompat.shouldShowRequestPermissionRationale(activity,
              Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            resultCode = -2;
          } else {
            resultCode = -1;
          }
        }
        PreferenceStore.getInstance().putInt("WRITE_EXTERNAL_STORAGE_RESULT", resultCode);
        synchronized (result) {
          result.resultCode = resultCode;
          result.answered = true;
          result.notifyAll();
        }
        onRequestPermissionsResultResult = true;
      }
    }
    return onRequestPermissionsResultResult;

  }

  /**
   * Requests permission to write to external storage
   * If it returns true, then permission was either granted or already available
   * If it returns false, then permission was denied or the user needs to accept it
   * @param callback a callback object to get the permission result
   * @return true if permission is currently granted for writing files
   */
  public boolean requestWritePermission(PermissionCallback callback) {
    if (Build.VERSION.SDK_INT >= 23) {
      Activity activity = ActivityManager2.getInstance().getActivity();
      if (activity == null) {
        return false;
      } else {
        if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
          OrientationUtils.lockOrientation(activity);
          String[] permImpl = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
          // Blocks the calling thread until onRequestPermissionsResult notifies. That callback
          // arrives on the main thread, so this method must not be called from it. The request is
          // made while holding the lock, so a result that comes at once (permission denied for
          // good) can't be delivered before the wait begins.
          synchronized (result) {
            result.answered = false;
            activity.requestPermissions(permImpl, 89);
            try {
              while (!result.answered) {
                result.wait();
              }
              if (callback != null) {
                callback.onPermissionResult(result.resultCode, false);
              }
            } catch (InterruptedException e) {
              // On interrupt the callback receives whatever code was last stored, with isException
              // true.
              if (callback != null) {
                callback.onPermissionResult(result.resultCode, true);
              }
            }
          }
          // Rechecks the permission instead of relying on resultCode, so the return value reflects
          // the actual grant state.
          return activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
              == PackageManager.PERMISSION_GRANTED;
        }
        return true;
      }
    } else {
      return true;
    }
  }

}
