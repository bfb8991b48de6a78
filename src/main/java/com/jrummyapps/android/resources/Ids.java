/*
 * Binds names to int values in the same way: each member is a public static final int with a
 * literal initializer. Values run from 2131755008 to 2131755374. Callers read the fields directly
 * and javac inlines them, so a changed number reaches a caller only when that caller is
 * recompiled. There are no methods, no state and no call order, and the final modifier blocks
 * subclassing.
 */
package com.jrummyapps.android.resources;

public final class Ids {
    /**
     * Names are sorted by character code, so an uppercase letter comes before an underscore, as in
     * tabMode before tab_bar and contentPanel before content_frame. A new field keeps that order
     * only if it is placed by the same rule.
     */
    public static final int ab_title = 2131755343;
    /**
     * action0 is 2131755361 while the next name, action_bar, is 2131755157, so neighbours by name
     * can be about two hundred apart in value.
     */
    public static final int action0 = 2131755361;
    public static final int action_bar = 2131755157;
    /**
     * 2131755008 is the lowest value here and pager's 2131755374 is the highest, a span of 366.
     */
    public static final int action_bar_activity_content = 2131755008;
    public static final int action_bar_container = 2131755156;
    public static final int action_bar_panel = 2131755341;
    public static final int action_bar_root = 2131755152;
    public static final int action_bar_spinner = 2131755009;
    public static final int action_bar_subtitle = 2131755125;
    public static final int action_bar_title = 2131755124;
    public static final int action_context_bar = 2131755158;
    public static final int action_divider = 2131755365;
    public static final int action_menu_divider = 2131755010;
    public static final int action_menu_presenter = 2131755011;
    public static final int action_mode_bar = 2131755154;
    public static final int action_mode_bar_stub = 2131755153;
    public static final int action_mode_close_button = 2131755126;
    public static final int action_overflow = 2131755344;
    public static final int activity_chooser_view_content = 2131755127;
    /**
     * add, multiply, screen, src_atop, src_in and src_over hold 2131755057 to 2131755062 in name
     * order, and wrap_content follows at 2131755063.
     */
    public static final int add = 2131755057;
    public static final int alertTitle = 2131755139;
    /**
     * always, collapseActionView, ifRoom, never and withText take 2131755105 to 2131755109 in name
     * order, one apart.
     */
    public static final int always = 2131755105;
    public static final int avatar = 2131755347;
    public static final int beginning = 2131755099;
    public static final int bottom = 2131755065;
    public static final int btn1 = 2131755349;
    public static final int btn2 = 2131755350;
    public static final int buttonPanel = 2131755134;
    public static final int cancel_action = 2131755362;
    /**
     * cards through zipper, 15 names, hold consecutive values 2131755084 to 2131755098 in name
     * order. Subtracting 2131755084 gives 0 for cards, 2 for fade and 14 for zipper; that
     * arithmetic holds only for these 15 fields.
     */
    public static final int cards = 2131755084;
    public static final int checkbox = 2131755148;
    public static final int chronometer = 2131755367;
    public static final int collapseActionView = 2131755106;
    /**
     * The double underscore is part of each colorpickerview__ name. These values split into two
     * runs: arrow_right and hex at 2131755196 and 2131755197, and the other four at 2131755015 to
     * 2131755018.
     */
    public static final int colorpickerview__arrow_right = 2131755196;
    public static final int colorpickerview__color_panel_new = 2131755015;
    public static final int colorpickerview__color_panel_old = 2131755016;
    public static final int colorpickerview__color_picker_view = 2131755017;
    public static final int colorpickerview__hex = 2131755197;
    public static final int colorpickerview__preference_preview_color_panel = 2131755018;
    public static final int contentPanel = 2131755140;
    public static final int content_frame = 2131755338;
    public static final int curl = 2131755085;
    public static final int custom = 2131755146;
    public static final int customPanel = 2131755145;
    public static final int decor_content_parent = 2131755155;
    public static final int default_activity_button = 2131755130;
    /**
     * disableHome, homeAsUp, none, showCustom, showHome, showTitle and useLogo run from 2131755045
     * to 2131755051, one apart in name order.
     */
    public static final int disableHome = 2131755045;
    public static final int down = 2131755083;
    public static final int drawer_layout = 2131755337;
    public static final int edit_query = 2131755159;
    public static final int end = 2131755069;
    public static final int end_padder = 2131755371;
    public static final int expand_activities_button = 2131755128;
    public static final int expanded_menu = 2131755147;
    public static final int fab_add = 2131755346;
    public static final int fab_expand_menu_button = 2131755021;
    public static final int fab_label = 2131755022;
    public static final int fade = 2131755086;
    public static final int fan = 2131755087;
    public static final int flip = 2131755088;
    public static final int fly = 2131755089;
    public static final int grow = 2131755090;
    public static final int helix = 2131755091;
    public static final int home = 2131755025;
    public static final int homeAsUp = 2131755046;
    public static final int icon = 2131755132;
    public static final int ifRoom = 2131755107;
    public static final int image = 2131755129;
    public static final int info = 2131755370;
    public static final int item_touch_helper_previous_elevation = 2131755026;
    public static final int left = 2131755071;
    public static final int license_info = 2131755348;
    public static final int line1 = 2131755366;
    public static final int line3 = 2131755369;
    /**
     * listMode, normal and tabMode form a run of three, 2131755042 to 2131755044.
     */
    public static final int listMode = 2131755042;
    public static final int list_item = 2131755131;
    public static final int material_drawer_drawable = 2131755342;
    public static final int media_actions = 2131755364;
    public static final int middle = 2131755100;
    public static final int mini = 2131755082;
    public static final int multiply = 2131755058;
    public static final int navigation_drawer = 2131755339;
    public static final int never = 2131755108;
    public static final int none = 2131755047;
    public static final int normal = 2131755043;
    public static final int pager = 2131755374;
    public static final int parentPanel = 2131755136;
    public static final int preview = 2131755340;
    public static final int progress_circular = 2131755032;
    public static final int progress_horizontal = 2131755033;
    public static final int radio = 2131755150;
    public static final int reverse_fly = 2131755092;
    public static final int right = 2131755072;
    public static final int screen = 2131755059;
    public static final int scrollIndicatorDown = 2131755144;
    public static final int scrollIndicatorUp = 2131755141;
    public static final int scrollView = 2131755142;
    /**
     * The search_ fields fill 2131755160 to 2131755170 without gaps but not in name order.
     * search_bar is lowest at 2131755160, and submit_area at 2131755168 falls between
     * search_close_btn (2131755167) and search_go_btn (2131755169).
     */
    public static final int search_badge = 2131755161;
    public static final int search_bar = 2131755160;
    public static final int search_button = 2131755162;
    public static final int search_close_btn = 2131755167;
    public static final int search_edit_frame = 2131755163;
    public static final int search_go_btn = 2131755169;
    public static final int search_mag_icon = 2131755164;
    public static final int search_plate = 2131755165;
    public static final int search_src_text = 2131755166;
    public static final int search_voice_btn = 2131755170;
    public static final int select_dialog_listview = 2131755171;
    public static final int shortcut = 2131755149;
    public static final int showCustom = 2131755048;
    public static final int showHome = 2131755049;
    public static final int showTitle = 2131755050;
    public static final int slide_in = 2131755093;
    public static final int spacer = 2131755135;
    public static final int split_action_bar = 2131755037;
    public static final int src_atop = 2131755060;
    public static final int src_in = 2131755061;
    public static final int src_over = 2131755062;
    public static final int standard = 2131755094;
    public static final int status_bar_latest_event_content = 2131755363;
    public static final int submenuarrow = 2131755151;
    public static final int submit_area = 2131755168;
    public static final int tabMode = 2131755044;
    public static final int tab_bar = 2131755373;
    public static final int text = 2131755222;
    public static final int text2 = 2131755368;
    public static final int textSpacerNoButtons = 2131755143;
    public static final int text_new = 2131755345;
    public static final int tilt = 2131755095;
    public static final int time = 2131755219;
    public static final int title = 2131755133;
    public static final int title_template = 2131755138;
    public static final int toolbar = 2131755194;
    public static final int top = 2131755074;
    public static final int topPanel = 2131755137;
    public static final int twirl = 2131755096;
    public static final int up = 2131755039;
    public static final int useLogo = 2131755051;
    public static final int wave = 2131755097;
    public static final int withText = 2131755109;
    public static final int wrap_content = 2131755063;
    /**
     * zipper closes the run started at cards with 2131755098. As a constant expression it, like
     * every field here, is usable as a switch case label.
     */
    public static final int zipper = 2131755098;
}
