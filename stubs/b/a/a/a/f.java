// Stand-in for Fabric (io.fabric.sdk.android.Fabric), which is not served: with() logs the kits it is given and sends nothing.
package b.a.a.a;

import android.content.Context;
import android.util.Log;

public class f {

  private static final String TAG = "Fabric";

  /** Fabric.with(Context, Kit...) */
  public static void a(Context context, Object... kits) {
    for (Object kit : kits) {
      Log.i(TAG, "kit " + kit.getClass().getName() + " started for " + context.getPackageName());
    }
  }
}
