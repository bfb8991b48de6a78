/*
 * Builds the help screen and sends clicks on its five preferences through one handler. Three rows
 * open web pages with ACTION_VIEW, one composes a feedback email to the support address, and one
 * starts an asynchronous bug report addressed to it. Creating the fragment also calls
 * BugReport.send, and onStart tints the list edge glow with the same fixed color as the About
 * screen.
 */
package com.jrummyapps.android.preferences.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceFragment;
import android.widget.ListView;

import com.jrummyapps.android.bugreport.BugReport;
import com.jrummyapps.android.resources.Prefs;
import com.jrummyapps.android.tint.EdgeEffectUtils;

import static com.jrummyapps.android.links.AppLinks.getFaqsUrl;
import static com.jrummyapps.android.links.AppLinks.getSupportEmail;
import static com.jrummyapps.android.links.AppLinks.getSupportUrl;
import static com.jrummyapps.android.links.AppLinks.getTutorialUrl;

/**
 * Fragment to handle "Help" preferences
 */
public class HelpFragment extends PreferenceFragment implements OnPreferenceClickListener {

    private Preference tutorialsAndHelp;
    private Preference faq;
    private Preference support;
    private Preference sendFeedback;
    private Preference reportBug;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findPreference calls, which give null for keys missing from the
        // resource, so the listener calls would throw.
        addPreferencesFromResource(Prefs.prefs_help);

        tutorialsAndHelp = findPreference("tutorials_and_help");
        faq = findPreference("faq");
        support = findPreference("support");
        sendFeedback = findPreference("send_feedback");
        reportBug = findPreference("report_a_bug");

        tutorialsAndHelp.setOnPreferenceClickListener(this);
        faq.setOnPreferenceClickListener(this);
        support.setOnPreferenceClickListener(this);
        sendFeedback.setOnPreferenceClickListener(this);
        reportBug.setOnPreferenceClickListener(this);

        // Runs on every creation of the fragment, apart from any click.
        BugReport.send();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getView() != null) {
            ListView listView = (ListView) getView().findViewById(android.R.id.list);
            if (listView != null) {
                EdgeEffectUtils.setEdgeGlowColor(listView, -16728876);
            }
        }
    }

    /**
     * Returns true for the five known rows even when no app could handle the intent, since
     * ActivityNotFoundException is swallowed; false only for other preferences.
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {
        if (preference == tutorialsAndHelp) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getTutorialUrl())));
            } catch (ActivityNotFoundException ignored) {}
        } else if (preference == faq) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getFaqsUrl())));
            } catch (ActivityNotFoundException ignored) {}
        } else if (preference == support) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getSupportUrl())));
            } catch (ActivityNotFoundException ignored) {}
        } else if (preference == sendFeedback) {
            // The subject carries the package name, e.g. com.example.app gives
            // [FEEDBACK][com.example.app].
            String subject = String.format("[FEEDBACK][%s]", getActivity().getPackageName());
            Intent sendTo = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto",
                                                                           getSupportEmail(),
                                                                           null));
            sendTo.putExtra(Intent.EXTRA_EMAIL, new String[]{getSupportEmail()});
            sendTo.putExtra(Intent.EXTRA_SUBJECT, subject);
            try {
                startActivity(sendTo);
            } catch (ActivityNotFoundException ignored) {}
        } else if (preference == reportBug) {
            // The only branch without a catch; the report is built with the support address and
            // sent asynchronously.
            BugReport.builder(getActivity()).setEmail(getSupportEmail()).build().sendAsync();
        } else {
            return false;
        }
        return true;
    }

}
