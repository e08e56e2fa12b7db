/*
 * Holds named int constants for style resources, one public static final int per name, with no
 * methods, no mutable state and no call order to respect. Every value shares the high half 0x7f12
 * and differs only in the low half, which runs from 0x0000 to 0x0261 across 610 declarations.
 * Lines are ordered by name in plain character-code order. The numbers follow an order in which
 * the underscore ranks before letters, so adjacent lines do not always hold adjacent values. Each
 * initializer is a literal, so Java treats every field as a constant variable and copies its
 * number into any class that reads it when that class is compiled.
 */
package com.cyvodex.app;

/**
 * Being final, the class cannot be subclassed to add or shadow entries. It declares no
 * constructor, so Java supplies an implicit public no-argument one, but an instance would carry no
 * fields, and the values are read through the class name, for example R$style.AppTheme. The dollar
 * sign is a legal identifier character in Java and needs no escaping in source.
 */
public final class R$style {
	/**
	 * This is the lowest value in the set. 0x7f120000 equals 2,131,886,080 in decimal, well below
	 * Integer.MAX_VALUE (0x7fffffff), so every id here is a positive int and ordinary < and >
	 * comparisons on these values behave as expected without sign handling.
	 */
	public final static int AcademyDetailActivityText = 0x7f120000;
	/**
	 * These are compile-time constants, so each can serve as a case label in a switch. A class
	 * that uses one keeps the number it was compiled with, and changing a value here only reaches
	 * that class after it is recompiled too.
	 */
	public final static int ActivityTranslucent = 0x7f120001;
	public final static int AlertDialog_AppCompat = 0x7f120002;
	public final static int AlertDialog_AppCompat_Light = 0x7f120003;
	/**
	 * Android resource naming writes dots in style names as underscores in field names. This entry
	 * and the three Animation_AppCompat_ lines below therefore share a prefix only in their text,
	 * and each is still a separate number: 0x7f120004 through 0x7f120007, one apart in declaration
	 * order.
	 */
	public final static int Animation = 0x7f120004;
	public final static int Animation_AppCompat_Dialog = 0x7f120005;
	public final static int Animation_AppCompat_DropDownUp = 0x7f120006;
	public final static int Animation_AppCompat_Tooltip = 0x7f120007;
	public final static int Animation_Design_BottomSheetDialog = 0x7f120008;
	public final static int Animation_Fade = 0x7f120009;
	public final static int AppCompatAlertDialog = 0x7f12000a;
	/**
	 * The value 0x7f12000b is followed in numeric order by 0x7f12000c two lines down, not by the
	 * next line, because the line between them is numbered elsewhere.
	 */
	public final static int AppTheme = 0x7f12000b;
	/**
	 * The value order differs from the line order here. In character codes 'A' (0x41) comes before
	 * '_' (0x5F), so BaseAppTheme is declared ahead of every Base_ name. The numbers rank '_'
	 * first, so this entry gets 0x7f1200c9, between Base_Widget_MaterialComponents_TextInputLayout
	 * (0x7f1200c8) and BottomDialogAnimation (0x7f1200ca) far below.
	 */
	public final static int BaseAppTheme = 0x7f1200c9;
	/**
	 * Numbering resumes at 0x7f12000c, one past AppTheme's 0x7f12000b, and the Base_ entries then
	 * count upward from here, mostly in line order.
	 */
	public final static int Base_AlertDialog_AppCompat = 0x7f12000c;
	public final static int Base_AlertDialog_AppCompat_Light = 0x7f12000d;
	public final static int Base_Animation_AppCompat_Dialog = 0x7f12000e;
	public final static int Base_Animation_AppCompat_DropDownUp = 0x7f12000f;
	public final static int Base_Animation_AppCompat_Tooltip = 0x7f120010;
	public final static int Base_CardView = 0x7f120011;
	/**
	 * Another case where line order and value order disagree. "TitleBackground" sorts before
	 * "Title_" by character code ('B' 0x42 < '_' 0x5F), so this line comes first. The numbers put
	 * the underscore first, so this entry holds 0x7f120013 and the next line holds the smaller
	 * 0x7f120012.
	 */
	public final static int Base_DialogWindowTitleBackground_AppCompat = 0x7f120013;
	public final static int Base_DialogWindowTitle_AppCompat = 0x7f120012;
	/**
	 * The Base_TextAppearance_ run starts at 0x7f120014 and climbs by one per line to 0x7f120043
	 * on Base_TextAppearance_Widget_AppCompat_Toolbar_Title. That is 0x30, or 48 values, matching
	 * the 48 lines in the run.
	 */
	public final static int Base_TextAppearance_AppCompat = 0x7f120014;
	public final static int Base_TextAppearance_AppCompat_Body1 = 0x7f120015;
	public final static int Base_TextAppearance_AppCompat_Body2 = 0x7f120016;
	public final static int Base_TextAppearance_AppCompat_Button = 0x7f120017;
	public final static int Base_TextAppearance_AppCompat_Caption = 0x7f120018;
	public final static int Base_TextAppearance_AppCompat_Display1 = 0x7f120019;
	public final static int Base_TextAppearance_AppCompat_Display2 = 0x7f12001a;
	public final static int Base_TextAppearance_AppCompat_Display3 = 0x7f12001b;
	public final static int Base_TextAppearance_AppCompat_Display4 = 0x7f12001c;
	public final static int Base_TextAppearance_AppCompat_Headline = 0x7f12001d;
	public final static int Base_TextAppearance_AppCompat_Inverse = 0x7f12001e;
	public final static int Base_TextAppearance_AppCompat_Large = 0x7f12001f;
	public final static int Base_TextAppearance_AppCompat_Large_Inverse = 0x7f120020;
	/**
	 * A name that nests several levels deep gets no special numbering. It is one more slot,
	 * 0x7f120021, directly after Base_TextAppearance_AppCompat_Large_Inverse's 0x7f120020.
	 */
	public final static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f120021;
	public final static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f120022;
	public final static int Base_TextAppearance_AppCompat_Medium = 0x7f120023;
	public final static int Base_TextAppearance_AppCompat_Medium_Inverse = 0x7f120024;
	public final static int Base_TextAppearance_AppCompat_Menu = 0x7f120025;
	public final static int Base_TextAppearance_AppCompat_SearchResult = 0x7f120026;
	public final static int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f120027;
	public final static int Base_TextAppearance_AppCompat_SearchResult_Title = 0x7f120028;
	public final static int Base_TextAppearance_AppCompat_Small = 0x7f120029;
	public final static int Base_TextAppearance_AppCompat_Small_Inverse = 0x7f12002a;
	public final static int Base_TextAppearance_AppCompat_Subhead = 0x7f12002b;
	public final static int Base_TextAppearance_AppCompat_Subhead_Inverse = 0x7f12002c;
	public final static int Base_TextAppearance_AppCompat_Title = 0x7f12002d;
	public final static int Base_TextAppearance_AppCompat_Title_Inverse = 0x7f12002e;
	public final static int Base_TextAppearance_AppCompat_Tooltip = 0x7f12002f;
	public final static int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f120030;
	public final static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f120031;
	public final static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f120032;
	public final static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f120033;
	public final static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f120034;
	public final static int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f120035;
	public final static int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f120036;
	public final static int Base_TextAppearance_AppCompat_Widget_Button = 0x7f120037;
	public final static int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x7f120038;
	public final static int Base_TextAppearance_AppCompat_Widget_Button_Colored = 0x7f120039;
	public final static int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 0x7f12003a;
	public final static int Base_TextAppearance_AppCompat_Widget_DropDownItem = 0x7f12003b;
	public final static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x7f12003c;
	public final static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f12003d;
	public final static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f12003e;
	public final static int Base_TextAppearance_AppCompat_Widget_Switch = 0x7f12003f;
	public final static int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f120040;
	public final static int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f120041;
	public final static int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f120042;
	public final static int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f120043;
	/**
	 * The values jump from 0x7f120043 to 0x7f120063 here. "ThemeOverlay" sorts before "Theme_" by
	 * character code ('O' < '_'), but the numbers place all Base_Theme_ entries (0x7f120044 to
	 * 0x7f120062) first, so this run of nine ends at 0x7f12006b.
	 */
	public final static int Base_ThemeOverlay_AppCompat = 0x7f120063;
	public final static int Base_ThemeOverlay_AppCompat_ActionBar = 0x7f120064;
	public final static int Base_ThemeOverlay_AppCompat_Dark = 0x7f120065;
	public final static int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f120066;
	public final static int Base_ThemeOverlay_AppCompat_Dialog = 0x7f120067;
	public final static int Base_ThemeOverlay_AppCompat_Dialog_Alert = 0x7f120068;
	public final static int Base_ThemeOverlay_AppCompat_Light = 0x7f120069;
	public final static int Base_ThemeOverlay_MaterialComponents_Dialog = 0x7f12006a;
	public final static int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x7f12006b;
	/**
	 * Back to lower numbers. Base_Theme_AppCompat takes 0x7f120044, one past the TextAppearance
	 * run's last value 0x7f120043. The Base_Theme_ lines from here through
	 * Base_Theme_MaterialComponents_Light_Dialog_MinWidth span 0x44 to 0x62, which is 31 values
	 * for 31 lines.
	 */
	public final static int Base_Theme_AppCompat = 0x7f120044;
	public final static int Base_Theme_AppCompat_CompactMenu = 0x7f120045;
	public final static int Base_Theme_AppCompat_Dialog = 0x7f120046;
	/**
	 * "DialogWhenLarge" sorts before "Dialog_Alert" by character code, so it is declared first.
	 * Under the underscore-first numbering it comes after the three Dialog_ entries: it holds
	 * 0x7f12004a, while the next three lines hold 0x7f120047 to 0x7f120049.
	 */
	public final static int Base_Theme_AppCompat_DialogWhenLarge = 0x7f12004a;
	public final static int Base_Theme_AppCompat_Dialog_Alert = 0x7f120047;
	public final static int Base_Theme_AppCompat_Dialog_FixedSize = 0x7f120048;
	public final static int Base_Theme_AppCompat_Dialog_MinWidth = 0x7f120049;
	public final static int Base_Theme_AppCompat_Light = 0x7f12004b;
	public final static int Base_Theme_AppCompat_Light_DarkActionBar = 0x7f12004c;
	public final static int Base_Theme_AppCompat_Light_Dialog = 0x7f12004d;
	/**
	 * The same underscore effect repeats one level down. This line's 0x7f120051 is larger than the
	 * 0x7f12004e to 0x7f120050 on the Light_Dialog_ lines that follow it.
	 */
	public final static int Base_Theme_AppCompat_Light_DialogWhenLarge = 0x7f120051;
	public final static int Base_Theme_AppCompat_Light_Dialog_Alert = 0x7f12004e;
	public final static int Base_Theme_AppCompat_Light_Dialog_FixedSize = 0x7f12004f;
	public final static int Base_Theme_AppCompat_Light_Dialog_MinWidth = 0x7f120050;
	/**
	 * The MaterialComponents entries continue straight from 0x7f120051 with 0x7f120052, so no
	 * value is left unused between the AppCompat and MaterialComponents groups of Base_Theme_.
	 */
	public final static int Base_Theme_MaterialComponents = 0x7f120052;
	public final static int Base_Theme_MaterialComponents_Bridge = 0x7f120053;
	public final static int Base_Theme_MaterialComponents_CompactMenu = 0x7f120054;
	public final static int Base_Theme_MaterialComponents_Dialog = 0x7f120055;
	public final static int Base_Theme_MaterialComponents_DialogWhenLarge = 0x7f120059;
	public final static int Base_Theme_MaterialComponents_Dialog_Alert = 0x7f120056;
	public final static int Base_Theme_MaterialComponents_Dialog_FixedSize = 0x7f120057;
	public final static int Base_Theme_MaterialComponents_Dialog_MinWidth = 0x7f120058;
	public final static int Base_Theme_MaterialComponents_Light = 0x7f12005a;
	public final static int Base_Theme_MaterialComponents_Light_Bridge = 0x7f12005b;
	public final static int Base_Theme_MaterialComponents_Light_DarkActionBar = 0x7f12005c;
	public final static int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7f12005d;
	public final static int Base_Theme_MaterialComponents_Light_Dialog = 0x7f12005e;
	public final static int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 0x7f120062;
	public final static int Base_Theme_MaterialComponents_Light_Dialog_Alert = 0x7f12005f;
	public final static int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 0x7f120060;
	public final static int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 0x7f120061;
	/**
	 * The ThemeOverlay-before-Theme_ pattern recurs within the Base_V14_ group. These two lines
	 * hold 0x7f120073 and 0x7f120074, above the 0x7f12006c to 0x7f120072 given to the
	 * Base_V14_Theme_ lines beneath them.
	 */
	public final static int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 0x7f120073;
	public final static int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x7f120074;
	public final static int Base_V14_Theme_MaterialComponents = 0x7f12006c;
	public final static int Base_V14_Theme_MaterialComponents_Bridge = 0x7f12006d;
	public final static int Base_V14_Theme_MaterialComponents_Dialog = 0x7f12006e;
	public final static int Base_V14_Theme_MaterialComponents_Light = 0x7f12006f;
	public final static int Base_V14_Theme_MaterialComponents_Light_Bridge = 0x7f120070;
	public final static int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7f120071;
	public final static int Base_V14_Theme_MaterialComponents_Light_Dialog = 0x7f120072;
	/**
	 * Same pattern: Base_V21_ThemeOverlay_AppCompat_Dialog is declared first but numbered
	 * 0x7f120079, after the four Base_V21_Theme_ values 0x7f120075 to 0x7f120078.
	 */
	public final static int Base_V21_ThemeOverlay_AppCompat_Dialog = 0x7f120079;
	public final static int Base_V21_Theme_AppCompat = 0x7f120075;
	public final static int Base_V21_Theme_AppCompat_Dialog = 0x7f120076;
	public final static int Base_V21_Theme_AppCompat_Light = 0x7f120077;
	public final static int Base_V21_Theme_AppCompat_Light_Dialog = 0x7f120078;
	public final static int Base_V22_Theme_AppCompat = 0x7f12007a;
	public final static int Base_V22_Theme_AppCompat_Light = 0x7f12007b;
	public final static int Base_V23_Theme_AppCompat = 0x7f12007c;
	public final static int Base_V23_Theme_AppCompat_Light = 0x7f12007d;
	public final static int Base_V26_Theme_AppCompat = 0x7f12007e;
	public final static int Base_V26_Theme_AppCompat_Light = 0x7f12007f;
	public final static int Base_V26_Widget_AppCompat_Toolbar = 0x7f120080;
	public final static int Base_V28_Theme_AppCompat = 0x7f120081;
	public final static int Base_V28_Theme_AppCompat_Light = 0x7f120082;
	/**
	 * Same pattern again in the Base_V7_ group: 0x7f120087 here, against 0x7f120083 to 0x7f120086
	 * on the next four lines. The Base_V7_Widget_ entries then continue from 0x7f120088.
	 */
	public final static int Base_V7_ThemeOverlay_AppCompat_Dialog = 0x7f120087;
	public final static int Base_V7_Theme_AppCompat = 0x7f120083;
	public final static int Base_V7_Theme_AppCompat_Dialog = 0x7f120084;
	public final static int Base_V7_Theme_AppCompat_Light = 0x7f120085;
	public final static int Base_V7_Theme_AppCompat_Light_Dialog = 0x7f120086;
	public final static int Base_V7_Widget_AppCompat_AutoCompleteTextView = 0x7f120088;
	public final static int Base_V7_Widget_AppCompat_EditText = 0x7f120089;
	public final static int Base_V7_Widget_AppCompat_Toolbar = 0x7f12008a;
	/**
	 * The Base_Widget_ run spans 0x7f12008b to 0x7f1200c8. Its end sits one below BaseAppTheme's
	 * 0x7f1200c9, and that value is why the numbers skip it when passing from this group to
	 * BottomDialogAnimation.
	 */
	public final static int Base_Widget_AppCompat_ActionBar = 0x7f12008b;
	public final static int Base_Widget_AppCompat_ActionBar_Solid = 0x7f12008c;
	public final static int Base_Widget_AppCompat_ActionBar_TabBar = 0x7f12008d;
	public final static int Base_Widget_AppCompat_ActionBar_TabText = 0x7f12008e;
	public final static int Base_Widget_AppCompat_ActionBar_TabView = 0x7f12008f;
	public final static int Base_Widget_AppCompat_ActionButton = 0x7f120090;
	public final static int Base_Widget_AppCompat_ActionButton_CloseMode = 0x7f120091;
	public final static int Base_Widget_AppCompat_ActionButton_Overflow = 0x7f120092;
	public final static int Base_Widget_AppCompat_ActionMode = 0x7f120093;
	public final static int Base_Widget_AppCompat_ActivityChooserView = 0x7f120094;
	public final static int Base_Widget_AppCompat_AutoCompleteTextView = 0x7f120095;
	public final static int Base_Widget_AppCompat_Button = 0x7f120096;
	/**
	 * "ButtonBar" sorts before "Button_" by character code ('B' < '_'), so it is listed first. Its
	 * number 0x7f12009c comes after the five Button_ values 0x7f120097 to 0x7f12009b.
	 */
	public final static int Base_Widget_AppCompat_ButtonBar = 0x7f12009c;
	public final static int Base_Widget_AppCompat_ButtonBar_AlertDialog = 0x7f12009d;
	public final static int Base_Widget_AppCompat_Button_Borderless = 0x7f120097;
	public final static int Base_Widget_AppCompat_Button_Borderless_Colored = 0x7f120098;
	public final static int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f120099;
	public final static int Base_Widget_AppCompat_Button_Colored = 0x7f12009a;
	public final static int Base_Widget_AppCompat_Button_Small = 0x7f12009b;
	public final static int Base_Widget_AppCompat_CompoundButton_CheckBox = 0x7f12009e;
	public final static int Base_Widget_AppCompat_CompoundButton_RadioButton = 0x7f12009f;
	public final static int Base_Widget_AppCompat_CompoundButton_Switch = 0x7f1200a0;
	public final static int Base_Widget_AppCompat_DrawerArrowToggle = 0x7f1200a1;
	public final static int Base_Widget_AppCompat_DrawerArrowToggle_Common = 0x7f1200a2;
	public final static int Base_Widget_AppCompat_DropDownItem_Spinner = 0x7f1200a3;
	public final static int Base_Widget_AppCompat_EditText = 0x7f1200a4;
	public final static int Base_Widget_AppCompat_ImageButton = 0x7f1200a5;
	public final static int Base_Widget_AppCompat_Light_ActionBar = 0x7f1200a6;
	public final static int Base_Widget_AppCompat_Light_ActionBar_Solid = 0x7f1200a7;
	public final static int Base_Widget_AppCompat_Light_ActionBar_TabBar = 0x7f1200a8;
	public final static int Base_Widget_AppCompat_Light_ActionBar_TabText = 0x7f1200a9;
	public final static int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f1200aa;
	public final static int Base_Widget_AppCompat_Light_ActionBar_TabView = 0x7f1200ab;
	public final static int Base_Widget_AppCompat_Light_PopupMenu = 0x7f1200ac;
	public final static int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f1200ad;
	public final static int Base_Widget_AppCompat_ListMenuView = 0x7f1200ae;
	public final static int Base_Widget_AppCompat_ListPopupWindow = 0x7f1200af;
	public final static int Base_Widget_AppCompat_ListView = 0x7f1200b0;
	public final static int Base_Widget_AppCompat_ListView_DropDown = 0x7f1200b1;
	public final static int Base_Widget_AppCompat_ListView_Menu = 0x7f1200b2;
	public final static int Base_Widget_AppCompat_PopupMenu = 0x7f1200b3;
	public final static int Base_Widget_AppCompat_PopupMenu_Overflow = 0x7f1200b4;
	public final static int Base_Widget_AppCompat_PopupWindow = 0x7f1200b5;
	public final static int Base_Widget_AppCompat_ProgressBar = 0x7f1200b6;
	public final static int Base_Widget_AppCompat_ProgressBar_Horizontal = 0x7f1200b7;
	public final static int Base_Widget_AppCompat_RatingBar = 0x7f1200b8;
	public final static int Base_Widget_AppCompat_RatingBar_Indicator = 0x7f1200b9;
	public final static int Base_Widget_AppCompat_RatingBar_Small = 0x7f1200ba;
	public final static int Base_Widget_AppCompat_SearchView = 0x7f1200bb;
	public final static int Base_Widget_AppCompat_SearchView_ActionBar = 0x7f1200bc;
	public final static int Base_Widget_AppCompat_SeekBar = 0x7f1200bd;
	public final static int Base_Widget_AppCompat_SeekBar_Discrete = 0x7f1200be;
	public final static int Base_Widget_AppCompat_Spinner = 0x7f1200bf;
	public final static int Base_Widget_AppCompat_Spinner_Underlined = 0x7f1200c0;
	public final static int Base_Widget_AppCompat_TextView = 0x7f1200c1;
	public final static int Base_Widget_AppCompat_TextView_SpinnerItem = 0x7f1200c2;
	public final static int Base_Widget_AppCompat_Toolbar = 0x7f1200c3;
	public final static int Base_Widget_AppCompat_Toolbar_Button_Navigation = 0x7f1200c4;
	public final static int Base_Widget_Design_TabLayout = 0x7f1200c5;
	public final static int Base_Widget_MaterialComponents_Chip = 0x7f1200c6;
	public final static int Base_Widget_MaterialComponents_TextInputEditText = 0x7f1200c7;
	/**
	 * This entry holds 0x7f1200c8, and the next line holds 0x7f1200ca. The missing 0x7f1200c9
	 * belongs to BaseAppTheme near the top of the class.
	 */
	public final static int Base_Widget_MaterialComponents_TextInputLayout = 0x7f1200c8;
	public final static int BottomDialogAnimation = 0x7f1200ca;
	public final static int BsCloseImageView = 0x7f1200cb;
	public final static int BsItemLocationName = 0x7f1200cc;
	public final static int BsItemRightArrow = 0x7f1200cd;
	public final static int BsNumText = 0x7f1200ce;
	public final static int BsUserNameText = 0x7f1200cf;
	/**
	 * CardView (0x7f1200d0) and Base_CardView (0x7f120011) share part of their text but nothing in
	 * their numbers. Values depend only on each name's sort position, not on any relationship
	 * between names.
	 */
	public final static int CardView = 0x7f1200d0;
	public final static int CardView_Dark = 0x7f1200d1;
	public final static int CardView_Light = 0x7f1200d2;
	public final static int CitySelectActivityTagText = 0x7f1200d3;
	public final static int CommitBtnGrayBgStyle = 0x7f1200d4;
	public final static int CommitButton = 0x7f1200d5;
	public final static int CommonBar = 0x7f1200d6;
	public final static int CommonCondition = 0x7f1200d7;
	public final static int CommonInfoItem = 0x7f1200d8;
	public final static int CommonInputEditText = 0x7f1200d9;
	public final static int CommonSplashTheme = 0x7f1200da;
	public final static int ConstraintLayoutStyle = 0x7f1200db;
	public final static int ConstructionContentAdapterText = 0x7f1200dc;
	public final static int ConstructionContentAdapterText_Content = 0x7f1200dd;
	public final static int ConstructionRiskButton = 0x7f1200de;
	public final static int DeleteAlertDialog = 0x7f1200df;
	public final static int DialogButtonStyle = 0x7f1200e0;
	public final static int DialogButtonStyle_Delete = 0x7f1200e1;
	public final static int EasyClickStyle = 0x7f1200e2;
	public final static int EditTextStyle = 0x7f1200e3;
	public final static int EditTextStyle_atConstraintLayout = 0x7f1200e4;
	public final static int FilterDialogTheme = 0x7f1200e5;
	public final static int FilterTag = 0x7f1200e6;
	public final static int FilterViewTag = 0x7f1200e7;
	public final static int FireSafetyConstraintLayout = 0x7f1200e8;
	public final static int FireSafetyEditText = 0x7f1200e9;
	public final static int FireSafetyGradientView = 0x7f1200ea;
	public final static int FireSafetyIntroductionStyle = 0x7f1200eb;
	public final static int FireSafetyLabelStyle_height44 = 0x7f1200ec;
	public final static int FireSafetyLabel_height30 = 0x7f1200ed;
	public final static int FireSafetyMultiLayoutStyle = 0x7f1200ee;
	public final static int FireSafetyRadioButton = 0x7f1200ef;
	public final static int FireSafetyValue = 0x7f1200f0;
	public final static int FsCommonBar = 0x7f1200f1;
	public final static int FsFragmentFireSafetyCheckLabel = 0x7f1200f2;
	public final static int FsFragmentFireSafetyCheckValue = 0x7f1200f3;
	public final static int FsItemLocationName = 0x7f1200f4;
	public final static int FsItemRightArrow = 0x7f1200f5;
	public final static int FsLinePositionWithOrangeTag = 0x7f1200f6;
	public final static int FsLineTextWithOrangeTag = 0x7f1200f7;
	public final static int FsNumText = 0x7f1200f8;
	public final static int ImageDialog = 0x7f1200f9;
	public final static int InfMyInfoItem = 0x7f1200fa;
	public final static int InfMyInfoItem_info = 0x7f1200fb;
	public final static int InfoItemBase = 0x7f1200fc;
	public final static int ItemStyle = 0x7f1200fd;
	public final static int ItemStyle_EditText = 0x7f1200fe;
	public final static int ItemStyle_EditText_AddGridMember = 0x7f1200ff;
	/**
	 * From here to SplitLine_Shadow, line order and value order agree because no name in the
	 * stretch sets an underscore against a letter at the same position. Values run 0x7f120100
	 * upward by one per line.
	 */
	public final static int LineEditText = 0x7f120100;
	public final static int LineEditText_Content = 0x7f120101;
	public final static int LineTagText = 0x7f120102;
	public final static int LineTagText_Content = 0x7f120103;
	public final static int LineTagText_Inspect = 0x7f120104;
	public final static int LineTextWithBlueTag = 0x7f120105;
	public final static int LineTextWithBlueTag_Bold = 0x7f120106;
	public final static int LineTextWithBlueTag_Constraint = 0x7f120107;
	/**
	 * The 50Height line and its three coloured variants take four consecutive values, 0x7f120108
	 * to 0x7f12010b. After them, LineTextWithBlueTag_Constraint_Red takes 0x7f12010c, because
	 * "50Height" sorts before "Red".
	 */
	public final static int LineTextWithBlueTag_Constraint_50Height = 0x7f120108;
	public final static int LineTextWithBlueTag_Constraint_50Height_Green = 0x7f120109;
	public final static int LineTextWithBlueTag_Constraint_50Height_Orange = 0x7f12010a;
	public final static int LineTextWithBlueTag_Constraint_50Height_Red = 0x7f12010b;
	public final static int LineTextWithBlueTag_Constraint_Red = 0x7f12010c;
	public final static int MainV1GriderCensusItemText = 0x7f12010d;
	public final static int ManagerHomeItem = 0x7f12010e;
	public final static int ManagerHomeItemImg = 0x7f12010f;
	public final static int ManagerHomeItemText = 0x7f120110;
	public final static int Matisse_Dracula = 0x7f120111;
	public final static int Matisse_Zhihu = 0x7f120112;
	public final static int ModuleTitle = 0x7f120113;
	public final static int ModuleTitleIcon = 0x7f120114;
	public final static int MultiPictureViewLabelStyle = 0x7f120115;
	public final static int MultiPictureViewStyle = 0x7f120116;
	public final static int PlaceManagerFragmentItemText = 0x7f120117;
	/**
	 * The Platform_ run holds fourteen consecutive values, 0x7f120118 to 0x7f120125, in line
	 * order.
	 */
	public final static int Platform_AppCompat = 0x7f120118;
	public final static int Platform_AppCompat_Light = 0x7f120119;
	public final static int Platform_MaterialComponents = 0x7f12011a;
	public final static int Platform_MaterialComponents_Dialog = 0x7f12011b;
	public final static int Platform_MaterialComponents_Light = 0x7f12011c;
	public final static int Platform_MaterialComponents_Light_Dialog = 0x7f12011d;
	public final static int Platform_ThemeOverlay_AppCompat = 0x7f12011e;
	public final static int Platform_ThemeOverlay_AppCompat_Dark = 0x7f12011f;
	public final static int Platform_ThemeOverlay_AppCompat_Light = 0x7f120120;
	public final static int Platform_V21_AppCompat = 0x7f120121;
	public final static int Platform_V21_AppCompat_Light = 0x7f120122;
	public final static int Platform_V25_AppCompat = 0x7f120123;
	public final static int Platform_V25_AppCompat_Light = 0x7f120124;
	public final static int Platform_Widget_AppCompat_Spinner = 0x7f120125;
	/**
	 * Declared before the two Popup_ entries below it but numbered after them. "PopupW" beats
	 * "Popup_" by character code ('W' 0x57 < '_' 0x5F), but the numbers put the underscore first,
	 * so the Popup_ lines hold 0x7f120126 and 0x7f120127 and this one holds 0x7f120128.
	 */
	public final static int PopupWindowAnimation = 0x7f120128;
	public final static int Popup_Dracula = 0x7f120126;
	public final static int Popup_Zhihu = 0x7f120127;
	/**
	 * This name does not fall in alphabetical order with the names around it, yet its value
	 * 0x7f120129 directly follows PopupWindowAnimation's 0x7f120128. The entry after it,
	 * GalteZoCardText_Button, takes 0x7f12012a. Finding entries by their alphabetical position
	 * alone will miss these two.
	 */
	public final static int GalteZoCardText = 0x7f120129;
	public final static int GalteZoCardText_Button = 0x7f12012a;
	public final static int RootLayout = 0x7f12012b;
	public final static int RtlOverlay_DialogWindowTitle_AppCompat = 0x7f12012c;
	public final static int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 0x7f12012d;
	public final static int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 0x7f12012e;
	public final static int RtlOverlay_Widget_AppCompat_PopupMenuItem = 0x7f12012f;
	public final static int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 0x7f120130;
	public final static int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 0x7f120131;
	public final static int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 0x7f120132;
	public final static int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 0x7f120133;
	public final static int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 0x7f120134;
	/**
	 * The underscore rule shows again. "SearchView" sorts before "Search_" by character code, so
	 * this line comes first, but it holds 0x7f12013a, above the five Search_DropDown values
	 * 0x7f120135 to 0x7f120139 declared after it.
	 */
	public final static int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 0x7f12013a;
	public final static int RtlOverlay_Widget_AppCompat_Search_DropDown = 0x7f120135;
	public final static int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 0x7f120136;
	public final static int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 0x7f120137;
	public final static int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 0x7f120138;
	public final static int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 0x7f120139;
	/**
	 * RtlUnderlay follows RtlOverlay in both orders ('O' < 'U'), so numbering continues from
	 * 0x7f12013a to 0x7f12013b with no gap.
	 */
	public final static int RtlUnderlay_Widget_AppCompat_ActionButton = 0x7f12013b;
	public final static int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 0x7f12013c;
	public final static int ScrollViewStyle = 0x7f12013d;
	public final static int SplitLine = 0x7f12013e;
	public final static int SplitLine_10dp = 0x7f12013f;
	public final static int SplitLine_Constraint = 0x7f120140;
	public final static int SplitLine_Constraint_10dp = 0x7f120141;
	public final static int SplitLine_Constraint_Shadow = 0x7f120142;
	public final static int SplitLine_MarginLeft15 = 0x7f120143;
	public final static int SplitLine_Shadow = 0x7f120144;
	public final static int TabItem = 0x7f120145;
	public final static int TabLayoutTextStyle = 0x7f120146;
	/**
	 * The public TextAppearance_ run starts at 0x7f120147 and ends at 0x7f12019a on
	 * TextAppearance_Widget_AppCompat_Toolbar_Title, so the Theme_ entries numbered next begin at
	 * 0x7f12019b.
	 */
	public final static int TextAppearance_AppCompat = 0x7f120147;
	public final static int TextAppearance_AppCompat_Body1 = 0x7f120148;
	public final static int TextAppearance_AppCompat_Body2 = 0x7f120149;
	public final static int TextAppearance_AppCompat_Button = 0x7f12014a;
	public final static int TextAppearance_AppCompat_Caption = 0x7f12014b;
	public final static int TextAppearance_AppCompat_Display1 = 0x7f12014c;
	public final static int TextAppearance_AppCompat_Display2 = 0x7f12014d;
	public final static int TextAppearance_AppCompat_Display3 = 0x7f12014e;
	public final static int TextAppearance_AppCompat_Display4 = 0x7f12014f;
	public final static int TextAppearance_AppCompat_Headline = 0x7f120150;
	public final static int TextAppearance_AppCompat_Inverse = 0x7f120151;
	public final static int TextAppearance_AppCompat_Large = 0x7f120152;
	public final static int TextAppearance_AppCompat_Large_Inverse = 0x7f120153;
	public final static int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 0x7f120154;
	public final static int TextAppearance_AppCompat_Light_SearchResult_Title = 0x7f120155;
	public final static int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f120156;
	public final static int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f120157;
	public final static int TextAppearance_AppCompat_Medium = 0x7f120158;
	public final static int TextAppearance_AppCompat_Medium_Inverse = 0x7f120159;
	public final static int TextAppearance_AppCompat_Menu = 0x7f12015a;
	public final static int TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f12015b;
	public final static int TextAppearance_AppCompat_SearchResult_Title = 0x7f12015c;
	public final static int TextAppearance_AppCompat_Small = 0x7f12015d;
	public final static int TextAppearance_AppCompat_Small_Inverse = 0x7f12015e;
	public final static int TextAppearance_AppCompat_Subhead = 0x7f12015f;
	public final static int TextAppearance_AppCompat_Subhead_Inverse = 0x7f120160;
	public final static int TextAppearance_AppCompat_Title = 0x7f120161;
	public final static int TextAppearance_AppCompat_Title_Inverse = 0x7f120162;
	public final static int TextAppearance_AppCompat_Tooltip = 0x7f120163;
	public final static int TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f120164;
	public final static int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f120165;
	public final static int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f120166;
	public final static int TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f120167;
	public final static int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f120168;
	public final static int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f120169;
	public final static int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 0x7f12016a;
	public final static int TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f12016b;
	public final static int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 0x7f12016c;
	public final static int TextAppearance_AppCompat_Widget_Button = 0x7f12016d;
	public final static int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x7f12016e;
	public final static int TextAppearance_AppCompat_Widget_Button_Colored = 0x7f12016f;
	public final static int TextAppearance_AppCompat_Widget_Button_Inverse = 0x7f120170;
	public final static int TextAppearance_AppCompat_Widget_DropDownItem = 0x7f120171;
	public final static int TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x7f120172;
	public final static int TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f120173;
	public final static int TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f120174;
	public final static int TextAppearance_AppCompat_Widget_Switch = 0x7f120175;
	public final static int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f120176;
	public final static int TextAppearance_Compat_Notification = 0x7f120177;
	public final static int TextAppearance_Compat_Notification_Info = 0x7f120178;
	public final static int TextAppearance_Compat_Notification_Info_Media = 0x7f120179;
	public final static int TextAppearance_Compat_Notification_Line2 = 0x7f12017a;
	public final static int TextAppearance_Compat_Notification_Line2_Media = 0x7f12017b;
	public final static int TextAppearance_Compat_Notification_Media = 0x7f12017c;
	public final static int TextAppearance_Compat_Notification_Time = 0x7f12017d;
	public final static int TextAppearance_Compat_Notification_Time_Media = 0x7f12017e;
	public final static int TextAppearance_Compat_Notification_Title = 0x7f12017f;
	public final static int TextAppearance_Compat_Notification_Title_Media = 0x7f120180;
	public final static int TextAppearance_Design_CollapsingToolbar_Expanded = 0x7f120181;
	public final static int TextAppearance_Design_Counter = 0x7f120182;
	public final static int TextAppearance_Design_Counter_Overflow = 0x7f120183;
	public final static int TextAppearance_Design_Error = 0x7f120184;
	public final static int TextAppearance_Design_HelperText = 0x7f120185;
	public final static int TextAppearance_Design_Hint = 0x7f120186;
	public final static int TextAppearance_Design_Snackbar_Message = 0x7f120187;
	public final static int TextAppearance_Design_Tab = 0x7f120188;
	public final static int TextAppearance_MaterialComponents_Body1 = 0x7f120189;
	public final static int TextAppearance_MaterialComponents_Body2 = 0x7f12018a;
	public final static int TextAppearance_MaterialComponents_Button = 0x7f12018b;
	public final static int TextAppearance_MaterialComponents_Caption = 0x7f12018c;
	public final static int TextAppearance_MaterialComponents_Chip = 0x7f12018d;
	public final static int TextAppearance_MaterialComponents_Headline1 = 0x7f12018e;
	public final static int TextAppearance_MaterialComponents_Headline2 = 0x7f12018f;
	public final static int TextAppearance_MaterialComponents_Headline3 = 0x7f120190;
	public final static int TextAppearance_MaterialComponents_Headline4 = 0x7f120191;
	public final static int TextAppearance_MaterialComponents_Headline5 = 0x7f120192;
	public final static int TextAppearance_MaterialComponents_Headline6 = 0x7f120193;
	public final static int TextAppearance_MaterialComponents_Overline = 0x7f120194;
	public final static int TextAppearance_MaterialComponents_Subtitle1 = 0x7f120195;
	public final static int TextAppearance_MaterialComponents_Subtitle2 = 0x7f120196;
	public final static int TextAppearance_MaterialComponents_Tab = 0x7f120197;
	public final static int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f120198;
	public final static int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f120199;
	public final static int TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f12019a;
	/**
	 * ThemeOverlay_ is declared before Theme_ but numbered after it. This run of 21 lines takes
	 * 0x7f1201cc to 0x7f1201e0 (0x1e0 - 0x1cc + 1 = 0x15 = 21), while the Theme_ lines below hold
	 * the lower 0x7f12019b to 0x7f1201cb.
	 */
	public final static int ThemeOverlay_AppCompat = 0x7f1201cc;
	public final static int ThemeOverlay_AppCompat_ActionBar = 0x7f1201cd;
	public final static int ThemeOverlay_AppCompat_Dark = 0x7f1201ce;
	public final static int ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f1201cf;
	public final static int ThemeOverlay_AppCompat_DayNight = 0x7f1201d0;
	public final static int ThemeOverlay_AppCompat_DayNight_ActionBar = 0x7f1201d1;
	public final static int ThemeOverlay_AppCompat_Dialog = 0x7f1201d2;
	public final static int ThemeOverlay_AppCompat_Dialog_Alert = 0x7f1201d3;
	public final static int ThemeOverlay_AppCompat_Light = 0x7f1201d4;
	public final static int ThemeOverlay_MaterialComponents = 0x7f1201d5;
	public final static int ThemeOverlay_MaterialComponents_ActionBar = 0x7f1201d6;
	public final static int ThemeOverlay_MaterialComponents_Dark = 0x7f1201d7;
	public final static int ThemeOverlay_MaterialComponents_Dark_ActionBar = 0x7f1201d8;
	public final static int ThemeOverlay_MaterialComponents_Dialog = 0x7f1201d9;
	public final static int ThemeOverlay_MaterialComponents_Dialog_Alert = 0x7f1201da;
	public final static int ThemeOverlay_MaterialComponents_Light = 0x7f1201db;
	public final static int ThemeOverlay_MaterialComponents_TextInputEditText = 0x7f1201dc;
	public final static int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 0x7f1201dd;
	public final static int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 0x7f1201de;
	public final static int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 0x7f1201df;
	public final static int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x7f1201e0;
	/**
	 * The values drop back to 0x7f12019b, one past the TextAppearance_ run's 0x7f12019a. The
	 * Theme_ lines from here to the end of the Theme_ group number 49, matching 0x1cb - 0x19b + 1
	 * = 0x31 = 49.
	 */
	public final static int Theme_AppCompat = 0x7f12019b;
	public final static int Theme_AppCompat_CompactMenu = 0x7f12019c;
	public final static int Theme_AppCompat_DayNight = 0x7f12019d;
	public final static int Theme_AppCompat_DayNight_DarkActionBar = 0x7f12019e;
	public final static int Theme_AppCompat_DayNight_Dialog = 0x7f12019f;
	/**
	 * DialogWhenLarge once more lands after its Dialog_ siblings in number: 0x7f1201a2 here,
	 * against 0x7f1201a0 and 0x7f1201a1 on the two lines below. The same happens at
	 * Theme_AppCompat_DialogWhenLarge (0x7f1201a7 against 0x7f1201a5 and 0x7f1201a6).
	 */
	public final static int Theme_AppCompat_DayNight_DialogWhenLarge = 0x7f1201a2;
	public final static int Theme_AppCompat_DayNight_Dialog_Alert = 0x7f1201a0;
	public final static int Theme_AppCompat_DayNight_Dialog_MinWidth = 0x7f1201a1;
	public final static int Theme_AppCompat_DayNight_NoActionBar = 0x7f1201a3;
	public final static int Theme_AppCompat_Dialog = 0x7f1201a4;
	public final static int Theme_AppCompat_DialogWhenLarge = 0x7f1201a7;
	public final static int Theme_AppCompat_Dialog_Alert = 0x7f1201a5;
	public final static int Theme_AppCompat_Dialog_MinWidth = 0x7f1201a6;
	public final static int Theme_AppCompat_Light = 0x7f1201a8;
	public final static int Theme_AppCompat_Light_DarkActionBar = 0x7f1201a9;
	public final static int Theme_AppCompat_Light_Dialog = 0x7f1201aa;
	public final static int Theme_AppCompat_Light_DialogWhenLarge = 0x7f1201ad;
	public final static int Theme_AppCompat_Light_Dialog_Alert = 0x7f1201ab;
	public final static int Theme_AppCompat_Light_Dialog_MinWidth = 0x7f1201ac;
	public final static int Theme_AppCompat_Light_NoActionBar = 0x7f1201ae;
	public final static int Theme_AppCompat_NoActionBar = 0x7f1201af;
	public final static int Theme_Design = 0x7f1201b0;
	public final static int Theme_Design_BottomSheetDialog = 0x7f1201b1;
	public final static int Theme_Design_Light = 0x7f1201b2;
	public final static int Theme_Design_Light_BottomSheetDialog = 0x7f1201b3;
	public final static int Theme_Design_Light_NoActionBar = 0x7f1201b4;
	public final static int Theme_Design_NoActionBar = 0x7f1201b5;
	public final static int Theme_MaterialComponents = 0x7f1201b6;
	public final static int Theme_MaterialComponents_BottomSheetDialog = 0x7f1201b7;
	public final static int Theme_MaterialComponents_Bridge = 0x7f1201b8;
	public final static int Theme_MaterialComponents_CompactMenu = 0x7f1201b9;
	public final static int Theme_MaterialComponents_Dialog = 0x7f1201ba;
	/**
	 * Same DialogWhenLarge ordering in the MaterialComponents themes: 0x7f1201bd here, after
	 * 0x7f1201bb and 0x7f1201bc on the following Dialog_ lines. The Light_ group repeats it with
	 * 0x7f1201c6 against 0x7f1201c4 and 0x7f1201c5.
	 */
	public final static int Theme_MaterialComponents_DialogWhenLarge = 0x7f1201bd;
	public final static int Theme_MaterialComponents_Dialog_Alert = 0x7f1201bb;
	public final static int Theme_MaterialComponents_Dialog_MinWidth = 0x7f1201bc;
	public final static int Theme_MaterialComponents_Light = 0x7f1201be;
	public final static int Theme_MaterialComponents_Light_BottomSheetDialog = 0x7f1201bf;
	public final static int Theme_MaterialComponents_Light_Bridge = 0x7f1201c0;
	public final static int Theme_MaterialComponents_Light_DarkActionBar = 0x7f1201c1;
	public final static int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7f1201c2;
	public final static int Theme_MaterialComponents_Light_Dialog = 0x7f1201c3;
	public final static int Theme_MaterialComponents_Light_DialogWhenLarge = 0x7f1201c6;
	public final static int Theme_MaterialComponents_Light_Dialog_Alert = 0x7f1201c4;
	public final static int Theme_MaterialComponents_Light_Dialog_MinWidth = 0x7f1201c5;
	public final static int Theme_MaterialComponents_Light_NoActionBar = 0x7f1201c7;
	public final static int Theme_MaterialComponents_Light_NoActionBar_Bridge = 0x7f1201c8;
	public final static int Theme_MaterialComponents_NoActionBar = 0x7f1201c9;
	public final static int Theme_MaterialComponents_NoActionBar_Bridge = 0x7f1201ca;
	public final static int Theme_PlayCore_Transparent = 0x7f1201cb;
	/**
	 * Numbering continues at 0x7f1201e1, one past the last ThemeOverlay_ value 0x7f1201e0, because
	 * both orders place Toolbar_ after ThemeOverlay_.
	 */
	public final static int Toolbar_Dracula = 0x7f1201e1;
	public final static int Toolbar_Zhihu = 0x7f1201e2;
	public final static int Widget_AppCompat_ActionBar = 0x7f1201e3;
	public final static int Widget_AppCompat_ActionBar_Solid = 0x7f1201e4;
	public final static int Widget_AppCompat_ActionBar_TabBar = 0x7f1201e5;
	public final static int Widget_AppCompat_ActionBar_TabText = 0x7f1201e6;
	public final static int Widget_AppCompat_ActionBar_TabView = 0x7f1201e7;
	public final static int Widget_AppCompat_ActionButton = 0x7f1201e8;
	public final static int Widget_AppCompat_ActionButton_CloseMode = 0x7f1201e9;
	public final static int Widget_AppCompat_ActionButton_Overflow = 0x7f1201ea;
	public final static int Widget_AppCompat_ActionMode = 0x7f1201eb;
	public final static int Widget_AppCompat_ActivityChooserView = 0x7f1201ec;
	public final static int Widget_AppCompat_AutoCompleteTextView = 0x7f1201ed;
	public final static int Widget_AppCompat_Button = 0x7f1201ee;
	/**
	 * This repeats the Base_Widget_ case. ButtonBar is declared before the Button_ lines but holds
	 * 0x7f1201f4, above their 0x7f1201ef to 0x7f1201f3.
	 */
	public final static int Widget_AppCompat_ButtonBar = 0x7f1201f4;
	public final static int Widget_AppCompat_ButtonBar_AlertDialog = 0x7f1201f5;
	public final static int Widget_AppCompat_Button_Borderless = 0x7f1201ef;
	public final static int Widget_AppCompat_Button_Borderless_Colored = 0x7f1201f0;
	public final static int Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f1201f1;
	public final static int Widget_AppCompat_Button_Colored = 0x7f1201f2;
	public final static int Widget_AppCompat_Button_Small = 0x7f1201f3;
	public final static int Widget_AppCompat_CompoundButton_CheckBox = 0x7f1201f6;
	public final static int Widget_AppCompat_CompoundButton_RadioButton = 0x7f1201f7;
	public final static int Widget_AppCompat_CompoundButton_Switch = 0x7f1201f8;
	public final static int Widget_AppCompat_DrawerArrowToggle = 0x7f1201f9;
	public final static int Widget_AppCompat_DropDownItem_Spinner = 0x7f1201fa;
	public final static int Widget_AppCompat_EditText = 0x7f1201fb;
	public final static int Widget_AppCompat_ImageButton = 0x7f1201fc;
	public final static int Widget_AppCompat_Light_ActionBar = 0x7f1201fd;
	public final static int Widget_AppCompat_Light_ActionBar_Solid = 0x7f1201fe;
	public final static int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 0x7f1201ff;
	public final static int Widget_AppCompat_Light_ActionBar_TabBar = 0x7f120200;
	public final static int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 0x7f120201;
	public final static int Widget_AppCompat_Light_ActionBar_TabText = 0x7f120202;
	public final static int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f120203;
	public final static int Widget_AppCompat_Light_ActionBar_TabView = 0x7f120204;
	public final static int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 0x7f120205;
	public final static int Widget_AppCompat_Light_ActionButton = 0x7f120206;
	public final static int Widget_AppCompat_Light_ActionButton_CloseMode = 0x7f120207;
	public final static int Widget_AppCompat_Light_ActionButton_Overflow = 0x7f120208;
	public final static int Widget_AppCompat_Light_ActionMode_Inverse = 0x7f120209;
	public final static int Widget_AppCompat_Light_ActivityChooserView = 0x7f12020a;
	public final static int Widget_AppCompat_Light_AutoCompleteTextView = 0x7f12020b;
	public final static int Widget_AppCompat_Light_DropDownItem_Spinner = 0x7f12020c;
	public final static int Widget_AppCompat_Light_ListPopupWindow = 0x7f12020d;
	public final static int Widget_AppCompat_Light_ListView_DropDown = 0x7f12020e;
	public final static int Widget_AppCompat_Light_PopupMenu = 0x7f12020f;
	public final static int Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f120210;
	public final static int Widget_AppCompat_Light_SearchView = 0x7f120211;
	public final static int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 0x7f120212;
	public final static int Widget_AppCompat_ListMenuView = 0x7f120213;
	public final static int Widget_AppCompat_ListPopupWindow = 0x7f120214;
	public final static int Widget_AppCompat_ListView = 0x7f120215;
	public final static int Widget_AppCompat_ListView_DropDown = 0x7f120216;
	public final static int Widget_AppCompat_ListView_Menu = 0x7f120217;
	public final static int Widget_AppCompat_PopupMenu = 0x7f120218;
	public final static int Widget_AppCompat_PopupMenu_Overflow = 0x7f120219;
	public final static int Widget_AppCompat_PopupWindow = 0x7f12021a;
	public final static int Widget_AppCompat_ProgressBar = 0x7f12021b;
	public final static int Widget_AppCompat_ProgressBar_Horizontal = 0x7f12021c;
	public final static int Widget_AppCompat_RatingBar = 0x7f12021d;
	public final static int Widget_AppCompat_RatingBar_Indicator = 0x7f12021e;
	public final static int Widget_AppCompat_RatingBar_Small = 0x7f12021f;
	public final static int Widget_AppCompat_SearchView = 0x7f120220;
	public final static int Widget_AppCompat_SearchView_ActionBar = 0x7f120221;
	public final static int Widget_AppCompat_SeekBar = 0x7f120222;
	public final static int Widget_AppCompat_SeekBar_Discrete = 0x7f120223;
	public final static int Widget_AppCompat_Spinner = 0x7f120224;
	public final static int Widget_AppCompat_Spinner_DropDown = 0x7f120225;
	public final static int Widget_AppCompat_Spinner_DropDown_ActionBar = 0x7f120226;
	public final static int Widget_AppCompat_Spinner_Underlined = 0x7f120227;
	public final static int Widget_AppCompat_TextView = 0x7f120228;
	public final static int Widget_AppCompat_TextView_SpinnerItem = 0x7f120229;
	public final static int Widget_AppCompat_Toolbar = 0x7f12022a;
	public final static int Widget_AppCompat_Toolbar_Button_Navigation = 0x7f12022b;
	/**
	 * Widget_Compat_ sorts between Widget_AppCompat_ and Widget_Design_ in both orders, so its two
	 * values, 0x7f12022c and 0x7f12022d, sit directly between those groups.
	 */
	public final static int Widget_Compat_NotificationActionContainer = 0x7f12022c;
	public final static int Widget_Compat_NotificationActionText = 0x7f12022d;
	public final static int Widget_Design_AppBarLayout = 0x7f12022e;
	public final static int Widget_Design_BottomNavigationView = 0x7f12022f;
	public final static int Widget_Design_BottomSheet_Modal = 0x7f120230;
	public final static int Widget_Design_CollapsingToolbar = 0x7f120231;
	public final static int Widget_Design_FloatingActionButton = 0x7f120232;
	public final static int Widget_Design_NavigationView = 0x7f120233;
	public final static int Widget_Design_ScrimInsetsFrameLayout = 0x7f120234;
	public final static int Widget_Design_Snackbar = 0x7f120235;
	public final static int Widget_Design_TabLayout = 0x7f120236;
	public final static int Widget_Design_TextInputLayout = 0x7f120237;
	public final static int Widget_MaterialComponents_BottomAppBar = 0x7f120238;
	public final static int Widget_MaterialComponents_BottomAppBar_Colored = 0x7f120239;
	public final static int Widget_MaterialComponents_BottomNavigationView = 0x7f12023a;
	public final static int Widget_MaterialComponents_BottomNavigationView_Colored = 0x7f12023b;
	public final static int Widget_MaterialComponents_BottomSheet_Modal = 0x7f12023c;
	public final static int Widget_MaterialComponents_Button = 0x7f12023d;
	public final static int Widget_MaterialComponents_Button_Icon = 0x7f12023e;
	public final static int Widget_MaterialComponents_Button_OutlinedButton = 0x7f12023f;
	public final static int Widget_MaterialComponents_Button_OutlinedButton_Icon = 0x7f120240;
	public final static int Widget_MaterialComponents_Button_TextButton = 0x7f120241;
	public final static int Widget_MaterialComponents_Button_TextButton_Dialog = 0x7f120242;
	public final static int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 0x7f120243;
	public final static int Widget_MaterialComponents_Button_TextButton_Icon = 0x7f120244;
	public final static int Widget_MaterialComponents_Button_UnelevatedButton = 0x7f120245;
	public final static int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 0x7f120246;
	public final static int Widget_MaterialComponents_CardView = 0x7f120247;
	/**
	 * "ChipGroup" sorts before "Chip_" by character code, so it is declared first, but its value
	 * 0x7f12024c comes after the four Chip_ values 0x7f120248 to 0x7f12024b.
	 */
	public final static int Widget_MaterialComponents_ChipGroup = 0x7f12024c;
	public final static int Widget_MaterialComponents_Chip_Action = 0x7f120248;
	public final static int Widget_MaterialComponents_Chip_Choice = 0x7f120249;
	public final static int Widget_MaterialComponents_Chip_Entry = 0x7f12024a;
	public final static int Widget_MaterialComponents_Chip_Filter = 0x7f12024b;
	public final static int Widget_MaterialComponents_FloatingActionButton = 0x7f12024d;
	public final static int Widget_MaterialComponents_NavigationView = 0x7f12024e;
	public final static int Widget_MaterialComponents_Snackbar = 0x7f12024f;
	public final static int Widget_MaterialComponents_Snackbar_FullWidth = 0x7f120250;
	public final static int Widget_MaterialComponents_TabLayout = 0x7f120251;
	public final static int Widget_MaterialComponents_TabLayout_Colored = 0x7f120252;
	public final static int Widget_MaterialComponents_TextInputEditText_FilledBox = 0x7f120253;
	public final static int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 0x7f120254;
	public final static int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 0x7f120255;
	public final static int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x7f120256;
	public final static int Widget_MaterialComponents_TextInputLayout_FilledBox = 0x7f120257;
	public final static int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 0x7f120258;
	public final static int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 0x7f120259;
	public final static int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 0x7f12025a;
	public final static int Widget_MaterialComponents_Toolbar = 0x7f12025b;
	/**
	 * This is the last name starting with an upper-case letter, at 0x7f12025c. Lower-case letters
	 * have higher character codes than upper-case letters and '_', so the lower-case names below
	 * come last in both line order and value order.
	 */
	public final static int Widget_Support_CoordinatorLayout = 0x7f12025c;
	public final static int gridRatioTextStyle = 0x7f12025d;
	public final static int inspectResultPrompt = 0x7f12025e;
	public final static int photoChooserStyle = 0x7f12025f;
	public final static int statLabelStyle = 0x7f120260;
	/**
	 * This is the highest value in the set. 0x7f120261 is 2,131,886,689 in decimal. Its low half
	 * 0x261 is 609, so the range from 0x7f120000 holds 610 slots, the same as the 610 constants
	 * declared in this class.
	 */
	public final static int upsdkDlDialog = 0x7f120261;
}
