/*
 * Holds this module's view-id constants, one public static final int per name, all in the
 * 0x7f09xxxx range. They are plain int keys of the kind Android's findViewById and
 * View.setTag(int, Object) accept. The class has no state and no behaviour; code reaches each
 * value statically by its field name. Because every field is a compile-time constant, javac copies
 * the number into each class that reads it, so a caller compiled against one value keeps that
 * value until it is itself recompiled.
 */
package com.cyvodex.module.inspection;

/**
 * Declared final so it cannot be subclassed, and nothing here needs an instance because every
 * member is static. The dollar sign is part of the class name as written, so source code refers to
 * a member by that exact spelling, for example R$id.toolbar.
 */
public final class R$id {
  /**
   * The first four fields share the BaseQuickAdapter_ prefix and run 0x7f090001 to 0x7f090004 with
   * no gaps. The next field, CustomItem, is 0x7f090006, so 0x7f090004 + 1 = 0x7f090005 belongs to
   * no field here. No id may be derived by adding an offset to a neighbouring field's value.
   */
  public static final int BaseQuickAdapter_databinding_support = 0x7f090001;

  public static final int BaseQuickAdapter_dragging_support = 0x7f090002;

  public static final int BaseQuickAdapter_swiping_support = 0x7f090003;

  public static final int BaseQuickAdapter_viewholder_support = 0x7f090004;

  public static final int CustomItem = 0x7f090006;

  public static final int FixedBehind = 0x7f090008;

  public static final int FixedFront = 0x7f090009;

  public static final int IconKeyClickableItem = 0x7f09000a;

  public static final int IconKeyValueClickableItem = 0x7f09000b;

  public static final int KeyValueClickableItem = 0x7f09000c;

  public static final int MatchLayout = 0x7f09000e;

  public static final int Scale = 0x7f090011;

  public static final int ToggleItem = 0x7f090012;

  public static final int ToggleItemSimple = 0x7f090013;

  public static final int Translate = 0x7f090014;

  public static final int accessibility_action_clickable_span = 0x7f09001d;

  /**
   * The accessibility_custom_action_N fields cover N from 0 to 31, which is 32 fields. Their
   * values follow the string order of the names, not the numeric order of N: _1 is 0x7f09001f, _10
   * is 0x7f090020, and _2 does not come until 0x7f09002a. Code that wants action N must select the
   * field by name or from a table built from names. Computing base + N fails: for N = 2 it gives
   * 0x7f09001e + 2 = 0x7f090020, which is _10.
   */
  public static final int accessibility_custom_action_0 = 0x7f09001e;

  public static final int accessibility_custom_action_1 = 0x7f09001f;

  public static final int accessibility_custom_action_10 = 0x7f090020;

  public static final int accessibility_custom_action_11 = 0x7f090021;

  public static final int accessibility_custom_action_12 = 0x7f090022;

  public static final int accessibility_custom_action_13 = 0x7f090023;

  public static final int accessibility_custom_action_14 = 0x7f090024;

  public static final int accessibility_custom_action_15 = 0x7f090025;

  public static final int accessibility_custom_action_16 = 0x7f090026;

  public static final int accessibility_custom_action_17 = 0x7f090027;

  public static final int accessibility_custom_action_18 = 0x7f090028;

  public static final int accessibility_custom_action_19 = 0x7f090029;

  public static final int accessibility_custom_action_2 = 0x7f09002a;

  public static final int accessibility_custom_action_20 = 0x7f09002b;

  public static final int accessibility_custom_action_21 = 0x7f09002c;

  public static final int accessibility_custom_action_22 = 0x7f09002d;

  public static final int accessibility_custom_action_23 = 0x7f09002e;

  public static final int accessibility_custom_action_24 = 0x7f09002f;

  public static final int accessibility_custom_action_25 = 0x7f090030;

  public static final int accessibility_custom_action_26 = 0x7f090031;

  public static final int accessibility_custom_action_27 = 0x7f090032;

  public static final int accessibility_custom_action_28 = 0x7f090033;

  public static final int accessibility_custom_action_29 = 0x7f090034;

  public static final int accessibility_custom_action_3 = 0x7f090035;

  public static final int accessibility_custom_action_30 = 0x7f090036;

  public static final int accessibility_custom_action_31 = 0x7f090037;

  public static final int accessibility_custom_action_4 = 0x7f090038;

  public static final int accessibility_custom_action_5 = 0x7f090039;

  public static final int accessibility_custom_action_6 = 0x7f09003a;

  public static final int accessibility_custom_action_7 = 0x7f09003b;

  public static final int accessibility_custom_action_8 = 0x7f09003c;

  public static final int accessibility_custom_action_9 = 0x7f09003d;

  /**
   * action and action0 are two separate names with neighbouring values, 0x7f09003e and 0x7f09003f.
   * The trailing digit is part of the name, not an index into a series, and no action1 follows it.
   */
  public static final int action = 0x7f09003e;

  public static final int action0 = 0x7f09003f;

  public static final int action_bar = 0x7f090040;

  public static final int action_bar_activity_content = 0x7f090041;

  public static final int action_bar_container = 0x7f090042;

  public static final int action_bar_root = 0x7f090043;

  public static final int action_bar_spinner = 0x7f090044;

  public static final int action_bar_subtitle = 0x7f090045;

  public static final int action_bar_title = 0x7f090046;

  public static final int action_container = 0x7f090047;

  public static final int action_context_bar = 0x7f090048;

  public static final int action_divider = 0x7f090049;

  public static final int action_image = 0x7f09004a;

  public static final int action_menu_divider = 0x7f09004b;

  public static final int action_menu_presenter = 0x7f09004c;

  public static final int action_mode_bar = 0x7f09004d;

  public static final int action_mode_bar_stub = 0x7f09004e;

  public static final int action_mode_close_button = 0x7f09004f;

  public static final int action_text = 0x7f090051;

  /**
   * The jump from action_text (0x7f090051) to actions (0x7f09006a) is 0x19, or 25 numbers, with no
   * field in between. This is another case where the field list does not cover every number in its
   * range.
   */
  public static final int actions = 0x7f09006a;

  public static final int activity_chooser_view_content = 0x7f09006b;

  public static final int add = 0x7f09006c;

  public static final int album_cover = 0x7f09006d;

  public static final int album_media_count = 0x7f09006e;

  public static final int album_name = 0x7f09006f;

  public static final int alertTitle = 0x7f090070;

  public static final int allsize_textview = 0x7f090072;

  public static final int always = 0x7f090073;

  public static final int appsize_textview = 0x7f090075;

  public static final int async = 0x7f090077;

  public static final int auto = 0x7f090078;

  public static final int backView = 0x7f090079;

  public static final int beginning = 0x7f09007d;

  public static final int big_pic = 0x7f09007f;

  public static final int blocking = 0x7f090080;

  public static final int bottom = 0x7f090081;

  public static final int bottom_to_top = 0x7f090082;

  public static final int bottom_toolbar = 0x7f090083;

  public static final int buttonPanel = 0x7f090088;

  public static final int button_apply = 0x7f090089;

  public static final int button_back = 0x7f09008a;

  public static final int button_login = 0x7f09008b;

  public static final int button_preview = 0x7f09008c;

  public static final int button_refresh = 0x7f09008d;

  public static final int button_retry = 0x7f09008e;

  public static final int cancel = 0x7f09008f;

  public static final int cancel_action = 0x7f090090;

  public static final int cancel_bg = 0x7f090091;

  public static final int cancel_imageview = 0x7f090092;

  public static final int center = 0x7f09009e;

  public static final int checkViews = 0x7f0900a2;

  public static final int check_view = 0x7f0900a3;

  public static final int checkbox = 0x7f0900a4;

  public static final int checked = 0x7f0900a5;

  public static final int chronometer = 0x7f0900a6;

  /**
   * cl_search and cl_filter_location break the ascending value order that the surrounding fields
   * follow. cl_search is 0x7f0900b3, which is larger than the following cl_filter_location at
   * 0x7f0900a8, while 0x7f0900a8 falls between chronometer (0x7f0900a6) and cl_search. The
   * declaration order is therefore not a sort by value, and code that needs ids in numeric order
   * must sort them itself.
   */
  public static final int cl_search = 0x7f0900b3;

  public static final int cl_filter_location = 0x7f0900a8;

  public static final int collapseActionView = 0x7f0900b7;

  public static final int container = 0x7f0900bd;

  public static final int content = 0x7f0900be;

  public static final int contentPanel = 0x7f0900bf;

  public static final int content_layout = 0x7f0900c0;

  public static final int content_textview = 0x7f0900c1;

  public static final int coordinator = 0x7f0900c2;

  public static final int custom = 0x7f0900c3;

  public static final int customPanel = 0x7f0900c4;

  public static final int dataBinding = 0x7f0900c7;

  public static final int datePicker = 0x7f0900c8;

  public static final int decor_content_parent = 0x7f0900cd;

  public static final int default_activity_button = 0x7f0900ce;

  public static final int design_bottom_sheet = 0x7f0900cf;

  public static final int design_menu_item_action_area = 0x7f0900d0;

  public static final int design_menu_item_action_area_stub = 0x7f0900d1;

  public static final int design_menu_item_text = 0x7f0900d2;

  public static final int design_navigation_view = 0x7f0900d3;

  public static final int dfn_progress_fragment = 0x7f0900d4;

  public static final int dialog_button = 0x7f0900d5;

  public static final int disableHome = 0x7f0900d8;

  public static final int dismiss = 0x7f0900d9;

  public static final int divider = 0x7f0900da;

  public static final int download_info_progress = 0x7f0900db;

  public static final int edit_query = 0x7f0900dd;

  public static final int emptyMessage = 0x7f0900de;

  public static final int empty_view = 0x7f0900df;

  public static final int empty_view_content = 0x7f0900e0;

  public static final int end = 0x7f0900e1;

  public static final int end_padder = 0x7f0900e2;

  public static final int errorMessage = 0x7f0900e5;

  public static final int et_filter_search = 0x7f0900ed;

  public static final int et_place_inspect_content = 0x7f0900ef;

  public static final int et_search = 0x7f0900f0;

  public static final int event_type_check_status = 0x7f0900f4;

  public static final int event_type_list = 0x7f0900f5;

  public static final int event_type_name = 0x7f0900f6;

  public static final int event_type_root_item = 0x7f0900f7;

  public static final int event_type_split = 0x7f0900f8;

  public static final int expand_activities_button = 0x7f0900fa;

  public static final int expanded_menu = 0x7f0900fb;

  public static final int fill = 0x7f0900fc;

  public static final int filled = 0x7f0900ff;

  public static final int filter_view = 0x7f090100;

  public static final int fixed = 0x7f090101;

  public static final int fl_container = 0x7f090102;

  public static final int fl_content = 0x7f090103;

  public static final int flow_filter_city = 0x7f090104;

  public static final int flow_filter_district = 0x7f090105;

  public static final int flow_filter_street = 0x7f090106;

  public static final int forever = 0x7f090108;

  public static final int formRegex = 0x7f090109;

  public static final int fragment_container_view_tag = 0x7f09010a;

  public static final int ghost_view = 0x7f09010e;

  public static final int ghost_view_holder = 0x7f09010f;

  public static final int gif = 0x7f090110;

  public static final int glide_custom_view_target_tag = 0x7f090111;

  public static final int gone = 0x7f090112;

  public static final int group_divider = 0x7f090113;

  public static final int hint = 0x7f090116;

  public static final int hms_message_text = 0x7f090117;

  public static final int hms_progress_bar = 0x7f090118;

  public static final int hms_progress_text = 0x7f090119;

  public static final int home = 0x7f09011a;

  public static final int homeAsUp = 0x7f09011b;

  public static final int icon = 0x7f09011d;

  public static final int icon_group = 0x7f09011e;

  public static final int ifRoom = 0x7f09011f;

  public static final int image = 0x7f090120;

  public static final int image_browse = 0x7f090121;

  public static final int image_view = 0x7f090122;

  public static final int info = 0x7f090123;

  public static final int inside = 0x7f090124;

  public static final int installation_progress = 0x7f090128;

  public static final int invisible = 0x7f090129;

  public static final int italic = 0x7f09012a;

  public static final int item_touch_helper_previous_elevation = 0x7f09012d;

  public static final int iv_address = 0x7f09012e;

  public static final int iv_back = 0x7f09012f;

  public static final int iv_cancel = 0x7f090131;

  public static final int iv_close = 0x7f090134;

  public static final int iv_confirm = 0x7f090135;

  public static final int iv_indicator_status = 0x7f09013d;

  public static final int iv_inspect_status = 0x7f09013e;

  public static final int iv_location = 0x7f090140;

  public static final int iv_more = 0x7f090142;

  public static final int iv_notification = 0x7f090145;

  public static final int iv_place = 0x7f090146;

  public static final int iv_place_cover = 0x7f090147;

  public static final int iv_place_phone = 0x7f09014a;

  public static final int iv_progress_icon = 0x7f09014c;

  public static final int iv_record = 0x7f090150;

  public static final int iv_rule_type = 0x7f090151;

  public static final int iv_search = 0x7f090152;

  public static final int iv_tag = 0x7f090156;

  public static final int iv_tag_close = 0x7f090157;

  public static final int iv_waring = 0x7f090158;

  public static final int labeled = 0x7f09015a;

  public static final int largeLabel = 0x7f09015b;

  public static final int layout_background = 0x7f09015c;

  public static final int layout_error = 0x7f09015d;

  public static final int layout_progress = 0x7f09015e;

  public static final int layout_progress_holder = 0x7f09015f;

  public static final int layout_secondary_progress = 0x7f090160;

  public static final int left = 0x7f090161;

  public static final int left_to_right = 0x7f090162;

  public static final int line = 0x7f090163;

  /**
   * line1 (0x7f090164) and line3 (0x7f090166) have no line2 between them; 0x7f090165 matches no
   * field here. The digit is part of each name, so no series can be stepped through by number.
   */
  public static final int line1 = 0x7f090164;

  public static final int line3 = 0x7f090166;

  public static final int linear = 0x7f09016c;

  public static final int linear_buttons = 0x7f09016d;

  public static final int linear_icons = 0x7f09016e;

  public static final int listMode = 0x7f09016f;

  public static final int list_item = 0x7f090170;

  public static final int ll_filter_location = 0x7f090177;

  public static final int ll_inspection_content = 0x7f09017a;

  public static final int load_more_load_complete_view = 0x7f09017f;

  public static final int load_more_load_end_view = 0x7f090180;

  public static final int load_more_load_fail_view = 0x7f090181;

  public static final int load_more_loading_view = 0x7f090182;

  public static final int loadingLayout = 0x7f090183;

  public static final int loading_progress = 0x7f090185;

  public static final int loading_text = 0x7f090186;

  public static final int masked = 0x7f090197;

  public static final int media_actions = 0x7f090198;

  public static final int media_thumbnail = 0x7f090199;

  public static final int menuView = 0x7f09019a;

  public static final int message = 0x7f09019b;

  public static final int middle = 0x7f09019c;

  public static final int mini = 0x7f09019d;

  public static final int ml_place_photo_edit = 0x7f0901a0;

  public static final int more_help = 0x7f0901a2;

  public static final int msg = 0x7f0901a3;

  public static final int mtrl_child_content_container = 0x7f0901a4;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0901a5;

  public static final int multiply = 0x7f0901a6;

  public static final int name_layout = 0x7f0901a7;

  public static final int name_textview = 0x7f0901a8;

  public static final int nav_controller_view_tag = 0x7f0901a9;

  public static final int nav_host_fragment_container = 0x7f0901ab;

  public static final int navigation_header_container = 0x7f0901ac;

  public static final int never = 0x7f0901ae;

  public static final int none = 0x7f0901af;

  public static final int normal = 0x7f0901b0;

  public static final int notification_background = 0x7f0901b3;

  public static final int notification_bar_image = 0x7f0901b4;

  public static final int notification_large_icon1 = 0x7f0901b5;

  public static final int notification_large_icon2 = 0x7f0901b6;

  public static final int notification_main_column = 0x7f0901b7;

  public static final int notification_main_column_container = 0x7f0901b8;

  public static final int notification_text = 0x7f0901b9;

  public static final int notification_title = 0x7f0901ba;

  public static final int num_picker = 0x7f0901bd;

  public static final int off = 0x7f0901be;

  public static final int ok = 0x7f0901bf;

  public static final int on = 0x7f0901c0;

  public static final int onAttachStateChangeListener = 0x7f0901c1;

  public static final int onDateChanged = 0x7f0901c2;

  public static final int original = 0x7f0901c4;

  public static final int originalLayout = 0x7f0901c5;

  public static final int outline = 0x7f0901c6;

  public static final int outside = 0x7f0901c7;

  public static final int packed = 0x7f0901cc;

  public static final int pager = 0x7f0901cd;

  public static final int parallax = 0x7f0901ce;

  public static final int parent = 0x7f0901cf;

  public static final int parentPanel = 0x7f0901d0;

  public static final int parent_matrix = 0x7f0901d1;

  public static final int percent = 0x7f0901d3;

  public static final int photoView = 0x7f0901d4;

  public static final int pin = 0x7f0901db;

  public static final int popup_animation = 0x7f0901e1;

  public static final int progress = 0x7f0901e2;

  public static final int progressBar = 0x7f0901e3;

  public static final int progress_action = 0x7f0901e4;

  public static final int progress_bar_loading = 0x7f0901e5;

  public static final int progress_circular = 0x7f0901e6;

  public static final int progress_complete = 0x7f0901e7;

  public static final int progress_horizontal = 0x7f0901e8;

  public static final int progress_icon = 0x7f0901e9;

  public static final int progress_problem = 0x7f0901ea;

  public static final int progress_title = 0x7f0901eb;

  public static final int promptType = 0x7f0901ec;

  public static final int radial = 0x7f0901f3;

  public static final int radio = 0x7f0901f4;

  /**
   * recyclerView (0x7f0901ff) and recyclerview (0x7f090200) differ only in letter case. Java
   * identifiers are case-sensitive, so these are two distinct ids. Passing the wrong one to
   * findViewById looks up a different view, and the call returns null if the layout has no view
   * with that id.
   */
  public static final int recyclerView = 0x7f0901ff;

  public static final int recyclerview = 0x7f090200;

  public static final int restart = 0x7f090202;

  public static final int reverse = 0x7f090203;

  public static final int right = 0x7f090204;

  public static final int right_btn = 0x7f090205;

  public static final int right_icon = 0x7f090206;

  public static final int right_side = 0x7f090207;

  public static final int right_to_left = 0x7f090208;

  public static final int root = 0x7f09020d;

  public static final int root_layout = 0x7f09020e;

  public static final int rv_filter_faction = 0x7f090212;

  public static final int rv_filter_status = 0x7f090213;

  public static final int rv_filter_type = 0x7f090214;

  public static final int rv_images = 0x7f090216;

  public static final int rv_items = 0x7f090217;

  public static final int rv_selected = 0x7f090220;

  public static final int save_non_transition_alpha = 0x7f090221;

  public static final int save_overlay_view = 0x7f090222;

  public static final int screen = 0x7f090225;

  public static final int scrollIndicatorDown = 0x7f090227;

  public static final int scrollIndicatorUp = 0x7f090228;

  public static final int scrollView = 0x7f090229;

  public static final int scroll_layout = 0x7f09022a;

  public static final int scrollable = 0x7f09022b;

  public static final int search_badge = 0x7f09022c;

  public static final int search_bar = 0x7f09022d;

  public static final int search_button = 0x7f09022e;

  public static final int search_close_btn = 0x7f09022f;

  public static final int search_edit_frame = 0x7f090230;

  public static final int search_go_btn = 0x7f090231;

  public static final int search_mag_icon = 0x7f090232;

  public static final int search_plate = 0x7f090233;

  public static final int search_src_text = 0x7f090234;

  public static final int search_voice_btn = 0x7f090235;

  public static final int select_dialog_listview = 0x7f090236;

  public static final int selected = 0x7f090237;

  public static final int selected_album = 0x7f090238;

  public static final int shortcut = 0x7f09023a;

  public static final int showCustom = 0x7f09023b;

  public static final int showHome = 0x7f09023c;

  public static final int showTitle = 0x7f09023d;

  public static final int size = 0x7f09023e;

  public static final int size_layout = 0x7f09023f;

  public static final int smallLabel = 0x7f090240;

  public static final int small_btn = 0x7f090241;

  public static final int smallicon = 0x7f090242;

  public static final int smartRefreshLayout = 0x7f090243;

  public static final int snackbar_action = 0x7f090244;

  public static final int snackbar_text = 0x7f090245;

  public static final int spacer = 0x7f090248;

  public static final int split = 0x7f09024a;

  public static final int split_action_bar = 0x7f090250;

  public static final int split_line_faction = 0x7f090251;

  public static final int split_line_indicator = 0x7f090252;

  public static final int split_line_search = 0x7f090253;

  public static final int split_line_status = 0x7f090254;

  public static final int split_line_time = 0x7f090255;

  public static final int split_line_type = 0x7f090256;

  public static final int spread = 0x7f090257;

  public static final int spread_inside = 0x7f090258;

  public static final int src_atop = 0x7f090259;

  public static final int src_in = 0x7f09025a;

  public static final int src_over = 0x7f09025b;

  public static final int srl_classics_arrow = 0x7f09025c;

  public static final int srl_classics_center = 0x7f09025d;

  public static final int srl_classics_progress = 0x7f09025e;

  public static final int srl_classics_title = 0x7f09025f;

  public static final int srl_classics_update = 0x7f090260;

  public static final int start = 0x7f090263;

  public static final int status_bar_latest_event_content = 0x7f090265;

  public static final int stretch = 0x7f090266;

  public static final int submenuarrow = 0x7f090267;

  public static final int submit = 0x7f090268;

  public static final int submit_area = 0x7f090269;

  public static final int tab1 = 0x7f09026b;

  public static final int tab2 = 0x7f09026c;

  public static final int tab3 = 0x7f09026d;

  public static final int tabLayout = 0x7f09026e;

  public static final int tabMode = 0x7f09026f;

  /**
   * The tag_ prefix runs from here through tag_unhandled_key_listeners. View.setTag(int, Object)
   * requires its key to be a resource id declared by the application and throws
   * IllegalArgumentException otherwise. Values from this class satisfy that requirement. A tag
   * stored under one of these constants is read back only with the same constant, because the int
   * itself is the key.
   */
  public static final int tag_accessibility_actions = 0x7f090270;

  public static final int tag_accessibility_clickable_spans = 0x7f090271;

  public static final int tag_accessibility_heading = 0x7f090272;

  public static final int tag_accessibility_pane_title = 0x7f090273;

  /**
   * tag_city (0x7f090283), tag_district (0x7f090285) and tag_street (0x7f09029d) are not
   * consecutive, even though their names suggest a group. Any code that treats them as a set must
   * list all three by name.
   */
  public static final int tag_city = 0x7f090283;

  public static final int tag_district = 0x7f090285;

  public static final int tag_filter_faction = 0x7f090286;

  public static final int tag_filter_indicator = 0x7f090287;

  public static final int tag_filter_location = 0x7f090288;

  public static final int tag_filter_status = 0x7f090289;

  public static final int tag_filter_time = 0x7f09028a;

  public static final int tag_filter_type = 0x7f09028b;

  public static final int tag_place_inspect_help = 0x7f09028f;

  public static final int tag_place_inspect_photo = 0x7f090290;

  public static final int tag_place_inspect_result = 0x7f090291;

  public static final int tag_place_inspect_title = 0x7f090292;

  public static final int tag_place_score = 0x7f090293;

  public static final int tag_score = 0x7f09029a;

  public static final int tag_screen_reader_focusable = 0x7f09029b;

  public static final int tag_selected = 0x7f09029c;

  public static final int tag_street = 0x7f09029d;

  public static final int tag_transition_group = 0x7f0902a0;

  public static final int tag_unhandled_key_event_manager = 0x7f0902a1;

  public static final int tag_unhandled_key_listeners = 0x7f0902a2;

  public static final int text = 0x7f0902a3;

  public static final int text2 = 0x7f0902a4;

  public static final int textSpacerNoButtons = 0x7f0902a5;

  public static final int textSpacerNoTitle = 0x7f0902a6;

  public static final int textWatcher = 0x7f0902a8;

  public static final int text_input_password_toggle = 0x7f0902a9;

  public static final int text_message = 0x7f0902aa;

  public static final int textinput_counter = 0x7f0902ab;

  public static final int textinput_error = 0x7f0902ac;

  public static final int textinput_helper_text = 0x7f0902ad;

  public static final int third_app_dl_progress_text = 0x7f0902ae;

  public static final int third_app_dl_progressbar = 0x7f0902af;

  public static final int third_app_warn_text = 0x7f0902b0;

  public static final int time = 0x7f0902b1;

  public static final int timePicker = 0x7f0902b2;

  public static final int title = 0x7f0902b3;

  public static final int titleDividerNoCustom = 0x7f0902b4;

  public static final int titleView = 0x7f0902b5;

  public static final int title_template = 0x7f0902b6;

  public static final int toolbar = 0x7f0902b7;

  public static final int top = 0x7f0902b8;

  public static final int topPanel = 0x7f0902b9;

  public static final int top_to_bottom = 0x7f0902ba;

  public static final int top_toolbar = 0x7f0902bb;

  public static final int touch_outside = 0x7f0902bc;

  public static final int transition_current_scene = 0x7f0902bd;

  public static final int transition_layout_save = 0x7f0902be;

  public static final int transition_position = 0x7f0902bf;

  public static final int transition_scene_layoutid_cache = 0x7f0902c0;

  public static final int transition_transform = 0x7f0902c1;

  /**
   * The tv_ names from here on are separate ids whose values rise with the alphabetical order of
   * the names, with gaps. For example, tv_back at 0x7f0902ca is followed by tv_cancel at
   * 0x7f0902d1, a step of 7. As elsewhere, the values give no way to reach one field from another.
   */
  public static final int tv_back = 0x7f0902ca;

  public static final int tv_cancel = 0x7f0902d1;

  public static final int tv_complete_progress = 0x7f0902e3;

  public static final int tv_condition = 0x7f0902e4;

  public static final int tv_confirm = 0x7f0902e5;

  /**
   * tv_confirm, tv_confirm_blue and tv_confirm_orange sit at consecutive values, 0x7f0902e5 to
   * 0x7f0902e7. They are still three independent keys: a lookup with one of them does not match a
   * view registered under another.
   */
  public static final int tv_confirm_blue = 0x7f0902e6;

  public static final int tv_confirm_orange = 0x7f0902e7;

  public static final int tv_danger_num = 0x7f0902ec;

  public static final int tv_filter_indicator = 0x7f0902f5;

  public static final int tv_filter_tag = 0x7f0902f6;

  public static final int tv_filter_time = 0x7f0902f7;

  public static final int tv_group_title = 0x7f0902fe;

  public static final int tv_image_count = 0x7f090304;

  public static final int tv_image_position = 0x7f090305;

  public static final int tv_in_visible = 0x7f090306;

  public static final int tv_indicator_level = 0x7f090307;

  public static final int tv_indicator_name = 0x7f090308;

  public static final int tv_inspect_problem_num = 0x7f09030a;

  public static final int tv_inspect_qualified_num = 0x7f09030b;

  public static final int tv_inspection_date = 0x7f09030d;

  public static final int tv_inspection_user = 0x7f09030f;

  public static final int tv_location = 0x7f090312;

  public static final int tv_no_problem = 0x7f09031d;

  public static final int tv_notification_content = 0x7f090323;

  public static final int tv_notification_title = 0x7f090326;

  public static final int tv_permission_hint = 0x7f090328;

  public static final int tv_place_address = 0x7f090329;

  public static final int tv_place_faction = 0x7f09032b;

  public static final int tv_place_inspect_date = 0x7f09032c;

  public static final int tv_place_inspect_help = 0x7f09032d;

  public static final int tv_place_inspect_title = 0x7f09032e;

  public static final int tv_place_local = 0x7f09032f;

  public static final int tv_place_name = 0x7f090331;

  public static final int tv_place_phone = 0x7f090332;

  public static final int tv_place_score = 0x7f090334;

  public static final int tv_problem = 0x7f090339;

  public static final int tv_problem_content = 0x7f09033a;

  public static final int tv_problem_no = 0x7f09033b;

  public static final int tv_problem_num = 0x7f09033c;

  public static final int tv_progress = 0x7f09033d;

  public static final int tv_prompt = 0x7f090340;

  public static final int tv_qualified_num = 0x7f090341;

  public static final int tv_reorganize_label = 0x7f09034f;

  public static final int tv_reset = 0x7f090357;

  public static final int tv_risk_content = 0x7f09035a;

  public static final int tv_rule = 0x7f09035f;

  public static final int tv_score = 0x7f090363;

  public static final int tv_search = 0x7f090364;

  public static final int tv_selected = 0x7f090366;

  public static final int tv_tag_content = 0x7f090370;

  public static final int tv_title = 0x7f090373;

  public static final int tv_un_qualified_num = 0x7f090377;

  public static final int tv_wait_check_num = 0x7f09037b;

  public static final int tv_wait_inspect_num = 0x7f09037c;

  public static final int unchecked = 0x7f090386;

  public static final int uniform = 0x7f090387;

  public static final int unlabeled = 0x7f090388;

  public static final int up = 0x7f09038a;

  public static final int upush_notification1 = 0x7f09038b;

  public static final int upush_notification2 = 0x7f09038c;

  public static final int uri = 0x7f09038d;

  public static final int useLogo = 0x7f09038e;

  public static final int version_layout = 0x7f09038f;

  public static final int version_textview = 0x7f090390;

  public static final int video_duration = 0x7f090391;

  public static final int video_play_button = 0x7f090392;

  public static final int viewClickTime = 0x7f090393;

  public static final int viewPager = 0x7f090394;

  public static final int view_empty = 0x7f09039e;

  public static final int view_error = 0x7f09039f;

  public static final int view_loading = 0x7f0903a5;

  public static final int view_login = 0x7f0903a6;

  public static final int view_mask = 0x7f0903a7;

  public static final int view_offset_helper = 0x7f0903a8;

  public static final int view_place_content = 0x7f0903a9;

  public static final int view_show = 0x7f0903ab;

  public static final int view_tracing_point = 0x7f0903ac;

  public static final int visible = 0x7f0903ad;

  public static final int visible_removing_fragment_view_tag = 0x7f0903ae;

  public static final int withText = 0x7f0903b2;

  public static final int wrap = 0x7f0903b3;

  /**
   * This is the largest value in the class, 0x7f0903b4. Together with the smallest value,
   * 0x7f090001, the fields span 0x3b4 numbers, which is 948. There are 506 fields, so at least 948
   * - 506 = 442 numbers in that span belong to no field declared here.
   */
  public static final int wrap_content = 0x7f0903b4;
}
