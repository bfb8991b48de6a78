/*
 * Checks the application object that Robolectric builds from the manifest. It must be the instance
 * App.getInstance returns and must hand out ThemedResources, and each onCreate must raise the
 * stored launch count by one.
 */
package com.jrummyapps.android.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.jrummyapps.android.application.App;
import com.jrummyapps.android.prefs.PreferenceStore;
import com.jrummyapps.android.theme.ThemedResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseAppTest {

  @Test public void eachStartRunsOnCreateAndCountsTheLaunch() {
    // The manifest's application is BaseApp; Robolectric has started it as Android would.
    BaseApp app = (BaseApp) RuntimeEnvironment.getApplication();
    assertSame(app, App.getInstance());
    assertTrue(app.getResources() instanceof ThemedResources);

    PreferenceStore prefs = PreferenceStore.getInstance();
    int launches = prefs.getInt("pref_num_times_launched_app", 0);
    // Robolectric has already run onCreate once while starting the app, so at least one launch
    // must be on record.
    assertTrue(launches >= 1);

    // A second onCreate stands for a new process start; the count read just before must grow by
    // exactly one, e.g. from 1 to 2.
    app.onCreate(); // the next start of the process
    assertEquals(launches + 1, prefs.getInt("pref_num_times_launched_app", 0));
  }
}
