package com.jrummyapps.android.shell;

import com.jrummyapps.android.io.common.IoUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Runs commands in a shell process and waits for it to end.
 */
public class Shell {

  /** The exit code of a result whose shell could not be started or was interrupted. */
  public static final int EXIT_FAILED = -1;

  /**
   * @return the command that gives a root shell: the system property {@code shell.su}, by default
   * {@code su}
   */
  public static String su() {
    return System.getProperty("shell.su", "su");
  }

  /**
   * Run the commands in {@code sh}.
   *
   * @param commands the command lines to run, in order
   * @return the result, never null
   */
  public static CommandResult execute(String... commands) {
    return exec("sh", commands);
  }

  /**
   * Run the commands as root when root is available, else in {@code sh}.
   *
   * @see ShellRunner#run(String...)
   */
  public static CommandResult run(String... commands) {
    return ShellRunner.run(commands);
  }

  /**
   * Start {@code shell}, write the commands and {@code exit} to its stdin, and wait until it ends.
   * The exit code is that of the last command. A shell that can't start gives a failed result with
   * the error as stderr.
   */
  static ShellResult exec(String shell, String... commands) {
    final Process process;
    try {
      process = new ProcessBuilder(shell).start();
    } catch (IOException e) {
      return new ShellResult(EXIT_FAILED, "", e.getMessage() + "\n");
    }
    final ByteArrayOutputStream stderr = new ByteArrayOutputStream();
    Thread errReader = new Thread(new Runnable() {
      @Override public void run() {
        copy(process.getErrorStream(), stderr);
      }
    });
    errReader.start();
    try {
      OutputStream stdin = process.getOutputStream();
      for (String command : commands) {
        stdin.write((command + "\n").getBytes(StandardCharsets.UTF_8));
      }
      stdin.write("exit\n".getBytes(StandardCharsets.UTF_8));
      stdin.close();
    } catch (IOException ignored) {
      // the shell ended before reading everything; its exit code tells
    }
    ByteArrayOutputStream stdout = new ByteArrayOutputStream();
    copy(process.getInputStream(), stdout);
    try {
      errReader.join();
      int exitCode = process.waitFor();
      return new ShellResult(exitCode, text(stdout), text(stderr));
    } catch (InterruptedException e) {
      process.destroy();
      Thread.currentThread().interrupt();
      return new ShellResult(EXIT_FAILED, text(stdout), text(stderr));
    }
  }

  private static String text(ByteArrayOutputStream out) {
    return new String(out.toByteArray(), StandardCharsets.UTF_8);
  }

  private static void copy(InputStream in, ByteArrayOutputStream out) {
    try {
      IoUtils.copy(in, out);
    } catch (IOException ignored) {
      // stream closed: keep what was read
    } finally {
      IoUtils.closeQuietly(in);
    }
  }
}
