/*
 * Holds 295 public static final int fields and nothing else, and other code reads them by name.
 * 220 of them get their value from an inline initializer, so they are compile-time constants that
 * javac copies into every class that reads them. The other 75 are blank finals that the static
 * block assigns once, when the class is initialized, and readers fetch those from this class at
 * run time. The declarations and the static assignments follow the same ASCII order of name:
 * digits, then uppercase, then underscore, then lowercase.
 */
package com.jrummyapps.android.fileproperties;

/**
 * The class is final with only static fields and no declared constructor, so the compiler supplies
 * a public no-argument one. Fields are reached as FilePropertiesViewIds.name without any instance.
 */
public final class FilePropertiesViewIds {
    /**
     * An initializer on the declaration makes the field a constant expression. Callers compile the
     * literal into their own bytecode, so changing this number has no effect on an already built
     * caller until that caller is recompiled. Such a field can also serve as a switch case label.
     */
    public static final int ab_title = 2131755343;
    public static final int action0 = 2131755361;
    public static final int action_bar = 2131755157;
    public static final int action_bar_activity_content = 2131755008;
    public static final int action_bar_container = 2131755156;
    public static final int action_bar_panel = 2131755341;
    public static final int action_bar_root = 2131755152;
    public static final int action_bar_spinner = 2131755009;
    public static final int action_bar_subtitle = 2131755125;
    public static final int action_bar_title = 2131755124;
    public static final int action_context_bar = 2131755158;
    /**
     * This field has no initializer, so it is a blank final whose value comes from the static
     * block below. It is not a constant expression, so it can't be a switch case label. Each read
     * goes through this class, which forces its static initialization on first use. Every other
     * declaration without an initializer behaves the same way.
     */
    public static final int action_copy_name;
    public static final int action_copy_path;
    public static final int action_divider = 2131755365;
    public static final int action_menu_divider = 2131755010;
    public static final int action_menu_presenter = 2131755011;
    public static final int action_mode_bar = 2131755154;
    public static final int action_mode_bar_stub = 2131755153;
    public static final int action_mode_close_button = 2131755126;
    public static final int action_open_with;
    public static final int action_overflow = 2131755344;
    public static final int action_share;
    public static final int activity_chooser_view_content = 2131755127;
    public static final int add = 2131755057;
    public static final int alertTitle = 2131755139;
    public static final int all = 2131755081;
    public static final int always = 2131755105;
    public static final int anchored = 2131755118;
    /**
     * app_actions_layout and app_name come from the static block, while app_version just after
     * them is an inline constant. Neighbouring fields can differ in kind, so check each
     * declaration before relying on it being a constant.
     */
    public static final int app_actions_layout;
    public static final int app_name;
    public static final int app_version = 2131755251;
    public static final int auto = 2131755064;
    public static final int avatar = 2131755347;
    public static final int beginning = 2131755099;
    public static final int bold = 2131755112;
    public static final int bottom = 2131755065;
    public static final int bottom_sheet_container = 2131755211;
    public static final int btn1 = 2131755349;
    public static final int btn2 = 2131755350;
    public static final int btn_clipboard;
    public static final int button1 = 2131755215;
    public static final int button2 = 2131755216;
    public static final int buttonPanel = 2131755134;
    /**
     * The chmod and chown controls come as matching pairs: button_apply_chmod with
     * cb_recursive_chmod, and button_apply_chown with cb_recursive_chown. All four are set in the
     * static block.
     */
    public static final int button_apply_chmod;
    public static final int button_apply_chown;
    public static final int button_clear_cache;
    public static final int button_clear_data;
    public static final int button_force_stop;
    public static final int button_group;
    public static final int button_owner;
    public static final int cancel_action = 2131755362;
    public static final int cards = 2131755084;
    public static final int cardview_appdetails = 2131755247;
    public static final int cb_recursive_chmod;
    public static final int cb_recursive_chown;
    public static final int center = 2131755066;
    public static final int center_horizontal = 2131755067;
    public static final int center_vertical = 2131755068;
    public static final int chart;
    public static final int checkbox = 2131755148;
    public static final int checksum_title;
    public static final int chronometer = 2131755367;
    public static final int clip_horizontal = 2131755077;
    public static final int clip_vertical = 2131755078;
    public static final int collapseActionView = 2131755106;
    public static final int collapsed = 2131755119;
    /**
     * The colorpickerview__ names keep their double underscore as part of the field name. All six
     * of them are inline constants.
     */
    public static final int colorpickerview__arrow_right = 2131755196;
    public static final int colorpickerview__color_panel_new = 2131755015;
    public static final int colorpickerview__color_panel_old = 2131755016;
    public static final int colorpickerview__color_picker_view = 2131755017;
    public static final int colorpickerview__hex = 2131755197;
    public static final int colorpickerview__preference_preview_color_panel = 2131755018;
    public static final int container = 2131755177;
    public static final int contentPanel = 2131755140;
    public static final int content_frame = 2131755338;
    public static final int curl = 2131755085;
    public static final int custom = 2131755146;
    public static final int customPanel = 2131755145;
    public static final int decor_content_parent = 2131755155;
    public static final int default_activity_button = 2131755130;
    public static final int design_bottom_sheet = 2131755199;
    public static final int design_menu_item_action_area = 2131755206;
    public static final int design_menu_item_action_area_stub = 2131755205;
    public static final int design_menu_item_text = 2131755204;
    public static final int design_navigation_view = 2131755203;
    public static final int disableHome = 2131755045;
    public static final int divider_file_information;
    public static final int divider_properties = 2131755277;
    public static final int down = 2131755083;
    public static final int drawer_layout = 2131755337;
    public static final int edit_query = 2131755159;
    public static final int edittext;
    public static final int empty_text = 2131755214;
    public static final int end = 2131755069;
    public static final int end_padder = 2131755371;
    public static final int enterAlways = 2131755052;
    public static final int enterAlwaysCollapsed = 2131755053;
    public static final int exitUntilCollapsed = 2131755054;
    public static final int expand_activities_button = 2131755128;
    public static final int expanded = 2131755120;
    public static final int expanded_menu = 2131755147;
    public static final int fab_add = 2131755346;
    public static final int fab_expand_menu_button = 2131755021;
    public static final int fab_label = 2131755022;
    public static final int fade = 2131755086;
    public static final int fan = 2131755087;
    /**
     * file_date, file_info and file_name are blank finals, while file_info_layout, declared among
     * them, is inline. A field's kind can't be told from its prefix, so look for an initializer
     * before using one in a switch.
     */
    public static final int file_date;
    public static final int file_info;
    public static final int file_info_layout = 2131755288;
    public static final int file_name;
    public static final int fill = 2131755079;
    public static final int fill_horizontal = 2131755080;
    public static final int fill_vertical = 2131755070;
    public static final int fixed = 2131755122;
    public static final int flip = 2131755088;
    public static final int fly = 2131755089;
    public static final int grow = 2131755090;
    public static final int headerBackground = 2131755352;
    public static final int headerBackgroundContainer = 2131755353;
    public static final int helix = 2131755091;
    public static final int hidden = 2131755121;
    public static final int home = 2131755025;
    public static final int homeAsUp = 2131755046;
    public static final int icon;
    public static final int icon_layout;
    public static final int icon_small = 2131755286;
    public static final int ifRoom = 2131755107;
    public static final int image;
    public static final int imagebutton1 = 2131755213;
    public static final int imagebutton2 = 2131755243;
    public static final int imagebutton3 = 2131755244;
    public static final int info = 2131755370;
    public static final int italic = 2131755113;
    public static final int item_divider;
    public static final int item_touch_helper_previous_elevation = 2131755026;
    public static final int launcher_icon;
    public static final int layout;
    public static final int layout_fileproperties;
    public static final int left = 2131755071;
    public static final int license_info = 2131755348;
    public static final int line1 = 2131755366;
    public static final int line3 = 2131755369;
    public static final int listMode = 2131755042;
    public static final int list_item = 2131755131;
    public static final int logoContainer = 2131755359;
    public static final int main = 2131755225;
    public static final int main_app_button;
    public static final int materialViewPager;
    public static final int material_drawer_drawable = 2131755342;
    /**
     * Within the materialviewpager_ group, headerLogo and imageHeader are assigned in the static
     * block, while the other three are inline constants.
     */
    public static final int materialviewpager_headerImageDarkLayer = 2131755027;
    public static final int materialviewpager_headerLogo;
    public static final int materialviewpager_imageHeader;
    public static final int materialviewpager_pagerTitleStrip = 2131755029;
    public static final int materialviewpager_viewpager = 2131755030;
    public static final int md5layout;
    public static final int media_actions = 2131755364;
    public static final int middle = 2131755100;
    public static final int mini = 2131755082;
    public static final int multiply = 2131755058;
    public static final int navigation_drawer = 2131755339;
    public static final int navigation_header_container = 2131755202;
    public static final int never = 2131755108;
    public static final int none = 2131755047;
    public static final int normal = 2131755043;
    public static final int observablescrollview;
    public static final int outside_view = 2131755212;
    public static final int owner_and_group = 2131755320;
    public static final int owner_and_group_divider = 2131755319;
    public static final int pager = 2131755374;
    public static final int pagerTitleStripContainer = 2131755358;
    public static final int parallax = 2131755075;
    public static final int parentPanel = 2131755136;
    public static final int perm_apply_layout = 2131755316;
    public static final int permission = 2131755281;
    public static final int permission_details;
    public static final int permission_label;
    public static final int permissions_divider;
    public static final int permissions_execute_label = 2131755309;
    /**
     * The permissions_ grid has one field for each pairing of group, others or owner with execute,
     * read, special or write. That makes twelve fields, and every one is assigned in the static
     * block. The labels beside them, such as permissions_group_label and permissions_read_label,
     * are inline constants.
     */
    public static final int permissions_group_execute;
    public static final int permissions_group_label = 2131755295;
    public static final int permissions_group_read;
    public static final int permissions_group_special;
    public static final int permissions_group_write;
    public static final int permissions_layout;
    public static final int permissions_others_execute;
    public static final int permissions_others_label = 2131755296;
    public static final int permissions_others_read;
    public static final int permissions_others_special;
    public static final int permissions_others_write;
    public static final int permissions_owner_execute;
    public static final int permissions_owner_label = 2131755294;
    public static final int permissions_owner_read;
    public static final int permissions_owner_special;
    public static final int permissions_owner_write;
    public static final int permissions_read_label = 2131755301;
    public static final int permissions_special_label = 2131755297;
    public static final int permissions_title = 2131755292;
    public static final int permissions_write_label = 2131755305;
    public static final int piechart;
    public static final int pin = 2131755076;
    public static final int preview = 2131755340;
    public static final int process_divider;
    public static final int progress;
    public static final int progress_circular = 2131755032;
    public static final int progress_horizontal = 2131755033;
    public static final int properties_divider;
    public static final int properties_table;
    public static final int protection_color;
    public static final int psts_tab_title = 2131755372;
    public static final int radio = 2131755150;
    public static final int reverse_fly = 2131755092;
    public static final int right = 2131755072;
    public static final int screen = 2131755059;
    public static final int scroll = 2131755055;
    public static final int scrollIndicatorDown = 2131755144;
    public static final int scrollIndicatorUp = 2131755141;
    public static final int scrollView = 2131755142;
    public static final int scrollable = 2131755123;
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
    public static final int sha1layout;
    public static final int shortcut = 2131755149;
    public static final int showCustom = 2131755048;
    public static final int showHome = 2131755049;
    public static final int showTitle = 2131755050;
    public static final int slide_in = 2131755093;
    public static final int sliding_layout = 2131755210;
    public static final int snackbar_action = 2131755201;
    public static final int snackbar_text;
    public static final int snap = 2131755056;
    public static final int spacer = 2131755135;
    public static final int split_action_bar = 2131755037;
    public static final int src_atop = 2131755060;
    public static final int src_in = 2131755061;
    public static final int src_over = 2131755062;
    public static final int standard = 2131755094;
    public static final int start = 2131755073;
    public static final int statusBackground = 2131755354;
    public static final int status_bar_latest_event_content = 2131755363;
    public static final int storage_divider;
    public static final int submenuarrow = 2131755151;
    public static final int submit_area = 2131755168;
    public static final int subtitle;
    public static final int symbolic_link_icon = 2131755287;
    public static final int tabMode = 2131755044;
    public static final int tab_bar = 2131755373;
    /**
     * Of the table_ fields, table_ownership and table_permissions are inline, while
     * table_file_information, table_process_info and table_properties take their values from the
     * static block.
     */
    public static final int table_file_information;
    public static final int table_ownership = 2131755321;
    public static final int table_permissions = 2131755293;
    public static final int table_process_info;
    public static final int table_properties;
    public static final int text = 2131755222;
    public static final int text2 = 2131755368;
    public static final int textSpacerNoButtons = 2131755143;
    public static final int text_free;
    public static final int text_group;
    public static final int text_input_password_toggle = 2131755207;
    public static final int text_item;
    public static final int text_new = 2131755345;
    public static final int text_octal;
    public static final int text_owner;
    public static final int text_perm;
    public static final int text_permissions_layout = 2131755313;
    public static final int text_used;
    public static final int textinputlayout;
    public static final int textview_checksum;
    public static final int textview_compare_checksum = 2131755271;
    public static final int tilt = 2131755095;
    public static final int time = 2131755219;
    public static final int title;
    public static final int title_template = 2131755138;
    public static final int toolbar = 2131755194;
    public static final int toolbar_layout = 2131755356;
    public static final int toolbar_layout_background = 2131755357;
    public static final int top = 2131755074;
    public static final int topPanel = 2131755137;
    public static final int touch_outside = 2131755198;
    public static final int twirl = 2131755096;
    public static final int up = 2131755039;
    public static final int useLogo = 2131755051;
    public static final int view_offset_helper = 2131755041;
    public static final int viewpager_layout = 2131755355;
    public static final int wave = 2131755097;
    public static final int withText = 2131755109;
    public static final int wrap_content = 2131755063;
    /**
     * This is the last field in the sorted list. A new field goes at its sorted place. If it is
     * declared without an initializer, it also needs exactly one assignment in the static block,
     * or the class does not compile.
     */
    public static final int zipper = 2131755098;

    static {
        // This block runs once, when the JVM initializes the class, before any blank final above
        // can be read. The compiler requires each blank final to be assigned exactly once here,
        // and a missing or second assignment is a compile error. No assignment reads another
        // field, so their order does not change any value, but they keep the declarations' order
        // of name.
        action_copy_name = 2131755411;
        action_copy_path = 2131755412;
        action_open_with = 2131755410;
        action_share = 2131755409;
        app_actions_layout = 2131755258;
        app_name = 2131755250;
        btn_clipboard = 2131755269;
        button_apply_chmod = 2131755318;
        button_apply_chown = 2131755327;
        button_clear_cache = 2131755260;
        button_clear_data = 2131755261;
        button_force_stop = 2131755259;
        button_group = 2131755325;
        button_owner = 2131755323;
        cb_recursive_chmod = 2131755317;
        cb_recursive_chown = 2131755326;
        chart = 2131755253;
        checksum_title = 2131755268;
        divider_file_information = 2131755279;
        edittext = 2131755209;
        file_date = 2131755289;
        file_info = 2131755290;
        file_name = 2131755182;
        icon = 2131755132;
        icon_layout = 2131755285;
        image = 2131755129;
        item_divider = 2131755291;
        launcher_icon = 2131755248;
        layout = 2131755272;
        layout_fileproperties = 2131755276;
        main_app_button = 2131755249;
        materialViewPager = 2131755245;
        materialviewpager_headerLogo = 2131755351;
        materialviewpager_imageHeader = 2131755028;
        md5layout = 2131755273;
        observablescrollview = 2131755246;
        permission_details = 2131755284;
        permission_label = 2131755283;
        permissions_divider = 2131755266;
        permissions_group_execute = 2131755311;
        permissions_group_read = 2131755303;
        permissions_group_special = 2131755299;
        permissions_group_write = 2131755307;
        permissions_layout = 2131755267;
        permissions_others_execute = 2131755312;
        permissions_others_read = 2131755304;
        permissions_others_special = 2131755300;
        permissions_others_write = 2131755308;
        permissions_owner_execute = 2131755310;
        permissions_owner_read = 2131755302;
        permissions_owner_special = 2131755298;
        permissions_owner_write = 2131755306;
        piechart = 2131755254;
        process_divider = 2131755264;
        progress = 2131755217;
        properties_divider = 2131755262;
        properties_table = 2131755263;
        protection_color = 2131755282;
        sha1layout = 2131755274;
        snackbar_text = 2131755200;
        storage_divider = 2131755252;
        subtitle = 2131755275;
        table_file_information = 2131755278;
        table_process_info = 2131755265;
        table_properties = 2131755280;
        text_free = 2131755256;
        text_group = 2131755324;
        text_item = 2131755255;
        text_octal = 2131755314;
        text_owner = 2131755322;
        text_perm = 2131755315;
        text_used = 2131755257;
        textinputlayout = 2131755208;
        textview_checksum = 2131755270;
        // title is the last of the 75 assignments. Once it runs, all 295 fields hold their values
        // for the rest of the class's lifetime.
        title = 2131755133;
    }
}
