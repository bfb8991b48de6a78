/*
 * Parses single /proc/mounts lines into MountPoint, then reads the mount table and storage volumes
 * of the machine running the tests. The second test therefore depends on the host's real /proc.
 */
package com.jrummyapps.android.io.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** /proc/mounts lines, and the mounts and volumes of this machine. */
@RunWith(RobolectricTestRunner.class)
public class MountPointTest {

  @Test
  public void parsesMountLines() {
    MountPoint system = MountPoint.parse("/dev/block/dm-0 /system ext4 ro,seclabel,relatime 0 0");
    assertEquals("/dev/block/dm-0", system.getDevice());
    assertEquals("/system", system.getMountPoint());
    assertEquals("ext4", system.getFsType());
    assertTrue(system.isReadOnly());
    // Passing "RW" turns the mount parsed as read-only into a read-write one.
    system.updateMode("RW");
    assertTrue(system.isReadWrite());
    try {
      // A line with only a device and a mount point lacks the type and options, so parse must
      // throw MountPointException. Reaching the next line fails the test.
      MountPoint.parse("/dev/block/dm-0 /system");
      throw new AssertionError("short line parsed");
    } catch (MountPointException expected) {
    }
  }

  @Test
  public void listsThisMachinesMountsAndVolumes() throws Exception {
    List<MountPoint> mounts = MountPoint.getMounts();
    // One MountPoint is expected for each line of /proc/mounts.
    assertEquals(Files.readAllLines(Paths.get("/proc/mounts")).size(), mounts.size());
    assertEquals("/proc", MountPoint.findContaining("/proc/self/status").getMountPoint());

    boolean root = false;
    for (StorageVolume volume : StorageLocator.getInstance().getStorages()) {
      // At least one volume must be of type ROOT at "/".
      root |= volume.getType() == StorageType.ROOT && volume.getPath().equals("/");
    }
    assertTrue(root);
    assertFalse(StorageEnvironment.isOnRemovableOrUsb(new java.io.File("/proc/self")));
    assertEquals("Local Storage", StorageEnvironment.getStorageLabel(new java.io.File("/proc")));
  }
}
