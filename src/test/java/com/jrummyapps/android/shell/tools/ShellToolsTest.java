/*
 * Tests busybox detection and ShellFileOps against real processes and temp files. Box.detect and
 * the find helpers locate binaries, and a busybox applet is returned as a command string: the
 * busybox path, a space, then the applet name. ShellFileOps copies, chmods, hashes, reads, links,
 * moves and deletes files whose names hold shell-special characters. Its operations report success
 * as a boolean, or md5 returns null, and the closing cases check this against missing files.
 */
package com.jrummyapps.android.shell.tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Box detection and ShellFileOps against Debian's busybox (on the PATH) and real temp files. */
@RunWith(RobolectricTestRunner.class)
public class ShellToolsTest {

  /**
   * TemporaryFolder gives each test a fresh directory that is deleted afterwards, so file names
   * can't collide between tests.
   */
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void detectFindsBusyBoxWithItsAppletsVersionAndHelp() {
    Box box = Box.detect();
    assertTrue(box instanceof BusyBox);
    assertTrue(box.exists());
    BusyBox busyBox = (BusyBox) box;
    assertTrue(busyBox.getTools().contains("md5sum"));
    assertTrue(busyBox.getVersion(), busyBox.getVersion().startsWith("v1."));
    assertTrue(busyBox.getHelp("ls"), busyBox.getHelp("ls").startsWith("Usage: ls"));
  }

  @Test
  public void aBoxAppletComesBeforeThePathAndAllAreListedInThatOrder() {
    // no /system/bin here: busybox supplies cat before the PATH's cat
    String busybox = BusyBox.getInstance().path;
    // findBinary returns a command string, the busybox path and the applet name joined by a space,
    // not a file path.
    assertEquals(busybox + " cat", Box.findBinary("cat"));
    assertEquals(busybox + " cat", Box.findFirstBinary("no-such-tool", "cat"));
    List<String> all = new ArrayList<>(Box.findAllBinaries("cat"));
    assertEquals(busybox + " cat", all.get(0));
    // After the applet come PATH entries as plain file paths, so the second entry is a real file
    // named cat.
    assertTrue(all.size() > 1 && new File(all.get(1)).getName().equals("cat"));
  }

  @Test
  public void fileOpsActOnRealFilesWhosePathsNeedQuoting() throws Exception {
    // The name holds a quote, a $, backticks and spaces, each of which a shell acts on unless
    // ShellFileOps quotes the path.
    File source = tmp.newFile("it's a $HOME `x`.sh");
    Files.write(source.toPath(), "echo hi\n".getBytes(StandardCharsets.UTF_8));
    File target = new File(tmp.getRoot(), "copy of it's.sh");

    assertTrue(ShellFileOps.copy(source, target));
    assertArrayEquals(Files.readAllBytes(source.toPath()), Files.readAllBytes(target.toPath()));
    assertTrue(ShellFileOps.chmod("750", target));
    // 750 gives rwx to the owner (7), r-x to the group (5) and nothing to others (0).
    assertEquals("rwxr-x---", PosixFilePermissions.toString(Files.getPosixFilePermissions(target.toPath())));
    assertEquals(md5("echo hi\n"), ShellFileOps.md5(target));
    assertEquals("echo hi\n", ShellFileOps.readFiles(target));

    File dir = new File(tmp.getRoot(), "a dir/it's here");
    assertTrue(ShellFileOps.mkdirs(dir));
    File link = new File(dir, "link");
    assertTrue(ShellFileOps.createSymlink(target, link));
    assertEquals(target.getAbsolutePath(), Files.readSymbolicLink(link.toPath()).toString());
    File moved = new File(dir, "moved.sh");
    assertTrue(ShellFileOps.move(target, moved));
    assertTrue(moved.exists() && !target.exists());
    // A SHA-1 digest is 160 bits, written as 40 hex digits.
    assertEquals(40, ShellFileOps.sha1(moved).length());
    // Deleting the parent of dir removes "a dir" and everything under it, including the moved file
    // and the link.
    assertTrue(ShellFileOps.delete(dir.getParentFile()));
    assertFalse(dir.getParentFile().exists());

    assertFalse(ShellFileOps.chmod("750", new File(tmp.getRoot(), "missing")));
    assertFalse(ShellFileOps.copy(new File(tmp.getRoot(), "missing"), target));
    assertEquals(null, ShellFileOps.md5(new File(tmp.getRoot(), "missing")));
    assertFalse(ShellFileOps.killByName("no-such-process"));
  }

  private static String md5(String text) throws Exception {
    byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
    StringBuilder hex = new StringBuilder();
    for (byte b : digest) {
      // Formatter prints a negative byte as its unsigned value, so -1 becomes "ff". Each byte
      // gives two digits, which matches a 32-character lowercase MD5.
      hex.append(String.format("%02x", b));
    }
    return hex.toString();
  }
}
