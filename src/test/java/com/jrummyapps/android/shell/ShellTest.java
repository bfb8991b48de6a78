/*
 * Runs real processes through Shell, RootShell and ShellRunner to check that streams and exit
 * codes come back intact, and that without su, root calls fail while plain calls succeed.
 */
package com.jrummyapps.android.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jrummyapps.android.shell.superuser.check.SuCheck;

import org.junit.Test;

/** The blocking shell: real processes, output kept intact, no root here. */
public class ShellTest {

  @Test
  public void executeKeepsStdoutStderrAndTheLastExitCode() {
    // All three commands run in one shell. stdout and stderr stay apart, output joins them, and
    // the exit code comes from the last command, false, which is 1.
    CommandResult result = Shell.execute("printf 'a\\nb\\n'", "echo e >&2", "false");
    assertEquals("a\nb\n", result.stdout);
    assertEquals("e\n", result.stderr);
    assertEquals("a\nb\ne\n", result.output);
    assertEquals(1, result.exitCode);
    assertFalse(result.isSuccess());
  }

  @Test
  public void aMissingSuGivesAFailedResultAndNoRoot() {
    CommandResult result = RootShell.execute("id");
    assertEquals(Shell.EXIT_FAILED, result.exitCode);
    assertTrue(result.hasOutput());
    assertFalse(SuCheck.getInstance().hasRoot);
    assertTrue(ShellRunner.run("id -u").isSuccess());
  }
}
