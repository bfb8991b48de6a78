/*
 * Binds names to int values, each a public static final int set from a literal, ranging from
 * 2131296256 to 2131296649. The fields are read directly, with no methods, state or required call
 * order. Because they are compile-time constants, javac copies their values into calling classes,
 * which must be rebuilt to see a change. The class is final, and its implicit public constructor
 * yields instances that hold nothing.
 */
package com.jrummyapps.android.resources;

public final class Strings {
    /**
     * The first ten abc_ names take 2131296256 to 2131296265 in order. The abc_font_family group
     * then jumps to 2131296358, and the count resumes at abc_search_hint with 2131296266.
     */
    public static final int abc_action_bar_home_description = 2131296256;
    public static final int abc_action_bar_home_description_format = 2131296257;
    public static final int abc_action_bar_home_subtitle_description_format = 2131296258;
    public static final int abc_action_bar_up_description = 2131296259;
    public static final int abc_action_menu_overflow_description = 2131296260;
    public static final int abc_action_mode_done = 2131296261;
    public static final int abc_activity_chooser_view_see_all = 2131296262;
    public static final int abc_activitychooserview_choose_application = 2131296263;
    public static final int abc_capital_off = 2131296264;
    public static final int abc_capital_on = 2131296265;
    /**
     * The twelve abc_font_family fields run from 2131296358 to 2131296369 in name order, far from
     * the neighbouring abc_ values near 2131296266.
     */
    public static final int abc_font_family_body_1_material = 2131296358;
    public static final int abc_font_family_body_2_material = 2131296359;
    public static final int abc_font_family_button_material = 2131296360;
    public static final int abc_font_family_caption_material = 2131296361;
    public static final int abc_font_family_display_1_material = 2131296362;
    public static final int abc_font_family_display_2_material = 2131296363;
    public static final int abc_font_family_display_3_material = 2131296364;
    public static final int abc_font_family_display_4_material = 2131296365;
    public static final int abc_font_family_headline_material = 2131296366;
    public static final int abc_font_family_menu_material = 2131296367;
    public static final int abc_font_family_subhead_material = 2131296368;
    public static final int abc_font_family_title_material = 2131296369;
    public static final int abc_search_hint = 2131296266;
    public static final int abc_searchview_description_clear = 2131296267;
    public static final int abc_searchview_description_query = 2131296268;
    public static final int abc_searchview_description_search = 2131296269;
    public static final int abc_searchview_description_submit = 2131296270;
    public static final int abc_searchview_description_voice = 2131296271;
    public static final int abc_shareactionprovider_share_with = 2131296272;
    public static final int abc_shareactionprovider_share_with_application = 2131296273;
    public static final int abc_toolbar_collapse_description = 2131296274;
    /**
     * This is 2131296275, one past abc_toolbar_collapse_description at 2131296274, so that run of
     * values continues across the change of name prefix.
     */
    public static final int about = 2131296275;
    /**
     * A name and its _summary field have unrelated values: 2131296370 against 2131296339 here,
     * 2131296277 against 2131296396 for background_color, and 2131296335 against 2131296349 for
     * primary_color. No offset maps one to the other.
     */
    public static final int accent_color = 2131296370;
    public static final int accent_color_summary = 2131296339;
    /**
     * appearance through website, 11 names, hold 2131296328 to 2131296338 one apart in name order.
     * Other names sorted among them, such as beta_program at 2131296340, lie outside that run.
     */
    public static final int appearance = 2131296328;
    public static final int apps = 2131296276;
    public static final int background_color = 2131296277;
    public static final int background_color_summary = 2131296396;
    public static final int beta_program = 2131296340;
    public static final int beta_program_summary = 2131296398;
    public static final int beta_program_summary_enrolled = 2131296399;
    public static final int change_color = 2131296278;
    public static final int changelog = 2131296341;
    public static final int choose_between_preinstalled_themes = 2131296342;
    public static final int clear_cache = 2131296279;
    public static final int color_palette = 2131296410;
    public static final int color_picker = 2131296329;
    public static final int colored_navigation_bar = 2131296351;
    public static final int colored_navigation_bar_summary = 2131296352;
    public static final int copyright = 2131296311;
    public static final int copyright_summary = 2131296420;
    public static final int default_blue = 2131296434;
    public static final int default_dark = 2131296435;
    public static final int default_light = 2131296436;
    public static final int density_bucket = 2131296356;
    public static final int developed_by = 2131296343;
    public static final int dialog_transition = 2131296442;
    public static final int email_beta = 2131296453;
    public static final int email_support = 2131296454;
    public static final int facebook = 2131296330;
    public static final int faq = 2131296331;
    public static final int faqs = 2131296355;
    public static final int feedback = 2131296332;
    public static final int five_stars = 2131296312;
    public static final int follow_us = 2131296344;
    public static final int follow_us_on_facebook = 2131296345;
    public static final int follow_us_on_google_plus = 2131296346;
    public static final int follow_us_on_twitter = 2131296347;
    public static final int frequently_asked_questions = 2131296333;
    public static final int google_community = 2131296348;
    public static final int google_plus = 2131296484;
    public static final int help = 2131296313;
    public static final int legal = 2131296334;
    public static final int license = 2131296314;
    public static final int like_page = 2131296511;
    public static final int official_website = 2131296315;
    public static final int open_source_licenses = 2131296316;
    public static final int optout_of_receiving_messages = 2131296536;
    public static final int preferences = 2131296317;
    public static final int primary_color = 2131296335;
    public static final int primary_color_summary = 2131296349;
    public static final int privacy_policy = 2131296318;
    /**
     * A base name and its _url field need not be adjacent: privacy_policy is 2131296318 and this
     * is 2131296559, while terms_of_service and its _url are 2131296615 and 2131296616.
     */
    public static final int privacy_policy_url = 2131296559;
    public static final int rate_the_app = 2131296350;
    public static final int report_a_bug = 2131296353;
    public static final int search_menu_title = 2131296319;
    public static final int send_feedback = 2131296320;
    public static final int settings = 2131296321;
    public static final int social = 2131296322;
    public static final int status_bar_notification_info_overflow = 2131296323;
    public static final int support = 2131296336;
    public static final int terms_of_service = 2131296615;
    public static final int terms_of_service_url = 2131296616;
    public static final int theme = 2131296354;
    public static final int themes = 2131296324;
    public static final int tutorials_and_help = 2131296325;
    public static final int tutorials_and_help_page = 2131296326;
    public static final int twitter = 2131296337;
    /**
     * version at 2131296634 is near the top of the range but is not part of the website_ run that
     * starts at 2131296638.
     */
    public static final int version = 2131296634;
    public static final int website = 2131296338;
    /**
     * The twelve website_ fields from here down hold 2131296638 to 2131296649 in name order, and
     * the last is the largest value in the class. The plain website field, at 2131296338, is
     * outside this run.
     */
    public static final int website_company_facebook = 2131296638;
    public static final int website_company_google_plus_page = 2131296639;
    public static final int website_developer_facebook_page = 2131296640;
    public static final int website_developer_github_page = 2131296641;
    public static final int website_developer_google_plus_page = 2131296642;
    public static final int website_developer_linkedin_page = 2131296643;
    public static final int website_developer_twitter_page = 2131296644;
    public static final int website_faqs = 2131296645;
    public static final int website_main = 2131296646;
    public static final int website_support = 2131296647;
    public static final int website_tutorial = 2131296648;
    public static final int website_twitter_company_page = 2131296649;
    public static final int whats_new = 2131296327;
}
