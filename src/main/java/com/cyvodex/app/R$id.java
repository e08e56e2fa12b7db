/*
 * Maps names to fixed int identifiers laid out like Android resource IDs, as public static final
 * int fields of a final class with no methods and no mutable state. Other code reads a field such
 * as R$id.toolbar and passes the int wherever an identifier is expected; no call order or setup is
 * needed, because the values exist as soon as the class is referenced. Every field is a
 * compile-time constant, so javac copies its value into each class that reads it and it can serve
 * as a case label in a switch. Changing a value here therefore has no effect on already-built
 * callers until they are recompiled too.
 */
package com.cyvodex.app;

/**
 * The class holds only static constants, so an instance built through the implicit public
 * no-argument constructor carries no state. Because the class is final, it cannot be subclassed to
 * add or shadow ids.
 */
public final class R$id {
  /**
   * Lowest value in the table: 0x7f090000 is 2131296256. From here the values climb by one per
   * entry up to 0x7f0903b4 for wrap_content, so all of them share the high half 0x7f09. Bit 31 is
   * clear throughout, so every value is positive. Under the Android resource ID layout, the top
   * byte 0x7f marks the application package and the next byte the resource type. A value from this
   * table therefore never equals 0, the null resource id, or -1, View.NO_ID.
   */
  public static final int ALT = 0x7f090000;

  /**
   * The four BaseQuickAdapter_ names take the adjacent values 0x7f090001 through 0x7f090004. The
   * shared prefix is only part of the spelling; the ints themselves carry no grouping, so code
   * cannot test membership in the group from a value.
   */
  public static final int BaseQuickAdapter_databinding_support = 0x7f090001;

  public static final int BaseQuickAdapter_dragging_support = 0x7f090002;

  public static final int BaseQuickAdapter_swiping_support = 0x7f090003;

  public static final int BaseQuickAdapter_viewholder_support = 0x7f090004;

  public static final int CTRL = 0x7f090005;

  public static final int CustomItem = 0x7f090006;

  public static final int FUNCTION = 0x7f090007;

  public static final int FixedBehind = 0x7f090008;

  public static final int FixedFront = 0x7f090009;

  public static final int IconKeyClickableItem = 0x7f09000a;

  public static final int IconKeyValueClickableItem = 0x7f09000b;

  public static final int KeyValueClickableItem = 0x7f09000c;

  public static final int META = 0x7f09000d;

  public static final int MatchLayout = 0x7f09000e;

  public static final int SHIFT = 0x7f09000f;

  public static final int SYM = 0x7f090010;

  public static final int Scale = 0x7f090011;

  public static final int ToggleItem = 0x7f090012;

  public static final int ToggleItemSimple = 0x7f090013;

  public static final int Translate = 0x7f090014;

  public static final int about_app_version1 = 0x7f090015;

  public static final int about_download_qr = 0x7f090016;

  public static final int about_help = 0x7f090017;

  public static final int about_logo = 0x7f090018;

  public static final int about_logout = 0x7f090019;

  public static final int about_notify_toggle = 0x7f09001a;

  public static final int about_toolbar = 0x7f09001b;

  public static final int about_update = 0x7f09001c;

  public static final int accessibility_action_clickable_span = 0x7f09001d;

  /**
   * The 32 names accessibility_custom_action_0 through _31 occupy 0x7f09001e to 0x7f09003d, but
   * they are ordered by their names as text. So _1 is followed by _10, and _19 by _2. The suffix
   * is not an offset: 0x7f09001e + 2 gives 0x7f090020, which is _10, while _2 is 0x7f09002a. Look
   * each one up by its name rather than computing it from _0.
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
   * action and action0 differ by one character and take 0x7f09003e and 0x7f09003f. They are
   * unrelated ids, so using one where the other was meant compiles without complaint but yields a
   * different number.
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

  public static final int action_statList_self = 0x7f090050;

  public static final int action_text = 0x7f090051;

  public static final int action_to_censusDetail = 0x7f090052;

  public static final int action_to_censusHome = 0x7f090053;

  public static final int action_to_checkStat = 0x7f090054;

  public static final int action_to_commonStat = 0x7f090055;

  public static final int action_to_distributionList = 0x7f090056;

  public static final int action_to_entry = 0x7f090057;

  public static final int action_to_notCheckStat = 0x7f090058;

  public static final int action_to_notCheck_self = 0x7f090059;

  public static final int action_to_notFinishedList = 0x7f09005a;

  public static final int action_to_organizationRank = 0x7f09005b;

  public static final int action_to_organizationRank_self = 0x7f09005c;

  public static final int action_to_placeList = 0x7f09005d;

  public static final int action_to_placeRank = 0x7f09005e;

  public static final int action_to_placeTab = 0x7f09005f;

  public static final int action_to_progressList = 0x7f090060;

  public static final int action_to_riskAnalyze = 0x7f090061;

  public static final int action_to_riskDrabeVio = 0x7f090062;

  /**
   * Each value is fixed by the literal written beside it, not by the line's position in the class.
   * Reordering or moving declarations changes no id; only editing a literal does.
   */
  public static final int action_to_galteZo = 0x7f090063;

  public static final int action_to_galteZo_self = 0x7f090064;

  public static final int action_to_quaveTor = 0x7f090065;

  /**
   * Names ending in _self, such as action_to_quaveTor_self at 0x7f090066, are distinct from their
   * base names, here action_to_quaveTor at 0x7f090065. A check against one value will not match
   * the other.
   */
  public static final int action_to_quaveTor_self = 0x7f090066;

  public static final int action_to_schedule = 0x7f090067;

  public static final int action_to_schedule_self = 0x7f090068;

  public static final int action_to_self = 0x7f090069;

  public static final int actions = 0x7f09006a;

  public static final int activity_chooser_view_content = 0x7f09006b;

  public static final int add = 0x7f09006c;

  public static final int album_cover = 0x7f09006d;

  public static final int album_media_count = 0x7f09006e;

  public static final int album_name = 0x7f09006f;

  public static final int alertTitle = 0x7f090070;

  public static final int all = 0x7f090071;

  public static final int allsize_textview = 0x7f090072;

  public static final int always = 0x7f090073;

  public static final int app_name = 0x7f090074;

  public static final int appsize_textview = 0x7f090075;

  public static final int arcProgress = 0x7f090076;

  public static final int async = 0x7f090077;

  public static final int auto = 0x7f090078;

  public static final int backView = 0x7f090079;

  public static final int badge_view_notification = 0x7f09007a;

  public static final int bar = 0x7f09007b;

  public static final int barrier = 0x7f09007c;

  public static final int beginning = 0x7f09007d;

  public static final int bgaqrcode_camera_preview = 0x7f09007e;

  public static final int big_pic = 0x7f09007f;

  public static final int blocking = 0x7f090080;

  public static final int bottom = 0x7f090081;

  public static final int bottom_to_top = 0x7f090082;

  public static final int bottom_toolbar = 0x7f090083;

  public static final int bs_home_nav_graph = 0x7f090084;

  public static final int bs_old_home_nav_graph = 0x7f090085;

  public static final int bt_cancel = 0x7f090086;

  public static final int bt_confirm = 0x7f090087;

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

  public static final int cardView_bs = 0x7f090093;

  public static final int cardView_fs = 0x7f090094;

  public static final int card_header = 0x7f090095;

  public static final int censusDetailFragment = 0x7f090096;

  public static final int censusDistributionListFragment = 0x7f090097;

  public static final int censusEntryFragment = 0x7f090098;

  public static final int censusHomeFragment = 0x7f090099;

  public static final int censusNotFinishedListFragment = 0x7f09009a;

  public static final int censusProgressListFragment = 0x7f09009b;

  public static final int census_detail_nav_graph = 0x7f09009c;

  public static final int census_nav_graph = 0x7f09009d;

  public static final int center = 0x7f09009e;

  public static final int center_horizontal = 0x7f09009f;

  public static final int center_vertical = 0x7f0900a0;

  public static final int chains = 0x7f0900a1;

  public static final int checkViews = 0x7f0900a2;

  public static final int check_view = 0x7f0900a3;

  public static final int checkbox = 0x7f0900a4;

  public static final int checked = 0x7f0900a5;

  public static final int chronometer = 0x7f0900a6;

  public static final int cl_build_content = 0x7f0900a7;

  public static final int cl_filter_location = 0x7f0900a8;

  public static final int cl_home_chart = 0x7f0900a9;

  public static final int cl_home_focus = 0x7f0900aa;

  public static final int cl_home_pandect = 0x7f0900ab;

  public static final int cl_home_untreated = 0x7f0900ac;

  public static final int cl_place = 0x7f0900ad;

  public static final int cl_place_building_safety = 0x7f0900ae;

  public static final int cl_place_fire_safety = 0x7f0900af;

  public static final int cl_place_score = 0x7f0900b0;

  public static final int cl_region = 0x7f0900b1;

  public static final int cl_risk = 0x7f0900b2;

  public static final int cl_search = 0x7f0900b3;

  public static final int cl_un_qualified = 0x7f0900b4;

  public static final int clip_horizontal = 0x7f0900b5;

  public static final int clip_vertical = 0x7f0900b6;

  public static final int collapseActionView = 0x7f0900b7;

  public static final int combinedChart_reorganization = 0x7f0900b8;

  public static final int combinedChart_schedule = 0x7f0900b9;

  public static final int commit_btn = 0x7f0900ba;

  public static final int commonStatFragment = 0x7f0900bb;

  public static final int conditionView = 0x7f0900bc;

  public static final int container = 0x7f0900bd;

  public static final int content = 0x7f0900be;

  public static final int contentPanel = 0x7f0900bf;

  public static final int content_layout = 0x7f0900c0;

  public static final int content_textview = 0x7f0900c1;

  public static final int coordinator = 0x7f0900c2;

  public static final int custom = 0x7f0900c3;

  public static final int customPanel = 0x7f0900c4;

  public static final int dash_line1 = 0x7f0900c5;

  public static final int dash_line2 = 0x7f0900c6;

  public static final int dataBinding = 0x7f0900c7;

  public static final int datePicker = 0x7f0900c8;

  public static final int deadline = 0x7f0900c9;

  public static final int debug_ip = 0x7f0900ca;

  public static final int debug_title = 0x7f0900cb;

  public static final int debug_toolbar = 0x7f0900cc;

  public static final int decor_content_parent = 0x7f0900cd;

  public static final int default_activity_button = 0x7f0900ce;

  public static final int design_bottom_sheet = 0x7f0900cf;

  public static final int design_menu_item_action_area = 0x7f0900d0;

  public static final int design_menu_item_action_area_stub = 0x7f0900d1;

  public static final int design_menu_item_text = 0x7f0900d2;

  public static final int design_navigation_view = 0x7f0900d3;

  public static final int dfn_progress_fragment = 0x7f0900d4;

  public static final int dialog_button = 0x7f0900d5;

  public static final int dimensions = 0x7f0900d6;

  public static final int direct = 0x7f0900d7;

  public static final int disableHome = 0x7f0900d8;

  public static final int dismiss = 0x7f0900d9;

  public static final int divider = 0x7f0900da;

  public static final int download_info_progress = 0x7f0900db;

  public static final int editText = 0x7f0900dc;

  public static final int edit_query = 0x7f0900dd;

  public static final int emptyMessage = 0x7f0900de;

  public static final int empty_view = 0x7f0900df;

  public static final int empty_view_content = 0x7f0900e0;

  public static final int end = 0x7f0900e1;

  public static final int end_padder = 0x7f0900e2;

  public static final int enterAlways = 0x7f0900e3;

  public static final int enterAlwaysCollapsed = 0x7f0900e4;

  public static final int errorMessage = 0x7f0900e5;

  public static final int et_address = 0x7f0900e6;

  public static final int et_build_area = 0x7f0900e7;

  public static final int et_build_floor = 0x7f0900e8;

  public static final int et_build_name = 0x7f0900e9;

  public static final int et_build_remark = 0x7f0900ea;

  public static final int et_build_time = 0x7f0900eb;

  public static final int et_content = 0x7f0900ec;

  public static final int et_filter_search = 0x7f0900ed;

  public static final int et_phone = 0x7f0900ee;

  public static final int et_place_inspect_content = 0x7f0900ef;

  public static final int et_search = 0x7f0900f0;

  public static final int et_search_content = 0x7f0900f1;

  public static final int et_verify_code = 0x7f0900f2;

  public static final int event_status = 0x7f0900f3;

  public static final int event_type_check_status = 0x7f0900f4;

  public static final int event_type_list = 0x7f0900f5;

  public static final int event_type_name = 0x7f0900f6;

  public static final int event_type_root_item = 0x7f0900f7;

  public static final int event_type_split = 0x7f0900f8;

  public static final int exitUntilCollapsed = 0x7f0900f9;

  public static final int expand_activities_button = 0x7f0900fa;

  public static final int expanded_menu = 0x7f0900fb;

  public static final int fill = 0x7f0900fc;

  public static final int fill_horizontal = 0x7f0900fd;

  public static final int fill_vertical = 0x7f0900fe;

  public static final int filled = 0x7f0900ff;

  public static final int filter_view = 0x7f090100;

  public static final int fixed = 0x7f090101;

  public static final int fl_container = 0x7f090102;

  public static final int fl_content = 0x7f090103;

  public static final int flow_filter_city = 0x7f090104;

  public static final int flow_filter_district = 0x7f090105;

  public static final int flow_filter_street = 0x7f090106;

  public static final int follow = 0x7f090107;

  public static final int forever = 0x7f090108;

  public static final int formRegex = 0x7f090109;

  public static final int fragment_container_view_tag = 0x7f09010a;

  public static final int fragment_inspect = 0x7f09010b;

  public static final int fragment_recheck = 0x7f09010c;

  public static final int fragment_reorganize = 0x7f09010d;

  public static final int ghost_view = 0x7f09010e;

  public static final int ghost_view_holder = 0x7f09010f;

  public static final int gif = 0x7f090110;

  public static final int glide_custom_view_target_tag = 0x7f090111;

  public static final int gone = 0x7f090112;

  public static final int group_divider = 0x7f090113;

  public static final int groups = 0x7f090114;

  public static final int guideline = 0x7f090115;

  public static final int hint = 0x7f090116;

  public static final int hms_message_text = 0x7f090117;

  public static final int hms_progress_bar = 0x7f090118;

  public static final int hms_progress_text = 0x7f090119;

  public static final int home = 0x7f09011a;

  public static final int homeAsUp = 0x7f09011b;

  public static final int homeFragment = 0x7f09011c;

  public static final int icon = 0x7f09011d;

  public static final int icon_group = 0x7f09011e;

  public static final int ifRoom = 0x7f09011f;

  public static final int image = 0x7f090120;

  public static final int image_browse = 0x7f090121;

  public static final int image_view = 0x7f090122;

  public static final int info = 0x7f090123;

  public static final int inside = 0x7f090124;

  public static final int inspect_frame_layout = 0x7f090125;

  public static final int inspect_info = 0x7f090126;

  public static final int inspect_result = 0x7f090127;

  public static final int installation_progress = 0x7f090128;

  public static final int invisible = 0x7f090129;

  public static final int italic = 0x7f09012a;

  public static final int item_location_info_district = 0x7f09012b;

  public static final int item_location_info_name = 0x7f09012c;

  public static final int item_touch_helper_previous_elevation = 0x7f09012d;

  public static final int iv_address = 0x7f09012e;

  public static final int iv_back = 0x7f09012f;

  public static final int iv_building_safety_status = 0x7f090130;

  public static final int iv_cancel = 0x7f090131;

  public static final int iv_center = 0x7f090132;

  public static final int iv_clear_history = 0x7f090133;

  public static final int iv_close = 0x7f090134;

  public static final int iv_confirm = 0x7f090135;

  public static final int iv_cover = 0x7f090136;

  public static final int iv_fire_safety_status = 0x7f090137;

  public static final int iv_home_chart = 0x7f090138;

  public static final int iv_home_click = 0x7f090139;

  public static final int iv_home_data_center = 0x7f09013a;

  public static final int iv_home_unprocess = 0x7f09013b;

  public static final int iv_icon = 0x7f09013c;

  public static final int iv_indicator_status = 0x7f09013d;

  public static final int iv_inspect_status = 0x7f09013e;

  public static final int iv_level = 0x7f09013f;

  public static final int iv_location = 0x7f090140;

  public static final int iv_main_cover = 0x7f090141;

  public static final int iv_more = 0x7f090142;

  public static final int iv_navigation = 0x7f090143;

  public static final int iv_no_data = 0x7f090144;

  public static final int iv_notification = 0x7f090145;

  public static final int iv_place = 0x7f090146;

  public static final int iv_place_cover = 0x7f090147;

  public static final int iv_place_date = 0x7f090148;

  public static final int iv_place_location = 0x7f090149;

  public static final int iv_place_phone = 0x7f09014a;

  public static final int iv_problem_add = 0x7f09014b;

  public static final int iv_progress_icon = 0x7f09014c;

  public static final int iv_prompt = 0x7f09014d;

  public static final int iv_recheck_failed = 0x7f09014e;

  public static final int iv_recheck_success = 0x7f09014f;

  public static final int iv_record = 0x7f090150;

  public static final int iv_rule_type = 0x7f090151;

  public static final int iv_search = 0x7f090152;

  public static final int iv_short_name = 0x7f090153;

  public static final int iv_sjzl = 0x7f090154;

  public static final int iv_status = 0x7f090155;

  public static final int iv_tag = 0x7f090156;

  public static final int iv_tag_close = 0x7f090157;

  public static final int iv_waring = 0x7f090158;

  public static final int label_rectify_time = 0x7f090159;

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
   * line1 through line6 happen to take the consecutive values 0x7f090164 to 0x7f090169. That
   * follows only from the literals written here, so code should not compute lineN as line1 + (N -
   * 1).
   */
  public static final int line1 = 0x7f090164;

  public static final int line2 = 0x7f090165;

  public static final int line3 = 0x7f090166;

  public static final int line4 = 0x7f090167;

  public static final int line5 = 0x7f090168;

  public static final int line6 = 0x7f090169;

  public static final int line_building = 0x7f09016a;

  public static final int line_inspect = 0x7f09016b;

  public static final int linear = 0x7f09016c;

  public static final int linear_buttons = 0x7f09016d;

  public static final int linear_icons = 0x7f09016e;

  public static final int listMode = 0x7f09016f;

  public static final int list_item = 0x7f090170;

  public static final int list_view = 0x7f090171;

  public static final int ll_button = 0x7f090172;

  public static final int ll_census_count = 0x7f090173;

  public static final int ll_check_content = 0x7f090174;

  public static final int ll_check_info = 0x7f090175;

  public static final int ll_container = 0x7f090176;

  public static final int ll_filter_location = 0x7f090177;

  public static final int ll_gender_count = 0x7f090178;

  public static final int ll_head = 0x7f090179;

  public static final int ll_inspection_content = 0x7f09017a;

  public static final int ll_notification_receive = 0x7f09017b;

  public static final int ll_overview = 0x7f09017c;

  public static final int ll_recheck_content = 0x7f09017d;

  public static final int ll_risk_content = 0x7f09017e;

  public static final int load_more_load_complete_view = 0x7f09017f;

  public static final int load_more_load_end_view = 0x7f090180;

  public static final int load_more_load_fail_view = 0x7f090181;

  public static final int load_more_loading_view = 0x7f090182;

  public static final int loadingLayout = 0x7f090183;

  public static final int loadingView = 0x7f090184;

  public static final int loading_progress = 0x7f090185;

  public static final int loading_text = 0x7f090186;

  public static final int location_address = 0x7f090187;

  public static final int location_back = 0x7f090188;

  public static final int location_bg = 0x7f090189;

  public static final int location_choose = 0x7f09018a;

  public static final int location_city = 0x7f09018b;

  public static final int location_district = 0x7f09018c;

  public static final int location_name = 0x7f09018d;

  public static final int location_positioning = 0x7f09018e;

  public static final int location_province = 0x7f09018f;

  public static final int location_search_bg = 0x7f090190;

  public static final int location_search_icon = 0x7f090191;

  public static final int location_search_input = 0x7f090192;

  public static final int location_split = 0x7f090193;

  public static final int location_split2 = 0x7f090194;

  public static final int logo_bg = 0x7f090195;

  public static final int mapView = 0x7f090196;

  public static final int masked = 0x7f090197;

  public static final int media_actions = 0x7f090198;

  public static final int media_thumbnail = 0x7f090199;

  public static final int menuView = 0x7f09019a;

  public static final int message = 0x7f09019b;

  public static final int middle = 0x7f09019c;

  public static final int mini = 0x7f09019d;

  public static final int ml_photo = 0x7f09019e;

  public static final int ml_place_photo = 0x7f09019f;

  public static final int ml_place_photo_edit = 0x7f0901a0;

  public static final int ml_risk_photo = 0x7f0901a1;

  public static final int more_help = 0x7f0901a2;

  public static final int msg = 0x7f0901a3;

  public static final int mtrl_child_content_container = 0x7f0901a4;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0901a5;

  public static final int multiply = 0x7f0901a6;

  public static final int name_layout = 0x7f0901a7;

  public static final int name_textview = 0x7f0901a8;

  public static final int nav_controller_view_tag = 0x7f0901a9;

  public static final int nav_host_fragment = 0x7f0901aa;

  public static final int nav_host_fragment_container = 0x7f0901ab;

  public static final int navigation_header_container = 0x7f0901ac;

  public static final int nestedScrollView = 0x7f0901ad;

  public static final int never = 0x7f0901ae;

  public static final int none = 0x7f0901af;

  public static final int normal = 0x7f0901b0;

  public static final int notCheckStatListFragment = 0x7f0901b1;

  public static final int not_pass = 0x7f0901b2;

  public static final int notification_background = 0x7f0901b3;

  public static final int notification_bar_image = 0x7f0901b4;

  public static final int notification_large_icon1 = 0x7f0901b5;

  public static final int notification_large_icon2 = 0x7f0901b6;

  public static final int notification_main_column = 0x7f0901b7;

  public static final int notification_main_column_container = 0x7f0901b8;

  public static final int notification_text = 0x7f0901b9;

  public static final int notification_title = 0x7f0901ba;

  public static final int notify_bg = 0x7f0901bb;

  public static final int num = 0x7f0901bc;

  public static final int num_picker = 0x7f0901bd;

  public static final int off = 0x7f0901be;

  public static final int ok = 0x7f0901bf;

  public static final int on = 0x7f0901c0;

  public static final int onAttachStateChangeListener = 0x7f0901c1;

  public static final int onDateChanged = 0x7f0901c2;

  public static final int organizationRankFragment = 0x7f0901c3;

  public static final int original = 0x7f0901c4;

  public static final int originalLayout = 0x7f0901c5;

  public static final int outline = 0x7f0901c6;

  public static final int outside = 0x7f0901c7;

  public static final int overview_filter_view = 0x7f0901c8;

  public static final int overview_tablayout = 0x7f0901c9;

  public static final int overview_toolbar = 0x7f0901ca;

  public static final int overview_viewpager = 0x7f0901cb;

  public static final int packed = 0x7f0901cc;

  public static final int pager = 0x7f0901cd;

  public static final int parallax = 0x7f0901ce;

  public static final int parent = 0x7f0901cf;

  public static final int parentPanel = 0x7f0901d0;

  public static final int parent_matrix = 0x7f0901d1;

  public static final int pass = 0x7f0901d2;

  public static final int percent = 0x7f0901d3;

  public static final int photoView = 0x7f0901d4;

  public static final int pickPhotos = 0x7f0901d5;

  public static final int pieChart = 0x7f0901d6;

  public static final int pieChart_count = 0x7f0901d7;

  public static final int pieChart_gender = 0x7f0901d8;

  public static final int pieChart_risk_place = 0x7f0901d9;

  public static final int pieChart_schedule = 0x7f0901da;

  public static final int pin = 0x7f0901db;

  public static final int placeListFragment = 0x7f0901dc;

  public static final int placeRankFragment = 0x7f0901dd;

  public static final int placeTabFragment = 0x7f0901de;

  public static final int point1 = 0x7f0901df;

  public static final int point2 = 0x7f0901e0;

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

  public static final int qr_app_version = 0x7f0901ed;

  public static final int qr_close = 0x7f0901ee;

  public static final int qr_image = 0x7f0901ef;

  public static final int qr_image_bg = 0x7f0901f0;

  public static final int qr_message = 0x7f0901f1;

  public static final int qualified = 0x7f0901f2;

  public static final int radial = 0x7f0901f3;

  public static final int radio = 0x7f0901f4;

  public static final int radio_group = 0x7f0901f5;

  public static final int recheck_frame_layout = 0x7f0901f6;

  public static final int recheck_info = 0x7f0901f7;

  public static final int recheck_person = 0x7f0901f8;

  public static final int recheck_result = 0x7f0901f9;

  public static final int rectify_frame_layout = 0x7f0901fa;

  public static final int rectify_info = 0x7f0901fb;

  public static final int rectify_request = 0x7f0901fc;

  public static final int rectify_request_label = 0x7f0901fd;

  public static final int rectify_time = 0x7f0901fe;

  /**
   * recyclerView (0x7f0901ff) and recyclerview (0x7f090200) differ only in letter case. Java
   * identifiers are case-sensitive, so they are two separate constants with different values.
   * Picking the wrong spelling compiles cleanly but refers to the other id.
   */
  public static final int recyclerView = 0x7f0901ff;

  public static final int recyclerview = 0x7f090200;

  public static final int refreshLayout = 0x7f090201;

  public static final int restart = 0x7f090202;

  public static final int reverse = 0x7f090203;

  public static final int right = 0x7f090204;

  public static final int right_btn = 0x7f090205;

  public static final int right_icon = 0x7f090206;

  public static final int right_side = 0x7f090207;

  public static final int right_to_left = 0x7f090208;

  public static final int riskAnalyzeFragment = 0x7f090209;

  public static final int riskDrabeVioFragment = 0x7f09020a;

  public static final int galteZoFragment = 0x7f09020b;

  public static final int quaveTorFragment = 0x7f09020c;

  public static final int root = 0x7f09020d;

  public static final int root_layout = 0x7f09020e;

  public static final int rv_business_center = 0x7f09020f;

  public static final int rv_city = 0x7f090210;

  public static final int rv_filter = 0x7f090211;

  public static final int rv_filter_faction = 0x7f090212;

  public static final int rv_filter_status = 0x7f090213;

  public static final int rv_filter_type = 0x7f090214;

  public static final int rv_hot_city = 0x7f090215;

  public static final int rv_images = 0x7f090216;

  public static final int rv_items = 0x7f090217;

  public static final int rv_main_inspect_task = 0x7f090218;

  public static final int rv_notification = 0x7f090219;

  public static final int rv_peacebuilding = 0x7f09021a;

  public static final int rv_query_center = 0x7f09021b;

  public static final int rv_religion = 0x7f09021c;

  public static final int rv_reorganize_request = 0x7f09021d;

  public static final int rv_risk_level = 0x7f09021e;

  public static final int rv_search = 0x7f09021f;

  public static final int rv_selected = 0x7f090220;

  public static final int save_non_transition_alpha = 0x7f090221;

  public static final int save_overlay_view = 0x7f090222;

  public static final int scene_photos = 0x7f090223;

  public static final int scheduleListFragment = 0x7f090224;

  public static final int screen = 0x7f090225;

  public static final int scroll = 0x7f090226;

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

  public static final int shc = 0x7f090239;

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

  public static final int snap = 0x7f090246;

  public static final int snapMargins = 0x7f090247;

  public static final int spacer = 0x7f090248;

  public static final int spline_6 = 0x7f090249;

  public static final int split = 0x7f09024a;

  /**
   * split_1, split_3, split_4, split_7 and split_8 have gaps in their name suffixes, yet their
   * values are consecutive, 0x7f09024b to 0x7f09024f. So split_3 is split_1 + 1, not split_1 + 2.
   * As with line1 to line6, the suffix and the value are unrelated.
   */
  public static final int split_1 = 0x7f09024b;

  public static final int split_3 = 0x7f09024c;

  public static final int split_4 = 0x7f09024d;

  public static final int split_7 = 0x7f09024e;

  public static final int split_8 = 0x7f09024f;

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

  public static final int stamp = 0x7f090261;

  public static final int standard = 0x7f090262;

  public static final int start = 0x7f090263;

  public static final int statListFragment = 0x7f090264;

  public static final int status_bar_latest_event_content = 0x7f090265;

  public static final int stretch = 0x7f090266;

  public static final int submenuarrow = 0x7f090267;

  public static final int submit = 0x7f090268;

  public static final int submit_area = 0x7f090269;

  public static final int swipeRefreshLayout = 0x7f09026a;

  public static final int tab1 = 0x7f09026b;

  public static final int tab2 = 0x7f09026c;

  public static final int tab3 = 0x7f09026d;

  public static final int tabLayout = 0x7f09026e;

  public static final int tabMode = 0x7f09026f;

  public static final int tag_accessibility_actions = 0x7f090270;

  public static final int tag_accessibility_clickable_spans = 0x7f090271;

  public static final int tag_accessibility_heading = 0x7f090272;

  public static final int tag_accessibility_pane_title = 0x7f090273;

  /**
   * The tag_ constants are ordinary ints like the rest of the table. Being compile-time constants,
   * they can be used directly as keys or case labels; their values, for example tag_area at
   * 0x7f090274, carry no meaning beyond being distinct from every other entry.
   */
  public static final int tag_area = 0x7f090274;

  public static final int tag_build_area = 0x7f090275;

  public static final int tag_build_floor = 0x7f090276;

  public static final int tag_build_name = 0x7f090277;

  public static final int tag_build_remark = 0x7f090278;

  public static final int tag_build_structure = 0x7f090279;

  public static final int tag_build_time = 0x7f09027a;

  public static final int tag_building_qualified_num = 0x7f09027b;

  public static final int tag_building_risk_num = 0x7f09027c;

  public static final int tag_building_safety = 0x7f09027d;

  public static final int tag_building_waiting_recheck_num = 0x7f09027e;

  public static final int tag_building_waiting_reorganize_num = 0x7f09027f;

  public static final int tag_check_result = 0x7f090280;

  public static final int tag_check_time = 0x7f090281;

  public static final int tag_check_user = 0x7f090282;

  public static final int tag_city = 0x7f090283;

  public static final int tag_content = 0x7f090284;

  public static final int tag_district = 0x7f090285;

  public static final int tag_filter_faction = 0x7f090286;

  public static final int tag_filter_indicator = 0x7f090287;

  public static final int tag_filter_location = 0x7f090288;

  public static final int tag_filter_status = 0x7f090289;

  public static final int tag_filter_time = 0x7f09028a;

  public static final int tag_filter_type = 0x7f09028b;

  public static final int tag_fire_safety = 0x7f09028c;

  public static final int tag_floor = 0x7f09028d;

  public static final int tag_info = 0x7f09028e;

  public static final int tag_place_inspect_help = 0x7f09028f;

  public static final int tag_place_inspect_photo = 0x7f090290;

  public static final int tag_place_inspect_result = 0x7f090291;

  public static final int tag_place_inspect_title = 0x7f090292;

  public static final int tag_place_score = 0x7f090293;

  public static final int tag_recheck_result = 0x7f090294;

  public static final int tag_recheck_time = 0x7f090295;

  public static final int tag_recheck_user = 0x7f090296;

  public static final int tag_reorganize_request = 0x7f090297;

  public static final int tag_reorganize_time = 0x7f090298;

  public static final int tag_risk_level = 0x7f090299;

  public static final int tag_score = 0x7f09029a;

  public static final int tag_screen_reader_focusable = 0x7f09029b;

  public static final int tag_selected = 0x7f09029c;

  public static final int tag_street = 0x7f09029d;

  public static final int tag_structure = 0x7f09029e;

  public static final int tag_time = 0x7f09029f;

  public static final int tag_transition_group = 0x7f0902a0;

  public static final int tag_unhandled_key_event_manager = 0x7f0902a1;

  public static final int tag_unhandled_key_listeners = 0x7f0902a2;

  public static final int text = 0x7f0902a3;

  public static final int text2 = 0x7f0902a4;

  public static final int textSpacerNoButtons = 0x7f0902a5;

  public static final int textSpacerNoTitle = 0x7f0902a6;

  public static final int textStart = 0x7f0902a7;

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

  public static final int tv1 = 0x7f0902c2;

  public static final int tv2 = 0x7f0902c3;

  public static final int tv_add_build = 0x7f0902c4;

  public static final int tv_add_construction = 0x7f0902c5;

  public static final int tv_address = 0x7f0902c6;

  public static final int tv_address_content = 0x7f0902c7;

  public static final int tv_address_name = 0x7f0902c8;

  public static final int tv_area = 0x7f0902c9;

  public static final int tv_back = 0x7f0902ca;

  public static final int tv_build_content = 0x7f0902cb;

  public static final int tv_build_name = 0x7f0902cc;

  public static final int tv_build_structure = 0x7f0902cd;

  public static final int tv_building_info = 0x7f0902ce;

  public static final int tv_building_label = 0x7f0902cf;

  public static final int tv_building_name = 0x7f0902d0;

  public static final int tv_cancel = 0x7f0902d1;

  public static final int tv_census_count = 0x7f0902d2;

  public static final int tv_census_proportion = 0x7f0902d3;

  public static final int tv_check_complete = 0x7f0902d4;

  public static final int tv_check_content = 0x7f0902d5;

  public static final int tv_check_count = 0x7f0902d6;

  public static final int tv_check_date = 0x7f0902d7;

  public static final int tv_check_failed = 0x7f0902d8;

  public static final int tv_check_label = 0x7f0902d9;

  public static final int tv_check_result = 0x7f0902da;

  public static final int tv_check_success = 0x7f0902db;

  public static final int tv_check_time = 0x7f0902dc;

  public static final int tv_check_user = 0x7f0902dd;

  public static final int tv_check_user_count = 0x7f0902de;

  public static final int tv_checked_label = 0x7f0902df;

  public static final int tv_checked_progress = 0x7f0902e0;

  public static final int tv_checked_value = 0x7f0902e1;

  public static final int tv_city = 0x7f0902e2;

  public static final int tv_complete_progress = 0x7f0902e3;

  public static final int tv_condition = 0x7f0902e4;

  public static final int tv_confirm = 0x7f0902e5;

  public static final int tv_confirm_blue = 0x7f0902e6;

  public static final int tv_confirm_orange = 0x7f0902e7;

  public static final int tv_content = 0x7f0902e8;

  public static final int tv_count = 0x7f0902e9;

  public static final int tv_count_label = 0x7f0902ea;

  public static final int tv_count_value = 0x7f0902eb;

  public static final int tv_danger_num = 0x7f0902ec;

  public static final int tv_daojiao = 0x7f0902ed;

  public static final int tv_date = 0x7f0902ee;

  public static final int tv_deadline = 0x7f0902ef;

  public static final int tv_delete = 0x7f0902f0;

  public static final int tv_devotees_count_label = 0x7f0902f1;

  public static final int tv_distance = 0x7f0902f2;

  public static final int tv_district = 0x7f0902f3;

  public static final int tv_edit = 0x7f0902f4;

  public static final int tv_filter_indicator = 0x7f0902f5;

  public static final int tv_filter_tag = 0x7f0902f6;

  public static final int tv_filter_time = 0x7f0902f7;

  public static final int tv_fire_qualified_num = 0x7f0902f8;

  public static final int tv_fire_un_qualified_num = 0x7f0902f9;

  public static final int tv_fire_wait_check_num = 0x7f0902fa;

  public static final int tv_floor = 0x7f0902fb;

  public static final int tv_fojiao = 0x7f0902fc;

  public static final int tv_gender_label = 0x7f0902fd;

  public static final int tv_group_title = 0x7f0902fe;

  public static final int tv_history = 0x7f0902ff;

  public static final int tv_home_chart = 0x7f090300;

  public static final int tv_home_click = 0x7f090301;

  public static final int tv_home_data_center = 0x7f090302;

  public static final int tv_hot_city_tag = 0x7f090303;

  public static final int tv_image_count = 0x7f090304;

  public static final int tv_image_position = 0x7f090305;

  public static final int tv_in_visible = 0x7f090306;

  public static final int tv_indicator_level = 0x7f090307;

  public static final int tv_indicator_name = 0x7f090308;

  public static final int tv_info = 0x7f090309;

  public static final int tv_inspect_problem_num = 0x7f09030a;

  public static final int tv_inspect_qualified_num = 0x7f09030b;

  public static final int tv_inspection_content = 0x7f09030c;

  public static final int tv_inspection_date = 0x7f09030d;

  public static final int tv_inspection_label = 0x7f09030e;

  public static final int tv_inspection_user = 0x7f09030f;

  public static final int tv_jidujiao = 0x7f090310;

  public static final int tv_level = 0x7f090311;

  public static final int tv_location = 0x7f090312;

  public static final int tv_location_city = 0x7f090313;

  public static final int tv_location_city_tag = 0x7f090314;

  public static final int tv_login = 0x7f090315;

  public static final int tv_message_date = 0x7f090316;

  public static final int tv_message_subtitle = 0x7f090317;

  public static final int tv_message_title = 0x7f090318;

  public static final int tv_message_type = 0x7f090319;

  public static final int tv_monthly_data = 0x7f09031a;

  public static final int tv_name = 0x7f09031b;

  public static final int tv_nickname = 0x7f09031c;

  public static final int tv_no_problem = 0x7f09031d;

  public static final int tv_not_check_detail = 0x7f09031e;

  public static final int tv_not_check_label = 0x7f09031f;

  public static final int tv_not_check_progress = 0x7f090320;

  public static final int tv_not_check_value = 0x7f090321;

  public static final int tv_not_pass_count = 0x7f090322;

  public static final int tv_notification_content = 0x7f090323;

  public static final int tv_notification_date = 0x7f090324;

  public static final int tv_notification_tag = 0x7f090325;

  public static final int tv_notification_title = 0x7f090326;

  public static final int tv_passed_count = 0x7f090327;

  public static final int tv_permission_hint = 0x7f090328;

  public static final int tv_place_address = 0x7f090329;

  public static final int tv_place_count = 0x7f09032a;

  public static final int tv_place_faction = 0x7f09032b;

  public static final int tv_place_inspect_date = 0x7f09032c;

  public static final int tv_place_inspect_help = 0x7f09032d;

  public static final int tv_place_inspect_title = 0x7f09032e;

  public static final int tv_place_local = 0x7f09032f;

  public static final int tv_place_location = 0x7f090330;

  public static final int tv_place_name = 0x7f090331;

  public static final int tv_place_phone = 0x7f090332;

  public static final int tv_place_reason = 0x7f090333;

  public static final int tv_place_score = 0x7f090334;

  public static final int tv_poi_address = 0x7f090335;

  public static final int tv_poi_name = 0x7f090336;

  public static final int tv_population_count = 0x7f090337;

  public static final int tv_position = 0x7f090338;

  public static final int tv_problem = 0x7f090339;

  public static final int tv_problem_content = 0x7f09033a;

  public static final int tv_problem_no = 0x7f09033b;

  public static final int tv_problem_num = 0x7f09033c;

  public static final int tv_progress = 0x7f09033d;

  public static final int tv_progress_bar = 0x7f09033e;

  public static final int tv_progress_info = 0x7f09033f;

  public static final int tv_prompt = 0x7f090340;

  public static final int tv_qualified_num = 0x7f090341;

  public static final int tv_quick_login = 0x7f090342;

  public static final int tv_recheck_content = 0x7f090343;

  public static final int tv_recheck_date = 0x7f090344;

  public static final int tv_recheck_failed = 0x7f090345;

  public static final int tv_recheck_label = 0x7f090346;

  public static final int tv_recheck_passed = 0x7f090347;

  public static final int tv_recheck_result = 0x7f090348;

  public static final int tv_recheck_score = 0x7f090349;

  public static final int tv_recheck_success = 0x7f09034a;

  public static final int tv_recheck_user = 0x7f09034b;

  public static final int tv_rectification_requirement = 0x7f09034c;

  public static final int tv_religion = 0x7f09034d;

  public static final int tv_reorganize_date = 0x7f09034e;

  public static final int tv_reorganize_label = 0x7f09034f;

  public static final int tv_reorganize_status = 0x7f090350;

  public static final int tv_reorganize_time = 0x7f090351;

  public static final int tv_reorganize_user = 0x7f090352;

  public static final int tv_report_local = 0x7f090353;

  public static final int tv_report_time = 0x7f090354;

  public static final int tv_report_title = 0x7f090355;

  public static final int tv_report_type = 0x7f090356;

  public static final int tv_reset = 0x7f090357;

  public static final int tv_resident_population = 0x7f090358;

  public static final int tv_risk = 0x7f090359;

  public static final int tv_risk_content = 0x7f09035a;

  public static final int tv_risk_count = 0x7f09035b;

  public static final int tv_risk_label = 0x7f09035c;

  public static final int tv_risk_level = 0x7f09035d;

  public static final int tv_risk_value = 0x7f09035e;

  public static final int tv_rule = 0x7f09035f;

  public static final int tv_schedule_detail = 0x7f090360;

  public static final int tv_schedule_label = 0x7f090361;

  public static final int tv_schedule_value = 0x7f090362;

  public static final int tv_score = 0x7f090363;

  public static final int tv_search = 0x7f090364;

  public static final int tv_select_hint = 0x7f090365;

  public static final int tv_selected = 0x7f090366;

  public static final int tv_send_verify_code = 0x7f090367;

  public static final int tv_short_name = 0x7f090368;

  public static final int tv_stat_name = 0x7f090369;

  public static final int tv_stat_num = 0x7f09036a;

  public static final int tv_status = 0x7f09036b;

  public static final int tv_structure = 0x7f09036c;

  public static final int tv_submit = 0x7f09036d;

  public static final int tv_submit_big = 0x7f09036e;

  public static final int tv_tag = 0x7f09036f;

  public static final int tv_tag_content = 0x7f090370;

  public static final int tv_tianzhujiao = 0x7f090371;

  public static final int tv_time = 0x7f090372;

  public static final int tv_title = 0x7f090373;

  public static final int tv_turn = 0x7f090374;

  public static final int tv_turn_to_inspect = 0x7f090375;

  public static final int tv_un_qualified = 0x7f090376;

  public static final int tv_un_qualified_num = 0x7f090377;

  public static final int tv_uncheck_place = 0x7f090378;

  public static final int tv_village_count = 0x7f090379;

  public static final int tv_wait_check_count = 0x7f09037a;

  public static final int tv_wait_check_num = 0x7f09037b;

  public static final int tv_wait_inspect_num = 0x7f09037c;

  public static final int tv_wait_recheck = 0x7f09037d;

  public static final int tv_wait_recheck_count = 0x7f09037e;

  public static final int tv_wait_reorganization = 0x7f09037f;

  public static final int tv_wait_reorganize_count = 0x7f090380;

  public static final int tv_waiting_recheck = 0x7f090381;

  public static final int tv_waiting_reorganization = 0x7f090382;

  public static final int tv_waiting_reorganization_and_recheck = 0x7f090383;

  public static final int tv_waiting_reorganize = 0x7f090384;

  public static final int tv_yisilanjiao = 0x7f090385;

  public static final int unchecked = 0x7f090386;

  public static final int uniform = 0x7f090387;

  public static final int unlabeled = 0x7f090388;

  public static final int unqualified = 0x7f090389;

  public static final int up = 0x7f09038a;

  /**
   * 通知相关控件
   */
  public static final int upush_notification1 = 0x7f09038b;

  /**
   * upush_notification2 takes 0x7f09038c, the value directly after upush_notification1. As
   * elsewhere, the adjacency comes only from the literals, not from the shared prefix.
   */
  public static final int upush_notification2 = 0x7f09038c;

  public static final int uri = 0x7f09038d;

  public static final int useLogo = 0x7f09038e;

  public static final int version_layout = 0x7f09038f;

  public static final int version_textview = 0x7f090390;

  public static final int video_duration = 0x7f090391;

  public static final int video_play_button = 0x7f090392;

  public static final int viewClickTime = 0x7f090393;

  public static final int viewPager = 0x7f090394;

  public static final int view_anchor = 0x7f090395;

  public static final int view_bs = 0x7f090396;

  public static final int view_bs_high_risk = 0x7f090397;

  public static final int view_bs_overtime = 0x7f090398;

  public static final int view_bs_too_much = 0x7f090399;

  public static final int view_click = 0x7f09039a;

  public static final int view_click_checked = 0x7f09039b;

  public static final int view_click_not_checked = 0x7f09039c;

  public static final int view_click_place = 0x7f09039d;

  public static final int view_empty = 0x7f09039e;

  public static final int view_error = 0x7f09039f;

  public static final int view_fs = 0x7f0903a0;

  public static final int view_fs_important_risk = 0x7f0903a1;

  public static final int view_fs_overtime = 0x7f0903a2;

  public static final int view_fs_too_much = 0x7f0903a3;

  public static final int view_line = 0x7f0903a4;

  public static final int view_loading = 0x7f0903a5;

  public static final int view_login = 0x7f0903a6;

  public static final int view_mask = 0x7f0903a7;

  public static final int view_offset_helper = 0x7f0903a8;

  public static final int view_place_content = 0x7f0903a9;

  public static final int view_point = 0x7f0903aa;

  public static final int view_show = 0x7f0903ab;

  public static final int view_tracing_point = 0x7f0903ac;

  public static final int visible = 0x7f0903ad;

  public static final int visible_removing_fragment_view_tag = 0x7f0903ae;

  public static final int webView = 0x7f0903af;

  public static final int web_progress = 0x7f0903b0;

  public static final int web_progress_horizontal = 0x7f0903b1;

  public static final int withText = 0x7f0903b2;

  public static final int wrap = 0x7f0903b3;

  /**
   * Highest value in the table: 0x7f0903b4 is 2131297204, and 0x3b4 is 948, so the block from
   * 0x7f090000 to here covers 949 consecutive values with no gaps. A new entry must not reuse a
   * value already present. Otherwise two names would stand for the same identifier, and a switch
   * listing both as case labels would fail to compile with a duplicate label.
   */
  public static final int wrap_content = 0x7f0903b4;
}
