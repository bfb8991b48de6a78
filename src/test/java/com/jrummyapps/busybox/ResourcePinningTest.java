package com.jrummyapps.busybox;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The constant tables of the first commit name the ids that aapt gives the shipped resources. */
@RunWith(RobolectricTestRunner.class)
public class ResourcePinningTest {

  @Test
  public void constantTablesReachTheCompiledResources() {
    Context context = RuntimeEnvironment.getApplication();
    assertEquals("app_name", context.getResources().getResourceEntryName(StringResources.app_name));
    assertEquals("Theme.Light", context.getResources().getResourceEntryName(StyleResources.Theme_Light));
    assertEquals("action_bar", context.getResources().getResourceEntryName(Ids.action_bar));
  }
}
