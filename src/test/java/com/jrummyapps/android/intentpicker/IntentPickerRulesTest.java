package com.jrummyapps.android.intentpicker;

import static com.jrummyapps.android.intentpicker.IntentPickerJobsTest.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rules the intent picker rests on: the list's order and sections, the remembered choice. */
@RunWith(RobolectricTestRunner.class)
public class IntentPickerRulesTest {

  @Test public void ownAndLastUsedAppsComeFirstEachSectionByLabel() throws Exception {
    app("com.jrummyapps.busybox", "Viewer", Intent.ACTION_VIEW, "application/x-props");
    app("com.zed", "zed", Intent.ACTION_VIEW, "application/x-props");
    app("com.b", "Beta", Intent.ACTION_VIEW, "application/x-props");
    app("com.a", "alpha", Intent.ACTION_VIEW, "application/x-props");
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    IntentPickerSheet sheet = new IntentPickerSheetBuilder(activity)
        .setOpenIntent(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("file:///x.props"), "application/x-props"))
        .setDefaultComponent(new ComponentName("com.zed", "com.zed.Main"))
        .build();
    sheet.populateList(sheet.builder.openIntent, sheet.builder.openTargets);

    List<String> rows = new ArrayList<>();
    for (int i = 0; i < sheet.adapter.getCount(); i++) {
      Object item = sheet.adapter.getItem(i);
      rows.add(item instanceof ResolveInfo ? ((ResolveInfo) item).loadLabel(activity.getPackageManager()).toString() : "#");
    }
    assertEquals(List.of("Viewer", "zed", "#", "alpha", "Beta"), rows);
    assertEquals(2, sheet.adapter.getSections().keyAt(0));
  }

  @Test public void choicesAreRememberedPerExtension() {
    LastUsedAppStore store = LastUsedAppStore.getInstance();
    ComponentName reader = new ComponentName("com.reader", "com.reader.Main");
    ComponentName mail = new ComponentName("com.mail", "com.mail.Send");
    store.setLastOpenedWith(new File("/a/one.pdf"), reader);
    store.setLastSharedUsing(new File("/a/one.pdf"), mail);
    store.setLastOpenedWith(new File("/a/README"), mail);

    assertEquals(reader, store.getLastOpenedWith(new File("/b/two.pdf")));
    assertEquals(mail, store.getLastSharedUsing(new File("/b/two.pdf")));
    assertEquals(mail, store.getLastOpenedWith(new File("/a/README")));
    assertNull(store.getLastOpenedWith(new File("/b/README")));
    assertNull(store.getLastOpenedWith(new File("/b/notes.odt")));
  }
}
