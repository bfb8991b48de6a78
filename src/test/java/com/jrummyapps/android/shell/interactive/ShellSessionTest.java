/*
 * Opens real sh processes through ShellSessionBuilder with one command (code 7). Each stdout line,
 * stderr line and command result is recorded as a string in events, posted through a Handler on
 * the main looper. awaitResult idles that looper until a result event arrives, so a test must call
 * it, or idle the looper itself, before reading events. record also notes whether any callback ran
 * off the main thread.
 */
package com.jrummyapps.android.shell.interactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Lines and results of a session reach the main looper in order. */
@RunWith(RobolectricTestRunner.class)
public class ShellSessionTest {

  /** Callbacks as "out:line", "err:line", "result:code:exit", and whether all ran on the main thread. */
  private final List<String> events = new ArrayList<>();
  private boolean offMainThread;

  private ShellSession open(String shell, String... lines) {
    return new ShellSessionBuilder()
        .addCommand(lines, 7, (code, exit, output) -> record("result:" + code + ":" + exit))
        .setOnStdoutLineListener(listener("out:"))
        .setOnStderrLineListener(listener("err:"))
        .setHandler(new Handler(Looper.getMainLooper()))
        .setShell(shell)
        .open();
  }

  private OnCommandLineListener listener(String prefix) {
    return new OnCommandLineListener() {
      @Override public void onLine(String line) {
        record(prefix + line);
      }

      @Override public void onCommandResult(int commandCode, int exitCode) {
      }
    };
  }

  private void record(String event) {
    // OR-ing keeps the flag set once any callback has run off the main looper.
    offMainThread |= Looper.myLooper() != Looper.getMainLooper();
    events.add(event);
  }

  /** Runs the main looper until a result came, at most 10 s. */
  private String awaitResult() throws InterruptedException {
    long end = System.currentTimeMillis() + 10000;
    while (System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      // Only the last event is checked, because the test expects the result to come after all
      // lines.
      if (!events.isEmpty() && events.get(events.size() - 1).startsWith("result:")) {
        return events.get(events.size() - 1);
      }
      Thread.sleep(10);
    }
    throw new AssertionError("no result: " + events);
  }

  @Test
  public void linesComeInOrderOnTheMainThreadAndTheResultLast() throws Exception {
    open("sh", "for i in 1 2 3 4 5; do echo $i; done", "echo oops >&2", "exit 3");
    assertEquals("result:7:3", awaitResult());
    List<String> out = new ArrayList<>();
    for (String event : events) {
      if (event.startsWith("out:")) {
        out.add(event);
      }
    }
    assertEquals(List.of("out:1", "out:2", "out:3", "out:4", "out:5"), out);
    assertTrue(events.contains("err:oops"));
    // Five stdout lines, one stderr line and one result make seven events.
    assertEquals(7, events.size());
    assertTrue(!offMainThread);
  }

  @Test
  public void closeEndsASleepingScriptAtOnce() throws Exception {
    ShellSession session = open("sh", "echo started", "sleep 30", "echo not reached");
    long end = System.currentTimeMillis() + 10000;
    // Closing only after "started" arrives ensures the script is running and sitting in sleep 30.
    while (!events.contains("out:started") && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    long start = System.currentTimeMillis();
    session.close();
    String result = awaitResult();
    // A result within 5 s of close shows the sleep was cut short. An exit code of 0 would mean the
    // script had finished normally.
    assertTrue(System.currentTimeMillis() - start < 5000);
    assertTrue(result, !result.equals("result:7:0"));
    assertTrue(!events.contains("out:not reached"));
  }
}
