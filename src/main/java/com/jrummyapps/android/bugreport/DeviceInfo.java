/*
 * Gathers an ordered map of app and device facts for the info.txt attachment. It lists app label,
 * package, version, screen size and density, then values read by reflection from Build's public
 * static final fields. LinkedHashMap keeps the insertion order, and the Build fields are sorted by
 * name through FieldNameComparator.
 */
package com.jrummyapps.android.bugreport;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.jrummyapps.android.application.App;
import com.jrummyapps.android.resources.Strings;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class DeviceInfo {

    public static Map<String, String> collectInfo() {
        Map<String, String> infoMap = new LinkedHashMap<String, String>();

        PackageManager pm = App.getApplication().getPackageManager();
        PackageInfo pi = null;

        try {
            pi = pm.getPackageInfo(App.getApplication().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Looking up the app's own package is not expected to fail; the checked exception
            // becomes an unchecked one, which aborts collectInfo.
            throw new RuntimeException("What a terrible failure");
        }

        Resources res = App.getApplication().getResources();
        DisplayMetrics metrics = res.getDisplayMetrics();

        infoMap.put("App name", pi.applicationInfo.loadLabel(pm).toString());
        infoMap.put("Package name", App.getApplication().getPackageName());
        infoMap.put("Version name", pi.versionName);
        infoMap.put("Version code", Integer.toString(pi.versionCode));
        // Height comes first, e.g. 1920 high by 1080 wide gives "1920x1080".
        infoMap.put("Resolution", "" + metrics.heightPixels + "x" + metrics.widthPixels);
        // For example, 480 gives "480dpi (xxhdpi)".
        infoMap.put("Density", metrics.densityDpi + "dpi (" + densityBucket(res) + ")");
        infoMap.putAll(buildFieldInfo());

        return infoMap;
    }

    /**
     * Matches exact densityDpi values only; any other value, such as 400, falls through to the
     * string resource.
     */
    public static String densityBucket(Resources res) {
        int density = res.getDisplayMetrics().densityDpi;
        String densityBucket;

        switch (density) {
            case 120: densityBucket = "ldpi";     break;
            case 160: densityBucket = "mdpi";     break;
            case 213: densityBucket = "tvdpi";    break;
            case 240: densityBucket = "hdpi";     break;
            case 320: densityBucket = "xhdpi";    break;
            case 480: densityBucket = "xxhdpi";   break;
            case 640: densityBucket = "xxxhdpi";  break;
            default:  densityBucket = res.getString(Strings.density_bucket); break;
        }

        return densityBucket;
    }

    /**
     * Iterates through all the public static final fields in {@link android.os.Build} and returns their values by name
     */
    public static Map<String, String> buildFieldInfo() {
        // getDeclaredFields also returns private and instance fields, which the modifier check
        // below skips; sorting makes the output order stable.
        final Field[] fields = Build.class.getDeclaredFields();
        Arrays.sort(fields, new FieldNameComparator());

        Map<String, String> infoMap = new LinkedHashMap<String, String>();

        for (Field field : fields) {
            final int modifiers = field.getModifiers();
            if (!Modifier.isPublic(modifiers) || !Modifier.isStatic(modifiers) || !Modifier.isFinal(modifiers))
                continue;

            // IS_DEBUGGABLE is left out even though it passes the modifier filter.
            if (field.getName().equals("IS_DEBUGGABLE"))
                continue;

            String values = null;

            try {
                // Only String, String[], long and boolean fields are read; any other type leaves
                // values null, so the empty check drops it.
                if (String.class.isAssignableFrom(field.getType())) {
                    values = (String) field.get(null);
                } else if (String[].class.isAssignableFrom(field.getType())) {
                    String[] valuesArray = (String[]) field.get(null);
                    values = Arrays.toString(valuesArray);
                    // Strips the brackets, e.g. {"a","b"} becomes "[a, b]" and then "a, b".
                    if (values.startsWith("[") && values.endsWith("]"))
                        values = values.substring(1, values.length() - 1);
                } else if (long.class.isAssignableFrom(field.getType())) {
                    values = Long.toString((Long) field.get(null));
                } else if (boolean.class.isAssignableFrom(field.getType())) {
                    values = Boolean.toString((Boolean) field.get(null));
                }
            } catch (Exception e) {
                continue;
            }

            // Drops empty and "unknown" values, and turns underscores in the key into spaces, e.g.
            // CPU_ABI becomes "CPU ABI".
            if (!TextUtils.isEmpty(values) && !values.equals("unknown")) {
                infoMap.put(field.getName().replaceAll("_", " "), values);
            }
        }

        return infoMap;
    }

}
