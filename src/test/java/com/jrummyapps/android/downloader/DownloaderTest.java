/*
 * Drives the Downloader service end to end against a local HttpServer started for each test. Each
 * test queues downloads through RequestBuilder.start; runService then feeds the started-service
 * intents to the service and idles the main looper until the service has stopped itself and no
 * DownloadThread:: thread is left. The serve handler logs each request as method, path and Range
 * header, so tests can check which ranges were asked for. The stalled and release latches let a
 * test catch a /stall/ download halfway, and results are read from the files, the downloads table
 * and the shadow NotificationManager.
 */
package com.jrummyapps.android.downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.support.v7.app.AlertDialog;

import com.jrummyapps.android.downloader.activities.DownloadDialogActivity;
import com.jrummyapps.android.downloader.dialog.DownloadCallback;
import com.jrummyapps.android.downloader.dialog.DownloadProgressDialog;
import com.jrummyapps.android.io.storage.StorageLocator;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

/**
 * Runs the Downloader service against an HTTP server on 127.0.0.1. Paths: /files/x serves file x
 * and honours Range, /norange/x ignores Range, /stall/x stops halfway until released (Range
 * requests are served at once), /named/x names its file n.bin, /missing is a 404, /huge announces
 * 1 GiB.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloaderTest {

  /**
   * Two payloads of 64 KiB and 20 KiB from fixed Random seeds, so the bytes are the same on every
   * run; paths ending in /a serve A and all others serve B.
   */
  static final byte[] A = bytes(1, 64 * 1024);
  static final byte[] B = bytes(2, 20 * 1024);

  /**
   * Written by server threads and read by the test thread, hence a copy-on-write list.
   */
  final List<String> log = new CopyOnWriteArrayList<>();
  /**
   * Counted down once a /stall/ response has sent its first half.
   */
  final CountDownLatch stalled = new CountDownLatch(1);
  /**
   * Lets a stalled response send its second half; tearDown opens it so that no handler waits out
   * its 5 seconds.
   */
  final CountDownLatch release = new CountDownLatch(1);
  Application app;
  File dir;
  HttpServer server;
  ServiceController<Downloader> service;
  /**
   * Raised before each startCommand, so every delivered intent gets a new start id.
   */
  int startId;

  @Before
  public void setUp() throws Exception {
    app = RuntimeEnvironment.getApplication();
    dir = new File(app.getFilesDir(), "dl");
    // activeRequests is static, so it is cleared to keep an earlier test's requests out of this
    // one.
    Downloader.activeRequests.clear();
    // Port 0 lets the system choose a free port; builder reads the port back from getAddress.
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    // A cached pool lets a stalled handler block without holding up other requests.
    server.setExecutor(Executors.newCachedThreadPool());
    server.createContext("/", this::serve);
    server.start();
    // Only created here; its start commands arrive later through deliverStarts.
    service = Robolectric.buildService(Downloader.class).create();
  }

  @After
  public void tearDown() {
    release.countDown();
    server.stop(0);
    service.destroy();
  }

  @Test
  public void batchIsFetchedCheckedAndReportedComplete() throws Exception {
    File a = new File(dir, "a.bin"), b = new File(dir, "b.bin");
    // md5 returns upper-case hex, so lower-casing it here means a lower-case checksum must still
    // verify.
    int id = new RequestBuilder()
        .addDownload(builder("/files/a").setDestinationFile(a).setMd5sum(md5(A).toLowerCase()).build())
        .addDownload(builder("/files/b").setDestinationFile(b).build())
        .start(app);
    runService();
    assertArrayEquals(A, Files.readAllBytes(a.toPath()));
    assertArrayEquals(B, Files.readAllBytes(b.toPath()));
    // The completion summary is expected at id - 3, and no notification may remain at id itself.
    assertEquals("Download complete", text(id - 3));
    assertEquals(null, notifications().getNotification(id));
    assertTrue(shadowOf(service.get()).isStoppedBySelf());
    assertFalse(log.toString(), log.toString().contains("POST"));
  }

  @Test
  public void progressNotificationOpensDetailsWhoseStopCancels() throws Exception {
    File s = new File(dir, "s.bin");
    int id = new RequestBuilder().addDownload(builder("/stall/a").setDestinationFile(s).build()).start(app);
    deliverStarts();
    // Waits until half of the file has been sent, so the download is under way and its progress
    // notification at id exists.
    assertTrue(stalled.await(10, TimeUnit.SECONDS));
    Notification progress = notifications().getNotification(id);
    assertNotNull(progress);
    // The intent saved in the notification's content PendingIntent is the one a tap would start.
    Intent tap = shadowOf(progress.contentIntent).getSavedIntent();
    Robolectric.buildActivity(DownloadDialogActivity.class, tap).setup();
    shadowOf(Looper.getMainLooper()).idle();
    AlertDialog details = (AlertDialog) ShadowDialog.getLatestDialog();
    // release is opened only after this click, so the download is still running when it is
    // stopped.
    details.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    release.countDown();
    runService();
    assertEquals("Download cancelled", text(id - 1));
    // A cancelled download leaves no destination file.
    assertFalse(s.exists());
  }

  @Test
  public void progressDialogTellsItsHostTheEnd() throws Exception {
    Host host = Robolectric.setupActivity(Host.class);
    Download download = builder("/files/b").setDestinationFile(new File(dir, "p.bin")).build();
    DownloadProgressDialog.show(host, download);
    shadowOf(Looper.getMainLooper()).idle();
    new RequestBuilder().addDownload(download).setNotificationVisibility(2).start(app);
    runService();
    // host.result holds isSuccessful and isCanceled, so "true false" is a successful end that was
    // not cancelled; the dialog must have closed itself.
    assertEquals("true false", host.result);
    assertFalse(ShadowDialog.getLatestDialog().isShowing());

    // ended while the host is away: gone when the user comes back
    ActivityController<Host> away = Robolectric.buildActivity(Host.class).setup();
    download = builder("/files/b").setDestinationFile(new File(dir, "q.bin")).build();
    DownloadProgressDialog.show(away.get(), download);
    shadowOf(Looper.getMainLooper()).idle();
    // Paused, state saved and stopped before the download starts, so the end arrives while the
    // host is away.
    away.pause().saveInstanceState(new Bundle()).stop();
    new RequestBuilder().addDownload(download).setNotificationVisibility(2).start(app);
    runService();
    // After restart and resume the callback must already have run and the dialog fragment must be
    // gone.
    away.restart().resume();
    assertEquals("true false", away.get().result);
    assertNull(away.get().getFragmentManager().findFragmentByTag("DownloadProgressDialog"));
  }

  @Test
  public void failuresAreSavedWithTheirErrorCodeAndNotifiedOnce() throws Exception {
    // Gives "/" fixed filesystem stats; refresh makes StorageLocator read them for this test.
    ShadowStatFs.registerStats("/", 1000, 100, 100);
    StorageLocator.getInstance().refresh(); // this test's external storage
    shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    // A plain file named blocker stands where the fourth download's folder would be, so b.bin
    // cannot be created inside it.
    File blocker = new File(dir, "blocker");
    dir.mkdirs();
    blocker.createNewFile();
    Download[] downloads = {
        builder("/missing").setDestinationFile(new File(dir, "m.bin")).build(),
        builder("/files/a").setDestinationFile(new File(dir, "bad.bin")).setMd5sum(md5(B)).build(),
        builder("/huge").setDestinationFile(new File(Environment.getExternalStorageDirectory(), "h")).build(),
        builder("/files/b").setDestinationFile(new File(blocker, "b.bin")).build()};
    RequestBuilder request = new RequestBuilder();
    for (Download download : downloads) {
      request.addDownload(download);
    }
    int id = request.start(app);
    runService();
    // Expected error codes in the order above: /missing, the checksum mismatch, /huge, and the
    // file under blocker.
    int[] errorCodes = {7, 2, 4, 6};
    for (int i = 0; i < downloads.length; i++) {
      Download row = table().query(downloads[i]).get(0);
      assertEquals(errorCodes[i], row.getErrorCode());
      // Every failure must end with status 16 and leave no file at its destination.
      assertEquals(16, row.status);
      assertFalse(row.getDestinationFile().exists());
    }
    // A single unsuccessful summary is expected at id - 2, and nothing at id - 3, where the first
    // test found its complete summary.
    assertEquals("Download unsuccessful", text(id - 2));
    assertEquals(null, notifications().getNotification(id - 3));
  }

  @Test
  public void savedDownloadResumesAfterBoot() throws Exception {
    File f = new File(dir, "boot.bin");
    Download download = builder("/files/a").setDestinationFile(f).setResumeOnBoot(true).build();
    // Saved as if under way (status 2), with the first 1000 bytes of A already in the .download
    // file beside the destination.
    download.status = 2;
    table().insert(download);
    dir.mkdirs();
    Files.write(new File(f.getPath() + ".download").toPath(), Arrays.copyOf(A, 1000));
    // Calling the boot receiver directly stands for a device restart; the saved row must be picked
    // up from the table.
    new DownloadBootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
    runService();
    assertArrayEquals(A, Files.readAllBytes(f.toPath()));
    // Exactly one request, asking only for the bytes after the 1000 already held.
    assertEquals("[GET /files/a bytes=1000-]", log.toString());
  }

  @Test
  public void resumeAsksForTheRestAndStartsOverWhenRangeIsIgnored() throws Exception {
    File r = new File(dir, "r.bin"), n = new File(dir, "n.bin"), s = new File(dir, "s.bin");
    dir.mkdirs();
    // r holds the true first 1000 bytes of A; n holds 1000 bytes from another seed, so n can only
    // end up equal to A if its download starts over.
    Files.write(new File(r.getPath() + ".download").toPath(), Arrays.copyOf(A, 1000));
    Files.write(new File(n.getPath() + ".download").toPath(), bytes(3, 1000));
    new RequestBuilder()
        .addDownload(builder("/files/a").setDestinationFile(r).build())
        .addDownload(builder("/norange/a").setDestinationFile(n).build())
        .addDownload(builder("/stall/a").setDestinationFile(s).setReadTimeout(300).build())
        .start(app);
    runService();
    for (File file : new File[]{r, n, s}) {
      assertArrayEquals(file.getName(), A, Files.readAllBytes(file.toPath()));
    }
    assertEquals("GET /files/a bytes=1000-", log.get(0));
    // /norange/ answers the Range request with the whole file and status 200, and n still equals
    // A, so the 1000 wrong bytes were discarded.
    assertEquals("GET /norange/a bytes=1000-", log.get(1));
    // The stall download had no partial file, so its first request carries no Range header; the
    // retry asks from a nonzero offset.
    assertEquals("GET /stall/a null", log.get(2));
    assertTrue(log.get(3), log.get(3).matches("GET /stall/a bytes=[1-9][0-9]*-"));
  }

  @Test
  public void unnamedDownloadsAreNamedFromTheServerOrTheUrlInsideDownloads() throws Exception {
    // Downloads without a destination file are expected in the public Downloads folder.
    File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    File kept = new File(downloads, "kept.txt");
    downloads.mkdirs();
    // An existing file there that must survive the batch.
    kept.createNewFile();
    new RequestBuilder()
        .addDownload(builder("/named/x").build())
        .addDownload(builder("/files/folder/").build())
        .start(app);
    runService();
    // /named/x takes n.bin from Content-Disposition; /files/folder/ has nothing after its last
    // slash, yet is saved as "folder".
    assertArrayEquals(B, Files.readAllBytes(new File(downloads, "n.bin").toPath()));
    assertArrayEquals(B, Files.readAllBytes(new File(downloads, "folder").toPath()));
    assertTrue(kept.exists());
  }

  /**
   * Host activity for DownloadProgressDialog, which reports the end of a download through
   * DownloadCallback.
   */
  public static class Host extends Activity implements DownloadCallback {
    String result;

    @Override
    public void onDownloadStateChanged(Download download, boolean isSuccessful, boolean isCanceled) {
      result = isSuccessful + " " + isCanceled;
    }
  }

  /**
   * Each URL points at this run's server port, with a 300 ms connection timeout and a max-retries
   * setting of 1.
   */
  private Download.DownloadBuilder builder(String path) {
    return new Download.DownloadBuilder("http://127.0.0.1:" + server.getAddress().getPort() + path)
        .setConnectionTimeout(300).setMaxRetries(1);
  }

  private static DownloadTable table() {
    // The downloads table of the static DownloadDatabase instance, cast so that query and insert
    // are reachable.
    return (DownloadTable) DownloadDatabase.instance.getTable("downloads");
  }

  private org.robolectric.shadows.ShadowNotificationManager notifications() {
    return shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE));
  }

  private String text(int notificationId) {
    Notification notification = notifications().getNotification(notificationId);
    assertNotNull("notification " + notificationId, notification);
    // String.valueOf turns a missing text into "null" instead of throwing.
    return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
  }

  /** Hands each started-service intent, parcelled as across processes, to the service. */
  private void deliverStarts() {
    Intent intent;
    // getNextStartedService removes each intent as it returns it, so the loop ends once the queue
    // is empty.
    while ((intent = shadowOf(app).getNextStartedService()) != null) {
      Parcel parcel = Parcel.obtain();
      // A round trip through a Parcel drops object identity as delivery to another process would,
      // so anything the intent carries must survive being written and read.
      intent.writeToParcel(parcel, 0);
      parcel.setDataPosition(0);
      service.withIntent(Intent.CREATOR.createFromParcel(parcel)).startCommand(0, ++startId);
      parcel.recycle();
    }
  }

  /** Runs the service until it stopped itself and its download threads ended. */
  private void runService() throws Exception {
    // Gives up after 20 seconds with an AssertionError.
    long end = System.currentTimeMillis() + 20000;
    while (System.currentTimeMillis() < end) {
      deliverStarts();
      shadowOf(Looper.getMainLooper()).idle();
      boolean running = false;
      // Download worker threads are recognised by their DownloadThread:: name prefix; any live one
      // means a download has not ended.
      for (Thread thread : Thread.getAllStackTraces().keySet()) {
        running |= thread.getName().startsWith("DownloadThread::");
      }
      if (!running && shadowOf(service.get()).isStoppedBySelf()) {
        // One more idle runs whatever the ending threads posted after the last check.
        shadowOf(Looper.getMainLooper()).idle();
        return;
      }
      Thread.sleep(20);
    }
    throw new AssertionError("downloads did not end");
  }

  private void serve(HttpExchange exchange) {
    try (OutputStream out = exchange.getResponseBody()) {
      String path = exchange.getRequestURI().getPath();
      String range = exchange.getRequestHeaders().getFirst("Range");
      log.add(exchange.getRequestMethod() + " " + path + " " + range);
      // Paths ending in /a serve A and all others serve B; the /missing and /huge branches send no
      // body.
      byte[] body = path.endsWith("/a") ? A : B;
      if (path.startsWith("/named/")) {
        exchange.getResponseHeaders().add("Content-Disposition", "attachment; filename=\"n.bin\"; filename*=UTF-8''n.bin");
      }
      if (path.equals("/missing")) {
        exchange.sendResponseHeaders(404, -1);
      } else if (path.equals("/huge")) {
        // Announces 1 GiB (1 << 30 bytes) and sends none of it, so the client learns only the
        // length.
        exchange.sendResponseHeaders(200, 1L << 30);
      } else if (range != null && !path.startsWith("/norange/")) {
        // A header such as "bytes=1000-" loses "bytes=" and the trailing "-" to give 1000; for A
        // the answer is 206 with "bytes 1000-65535/65536" and 64536 bytes.
        int from = Integer.parseInt(range.substring(6, range.length() - 1));
        exchange.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + (body.length - 1) + "/" + body.length);
        exchange.sendResponseHeaders(206, body.length - from);
        out.write(body, from, body.length - from);
      } else {
        exchange.sendResponseHeaders(200, body.length);
        // Sends the first half (32768 bytes of A) and flushes it so the client can read it,
        // signals stalled, then waits for release for at most 5 seconds before sending the rest.
        if (path.startsWith("/stall/")) {
          out.write(body, 0, body.length / 2);
          out.flush();
          stalled.countDown();
          release.await(5, TimeUnit.SECONDS);
          out.write(body, body.length / 2, body.length - body.length / 2);
        } else {
          out.write(body);
        }
      }
    } catch (Exception ignored) {
      // the client went away (timeouts, cancel, no space)
    }
  }

  /**
   * A seeded Random yields the same bytes on every run.
   */
  private static byte[] bytes(long seed, int length) {
    byte[] bytes = new byte[length];
    new Random(seed).nextBytes(bytes);
    return bytes;
  }

  private static String md5(byte[] bytes) throws Exception {
    // %032X pads the digest to 32 upper-case hex digits, keeping the leading zeros that BigInteger
    // drops.
    return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
  }
}
