/*
 * Gathers details about an apk file on a background thread and posts them piece by piece on the
 * bus as FileEvent subclasses, each tagged with the same file. run() works in a fixed order:
 * package info, the filtered and grouped permission list, launch data for the installed package of
 * the same name, a batch of basic metas, then signature hashes, target SDK, min SDK and method and
 * field counts as separate FileMetaResult events. Another thread may call cancel(), and run()
 * checks the flag before most posts and returns without posting later stages.
 */
package com.jrummyapps.android.fileproperties.tasks;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.text.TextUtils;

import com.jaredrummler.a.a_2;
import com.jaredrummler.a.b.h;
import com.jrummyapps.android.application.App;
import com.jrummyapps.android.bus.BusRegistrar;
import com.jrummyapps.android.exceptions.ConfigException;
import com.jrummyapps.android.fileproperties.ResourceIds;
import com.jrummyapps.android.fileproperties.models.AppPermission;
import com.jrummyapps.android.fileproperties.models.FileMeta;
import com.jrummyapps.android.io.common.IoUtils;
import com.jrummyapps.android.io.files.LocalFile;
import com.jrummyapps.android.io.permissions.UidNames;
import com.jrummyapps.android.os.AndroidVersions;
import com.jrummyapps.android.util.DateFormatter;
import com.jrummyapps.android.util.PackageUtils;
import com.jrummyapps.android.util.StringUtils;
import com.reporting.errors.ErrorReporter;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads {@link PackageInfo} and other info about an apk
 */
@SuppressWarnings("ConstantConditions")
public class AppInfoLoader implements Runnable {

  private final LocalFile file;
  /**
   * Written by cancel() from any thread and read by run(); volatile so the running thread sees the
   * change. A stage already under way finishes its work before the next check stops the run.
   */
  private volatile boolean cancelled;

  public AppInfoLoader(LocalFile file) {
    this.file = file;
  }

  @Override
  public void run() {
    PackageManager pm = App.getApplication().getPackageManager();
    try {
      // Read from the apk file itself; every later stage uses this packageInfo, including the
      // package name used to find an installed copy.
      PackageInfo packageInfo = PackageUtils.loadPackageInfo(pm, file, 4623);
      if (cancelled) return;

      BusRegistrar.post(new PackageInfoResult(file, packageInfo));

      // Get a list of an apps requested permissions
      List<AppPermission> permissionInfos = new ArrayList<>();
      // requestedPermissions is null when the apk requests none, so the list stays empty and no
      // PermissionListResult is posted.
      if (packageInfo.requestedPermissions != null) {
        for (String permission : packageInfo.requestedPermissions) {
          // Each permission is looked up on its own, so one unknown to this device
          // (getPermissionInfo throws) is skipped without losing the rest; entries lacking a label
          // or description are dropped as well.
          try {
            PermissionInfo permissionInfo = pm.getPermissionInfo(permission, 0);
            AppPermission appPermission = new AppPermission(permissionInfo, pm);
            if (!TextUtils.isEmpty(appPermission.label) && !TextUtils.isEmpty(appPermission.description)) {
              permissionInfos.add(appPermission);
            }
          } catch (Exception ignored) {
          }
        }
      }

      // Sort the list of permissions by name, then group them by protection level
      if (!permissionInfos.isEmpty()) {
        Collections.sort(permissionInfos, new PermissionNameComparator());
        // The stable sort keeps name order inside each group. Levels are matched on the base
        // level, so flags such as privileged or instant don't drop a permission.
        int[] protectionLevels = new int[]{
            PermissionInfo.PROTECTION_DANGEROUS,
            PermissionInfo.PROTECTION_SIGNATURE,
            PermissionInfo.PROTECTION_NORMAL,
        };
        ArrayList<AppPermission> sorted = new ArrayList<>();
        // Dangerous ones come first, then signature, then normal: a dangerous "Camera" precedes a
        // normal "Alarm" although "Alarm" sorts first by label. A permission whose base level is
        // none of these three is left out of the posted list.
        for (int protectionLevel : protectionLevels) {
          for (AppPermission permissionInfo : permissionInfos) {
            if ((permissionInfo.permissionInfo.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == protectionLevel) {
              sorted.add(permissionInfo);
            }
          }
        }
        if (cancelled) return;
        BusRegistrar.post(new PermissionListResult(file, sorted));
      }

      PackageInfo appPackageInfo = null;
      Intent launchIntent = null;
      boolean launchable = false;
      // launchable becomes true only when getPackageInfo finds an installed package with the apk's
      // name. getLaunchIntentForPackage may still give null, for a package with no launcher
      // activity, so receivers must check the intent; if the second call throws, an intent already
      // found is posted with launchable false.
      try {
        launchIntent = pm.getLaunchIntentForPackage(packageInfo.packageName);
        appPackageInfo = pm.getPackageInfo(packageInfo.packageName, 0);
        launchable = true;
      } catch (PackageManager.NameNotFoundException ignored) {
      } finally {
        // Posting from finally sends a LaunchIntentResult both when the package is installed and
        // when the lookup throws NameNotFoundException.
        if (!cancelled) {
          BusRegistrar.post(new LaunchIntentResult(file, launchIntent, launchable));
        }
      }

      final ArrayList<FileMeta> metas = new ArrayList<>();
      // Package name and version code come from the apk and are always included; the rows below
      // need the installed copy.
      metas.add(new FileMeta(ResourceIds.package_name, packageInfo.packageName));
      metas.add(new FileMeta(ResourceIds.version_code, Integer.toString(packageInfo.versionCode)));
      if (launchable && appPackageInfo != null) {
        SimpleDateFormat format = DateFormatter.getInstance().getDateTimeFormat();
        int uid = appPackageInfo.applicationInfo.uid;
        String name = UidNames.getUidName(uid);
        metas.add(new FileMeta(ResourceIds.data_dir, appPackageInfo.applicationInfo.dataDir));
        // Shown as number and name, so uid 10057 becomes "10057/" followed by whatever UidNames
        // returns for it.
        metas.add(new FileMeta(ResourceIds.uid, String.format("%d/%s", uid, name)));
        metas.add(new FileMeta(ResourceIds.installed, format.format(appPackageInfo.firstInstallTime)));
        metas.add(new FileMeta(ResourceIds.updated, format.format(appPackageInfo.lastUpdateTime)));
      }
      if (cancelled) return;
      BusRegistrar.post(new FileMetaListResult(file, metas));

      PackageInfo signaturesInfo = PackageUtils.loadPackageInfo(pm, file, PackageManager.GET_SIGNATURES);
      if (signaturesInfo.signatures != null) {
        StringBuilder sb = new StringBuilder();
        // Each signature becomes the hex of its MD5 digest, joined by newlines with none after the
        // last, so two signatures give two lines. Nothing is posted for an empty array.
        int signatureCount = signaturesInfo.signatures.length;
        if (signatureCount > 0) {
          for (int i = 0; i < signatureCount; ++i) {
            sb.append(StringUtils.toHexString(StringUtils.digest(signaturesInfo.signatures[i].toByteArray(),
                "MD5")));
            if (i < (signatureCount - 1)) {
              sb.append('\n');
            }
          }
          if (cancelled) return;
          BusRegistrar.post(new FileMetaResult(file, new FileMeta(ResourceIds.signature, sb.toString())));
        }
      }

      if (cancelled) return;
      BusRegistrar.post(new FileMetaResult(file, new FileMeta(ResourceIds.target_sdk,
          AndroidVersions.getVersionName(packageInfo.applicationInfo.targetSdkVersion))));

      a_2 axmlApk = null;
      try {
        axmlApk = a_2.a(file);
        // A value Integer.parseInt rejects throws into the catch below, which also skips the
        // method and field counts.
        int minSdk = Integer.parseInt(axmlApk.a().g);
        if (cancelled) return;
        BusRegistrar.post(new FileMetaResult(file, new FileMeta(ResourceIds.min_sdk, AndroidVersions.getVersionName(minSdk))));

        // Summed as long over every entry from b(); the totals are formatted with the default
        // locale's grouping, so 65536 becomes "65,536" in a US locale.
        long fieldCount = 0;
        long methodCount = 0;

        List<h> dexEntries = axmlApk.b();
        for (h dexEntry : dexEntries) {
          fieldCount += dexEntry.b.p;
          methodCount += dexEntry.b.n;
        }
        String fieldCountFormatted = NumberFormat.getInstance().format(fieldCount);
        String methodCountFormatted = NumberFormat.getInstance().format(methodCount);
        if (cancelled) return;
        BusRegistrar.post(new FileMetaResult(file, new FileMeta(ResourceIds.method_count, methodCountFormatted)));
        BusRegistrar.post(new FileMetaResult(file, new FileMeta(ResourceIds.field_count, fieldCountFormatted)));
      } catch (Exception e) {
        // ignored
      } finally {
        // Runs on every exit from the try, including the early returns on cancellation.
        IoUtils.closeQuietly(axmlApk);
      }

    } catch (ConfigException e) {
      // Only ConfigException is caught here; it is logged and the remaining stages are skipped.
      ErrorReporter.logException(e);
    }
  }

  /**
   * Only sets the flag; run() stops at its next check rather than at once.
   */
  public void cancel() {
    cancelled = true;
  }

}
