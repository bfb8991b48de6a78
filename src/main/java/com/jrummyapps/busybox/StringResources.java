/*
 * Holds a flat table of public static final int values, one per field name, with no methods and no
 * instance data. Most fields carry their value in the declaration, which makes them compile-time
 * constants that referencing classes copy into their own code. Forty-nine fields are declared
 * blank and get their value in the static block instead, so they are read from the class at run
 * time. Reading a blank field therefore forces this class to initialize and run that block first,
 * while reading an initialized one does not.
 */
package com.jrummyapps.busybox;

/**
 * Assigning fields that are declared further down is legal here because a simple name on the left
 * of an assignment is exempt from the forward-reference rule. Reading one of them in this block,
 * for example computing settings from about, would not compile. Each blank final must be assigned
 * exactly once on every path, so dropping or duplicating a line here fails compilation instead of
 * leaving a default zero.
 */
public final class StringResources {
    static {
        // The assignments are ordered by field name, not by value:
        // a_script_with_that_name_already_exists (2131296357) comes before about (2131296275), so
        // reordering lines here changes nothing at run time.
        a_script_with_that_name_already_exists = 2131296357;
        about = 2131296275;
        an_error_occurred_while_creating_the_file = 2131296378;
        applets = 2131296389;
        are_you_sure_you_want_to_install_s_to_s = 2131296392;
        are_you_sure_you_want_to_uninstall_s = 2131296393;
        choose_a_directory = 2131296407;
        close = 2131296409;
        confirm_before_deleting = 2131296414;
        confirm_before_install = 2131296415;
        could_not_create_the_zip_archive = 2131296421;
        create = 2131296426;
        create_script = 2131296427;
        created_installable_zip = 2131296429;
        delete = 2131296438;
        dialog_transition = 2131296442;
        download_unsuccessful = 2131296449;
        edit = 2131296452;
        error_uninstalling_s = 2131296459;
        free = 2131296476;
        info = 2131296493;
        install_success_message = 2131296498;
        installation_failed = 2131296499;
        installer = 2131296501;
        last_modified = 2131296509;
        overwrite = 2131296539;
        path = 2131296546;
        permissions = 2131296548;
        please_connect_to_a_network_and_try_again = 2131296550;
        pro_version = 2131296560;
        profile = 2131296562;
        remove_ads = 2131296571;
        root_access_is_required_to_install_s = 2131296574;
        root_info = 2131296582;
        root_required = 2131296583;
        run = 2131296585;
        save = 2131296588;
        scripts = 2131296595;
        settings = 2131296321;
        size = 2131296602;
        success = 2131296609;
        successfully_installed_s = 2131296610;
        terminal = 2131296614;
        uninstalled_s = 2131296622;
        used = 2131296631;
        version = 2131296634;
        website_developer_github_page = 2131296641;
        website_developer_linkedin_page = 2131296643;
        // yes gets the largest value in the table, 2131296655, one above year (2131296654), which
        // is the last initialized declaration.
        yes = 2131296655;
    }
    
    /**
     * The constructor does nothing; every field is static, so an instance carries no data of its
     * own.
     */
    public StringResources()
    {
    }
    
    /**
     * The table starts at 2131296256, and each following declaration counts up by exactly one
     * through abc_toolbar_collapse_description at 2131296274.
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
     * about has no initializer here; the static block gives it 2131296275, the one value missing
     * between abc_toolbar_collapse_description (2131296274) and apps (2131296276), so the count
     * stays unbroken across the blank field.
     */
    public static final int about;
    /**
     * A class that reads apps gets 2131296276 copied into its own code at compile time, so editing
     * this line without recompiling that class leaves it with the old number. A class that reads
     * about fetches the field when it runs.
     */
    public static final int apps = 2131296276;
    public static final int background_color = 2131296277;
    public static final int change_color = 2131296278;
    public static final int clear_cache = 2131296279;
    /**
     * The run from 2131296280 to 2131296307 covers every common_google_play_services_ name, each a
     * plain constant one above the previous line.
     */
    public static final int common_google_play_services_api_unavailable_text = 2131296280;
    public static final int common_google_play_services_enable_button = 2131296281;
    public static final int common_google_play_services_enable_text = 2131296282;
    public static final int common_google_play_services_enable_title = 2131296283;
    public static final int common_google_play_services_install_button = 2131296284;
    public static final int common_google_play_services_install_text_phone = 2131296285;
    public static final int common_google_play_services_install_text_tablet = 2131296286;
    public static final int common_google_play_services_install_title = 2131296287;
    public static final int common_google_play_services_invalid_account_text = 2131296288;
    public static final int common_google_play_services_invalid_account_title = 2131296289;
    public static final int common_google_play_services_network_error_text = 2131296290;
    public static final int common_google_play_services_network_error_title = 2131296291;
    public static final int common_google_play_services_notification_ticker = 2131296292;
    public static final int common_google_play_services_resolution_required_text = 2131296293;
    public static final int common_google_play_services_resolution_required_title = 2131296294;
    public static final int common_google_play_services_restricted_profile_text = 2131296295;
    public static final int common_google_play_services_restricted_profile_title = 2131296296;
    public static final int common_google_play_services_sign_in_failed_text = 2131296297;
    public static final int common_google_play_services_sign_in_failed_title = 2131296298;
    public static final int common_google_play_services_unknown_issue = 2131296299;
    public static final int common_google_play_services_unsupported_text = 2131296300;
    public static final int common_google_play_services_unsupported_title = 2131296301;
    public static final int common_google_play_services_update_button = 2131296302;
    public static final int common_google_play_services_update_text = 2131296303;
    public static final int common_google_play_services_update_title = 2131296304;
    public static final int common_google_play_services_updating_text = 2131296305;
    public static final int common_google_play_services_updating_title = 2131296306;
    public static final int common_google_play_services_wear_update_text = 2131296307;
    public static final int common_open_on_phone = 2131296308;
    public static final int common_signin_button_text = 2131296309;
    public static final int common_signin_button_text_long = 2131296310;
    public static final int copyright = 2131296311;
    public static final int five_stars = 2131296312;
    public static final int help = 2131296313;
    public static final int license = 2131296314;
    public static final int official_website = 2131296315;
    public static final int open_source_licenses = 2131296316;
    public static final int preferences = 2131296317;
    public static final int privacy_policy = 2131296318;
    public static final int search_menu_title = 2131296319;
    public static final int send_feedback = 2131296320;
    /**
     * settings is blank like about and receives 2131296321 in the static block, filling the slot
     * between send_feedback (2131296320) and social (2131296322).
     */
    public static final int settings;
    /**
     * Code that reads social does not trigger initialization of this class, because a constant
     * variable is resolved without it; reading settings on the line above does trigger it.
     */
    public static final int social = 2131296322;
    public static final int status_bar_notification_info_overflow = 2131296323;
    public static final int themes = 2131296324;
    public static final int tutorials_and_help = 2131296325;
    public static final int tutorials_and_help_page = 2131296326;
    public static final int whats_new = 2131296327;
    /**
     * Past this point the names no longer follow alphabetical order, but the numbers keep rising
     * by one: appearance is 2131296328, right after whats_new at 2131296327.
     */
    public static final int appearance = 2131296328;
    public static final int color_picker = 2131296329;
    public static final int facebook = 2131296330;
    public static final int faq = 2131296331;
    public static final int feedback = 2131296332;
    public static final int frequently_asked_questions = 2131296333;
    public static final int legal = 2131296334;
    public static final int primary_color = 2131296335;
    public static final int support = 2131296336;
    public static final int twitter = 2131296337;
    public static final int website = 2131296338;
    /**
     * accent_color_summary holds 2131296339 while accent_color, declared much later, holds
     * 2131296370; a shared name prefix says nothing about how close two values are.
     */
    public static final int accent_color_summary = 2131296339;
    public static final int beta_program = 2131296340;
    public static final int changelog = 2131296341;
    public static final int choose_between_preinstalled_themes = 2131296342;
    public static final int developed_by = 2131296343;
    public static final int follow_us = 2131296344;
    public static final int follow_us_on_facebook = 2131296345;
    public static final int follow_us_on_google_plus = 2131296346;
    public static final int follow_us_on_twitter = 2131296347;
    public static final int google_community = 2131296348;
    public static final int primary_color_summary = 2131296349;
    public static final int rate_the_app = 2131296350;
    public static final int colored_navigation_bar = 2131296351;
    public static final int colored_navigation_bar_summary = 2131296352;
    public static final int report_a_bug = 2131296353;
    public static final int theme = 2131296354;
    public static final int faqs = 2131296355;
    public static final int density_bucket = 2131296356;
    /**
     * The static block gives a_script_with_that_name_already_exists 2131296357, directly after
     * density_bucket at 2131296356 on the line above.
     */
    public static final int a_script_with_that_name_already_exists;
    /**
     * The twelve abc_font_family_ names run from 2131296358 to 2131296369, continuing the same
     * count that the earlier block ended at 2131296357.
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
    /**
     * accent_color is 2131296370, one above abc_font_family_title_material (2131296369).
     */
    public static final int accent_color = 2131296370;
    public static final int activity_busybox_installer = 2131296371;
    public static final int activity_script_executor = 2131296372;
    public static final int activity_text_editor = 2131296373;
    public static final int add_icon_to_launcher = 2131296374;
    public static final int add_shortcut = 2131296375;
    public static final int album = 2131296376;
    public static final int always = 2131296377;
    /**
     * an_error_occurred_while_creating_the_file gets 2131296378 in the static block, between
     * always (2131296377) and androidio__storage_permission_error (2131296379).
     */
    public static final int an_error_occurred_while_creating_the_file;
    public static final int androidio__storage_permission_error = 2131296379;
    public static final int androidio__storage_permission_message = 2131296380;
    public static final int androidio__storage_permission_title = 2131296381;
    public static final int any = 2131296382;
    public static final int app = 2131296383;
    public static final int app_info = 2131296384;
    public static final int app_name = 2131296385;
    public static final int app_processes = 2131296386;
    public static final int app_theme = 2131296387;
    public static final int appbar_scrolling_view_behavior = 2131296388;
    /**
     * applets receives 2131296389 in the static block. Like every blank field, it cannot serve as
     * a case label in a switch, because only a final field with a constant initializer counts as a
     * constant expression.
     */
    public static final int applets;
    public static final int apply = 2131296390;
    public static final int archive = 2131296391;
    /**
     * The two are_you_sure_ fields get 2131296392 and 2131296393 in the static block, the pair
     * between archive (2131296391) and artist (2131296394).
     */
    public static final int are_you_sure_you_want_to_install_s_to_s;
    public static final int are_you_sure_you_want_to_uninstall_s;
    public static final int artist = 2131296394;
    public static final int auto_detect_language = 2131296395;
    public static final int background_color_summary = 2131296396;
    public static final int banner_ad_unit_id = 2131296397;
    public static final int beta_program_summary = 2131296398;
    public static final int beta_program_summary_enrolled = 2131296399;
    public static final int bitrate = 2131296400;
    public static final int bottom_sheet_behavior = 2131296401;
    public static final int cache = 2131296402;
    public static final int changes_applied_successfully = 2131296403;
    public static final int character_counter_pattern = 2131296404;
    public static final int checksum = 2131296405;
    public static final int checksums = 2131296406;
    /**
     * choose_a_directory gets 2131296407, between checksums (2131296406) and clear_data
     * (2131296408).
     */
    public static final int choose_a_directory;
    public static final int clear_data = 2131296408;
    /**
     * close gets 2131296409 in the static block, one above clear_data and one below color_palette
     * (2131296410).
     */
    public static final int close;
    public static final int color_palette = 2131296410;
    public static final int command_line_parameters = 2131296412;
    public static final int compare = 2131296413;
    /**
     * confirm_before_deleting and confirm_before_install get 2131296414 and 2131296415, the two
     * values after compare (2131296413).
     */
    public static final int confirm_before_deleting;
    public static final int confirm_before_install;
    public static final int copied_to_clipboard = 2131296416;
    public static final int copy_name = 2131296417;
    public static final int copy_output = 2131296418;
    public static final int copy_path = 2131296419;
    public static final int copyright_summary = 2131296420;
    public static final int could_not_create_the_zip_archive;
    public static final int cound_not_find_an_app_to_open_this_file = 2131296422;
    public static final int cpb_default_rotation_speed = 2131296423;
    public static final int cpb_default_sweep_speed = 2131296424;
    public static final int cpu_time = 2131296425;
    /**
     * create and create_script get 2131296426 and 2131296427 from the static block, while the next
     * field, create_symlinks_to_applets, keeps its 2131296428 inline.
     */
    public static final int create;
    public static final int create_script;
    public static final int create_symlinks_to_applets = 2131296428;
    /**
     * created_installable_zip gets 2131296429, between create_symlinks_to_applets (2131296428) and
     * created_shortcut_message (2131296430).
     */
    public static final int created_installable_zip;
    public static final int created_shortcut_message = 2131296430;
    public static final int data = 2131296431;
    public static final int data_dir = 2131296432;
    public static final int database = 2131296433;
    public static final int default_blue = 2131296434;
    public static final int default_dark = 2131296435;
    public static final int default_light = 2131296436;
    public static final int default_web_client_id = 2131296437;
    /**
     * delete gets 2131296438, between default_web_client_id (2131296437) and description
     * (2131296439).
     */
    public static final int delete;
    public static final int description = 2131296439;
    public static final int destination = 2131296440;
    public static final int details = 2131296441;
    /**
     * dialog_transition gets 2131296442 in the static block, one above details (2131296441).
     */
    public static final int dialog_transition;
    public static final int do_you_want_to_save_the_changes_to_this_file = 2131296443;
    public static final int document_s = 2131296444;
    public static final int documents = 2131296445;
    public static final int download_cancelled = 2131296446;
    public static final int download_complete = 2131296447;
    public static final int download_manager = 2131296448;
    /**
     * download_unsuccessful gets 2131296449, between download_manager (2131296448) and downloaded
     * (2131296450).
     */
    public static final int download_unsuccessful;
    public static final int downloaded = 2131296450;
    public static final int duration = 2131296451;
    /**
     * edit gets 2131296452, between duration (2131296451) and email_beta (2131296453).
     */
    public static final int edit;
    public static final int email_beta = 2131296453;
    public static final int email_support = 2131296454;
    public static final int encoding = 2131296455;
    public static final int error_changing_permissions = 2131296456;
    public static final int error_opening_document = 2131296457;
    public static final int error_saving_file = 2131296458;
    /**
     * error_uninstalling_s gets 2131296459, one above error_saving_file (2131296458).
     */
    public static final int error_uninstalling_s;
    public static final int families = 2131296460;
    public static final int field_count = 2131296461;
    public static final int file = 2131296462;
    public static final int file_information = 2131296463;
    public static final int file_name = 2131296464;
    public static final int file_size = 2131296465;
    public static final int file_types = 2131296466;
    public static final int files = 2131296467;
    public static final int find = 2131296468;
    public static final int firebase_database_url = 2131296469;
    public static final int folders = 2131296470;
    public static final int font = 2131296471;
    public static final int font_name = 2131296472;
    public static final int font_size = 2131296473;
    public static final int fonts = 2131296474;
    public static final int force_stop = 2131296475;
    /**
     * free gets 2131296476, between force_stop (2131296475) and gcm_defaultSenderId (2131296477).
     */
    public static final int free;
    public static final int gcm_defaultSenderId = 2131296477;
    public static final int genre = 2131296478;
    public static final int gid = 2131296479;
    public static final int go_to_line = 2131296480;
    public static final int google_api_key = 2131296481;
    public static final int google_app_id = 2131296482;
    public static final int google_crash_reporting_api_key = 2131296483;
    public static final int google_plus = 2131296484;
    public static final int google_storage_bucket = 2131296485;
    public static final int grant_permission = 2131296486;
    public static final int group = 2131296487;
    public static final int height = 2131296488;
    public static final int image = 2131296489;
    public static final int images = 2131296490;
    public static final int in_progress = 2131296491;
    public static final int in_progress_s = 2131296492;
    /**
     * info gets 2131296493, between in_progress_s (2131296492) and inode (2131296494).
     */
    public static final int info;
    public static final int inode = 2131296494;
    public static final int install = 2131296495;
    public static final int install_applets = 2131296496;
    public static final int install_busybox_in_recovery = 2131296497;
    /**
     * install_success_message (2131296498) and installation_failed (2131296499) come from the
     * static block, installed keeps 2131296500 inline, and installer is blank again at 2131296501.
     */
    public static final int install_success_message;
    public static final int installation_failed;
    public static final int installed = 2131296500;
    public static final int installer;
    public static final int internal_storage = 2131296502;
    public static final int kernel_mode = 2131296503;
    public static final int language = 2131296504;
    public static final int large_files = 2131296505;
    public static final int last_accessed = 2131296506;
    public static final int last_changed = 2131296507;
    public static final int last_line_number_is_s = 2131296508;
    /**
     * last_modified gets 2131296509, between last_line_number_is_s (2131296508) and launcher_icon
     * (2131296510).
     */
    public static final int last_modified;
    public static final int launcher_icon = 2131296510;
    public static final int like_page = 2131296511;
    public static final int line_numbers = 2131296512;
    public static final int loading = 2131296513;
    public static final int location = 2131296514;
    public static final int method_count = 2131296515;
    public static final int mime_type = 2131296516;
    public static final int min_sdk = 2131296517;
    public static final int music = 2131296518;
    public static final int na = 2131296519;
    public static final int name = 2131296520;
    public static final int new_file = 2131296521;
    public static final int new_folder = 2131296522;
    public static final int next = 2131296523;
    public static final int nice = 2131296524;
    public static final int no = 2131296525;
    public static final int no_apps_can_perform_this_action = 2131296526;
    public static final int no_parameters = 2131296527;
    public static final int notice = 2131296528;
    public static final int one_sec = 2131296529;
    public static final int oom_adj = 2131296530;
    public static final int oom_score_adj = 2131296531;
    public static final int open = 2131296532;
    public static final int open_as_type = 2131296533;
    public static final int open_document = 2131296534;
    public static final int open_with = 2131296535;
    public static final int optout_of_receiving_messages = 2131296536;
    public static final int other = 2131296537;
    public static final int others = 2131296538;
    /**
     * overwrite gets 2131296539, between others (2131296538) and owner (2131296540).
     */
    public static final int overwrite;
    public static final int owner = 2131296540;
    public static final int owner_and_group = 2131296541;
    public static final int package_name = 2131296542;
    public static final int page_s = 2131296543;
    public static final int parameters = 2131296544;
    public static final int paste_here = 2131296545;
    /**
     * path (2131296546) and permissions (2131296548) are blank, with pdf keeping 2131296547 inline
     * between them.
     */
    public static final int path;
    public static final int pdf = 2131296547;
    public static final int permissions;
    public static final int pid = 2131296549;
    /**
     * please_connect_to_a_network_and_try_again gets 2131296550, one above pid (2131296549).
     */
    public static final int please_connect_to_a_network_and_try_again;
    public static final int please_enter_a_number = 2131296551;
    public static final int please_enter_the_folder_name = 2131296552;
    public static final int please_enter_valid_filename = 2131296553;
    public static final int policy = 2131296554;
    public static final int post_script = 2131296555;
    public static final int ppid = 2131296556;
    public static final int previous = 2131296557;
    public static final int print = 2131296558;
    public static final int privacy_policy_url = 2131296559;
    /**
     * pro_version (2131296560) and profile (2131296562) are blank, and process_name keeps
     * 2131296561 inline between them.
     */
    public static final int pro_version;
    public static final int process_name = 2131296561;
    public static final int profile;
    public static final int progress = 2131296563;
    public static final int prompt_restart_home_launcher = 2131296564;
    public static final int properties = 2131296565;
    public static final int recent_files = 2131296566;
    public static final int recovery_mode = 2131296567;
    public static final int recursive = 2131296568;
    public static final int redo = 2131296569;
    public static final int remaining = 2131296570;
    /**
     * remove_ads gets 2131296571, between remaining (2131296570) and replace_applets (2131296572).
     */
    public static final int remove_ads;
    public static final int replace_applets = 2131296572;
    public static final int replace_existing_applets = 2131296573;
    /**
     * root_access_is_required_to_install_s gets 2131296574, just before the six root_check__
     * constants at 2131296575 through 2131296580.
     */
    public static final int root_access_is_required_to_install_s;
    public static final int root_check__not_rooted = 2131296575;
    public static final int root_check__rooted_and_denied = 2131296576;
    public static final int root_check__rooted_and_disabled = 2131296577;
    public static final int root_check__rooted_and_granted = 2131296578;
    public static final int root_check__rooted_only_adb = 2131296579;
    public static final int root_check__rooted_only_apps = 2131296580;
    public static final int root_directory = 2131296581;
    /**
     * root_info and root_required get 2131296582 and 2131296583, after root_directory
     * (2131296581).
     */
    public static final int root_info;
    public static final int root_required;
    public static final int rss = 2131296584;
    /**
     * run gets 2131296585, between rss (2131296584) and run_again (2131296586).
     */
    public static final int run;
    public static final int run_again = 2131296586;
    public static final int run_script_as_root = 2131296587;
    /**
     * save gets 2131296588, one above run_script_as_root (2131296587).
     */
    public static final int save;
    public static final int save_and_exit = 2131296589;
    public static final int save_as = 2131296590;
    public static final int save_changes = 2131296591;
    public static final int saved_file = 2131296592;
    public static final int scheduling_priority = 2131296593;
    public static final int script_name = 2131296594;
    /**
     * scripts gets 2131296595, between script_name (2131296594) and scroll_lock (2131296596).
     */
    public static final int scripts;
    public static final int scroll_lock = 2131296596;
    public static final int sdcard = 2131296597;
    public static final int select = 2131296598;
    public static final int share = 2131296599;
    public static final int share_using = 2131296600;
    public static final int signature = 2131296601;
    /**
     * size gets 2131296602, between signature (2131296601) and source (2131296603).
     */
    public static final int size;
    public static final int source = 2131296603;
    public static final int source_file = 2131296604;
    public static final int spreadsheets = 2131296605;
    public static final int start_time = 2131296606;
    public static final int stop = 2131296607;
    public static final int storage = 2131296608;
    /**
     * success and successfully_installed_s get the consecutive values 2131296609 and 2131296610.
     */
    public static final int success;
    public static final int successfully_installed_s;
    public static final int symlink = 2131296611;
    public static final int syntax_highlight = 2131296612;
    public static final int target_sdk = 2131296613;
    /**
     * terminal gets 2131296614, between target_sdk (2131296613) and terms_of_service (2131296615).
     */
    public static final int terminal;
    public static final int terms_of_service = 2131296615;
    public static final int terms_of_service_url = 2131296616;
    public static final int text = 2131296617;
    public static final int title = 2131296618;
    public static final int uid = 2131296619;
    public static final int undo = 2131296620;
    public static final int uninstall = 2131296621;
    /**
     * uninstalled_s gets 2131296622, one above uninstall (2131296621).
     */
    public static final int uninstalled_s;
    public static final int unknown = 2131296623;
    public static final int unsupported_document_format = 2131296624;
    public static final int unsupported_image_format = 2131296625;
    public static final int untitled = 2131296626;
    public static final int updated = 2131296627;
    public static final int url = 2131296628;
    public static final int usb_storage = 2131296629;
    public static final int use_a_different_app = 2131296630;
    /**
     * used gets 2131296631, between use_a_different_app (2131296630) and user_data (2131296632).
     */
    public static final int used;
    public static final int user_data = 2131296632;
    public static final int user_mode = 2131296633;
    /**
     * version gets 2131296634, one below version_code (2131296635).
     */
    public static final int version;
    public static final int version_code = 2131296635;
    public static final int video = 2131296636;
    public static final int videos = 2131296637;
    public static final int website_company_facebook = 2131296638;
    public static final int website_company_google_plus_page = 2131296639;
    public static final int website_developer_facebook_page = 2131296640;
    /**
     * website_developer_github_page (2131296641) and website_developer_linkedin_page (2131296643)
     * are blank, with website_developer_google_plus_page keeping 2131296642 inline between them.
     */
    public static final int website_developer_github_page;
    public static final int website_developer_google_plus_page = 2131296642;
    public static final int website_developer_linkedin_page;
    public static final int website_developer_twitter_page = 2131296644;
    public static final int website_faqs = 2131296645;
    public static final int website_main = 2131296646;
    public static final int website_support = 2131296647;
    public static final int website_tutorial = 2131296648;
    public static final int website_twitter_company_page = 2131296649;
    public static final int weight_class = 2131296650;
    public static final int width = 2131296651;
    public static final int wrap_lines = 2131296652;
    public static final int write_external_storage_snackbar_message = 2131296653;
    public static final int year = 2131296654;
    /**
     * Every value in the table, up to this one at 2131296655, stays below Integer.MAX_VALUE
     * (2147483647), so all of them fit a signed int without turning negative.
     */
    public static final int yes;
}
