package com.jrummyapps.android.testing;

import com.jrummyapps.android.application.App;

/**
 * A helper for dealing with Beta-Testing.
 */
public class BetaTester {

    /**
     * Private constructor to enforce Singleton pattern
     */
    private BetaTester() {}

    /**
     * Singleton instance
     */
    private static volatile BetaTester instance;

    /**
     * Whether the current build is a beta build
     */
    private boolean betaEnabled = isBetaBuild();


    /**
     * Get the BetaTester instance
     *
     * @return A {@link BetaTester} instance
     */
    public static BetaTester getInstance() {
        // Double-checked locking. The volatile field makes the fully built instance visible to
        // other threads once it is published.
        if (instance == null) {
            synchronized (BetaTester.class) {
                if (instance == null) {
                    instance = new BetaTester();
                }
            }
        }
        return instance;
    }

    /**
     * Get the url to the testing page where beta-testers can become a tester.
     *
     * @return The url for registering as a beta-tester
     */
    public static String getTestingUrl() {
        return String.format("https://play.google.com/apps/testing/%s", App.getApplication().getPackageName());
    }

    /**
     * Check if a beta build is being run.
     *
     * @return <code>true</code> if the current build is a beta build, otherwise <code>false</code>
     */
    public static boolean isBetaBuild() {
        boolean isBetaBuild = false;
        try {
            String versionName = App.getApplication().getPackageManager().getPackageInfo(App.getApplication().getPackageName(), 0).versionName;
            if (versionName.matches("^(\\d+\\.)(\\d+\\.)(\\d+\\.)(\\*|\\d+)$") || versionName.matches("^(\\d+\\.)(\\d+\\.)(\\d+\\.)(\\*|\\d+)-beta$")) {
                isBetaBuild = Integer.parseInt(versionName.split("\\.")[3].split("-")[0]) != 0;
            }
        } catch (Exception ignored) {
        }
        return isBetaBuild;
    }

    /**
     * Checks if beta features are enabled, which is the case when the current app version is a beta build.
     *
     * @return <code>true</code> if beta features are enabled, otherwise <code>false</code>
     */
    public boolean isBetaEnabled() {
        // Fixed when the singleton was constructed; later changes are not seen.
        return betaEnabled;
    }
}
