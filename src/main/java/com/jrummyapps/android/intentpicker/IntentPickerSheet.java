/*
 * Bottom-sheet view that lists the apps able to handle the builder's open or share intent and
 * switches between those two modes. Each mode places the resolved activities of this app's own
 * package, its pinned component and anything already stored in that mode's target list in a group
 * above a "use a different app" header, and the rest below it, each group sorted by label. The
 * builder holds the state shared with the click listeners: the current mode, the intents, the
 * target lists and the SheetActionListener that receives the user's choices. A mode change runs
 * out-animations, and the SheetShowAnimationListener then calls setSheetView again to refill the
 * list.
 */
package com.jrummyapps.android.intentpicker;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jrummyapps.android.animation.AnimatorCallback;
import com.jrummyapps.android.animation.Technique;
import com.jrummyapps.android.resources2.DrawableIds;
import com.jrummyapps.android.resources2.LayoutIds;
import com.jrummyapps.android.resources2.StringIds;
import com.jrummyapps.android.resources2.ViewIds;
import com.jrummyapps.android.theme.ThemeColors;
import com.jrummyapps.android.widget.astickyheader.PinnedSectionListView;
import com.jrummyapps.android.widget.astickyheader.SimpleSectionedListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * The only constructor takes the builder, so the usual inflation-from-XML constructors do not
 * exist, and the lint warning about them is suppressed.
 */
@SuppressLint("ViewConstructor")
public class IntentPickerSheet extends FrameLayout {

  final IntentPickerSheetBuilder builder;
  final SimpleSectionedListAdapter adapter;
  private ResolveInfoFilter filter;
  private Comparator comparator = new ResolveInfoComparator();

  /**
   * True only on Jelly Bean or later when the device reports the NFC feature; it decides whether
   * the NFC icon is shown and whether share mode's primary button does anything.
   */
  boolean nfcSupported;

  public IntentPickerSheet(IntentPickerSheetBuilder builder) {
    super(builder.context);
    this.builder = builder;
    // The layout must be inflated before bindViews, because every findViewById there relies on it.
    inflate(getContext(), LayoutIds.filepicker__intent_picker_sheet_view, this);
    adapter = new SimpleSectionedListAdapter(getContext(), new AppListAdapter(getContext()), LayoutIds.filepicker__list_item_header_small, ViewIds.text);

    bindViews();
  }

  protected void bindViews() {
    PinnedSectionListView listView = (PinnedSectionListView) findViewById(android.R.id.list);

    ImageButton button1 = (ImageButton) findViewById(ViewIds.imagebutton1);
    ImageButton button2 = (ImageButton) findViewById(ViewIds.imagebutton2);
    ImageButton button3 = (ImageButton) findViewById(ViewIds.imagebutton3);

    // Computed before any listener can read it.
    nfcSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
        && getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC);

    listView.setAdapter(adapter);
    listView.setPinnedBackgroundColor(ThemeColors.getBackgroundColor(getContext()));

    button1.setColorFilter(ThemeColors.getIconColor());
    button2.setColorFilter(ThemeColors.getIconColor());
    button3.setColorFilter(ThemeColors.getIconColor());

    // imagebutton1 runs the mode's primary action (open as or NFC beam), imagebutton2 shows
    // properties, and imagebutton3 toggles the mode.
    button1.setOnClickListener(new PrimaryActionClickListener(this));
    button2.setOnClickListener(new PropertiesClickListener(this));
    button3.setOnClickListener(new ToggleSheetClickListener(this));

    findViewById(ViewIds.button1).setOnClickListener(new DismissClickListener(this));
    findViewById(ViewIds.button2).setOnClickListener(new AlwaysOpenClickListener(this));

    listView.setOnItemClickListener(new AppItemClickListener(this));
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    // The mode passed equals the stored mode, so this takes the populate branch and fills the list
    // when the sheet is first shown.
    setSheetView(builder.sheetViewMode);
  }

  /**
   * A mode that differs from the current one is stored and starts the out-animations; the
   * SheetShowAnimationListener on button2 then calls back here with the same mode, which fills the
   * list. An equal mode fills the list and sets the labels straight away.
   */
  protected void setSheetView(int mode) {
    if (mode != builder.sheetViewMode) {
      // animate toggle
      builder.sheetViewMode = mode;

      AnimatorCallback l = new SheetShowAnimationListener(this);

      Technique.FADE_OUT_DOWN.builder()
          .startDelay(500L)
          .animate(findViewById(android.R.id.list));

      Technique.FADE_OUT.builder()
          .startDelay(500L)
          .animate(findViewById(ViewIds.title));

      Technique.ZOOM_OUT.builder()
          .startDelay(500L)
          .addListener(l)
          .animate(findViewById(ViewIds.button2));

      Technique.ZOOM_OUT.builder()
          .startDelay(500L)
          .animate(findViewById(ViewIds.imagebutton3));

      Technique.ZOOM_OUT.builder()
          .startDelay(500L)
          .animate(findViewById(ViewIds.imagebutton1));

      // Disabled so the toggle cannot be pressed again mid-animation; ZoomInEndListener enables it
      // once the zoom-in ends.
      findViewById(ViewIds.imagebutton3).setEnabled(false);
    } else if (mode == IntentPickerSheetBuilder.SHEET_VIEW_OPEN) {
      populateList(builder.openIntent, builder.openTargets);
      ((TextView) findViewById(ViewIds.title)).setText(StringIds.open_with);
      ((Button) findViewById(ViewIds.button2)).setText(StringIds.always);
      ((ImageButton) findViewById(ViewIds.imagebutton3)).setImageResource(DrawableIds.ic_share_variant_white_24dp);
      if (nfcSupported) {
        ((ImageButton) findViewById(ViewIds.imagebutton1)).setImageResource(DrawableIds.ic_open_in_new_white_24dp);
      }
    } else if (mode == IntentPickerSheetBuilder.SHEET_VIEW_SHARE) {
      populateList(builder.shareIntent, builder.shareTargets);
      ((TextView) findViewById(ViewIds.title)).setText(StringIds.share_using);
      ((Button) findViewById(ViewIds.button2)).setText(StringIds.share);
      ((ImageButton) findViewById(ViewIds.imagebutton3)).setImageResource(DrawableIds.ic_open_in_browser_white_24dp);
      if (nfcSupported) {
        ((ImageButton) findViewById(ViewIds.imagebutton1)).setImageResource(DrawableIds.ic_nfc_white_24dp);
      }
    }
  }

  protected List queryActivities(Intent intent) {
    // Entries the filter rejects are dropped; with no filter set, every resolved activity is kept.
    List<ResolveInfo> activities = getContext().getPackageManager().queryIntentActivities(intent, 0);
    if (filter != null) {
      Iterator<ResolveInfo> iterator = activities.iterator();
      while (iterator.hasNext()) {
        if (!filter.accept(iterator.next())) {
          iterator.remove();
        }
      }
    }
    return activities;
  }

  /**
   * For example, if A, B and C resolve and B is the pinned component, then with an empty
   * targetsList the result is targetsList [B] and activities [A, C], the items are [B, A, C], and
   * the section sits at index 1, so B comes above the header.
   */
  protected void populateList(Intent intent, List targetsList) {
    List<ResolveInfo> activities = queryActivities(intent);
    ComponentName defaultApp = null;

    // Open mode pins defaultComponent (last opened), share mode pins alwaysComponent (last
    // shared).
    if (builder.sheetViewMode == IntentPickerSheetBuilder.SHEET_VIEW_OPEN) {
      defaultApp = builder.defaultComponent;
    } else if (builder.sheetViewMode == IntentPickerSheetBuilder.SHEET_VIEW_SHARE) {
      defaultApp = builder.alwaysComponent;
    }

    String pkg = getContext().getPackageName();

    for (ResolveInfo app : activities) {
      // Activities from this app's own package or matching the pinned component by package and
      // class move to the upper group; matching by name is needed because each query returns new
      // ResolveInfo objects.
      if (app.activityInfo.packageName.equals(pkg) ||
          (defaultApp != null &&
              app.activityInfo.packageName.equals(defaultApp.getPackageName())
              && app.activityInfo.name.equals(defaultApp.getClassName()))) {
        boolean found = false;
        for (ResolveInfo r : (List<ResolveInfo>) targetsList) {
          if (r.activityInfo.packageName.equals(app.activityInfo.packageName) && r
              .activityInfo
              .name
              .equals(app.activityInfo.name)) {
            found = true;
            break;
          }
        }
        if (!found) {
          // The target lists live in the builder and outlive each call, so without this name
          // check, every mode toggle would add duplicates.
          targetsList.add(app);
        }
      }
    }

    // Removes from the lower group every activity already in targetsList, including entries left
    // from earlier calls, so no app appears twice.
    Iterator<ResolveInfo> iterator = activities.iterator();
    while (iterator.hasNext()) {
      ResolveInfo app = iterator.next();
      boolean found = false;
      for (ResolveInfo r : (List<ResolveInfo>) targetsList) {
        if (r.activityInfo.packageName.equals(app.activityInfo.packageName)
            && r.activityInfo.name.equals(app.activityInfo.name)) {
          found = true;
          break;
        }
      }
      if (found) {
        iterator.remove();
      }
    }

    Collections.sort(targetsList, comparator);
    Collections.sort(activities, comparator);

    List items = new ArrayList(targetsList.size() + activities.size());

    if (!targetsList.isEmpty()) {
      items.addAll(targetsList);
      // The section starts at index targetsList.size() of the items, so it separates the pinned
      // group from the rest; AppItemClickListener uses its position to launch pinned rows on the
      // first tap.
      adapter.setSections(new SimpleSectionedListAdapter.Section[]{
          new SimpleSectionedListAdapter.Section(targetsList.size(), getContext().getString(StringIds.use_a_different_app))});
    } else {
      // Without pinned rows the sections are cleared, leaving no header and no section key.
      adapter.getSections().clear();
    }

    items.addAll(activities);
    ((AppListAdapter) adapter.getWrappedAdapter()).setItems(items);
    // Visibility depends only on the lower group, so the empty text can show while pinned rows are
    // still listed.
    findViewById(ViewIds.empty_text).setVisibility(activities.isEmpty() ? View.VISIBLE : View.GONE);
  }
}
