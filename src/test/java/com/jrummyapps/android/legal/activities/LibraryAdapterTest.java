package com.jrummyapps.android.legal.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.jrummyapps.android.resources.Ids;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The licences list's rows, recycled while avatars still load. */
@RunWith(RobolectricTestRunner.class)
public class LibraryAdapterTest {

  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void aRecycledRowShowsNoAvatarOfTheLibrariesItShowedBefore() throws Exception {
    // Not laid out, so no row looks up a GitHub avatar on the network.
    OpenSourceLibrariesActivity activity =
        Robolectric.buildActivity(OpenSourceLibrariesActivity.class).create().start().resume().get();
    ListView list = (ListView) activity.findViewById(android.R.id.list);
    activity.libraries.get(1).avatarUrl = image(3);
    activity.libraries.get(2).avatarUrl = image(4);
    View row = list.getAdapter().getView(1, null, list);
    ImageView avatar = (ImageView) row.findViewById(Ids.avatar);
    assertEquals(3, ((BitmapDrawable) shown(avatar)).getBitmap().getWidth());

    // a lookup for the row's earlier library is out, and another's image loads, when the row
    // turns to a library with no avatar
    AvatarCallback lookup = new AvatarCallback((LibraryAdapter) list.getAdapter(),
        "https://api.github.com/users/square", activity.libraries.get(3), avatar);
    list.getAdapter().getView(2, row, list);
    list.getAdapter().getView(0, row, list);
    String json = "{\"avatar_url\": \"" + image(5) + "?v=4\"}";
    lookup.onResponse(null, new Response.Builder()
        .request(new Request.Builder().url("https://api.github.com/users/square").build())
        .protocol(Protocol.HTTP_1_1).code(200).message("OK")
        .body(ResponseBody.create(MediaType.parse("application/json"), json)).build());
    assertNull(shown(avatar));
  }

  /** A PNG of size by size pixels, as a file URL. */
  private String image(int size) throws Exception {
    File file = tmp.newFile(size + ".png");
    ImageIO.write(new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB), "png", file);
    return Uri.fromFile(file).toString();
  }

  /** The image that the view shows once Picasso is done, or null after two seconds. */
  private static Drawable shown(ImageView view) throws InterruptedException {
    for (int i = 0; i < 40 && view.getDrawable() == null; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
      Thread.sleep(50);
    }
    return view.getDrawable();
  }
}
