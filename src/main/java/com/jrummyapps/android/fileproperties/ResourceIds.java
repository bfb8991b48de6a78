/*
 * Holds a flat table of int ids for string resources, one public static final field per name,
 * which other code reads as ResourceIds.name; there are no methods and no instance state. Fields
 * given a number where they are declared are compile-time constants, which the Java compiler
 * copies into every class that reads them. The blank finals are filled once by the static
 * initializer at the end, when the class is first initialized, and are read from this class at run
 * time. Nothing here resolves or checks an id: the numbers are only stored, and a caller hands
 * them to whatever API looks up string resources.
 */
package com.jrummyapps.android.fileproperties;

/**
 * String resource ids.
 */
@SuppressWarnings("all")
public final class ResourceIds {
    /**
     * Each field initialized inline is a constant expression, so any class reading it keeps its
     * own copy of the number in its compiled code; changing a value here reaches those callers
     * only when they are recompiled as well.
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
     * Numeric order does not follow the alphabetical order of names: abc_capital_on is 2131296265,
     * the next field abc_font_family_body_1_material jumps to 2131296358, and abc_search_hint
     * drops back to 2131296266, so no id can be worked out from a neighbour's id.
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
    public static final int about = 2131296275;
    public static final int accent_color = 2131296370;
    public static final int accent_color_summary = 2131296339;
    /**
     * Declared with no value, album is a blank final that the static block must assign exactly
     * once; the compiler rejects the class if that assignment is removed or repeated, and unlike
     * the inline constants album cannot be used as a switch case label.
     */
    public static final int album;
    public static final int always = 2131296377;
    /**
     * The three androidio__ storage permission ids run consecutively from 2131296379 to 2131296381
     * in the order listed, with error, message and title sharing one prefix.
     */
    public static final int androidio__storage_permission_error = 2131296379;
    public static final int androidio__storage_permission_message = 2131296380;
    public static final int androidio__storage_permission_title = 2131296381;
    public static final int any = 2131296382;
    /**
     * app and app_info follow the same blank-final pattern; their values are read from this class
     * at run time, which first runs the static initializer, so callers pick up a changed value
     * without being recompiled themselves.
     */
    public static final int app;
    public static final int app_info;
    public static final int app_processes = 2131296386;
    public static final int appbar_scrolling_view_behavior = 2131296388;
    public static final int appearance = 2131296328;
    public static final int apply = 2131296390;
    public static final int apps;
    public static final int archive;
    public static final int artist;
    public static final int background_color = 2131296277;
    public static final int background_color_summary = 2131296396;
    public static final int beta_program = 2131296340;
    public static final int beta_program_summary = 2131296398;
    public static final int beta_program_summary_enrolled = 2131296399;
    public static final int bitrate;
    public static final int bottom_sheet_behavior = 2131296401;
    public static final int cache;
    public static final int change_color = 2131296278;
    public static final int changelog = 2131296341;
    /**
     * Blank and initialized fields are mixed in one alphabetical list, so a declaration alone does
     * not show whether a name has a value inline; for a blank one such as this, look it up in the
     * static block.
     */
    public static final int changes_applied_successfully;
    public static final int character_counter_pattern = 2131296404;
    public static final int checksum = 2131296405;
    public static final int checksums;
    public static final int choose_between_preinstalled_themes = 2131296342;
    public static final int clear_cache = 2131296279;
    public static final int clear_data = 2131296408;
    public static final int color_palette = 2131296410;
    public static final int color_picker = 2131296329;
    public static final int colored_navigation_bar = 2131296351;
    public static final int colored_navigation_bar_summary = 2131296352;
    public static final int compare = 2131296413;
    public static final int copied_to_clipboard;
    public static final int copy_name = 2131296417;
    public static final int copy_path = 2131296419;
    public static final int copyright = 2131296311;
    public static final int copyright_summary = 2131296420;
    public static final int cpb_default_rotation_speed = 2131296423;
    public static final int cpb_default_sweep_speed = 2131296424;
    public static final int cpu_time;
    public static final int data;
    public static final int data_dir;
    public static final int database;
    /**
     * default_blue, default_dark and default_light hold the consecutive ids 2131296434, 2131296435
     * and 2131296436.
     */
    public static final int default_blue = 2131296434;
    public static final int default_dark = 2131296435;
    public static final int default_light = 2131296436;
    public static final int density_bucket = 2131296356;
    public static final int description;
    public static final int details;
    public static final int developed_by = 2131296343;
    public static final int dialog_transition = 2131296442;
    public static final int documents;
    public static final int duration;
    public static final int email_beta = 2131296453;
    public static final int email_support = 2131296454;
    public static final int error_changing_permissions;
    public static final int facebook = 2131296330;
    public static final int families;
    public static final int faq = 2131296331;
    public static final int faqs = 2131296355;
    public static final int feedback = 2131296332;
    public static final int field_count;
    public static final int file_information = 2131296463;
    public static final int file_size;
    public static final int file_types;
    public static final int files;
    public static final int five_stars = 2131296312;
    public static final int folders;
    public static final int follow_us = 2131296344;
    public static final int follow_us_on_facebook = 2131296345;
    public static final int follow_us_on_google_plus = 2131296346;
    public static final int follow_us_on_twitter = 2131296347;
    public static final int font_name;
    public static final int fonts;
    public static final int force_stop = 2131296475;
    public static final int free;
    public static final int frequently_asked_questions = 2131296333;
    public static final int genre;
    public static final int gid;
    public static final int google_community = 2131296348;
    public static final int google_plus = 2131296484;
    public static final int group = 2131296487;
    public static final int height;
    public static final int help = 2131296313;
    public static final int image = 2131296489;
    public static final int images;
    public static final int inode;
    public static final int install;
    public static final int installed;
    public static final int internal_storage;
    public static final int kernel_mode;
    public static final int large_files;
    public static final int last_accessed;
    /**
     * last_changed carries its value inline while its neighbours last_accessed and last_modified
     * are set in the static block, so closely related names can differ in whether callers hold a
     * copied constant or read the field at run time.
     */
    public static final int last_changed = 2131296507;
    public static final int last_modified;
    public static final int legal = 2131296334;
    public static final int license = 2131296314;
    public static final int like_page = 2131296511;
    public static final int loading = 2131296513;
    public static final int location;
    public static final int method_count;
    public static final int mime_type;
    public static final int min_sdk;
    public static final int music;
    public static final int new_folder = 2131296522;
    public static final int nice;
    public static final int no_apps_can_perform_this_action = 2131296526;
    public static final int notice;
    public static final int official_website = 2131296315;
    public static final int oom_adj;
    public static final int oom_score_adj;
    public static final int open;
    public static final int open_as_type = 2131296533;
    public static final int open_source_licenses = 2131296316;
    public static final int open_with = 2131296535;
    public static final int optout_of_receiving_messages = 2131296536;
    public static final int other;
    public static final int others = 2131296538;
    public static final int owner = 2131296540;
    public static final int owner_and_group;
    public static final int package_name;
    public static final int paste_here;
    public static final int path;
    public static final int pdf;
    public static final int permissions;
    public static final int pid;
    /**
     * The two please_enter prompts are adjacent ids, 2131296552 and 2131296553, one for a folder
     * name and one for a filename.
     */
    public static final int please_enter_the_folder_name = 2131296552;
    public static final int please_enter_valid_filename = 2131296553;
    public static final int policy;
    public static final int post_script;
    public static final int ppid;
    public static final int preferences = 2131296317;
    public static final int primary_color = 2131296335;
    public static final int primary_color_summary = 2131296349;
    public static final int privacy_policy = 2131296318;
    /**
     * Paired names need not sit next to each other numerically: privacy_policy is 2131296318 while
     * privacy_policy_url is 2131296559, so code must refer to each by its own field.
     */
    public static final int privacy_policy_url = 2131296559;
    public static final int process_name;
    public static final int properties;
    public static final int rate_the_app = 2131296350;
    public static final int recursive = 2131296568;
    public static final int report_a_bug = 2131296353;
    /**
     * The six root_check__ ids run consecutively from 2131296575 to 2131296580, one per field in
     * the order listed, from not rooted through rooted for apps only.
     */
    public static final int root_check__not_rooted = 2131296575;
    public static final int root_check__rooted_and_denied = 2131296576;
    public static final int root_check__rooted_and_disabled = 2131296577;
    public static final int root_check__rooted_and_granted = 2131296578;
    public static final int root_check__rooted_only_adb = 2131296579;
    public static final int root_check__rooted_only_apps = 2131296580;
    public static final int root_directory;
    public static final int rss;
    public static final int scheduling_priority;
    public static final int sdcard;
    public static final int search_menu_title = 2131296319;
    public static final int select = 2131296598;
    public static final int send_feedback = 2131296320;
    public static final int settings = 2131296321;
    public static final int share = 2131296599;
    public static final int share_using = 2131296600;
    public static final int signature;
    public static final int size;
    public static final int social = 2131296322;
    public static final int source_file;
    public static final int spreadsheets;
    public static final int start_time;
    public static final int status_bar_notification_info_overflow = 2131296323;
    public static final int storage = 2131296608;
    public static final int support = 2131296336;
    public static final int symlink;
    public static final int target_sdk;
    /**
     * terms_of_service and terms_of_service_url are adjacent, 2131296615 and 2131296616, unlike
     * the privacy policy pair above.
     */
    public static final int terms_of_service = 2131296615;
    public static final int terms_of_service_url = 2131296616;
    public static final int text = 2131296617;
    public static final int theme = 2131296354;
    public static final int themes = 2131296324;
    public static final int title;
    public static final int tutorials_and_help = 2131296325;
    public static final int tutorials_and_help_page = 2131296326;
    public static final int twitter = 2131296337;
    public static final int uid;
    public static final int unknown;
    public static final int updated;
    public static final int usb_storage = 2131296629;
    public static final int use_a_different_app = 2131296630;
    public static final int used = 2131296631;
    public static final int user_data;
    public static final int user_mode;
    public static final int version = 2131296634;
    public static final int version_code;
    public static final int video = 2131296636;
    public static final int videos;
    public static final int website = 2131296338;
    /**
     * The twelve website_ ids from here down to website_twitter_company_page form an unbroken run
     * from 2131296638 to 2131296649 in alphabetical order.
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
    public static final int weight_class;
    public static final int whats_new = 2131296327;
    public static final int width;
    /**
     * year is the last blank final; like the others it has no value until the static block below
     * has run.
     */
    public static final int year;

    static {
        // Runs once, when the class is initialized, which happens before another class can read
        // any of these blank finals; each step stores a fixed int literal, so the block cannot
        // throw and the order of assignments changes no value.
        album = 2131296376;
        app = 2131296383;
        app_info = 2131296384;
        // apps is the only id set here that falls in the low run of inline constants, between
        // about at 2131296275 and background_color at 2131296277; every other assignment in this
        // block is 2131296376 or above.
        apps = 2131296276;
        archive = 2131296391;
        artist = 2131296394;
        bitrate = 2131296400;
        cache = 2131296402;
        changes_applied_successfully = 2131296403;
        checksums = 2131296406;
        copied_to_clipboard = 2131296416;
        cpu_time = 2131296425;
        data = 2131296431;
        data_dir = 2131296432;
        database = 2131296433;
        description = 2131296439;
        details = 2131296441;
        documents = 2131296445;
        duration = 2131296451;
        error_changing_permissions = 2131296456;
        families = 2131296460;
        field_count = 2131296461;
        file_size = 2131296465;
        file_types = 2131296466;
        files = 2131296467;
        folders = 2131296470;
        font_name = 2131296472;
        fonts = 2131296474;
        free = 2131296476;
        genre = 2131296478;
        gid = 2131296479;
        height = 2131296488;
        images = 2131296490;
        inode = 2131296494;
        install = 2131296495;
        installed = 2131296500;
        internal_storage = 2131296502;
        kernel_mode = 2131296503;
        large_files = 2131296505;
        last_accessed = 2131296506;
        last_modified = 2131296509;
        location = 2131296514;
        method_count = 2131296515;
        mime_type = 2131296516;
        min_sdk = 2131296517;
        music = 2131296518;
        nice = 2131296524;
        notice = 2131296528;
        oom_adj = 2131296530;
        oom_score_adj = 2131296531;
        open = 2131296532;
        other = 2131296537;
        owner_and_group = 2131296541;
        package_name = 2131296542;
        paste_here = 2131296545;
        path = 2131296546;
        pdf = 2131296547;
        permissions = 2131296548;
        pid = 2131296549;
        policy = 2131296554;
        post_script = 2131296555;
        ppid = 2131296556;
        process_name = 2131296561;
        properties = 2131296565;
        root_directory = 2131296581;
        rss = 2131296584;
        scheduling_priority = 2131296593;
        sdcard = 2131296597;
        signature = 2131296601;
        size = 2131296602;
        source_file = 2131296604;
        spreadsheets = 2131296605;
        start_time = 2131296606;
        symlink = 2131296611;
        target_sdk = 2131296613;
        title = 2131296618;
        uid = 2131296619;
        unknown = 2131296623;
        updated = 2131296627;
        user_data = 2131296632;
        user_mode = 2131296633;
        version_code = 2131296635;
        videos = 2131296637;
        weight_class = 2131296650;
        width = 2131296651;
        // At 2131296654, year holds the largest id in the table, above width at 2131296651 and
        // weight_class at 2131296650.
        year = 2131296654;
    }
}
