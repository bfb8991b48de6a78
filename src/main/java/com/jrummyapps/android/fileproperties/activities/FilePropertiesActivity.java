/*
 * Shows the properties of one file as tabs. onCreate reads the file from the intent and finishes
 * at once if none is found. Otherwise it fills two parallel lists of page fragments and titles,
 * whose content depends on whether the file is an APK or a directory. A FragmentPagerAdapter
 * serves those lists to a ViewPager, and a TabLayout shows their titles. The options menu shares
 * the file, opens it with a picker dialog, or copies its name or path to the clipboard, all
 * through the file field set in onCreate.
 */
package com.jrummyapps.android.fileproperties.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.jrummyapps.android.base.ThemedAppCompatActivity;
import com.jrummyapps.android.fileicons.FileIconManager;
import com.jrummyapps.android.fileproperties.FilePropertiesMenuIds;
import com.jrummyapps.android.fileproperties.FilePropertiesViewIds;
import com.jrummyapps.android.fileproperties.LayoutIds;
import com.jrummyapps.android.fileproperties.ResourceIds;
import com.jrummyapps.android.fileproperties.fragments.AppDetailsFragment;
import com.jrummyapps.android.fileproperties.fragments.ChecksumFragment;
import com.jrummyapps.android.fileproperties.fragments.FileGroupFragment;
import com.jrummyapps.android.fileproperties.fragments.FilePropertiesFragment;
import com.jrummyapps.android.fileproperties.fragments.FileTypesFragment;
import com.jrummyapps.android.fileproperties.fragments.PermissionsFragment;
import com.jrummyapps.android.fileproperties.style;
import com.jrummyapps.android.intentpicker.IntentPickerDialog;
import com.jrummyapps.android.io.common.FileType;
import com.jrummyapps.android.io.files.LocalFile;
import com.jrummyapps.android.theme.ThemeHelper;
import com.jrummyapps.android.util.DisplayUtils;
import com.jrummyapps.busybox.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Tabs with the properties of one file, taken from the "file" extra as a LocalFile or a File.
 */
public class FilePropertiesActivity extends ThemedAppCompatActivity {

  /**
   * Parallel to titles: index i of both lists describes the same tab, and addPage is the only
   * place that appends, so they stay the same length.
   */
  private final List<Fragment> pages = new ArrayList<>();
  private final List<CharSequence> titles = new ArrayList<>();
  private LocalFile file;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A missing or unusable extra finishes the activity before setContentView; the return is
    // needed because everything below dereferences file.
    file = readFile(getIntent());
    if (file == null) {
      finish();
      return;
    }
    setContentView(LayoutIds.fileproperties__activity);

    Toolbar toolbar = (Toolbar) findViewById(FilePropertiesViewIds.toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle(file.getName());
    // The icon provider's drawable is redrawn into a fixed 32 dp bitmap by toolbarIcon before it
    // becomes the logo.
    toolbar.setLogo(toolbarIcon(FileIconManager.getInstance().getIconProvider().getIcon(file)));

    // On a restore the FragmentManager gives back the pages it kept; the adapter finds them by
    // their tags, so the new instances below are only used on a first start.
    if (file.getFileType() == FileType.APK) {
      // Tab order: app info (APK only), properties, then either the two folder tabs or checksums,
      // then permissions. A directory gives four tabs, an APK file four, any other file three.
      addPage(AppDetailsFragment.newInstance(file), ResourceIds.app_info);
    }
    addPage(FilePropertiesFragment.newInstance(file, null), ResourceIds.properties);
    if (file.isDirectory()) {
      // The titles are paired as written here: FileGroupFragment appears under file_types and
      // FileTypesFragment under large_files.
      addPage(FileGroupFragment.newInstance(file), ResourceIds.file_types);
      addPage(FileTypesFragment.newInstance(file), ResourceIds.large_files);
    } else {
      addPage(ChecksumFragment.newInstance(file), ResourceIds.checksums);
    }
    addPage(PermissionsFragment.newInstance(file), ResourceIds.permissions);

    ViewPager pager = (ViewPager) findViewById(FilePropertiesViewIds.materialviewpager_viewpager);
    // Every page stays alive: the folder pages learn of the scan only from the ScanResult posted
    // while the properties page is open.
    pager.setOffscreenPageLimit(pages.size());
    // getItem, getCount and getPageTitle index the same two lists, so the tab at position i shows
    // the title added together with its fragment.
    pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
      @Override public Fragment getItem(int position) {
        return pages.get(position);
      }

      @Override public int getCount() {
        return pages.size();
      }

      @Override public CharSequence getPageTitle(int position) {
        return titles.get(position);
      }
    });
    ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);
  }

  /** The file's icon at a toolbar logo's size. */
  private Drawable toolbarIcon(Drawable icon) {
    // The icon is drawn into a size-by-size ARGB bitmap; setBounds changes the bounds of the
    // drawable passed in itself.
    int size = DisplayUtils.dpToPx(32);
    Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
    icon.setBounds(0, 0, size, size);
    icon.draw(new Canvas(bitmap));
    return new BitmapDrawable(getResources(), bitmap);
  }

  private void addPage(Fragment fragment, int title) {
    pages.add(fragment);
    titles.add(getString(title));
  }

  /**
   * Looks under the key "file" three ways, in order: a parcelable LocalFile, a serializable
   * LocalFile, then a plain File wrapped in a new LocalFile. Anything else, including no extra at
   * all, gives null.
   */
  static LocalFile readFile(Intent intent) {
    Parcelable parcelable = intent.getParcelableExtra("file");
    if (parcelable instanceof LocalFile) {
      return (LocalFile) parcelable;
    }
    Object serializable = intent.getSerializableExtra("file");
    if (serializable instanceof LocalFile) {
      return (LocalFile) serializable;
    }
    if (serializable instanceof File) {
      return new LocalFile((File) serializable);
    }
    return null;
  }

  /**
   * Any dark theme gets the dark view-pager theme; among light themes only
   * Theme_Light_DarkActionBar gets the dark-action-bar variant, and all others get the plain light
   * one.
   */
  @Override public int getThemeResource() {
    if (ThemeHelper.isDarkTheme()) {
      return style.Theme_MaterialViewPager_Dark;
    }
    return ThemeHelper.getThemeId() == style.Theme_Light_DarkActionBar
        ? style.Theme_MaterialViewPager_Light_DarkActionBar
        : style.Theme_MaterialViewPager_Light;
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(FilePropertiesMenuIds.fileproperties__menu, menu);
    return super.onCreateOptionsMenu(menu);
  }

  /**
   * Returns true for each id handled here; other ids go to the superclass, whose result is
   * returned as it is.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    if (id == android.R.id.home) {
      finish();
    } else if (id == FilePropertiesViewIds.action_share) {
      Intent intent = new Intent(Intent.ACTION_SEND);
      intent.setType(file.getMimeType());
      // The file is shared as a file Uri typed with its MIME type; Uri.fromFile takes the
      // LocalFile directly as a File.
      intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
      startActivity(Intent.createChooser(intent, getString(ResourceIds.share)));
    } else if (id == FilePropertiesViewIds.action_open_with) {
      IntentPickerDialog.newBuilder(file).show(this);
    } else if (id == FilePropertiesViewIds.action_copy_name) {
      copyToClipboard(file.getName());
    } else if (id == FilePropertiesViewIds.action_copy_path) {
      copyToClipboard(file.getAbsolutePath());
    } else {
      return super.onOptionsItemSelected(item);
    }
    return true;
  }

  private void copyToClipboard(String text) {
    // The text is used as both the clip's label and its content.
    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
  }
}
