/*
 * Lets Picasso load images for an installed package, an activity component or an APK archive,
 * addressed through packagename, componentname, apk and file URIs. The static helpers build the
 * first two forms, and canHandleRequest accepts them. load resolves each one through the
 * PackageInfoProvider, using PackageManager only to parse archives.
 */
package com.jrummyapps.android.media;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;
import com.jrummyapps.android.apps.PackageInfoProvider;

import java.io.File;
import java.util.regex.Pattern;

public class PackageRequestHandler extends RequestHandler {

    public static Uri packageUri(String packageName) {
        // Builds the opaque form packagename:com.example.app; load reads the name back as the
        // second colon-separated field.
        return Uri.parse("packagename" + ":" + packageName);
    }

    public static Uri componentUri(ActivityInfo info) {
        // Builds the form componentname:<package>:<class>; load splits on colons and uses fields 1
        // and 2 as the ComponentName parts.
        return Uri.parse("componentname" + ":" + info.packageName + ":" + info.name);
    }

    /**
     * Matches a dotted identifier of letters, digits, underscores and dollar signs that ends in -1
     * or -2, such as com.example.app-1.
     */
    private static final Pattern pattern = Pattern.compile(
            "([\\p{L}_$][\\p{L}\\p{N}_$]*\\.)*[\\p{L}_$][\\p{L}\\p{N}_$]*-(1|2)");
    private final PackageInfoProvider provider;
    private final PackageManager packageManager;

    public PackageRequestHandler(Context context) {
        provider = PackageInfoProvider.getInstance();
        packageManager = context.getPackageManager();
    }

    @Override
    public boolean canHandleRequest(Request request) {
        String scheme = request.uri.getScheme();
        if (scheme == null) {
            return false;
        }
        switch (scheme) {
            case "packagename":
            case "componentname":
            case "apk":
                return true;
            case "file":
                File file = new File(request.uri.getPath());
                // A plain file is accepted only when it exists and ends in .apk, in any case.
                return file.exists() && MediaThumbnailUtils.getFileExtension(file).equalsIgnoreCase("apk");
        }
        return false;
    }

    @Override
    public Result load(Request request, int networkPolicy) {
        switch (request.uri.getScheme()) {
            case "packagename":
                try {
                    String packageName = request.uri.toString().split(":")[1];
                    return new Result(provider.forPackage(packageName), Picasso.LoadedFrom.DISK);
                } catch (Exception e) {
                    return null;
                }
            case "componentname":
                String[] parts = request.uri.toString().split(":");
                ComponentName componentName = new ComponentName(parts[1], parts[2]);
                return new Result(provider.forComponent(componentName), Picasso.LoadedFrom.DISK);

            case "file":
            case "apk":
                File file = new File(request.uri.getPath());
                String apkFileName = file.getName();

                if (apkFileName.equals("pkg.apk") || apkFileName.equals("base.apk")) {
                    // parent folder named "<package>-1" or "<package>-2": load by package name
                    String parent = file.getParent() == null ? null : file.getParentFile().getName();
                    if (parent != null && pattern.matcher(parent).matches()) {
                        try {
                            // Dropping the two-character suffix gives the package name:
                            // com.example.app-2 becomes com.example.app. If the provider cannot
                            // find it, loading falls through to parsing the archive.
                            String applicationPackage = parent.substring(0, parent.length() - 2);
                            return new Result(provider.forPackage(applicationPackage), Picasso.LoadedFrom.DISK);
                        } catch (IndexOutOfBoundsException ignored) {
                        } catch (PackageManager.NameNotFoundException ignored) {
                        }
                    }
                }

                // Null means the file could not be parsed as an archive, and the method then
                // returns null.
                PackageInfo info = packageManager.getPackageArchiveInfo(file.getAbsolutePath(), 0);
                if (info != null) {
                    ApplicationInfo applicationInfo = info.applicationInfo;
                    // Both source paths are set to this file, so that resources looked up through
                    // the returned ApplicationInfo come from the archive itself.
                    applicationInfo.sourceDir = file.getAbsolutePath();
                    applicationInfo.publicSourceDir = file.getAbsolutePath();
                    return new Result(provider.forApplication(info.applicationInfo), Picasso.LoadedFrom.DISK);
                }
        }

        return null;
    }

}
