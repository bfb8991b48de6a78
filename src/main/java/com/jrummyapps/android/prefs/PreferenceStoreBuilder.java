/*
 * Collects what PreferenceStore needs: an application context, a file name defaulting to
 * PreferenceStore's package-based name, and the default private mode; build passes the builder to
 * the store's constructor, which opens the file and reads the transformer.
 */
package com.jrummyapps.android.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStoreBuilder {

    private final Context appContext;
    private String preferencesName;
    private int mode;
    private KeyTransformer keyTransformer;

    public PreferenceStoreBuilder(Context context) {
        this.appContext = context.getApplicationContext();
        this.preferencesName = PreferenceStore.getPreferencesName(context);
        this.mode = PreferenceStore.getDefaultMode();
    }

    public PreferenceStoreBuilder setPreferencesName(String preferencesName) {
        this.preferencesName = preferencesName;
        return this;
    }

    public SharedPreferences getPreferences() {
        // Asks the context on each call, so a name set later affects only preferences fetched
        // afterwards.
        return appContext.getSharedPreferences(preferencesName, mode);
    }

    public KeyTransformer getKeyTransformer() {
        return keyTransformer;
    }

    public PreferenceStore build() {
        return new PreferenceStore(this);
    }

}
