/*
 * Holds 160 public static final int constants whose values all begin 0x7f0f and whose low half
 * runs through every value from 0x0000 to 0x009f exactly once, so no two names share a value.
 * Because each is a constant variable, javac copies the number into any class that reads it and it
 * can appear as a switch case label. Changing a value here reaches those classes only after they
 * are recompiled. The class has no methods and no state beyond these fixed numbers.
 */
package com.jrummyapps.busybox;

public final class Colors {

  /**
   * Starts a run of 119 names in alphabetical order, ending at yellow_500, whose values rise by
   * exactly one per line from 0x7f0f0000 to 0x7f0f0076; 0x76 is 118, one less than the count.
   * Within this run a line inserted mid-way would either repeat a value or break the one-per-line
   * rise.
   */
  public static final int abc_input_method_navigation_guard = 0x7f0f0000;
  public static final int abc_search_url_text_normal = 0x7f0f0001;
  public static final int abc_search_url_text_pressed = 0x7f0f0002;
  public static final int abc_search_url_text_selected = 0x7f0f0003;
  public static final int accent_material_dark = 0x7f0f0004;
  public static final int accent_material_light = 0x7f0f0005;
  public static final int background_floating_material_dark = 0x7f0f0006;
  public static final int background_floating_material_light = 0x7f0f0007;
  public static final int background_material_dark = 0x7f0f0008;
  public static final int background_material_dark_darker = 0x7f0f0009;
  public static final int background_material_dark_lighter = 0x7f0f000a;
  public static final int background_material_light = 0x7f0f000b;
  public static final int background_material_light_darker = 0x7f0f000c;
  public static final int background_material_light_lighter = 0x7f0f000d;
  public static final int bright_foreground_disabled_material_dark = 0x7f0f000e;
  public static final int bright_foreground_disabled_material_light = 0x7f0f000f;
  public static final int bright_foreground_inverse_material_dark = 0x7f0f0010;
  public static final int bright_foreground_inverse_material_light = 0x7f0f0011;
  public static final int bright_foreground_material_dark = 0x7f0f0012;
  public static final int bright_foreground_material_light = 0x7f0f0013;
  public static final int button_material_dark = 0x7f0f0014;
  public static final int button_material_light = 0x7f0f0015;
  public static final int cardview_dark_background = 0x7f0f0016;
  public static final int cardview_light_background = 0x7f0f0017;
  public static final int cardview_shadow_end_color = 0x7f0f0018;
  public static final int cardview_shadow_start_color = 0x7f0f0019;
  public static final int color_accent_dark_reference = 0x7f0f001a;
  public static final int color_accent_light_reference = 0x7f0f001b;
  public static final int color_accent_reference = 0x7f0f001c;
  public static final int color_disabled_selected_reference = 0x7f0f001d;
  public static final int color_navigation_bar_reference = 0x7f0f001e;
  public static final int color_primary_dark_reference = 0x7f0f001f;
  public static final int color_primary_light_reference = 0x7f0f0020;
  public static final int color_primary_reference = 0x7f0f0021;
  /**
   * Position check for the run: this is its 35th name and 0x22 is 34.
   */
  public static final int common_action_bar_splitter = 0x7f0f0022;
  public static final int common_google_signin_btn_text_dark_default = 0x7f0f0023;
  public static final int common_google_signin_btn_text_dark_disabled = 0x7f0f0024;
  public static final int common_google_signin_btn_text_dark_focused = 0x7f0f0025;
  public static final int common_google_signin_btn_text_dark_pressed = 0x7f0f0026;
  public static final int common_google_signin_btn_text_light_default = 0x7f0f0027;
  public static final int common_google_signin_btn_text_light_disabled = 0x7f0f0028;
  public static final int common_google_signin_btn_text_light_focused = 0x7f0f0029;
  public static final int common_google_signin_btn_text_light_pressed = 0x7f0f002a;
  public static final int common_plus_signin_btn_text_dark_default = 0x7f0f002b;
  public static final int common_plus_signin_btn_text_dark_disabled = 0x7f0f002c;
  public static final int common_plus_signin_btn_text_dark_focused = 0x7f0f002d;
  public static final int common_plus_signin_btn_text_dark_pressed = 0x7f0f002e;
  public static final int common_plus_signin_btn_text_light_default = 0x7f0f002f;
  public static final int common_plus_signin_btn_text_light_disabled = 0x7f0f0030;
  public static final int common_plus_signin_btn_text_light_focused = 0x7f0f0031;
  public static final int common_plus_signin_btn_text_light_pressed = 0x7f0f0032;
  public static final int cpb_default_color = 0x7f0f0033;
  public static final int cyan_500 = 0x7f0f0034;
  public static final int design_fab_shadow_end_color = 0x7f0f0035;
  public static final int design_fab_shadow_mid_color = 0x7f0f0036;
  public static final int design_fab_shadow_start_color = 0x7f0f0037;
  public static final int design_fab_stroke_end_inner_color = 0x7f0f0038;
  public static final int design_fab_stroke_end_outer_color = 0x7f0f0039;
  public static final int design_fab_stroke_top_inner_color = 0x7f0f003a;
  public static final int design_fab_stroke_top_outer_color = 0x7f0f003b;
  public static final int design_snackbar_background_color = 0x7f0f003c;
  public static final int design_textinput_error_color_dark = 0x7f0f003d;
  public static final int design_textinput_error_color_light = 0x7f0f003e;
  public static final int dim_foreground_disabled_material_dark = 0x7f0f003f;
  public static final int dim_foreground_disabled_material_light = 0x7f0f0040;
  public static final int dim_foreground_material_dark = 0x7f0f0041;
  public static final int dim_foreground_material_light = 0x7f0f0042;
  /**
   * Position check: the 68th name in the run, and 0x43 is 67.
   */
  public static final int divider_color_dark = 0x7f0f0043;
  public static final int divider_color_light = 0x7f0f0044;
  public static final int dsb_disabled_color = 0x7f0f0045;
  public static final int dsb_progress_color = 0x7f0f0046;
  public static final int dsb_ripple_color_focused = 0x7f0f0047;
  public static final int dsb_ripple_color_pressed = 0x7f0f0048;
  /**
   * Names that differ only by a suffix are separate constants: dsb_track_color here is 0x7f0f0049,
   * while dsb_track_color_list further down is 0x7f0f009d.
   */
  public static final int dsb_track_color = 0x7f0f0049;
  public static final int fastscroll_thumb_active_color = 0x7f0f004a;
  public static final int fastscroll_thumb_inactive_color = 0x7f0f004b;
  public static final int foreground_material_dark = 0x7f0f004c;
  public static final int foreground_material_light = 0x7f0f004d;
  public static final int grey_700 = 0x7f0f004e;
  public static final int highlighted_text_material_dark = 0x7f0f004f;
  public static final int highlighted_text_material_light = 0x7f0f0050;
  public static final int hint_foreground_material_dark = 0x7f0f0051;
  public static final int hint_foreground_material_light = 0x7f0f0052;
  public static final int material_blue_grey_800 = 0x7f0f0053;
  public static final int material_blue_grey_900 = 0x7f0f0054;
  public static final int material_blue_grey_950 = 0x7f0f0055;
  public static final int material_deep_teal_200 = 0x7f0f0056;
  public static final int material_deep_teal_500 = 0x7f0f0057;
  public static final int material_grey_100 = 0x7f0f0058;
  public static final int material_grey_300 = 0x7f0f0059;
  /**
   * Order follows the text of the names, not the numbers inside them, so material_grey_50 comes
   * after material_grey_300 and takes 0x5a, one above its 0x59.
   */
  public static final int material_grey_50 = 0x7f0f005a;
  public static final int material_grey_600 = 0x7f0f005b;
  public static final int material_grey_800 = 0x7f0f005c;
  public static final int material_grey_850 = 0x7f0f005d;
  public static final int material_grey_900 = 0x7f0f005e;
  /**
   * Position check: the 96th name in the run, and 0x5f is 95.
   */
  public static final int orange_500 = 0x7f0f005f;
  public static final int primary_dark_material_dark = 0x7f0f0060;
  public static final int primary_dark_material_light = 0x7f0f0061;
  public static final int primary_material_dark = 0x7f0f0062;
  public static final int primary_material_light = 0x7f0f0063;
  public static final int primary_text_default_material_dark = 0x7f0f0064;
  public static final int primary_text_default_material_light = 0x7f0f0065;
  public static final int primary_text_disabled_material_dark = 0x7f0f0066;
  public static final int primary_text_disabled_material_light = 0x7f0f0067;
  public static final int psts_background_tab_pressed = 0x7f0f0068;
  public static final int psts_background_tab_pressed_ripple = 0x7f0f0069;
  public static final int ripple_material_dark = 0x7f0f006a;
  public static final int ripple_material_light = 0x7f0f006b;
  public static final int secondary_text_default_material_dark = 0x7f0f006c;
  public static final int secondary_text_default_material_light = 0x7f0f006d;
  public static final int secondary_text_disabled_material_dark = 0x7f0f006e;
  public static final int secondary_text_disabled_material_light = 0x7f0f006f;
  public static final int switch_thumb_disabled_material_dark = 0x7f0f0070;
  public static final int switch_thumb_disabled_material_light = 0x7f0f0071;
  public static final int switch_thumb_normal_material_dark = 0x7f0f0072;
  public static final int switch_thumb_normal_material_light = 0x7f0f0073;
  public static final int teal_500 = 0x7f0f0074;
  public static final int translucent_background_color = 0x7f0f0075;
  public static final int yellow_500 = 0x7f0f0076;
  /**
   * Alphabetical order restarts here at abc_ while values keep counting from 0x77, one above
   * yellow_500, through 0x88 at abc_tint_switch_track: 18 names for the 18 values 119 through 136.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f0f0077;
  public static final int abc_background_cache_hint_selector_material_light = 0x7f0f0078;
  public static final int abc_btn_colored_borderless_text_material = 0x7f0f0079;
  public static final int abc_color_highlight_material = 0x7f0f007a;
  public static final int abc_primary_text_disable_only_material_dark = 0x7f0f007b;
  public static final int abc_primary_text_disable_only_material_light = 0x7f0f007c;
  public static final int abc_primary_text_material_dark = 0x7f0f007d;
  public static final int abc_primary_text_material_light = 0x7f0f007e;
  public static final int abc_search_url_text = 0x7f0f007f;
  public static final int abc_secondary_text_material_dark = 0x7f0f0080;
  public static final int abc_secondary_text_material_light = 0x7f0f0081;
  public static final int abc_tint_btn_checkable = 0x7f0f0082;
  public static final int abc_tint_default = 0x7f0f0083;
  public static final int abc_tint_edittext = 0x7f0f0084;
  public static final int abc_tint_seek_thumb = 0x7f0f0085;
  public static final int abc_tint_spinner = 0x7f0f0086;
  public static final int abc_tint_switch_thumb = 0x7f0f0087;
  public static final int abc_tint_switch_track = 0x7f0f0088;
  /**
   * From here to the end, 23 names take 0x89 through 0x9f, each exactly once, but the lines no
   * longer follow value order; these three take 0x9d, 0x9b and 0x9c.
   */
  public static final int dsb_track_color_list = 0x7f0f009d;
  public static final int dsb_progress_color_list = 0x7f0f009b;
  public static final int dsb_ripple_color_list = 0x7f0f009c;
  /**
   * These three take 0x92 to 0x94; the values from 0x89 to 0x91 appear below, starting at
   * color_accent.
   */
  public static final int color_primary = 0x7f0f0092;
  public static final int color_primary_dark = 0x7f0f0093;
  public static final int color_primary_light = 0x7f0f0094;
  /**
   * Continues directly after 0x88: 0x89 here through 0x91 at color_background_light_lighter, nine
   * consecutive values for nine names.
   */
  public static final int color_accent = 0x7f0f0089;
  public static final int color_accent_dark = 0x7f0f008a;
  public static final int color_accent_light = 0x7f0f008b;
  public static final int color_background_dark = 0x7f0f008c;
  public static final int color_background_dark_darker = 0x7f0f008d;
  public static final int color_background_dark_lighter = 0x7f0f008e;
  public static final int color_background_light = 0x7f0f008f;
  public static final int color_background_light_darker = 0x7f0f0090;
  public static final int color_background_light_lighter = 0x7f0f0091;
  /**
   * These six take 0x95 to 0x9a, filling the gap between color_primary_light at 0x94 and
   * dsb_progress_color_list at 0x9b.
   */
  public static final int common_google_signin_btn_text_dark = 0x7f0f0095;
  public static final int common_google_signin_btn_text_light = 0x7f0f0096;
  public static final int common_plus_signin_btn_text_dark = 0x7f0f0097;
  public static final int common_plus_signin_btn_text_light = 0x7f0f0098;
  public static final int design_error = 0x7f0f0099;
  public static final int design_tint_password_toggle = 0x7f0f009a;
  /**
   * The two highest values, 0x9e and 0x9f, sit on the last two lines; 0x9f is 159, so the class
   * spans 160 values with no gap and the lowest unused low half after them is 0x00a0.
   */
  public static final int switch_thumb_material_dark = 0x7f0f009e;
  public static final int switch_thumb_material_light = 0x7f0f009f;

}
