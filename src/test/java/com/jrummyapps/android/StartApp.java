package com.jrummyapps.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * Starts the app as the launcher does and saves a picture of the screen. Not part of the test
 * suite (its name matches no test pattern); run it on its own:
 * <pre>
 * mvn -q -B -o test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
 *     -Dstart.png=/tmp/screen.png [-Dstart.file=/path/to/file.txt]
 * </pre>
 * start.file opens that file as a VIEW intent. The picture goes to start.png (default
 * screen.png in the temp directory).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

  @Test public void start() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    // The launcher's MAIN/LAUNCHER activity, as the manifest declares it.
    Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    if (intent == null) {
      throw new IllegalStateException("the manifest declares no enabled MAIN/LAUNCHER activity");
    }
    // as a user who has allowed storage access when the app asked
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    String file = System.getProperty("start.file");
    if (file != null && !file.isEmpty()) {
      intent.setAction(Intent.ACTION_VIEW).setData(Uri.fromFile(new File(file)));
    }
    @SuppressWarnings("unchecked")
    Class<? extends Activity> launcher =
        (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    Activity activity = Robolectric.buildActivity(launcher, intent).setup().visible().get();
    // let loading (on background threads, in real time) and the opening animations run their course
    for (int i = 0; i < 20; i++) {
      Thread.sleep(100);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    View decor = activity.getWindow().getDecorView();
    Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
    decor.draw(new Canvas(bitmap));
    File png = new File(System.getProperty("start.png",
        new File(System.getProperty("java.io.tmpdir"), "screen.png").getPath()));
    try (OutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("started " + intent.getComponent().flattenToShortString()
        + (file != null ? " with " + file : "") + "; screen saved to " + png.getAbsolutePath());
  }
}
