/*
 * Holds a fixed table of 400 named int style identifiers, with no methods and no mutable state;
 * other code reads a value as StyleResources.Name wherever an int style id is expected. Every
 * value shares the upper half 0x7F0B and differs only in its lower 16 bits, which run from 0x0000
 * (Base_Widget_AppCompat_DrawerArrowToggle) to 0x018F (Wrap), a span of exactly 400 values. Each
 * field is a static final int set from a literal, so javac copies the number into every class that
 * reads it instead of loading the field. A changed value therefore reaches a caller only after
 * that caller is recompiled. The numbers do not follow the order in which the names are listed, so
 * no code should infer one constant's value from a neighbour's.
 */
package com.jrummyapps.busybox;

/**
 * Contains all of the style resources.
 */
public final class StyleResources {
  /**
   * Like every constant below, this is a compile-time constant, so it can be used as a switch case
   * label or in another constant expression. In decimal 0x7F0B0096 is 127 × 16777216 + 11 × 65536
   * + 150 = 2131427478. Since 0x7F is below 0x80, the sign bit is clear and the value is positive.
   */
  public static final int AlertDialog_AppCompat = 0x7F0B0096;
  public static final int AlertDialog_AppCompat_Light = 0x7F0B0097;
  public static final int AlertDialog_Theme_Dark = 0x7F0B0098;
  public static final int AlertDialog_Theme_Light = 0x7F0B0099;
  public static final int Animation_AppCompat_Dialog = 0x7F0B009A;
  public static final int Animation_AppCompat_DropDownUp = 0x7F0B009B;
  public static final int Animation_Design_BottomSheetDialog = 0x7F0B009C;
  /**
   * The Base_ names that begin here share the 0x7F0B upper half with everything else in the class.
   * Only the lower half tells them apart: 0x009D here, which is 157. The AlertDialog_AppCompat
   * pair just above sits at 0x0096 and 0x0097.
   */
  public static final int Base_AlertDialog_AppCompat = 0x7F0B009D;
  public static final int Base_AlertDialog_AppCompat_Light = 0x7F0B009E;
  public static final int Base_Animation_AppCompat_Dialog = 0x7F0B009F;
  public static final int Base_Animation_AppCompat_DropDownUp = 0x7F0B00A0;
  public static final int Base_CardView = 0x7F0B00A1;
  public static final int Base_DialogWindowTitle_AppCompat = 0x7F0B00A2;
  public static final int Base_DialogWindowTitleBackground_AppCompat = 0x7F0B00A3;
  /**
   * From here on, values do not grow with the listing. This one has lower half 0x003A and the next
   * two have 0x003B and 0x003C. Base_TextAppearance_AppCompat_Button, three names below, drops
   * back to 0x0024 before Caption resumes at 0x003D. Any code that walks a numeric range to find a
   * group of names would miss entries like that one.
   */
  public static final int Base_TextAppearance_AppCompat = 0x7F0B003A;
  public static final int Base_TextAppearance_AppCompat_Body1 = 0x7F0B003B;
  public static final int Base_TextAppearance_AppCompat_Body2 = 0x7F0B003C;
  public static final int Base_TextAppearance_AppCompat_Button = 0x7F0B0024;
  public static final int Base_TextAppearance_AppCompat_Caption = 0x7F0B003D;
  public static final int Base_TextAppearance_AppCompat_Display1 = 0x7F0B003E;
  public static final int Base_TextAppearance_AppCompat_Display2 = 0x7F0B003F;
  public static final int Base_TextAppearance_AppCompat_Display3 = 0x7F0B0040;
  public static final int Base_TextAppearance_AppCompat_Display4 = 0x7F0B0041;
  public static final int Base_TextAppearance_AppCompat_Headline = 0x7F0B0042;
  /**
   * The Inverse variants in this group use a separate low run, 0x000D to 0x0012, while their
   * non-inverse neighbours are at 0x0042 to 0x004C. For example, Large is 0x0043 and Large_Inverse
   * is 0x000E. A variant's number cannot be derived from its base name's number.
   */
  public static final int Base_TextAppearance_AppCompat_Inverse = 0x7F0B000D;
  public static final int Base_TextAppearance_AppCompat_Large = 0x7F0B0043;
  public static final int Base_TextAppearance_AppCompat_Large_Inverse = 0x7F0B000E;
  public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7F0B0044;
  public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7F0B0045;
  public static final int Base_TextAppearance_AppCompat_Medium = 0x7F0B0046;
  public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 0x7F0B000F;
  public static final int Base_TextAppearance_AppCompat_Menu = 0x7F0B0047;
  public static final int Base_TextAppearance_AppCompat_SearchResult = 0x7F0B00A4;
  public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 0x7F0B0048;
  public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 0x7F0B0049;
  public static final int Base_TextAppearance_AppCompat_Small = 0x7F0B004A;
  public static final int Base_TextAppearance_AppCompat_Small_Inverse = 0x7F0B0010;
  public static final int Base_TextAppearance_AppCompat_Subhead = 0x7F0B004B;
  public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 0x7F0B0011;
  public static final int Base_TextAppearance_AppCompat_Title = 0x7F0B004C;
  public static final int Base_TextAppearance_AppCompat_Title_Inverse = 0x7F0B0012;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7F0B008E;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7F0B004D;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7F0B004E;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7F0B004F;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7F0B0050;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7F0B0051;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7F0B0052;
  public static final int Base_TextAppearance_AppCompat_Widget_Button = 0x7F0B0053;
  public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 0x7F0B008F;
  public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 0x7F0B00A5;
  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x7F0B0054;
  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7F0B0055;
  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7F0B0056;
  public static final int Base_TextAppearance_AppCompat_Widget_Switch = 0x7F0B0057;
  public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7F0B0058;
  public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7F0B00A6;
  public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7F0B0059;
  public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7F0B005A;
  /**
   * The Base_ThemeOverlay names are listed ahead of the Base_Theme names. Their values mostly fall
   * in 0x00AF to 0x00B4, but Base_ThemeOverlay_AppCompat_Dialog is 0x0015. Base_Theme_AppCompat,
   * listed after them, is lower again at 0x005B, which is 91.
   */
  public static final int Base_ThemeOverlay_AppCompat = 0x7F0B00AF;
  public static final int Base_ThemeOverlay_AppCompat_ActionBar = 0x7F0B00B0;
  public static final int Base_ThemeOverlay_AppCompat_Dark = 0x7F0B00B1;
  public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 0x7F0B00B2;
  public static final int Base_ThemeOverlay_AppCompat_Dialog = 0x7F0B0015;
  public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 0x7F0B00B3;
  public static final int Base_ThemeOverlay_AppCompat_Light = 0x7F0B00B4;
  public static final int Base_Theme_AppCompat = 0x7F0B005B;
  public static final int Base_Theme_AppCompat_CompactMenu = 0x7F0B00A7;
  public static final int Base_Theme_AppCompat_Dialog = 0x7F0B0013;
  /**
   * Two of the lowest values in the class, 0x0002 here and 0x0003 for the Light counterpart, sit
   * inside a group whose other members range up to 0x00AE. Only
   * Base_Widget_AppCompat_DrawerArrowToggle (0x0000) and Widget_Design_TabLayout (0x0001) are
   * lower.
   */
  public static final int Base_Theme_AppCompat_DialogWhenLarge = 0x7F0B0002;
  public static final int Base_Theme_AppCompat_Dialog_Alert = 0x7F0B00A8;
  public static final int Base_Theme_AppCompat_Dialog_FixedSize = 0x7F0B00A9;
  public static final int Base_Theme_AppCompat_Dialog_MinWidth = 0x7F0B00AA;
  public static final int Base_Theme_AppCompat_Light = 0x7F0B005C;
  public static final int Base_Theme_AppCompat_Light_DarkActionBar = 0x7F0B00AB;
  public static final int Base_Theme_AppCompat_Light_Dialog = 0x7F0B0014;
  public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 0x7F0B0003;
  public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 0x7F0B00AC;
  public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 0x7F0B00AD;
  public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 0x7F0B00AE;
  /**
   * Names that differ only in a V-number segment are separate constants with distinct values.
   * Base_Theme_AppCompat is 0x005B, Base_V21_Theme_AppCompat is 0x005D, Base_V22 is 0x008C,
   * Base_V23 is 0x0090 and Base_V7 is 0x00B5. Passing one of them never implies any of the others.
   */
  public static final int Base_V11_ThemeOverlay_AppCompat_Dialog = 0x7F0B0018;
  public static final int Base_V11_Theme_AppCompat_Dialog = 0x7F0B0016;
  public static final int Base_V11_Theme_AppCompat_Light_Dialog = 0x7F0B0017;
  public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 0x7F0B0020;
  public static final int Base_V12_Widget_AppCompat_EditText = 0x7F0B0021;
  public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 0x7F0B0061;
  public static final int Base_V21_Theme_AppCompat = 0x7F0B005D;
  public static final int Base_V21_Theme_AppCompat_Dialog = 0x7F0B005E;
  public static final int Base_V21_Theme_AppCompat_Light = 0x7F0B005F;
  public static final int Base_V21_Theme_AppCompat_Light_Dialog = 0x7F0B0060;
  public static final int Base_V22_Theme_AppCompat = 0x7F0B008C;
  public static final int Base_V22_Theme_AppCompat_Light = 0x7F0B008D;
  public static final int Base_V23_Theme_AppCompat = 0x7F0B0090;
  public static final int Base_V23_Theme_AppCompat_Light = 0x7F0B0091;
  public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 0x7F0B00B9;
  public static final int Base_V7_Theme_AppCompat = 0x7F0B00B5;
  public static final int Base_V7_Theme_AppCompat_Dialog = 0x7F0B00B6;
  public static final int Base_V7_Theme_AppCompat_Light = 0x7F0B00B7;
  public static final int Base_V7_Theme_AppCompat_Light_Dialog = 0x7F0B00B8;
  public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 0x7F0B00BA;
  public static final int Base_V7_Widget_AppCompat_EditText = 0x7F0B00BB;
  /**
   * The Base_Widget_AppCompat run mixes several numeric bands. ActionBar is 0x00BC and
   * ActionBar_TabText is 0x0062, while AutoCompleteTextView and EditText are down at 0x0022 and
   * 0x0023. Changing or adding a name here requires checking that its number does not already
   * appear anywhere in the class.
   */
  public static final int Base_Widget_AppCompat_ActionBar = 0x7F0B00BC;
  public static final int Base_Widget_AppCompat_ActionBar_Solid = 0x7F0B00BD;
  public static final int Base_Widget_AppCompat_ActionBar_TabBar = 0x7F0B00BE;
  public static final int Base_Widget_AppCompat_ActionBar_TabText = 0x7F0B0062;
  public static final int Base_Widget_AppCompat_ActionBar_TabView = 0x7F0B0063;
  public static final int Base_Widget_AppCompat_ActionButton = 0x7F0B0064;
  public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 0x7F0B0065;
  public static final int Base_Widget_AppCompat_ActionButton_Overflow = 0x7F0B0066;
  public static final int Base_Widget_AppCompat_ActionMode = 0x7F0B00BF;
  public static final int Base_Widget_AppCompat_ActivityChooserView = 0x7F0B00C0;
  public static final int Base_Widget_AppCompat_AutoCompleteTextView = 0x7F0B0022;
  public static final int Base_Widget_AppCompat_Button = 0x7F0B0067;
  public static final int Base_Widget_AppCompat_ButtonBar = 0x7F0B006B;
  public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 0x7F0B00C2;
  public static final int Base_Widget_AppCompat_Button_Borderless = 0x7F0B0068;
  public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 0x7F0B0069;
  public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7F0B00C1;
  public static final int Base_Widget_AppCompat_Button_Colored = 0x7F0B0092;
  public static final int Base_Widget_AppCompat_Button_Small = 0x7F0B006A;
  public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 0x7F0B006C;
  public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 0x7F0B006D;
  public static final int Base_Widget_AppCompat_CompoundButton_Switch = 0x7F0B00C3;
  /**
   * This is the smallest value in the class, 0x7F0B0000 or 2131427328 in decimal. Its lower half
   * is 0, so no constant here has a numeric value of zero.
   */
  public static final int Base_Widget_AppCompat_DrawerArrowToggle = 0x7F0B0000;
  public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 0x7F0B00C4;
  public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 0x7F0B006E;
  public static final int Base_Widget_AppCompat_EditText = 0x7F0B0023;
  public static final int Base_Widget_AppCompat_ImageButton = 0x7F0B006F;
  public static final int Base_Widget_AppCompat_Light_ActionBar = 0x7F0B00C5;
  public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 0x7F0B00C6;
  public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 0x7F0B00C7;
  public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 0x7F0B0070;
  public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7F0B0071;
  public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 0x7F0B0072;
  public static final int Base_Widget_AppCompat_Light_PopupMenu = 0x7F0B0073;
  public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 0x7F0B0074;
  public static final int Base_Widget_AppCompat_ListMenuView = 0x7F0B00C8;
  public static final int Base_Widget_AppCompat_ListPopupWindow = 0x7F0B0075;
  public static final int Base_Widget_AppCompat_ListView = 0x7F0B0076;
  public static final int Base_Widget_AppCompat_ListView_DropDown = 0x7F0B0077;
  public static final int Base_Widget_AppCompat_ListView_Menu = 0x7F0B0078;
  public static final int Base_Widget_AppCompat_PopupMenu = 0x7F0B0079;
  public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 0x7F0B007A;
  public static final int Base_Widget_AppCompat_PopupWindow = 0x7F0B00C9;
  public static final int Base_Widget_AppCompat_ProgressBar = 0x7F0B0019;
  public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 0x7F0B001A;
  public static final int Base_Widget_AppCompat_RatingBar = 0x7F0B007B;
  public static final int Base_Widget_AppCompat_RatingBar_Indicator = 0x7F0B0093;
  public static final int Base_Widget_AppCompat_RatingBar_Small = 0x7F0B0094;
  public static final int Base_Widget_AppCompat_SearchView = 0x7F0B00CA;
  public static final int Base_Widget_AppCompat_SearchView_ActionBar = 0x7F0B00CB;
  public static final int Base_Widget_AppCompat_SeekBar = 0x7F0B007C;
  public static final int Base_Widget_AppCompat_SeekBar_Discrete = 0x7F0B00CC;
  public static final int Base_Widget_AppCompat_Spinner = 0x7F0B007D;
  public static final int Base_Widget_AppCompat_Spinner_Underlined = 0x7F0B0004;
  public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 0x7F0B007E;
  public static final int Base_Widget_AppCompat_Toolbar = 0x7F0B00CD;
  public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 0x7F0B007F;
  public static final int Base_Widget_Design_AppBarLayout = 0x7F0B00CE;
  public static final int Base_Widget_Design_TabLayout = 0x7F0B00CF;
  public static final int CPB = 0x7F0B0080;
  /**
   * The bare CardView name is 0x0095, while CardView_Dark and CardView_Light are 0x00D0 and
   * 0x00D1. A base name and its suffixed variants need not be numerically adjacent.
   */
  public static final int CardView = 0x7F0B0095;
  public static final int CardView_Dark = 0x7F0B00D0;
  public static final int CardView_Light = 0x7F0B00D1;
  public static final int CircularProgressBar = 0x7F0B00D2;
  public static final int ColoredButton = 0x7F0B00D3;
  public static final int DefaultFabStyle = 0x7F0B00D4;
  public static final int DefaultIndicatorTextAppearance = 0x7F0B00D5;
  public static final int DefaultSeekBar = 0x7F0B00D6;
  /**
   * Fill, Fill_Height and Fill_Width take three consecutive values, 0x00D7, 0x00D8 and 0x00D9.
   * Wrap, which is listed much later, is 0x018F.
   */
  public static final int Fill = 0x7F0B00D7;
  public static final int Fill_Height = 0x7F0B00D8;
  public static final int Fill_Width = 0x7F0B00D9;
  /**
   * The Platform names mostly occupy low values, 0x001B to 0x0026. The three Platform_ThemeOverlay
   * entries are the exception, at 0x0081 to 0x0083.
   */
  public static final int Platform_AppCompat = 0x7F0B001B;
  public static final int Platform_AppCompat_Light = 0x7F0B001C;
  public static final int Platform_ThemeOverlay_AppCompat = 0x7F0B0081;
  public static final int Platform_ThemeOverlay_AppCompat_Dark = 0x7F0B0082;
  public static final int Platform_ThemeOverlay_AppCompat_Light = 0x7F0B0083;
  public static final int Platform_V11_AppCompat = 0x7F0B001D;
  public static final int Platform_V11_AppCompat_Light = 0x7F0B001E;
  public static final int Platform_V14_AppCompat = 0x7F0B0025;
  public static final int Platform_V14_AppCompat_Light = 0x7F0B0026;
  public static final int Platform_Widget_AppCompat_Spinner = 0x7F0B001F;
  /**
   * The four PopupMenu entries are consecutive, 0x0084 through 0x0087. That puts them directly
   * after Platform_ThemeOverlay_AppCompat_Light at 0x0083.
   */
  public static final int PopupMenu_Dark = 0x7F0B0084;
  public static final int PopupMenu_Dark_Overlay = 0x7F0B0085;
  public static final int PopupMenu_Light = 0x7F0B0086;
  public static final int PopupMenu_Light_Overlay = 0x7F0B0087;
  /**
   * The twelve RtlOverlay names fill 0x002C through 0x0037 exactly, but not in listing order.
   * SearchView_MagIcon is 0x0037 and is listed before Search_DropDown, which resumes at 0x0032.
   * The two RtlUnderlay names then continue the block with 0x0038 and 0x0039.
   */
  public static final int RtlOverlay_DialogWindowTitle_AppCompat = 0x7F0B002C;
  public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 0x7F0B002D;
  public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 0x7F0B002E;
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 0x7F0B002F;
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 0x7F0B0030;
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 0x7F0B0031;
  public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 0x7F0B0037;
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 0x7F0B0032;
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 0x7F0B0033;
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 0x7F0B0034;
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 0x7F0B0035;
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 0x7F0B0036;
  public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 0x7F0B0038;
  public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 0x7F0B0039;
  /**
   * From here down to TextAppearance_AppCompat_Widget_TextView_SpinnerItem, each line is exactly
   * one higher than the line before. The run goes from 0x00DA (218) to 0x0106 (262), which is 45
   * consecutive values for 45 names.
   */
  public static final int TextAppearance_AppCompat = 0x7F0B00DA;
  public static final int TextAppearance_AppCompat_Body1 = 0x7F0B00DB;
  public static final int TextAppearance_AppCompat_Body2 = 0x7F0B00DC;
  public static final int TextAppearance_AppCompat_Button = 0x7F0B00DD;
  public static final int TextAppearance_AppCompat_Caption = 0x7F0B00DE;
  public static final int TextAppearance_AppCompat_Display1 = 0x7F0B00DF;
  public static final int TextAppearance_AppCompat_Display2 = 0x7F0B00E0;
  public static final int TextAppearance_AppCompat_Display3 = 0x7F0B00E1;
  public static final int TextAppearance_AppCompat_Display4 = 0x7F0B00E2;
  public static final int TextAppearance_AppCompat_Headline = 0x7F0B00E3;
  public static final int TextAppearance_AppCompat_Inverse = 0x7F0B00E4;
  public static final int TextAppearance_AppCompat_Large = 0x7F0B00E5;
  public static final int TextAppearance_AppCompat_Large_Inverse = 0x7F0B00E6;
  public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 0x7F0B00E7;
  public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 0x7F0B00E8;
  public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7F0B00E9;
  public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7F0B00EA;
  public static final int TextAppearance_AppCompat_Medium = 0x7F0B00EB;
  public static final int TextAppearance_AppCompat_Medium_Inverse = 0x7F0B00EC;
  public static final int TextAppearance_AppCompat_Menu = 0x7F0B00ED;
  public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 0x7F0B00EE;
  public static final int TextAppearance_AppCompat_SearchResult_Title = 0x7F0B00EF;
  public static final int TextAppearance_AppCompat_Small = 0x7F0B00F0;
  public static final int TextAppearance_AppCompat_Small_Inverse = 0x7F0B00F1;
  public static final int TextAppearance_AppCompat_Subhead = 0x7F0B00F2;
  public static final int TextAppearance_AppCompat_Subhead_Inverse = 0x7F0B00F3;
  public static final int TextAppearance_AppCompat_Title = 0x7F0B00F4;
  public static final int TextAppearance_AppCompat_Title_Inverse = 0x7F0B00F5;
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7F0B00F6;
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7F0B00F7;
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7F0B00F8;
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7F0B00F9;
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7F0B00FA;
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7F0B00FB;
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 0x7F0B00FC;
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7F0B00FD;
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 0x7F0B00FE;
  public static final int TextAppearance_AppCompat_Widget_Button = 0x7F0B00FF;
  public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 0x7F0B0100;
  public static final int TextAppearance_AppCompat_Widget_DropDownItem = 0x7F0B0101;
  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x7F0B0102;
  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7F0B0103;
  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7F0B0104;
  public static final int TextAppearance_AppCompat_Widget_Switch = 0x7F0B0105;
  public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7F0B0106;
  /**
   * The TextAppearance_Design names continue the previous run unbroken, 0x0107 through 0x010D.
   * They follow directly on 0x0106.
   */
  public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 0x7F0B0107;
  public static final int TextAppearance_Design_Counter = 0x7F0B0108;
  public static final int TextAppearance_Design_Counter_Overflow = 0x7F0B0109;
  public static final int TextAppearance_Design_Error = 0x7F0B010A;
  public static final int TextAppearance_Design_Hint = 0x7F0B010B;
  public static final int TextAppearance_Design_Snackbar_Message = 0x7F0B010C;
  public static final int TextAppearance_Design_Tab = 0x7F0B010D;
  /**
   * The StatusBar names break the surrounding run. They drop to 0x0027 through 0x002B, between
   * TextAppearance_Design_Tab at 0x010D and TextAppearance_Widget_AppCompat_ExpandedMenu_Item at
   * 0x010E.
   */
  public static final int TextAppearance_StatusBar_EventContent = 0x7F0B0027;
  public static final int TextAppearance_StatusBar_EventContent_Info = 0x7F0B0028;
  public static final int TextAppearance_StatusBar_EventContent_Line2 = 0x7F0B0029;
  public static final int TextAppearance_StatusBar_EventContent_Time = 0x7F0B002A;
  public static final int TextAppearance_StatusBar_EventContent_Title = 0x7F0B002B;
  public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7F0B010E;
  public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7F0B010F;
  public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7F0B0110;
  /**
   * The ThemeOverlay names are listed before the Theme_ names but carry higher numbers, 0x0138 to
   * 0x013E, compared with 0x0111 for Theme_AppCompat. Listing position and numeric order diverge
   * here.
   */
  public static final int ThemeOverlay_AppCompat = 0x7F0B0138;
  public static final int ThemeOverlay_AppCompat_ActionBar = 0x7F0B0139;
  public static final int ThemeOverlay_AppCompat_Dark = 0x7F0B013A;
  public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 0x7F0B013B;
  public static final int ThemeOverlay_AppCompat_Dialog = 0x7F0B013C;
  public static final int ThemeOverlay_AppCompat_Dialog_Alert = 0x7F0B013D;
  public static final int ThemeOverlay_AppCompat_Light = 0x7F0B013E;
  public static final int Theme_AppCompat = 0x7F0B0111;
  public static final int Theme_AppCompat_CompactMenu = 0x7F0B0112;
  /**
   * The DayNight variants take 0x0005 through 0x000B, among the lowest values in the class. By
   * contrast, Theme_AppCompat_Dialog, listed just after them, is 0x0113, which is 275.
   */
  public static final int Theme_AppCompat_DayNight = 0x7F0B0005;
  public static final int Theme_AppCompat_DayNight_DarkActionBar = 0x7F0B0006;
  public static final int Theme_AppCompat_DayNight_Dialog = 0x7F0B0007;
  public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 0x7F0B000A;
  public static final int Theme_AppCompat_DayNight_Dialog_Alert = 0x7F0B0008;
  public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 0x7F0B0009;
  public static final int Theme_AppCompat_DayNight_NoActionBar = 0x7F0B000B;
  public static final int Theme_AppCompat_Dialog = 0x7F0B0113;
  public static final int Theme_AppCompat_DialogWhenLarge = 0x7F0B0116;
  public static final int Theme_AppCompat_Dialog_Alert = 0x7F0B0114;
  public static final int Theme_AppCompat_Dialog_MinWidth = 0x7F0B0115;
  public static final int Theme_AppCompat_Light = 0x7F0B0117;
  public static final int Theme_AppCompat_Light_DarkActionBar = 0x7F0B0118;
  public static final int Theme_AppCompat_Light_Dialog = 0x7F0B0119;
  public static final int Theme_AppCompat_Light_DialogWhenLarge = 0x7F0B011C;
  public static final int Theme_AppCompat_Light_Dialog_Alert = 0x7F0B011A;
  public static final int Theme_AppCompat_Light_Dialog_MinWidth = 0x7F0B011B;
  public static final int Theme_AppCompat_Light_NoActionBar = 0x7F0B011D;
  public static final int Theme_AppCompat_NoActionBar = 0x7F0B011E;
  /**
   * The Theme_Dark and Theme_Light entries run from 0x011F to 0x0133, interleaved with the
   * Theme_Design names at 0x0125 to 0x012A. Three names drop out of that run to 0x0088, 0x0089 and
   * 0x008A: Theme_Dark_NoActionBar_Overlay, Theme_Light_DarkActionBar_NoActionBar_Overlay and
   * Theme_Light_NoActionBar_Overlay.
   */
  public static final int Theme_Dark = 0x7F0B011F;
  public static final int Theme_Dark_NoActionBar = 0x7F0B0120;
  public static final int Theme_Dark_NoActionBar_MaterialDialog = 0x7F0B0121;
  public static final int Theme_Dark_NoActionBar_Overlay = 0x7F0B0088;
  public static final int Theme_Dark_NoActionBar_SlidineUpDialog = 0x7F0B0122;
  public static final int Theme_Dark_NoActionBar_Translucent = 0x7F0B0123;
  public static final int Theme_Dark_Overlay = 0x7F0B0124;
  public static final int Theme_Design = 0x7F0B0125;
  public static final int Theme_Design_BottomSheetDialog = 0x7F0B0126;
  public static final int Theme_Design_Light = 0x7F0B0127;
  public static final int Theme_Design_Light_BottomSheetDialog = 0x7F0B0128;
  public static final int Theme_Design_Light_NoActionBar = 0x7F0B0129;
  public static final int Theme_Design_NoActionBar = 0x7F0B012A;
  public static final int Theme_Light = 0x7F0B012B;
  public static final int Theme_Light_DarkActionBar = 0x7F0B012C;
  public static final int Theme_Light_DarkActionBar_NoActionBar = 0x7F0B012D;
  public static final int Theme_Light_DarkActionBar_NoActionBar_Overlay = 0x7F0B0089;
  public static final int Theme_Light_DarkActionBar_Overlay = 0x7F0B012E;
  public static final int Theme_Light_NoActionBar = 0x7F0B012F;
  public static final int Theme_Light_NoActionBar_MaterialDialog = 0x7F0B0130;
  public static final int Theme_Light_NoActionBar_Overlay = 0x7F0B008A;
  public static final int Theme_Light_NoActionBar_SlidineUpDialog = 0x7F0B0131;
  public static final int Theme_Light_NoActionBar_Translucent = 0x7F0B0132;
  public static final int Theme_Light_Overlay = 0x7F0B0133;
  /**
   * These three Theme_MaterialViewPager entries and Theme_SmoothProgressBarDefaults take 0x0134 to
   * 0x0137. That closes the gap just below ThemeOverlay_AppCompat at 0x0138.
   */
  public static final int Theme_MaterialViewPager_Dark = 0x7F0B0134;
  public static final int Theme_MaterialViewPager_Light = 0x7F0B0135;
  public static final int Theme_MaterialViewPager_Light_DarkActionBar = 0x7F0B0136;
  public static final int Theme_SmoothProgressBarDefaults = 0x7F0B0137;
  /**
   * The Widget_AppCompat names use 0x013F through 0x0186. Within that band the listing is not
   * strictly ascending: ButtonBar is 0x0150 but is listed before Button_Borderless at 0x014B.
   */
  public static final int Widget_AppCompat_ActionBar = 0x7F0B013F;
  public static final int Widget_AppCompat_ActionBar_Solid = 0x7F0B0140;
  public static final int Widget_AppCompat_ActionBar_TabBar = 0x7F0B0141;
  public static final int Widget_AppCompat_ActionBar_TabText = 0x7F0B0142;
  public static final int Widget_AppCompat_ActionBar_TabView = 0x7F0B0143;
  public static final int Widget_AppCompat_ActionButton = 0x7F0B0144;
  public static final int Widget_AppCompat_ActionButton_CloseMode = 0x7F0B0145;
  public static final int Widget_AppCompat_ActionButton_Overflow = 0x7F0B0146;
  public static final int Widget_AppCompat_ActionMode = 0x7F0B0147;
  public static final int Widget_AppCompat_ActivityChooserView = 0x7F0B0148;
  public static final int Widget_AppCompat_AutoCompleteTextView = 0x7F0B0149;
  public static final int Widget_AppCompat_Button = 0x7F0B014A;
  public static final int Widget_AppCompat_ButtonBar = 0x7F0B0150;
  public static final int Widget_AppCompat_ButtonBar_AlertDialog = 0x7F0B0151;
  public static final int Widget_AppCompat_Button_Borderless = 0x7F0B014B;
  public static final int Widget_AppCompat_Button_Borderless_Colored = 0x7F0B014C;
  public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7F0B014D;
  public static final int Widget_AppCompat_Button_Colored = 0x7F0B014E;
  public static final int Widget_AppCompat_Button_Small = 0x7F0B014F;
  public static final int Widget_AppCompat_CompoundButton_CheckBox = 0x7F0B0152;
  public static final int Widget_AppCompat_CompoundButton_RadioButton = 0x7F0B0153;
  public static final int Widget_AppCompat_CompoundButton_Switch = 0x7F0B0154;
  public static final int Widget_AppCompat_DrawerArrowToggle = 0x7F0B0155;
  public static final int Widget_AppCompat_DropDownItem_Spinner = 0x7F0B0156;
  public static final int Widget_AppCompat_EditText = 0x7F0B0157;
  public static final int Widget_AppCompat_ImageButton = 0x7F0B0158;
  public static final int Widget_AppCompat_Light_ActionBar = 0x7F0B0159;
  public static final int Widget_AppCompat_Light_ActionBar_Solid = 0x7F0B015A;
  public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 0x7F0B015B;
  public static final int Widget_AppCompat_Light_ActionBar_TabBar = 0x7F0B015C;
  public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 0x7F0B015D;
  public static final int Widget_AppCompat_Light_ActionBar_TabText = 0x7F0B015E;
  public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7F0B015F;
  public static final int Widget_AppCompat_Light_ActionBar_TabView = 0x7F0B0160;
  public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 0x7F0B0161;
  public static final int Widget_AppCompat_Light_ActionButton = 0x7F0B0162;
  public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 0x7F0B0163;
  public static final int Widget_AppCompat_Light_ActionButton_Overflow = 0x7F0B0164;
  public static final int Widget_AppCompat_Light_ActionMode_Inverse = 0x7F0B0165;
  public static final int Widget_AppCompat_Light_ActivityChooserView = 0x7F0B0166;
  public static final int Widget_AppCompat_Light_AutoCompleteTextView = 0x7F0B0167;
  public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 0x7F0B0168;
  public static final int Widget_AppCompat_Light_ListPopupWindow = 0x7F0B0169;
  public static final int Widget_AppCompat_Light_ListView_DropDown = 0x7F0B016A;
  public static final int Widget_AppCompat_Light_PopupMenu = 0x7F0B016B;
  public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 0x7F0B016C;
  public static final int Widget_AppCompat_Light_SearchView = 0x7F0B016D;
  public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 0x7F0B016E;
  public static final int Widget_AppCompat_ListMenuView = 0x7F0B016F;
  public static final int Widget_AppCompat_ListPopupWindow = 0x7F0B0170;
  public static final int Widget_AppCompat_ListView = 0x7F0B0171;
  public static final int Widget_AppCompat_ListView_DropDown = 0x7F0B0172;
  public static final int Widget_AppCompat_ListView_Menu = 0x7F0B0173;
  public static final int Widget_AppCompat_PopupMenu = 0x7F0B0174;
  public static final int Widget_AppCompat_PopupMenu_Overflow = 0x7F0B0175;
  public static final int Widget_AppCompat_PopupWindow = 0x7F0B0176;
  public static final int Widget_AppCompat_ProgressBar = 0x7F0B0177;
  public static final int Widget_AppCompat_ProgressBar_Horizontal = 0x7F0B0178;
  public static final int Widget_AppCompat_RatingBar = 0x7F0B0179;
  public static final int Widget_AppCompat_RatingBar_Indicator = 0x7F0B017A;
  public static final int Widget_AppCompat_RatingBar_Small = 0x7F0B017B;
  public static final int Widget_AppCompat_SearchView = 0x7F0B017C;
  public static final int Widget_AppCompat_SearchView_ActionBar = 0x7F0B017D;
  public static final int Widget_AppCompat_SeekBar = 0x7F0B017E;
  public static final int Widget_AppCompat_SeekBar_Discrete = 0x7F0B017F;
  public static final int Widget_AppCompat_Spinner = 0x7F0B0180;
  public static final int Widget_AppCompat_Spinner_DropDown = 0x7F0B0181;
  public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 0x7F0B0182;
  public static final int Widget_AppCompat_Spinner_Underlined = 0x7F0B0183;
  public static final int Widget_AppCompat_TextView_SpinnerItem = 0x7F0B0184;
  public static final int Widget_AppCompat_Toolbar = 0x7F0B0185;
  public static final int Widget_AppCompat_Toolbar_Button_Navigation = 0x7F0B0186;
  /**
   * Two Widget_Design names are outliers. This one is 0x008B, and Widget_Design_TabLayout is
   * 0x0001. The other Widget_Design entries sit in 0x0187 to 0x018E.
   */
  public static final int Widget_Design_AppBarLayout = 0x7F0B008B;
  public static final int Widget_Design_BottomSheet_Modal = 0x7F0B0187;
  public static final int Widget_Design_CollapsingToolbar = 0x7F0B0188;
  public static final int Widget_Design_CoordinatorLayout = 0x7F0B0189;
  public static final int Widget_Design_FloatingActionButton = 0x7F0B018A;
  public static final int Widget_Design_NavigationView = 0x7F0B018B;
  public static final int Widget_Design_ScrimInsetsFrameLayout = 0x7F0B018C;
  public static final int Widget_Design_Snackbar = 0x7F0B018D;
  public static final int Widget_Design_TabLayout = 0x7F0B0001;
  public static final int Widget_Design_TextInputLayout = 0x7F0B018E;
  /**
   * This is the largest value in the class, 0x7F0B018F or 2131427727 in decimal, well below
   * Integer.MAX_VALUE (2147483647). It follows that every constant here is a positive int.
   */
  public static final int Wrap = 0x7F0B018F;
  /**
   * This is the only name here that begins with a lowercase letter and contains a double
   * underscore. The compiler treats it like any other field. Its value, 0x000C (12), belongs with
   * the low numbers rather than next to Wrap.
   */
  public static final int colorpickerview__ColorPickerViewStyle = 0x7F0B000C;
}
