/*
 * Holds a flat table of named int constants and nothing else: there are no methods, no mutable
 * state and no order of calls, because callers only read fields. Each field is public static final
 * and set from an int literal, so it is a compile-time constant that javac copies into every class
 * that reads it. A class compiled against an earlier value keeps that earlier number until it is
 * recompiled itself. Fields are listed in ASCII order of their names, but the numbers follow a
 * different order, so a value cannot be inferred from its neighbours in the listing.
 */
package com.jrummyapps.android.resources;

/**
 * Being final, the class cannot be subclassed. With no constructor written, Java supplies a public
 * no-argument one, but an instance would carry nothing, since every member is static.
 */
public final class StyleResources {

  /**
   * AlertDialog_AppCompat (2131427478) and AlertDialog_AppCompat_Light (2131427479) differ by one,
   * and so do the two AlertDialog_Theme values below them (2131427480, 2131427481). Related names
   * often get adjacent numbers in this table, but the Base_ and CardView entries show that this is
   * not a rule code can lean on.
   */
  public static final int AlertDialog_AppCompat=2131427478;

  public static final int AlertDialog_AppCompat_Light=2131427479;

  public static final int AlertDialog_Theme_Dark=2131427480;

  public static final int AlertDialog_Theme_Light=2131427481;

  /**
   * The two Animation_AppCompat values are 2131427482 and 2131427483, continuing straight on from
   * AlertDialog_Theme_Light at 2131427481.
   */
  public static final int Animation_AppCompat_Dialog=2131427482;

  public static final int Animation_AppCompat_DropDownUp=2131427483;

  /**
   * This group starts at 2131427485 rather than 2131427484. Consecutive lines in the listing can
   * skip numbers, so the next free value is not simply the previous field plus one.
   */
  public static final int Base_AlertDialog_AppCompat=2131427485;

  public static final int Base_AlertDialog_AppCompat_Light=2131427486;

  public static final int Base_Animation_AppCompat_Dialog=2131427487;

  public static final int Base_Animation_AppCompat_DropDownUp=2131427488;

  public static final int Base_CardView=2131427489;

  /**
   * Base_DialogWindowTitleBackground_AppCompat (2131427491) is listed before
   * Base_DialogWindowTitle_AppCompat (2131427490), even though its number is one higher. In ASCII,
   * 'B' (0x42) sorts before '_' (0x5F), so the longer name wins the name comparison while the
   * numbers run the other way.
   */
  public static final int Base_DialogWindowTitleBackground_AppCompat=2131427491;

  public static final int Base_DialogWindowTitle_AppCompat=2131427490;

  /**
   * Within this Base_TextAppearance_AppCompat group the numbers jump around: Button below is
   * 2131427364, Body2 is 2131427388 and Caption is 2131427389, while Inverse is 2131427341. Look
   * up a constant by its name; its position in the block says nothing about its value.
   */
  public static final int Base_TextAppearance_AppCompat=2131427386;

  public static final int Base_TextAppearance_AppCompat_Body1=2131427387;

  public static final int Base_TextAppearance_AppCompat_Body2=2131427388;

  public static final int Base_TextAppearance_AppCompat_Button=2131427364;

  public static final int Base_TextAppearance_AppCompat_Caption=2131427389;

  public static final int Base_TextAppearance_AppCompat_Display1=2131427390;

  public static final int Base_TextAppearance_AppCompat_Display2=2131427391;

  public static final int Base_TextAppearance_AppCompat_Display3=2131427392;

  public static final int Base_TextAppearance_AppCompat_Display4=2131427393;

  public static final int Base_TextAppearance_AppCompat_Headline=2131427394;

  /**
   * The Inverse variants here (2131427341 to 2131427346, spread over six declarations) form their
   * own consecutive run that is separate from the non-Inverse names beside them. For example,
   * Large is 2131427395 while Large_Inverse is 2131427342.
   */
  public static final int Base_TextAppearance_AppCompat_Inverse=2131427341;

  public static final int Base_TextAppearance_AppCompat_Large=2131427395;

  public static final int Base_TextAppearance_AppCompat_Large_Inverse=2131427342;

  public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=2131427396;

  public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=2131427397;

  public static final int Base_TextAppearance_AppCompat_Medium=2131427398;

  public static final int Base_TextAppearance_AppCompat_Medium_Inverse=2131427343;

  public static final int Base_TextAppearance_AppCompat_Menu=2131427399;

  public static final int Base_TextAppearance_AppCompat_SearchResult=2131427492;

  public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle=2131427400;

  public static final int Base_TextAppearance_AppCompat_SearchResult_Title=2131427401;

  public static final int Base_TextAppearance_AppCompat_Small=2131427402;

  public static final int Base_TextAppearance_AppCompat_Small_Inverse=2131427344;

  public static final int Base_TextAppearance_AppCompat_Subhead=2131427403;

  public static final int Base_TextAppearance_AppCompat_Subhead_Inverse=2131427345;

  public static final int Base_TextAppearance_AppCompat_Title=2131427404;

  public static final int Base_TextAppearance_AppCompat_Title_Inverse=2131427346;

  /**
   * Widget_ActionBar_Menu is 2131427470 and Widget_Button_Inverse is 2131427471. These sit far
   * from the 2131427405 to 2131427418 run that most other entries in this sub-block use.
   */
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu=2131427470;

  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle=2131427405;

  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=2131427406;

  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title=2131427407;

  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=2131427408;

  public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle=2131427409;

  public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title=2131427410;

  public static final int Base_TextAppearance_AppCompat_Widget_Button=2131427411;

  public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse=2131427471;

  public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem=2131427493;

  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header=2131427412;

  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large=2131427413;

  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small=2131427414;

  public static final int Base_TextAppearance_AppCompat_Widget_Switch=2131427415;

  public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem=2131427416;

  public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item=2131427494;

  public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle=2131427417;

  public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title=2131427418;

  /**
   * The seven Base_ThemeOverlay_AppCompat values run 2131427503 to 2131427508, except Dialog,
   * which is 2131427349. That one shares the low range used by Base_Theme_AppCompat_Dialog
   * (2131427347) and Light_Dialog (2131427348).
   */
  public static final int Base_ThemeOverlay_AppCompat=2131427503;

  public static final int Base_ThemeOverlay_AppCompat_ActionBar=2131427504;

  public static final int Base_ThemeOverlay_AppCompat_Dark=2131427505;

  public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar=2131427506;

  public static final int Base_ThemeOverlay_AppCompat_Dialog=2131427349;

  public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert=2131427507;

  public static final int Base_ThemeOverlay_AppCompat_Light=2131427508;

  /**
   * Base_Theme_AppCompat (2131427419) and its Light counterpart (2131427420) are one apart, even
   * though about a dozen other declarations sit between them in the listing.
   */
  public static final int Base_Theme_AppCompat=2131427419;

  public static final int Base_Theme_AppCompat_CompactMenu=2131427495;

  public static final int Base_Theme_AppCompat_Dialog=2131427347;

  /**
   * The values 2131427330 and 2131427331 (the two DialogWhenLarge names), 2131427332
   * (Base_Widget_AppCompat_Spinner_Underlined) and 2131427333 to 2131427339 (the
   * Theme_AppCompat_DayNight names) form one unbroken numeric run. Those names are scattered
   * across three separate places in the listing.
   */
  public static final int Base_Theme_AppCompat_DialogWhenLarge=2131427330;

  /**
   * The Dialog_Alert, Dialog_FixedSize and Dialog_MinWidth values (2131427496 to 2131427498) sit
   * after DialogWhenLarge in the listing. In ASCII, 'W' (0x57) sorts before '_' (0x5F), which is
   * why DialogWhenLarge comes first.
   */
  public static final int Base_Theme_AppCompat_Dialog_Alert=2131427496;

  public static final int Base_Theme_AppCompat_Dialog_FixedSize=2131427497;

  public static final int Base_Theme_AppCompat_Dialog_MinWidth=2131427498;

  public static final int Base_Theme_AppCompat_Light=2131427420;

  public static final int Base_Theme_AppCompat_Light_DarkActionBar=2131427499;

  public static final int Base_Theme_AppCompat_Light_Dialog=2131427348;

  public static final int Base_Theme_AppCompat_Light_DialogWhenLarge=2131427331;

  public static final int Base_Theme_AppCompat_Light_Dialog_Alert=2131427500;

  public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize=2131427501;

  public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth=2131427502;

  /**
   * In this Base_V11 group the ThemeOverlay name is listed first but has the highest value
   * (2131427352), while the two Theme names are 2131427350 and 2131427351. 'O' (0x4F) sorts before
   * '_', so ThemeOverlay precedes Theme_ by name.
   */
  public static final int Base_V11_ThemeOverlay_AppCompat_Dialog=2131427352;

  public static final int Base_V11_Theme_AppCompat_Dialog=2131427350;

  public static final int Base_V11_Theme_AppCompat_Light_Dialog=2131427351;

  /**
   * Base_V12 AutoCompleteTextView and EditText are 2131427360 and 2131427361. The
   * Base_Widget_AppCompat names with the same endings, further down, are 2131427362 and
   * 2131427363, so the four form one run.
   */
  public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView=2131427360;

  public static final int Base_V12_Widget_AppCompat_EditText=2131427361;

  /**
   * The same ThemeOverlay-first pattern repeats here: Base_V21_ThemeOverlay_AppCompat_Dialog is
   * 2131427425, above the four Base_V21_Theme values 2131427421 to 2131427424 that follow it in
   * the listing.
   */
  public static final int Base_V21_ThemeOverlay_AppCompat_Dialog=2131427425;

  public static final int Base_V21_Theme_AppCompat=2131427421;

  public static final int Base_V21_Theme_AppCompat_Dialog=2131427422;

  public static final int Base_V21_Theme_AppCompat_Light=2131427423;

  public static final int Base_V21_Theme_AppCompat_Light_Dialog=2131427424;

  /**
   * The Base_V22 pair is 2131427468 and 2131427469, and the Base_V23 pair is 2131427472 and
   * 2131427473. Between them, 2131427470 and 2131427471 belong to two Base_TextAppearance names
   * above.
   */
  public static final int Base_V22_Theme_AppCompat=2131427468;

  public static final int Base_V22_Theme_AppCompat_Light=2131427469;

  public static final int Base_V23_Theme_AppCompat=2131427472;

  public static final int Base_V23_Theme_AppCompat_Light=2131427473;

  /**
   * In Base_V7, the ThemeOverlay Dialog value (2131427513) again comes first in the listing but
   * follows the four Theme values (2131427509 to 2131427512) numerically. The two Base_V7 Widget
   * values then continue at 2131427514 and 2131427515.
   */
  public static final int Base_V7_ThemeOverlay_AppCompat_Dialog=2131427513;

  public static final int Base_V7_Theme_AppCompat=2131427509;

  public static final int Base_V7_Theme_AppCompat_Dialog=2131427510;

  public static final int Base_V7_Theme_AppCompat_Light=2131427511;

  public static final int Base_V7_Theme_AppCompat_Light_Dialog=2131427512;

  public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView=2131427514;

  public static final int Base_V7_Widget_AppCompat_EditText=2131427515;

  /**
   * The Base_Widget_AppCompat values mix two ranges. ActionBar, Solid and TabBar use 2131427516 to
   * 2131427518, while TabText, TabView and the ActionButton names use 2131427426 to 2131427430.
   */
  public static final int Base_Widget_AppCompat_ActionBar=2131427516;

  public static final int Base_Widget_AppCompat_ActionBar_Solid=2131427517;

  public static final int Base_Widget_AppCompat_ActionBar_TabBar=2131427518;

  public static final int Base_Widget_AppCompat_ActionBar_TabText=2131427426;

  public static final int Base_Widget_AppCompat_ActionBar_TabView=2131427427;

  public static final int Base_Widget_AppCompat_ActionButton=2131427428;

  public static final int Base_Widget_AppCompat_ActionButton_CloseMode=2131427429;

  public static final int Base_Widget_AppCompat_ActionButton_Overflow=2131427430;

  public static final int Base_Widget_AppCompat_ActionMode=2131427519;

  public static final int Base_Widget_AppCompat_ActivityChooserView=2131427520;

  public static final int Base_Widget_AppCompat_AutoCompleteTextView=2131427362;

  public static final int Base_Widget_AppCompat_Button=2131427431;

  /**
   * ButtonBar (2131427435) is listed ahead of Button_Borderless (2131427432) because 'B' sorts
   * before '_'. Numerically, the Button_ names (2131427431 to 2131427434) come before it.
   */
  public static final int Base_Widget_AppCompat_ButtonBar=2131427435;

  public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog=2131427522;

  public static final int Base_Widget_AppCompat_Button_Borderless=2131427432;

  public static final int Base_Widget_AppCompat_Button_Borderless_Colored=2131427433;

  /**
   * Button_ButtonBar_AlertDialog is 2131427521 and ButtonBar_AlertDialog is 2131427522. Names that
   * differ only in word order still get separate values, and swapping the two would change which
   * style a caller receives.
   */
  public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog=2131427521;

  public static final int Base_Widget_AppCompat_Button_Colored=2131427474;

  public static final int Base_Widget_AppCompat_Button_Small=2131427434;

  public static final int Base_Widget_AppCompat_CompoundButton_CheckBox=2131427436;

  public static final int Base_Widget_AppCompat_CompoundButton_RadioButton=2131427437;

  public static final int Base_Widget_AppCompat_CompoundButton_Switch=2131427523;

  /**
   * DrawerArrowToggle (2131427328) and DrawerArrowToggle_Common (2131427524) share a prefix but
   * are almost two hundred apart. A shared prefix gives no numeric neighbourhood.
   */
  public static final int Base_Widget_AppCompat_DrawerArrowToggle=2131427328;

  public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common=2131427524;

  public static final int Base_Widget_AppCompat_DropDownItem_Spinner=2131427438;

  public static final int Base_Widget_AppCompat_EditText=2131427363;

  public static final int Base_Widget_AppCompat_ImageButton=2131427439;

  public static final int Base_Widget_AppCompat_Light_ActionBar=2131427525;

  public static final int Base_Widget_AppCompat_Light_ActionBar_Solid=2131427526;

  public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar=2131427527;

  public static final int Base_Widget_AppCompat_Light_ActionBar_TabText=2131427440;

  public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse=2131427441;

  public static final int Base_Widget_AppCompat_Light_ActionBar_TabView=2131427442;

  public static final int Base_Widget_AppCompat_Light_PopupMenu=2131427443;

  public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow=2131427444;

  public static final int Base_Widget_AppCompat_ListMenuView=2131427528;

  public static final int Base_Widget_AppCompat_ListPopupWindow=2131427445;

  public static final int Base_Widget_AppCompat_ListView=2131427446;

  public static final int Base_Widget_AppCompat_ListView_DropDown=2131427447;

  public static final int Base_Widget_AppCompat_ListView_Menu=2131427448;

  public static final int Base_Widget_AppCompat_PopupMenu=2131427449;

  public static final int Base_Widget_AppCompat_PopupMenu_Overflow=2131427450;

  public static final int Base_Widget_AppCompat_PopupWindow=2131427529;

  /**
   * The ProgressBar pair (2131427353, 2131427354) sits among the low Base_V11 and Platform values
   * rather than next to the other Base_Widget entries around 2131427445.
   */
  public static final int Base_Widget_AppCompat_ProgressBar=2131427353;

  public static final int Base_Widget_AppCompat_ProgressBar_Horizontal=2131427354;

  public static final int Base_Widget_AppCompat_RatingBar=2131427451;

  /**
   * RatingBar_Indicator and RatingBar_Small (2131427475, 2131427476) are not adjacent to RatingBar
   * itself (2131427451).
   */
  public static final int Base_Widget_AppCompat_RatingBar_Indicator=2131427475;

  public static final int Base_Widget_AppCompat_RatingBar_Small=2131427476;

  public static final int Base_Widget_AppCompat_SearchView=2131427530;

  public static final int Base_Widget_AppCompat_SearchView_ActionBar=2131427531;

  public static final int Base_Widget_AppCompat_SeekBar=2131427452;

  public static final int Base_Widget_AppCompat_SeekBar_Discrete=2131427532;

  public static final int Base_Widget_AppCompat_Spinner=2131427453;

  /**
   * Spinner_Underlined (2131427332) lies 121 below Spinner (2131427453) and 122 below
   * TextView_SpinnerItem (2131427454), which is listed right after it.
   */
  public static final int Base_Widget_AppCompat_Spinner_Underlined=2131427332;

  public static final int Base_Widget_AppCompat_TextView_SpinnerItem=2131427454;

  public static final int Base_Widget_AppCompat_Toolbar=2131427533;

  public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation=2131427455;

  /**
   * CardView is 2131427477, while CardView_Dark and CardView_Light are 2131427536 and 2131427537.
   * Base_CardView, further up, is 2131427489.
   */
  public static final int CardView=2131427477;

  public static final int CardView_Dark=2131427536;

  public static final int CardView_Light=2131427537;

  /**
   * ColoredButton (2131427539) and DefaultFabStyle (2131427540) are consecutive, and the three
   * Fill names that follow take 2131427543 to 2131427545.
   */
  public static final int ColoredButton=2131427539;

  public static final int DefaultFabStyle=2131427540;

  public static final int Fill=2131427543;

  public static final int Fill_Height=2131427544;

  public static final int Fill_Width=2131427545;

  /**
   * The first two Platform values (2131427355, 2131427356) come right after the Base_Widget
   * ProgressBar pair. The two Platform_V11 values continue at 2131427357 and 2131427358, and
   * Platform_Widget_AppCompat_Spinner at 2131427359.
   */
  public static final int Platform_AppCompat=2131427355;

  public static final int Platform_AppCompat_Light=2131427356;

  /**
   * The Platform_ThemeOverlay values (2131427457 to 2131427459) and the four PopupMenu values
   * below (2131427460 to 2131427463) make one seven-number run.
   */
  public static final int Platform_ThemeOverlay_AppCompat=2131427457;

  public static final int Platform_ThemeOverlay_AppCompat_Dark=2131427458;

  public static final int Platform_ThemeOverlay_AppCompat_Light=2131427459;

  public static final int Platform_V11_AppCompat=2131427357;

  public static final int Platform_V11_AppCompat_Light=2131427358;

  /**
   * The Platform_V14 pair (2131427365, 2131427366) sits just above
   * Base_TextAppearance_AppCompat_Button (2131427364) and just below the StatusBar text
   * appearances (2131427367 onward).
   */
  public static final int Platform_V14_AppCompat=2131427365;

  public static final int Platform_V14_AppCompat_Light=2131427366;

  public static final int Platform_Widget_AppCompat_Spinner=2131427359;

  public static final int PopupMenu_Dark=2131427460;

  public static final int PopupMenu_Dark_Overlay=2131427461;

  public static final int PopupMenu_Light=2131427462;

  public static final int PopupMenu_Light_Overlay=2131427463;

  /**
   * The RtlOverlay names occupy 2131427372 to 2131427383, but SearchView_MagIcon (2131427383) is
   * listed before Search_DropDown (2131427378). 'V' (0x56) sorts before '_' (0x5F), so name order
   * and value order split here.
   */
  public static final int RtlOverlay_DialogWindowTitle_AppCompat=2131427372;

  public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem=2131427373;

  public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon=2131427374;

  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem=2131427375;

  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup=2131427376;

  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text=2131427377;

  public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon=2131427383;

  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown=2131427378;

  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1=2131427379;

  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2=2131427380;

  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query=2131427381;

  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text=2131427382;

  /**
   * The RtlUnderlay pair (2131427384, 2131427385) closes the run started by RtlOverlay. The next
   * value, 2131427386, belongs to Base_TextAppearance_AppCompat above.
   */
  public static final int RtlUnderlay_Widget_AppCompat_ActionButton=2131427384;

  public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow=2131427385;

  /**
   * Across all 45 TextAppearance_AppCompat declarations from here through
   * TextAppearance_AppCompat_Widget_TextView_SpinnerItem, the values rise by exactly one per line,
   * from 2131427546 to 2131427590. This is the longest stretch where name order and number order
   * agree.
   */
  public static final int TextAppearance_AppCompat=2131427546;

  public static final int TextAppearance_AppCompat_Body1=2131427547;

  public static final int TextAppearance_AppCompat_Body2=2131427548;

  public static final int TextAppearance_AppCompat_Button=2131427549;

  public static final int TextAppearance_AppCompat_Caption=2131427550;

  public static final int TextAppearance_AppCompat_Display1=2131427551;

  public static final int TextAppearance_AppCompat_Display2=2131427552;

  public static final int TextAppearance_AppCompat_Display3=2131427553;

  public static final int TextAppearance_AppCompat_Display4=2131427554;

  public static final int TextAppearance_AppCompat_Headline=2131427555;

  public static final int TextAppearance_AppCompat_Inverse=2131427556;

  public static final int TextAppearance_AppCompat_Large=2131427557;

  public static final int TextAppearance_AppCompat_Large_Inverse=2131427558;

  public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle=2131427559;

  public static final int TextAppearance_AppCompat_Light_SearchResult_Title=2131427560;

  public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=2131427561;

  public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=2131427562;

  public static final int TextAppearance_AppCompat_Medium=2131427563;

  public static final int TextAppearance_AppCompat_Medium_Inverse=2131427564;

  public static final int TextAppearance_AppCompat_Menu=2131427565;

  public static final int TextAppearance_AppCompat_SearchResult_Subtitle=2131427566;

  public static final int TextAppearance_AppCompat_SearchResult_Title=2131427567;

  public static final int TextAppearance_AppCompat_Small=2131427568;

  public static final int TextAppearance_AppCompat_Small_Inverse=2131427569;

  public static final int TextAppearance_AppCompat_Subhead=2131427570;

  public static final int TextAppearance_AppCompat_Subhead_Inverse=2131427571;

  public static final int TextAppearance_AppCompat_Title=2131427572;

  public static final int TextAppearance_AppCompat_Title_Inverse=2131427573;

  public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu=2131427574;

  public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle=2131427575;

  public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=2131427576;

  public static final int TextAppearance_AppCompat_Widget_ActionBar_Title=2131427577;

  public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=2131427578;

  public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle=2131427579;

  public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse=2131427580;

  public static final int TextAppearance_AppCompat_Widget_ActionMode_Title=2131427581;

  public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse=2131427582;

  public static final int TextAppearance_AppCompat_Widget_Button=2131427583;

  public static final int TextAppearance_AppCompat_Widget_Button_Inverse=2131427584;

  public static final int TextAppearance_AppCompat_Widget_DropDownItem=2131427585;

  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header=2131427586;

  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large=2131427587;

  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small=2131427588;

  public static final int TextAppearance_AppCompat_Widget_Switch=2131427589;

  public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem=2131427590;

  /**
   * The five StatusBar_EventContent values are consecutive (2131427367 to 2131427371), far below
   * the TextAppearance_AppCompat run that surrounds them in the listing.
   */
  public static final int TextAppearance_StatusBar_EventContent=2131427367;

  public static final int TextAppearance_StatusBar_EventContent_Info=2131427368;

  public static final int TextAppearance_StatusBar_EventContent_Line2=2131427369;

  public static final int TextAppearance_StatusBar_EventContent_Time=2131427370;

  public static final int TextAppearance_StatusBar_EventContent_Title=2131427371;

  /**
   * These three Widget text appearances are 2131427598 to 2131427600. Theme_AppCompat, listed
   * fourteen declarations later, continues at 2131427601.
   */
  public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item=2131427598;

  public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle=2131427599;

  public static final int TextAppearance_Widget_AppCompat_Toolbar_Title=2131427600;

  /**
   * ThemeOverlay_AppCompat (2131427640 to 2131427646) is listed before every Theme_ name because
   * 'O' sorts before '_'. Its numbers, however, come after the Theme_ values that end at
   * 2131427635.
   */
  public static final int ThemeOverlay_AppCompat=2131427640;

  public static final int ThemeOverlay_AppCompat_ActionBar=2131427641;

  public static final int ThemeOverlay_AppCompat_Dark=2131427642;

  public static final int ThemeOverlay_AppCompat_Dark_ActionBar=2131427643;

  public static final int ThemeOverlay_AppCompat_Dialog=2131427644;

  public static final int ThemeOverlay_AppCompat_Dialog_Alert=2131427645;

  public static final int ThemeOverlay_AppCompat_Light=2131427646;

  public static final int Theme_AppCompat=2131427601;

  public static final int Theme_AppCompat_CompactMenu=2131427602;

  /**
   * The seven DayNight values (2131427333 to 2131427339) are interleaved in the listing with
   * Theme_AppCompat names that sit around 2131427601. Only the name ties these to the surrounding
   * block.
   */
  public static final int Theme_AppCompat_DayNight=2131427333;

  public static final int Theme_AppCompat_DayNight_DarkActionBar=2131427334;

  public static final int Theme_AppCompat_DayNight_Dialog=2131427335;

  /**
   * DayNight_DialogWhenLarge is listed before DayNight_Dialog_Alert because 'W' sorts before '_'.
   * Its value (2131427338) is one above DayNight_Dialog_MinWidth (2131427337), matching the order
   * Alert, MinWidth, WhenLarge rather than the listing.
   */
  public static final int Theme_AppCompat_DayNight_DialogWhenLarge=2131427338;

  public static final int Theme_AppCompat_DayNight_Dialog_Alert=2131427336;

  public static final int Theme_AppCompat_DayNight_Dialog_MinWidth=2131427337;

  public static final int Theme_AppCompat_DayNight_NoActionBar=2131427339;

  public static final int Theme_AppCompat_Dialog=2131427603;

  /**
   * The same split holds for the plain Dialog names: Dialog is 2131427603, Dialog_Alert
   * 2131427604, Dialog_MinWidth 2131427605 and DialogWhenLarge 2131427606, although
   * DialogWhenLarge is declared second of the four.
   */
  public static final int Theme_AppCompat_DialogWhenLarge=2131427606;

  public static final int Theme_AppCompat_Dialog_Alert=2131427604;

  public static final int Theme_AppCompat_Dialog_MinWidth=2131427605;

  public static final int Theme_AppCompat_Light=2131427607;

  public static final int Theme_AppCompat_Light_DarkActionBar=2131427608;

  public static final int Theme_AppCompat_Light_Dialog=2131427609;

  /**
   * Light_DialogWhenLarge (2131427612) likewise follows Light_Dialog_MinWidth (2131427611)
   * numerically while preceding it in the listing.
   */
  public static final int Theme_AppCompat_Light_DialogWhenLarge=2131427612;

  public static final int Theme_AppCompat_Light_Dialog_Alert=2131427610;

  public static final int Theme_AppCompat_Light_Dialog_MinWidth=2131427611;

  public static final int Theme_AppCompat_Light_NoActionBar=2131427613;

  public static final int Theme_AppCompat_NoActionBar=2131427614;

  /**
   * The Theme_Dark values are 2131427615, 2131427616 and 2131427617, then 2131427619 for
   * Translucent and 2131427620 for Theme_Dark_Overlay. Theme_Dark_NoActionBar_Overlay drops to
   * 2131427464.
   */
  public static final int Theme_Dark=2131427615;

  public static final int Theme_Dark_NoActionBar=2131427616;

  public static final int Theme_Dark_NoActionBar_MaterialDialog=2131427617;

  /**
   * Three NoActionBar Overlay names, this one and two under Theme_Light, hold 2131427464,
   * 2131427465 and 2131427466 in that order. They sit beside the PopupMenu run rather than with
   * the other Theme_ values above 2131427615.
   */
  public static final int Theme_Dark_NoActionBar_Overlay=2131427464;

  public static final int Theme_Dark_NoActionBar_Translucent=2131427619;

  public static final int Theme_Dark_Overlay=2131427620;

  /**
   * Theme_Light, Light_DarkActionBar and Light_DarkActionBar_NoActionBar are 2131427627 to
   * 2131427629. Light_DarkActionBar_Overlay is 2131427630 and Light_NoActionBar is 2131427631.
   */
  public static final int Theme_Light=2131427627;

  public static final int Theme_Light_DarkActionBar=2131427628;

  public static final int Theme_Light_DarkActionBar_NoActionBar=2131427629;

  public static final int Theme_Light_DarkActionBar_NoActionBar_Overlay=2131427465;

  public static final int Theme_Light_DarkActionBar_Overlay=2131427630;

  public static final int Theme_Light_NoActionBar=2131427631;

  /**
   * Light_NoActionBar_MaterialDialog is 2131427632, Translucent is 2131427634 and
   * Theme_Light_Overlay is 2131427635, so the Light names mirror the Dark ones two lines apart in
   * the same shape.
   */
  public static final int Theme_Light_NoActionBar_MaterialDialog=2131427632;

  public static final int Theme_Light_NoActionBar_Overlay=2131427466;

  public static final int Theme_Light_NoActionBar_Translucent=2131427634;

  public static final int Theme_Light_Overlay=2131427635;

  /**
   * Because each field is a constant expression, these values can appear as case labels in a
   * switch. Two labels with equal values in the same switch would fail to compile, so the numbers
   * matter at compile time, not only at run time.
   */
  public static final int Widget_AppCompat_ActionBar=2131427647;

  public static final int Widget_AppCompat_ActionBar_Solid=2131427648;

  public static final int Widget_AppCompat_ActionBar_TabBar=2131427649;

  public static final int Widget_AppCompat_ActionBar_TabText=2131427650;

  public static final int Widget_AppCompat_ActionBar_TabView=2131427651;

  public static final int Widget_AppCompat_ActionButton=2131427652;

  public static final int Widget_AppCompat_ActionButton_CloseMode=2131427653;

  public static final int Widget_AppCompat_ActionButton_Overflow=2131427654;

  public static final int Widget_AppCompat_ActionMode=2131427655;

  public static final int Widget_AppCompat_ActivityChooserView=2131427656;

  public static final int Widget_AppCompat_AutoCompleteTextView=2131427657;

  public static final int Widget_AppCompat_Button=2131427658;

  /**
   * Widget_AppCompat_ButtonBar (2131427664) and ButtonBar_AlertDialog (2131427665) are listed
   * before the Button_ names but numbered after them (2131427659 to 2131427663), for the same 'B'
   * before '_' reason seen in the Base_ block.
   */
  public static final int Widget_AppCompat_ButtonBar=2131427664;

  public static final int Widget_AppCompat_ButtonBar_AlertDialog=2131427665;

  public static final int Widget_AppCompat_Button_Borderless=2131427659;

  public static final int Widget_AppCompat_Button_Borderless_Colored=2131427660;

  public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog=2131427661;

  public static final int Widget_AppCompat_Button_Colored=2131427662;

  public static final int Widget_AppCompat_Button_Small=2131427663;

  public static final int Widget_AppCompat_CompoundButton_CheckBox=2131427666;

  public static final int Widget_AppCompat_CompoundButton_RadioButton=2131427667;

  public static final int Widget_AppCompat_CompoundButton_Switch=2131427668;

  public static final int Widget_AppCompat_DrawerArrowToggle=2131427669;

  public static final int Widget_AppCompat_DropDownItem_Spinner=2131427670;

  public static final int Widget_AppCompat_EditText=2131427671;

  public static final int Widget_AppCompat_ImageButton=2131427672;

  /**
   * The Light widget values from ActionBar (2131427673) through Spinner_DropDown_ActionBar
   * (2131427694) rise by one per declaration. The Inverse variants are interleaved in name order
   * and included in that count.
   */
  public static final int Widget_AppCompat_Light_ActionBar=2131427673;

  public static final int Widget_AppCompat_Light_ActionBar_Solid=2131427674;

  public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse=2131427675;

  public static final int Widget_AppCompat_Light_ActionBar_TabBar=2131427676;

  public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse=2131427677;

  public static final int Widget_AppCompat_Light_ActionBar_TabText=2131427678;

  public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse=2131427679;

  public static final int Widget_AppCompat_Light_ActionBar_TabView=2131427680;

  public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse=2131427681;

  public static final int Widget_AppCompat_Light_ActionButton=2131427682;

  public static final int Widget_AppCompat_Light_ActionButton_CloseMode=2131427683;

  public static final int Widget_AppCompat_Light_ActionButton_Overflow=2131427684;

  public static final int Widget_AppCompat_Light_ActionMode_Inverse=2131427685;

  public static final int Widget_AppCompat_Light_ActivityChooserView=2131427686;

  public static final int Widget_AppCompat_Light_AutoCompleteTextView=2131427687;

  public static final int Widget_AppCompat_Light_DropDownItem_Spinner=2131427688;

  public static final int Widget_AppCompat_Light_ListPopupWindow=2131427689;

  public static final int Widget_AppCompat_Light_ListView_DropDown=2131427690;

  public static final int Widget_AppCompat_Light_PopupMenu=2131427691;

  public static final int Widget_AppCompat_Light_PopupMenu_Overflow=2131427692;

  public static final int Widget_AppCompat_Light_SearchView=2131427693;

  public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar=2131427694;

  /**
   * ListMenuView continues at 2131427695, right after the last Light entry. ListPopupWindow and
   * the three ListView names follow at 2131427696 to 2131427699.
   */
  public static final int Widget_AppCompat_ListMenuView=2131427695;

  public static final int Widget_AppCompat_ListPopupWindow=2131427696;

  public static final int Widget_AppCompat_ListView=2131427697;

  public static final int Widget_AppCompat_ListView_DropDown=2131427698;

  public static final int Widget_AppCompat_ListView_Menu=2131427699;

  public static final int Widget_AppCompat_PopupMenu=2131427700;

  public static final int Widget_AppCompat_PopupMenu_Overflow=2131427701;

  public static final int Widget_AppCompat_PopupWindow=2131427702;

  /**
   * ProgressBar and ProgressBar_Horizontal here are 2131427703 and 2131427704, unrelated
   * numerically to the Base_ pair 2131427353 and 2131427354 above.
   */
  public static final int Widget_AppCompat_ProgressBar=2131427703;

  public static final int Widget_AppCompat_ProgressBar_Horizontal=2131427704;

  public static final int Widget_AppCompat_RatingBar=2131427705;

  public static final int Widget_AppCompat_RatingBar_Indicator=2131427706;

  public static final int Widget_AppCompat_RatingBar_Small=2131427707;

  public static final int Widget_AppCompat_SearchView=2131427708;

  public static final int Widget_AppCompat_SearchView_ActionBar=2131427709;

  public static final int Widget_AppCompat_SeekBar=2131427710;

  public static final int Widget_AppCompat_SeekBar_Discrete=2131427711;

  /**
   * The Spinner group is 2131427712 to 2131427715, TextView_SpinnerItem is 2131427716, and the two
   * Toolbar names close the Widget_AppCompat run at 2131427717 and 2131427718.
   */
  public static final int Widget_AppCompat_Spinner=2131427712;

  public static final int Widget_AppCompat_Spinner_DropDown=2131427713;

  public static final int Widget_AppCompat_Spinner_DropDown_ActionBar=2131427714;

  public static final int Widget_AppCompat_Spinner_Underlined=2131427715;

  public static final int Widget_AppCompat_TextView_SpinnerItem=2131427716;

  public static final int Widget_AppCompat_Toolbar=2131427717;

  public static final int Widget_AppCompat_Toolbar_Button_Navigation=2131427718;

  /**
   * Wrap sorts after every Widget_ name because 'r' follows 'i'. Its value, 2131427727, is nine
   * above Widget_AppCompat_Toolbar_Button_Navigation. Like every value here, it fits in an int
   * with 16055920 to spare below 2147483647.
   */
  public static final int Wrap=2131427727;

  /**
   * This field is declared last because its lowercase 'c' (0x63) sorts after every uppercase
   * letter and '_'. Its value, 2131427340, falls between Theme_AppCompat_DayNight_NoActionBar
   * (2131427339) and Base_TextAppearance_AppCompat_Inverse (2131427341). Any reference must spell
   * the name exactly as written, including the doubled underscore.
   */
  public static final int colorpickerview__ColorPickerViewStyle=2131427340;
}
