/*
 * Runs a real sh script through ShellRunner on a background thread and records the bus events it
 * posts to the main thread. The run helper registers the subscriber, starts the runner and pumps
 * the main looper until a result event arrives or 10 seconds pass. unregister removes the
 * subscriber after each test.
 */
package com.jrummyapps.texteditor.shell.command;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jrummyapps.android.bus.BusRegistrar;
import com.jrummyapps.android.shell.tools.ShellFileOps;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The script executor's runner: each line, then the result, as bus events on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class ShellRunnerTest {

  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  private final Subscriber subscriber = new Subscriber();

  public static class Subscriber {

    final List<String> events = new ArrayList<>();

    // events of runs left over from other tests carry other ids
    public void onEvent(ProcessOutputEvent event) {
      // Only command id 42 is the one that run starts, so events from any other run are dropped.
      if (event.commandId == 42) {
        events.add((event.error ? "err:" : "out:") + event.text);
      }
    }

    public void onEvent(ShellResult result) {
      if (result.commandId == 42) {
        events.add("result:" + result.exitCode);
      }
    }
  }

  @After
  public void unregister() {
    BusRegistrar.unregister(subscriber);
  }

  /** Runs the script with the params as the script executor does, until the result came. */
  private List<String> run(boolean asRoot, String script, String params) throws Exception {
    // The apostrophe in the name makes the path need shell quoting, so ShellFileOps.quote is
    // exercised.
    File file = tmp.newFile("my script's.sh");
    Files.write(file.toPath(), script.getBytes(StandardCharsets.UTF_8));
    BusRegistrar.register(subscriber);
    ShellRunner runner = ShellRunner.create(asRoot, 42, "sh " + ShellFileOps.quote(file.getAbsolutePath()) + " " + params);
    new Thread(runner).start();
    long end = System.currentTimeMillis() + 10000;
    while (System.currentTimeMillis() < end) {
      // Bus events are posted to the main looper and are delivered only when it is idled, so each
      // poll idles it before checking.
      shadowOf(Looper.getMainLooper()).idle();
      // The run counts as done once the last recorded event is a result; nothing after the result
      // is waited for.
      if (!subscriber.events.isEmpty() && subscriber.events.get(subscriber.events.size() - 1).startsWith("result:")) {
        return subscriber.events;
      }
      Thread.sleep(10);
    }
    throw new AssertionError("no result: " + subscriber.events);
  }

  @Test
  public void paramsReachTheScriptAsShellWordsAndTheResultComesLast() throws Exception {
    List<String> events = run(false, "for a in \"$@\"; do echo \"[$a]\"; done\nexit 3\n", "one 'two words' \"it's\"");
    // The params split as in a shell: 'two words' stays one argument and the double-quoted it's
    // keeps its apostrophe, and exit 3 shows up as the result code.
    assertEquals(List.of("out:[one]", "out:[two words]", "out:[it's]", "result:3"), events);
  }

  @Test
  public void aRootRunWithoutSuEndsWithAFailedResult() throws Exception {
    List<String> events = run(true, "echo never\n", "");
    assertEquals(events.toString(), 2, events.size());
    // One event comes before the result, and the result carries exit code -1.
    assertEquals("result:-1", events.get(1));
  }
}
