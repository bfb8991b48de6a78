/*
 * Shows details of an APK file through an event bus. onCreate registers the fragment, and
 * onDestroy unregisters it and cancels the loader. onViewCreated starts an AppInfoLoader on a new
 * thread, and its results arrive in the onEventMainThread methods. Each handler ignores results
 * for another file, or those that come after the view is gone. A LaunchIntentResult decides
 * whether the package counts as installed, starts a ProcessInfoLoader for it and calls refresh.
 * refresh asks for the package sizes, and the storage then appears as a three-slice pie chart.
 * Package data sits in package-private fields, and the click listeners are each given this
 * fragment.
 */
package com.jrummyapps.android.fileproperties.fragments;

import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.content.pm.PermissionInfo;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.StatFs;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.jrummyapps.android.base.BaseSupportFragment;
import com.jrummyapps.android.bus.BusRegistrar;
import com.jrummyapps.android.fileproperties.FilePropertiesViewIds;
import com.jrummyapps.android.fileproperties.LayoutIds;
import com.jrummyapps.android.fileproperties.ResourceIds;
import com.jrummyapps.android.fileproperties.charts.PieChart;
import com.jrummyapps.android.fileproperties.charts.PieSlice;
import com.jrummyapps.android.fileproperties.models.AppPermission;
import com.jrummyapps.android.fileproperties.models.FileMeta;
import com.jrummyapps.android.fileproperties.tasks.AppInfoLoader;
import com.jrummyapps.android.fileproperties.tasks.FileMetaListResult;
import com.jrummyapps.android.fileproperties.tasks.FileMetaResult;
import com.jrummyapps.android.fileproperties.tasks.LaunchIntentResult;
import com.jrummyapps.android.fileproperties.tasks.PackageInfoResult;
import com.jrummyapps.android.fileproperties.tasks.PermissionListResult;
import com.jrummyapps.android.fileproperties.tasks.ProcessInfoLoader;
import com.jrummyapps.android.fileproperties.tasks.ProcessInfoResult;
import com.jrummyapps.android.io.files.LocalFile;
import com.jrummyapps.android.materialviewpager.MaterialViewPagerHelper;
import com.jrummyapps.android.theme.ThemeColors;
import com.jrummyapps.android.widget.observablescrollview.ObservableScrollView;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Details of an APK file: package, storage, processes of the installed package and the requested
 * permissions.
 */
public class AppDetailsFragment extends BaseSupportFragment {

  /**
   * The file travels under the "file" key and is read back in onCreate, so it comes back when the
   * framework recreates the fragment.
   */
  public static AppDetailsFragment newInstance(LocalFile apkFile) {
    AppDetailsFragment fragment = new AppDetailsFragment();
    Bundle args = new Bundle();
    args.putParcelable("file", apkFile);
    fragment.setArguments(args);
    return fragment;
  }

  PackageInfo packageInfo;
  Intent launchIntent;
  boolean installed;
  /**
   * Names of the package's processes, in the order their ProcessInfoResult events arrived; both
   * lists stay null until the first one.
   */
  ArrayList processNames;
  ArrayList<ProcessInfoResult> processInfo;
  LocalFile apkFile;
  /**
   * Stays null if the view was never created, which is why onDestroy checks it.
   */
  private AppInfoLoader appInfoLoader;
  private TableLayout propertiesTable;
  private TableLayout processTable;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    apkFile = getArguments().getParcelable("file");
    BusRegistrar.register(this);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    BusRegistrar.unregister(this);
    if (appInfoLoader != null) {
      appInfoLoader.cancel();
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(LayoutIds.fileproperties__app_details, container, false);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    onInitialize(savedInstanceState);
    MaterialViewPagerHelper.registerScrollView(getActivity(),
        (ObservableScrollView) findView(FilePropertiesViewIds.observablescrollview), null);
    propertiesTable = (TableLayout) findView(FilePropertiesViewIds.properties_table);
    processTable = (TableLayout) findView(FilePropertiesViewIds.table_process_info);
    findView(FilePropertiesViewIds.main_app_button).setOnClickListener(new OpenAppClickListener(this));
    findView(FilePropertiesViewIds.button_force_stop).setOnClickListener(
        new KillProcessesClickListener(this, processTable, findView(FilePropertiesViewIds.process_divider)));
    findView(FilePropertiesViewIds.button_clear_cache).setOnClickListener(new CacheClearClickListener(this));
    findView(FilePropertiesViewIds.button_clear_data).setOnClickListener(new DataClearClickListener(this));
    appInfoLoader = new AppInfoLoader(apkFile);
    // Each time the view is created, a new loader is started on its own thread.
    new Thread(appInfoLoader).start();
  }

  /** Reloads the sizes, e.g. after the cache or data was cleared. */
  public void refresh() {
    // Nothing can be sized before a PackageInfoResult has set packageInfo.
    if (packageInfo == null) return;
    if (!installed) {
      // A package that is not installed has no stats; the observer is told directly, with null
      // stats and failure.
      new PackageSizeObserver(this).onGetStatsCompleted(null, false);
      return;
    }
    try {
      // Hidden API; refused from API 26 on, where the StatFs estimate below is shown instead.
      Method method = PackageManager.class.getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
      method.invoke(getActivity().getPackageManager(), packageInfo.packageName, new PackageSizeObserver(this));
    } catch (Exception e) {
      // Any failure, from a missing method to a refused call, falls back to the same null-stats
      // path as an uninstalled package.
      new PackageSizeObserver(this).onGetStatsCompleted(null, false);
    }
  }

  public void onEventMainThread(PackageInfoResult result) {
    if (!apkFile.equals(result.file) || getView() == null) return;
    // refresh, the process filter and the stats check all need this. LaunchIntentResult also reads
    // its packageName when the app is installed, so for an installed app this event must arrive
    // first.
    packageInfo = result.packageInfo;
    ApplicationInfo info = packageInfo.applicationInfo;
    PackageManager pm = getActivity().getPackageManager();
    // An archive has no install path; its icon and label are read from the file itself.
    info.sourceDir = apkFile.getAbsolutePath();
    info.publicSourceDir = apkFile.getAbsolutePath();
    ((ImageView) findView(FilePropertiesViewIds.launcher_icon)).setImageDrawable(info.loadIcon(pm));
    ((TextView) findView(FilePropertiesViewIds.app_name)).setText(info.loadLabel(pm));
    ((TextView) findView(FilePropertiesViewIds.app_version)).setText(packageInfo.versionName);
  }

  public void onEventMainThread(LaunchIntentResult result) {
    if (!apkFile.equals(result.file) || getView() == null) return;
    launchIntent = result.launchIntent;
    // The launchable flag is what this fragment treats as installed. It switches the main button
    // between open and install, shows the app actions, and lets refresh query real sizes.
    installed = result.launchable;
    ((Button) findView(FilePropertiesViewIds.main_app_button)).setText(installed ? ResourceIds.open : ResourceIds.install);
    findView(FilePropertiesViewIds.app_actions_layout).setVisibility(installed ? View.VISIBLE : View.GONE);
    // Force stop stays disabled until a ProcessInfoResult reports a running process.
    findView(FilePropertiesViewIds.button_force_stop).setEnabled(false);
    if (installed) {
      new Thread(new ProcessInfoLoader(packageInfo.packageName)).start();
    }
    refresh();
  }

  public void onEventMainThread(FileMetaListResult result) {
    if (!apkFile.equals(result.file) || getView() == null) return;
    for (FileMeta meta : result.metas) {
      // Rows are appended and never cleared, so every result adds its rows to the table.
      addRow(propertiesTable, meta.label, meta.value);
    }
  }

  public void onEventMainThread(FileMetaResult result) {
    if (!apkFile.equals(result.file) || getView() == null) return;
    addRow(propertiesTable, result.meta.label, result.meta.value);
  }

  public void onEventMainThread(PermissionListResult result) {
    if (!apkFile.equals(result.file) || getView() == null) return;
    ViewGroup layout = (ViewGroup) findView(FilePropertiesViewIds.permissions_layout);
    // Cleared first, so a repeated result replaces the list instead of adding to it.
    layout.removeAllViews();
    LayoutInflater inflater = getActivity().getLayoutInflater();
    for (AppPermission permission : result.permissions) {
      View row = inflater.inflate(LayoutIds.fileproperties__list_item_permission, layout, false);
      row.findViewById(FilePropertiesViewIds.protection_color).setBackgroundColor(protectionColor(permission.permissionInfo));
      ((TextView) row.findViewById(FilePropertiesViewIds.permission_label)).setText(permission.label);
      ((TextView) row.findViewById(FilePropertiesViewIds.permission_details)).setText(permission.description);
      layout.addView(row);
    }
    findView(FilePropertiesViewIds.permissions_divider).setVisibility(View.VISIBLE);
  }

  public void onEventMainThread(ProcessInfoResult result) {
    // Processes are matched by prefix, so names made of the package plus a suffix such as
    // ":remote" count too; a process with any other name is ignored.
    if (packageInfo == null || getView() == null || !result.name.startsWith(packageInfo.packageName)) return;
    if (processNames == null) processNames = new ArrayList<String>();
    if (processInfo == null) processInfo = new ArrayList<>();
    processNames.add(result.name);
    processInfo.add(result);
    for (FileMeta meta : result.metas) {
      addRow(processTable, meta.label, meta.value);
    }
    processTable.setVisibility(View.VISIBLE);
    findView(FilePropertiesViewIds.process_divider).setVisibility(View.VISIBLE);
    findView(FilePropertiesViewIds.button_force_stop).setEnabled(true);
  }

  public void onEventMainThread(PackageStats stats) {
    if (packageInfo == null || getView() == null || !packageInfo.packageName.equals(stats.packageName)) return;
    StatFs statFs = new StatFs(Environment.getDataDirectory().getAbsolutePath());
    long total = statFs.getTotalBytes();
    long available = statFs.getAvailableBytes();
    // The app size is code, data and cache, internal and external, summed. Used space is total
    // minus available on the data partition: 32 GB total and 10 GB available give 22 GB used.
    long appSize = stats.codeSize + stats.dataSize + stats.cacheSize
        + stats.externalCodeSize + stats.externalDataSize + stats.externalCacheSize;
    showStorage(new DiskUsage(appSize, available, total, total - available));
  }

  public void onEventMainThread(DiskUsage usage) {
    // Unlike the PackageStats handler, there is no package check: any DiskUsage posted while the
    // view exists is shown.
    if (getView() != null) showStorage(usage);
  }

  public void onEventMainThread(FragmentHelper sizeUnavailable) {
    if (getView() == null) return;
    // When no size is available, the chart and its divider are hidden.
    findView(FilePropertiesViewIds.chart).setVisibility(View.GONE);
    findView(FilePropertiesViewIds.storage_divider).setVisibility(View.GONE);
  }

  private void showStorage(DiskUsage usage) {
    PieChart chart = (PieChart) findView(FilePropertiesViewIds.piechart);
    // Space used by anything but the app, clamped at 0: 22 GB used with a 1 GB app gives 21 GB.
    long other = Math.max(0, usage.usedSpace - usage.appSize);
    // The first call adds the slices in the fixed order app, free, other, and later calls update
    // them by index 0, 1 and 2, so that order must not change. Each addSlice recomputes the chart;
    // the update path recomputes it once.
    if (chart.getData().isEmpty()) {
      chart.addSlice(new PieSlice(usage.appSize, ThemeColors.getFileColor()));
      chart.addSlice(new PieSlice(usage.availableSpace, ThemeColors.getFreeColor()));
      chart.addSlice(new PieSlice(other, ThemeColors.getOtherColor()));
    } else {
      ((PieSlice) chart.getData().get(0)).setValue(usage.appSize);
      ((PieSlice) chart.getData().get(1)).setValue(usage.availableSpace);
      ((PieSlice) chart.getData().get(2)).setValue(other);
      chart.notifyDataChanged();
    }
    setSizeText(FilePropertiesViewIds.text_item, ResourceIds.app, usage.appSize);
    setSizeText(FilePropertiesViewIds.text_free, ResourceIds.free, usage.availableSpace);
    setSizeText(FilePropertiesViewIds.text_used, ResourceIds.other, other);
  }

  private void setSizeText(int viewId, int label, long size) {
    ((TextView) findView(viewId)).setText(getString(label) + " " + Formatter.formatFileSize(getActivity(), size));
  }

  private void addRow(TableLayout table, String label, String value) {
    TableRow row = new TableRow(getActivity());
    TextView labelView = new TextView(getActivity());
    TextView valueView = new TextView(getActivity());
    // 6 dp in pixels, truncated: at density 2 that is 12 px, and the label gets 24 px on its right
    // to keep it apart from the value.
    int padding = (int) (6 * getResources().getDisplayMetrics().density);
    labelView.setPadding(0, padding, 2 * padding, padding);
    valueView.setPadding(0, padding, 0, padding);
    labelView.setText(label);
    valueView.setText(value);
    row.addView(labelView);
    row.addView(valueView);
    table.addView(row);
  }

  private static int protectionColor(PermissionInfo info) {
    // Only the base protection level is compared, with flag bits outside PROTECTION_MASK_BASE
    // masked off. Dangerous and signature each get their own color, and every other base level
    // gets the third.
    switch (info.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) {
      case PermissionInfo.PROTECTION_DANGEROUS:
        return 0xFFE51C23;
      case PermissionInfo.PROTECTION_SIGNATURE:
        return 0xFFFF9800;
      default:
        return 0xFF259B24;
    }
  }

  /** Storage of an app: its size, and the space of the partition it is on. */
  public static class DiskUsage implements Parcelable {

    /**
     * The creator Parcelable requires; its code lives in DiskUsageCreator.
     */
    public static final Parcelable.Creator<DiskUsage> CREATOR = new DiskUsageCreator();

    /**
     * As built in the PackageStats handler, all four values are bytes: appSize from PackageStats,
     * the rest from StatFs.
     */
    public final long appSize;
    public final long availableSpace;
    public final long totalSpace;
    public final long usedSpace;

    public DiskUsage(long appSize, long availableSpace, long totalSpace, long usedSpace) {
      this.appSize = appSize;
      this.availableSpace = availableSpace;
      this.totalSpace = totalSpace;
      this.usedSpace = usedSpace;
    }

    /**
     * Reads the four longs in the exact order writeToParcel writes them; changing one order
     * without the other would swap the values.
     */
    DiskUsage(Parcel in) {
      appSize = in.readLong();
      availableSpace = in.readLong();
      totalSpace = in.readLong();
      usedSpace = in.readLong();
    }

    @Override public int describeContents() {
      return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
      dest.writeLong(appSize);
      dest.writeLong(availableSpace);
      dest.writeLong(totalSpace);
      dest.writeLong(usedSpace);
    }
  }
}
