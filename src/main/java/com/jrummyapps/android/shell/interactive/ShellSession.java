package com.jrummyapps.android.shell.interactive;

import android.os.Handler;
import android.os.Looper;

import com.jrummyapps.android.io.common.IoUtils;
import com.jrummyapps.android.shell.Shell;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Runs the command blocks of a {@link ShellSessionBuilder} in order on a worker thread, each in a
 * new shell process fed the block's lines and {@code exit}. Each printed line goes to the stdout or
 * stderr listener, and each block's result follows its last line, all posted to the handler (or
 * called on the reading thread without one). A shell that can't start gives its error as a stderr
 * line and the result {@link Shell#EXIT_FAILED}.
 */
public class ShellSession {

  private final ShellSessionBuilder builder;
  private final Handler handler;
  private Process process;
  private boolean closed;

  ShellSession(ShellSessionBuilder builder) {
    this.builder = builder;
    Looper looper = Looper.myLooper();
    if (builder.handler == null && builder.autoHandler && looper != null) {
      handler = new Handler(looper);
    } else {
      handler = builder.handler;
    }
    new Thread(new Runnable() {
      @Override public void run() {
        runAll();
      }
    }, "ShellSession").start();
  }

  /**
   * End the running shell and its children at once; blocks not yet started don't run.
   */
  public void close() {
    Process p;
    synchronized (this) {
      closed = true;
      p = process;
    }
    if (p != null) {
      try {
        // children first: once the shell is gone they are no longer its descendants
        p.descendants().forEach(ProcessHandle::destroyForcibly);
      } catch (UnsupportedOperationException | LinkageError e) {
        // older Android: only the shell can be ended
      }
      p.destroy();
      IoUtils.closeQuietly(p.getOutputStream());
      IoUtils.closeQuietly(p.getInputStream());
      IoUtils.closeQuietly(p.getErrorStream());
    }
  }

  private synchronized boolean isClosed() {
    return closed;
  }

  private void runAll() {
    for (final ShellSessionBuilder.Command command : builder.commands) {
      final List<String> output = Collections.synchronizedList(new ArrayList<String>());
      final int exitCode = runCommand(command, output);
      final List<String> lines = new ArrayList<>(output);
      post(new Runnable() {
        @Override public void run() {
          command.listener.onCommandResult(command.code, exitCode, lines);
        }
      });
    }
  }

  private int runCommand(ShellSessionBuilder.Command command, List<String> output) {
    Process p;
    synchronized (this) {
      if (closed) {
        return Shell.EXIT_FAILED;
      }
      try {
        p = process = new ProcessBuilder("su".equals(builder.shell) ? Shell.su() : builder.shell).start();
      } catch (IOException e) {
        postLine(builder.stderrListener, e.getMessage());
        return Shell.EXIT_FAILED;
      }
    }
    Thread stdout = read(p.getInputStream(), builder.stdoutListener, output);
    Thread stderr = read(p.getErrorStream(), builder.stderrListener, null);
    try (Writer stdin = new OutputStreamWriter(p.getOutputStream(), StandardCharsets.UTF_8)) {
      for (String line : command.lines) {
        stdin.write(line + "\n");
      }
      stdin.write("exit\n");
    } catch (IOException ignored) {
      // the shell ended before reading all lines; its exit code tells
    }
    try {
      int exitCode = p.waitFor();
      if (!isClosed()) {
        // lines still in the pipes come before the result
        stdout.join();
        stderr.join();
      }
      return exitCode;
    } catch (InterruptedException e) {
      p.destroy();
      return Shell.EXIT_FAILED;
    }
  }

  private Thread read(final InputStream in, final OnCommandLineListener listener, final List<String> output) {
    Thread thread = new Thread(new Runnable() {
      @Override public void run() {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
          for (String line; (line = reader.readLine()) != null; ) {
            if (output != null) {
              output.add(line);
            }
            postLine(listener, line);
          }
        } catch (IOException ignored) {
          // closed
        }
      }
    }, "ShellSession-reader");
    thread.start();
    return thread;
  }

  private void postLine(final OnCommandLineListener listener, final String line) {
    if (listener != null) {
      post(new Runnable() {
        @Override public void run() {
          listener.onLine(line);
        }
      });
    }
  }

  private void post(Runnable runnable) {
    if (handler != null) {
      handler.post(runnable);
    } else {
      runnable.run();
    }
  }
}
