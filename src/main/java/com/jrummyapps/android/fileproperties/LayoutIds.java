/*
 * Re-exports the R.layout ids of the file-properties activity, its fragments, the uid picker
 * dialog and its rows, and the list items for files and permissions, as constants in this package.
 * The class only holds constants; its private constructor blocks instances.
 */
package com.jrummyapps.android.fileproperties;

import com.jrummyapps.busybox.R;

/**
 * Layouts of the file-properties screen.
 */
public final class LayoutIds {
  /**
   * Inflated as the content view of FilePropertiesActivity.
   */
  public static final int fileproperties__activity = R.layout.fileproperties__activity;
  public static final int fileproperties__fragment_properties = R.layout.fileproperties__fragment_properties;
  public static final int fileproperties__filetypes = R.layout.fileproperties__filetypes;
  public static final int fileproperties__list_item_file_detailed = R.layout.fileproperties__list_item_file_detailed;
  public static final int fileproperties__permissions = R.layout.fileproperties__permissions;
  public static final int fileproperties__checksums = R.layout.fileproperties__checksums;
  public static final int fileproperties__dialog_uid_picker = R.layout.fileproperties__dialog_uid_picker;
  public static final int fileproperties__dialog_uid_picker_item = R.layout.fileproperties__dialog_uid_picker_item;
  /**
   * Inflated by AppDetailsFragment.onCreateView; the permission item below is inflated there once
   * per requested permission.
   */
  public static final int fileproperties__app_details = R.layout.fileproperties__app_details;
  public static final int fileproperties__list_item_permission = R.layout.fileproperties__list_item_permission;

  private LayoutIds() {
  }
}
