/*
 * Lists known Android CPU ABI strings, grouped by family, and picks the one that matches the
 * device. getSupportedAbis builds the device's ABI list. On Lollipop and later it uses
 * SUPPORTED_ABIS; before that it uses CPU_ABI and CPU_ABI2. detect walks that list in order and
 * returns the first constant whose abi string equals an entry.
 */
package com.jrummyapps.android.os;

import android.os.Build;
import android.text.TextUtils;

public enum CpuAbi {
    ARMEABI("arm", "armeabi"),
    ARMEABI_V7A("arm", "armeabi-v7a"),
    ARMEABI_V7A_HARD("arm", "armeabi-v7a-hard"),
    ARM64_V8A("arm", "arm64-v8a"),
    X86("x86", "x86"),
    X86_64("x86", "x86_64"),
    MIPS("mips", "mips"),
    MIPS64("mips", "mips64");

    public final String family;
    public final String abi;

    CpuAbi(String family, String abi) {
        this.family = family;
        this.abi = abi;
    }

    public static String[] getSupportedAbis() {
        final String[] supportedAbis;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            supportedAbis = Build.SUPPORTED_ABIS;
        } else {
            String abi = Build.CPU_ABI;
            String abi2 = Build.CPU_ABI2;
            // An empty or null CPU_ABI2 is left out, so the pre-Lollipop array has one or two
            // entries.
            if (!TextUtils.isEmpty(abi2)) {
                supportedAbis = new String[]{abi, abi2};
            } else {
                supportedAbis = new String[]{abi};
            }
        }

        return supportedAbis;
    }

    /**
     * The device list's order decides, not the enum order. For example, with entries x86 then
     * armeabi-v7a, X86 is returned even though ARMEABI_V7A is declared first.
     */
    public static CpuAbi detect() {
        for (String abi : CpuAbi.getSupportedAbis()) {
            for (CpuAbi supportedAbi : CpuAbi.values()) {
                if (abi.equals(supportedAbi.abi)) {
                    return supportedAbi;
                }
            }
        }

        // Reached only when no device entry equals any constant's abi string.
        return ARMEABI;
    }
}
