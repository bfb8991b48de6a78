/*
 * Resolves the app's website, policy, social, support and tutorial links and its contact email
 * addresses from string resources through the application context. Each getter maps to one Strings
 * resource, so changing a link means changing the resource, not this class.
 */
package com.jrummyapps.android.links;

import com.jrummyapps.android.application.App;
import com.jrummyapps.android.resources.Strings;

public class AppLinks {

    public static String getWebsite() {
        // Each call performs a fresh resource lookup and caches nothing, so the value follows the
        // current locale and configuration.
        return App.getApplication().getString(Strings.website_main);
    }

    public static String getPrivacyPolicyUrl() {
        return App.getApplication().getString(Strings.privacy_policy_url);
    }

    public static String getTermsOfServiceUrl() {
        return App.getApplication().getString(Strings.terms_of_service_url);
    }

    public static String getFacebookPageUrl() {
        return App.getApplication().getString(Strings.website_company_facebook);
    }

    public static String getTwitterPageUrl() {
        return App.getApplication().getString(Strings.website_twitter_company_page);
    }

    public static String getGooglePlusPageUrl() {
        return App.getApplication().getString(Strings.website_company_google_plus_page);
    }

    public static String getDeveloperTwitterUrl() {
        return App.getApplication().getString(Strings.website_developer_twitter_page);
    }

    public static String getDeveloperGooglePlusUrl() {
        return App.getApplication().getString(Strings.website_developer_google_plus_page);
    }

    /**
     * Support and FAQ links are separate resources and may differ.
     */
    public static String getSupportUrl() {
        return App.getApplication().getString(Strings.website_support);
    }

    public static String getFaqsUrl() {
        return App.getApplication().getString(Strings.website_faqs);
    }

    /**
     * The two email getters return addresses, not URLs, so they need mailto handling rather than a
     * browser intent.
     */
    public static String getBetaEmail() {
        return App.getApplication().getString(Strings.email_beta);
    }

    public static String getSupportEmail() {
        return App.getApplication().getString(Strings.email_support);
    }

    public static String getTutorialUrl() {
        return App.getApplication().getString(Strings.website_tutorial);
    }
}
