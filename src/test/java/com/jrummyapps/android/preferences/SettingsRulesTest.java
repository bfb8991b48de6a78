/*
 * Checks three settings behaviors under Robolectric. First, the color picker dialog's hex field
 * turns typed text of several lengths into an ARGB color. Second, an applied ColorScheme becomes
 * current and switches the base theme. Third, HttpCacheManager's policies choose between OkHttp's
 * disk cache and a local HTTP server. The cache test sends every request through load, which turns
 * the asynchronous callback into a returned string.
 */
package com.jrummyapps.android.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.jrummyapps.android.cache.HttpCacheManager;
import com.jrummyapps.android.colorpicker.dialog.ColorPickerDialog;
import com.jrummyapps.android.colorpicker.view.ColorPanelView;
import com.jrummyapps.android.preferences.activities.MainPreferenceActivity;
import com.jrummyapps.android.theme.ColorScheme;
import com.jrummyapps.android.theme.ThemeHelper;
import com.jrummyapps.android.theme.ThemeMode;
import com.jrummyapps.busybox.Ids;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The rules the settings jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class SettingsRulesTest {

  @Test
  public void thePickerReadsHexOfEachLength() {
    ActivityController<MainPreferenceActivity> screen =
        Robolectric.buildActivity(MainPreferenceActivity.class).setup();
    MainPreferenceActivity activity = screen.get();
    ColorPickerDialog.newInstance(7, 0xFF000000, true)
        .show(activity.getFragmentManager(), "picker");
    // Running the main looper lets the pending fragment transaction commit, so findFragmentByTag
    // finds the dialog and its views exist.
    shadowOf(Looper.getMainLooper()).idle();
    ColorPickerDialog picker =
        (ColorPickerDialog) activity.getFragmentManager().findFragmentByTag("picker");
    EditText hex = (EditText) picker.getDialog().findViewById(Ids.colorpickerview__hex);
    ColorPanelView chosen =
        (ColorPanelView) picker.getDialog().findViewById(Ids.colorpickerview__color_panel_new);
    // The hex field takes focus, as it would before a user types into it.
    hex.requestFocus();

    // Each input pairs with the color at the same index. Six digits get opaque alpha (336699 →
    // 0xFF336699), and eight digits carry their own alpha (80 in 80ff0000). Four digits are
    // zero-padded on the left (1234 → 0xFF001234), three digits put each digit in its own byte
    // (abc → 0A 0B 0C), and empty text gives opaque black.
    String[] typed = {"336699", "80ff0000", "1234", "abc", ""};
    int[] colors = {0xFF336699, 0x80FF0000, 0xFF001234, 0xFF0A0B0C, 0xFF000000};
    for (int i = 0; i < typed.length; i++) {
      hex.setText(typed[i]);
      // The typed text is the assertion message, so a failure names the input that gave the wrong
      // color.
      assertEquals(typed[i], colors[i], chosen.getColor());
    }
    // Takes the activity through the rest of its lifecycle so the activity and its shown dialog
    // are torn down.
    screen.pause().stop().destroy();
  }

  @Test
  public void anAppliedSchemeIsCurrentAndSetsTheBaseTheme() {
    ColorScheme dark = new ColorScheme("Night", 0xFF212121, 0xFF000000, 0xFF424242,
        0xFF00BCD4, 0xFF0097A7, 0xFF4DD0E1, 0xFF303030, 0xFF212121, 0xFF424242);
    // A newly built scheme is not current until apply is called. The seventh color, 0xFF303030, is
    // what background reads back afterwards.
    assertFalse(dark.isCurrent());

    dark.apply();

    assertTrue(dark.isCurrent());
    assertEquals(ThemeMode.DARK, ThemeHelper.getBaseTheme());
    assertEquals(0xFF303030, ColorScheme.getCurrent().background);
  }

  @Test
  public void cachePoliciesChooseBetweenCacheAndNetwork() throws Exception {
    AtomicInteger hits = new AtomicInteger();
    // The status lives in a one-element array so the handler lambda sees the later switch to 500.
    int[] status = {200};
    // Port 0 lets the system pick a free port, which is read back through getAddress when the URL
    // is built.
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      byte[] body = ("v" + hits.incrementAndGet()).getBytes();
      // max-age=0 makes every cached copy stale at once, so only the policy decides whether the
      // cache or the server answers. The counter in the body shows which one did.
      exchange.getResponseHeaders().add("Cache-Control", "max-age=0");
      exchange.sendResponseHeaders(status[0], body.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    });
    server.start();
    try {
      OkHttpClient client = new OkHttpClient.Builder()
          .cache(new Cache(Files.createTempDirectory("http").toFile(), 1 << 20)).build();
      Request request = new Request.Builder()
          .url("http://127.0.0.1:" + server.getAddress().getPort() + "/avatar").build();

      assertEquals("v1", load(client, request, 2)); // nothing cached yet: the network answers
      assertEquals("v1", load(client, request, 2)); // cache first: no second hit
      assertEquals("v2", load(client, request, 0)); // network only
      status[0] = 500;
      assertEquals("v2", load(client, request, 3)); // network fails: the cache answers
      // The first, third and fourth loads reach the server: v1, v2, then a 500 whose v3 body goes
      // unused. The second load comes from the cache, so there are three hits.
      assertEquals(3, hits.get());
    } finally {
      // Stopping the server in finally frees the port even when an assertion fails.
      server.stop(0);
    }
  }

  private static String load(OkHttpClient client, Request request, int policy) throws Exception {
    // Capacity one fits the single callback. poll returns null after 10 seconds if neither
    // callback ran, and the caller's assertEquals then fails.
    BlockingQueue<String> result = new ArrayBlockingQueue<>(1);
    HttpCacheManager.executeWithPolicy(client, request, policy, new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        // A failure becomes a string, so the assertion message shows the exception instead of a
        // bare null.
        result.add("failed: " + e);
      }

      @Override
      public void onResponse(Call call, Response response) throws IOException {
        result.add(response.body().string());
      }
    });
    return result.poll(10, TimeUnit.SECONDS);
  }

}
