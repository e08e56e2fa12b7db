/*
 * Holds one int per named style as public constants, read by value wherever an int style
 * identifier is expected, and has no methods or behavior of its own. The values rise from
 * 2131820544 to 2131821153 with a few skipped numbers, and declaration order does not always match
 * numeric order. Every field but one is a compile-time constant, so its number is copied into each
 * referencing class when that class is compiled. DeleteAlertDialog alone is a blank final set in
 * the static block at the end, so its value is read at run time and reading it initializes this
 * class.
 */
package com.cyvodex.module.syrato;

/**
 * Final, so it cannot be subclassed. Every declared member is a static field and there are no
 * instance methods, so callers use the constants through the class name and never need an
 * instance. Each initialized field is a constant variable: the Java language lets a referencing
 * class embed the number itself, so changing a number here does nothing for an already compiled
 * caller until that caller is compiled again. Reading one of these embedded constants does not run
 * the static block.
 */
public final class R$style {
  /**
   * The lowest number in the class is 2131820544, and most fields after it climb by one as they
   * are declared. Here 2131820544, 2131820545 and 2131820546 belong to the first three fields. No
   * value is ever computed from another, so you cannot find a field by adding an offset to a
   * neighbor. Skipped numbers and out-of-order pairs further down break that arithmetic, so look
   * each field up by name.
   */
  public static final int AcademyDetailActivityText = 2131820544;
  
  public static final int ActivityTranslucent = 2131820545;
  
  public static final int AlertDialog_AppCompat = 2131820546;
  
  public static final int AlertDialog_AppCompat_Light = 2131820547;
  
  public static final int Animation = 2131820548;
  
  public static final int Animation_AppCompat_Dialog = 2131820549;
  
  public static final int Animation_AppCompat_DropDownUp = 2131820550;
  
  public static final int Animation_AppCompat_Tooltip = 2131820551;
  
  public static final int Animation_Design_BottomSheetDialog = 2131820552;
  
  public static final int Animation_Fade = 2131820553;
  
  public static final int AppCompatAlertDialog = 2131820554;
  
  public static final int AppTheme = 2131820555;
  
  public static final int Base_AlertDialog_AppCompat = 2131820556;
  
  public static final int Base_AlertDialog_AppCompat_Light = 2131820557;
  
  public static final int Base_Animation_AppCompat_Dialog = 2131820558;
  
  public static final int Base_Animation_AppCompat_DropDownUp = 2131820559;
  
  public static final int Base_Animation_AppCompat_Tooltip = 2131820560;
  
  public static final int Base_CardView = 2131820561;
  
  /**
   * Here declaration order and numeric order part for the first time. This field is declared
   * before Base_DialogWindowTitle_AppCompat but holds 2131820563, one above that field's
   * 2131820562. Code that walks the fields in source order therefore does not see a rising
   * sequence. Keep each number tied to its name when moving lines, because only the number is seen
   * by callers compiled against this class.
   */
  public static final int Base_DialogWindowTitleBackground_AppCompat = 2131820563;
  
  public static final int Base_DialogWindowTitle_AppCompat = 2131820562;
  
  public static final int Base_TextAppearance_AppCompat = 2131820564;
  
  public static final int Base_TextAppearance_AppCompat_Body1 = 2131820565;
  
  public static final int Base_TextAppearance_AppCompat_Body2 = 2131820566;
  
  public static final int Base_TextAppearance_AppCompat_Button = 2131820567;
  
  public static final int Base_TextAppearance_AppCompat_Caption = 2131820568;
  
  public static final int Base_TextAppearance_AppCompat_Display1 = 2131820569;
  
  public static final int Base_TextAppearance_AppCompat_Display2 = 2131820570;
  
  public static final int Base_TextAppearance_AppCompat_Display3 = 2131820571;
  
  public static final int Base_TextAppearance_AppCompat_Display4 = 2131820572;
  
  public static final int Base_TextAppearance_AppCompat_Headline = 2131820573;
  
  public static final int Base_TextAppearance_AppCompat_Inverse = 2131820574;
  
  public static final int Base_TextAppearance_AppCompat_Large = 2131820575;
  
  public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2131820576;
  
  public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131820577;
  
  public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131820578;
  
  public static final int Base_TextAppearance_AppCompat_Medium = 2131820579;
  
  public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2131820580;
  
  public static final int Base_TextAppearance_AppCompat_Menu = 2131820581;
  
  public static final int Base_TextAppearance_AppCompat_SearchResult = 2131820582;
  
  public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131820583;
  
  public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2131820584;
  
  public static final int Base_TextAppearance_AppCompat_Small = 2131820585;
  
  public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2131820586;
  
  public static final int Base_TextAppearance_AppCompat_Subhead = 2131820587;
  
  public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131820588;
  
  public static final int Base_TextAppearance_AppCompat_Title = 2131820589;
  
  public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2131820590;
  
  public static final int Base_TextAppearance_AppCompat_Tooltip = 2131820591;
  
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131820592;
  
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131820593;
  
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131820594;
  
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131820595;
  
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131820596;
  
  public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131820597;
  
  public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131820598;
  
  public static final int Base_TextAppearance_AppCompat_Widget_Button = 2131820599;
  
  public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131820600;
  
  public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2131820601;
  
  public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2131820602;
  
  public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131820603;
  
  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131820604;
  
  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131820605;
  
  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131820606;
  
  public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2131820607;
  
  public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131820608;
  
  public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131820609;
  
  public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131820610;
  
  public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131820611;
  
  /**
   * The theme-overlay block starts at 2131820643, well above the Base_Theme_ fields declared after
   * it, which run from 2131820612 to 2131820642. So numerically the overlay fields follow the
   * whole Base_Theme_ block, even though they come first in the source. Their numbers continue by
   * one up to 2131820651, and the Base_V14_ fields pick up at 2131820652.
   */
  public static final int Base_ThemeOverlay_AppCompat = 2131820643;
  
  public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131820644;
  
  public static final int Base_ThemeOverlay_AppCompat_Dark = 2131820645;
  
  public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131820646;
  
  public static final int Base_ThemeOverlay_AppCompat_Dialog = 2131820647;
  
  public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2131820648;
  
  public static final int Base_ThemeOverlay_AppCompat_Light = 2131820649;
  
  public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 2131820650;
  
  public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131820651;
  
  public static final int Base_Theme_AppCompat = 2131820612;
  
  public static final int Base_Theme_AppCompat_CompactMenu = 2131820613;
  
  public static final int Base_Theme_AppCompat_Dialog = 2131820614;
  
  public static final int Base_Theme_AppCompat_DialogWhenLarge = 2131820618;
  
  public static final int Base_Theme_AppCompat_Dialog_Alert = 2131820615;
  
  public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2131820616;
  
  public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2131820617;
  
  public static final int Base_Theme_AppCompat_Light = 2131820619;
  
  public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2131820620;
  
  public static final int Base_Theme_AppCompat_Light_Dialog = 2131820621;
  
  public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131820625;
  
  public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2131820622;
  
  public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131820623;
  
  public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131820624;
  
  public static final int Base_Theme_MaterialComponents = 2131820626;
  
  public static final int Base_Theme_MaterialComponents_Bridge = 2131820627;
  
  public static final int Base_Theme_MaterialComponents_CompactMenu = 2131820628;
  
  public static final int Base_Theme_MaterialComponents_Dialog = 2131820629;
  
  public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 2131820633;
  
  public static final int Base_Theme_MaterialComponents_Dialog_Alert = 2131820630;
  
  public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 2131820631;
  
  public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 2131820632;
  
  public static final int Base_Theme_MaterialComponents_Light = 2131820634;
  
  public static final int Base_Theme_MaterialComponents_Light_Bridge = 2131820635;
  
  public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 2131820636;
  
  public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131820637;
  
  public static final int Base_Theme_MaterialComponents_Light_Dialog = 2131820638;
  
  public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 2131820642;
  
  public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 2131820639;
  
  public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 2131820640;
  
  public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 2131820641;
  
  public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 2131820659;
  
  public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131820660;
  
  public static final int Base_V14_Theme_MaterialComponents = 2131820652;
  
  public static final int Base_V14_Theme_MaterialComponents_Bridge = 2131820653;
  
  public static final int Base_V14_Theme_MaterialComponents_Dialog = 2131820654;
  
  public static final int Base_V14_Theme_MaterialComponents_Light = 2131820655;
  
  public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 2131820656;
  
  public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131820657;
  
  public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 2131820658;
  
  public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 2131820665;
  
  public static final int Base_V21_Theme_AppCompat = 2131820661;
  
  public static final int Base_V21_Theme_AppCompat_Dialog = 2131820662;
  
  public static final int Base_V21_Theme_AppCompat_Light = 2131820663;
  
  public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2131820664;
  
  public static final int Base_V22_Theme_AppCompat = 2131820666;
  
  public static final int Base_V22_Theme_AppCompat_Light = 2131820667;
  
  public static final int Base_V23_Theme_AppCompat = 2131820668;
  
  public static final int Base_V23_Theme_AppCompat_Light = 2131820669;
  
  public static final int Base_V26_Theme_AppCompat = 2131820670;
  
  public static final int Base_V26_Theme_AppCompat_Light = 2131820671;
  
  public static final int Base_V26_Widget_AppCompat_Toolbar = 2131820672;
  
  public static final int Base_V28_Theme_AppCompat = 2131820673;
  
  public static final int Base_V28_Theme_AppCompat_Light = 2131820674;
  
  public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 2131820679;
  
  public static final int Base_V7_Theme_AppCompat = 2131820675;
  
  public static final int Base_V7_Theme_AppCompat_Dialog = 2131820676;
  
  public static final int Base_V7_Theme_AppCompat_Light = 2131820677;
  
  public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2131820678;
  
  public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131820680;
  
  public static final int Base_V7_Widget_AppCompat_EditText = 2131820681;
  
  public static final int Base_V7_Widget_AppCompat_Toolbar = 2131820682;
  
  public static final int Base_Widget_AppCompat_ActionBar = 2131820683;
  
  public static final int Base_Widget_AppCompat_ActionBar_Solid = 2131820684;
  
  public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2131820685;
  
  public static final int Base_Widget_AppCompat_ActionBar_TabText = 2131820686;
  
  public static final int Base_Widget_AppCompat_ActionBar_TabView = 2131820687;
  
  public static final int Base_Widget_AppCompat_ActionButton = 2131820688;
  
  public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2131820689;
  
  public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2131820690;
  
  public static final int Base_Widget_AppCompat_ActionMode = 2131820691;
  
  public static final int Base_Widget_AppCompat_ActivityChooserView = 2131820692;
  
  public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2131820693;
  
  public static final int Base_Widget_AppCompat_Button = 2131820694;
  
  public static final int Base_Widget_AppCompat_ButtonBar = 2131820700;
  
  public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131820701;
  
  public static final int Base_Widget_AppCompat_Button_Borderless = 2131820695;
  
  public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2131820696;
  
  public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131820697;
  
  public static final int Base_Widget_AppCompat_Button_Colored = 2131820698;
  
  public static final int Base_Widget_AppCompat_Button_Small = 2131820699;
  
  public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131820702;
  
  public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131820703;
  
  public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2131820704;
  
  public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2131820705;
  
  public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131820706;
  
  public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2131820707;
  
  public static final int Base_Widget_AppCompat_EditText = 2131820708;
  
  public static final int Base_Widget_AppCompat_ImageButton = 2131820709;
  
  public static final int Base_Widget_AppCompat_Light_ActionBar = 2131820710;
  
  public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131820711;
  
  public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131820712;
  
  public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131820713;
  
  public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131820714;
  
  public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131820715;
  
  public static final int Base_Widget_AppCompat_Light_PopupMenu = 2131820716;
  
  public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131820717;
  
  public static final int Base_Widget_AppCompat_ListMenuView = 2131820718;
  
  public static final int Base_Widget_AppCompat_ListPopupWindow = 2131820719;
  
  public static final int Base_Widget_AppCompat_ListView = 2131820720;
  
  public static final int Base_Widget_AppCompat_ListView_DropDown = 2131820721;
  
  public static final int Base_Widget_AppCompat_ListView_Menu = 2131820722;
  
  public static final int Base_Widget_AppCompat_PopupMenu = 2131820723;
  
  public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131820724;
  
  public static final int Base_Widget_AppCompat_PopupWindow = 2131820725;
  
  public static final int Base_Widget_AppCompat_ProgressBar = 2131820726;
  
  public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131820727;
  
  public static final int Base_Widget_AppCompat_RatingBar = 2131820728;
  
  public static final int Base_Widget_AppCompat_RatingBar_Indicator = 2131820729;
  
  public static final int Base_Widget_AppCompat_RatingBar_Small = 2131820730;
  
  public static final int Base_Widget_AppCompat_SearchView = 2131820731;
  
  public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2131820732;
  
  public static final int Base_Widget_AppCompat_SeekBar = 2131820733;
  
  public static final int Base_Widget_AppCompat_SeekBar_Discrete = 2131820734;
  
  public static final int Base_Widget_AppCompat_Spinner = 2131820735;
  
  public static final int Base_Widget_AppCompat_Spinner_Underlined = 2131820736;
  
  public static final int Base_Widget_AppCompat_TextView = 2131820737;
  
  public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2131820738;
  
  public static final int Base_Widget_AppCompat_Toolbar = 2131820739;
  
  public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131820740;
  
  public static final int Base_Widget_Design_TabLayout = 2131820741;
  
  public static final int Base_Widget_MaterialComponents_Chip = 2131820742;
  
  public static final int Base_Widget_MaterialComponents_TextInputEditText = 2131820743;
  
  public static final int Base_Widget_MaterialComponents_TextInputLayout = 2131820744;
  
  public static final int BaseAppTheme = 2131820745;
  
  public static final int BottomDialogAnimation = 2131820746;
  
  public static final int BsCloseImageView = 2131820747;
  
  public static final int BsItemLocationName = 2131820748;
  
  public static final int BsItemRightArrow = 2131820749;
  
  public static final int BsNumText = 2131820750;
  
  public static final int BsUserNameText = 2131820751;
  
  public static final int CardView = 2131820752;
  
  public static final int CardView_Dark = 2131820753;
  
  public static final int CardView_Light = 2131820754;
  
  public static final int CommitBtnGrayBgStyle = 2131820756;
  
  public static final int CommitButton = 2131820757;
  
  public static final int CommonBar = 2131820758;
  
  public static final int CommonCondition = 2131820759;
  
  public static final int CommonInputEditText = 2131820761;
  
  public static final int ConstraintLayoutStyle = 2131820763;
  
  public static final int ConstructionContentAdapterText = 2131820764;
  
  public static final int ConstructionContentAdapterText_Content = 2131820765;
  
  public static final int ConstructionRiskButton = 2131820766;
  
  /**
   * Declared without an initializer, so this blank final is not a constant variable, and its value
   * 2131820767 is assigned only in the static block at the end. Code compiled against it reads the
   * field at run time instead of embedding the number. The first read runs this class's static
   * initialization. It also cannot serve as a case label in a switch, because case labels require
   * constants. The number still fits the sequence: 2131820766 above, 2131820768 below.
   */
  public static final int DeleteAlertDialog;
  
  /**
   * Holds 2131820768, one above the 2131820767 given to DeleteAlertDialog in the static block. The
   * values therefore run unbroken from 2131820763 through 2131820775 across these declarations,
   * but only if that assignment runs. Until the class is initialized, DeleteAlertDialog reads as
   * 0.
   */
  public static final int DialogButtonStyle = 2131820768;
  
  public static final int DialogButtonStyle_Delete = 2131820769;
  
  public static final int EasyClickStyle = 2131820770;
  
  public static final int EditTextStyle = 2131820771;
  
  public static final int EditTextStyle_atConstraintLayout = 2131820772;
  
  public static final int FilterDialogTheme = 2131820773;
  
  public static final int FilterTag = 2131820774;
  
  public static final int FilterViewTag = 2131820775;
  
  /**
   * A wide skip: FilterViewTag above holds 2131820775 and this field holds 2131820793, so the
   * seventeen numbers 2131820776 to 2131820792 belong to no field declared between them. The next
   * field holds 2131820796, skipping two more. Neighboring names here do not predict neighboring
   * numbers.
   */
  public static final int ImageDialog = 2131820793;
  
  public static final int InfoItemBase = 2131820796;
  
  public static final int ItemStyle = 2131820797;
  
  public static final int ItemStyle_EditText = 2131820798;
  
  public static final int ItemStyle_EditText_AddGridMember = 2131820799;
  
  public static final int LineEditText = 2131820800;
  
  public static final int LineEditText_Content = 2131820801;
  
  public static final int LineTagText = 2131820802;
  
  public static final int LineTagText_Content = 2131820803;
  
  public static final int LineTagText_Inspect = 2131820804;
  
  public static final int LineTextWithBlueTag = 2131820805;
  
  public static final int LineTextWithBlueTag_Bold = 2131820806;
  
  public static final int LineTextWithBlueTag_Constraint = 2131820807;
  
  public static final int LineTextWithBlueTag_Constraint_50Height = 2131820808;
  
  public static final int LineTextWithBlueTag_Constraint_50Height_Green = 2131820809;
  
  public static final int LineTextWithBlueTag_Constraint_50Height_Orange = 2131820810;
  
  public static final int LineTextWithBlueTag_Constraint_50Height_Red = 2131820811;
  
  public static final int LineTextWithBlueTag_Constraint_Red = 2131820812;
  
  public static final int Matisse_Dracula = 2131820817;
  
  public static final int Matisse_Zhihu = 2131820818;
  
  public static final int MultiPictureViewLabelStyle = 2131820821;
  
  public static final int MultiPictureViewStyle = 2131820822;
  
  public static final int Platform_AppCompat = 2131820824;
  
  public static final int Platform_AppCompat_Light = 2131820825;
  
  public static final int Platform_MaterialComponents = 2131820826;
  
  public static final int Platform_MaterialComponents_Dialog = 2131820827;
  
  public static final int Platform_MaterialComponents_Light = 2131820828;
  
  public static final int Platform_MaterialComponents_Light_Dialog = 2131820829;
  
  public static final int Platform_ThemeOverlay_AppCompat = 2131820830;
  
  public static final int Platform_ThemeOverlay_AppCompat_Dark = 2131820831;
  
  public static final int Platform_ThemeOverlay_AppCompat_Light = 2131820832;
  
  public static final int Platform_V21_AppCompat = 2131820833;
  
  public static final int Platform_V21_AppCompat_Light = 2131820834;
  
  public static final int Platform_V25_AppCompat = 2131820835;
  
  public static final int Platform_V25_AppCompat_Light = 2131820836;
  
  public static final int Platform_Widget_AppCompat_Spinner = 2131820837;
  
  public static final int Popup_Dracula = 2131820838;
  
  public static final int Popup_Zhihu = 2131820839;
  
  public static final int PopupWindowAnimation = 2131820840;
  
  /**
   * Declared after PopupWindowAnimation and holding the next number, 2131820841. The name does not
   * follow the alphabetical order of the surrounding names, but the number still follows
   * declaration order, so placement in the source says nothing about a field's value. The existing
   * comment on RootLayout refers to this value.
   */
  public static final int GalteZoCardText = 2131820841;
  
  /**
   * RootLayout is 2131820843, one past a hole at 2131820842, because GalteZoCardText is
   * 2131820841.
   */
  public static final int RootLayout = 2131820843;
  
  public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2131820844;
  
  public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131820845;
  
  public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131820846;
  
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131820847;
  
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131820848;
  
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 2131820849;
  
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 2131820850;
  
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131820851;
  
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 2131820852;
  
  public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131820858;
  
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131820853;
  
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131820854;
  
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131820855;
  
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131820856;
  
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131820857;
  
  public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2131820859;
  
  public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131820860;
  
  public static final int ScrollViewStyle = 2131820861;
  
  public static final int SplitLine = 2131820862;
  
  public static final int SplitLine_10dp = 2131820863;
  
  public static final int SplitLine_Constraint = 2131820864;
  
  public static final int SplitLine_Constraint_10dp = 2131820865;
  
  public static final int SplitLine_Constraint_Shadow = 2131820866;
  
  public static final int SplitLine_MarginLeft15 = 2131820867;
  
  public static final int SplitLine_Shadow = 2131820868;
  
  public static final int TabItem = 2131820869;
  
  public static final int TabLayoutTextStyle = 2131820870;
  
  public static final int TextAppearance_AppCompat = 2131820871;
  
  public static final int TextAppearance_AppCompat_Body1 = 2131820872;
  
  public static final int TextAppearance_AppCompat_Body2 = 2131820873;
  
  public static final int TextAppearance_AppCompat_Button = 2131820874;
  
  public static final int TextAppearance_AppCompat_Caption = 2131820875;
  
  public static final int TextAppearance_AppCompat_Display1 = 2131820876;
  
  public static final int TextAppearance_AppCompat_Display2 = 2131820877;
  
  public static final int TextAppearance_AppCompat_Display3 = 2131820878;
  
  public static final int TextAppearance_AppCompat_Display4 = 2131820879;
  
  public static final int TextAppearance_AppCompat_Headline = 2131820880;
  
  public static final int TextAppearance_AppCompat_Inverse = 2131820881;
  
  public static final int TextAppearance_AppCompat_Large = 2131820882;
  
  public static final int TextAppearance_AppCompat_Large_Inverse = 2131820883;
  
  public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131820884;
  
  public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131820885;
  
  public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131820886;
  
  public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131820887;
  
  public static final int TextAppearance_AppCompat_Medium = 2131820888;
  
  public static final int TextAppearance_AppCompat_Medium_Inverse = 2131820889;
  
  public static final int TextAppearance_AppCompat_Menu = 2131820890;
  
  public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131820891;
  
  public static final int TextAppearance_AppCompat_SearchResult_Title = 2131820892;
  
  public static final int TextAppearance_AppCompat_Small = 2131820893;
  
  public static final int TextAppearance_AppCompat_Small_Inverse = 2131820894;
  
  public static final int TextAppearance_AppCompat_Subhead = 2131820895;
  
  public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131820896;
  
  public static final int TextAppearance_AppCompat_Title = 2131820897;
  
  public static final int TextAppearance_AppCompat_Title_Inverse = 2131820898;
  
  public static final int TextAppearance_AppCompat_Tooltip = 2131820899;
  
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131820900;
  
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131820901;
  
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131820902;
  
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131820903;
  
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131820904;
  
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131820905;
  
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131820906;
  
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131820907;
  
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131820908;
  
  public static final int TextAppearance_AppCompat_Widget_Button = 2131820909;
  
  public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131820910;
  
  public static final int TextAppearance_AppCompat_Widget_Button_Colored = 2131820911;
  
  public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2131820912;
  
  public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131820913;
  
  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131820914;
  
  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131820915;
  
  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131820916;
  
  public static final int TextAppearance_AppCompat_Widget_Switch = 2131820917;
  
  public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131820918;
  
  public static final int TextAppearance_Compat_Notification = 2131820919;
  
  public static final int TextAppearance_Compat_Notification_Info = 2131820920;
  
  public static final int TextAppearance_Compat_Notification_Info_Media = 2131820921;
  
  public static final int TextAppearance_Compat_Notification_Line2 = 2131820922;
  
  public static final int TextAppearance_Compat_Notification_Line2_Media = 2131820923;
  
  public static final int TextAppearance_Compat_Notification_Media = 2131820924;
  
  public static final int TextAppearance_Compat_Notification_Time = 2131820925;
  
  public static final int TextAppearance_Compat_Notification_Time_Media = 2131820926;
  
  public static final int TextAppearance_Compat_Notification_Title = 2131820927;
  
  public static final int TextAppearance_Compat_Notification_Title_Media = 2131820928;
  
  public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 2131820929;
  
  public static final int TextAppearance_Design_Counter = 2131820930;
  
  public static final int TextAppearance_Design_Counter_Overflow = 2131820931;
  
  public static final int TextAppearance_Design_Error = 2131820932;
  
  public static final int TextAppearance_Design_HelperText = 2131820933;
  
  public static final int TextAppearance_Design_Hint = 2131820934;
  
  public static final int TextAppearance_Design_Snackbar_Message = 2131820935;
  
  public static final int TextAppearance_Design_Tab = 2131820936;
  
  public static final int TextAppearance_MaterialComponents_Body1 = 2131820937;
  
  public static final int TextAppearance_MaterialComponents_Body2 = 2131820938;
  
  public static final int TextAppearance_MaterialComponents_Button = 2131820939;
  
  public static final int TextAppearance_MaterialComponents_Caption = 2131820940;
  
  public static final int TextAppearance_MaterialComponents_Chip = 2131820941;
  
  public static final int TextAppearance_MaterialComponents_Headline1 = 2131820942;
  
  public static final int TextAppearance_MaterialComponents_Headline2 = 2131820943;
  
  public static final int TextAppearance_MaterialComponents_Headline3 = 2131820944;
  
  public static final int TextAppearance_MaterialComponents_Headline4 = 2131820945;
  
  public static final int TextAppearance_MaterialComponents_Headline5 = 2131820946;
  
  public static final int TextAppearance_MaterialComponents_Headline6 = 2131820947;
  
  public static final int TextAppearance_MaterialComponents_Overline = 2131820948;
  
  public static final int TextAppearance_MaterialComponents_Subtitle1 = 2131820949;
  
  public static final int TextAppearance_MaterialComponents_Subtitle2 = 2131820950;
  
  public static final int TextAppearance_MaterialComponents_Tab = 2131820951;
  
  public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131820952;
  
  public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131820953;
  
  public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131820954;
  
  public static final int Theme_AppCompat = 2131820955;
  
  public static final int Theme_AppCompat_CompactMenu = 2131820956;
  
  public static final int Theme_AppCompat_DayNight = 2131820957;
  
  public static final int Theme_AppCompat_DayNight_DarkActionBar = 2131820958;
  
  public static final int Theme_AppCompat_DayNight_Dialog = 2131820959;
  
  public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 2131820962;
  
  public static final int Theme_AppCompat_DayNight_Dialog_Alert = 2131820960;
  
  public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 2131820961;
  
  public static final int Theme_AppCompat_DayNight_NoActionBar = 2131820963;
  
  public static final int Theme_AppCompat_Dialog = 2131820964;
  
  public static final int Theme_AppCompat_DialogWhenLarge = 2131820967;
  
  public static final int Theme_AppCompat_Dialog_Alert = 2131820965;
  
  public static final int Theme_AppCompat_Dialog_MinWidth = 2131820966;
  
  public static final int Theme_AppCompat_Light = 2131820968;
  
  public static final int Theme_AppCompat_Light_DarkActionBar = 2131820969;
  
  public static final int Theme_AppCompat_Light_Dialog = 2131820970;
  
  public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131820973;
  
  public static final int Theme_AppCompat_Light_Dialog_Alert = 2131820971;
  
  public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2131820972;
  
  public static final int Theme_AppCompat_Light_NoActionBar = 2131820974;
  
  public static final int Theme_AppCompat_NoActionBar = 2131820975;
  
  public static final int Theme_Design = 2131820976;
  
  public static final int Theme_Design_BottomSheetDialog = 2131820977;
  
  public static final int Theme_Design_Light = 2131820978;
  
  public static final int Theme_Design_Light_BottomSheetDialog = 2131820979;
  
  public static final int Theme_Design_Light_NoActionBar = 2131820980;
  
  public static final int Theme_Design_NoActionBar = 2131820981;
  
  public static final int Theme_MaterialComponents = 2131820982;
  
  public static final int Theme_MaterialComponents_BottomSheetDialog = 2131820983;
  
  public static final int Theme_MaterialComponents_Bridge = 2131820984;
  
  public static final int Theme_MaterialComponents_CompactMenu = 2131820985;
  
  public static final int Theme_MaterialComponents_Dialog = 2131820986;
  
  public static final int Theme_MaterialComponents_DialogWhenLarge = 2131820989;
  
  public static final int Theme_MaterialComponents_Dialog_Alert = 2131820987;
  
  public static final int Theme_MaterialComponents_Dialog_MinWidth = 2131820988;
  
  public static final int Theme_MaterialComponents_Light = 2131820990;
  
  public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 2131820991;
  
  public static final int Theme_MaterialComponents_Light_Bridge = 2131820992;
  
  public static final int Theme_MaterialComponents_Light_DarkActionBar = 2131820993;
  
  public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131820994;
  
  public static final int Theme_MaterialComponents_Light_Dialog = 2131820995;
  
  public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 2131820998;
  
  public static final int Theme_MaterialComponents_Light_Dialog_Alert = 2131820996;
  
  public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 2131820997;
  
  public static final int Theme_MaterialComponents_Light_NoActionBar = 2131820999;
  
  public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 2131821000;
  
  public static final int Theme_MaterialComponents_NoActionBar = 2131821001;
  
  public static final int Theme_MaterialComponents_NoActionBar_Bridge = 2131821002;
  
  public static final int ThemeOverlay_AppCompat = 2131821004;
  
  public static final int ThemeOverlay_AppCompat_ActionBar = 2131821005;
  
  public static final int ThemeOverlay_AppCompat_Dark = 2131821006;
  
  public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131821007;
  
  public static final int ThemeOverlay_AppCompat_DayNight = 2131821008;
  
  public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 2131821009;
  
  public static final int ThemeOverlay_AppCompat_Dialog = 2131821010;
  
  public static final int ThemeOverlay_AppCompat_Dialog_Alert = 2131821011;
  
  public static final int ThemeOverlay_AppCompat_Light = 2131821012;
  
  public static final int ThemeOverlay_MaterialComponents = 2131821013;
  
  public static final int ThemeOverlay_MaterialComponents_ActionBar = 2131821014;
  
  public static final int ThemeOverlay_MaterialComponents_Dark = 2131821015;
  
  public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 2131821016;
  
  public static final int ThemeOverlay_MaterialComponents_Dialog = 2131821017;
  
  public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 2131821018;
  
  public static final int ThemeOverlay_MaterialComponents_Light = 2131821019;
  
  public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 2131821020;
  
  public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 2131821021;
  
  public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 2131821022;
  
  public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 2131821023;
  
  public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2131821024;
  
  public static final int Toolbar_Dracula = 2131821025;
  
  public static final int Toolbar_Zhihu = 2131821026;
  
  public static final int Widget_AppCompat_ActionBar = 2131821027;
  
  public static final int Widget_AppCompat_ActionBar_Solid = 2131821028;
  
  public static final int Widget_AppCompat_ActionBar_TabBar = 2131821029;
  
  public static final int Widget_AppCompat_ActionBar_TabText = 2131821030;
  
  public static final int Widget_AppCompat_ActionBar_TabView = 2131821031;
  
  public static final int Widget_AppCompat_ActionButton = 2131821032;
  
  public static final int Widget_AppCompat_ActionButton_CloseMode = 2131821033;
  
  public static final int Widget_AppCompat_ActionButton_Overflow = 2131821034;
  
  public static final int Widget_AppCompat_ActionMode = 2131821035;
  
  public static final int Widget_AppCompat_ActivityChooserView = 2131821036;
  
  public static final int Widget_AppCompat_AutoCompleteTextView = 2131821037;
  
  public static final int Widget_AppCompat_Button = 2131821038;
  
  public static final int Widget_AppCompat_ButtonBar = 2131821044;
  
  public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2131821045;
  
  public static final int Widget_AppCompat_Button_Borderless = 2131821039;
  
  public static final int Widget_AppCompat_Button_Borderless_Colored = 2131821040;
  
  public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131821041;
  
  public static final int Widget_AppCompat_Button_Colored = 2131821042;
  
  public static final int Widget_AppCompat_Button_Small = 2131821043;
  
  public static final int Widget_AppCompat_CompoundButton_CheckBox = 2131821046;
  
  public static final int Widget_AppCompat_CompoundButton_RadioButton = 2131821047;
  
  public static final int Widget_AppCompat_CompoundButton_Switch = 2131821048;
  
  public static final int Widget_AppCompat_DrawerArrowToggle = 2131821049;
  
  public static final int Widget_AppCompat_DropDownItem_Spinner = 2131821050;
  
  public static final int Widget_AppCompat_EditText = 2131821051;
  
  public static final int Widget_AppCompat_ImageButton = 2131821052;
  
  public static final int Widget_AppCompat_Light_ActionBar = 2131821053;
  
  public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131821054;
  
  public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131821055;
  
  public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131821056;
  
  public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131821057;
  
  public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131821058;
  
  public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131821059;
  
  public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131821060;
  
  public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131821061;
  
  public static final int Widget_AppCompat_Light_ActionButton = 2131821062;
  
  public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131821063;
  
  public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131821064;
  
  public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131821065;
  
  public static final int Widget_AppCompat_Light_ActivityChooserView = 2131821066;
  
  public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131821067;
  
  public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131821068;
  
  public static final int Widget_AppCompat_Light_ListPopupWindow = 2131821069;
  
  public static final int Widget_AppCompat_Light_ListView_DropDown = 2131821070;
  
  public static final int Widget_AppCompat_Light_PopupMenu = 2131821071;
  
  public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131821072;
  
  public static final int Widget_AppCompat_Light_SearchView = 2131821073;
  
  public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131821074;
  
  public static final int Widget_AppCompat_ListMenuView = 2131821075;
  
  public static final int Widget_AppCompat_ListPopupWindow = 2131821076;
  
  public static final int Widget_AppCompat_ListView = 2131821077;
  
  public static final int Widget_AppCompat_ListView_DropDown = 2131821078;
  
  public static final int Widget_AppCompat_ListView_Menu = 2131821079;
  
  public static final int Widget_AppCompat_PopupMenu = 2131821080;
  
  public static final int Widget_AppCompat_PopupMenu_Overflow = 2131821081;
  
  public static final int Widget_AppCompat_PopupWindow = 2131821082;
  
  public static final int Widget_AppCompat_ProgressBar = 2131821083;
  
  public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131821084;
  
  public static final int Widget_AppCompat_RatingBar = 2131821085;
  
  public static final int Widget_AppCompat_RatingBar_Indicator = 2131821086;
  
  public static final int Widget_AppCompat_RatingBar_Small = 2131821087;
  
  public static final int Widget_AppCompat_SearchView = 2131821088;
  
  public static final int Widget_AppCompat_SearchView_ActionBar = 2131821089;
  
  public static final int Widget_AppCompat_SeekBar = 2131821090;
  
  public static final int Widget_AppCompat_SeekBar_Discrete = 2131821091;
  
  public static final int Widget_AppCompat_Spinner = 2131821092;
  
  public static final int Widget_AppCompat_Spinner_DropDown = 2131821093;
  
  public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131821094;
  
  public static final int Widget_AppCompat_Spinner_Underlined = 2131821095;
  
  public static final int Widget_AppCompat_TextView = 2131821096;
  
  public static final int Widget_AppCompat_TextView_SpinnerItem = 2131821097;
  
  public static final int Widget_AppCompat_Toolbar = 2131821098;
  
  public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131821099;
  
  public static final int Widget_Compat_NotificationActionContainer = 2131821100;
  
  public static final int Widget_Compat_NotificationActionText = 2131821101;
  
  public static final int Widget_Design_AppBarLayout = 2131821102;
  
  public static final int Widget_Design_BottomNavigationView = 2131821103;
  
  public static final int Widget_Design_BottomSheet_Modal = 2131821104;
  
  public static final int Widget_Design_CollapsingToolbar = 2131821105;
  
  public static final int Widget_Design_FloatingActionButton = 2131821106;
  
  public static final int Widget_Design_NavigationView = 2131821107;
  
  public static final int Widget_Design_ScrimInsetsFrameLayout = 2131821108;
  
  public static final int Widget_Design_Snackbar = 2131821109;
  
  public static final int Widget_Design_TabLayout = 2131821110;
  
  public static final int Widget_Design_TextInputLayout = 2131821111;
  
  public static final int Widget_MaterialComponents_BottomAppBar = 2131821112;
  
  public static final int Widget_MaterialComponents_BottomAppBar_Colored = 2131821113;
  
  public static final int Widget_MaterialComponents_BottomNavigationView = 2131821114;
  
  public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 2131821115;
  
  public static final int Widget_MaterialComponents_BottomSheet_Modal = 2131821116;
  
  public static final int Widget_MaterialComponents_Button = 2131821117;
  
  public static final int Widget_MaterialComponents_Button_Icon = 2131821118;
  
  public static final int Widget_MaterialComponents_Button_OutlinedButton = 2131821119;
  
  public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 2131821120;
  
  public static final int Widget_MaterialComponents_Button_TextButton = 2131821121;
  
  public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 2131821122;
  
  public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 2131821123;
  
  public static final int Widget_MaterialComponents_Button_TextButton_Icon = 2131821124;
  
  public static final int Widget_MaterialComponents_Button_UnelevatedButton = 2131821125;
  
  public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 2131821126;
  
  public static final int Widget_MaterialComponents_CardView = 2131821127;
  
  public static final int Widget_MaterialComponents_Chip_Action = 2131821128;
  
  public static final int Widget_MaterialComponents_Chip_Choice = 2131821129;
  
  public static final int Widget_MaterialComponents_Chip_Entry = 2131821130;
  
  public static final int Widget_MaterialComponents_Chip_Filter = 2131821131;
  
  public static final int Widget_MaterialComponents_ChipGroup = 2131821132;
  
  public static final int Widget_MaterialComponents_FloatingActionButton = 2131821133;
  
  public static final int Widget_MaterialComponents_NavigationView = 2131821134;
  
  public static final int Widget_MaterialComponents_Snackbar = 2131821135;
  
  public static final int Widget_MaterialComponents_Snackbar_FullWidth = 2131821136;
  
  public static final int Widget_MaterialComponents_TabLayout = 2131821137;
  
  public static final int Widget_MaterialComponents_TabLayout_Colored = 2131821138;
  
  public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 2131821139;
  
  public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 2131821140;
  
  public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 2131821141;
  
  public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2131821142;
  
  public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 2131821143;
  
  public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 2131821144;
  
  public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 2131821145;
  
  public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 2131821146;
  
  public static final int Widget_MaterialComponents_Toolbar = 2131821147;
  
  public static final int Widget_Support_CoordinatorLayout = 2131821148;
  
  public static final int gridRatioTextStyle = 2131821149;
  
  /**
   * Holds 2131821151, one past a skip, since gridRatioTextStyle above holds 2131821149 and no
   * field declared between them takes 2131821150. The two fields after it hold 2131821152 and
   * 2131821153, which ends the sequence.
   */
  public static final int photoChooserStyle = 2131821151;
  
  public static final int statLabelStyle = 2131821152;
  
  /**
   * Holds 2131821153, the highest value in the class. Every other field's number, including the
   * one assigned in the static block, lies between 2131820544 and this value.
   */
  public static final int upsdkDlDialog = 2131821153;
  
  static {
    // Runs once, when the class is initialized, which is the first time code reads
    // DeleteAlertDialog or otherwise starts initialization of this class. Reading one of the
    // other, constant fields does not trigger it. If the class were read before this line ran, for
    // example during a circular initialization, the field would still hold its default of 0. The
    // assigned 2131820767 is the number between ConstructionRiskButton's 2131820766 and
    // DialogButtonStyle's 2131820768.
    DeleteAlertDialog = 2131820767;
  }
}
