package com.jrummyapps.android.preferences.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.widget.ListView;

import com.jrummyapps.android.events.EventBuilder;
import com.jrummyapps.android.application.App;
import com.jrummyapps.android.callback.ActivityCallback;
import com.jrummyapps.android.callback.IntPair;
import com.jrummyapps.android.bus.BusRegistrar;
import com.jrummyapps.android.prefs.PreferenceStore;
import com.jrummyapps.android.resources.Config;
import com.jrummyapps.android.resources.Prefs;
import com.jrummyapps.android.resources.Strings;
import com.jrummyapps.android.testing.BetaTester;
import com.jrummyapps.android.tint.EdgeEffectUtils;
import com.jrummyapps.android.util.IntentHelper;
import com.jrummyapps.android.legal.activities.OpenSourceLibrariesActivity;

import java.util.Calendar;

import static com.jrummyapps.android.links.AppLinks.getBetaEmail;
import static com.jrummyapps.android.links.AppLinks.getFacebookPageUrl;
import static com.jrummyapps.android.links.AppLinks.getGooglePlusPageUrl;
import static com.jrummyapps.android.links.AppLinks.getPrivacyPolicyUrl;
import static com.jrummyapps.android.links.AppLinks.getTermsOfServiceUrl;
import static com.jrummyapps.android.links.AppLinks.getTwitterPageUrl;
import static com.jrummyapps.android.links.AppLinks.getWebsite;

public class AboutFragment extends PreferenceFragment implements Preference.OnPreferenceClickListener {

    private Preference copyright;
    private Preference version;
    private Preference rateApp;
    private Preference betaProgram;
    private Preference facebook;
    private Preference twitter;
    private Preference googlePlus;
    private Preference openSourceLicenses;
    private Preference privacyPolicy;
    private Preference termsOfService;
    /**
     * Taps on the version row since the last easter-egg trigger; it lives only in this instance,
     * so it starts again at zero when the fragment is recreated.
     */
    private int clickCount;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findPreference calls below, which give null for keys missing from
        // the inflated resource, and the setTitle and listener calls would then throw.
        addPreferencesFromResource(Prefs.prefs_about);

        copyright = findPreference("copyright");
        version = findPreference("version");
        rateApp = findPreference("rate_the_app");
        betaProgram = findPreference("beta_program");
        facebook = findPreference("facebook");
        twitter = findPreference("twitter");
        googlePlus = findPreference("google_plus");
        openSourceLicenses = findPreference("open_source_licenses");
        privacyPolicy = findPreference("privacy_policy");
        termsOfService = findPreference("terms_of_service");

        // The end of the range comes from the device clock each time the fragment is created, so
        // the title keeps up without a resource change, while the start year stays fixed.
        String year = Integer.toString(Calendar.getInstance().get(Calendar.YEAR));
        copyright.setTitle(getString(Strings.copyright) + " \u00A9 2011-" + year);
        version.setSummary(App.getPackageInfo().versionName);

        // Enrolled users get a different summary; for everyone else the summary from the resource
        // stays, and the beta click branch below also splits on this same check.
        if (BetaTester.getInstance().isBetaEnabled()) {
            betaProgram.setSummary(Strings.beta_program_summary_enrolled);
        }

        // All ten preferences share this fragment as listener, and onPreferenceClick tells them
        // apart by reference identity.
        copyright.setOnPreferenceClickListener(this);
        version.setOnPreferenceClickListener(this);
        rateApp.setOnPreferenceClickListener(this);
        betaProgram.setOnPreferenceClickListener(this);
        facebook.setOnPreferenceClickListener(this);
        twitter.setOnPreferenceClickListener(this);
        googlePlus.setOnPreferenceClickListener(this);
        openSourceLicenses.setOnPreferenceClickListener(this);
        privacyPolicy.setOnPreferenceClickListener(this);
        termsOfService.setOnPreferenceClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getView can be null when the fragment has no view, and the list lookup can miss, so
        // tinting is skipped quietly in either case.
        if (getView() != null) {
            ListView listView = (ListView) getView().findViewById(android.R.id.list);
            if (listView != null) {
                // The glow color is a fixed signed int passed as is; HelpFragment uses the same
                // value.
                EdgeEffectUtils.setEdgeGlowColor(listView, -16728876);
            }
        }
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        if (preference == copyright) {
            try {
                startActivity(IntentHelper.openUrl(getWebsite()));
            } catch (ActivityNotFoundException ignored) {}
        } else if (preference == version) {
            triggerEasterEgg();
        } else if (preference == rateApp) {
            try {
                startActivity(IntentHelper.rateApp(getActivity()));
                trackEvent("Rate App");
            } catch (ActivityNotFoundException ignored) {}
        } else if (preference == betaProgram) {
            try {
                if (BetaTester.getInstance().isBetaEnabled()) {
                    // Tags mail with the package name, e.g. a package com.example.app gives the
                    // subject [FEEDBACK][BETA][com.example.app].
                    String subject = String.format("[FEEDBACK][BETA][%s]", getActivity().getPackageName());
                    // The beta address goes both into the mailto URI and into EXTRA_EMAIL;
                    // ACTION_SENDTO with a mailto URI limits the choice to apps that handle that
                    // scheme.
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", getBetaEmail(), null));
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getBetaEmail()});
                    intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                    startActivity(intent);
                    trackEvent("Beta Feedback");
                } else {
                    String url = com.jrummyapps.android.testing.BetaTester.getTestingUrl();
                    startActivity(IntentHelper.openUrl(url));
                    trackEvent("Opt-In Beta");
                }
            } catch (ActivityNotFoundException ignored) {}
        } else if (preference == facebook) {
            try {
                startActivity(IntentHelper.openFacebook(getActivity().getPackageManager(),
                                                        getFacebookPageUrl()));
                trackEvent("Follow on Facebook");
            } catch (ActivityNotFoundException ignored) {}
        } else if (preference == twitter) {
            try {
                startActivity(IntentHelper.openTwitter(getActivity().getPackageManager(),
                                                       getTwitterPageUrl()));
                trackEvent("Follow on Twitter");
            } catch (ActivityNotFoundException ignored) {}
        } else if (preference == googlePlus) {
            try {
                startActivity(IntentHelper.openGooglePlus(getActivity().getPackageManager(),
                                                          getGooglePlusPageUrl()));
                trackEvent("Follow on Google+");
            } catch (ActivityNotFoundException ignored) {}
        } else if (preference == openSourceLicenses) {
            // Unlike the other branches this start has no catch and records no event.
            startActivity(new Intent(getActivity(), OpenSourceLibrariesActivity.class));
        } else if (preference == privacyPolicy) {
            try {
                startActivity(IntentHelper.openUrl(getPrivacyPolicyUrl()));
                trackEvent("Privacy Policy");
            } catch (ActivityNotFoundException ignored) {}
        } else if (preference == termsOfService) {
            try {
                startActivity(IntentHelper.openUrl(getTermsOfServiceUrl()));
                trackEvent("Terms of Service");
            } catch (ActivityNotFoundException ignored) {}
        } else {
            return false;
        }

        return true;
    }

    /**
     * Trace: taps one to six only increment; the seventh resets to zero and fires, so the next
     * trigger is the fourteenth tap overall.
     */
    protected void triggerEasterEgg() {
        clickCount++;
        if (clickCount == 7) {
            System.out.println("\u2282(\u2580\u00af\u2580\u2282)");
            clickCount = 0;
            PreferenceStore prefs = PreferenceStore.getInstance();
            // The persisted counter survives recreation, unlike clickCount, and its result is sent
            // as times_launched in the event, the bus pair and the callback.
            int timesLaunched = prefs.increment("easter_egg_count");

            // This flag decides both whether the bus post happens and whether the platform logo
            // may open as the last fallback.
            boolean sendEvent = getResources().getBoolean(Config.send_egg_event);

            // This event is sent on every trigger, whatever the flag says.
            EventBuilder.create("Easter Egg")
                    .put("times_launched", timesLaunched)
                    .put("id", 1)
                    .put("device", Build.DEVICE)
                    .put("model", Build.MODEL)
                    .put("android_version", Build.VERSION.RELEASE)
                    .put("app_version", App.getPackageInfo().versionName)
                    .send();

            if (sendEvent) {
                // Post a pair of {id, timesLaunched}
                BusRegistrar.post(new IntPair(1, timesLaunched));
            }

            // An activity callback wins over an application callback; the platform logo opens only
            // when neither implements ActivityCallback and the flag is false, so with the flag
            // true and no callback only the bus post happens.
            if (getActivity() instanceof ActivityCallback) {
                ((ActivityCallback) getActivity()).onActivityAction(getActivity(), 1, timesLaunched);
            } else if (getActivity().getApplication() instanceof ActivityCallback) {
                ((ActivityCallback) getActivity().getApplication()).onActivityAction(getActivity(), 1, timesLaunched);
            } else if (!sendEvent) {
                System.out.println("\u2514\u0f3c \u0ca5 \u15dc \u0ca5 \u0f3d\u2518");
                launchPlatLogo();
            }
        }
    }

    /**
     * Asks for an activity in the platform's internal PLATLOGO category, in a fresh cleared task
     * kept out of recents; if none exists the exception is caught and a fixed string is printed
     * instead.
     */
    protected void launchPlatLogo() {
        try {
            startActivity(new Intent(Intent.ACTION_MAIN)
                                  .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                  .addCategory("com.android.internal.category.PLATLOGO"));
        } catch (ActivityNotFoundException e) {
            System.out.println("\u10da(\u0ca0\u76ca\u0ca0\u10da)");
        }
    }

    /**
     * Attaches the same four device and version fields that the easter-egg event uses, so every
     * action carries them.
     */
    private void trackEvent(String action) {
        EventBuilder.create(action)
                .put("device", Build.DEVICE)
                .put("model", Build.MODEL)
                .put("android_version", Build.VERSION.RELEASE)
                .put("app_version", App.getPackageInfo().versionName)
                .send();
    }

}
