/*
 * Binds names to fixed int values: every member is a public static final int set from a literal,
 * so each is a compile-time constant that callers read directly. There are no methods, no mutable
 * state and no call order to respect. javac copies such constants into each class that uses them,
 * so a changed value here reaches an already compiled caller only after that caller is rebuilt.
 * The class is final and cannot be extended, but with no declared constructor it still has an
 * implicit public one that yields empty instances.
 */
package com.jrummyapps.android.resources;

public final class Colors {
    /**
     * Fields are listed by name, not by value. This one is 2131689591, while
     * abc_input_method_navigation_guard a few lines below is 2131689472, so the listing order says
     * nothing about numeric order.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131689591;
    public static final int abc_background_cache_hint_selector_material_light = 2131689592;
    public static final int abc_btn_colored_borderless_text_material = 2131689593;
    public static final int abc_color_highlight_material = 2131689594;
    /**
     * 2131689472 is the smallest value in the class, and the largest is 2131689631 on
     * switch_thumb_material_light. All values therefore differ by at most 159 and sit well below
     * Integer.MAX_VALUE, 2147483647.
     */
    public static final int abc_input_method_navigation_guard = 2131689472;
    public static final int abc_primary_text_disable_only_material_dark = 2131689595;
    public static final int abc_primary_text_disable_only_material_light = 2131689596;
    public static final int abc_primary_text_material_dark = 2131689597;
    public static final int abc_primary_text_material_light = 2131689598;
    public static final int abc_search_url_text = 2131689599;
    public static final int abc_search_url_text_normal = 2131689473;
    public static final int abc_search_url_text_pressed = 2131689474;
    public static final int abc_search_url_text_selected = 2131689475;
    public static final int abc_secondary_text_material_dark = 2131689600;
    public static final int abc_secondary_text_material_light = 2131689601;
    public static final int abc_tint_btn_checkable = 2131689602;
    public static final int abc_tint_default = 2131689603;
    public static final int abc_tint_edittext = 2131689604;
    public static final int abc_tint_seek_thumb = 2131689605;
    public static final int abc_tint_spinner = 2131689606;
    public static final int abc_tint_switch_thumb = 2131689607;
    public static final int abc_tint_switch_track = 2131689608;
    /**
     * Values below 2131689591 rise by exactly one per field from here down to
     * color_primary_reference at 2131689505. Fields at 2131689591 and above, such as color_accent,
     * are interleaved with them by name.
     */
    public static final int accent_material_dark = 2131689476;
    public static final int accent_material_light = 2131689477;
    public static final int background_floating_material_dark = 2131689478;
    public static final int background_floating_material_light = 2131689479;
    public static final int background_material_dark = 2131689480;
    public static final int background_material_dark_darker = 2131689481;
    public static final int background_material_dark_lighter = 2131689482;
    public static final int background_material_light = 2131689483;
    public static final int background_material_light_darker = 2131689484;
    public static final int background_material_light_lighter = 2131689485;
    public static final int bright_foreground_disabled_material_dark = 2131689486;
    public static final int bright_foreground_disabled_material_light = 2131689487;
    public static final int bright_foreground_inverse_material_dark = 2131689488;
    public static final int bright_foreground_inverse_material_light = 2131689489;
    public static final int bright_foreground_material_dark = 2131689490;
    public static final int bright_foreground_material_light = 2131689491;
    public static final int button_material_dark = 2131689492;
    public static final int button_material_light = 2131689493;
    public static final int cardview_dark_background = 2131689494;
    public static final int cardview_light_background = 2131689495;
    public static final int cardview_shadow_end_color = 2131689496;
    public static final int cardview_shadow_start_color = 2131689497;
    /**
     * color_accent (2131689609) and color_accent_reference (2131689500) are separate constants
     * with unrelated values, so a comparison against one never matches the other.
     */
    public static final int color_accent = 2131689609;
    public static final int color_accent_dark = 2131689610;
    /**
     * Each *_reference field carries its own number, here 2131689498 against 2131689610 for
     * color_accent_dark. There is no fixed offset that leads from a name to its _reference twin.
     */
    public static final int color_accent_dark_reference = 2131689498;
    public static final int color_accent_light = 2131689611;
    public static final int color_accent_light_reference = 2131689499;
    public static final int color_accent_reference = 2131689500;
    public static final int color_background_dark = 2131689612;
    public static final int color_background_dark_darker = 2131689613;
    public static final int color_background_dark_lighter = 2131689614;
    public static final int color_background_light = 2131689615;
    public static final int color_background_light_darker = 2131689616;
    public static final int color_background_light_lighter = 2131689617;
    public static final int color_disabled_selected_reference = 2131689501;
    public static final int color_navigation_bar_reference = 2131689502;
    public static final int color_primary = 2131689618;
    public static final int color_primary_dark = 2131689619;
    public static final int color_primary_dark_reference = 2131689503;
    public static final int color_primary_light = 2131689620;
    public static final int color_primary_light_reference = 2131689504;
    public static final int color_primary_reference = 2131689505;
    /**
     * cyan_500 at 2131689524 is followed by dim_foreground_disabled_material_dark at 2131689535, a
     * gap of 11. Looping over a numeric range between them would produce ints that match no field
     * here.
     */
    public static final int cyan_500 = 2131689524;
    public static final int dim_foreground_disabled_material_dark = 2131689535;
    public static final int dim_foreground_disabled_material_light = 2131689536;
    public static final int dim_foreground_material_dark = 2131689537;
    public static final int dim_foreground_material_light = 2131689538;
    public static final int divider_color_dark = 2131689539;
    public static final int divider_color_light = 2131689540;
    public static final int foreground_material_dark = 2131689548;
    public static final int foreground_material_light = 2131689549;
    public static final int grey_700 = 2131689550;
    public static final int highlighted_text_material_dark = 2131689551;
    public static final int highlighted_text_material_light = 2131689552;
    public static final int hint_foreground_material_dark = 2131689553;
    public static final int hint_foreground_material_light = 2131689554;
    public static final int material_blue_grey_800 = 2131689555;
    public static final int material_blue_grey_900 = 2131689556;
    public static final int material_blue_grey_950 = 2131689557;
    public static final int material_deep_teal_200 = 2131689558;
    public static final int material_deep_teal_500 = 2131689559;
    public static final int material_grey_100 = 2131689560;
    public static final int material_grey_300 = 2131689561;
    public static final int material_grey_50 = 2131689562;
    public static final int material_grey_600 = 2131689563;
    public static final int material_grey_800 = 2131689564;
    public static final int material_grey_850 = 2131689565;
    public static final int material_grey_900 = 2131689566;
    public static final int orange_500 = 2131689567;
    public static final int primary_dark_material_dark = 2131689568;
    public static final int primary_dark_material_light = 2131689569;
    public static final int primary_material_dark = 2131689570;
    public static final int primary_material_light = 2131689571;
    public static final int primary_text_default_material_dark = 2131689572;
    public static final int primary_text_default_material_light = 2131689573;
    public static final int primary_text_disabled_material_dark = 2131689574;
    public static final int primary_text_disabled_material_light = 2131689575;
    public static final int ripple_material_dark = 2131689578;
    public static final int ripple_material_light = 2131689579;
    public static final int secondary_text_default_material_dark = 2131689580;
    public static final int secondary_text_default_material_light = 2131689581;
    public static final int secondary_text_disabled_material_dark = 2131689582;
    public static final int secondary_text_disabled_material_light = 2131689583;
    public static final int switch_thumb_disabled_material_dark = 2131689584;
    public static final int switch_thumb_disabled_material_light = 2131689585;
    /**
     * This pair jumps to 2131689630 and 2131689631, far above the switch_thumb_normal pair at
     * 2131689586 and 2131689587. Names sorted together need not be numerically close.
     */
    public static final int switch_thumb_material_dark = 2131689630;
    public static final int switch_thumb_material_light = 2131689631;
    public static final int switch_thumb_normal_material_dark = 2131689586;
    public static final int switch_thumb_normal_material_light = 2131689587;
    public static final int teal_500 = 2131689588;
    public static final int translucent_background_color = 2131689589;
    /**
     * Like every field here, the initializer is a constant expression, so the value can serve as a
     * case label in a switch over an int.
     */
    public static final int yellow_500 = 2131689590;
}
