/*
 * Checks UidNames.getUidName for fixed ids, app ids and an unnamed id, and checks the shared map
 * of names.
 */
package com.jrummyapps.android.io.permissions;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Names of Android user ids. */
@RunWith(RobolectricTestRunner.class)
public class UidNamesTest {

  @Test
  public void namesFixedAndAppIds() {
    assertEquals("root", UidNames.getUidName(0));
    assertEquals("shell", UidNames.getUidName(2000));
    assertEquals("u0_a12", UidNames.getUidName(10012));
    // 1010012 splits into user 10 (uid / 100000) and remainder 10012, which is app 12. 123 has no
    // name, so its digits come back.
    assertEquals("u10_a12", UidNames.getUidName(1010012));
    assertEquals("123", UidNames.getUidName(123));
    assertEquals("system", UidNames.getUidNames().get(1000));
  }
}
