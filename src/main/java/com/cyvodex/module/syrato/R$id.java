/*
 * Holds 628 public static final int constants in a final class with no methods, so nothing here
 * runs or keeps mutable state. Each value is a compile-time constant, so javac copies it into
 * every class that reads it: a caller compiled against an older value keeps that value until it is
 * recompiled. Values rise strictly from top to bottom, from 2131296257 to 2131297204, so no two
 * names share a value and each can serve as its own switch case label. The span covers 948
 * integers but only 628 are used, so callers should compare against the names rather than work one
 * value out from another.
 */
package com.cyvodex.module.syrato;

/**
 * Final, so it cannot be subclassed. No constructor is declared, so Java supplies a public
 * no-argument one, but every member is static: code reads the constants through the class name and
 * never needs an instance.
 */
public final class R$id {
    /**
     * Four consecutive values, 2131296257 through 2131296260, the lowest in the class. In ASCII,
     * capitals sort before lowercase letters, and the capitalised names come first here because
     * their values are the smallest.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131296257;
    public static final int BaseQuickAdapter_dragging_support = 2131296258;
    public static final int BaseQuickAdapter_swiping_support = 2131296259;
    public static final int BaseQuickAdapter_viewholder_support = 2131296260;
    /**
     * 2131296261 is skipped between the previous line and this one, and no constant here takes it.
     * Gaps like this occur all through the file, so adjacent names cannot be assumed to differ by
     * exactly one.
     */
    public static final int CustomItem = 2131296262;
    public static final int FixedBehind = 2131296264;
    public static final int FixedFront = 2131296265;
    /**
     * The three clickable-item names hold 2131296266, 2131296267 and 2131296268. Their values
     * follow the spelling order of the names, not any grouping by meaning.
     */
    public static final int IconKeyClickableItem = 2131296266;
    public static final int IconKeyValueClickableItem = 2131296267;
    public static final int KeyValueClickableItem = 2131296268;
    /**
     * MatchLayout is 2131296270 and Scale is 2131296273, leaving 2131296271 and 2131296272 unused.
     * Values are only unique within this class; nothing here reserves the unused ones.
     */
    public static final int MatchLayout = 2131296270;
    /**
     * Scale and Translate, 2131296273 and 2131296276, sit on either side of the ToggleItem pair,
     * which is why they are not adjacent despite their related names.
     */
    public static final int Scale = 2131296273;
    public static final int ToggleItem = 2131296274;
    public static final int ToggleItemSimple = 2131296275;
    public static final int Translate = 2131296276;
    /**
     * After Translate at 2131296276 the next value is 2131296285, a jump of nine. The lowercase
     * block starts here.
     */
    public static final int accessibility_action_clickable_span = 2131296285;
    /**
     * The 32 custom-action constants fill the consecutive run 2131296286 to 2131296317, but the
     * run follows text order of the suffixes (0, 1, 10 to 19, 2, 20 to 29, 3, 30, 31, 4 to 9), not
     * numeric order. An id cannot be reached by adding a suffix to the value of _0: for suffix 2
     * that gives 2131296288, which is the value of _10.
     */
    public static final int accessibility_custom_action_0 = 2131296286;
    public static final int accessibility_custom_action_1 = 2131296287;
    public static final int accessibility_custom_action_10 = 2131296288;
    public static final int accessibility_custom_action_11 = 2131296289;
    public static final int accessibility_custom_action_12 = 2131296290;
    public static final int accessibility_custom_action_13 = 2131296291;
    public static final int accessibility_custom_action_14 = 2131296292;
    public static final int accessibility_custom_action_15 = 2131296293;
    public static final int accessibility_custom_action_16 = 2131296294;
    public static final int accessibility_custom_action_17 = 2131296295;
    public static final int accessibility_custom_action_18 = 2131296296;
    public static final int accessibility_custom_action_19 = 2131296297;
    /**
     * _2 holds 2131296298 because it comes after the ten values taken by _10 to _19; its value is
     * eleven more than _1, not one more.
     */
    public static final int accessibility_custom_action_2 = 2131296298;
    public static final int accessibility_custom_action_20 = 2131296299;
    public static final int accessibility_custom_action_21 = 2131296300;
    public static final int accessibility_custom_action_22 = 2131296301;
    public static final int accessibility_custom_action_23 = 2131296302;
    public static final int accessibility_custom_action_24 = 2131296303;
    public static final int accessibility_custom_action_25 = 2131296304;
    public static final int accessibility_custom_action_26 = 2131296305;
    public static final int accessibility_custom_action_27 = 2131296306;
    public static final int accessibility_custom_action_28 = 2131296307;
    public static final int accessibility_custom_action_29 = 2131296308;
    /**
     * _3 is 2131296309, directly after _29, and _30 and _31 follow at 2131296310 and 2131296311
     * before _4 resumes at 2131296312.
     */
    public static final int accessibility_custom_action_3 = 2131296309;
    public static final int accessibility_custom_action_30 = 2131296310;
    public static final int accessibility_custom_action_31 = 2131296311;
    public static final int accessibility_custom_action_4 = 2131296312;
    public static final int accessibility_custom_action_5 = 2131296313;
    public static final int accessibility_custom_action_6 = 2131296314;
    public static final int accessibility_custom_action_7 = 2131296315;
    public static final int accessibility_custom_action_8 = 2131296316;
    public static final int accessibility_custom_action_9 = 2131296317;
    /**
     * action and action0 take 2131296318 and 2131296319, directly after the last custom action at
     * 2131296317.
     */
    public static final int action = 2131296318;
    public static final int action0 = 2131296319;
    /**
     * From here to action_mode_close_button the values run without a gap from 2131296320 to
     * 2131296335, sixteen names in a row.
     */
    public static final int action_bar = 2131296320;
    public static final int action_bar_activity_content = 2131296321;
    public static final int action_bar_container = 2131296322;
    public static final int action_bar_root = 2131296323;
    public static final int action_bar_spinner = 2131296324;
    public static final int action_bar_subtitle = 2131296325;
    public static final int action_bar_title = 2131296326;
    public static final int action_container = 2131296327;
    public static final int action_context_bar = 2131296328;
    public static final int action_divider = 2131296329;
    public static final int action_image = 2131296330;
    public static final int action_menu_divider = 2131296331;
    public static final int action_menu_presenter = 2131296332;
    public static final int action_mode_bar = 2131296333;
    public static final int action_mode_bar_stub = 2131296334;
    public static final int action_mode_close_button = 2131296335;
    /**
     * action_statList_self at 2131296336 and action_text at 2131296337 close that run; 2131296338
     * and 2131296339 are unused before the action_to_ names begin.
     */
    public static final int action_statList_self = 2131296336;
    public static final int action_text = 2131296337;
    /**
     * Among the action_to_ names, each base name followed by a _self name holds the value directly
     * below it. For example, action_to_schedule is 2131296359 and action_to_schedule_self is
     * 2131296360. Callers still need the exact name, because the two values are distinct.
     */
    public static final int action_to_checkStat = 2131296340;
    public static final int action_to_commonStat = 2131296341;
    public static final int action_to_notCheckStat = 2131296344;
    public static final int action_to_notCheck_self = 2131296345;
    public static final int action_to_organizationRank = 2131296347;
    public static final int action_to_organizationRank_self = 2131296348;
    public static final int action_to_placeList = 2131296349;
    public static final int action_to_placeRank = 2131296350;
    /**
     * action_to_riskAnalyze is 2131296353, and the next two values are unused.
     */
    public static final int action_to_riskAnalyze = 2131296353;
    /**
     * These four names are placed by value after action_to_riskAnalyze, not in alphabetical order
     * among the other action_to_ names. Their values are 2131296355 to 2131296358, two base and
     * _self pairs.
     */
    public static final int action_to_galteZo = 2131296355;
    public static final int action_to_galteZo_self = 2131296356;
    public static final int action_to_quaveTor = 2131296357;
    public static final int action_to_quaveTor_self = 2131296358;
    public static final int action_to_schedule = 2131296359;
    public static final int action_to_schedule_self = 2131296360;
    /**
     * action_to_self, 2131296361, stands apart from the base and _self pairs and is its own
     * distinct value.
     */
    public static final int action_to_self = 2131296361;
    public static final int actions = 2131296362;
    public static final int activity_chooser_view_content = 2131296363;
    public static final int add = 2131296364;
    public static final int album_cover = 2131296365;
    public static final int album_media_count = 2131296366;
    public static final int album_name = 2131296367;
    public static final int alertTitle = 2131296368;
    /**
     * allsize_textview at 2131296370 and appsize_textview at 2131296373 are not adjacent, because
     * always sits between them at 2131296371 and 2131296372 is unused.
     */
    public static final int allsize_textview = 2131296370;
    public static final int always = 2131296371;
    public static final int appsize_textview = 2131296373;
    public static final int async = 2131296375;
    public static final int auto = 2131296376;
    public static final int backView = 2131296377;
    public static final int beginning = 2131296381;
    public static final int big_pic = 2131296383;
    public static final int blocking = 2131296384;
    public static final int bottom = 2131296385;
    public static final int bottom_to_top = 2131296386;
    public static final int bottom_toolbar = 2131296387;
    /**
     * The two nav_graph names are adjacent at 2131296388 and 2131296389; one name contains the
     * other's words but the values still differ.
     */
    public static final int bs_home_nav_graph = 2131296388;
    public static final int bs_old_home_nav_graph = 2131296389;
    /**
     * bt_cancel through button_retry form a gapless run, 2131296390 to 2131296398, nine names.
     */
    public static final int bt_cancel = 2131296390;
    public static final int bt_confirm = 2131296391;
    public static final int buttonPanel = 2131296392;
    public static final int button_apply = 2131296393;
    public static final int button_back = 2131296394;
    public static final int button_login = 2131296395;
    public static final int button_preview = 2131296396;
    public static final int button_refresh = 2131296397;
    public static final int button_retry = 2131296398;
    /**
     * cancel and the three cancel_ names take 2131296399 to 2131296402, and cancel_imageview is a
     * separate id from bt_cancel above.
     */
    public static final int cancel = 2131296399;
    public static final int cancel_action = 2131296400;
    public static final int cancel_bg = 2131296401;
    public static final int cancel_imageview = 2131296402;
    /**
     * card_header is 2131296405, and the next name, center, is 2131296414. The eight values
     * between them are unused here.
     */
    public static final int card_header = 2131296405;
    public static final int center = 2131296414;
    public static final int checkViews = 2131296418;
    public static final int check_view = 2131296419;
    public static final int checkbox = 2131296420;
    public static final int checked = 2131296421;
    public static final int chronometer = 2131296422;
    /**
     * The cl_ names have gaps between them (2131296423, 2131296424, 2131296429, 2131296434,
     * 2131296436), so the five values between cl_filter_location and cl_place are not taken by any
     * cl_ name here.
     */
    public static final int cl_build_content = 2131296423;
    public static final int cl_filter_location = 2131296424;
    public static final int cl_place = 2131296429;
    public static final int cl_risk = 2131296434;
    public static final int cl_un_qualified = 2131296436;
    public static final int collapseActionView = 2131296439;
    /**
     * The two combinedChart names are adjacent, 2131296440 and 2131296441; commonStatFragment
     * follows at 2131296443.
     */
    public static final int combinedChart_reorganization = 2131296440;
    public static final int combinedChart_schedule = 2131296441;
    public static final int commonStatFragment = 2131296443;
    public static final int conditionView = 2131296444;
    public static final int container = 2131296445;
    public static final int content = 2131296446;
    public static final int contentPanel = 2131296447;
    public static final int content_layout = 2131296448;
    public static final int content_textview = 2131296449;
    public static final int coordinator = 2131296450;
    public static final int custom = 2131296451;
    public static final int customPanel = 2131296452;
    public static final int dataBinding = 2131296455;
    public static final int datePicker = 2131296456;
    /**
     * decor_content_parent is 2131296461, and the design_ names that follow run without a gap from
     * 2131296463 to 2131296467.
     */
    public static final int decor_content_parent = 2131296461;
    public static final int default_activity_button = 2131296462;
    public static final int design_bottom_sheet = 2131296463;
    public static final int design_menu_item_action_area = 2131296464;
    public static final int design_menu_item_action_area_stub = 2131296465;
    public static final int design_menu_item_text = 2131296466;
    public static final int design_navigation_view = 2131296467;
    public static final int dfn_progress_fragment = 2131296468;
    public static final int dialog_button = 2131296469;
    public static final int disableHome = 2131296472;
    public static final int dismiss = 2131296473;
    public static final int divider = 2131296474;
    public static final int download_info_progress = 2131296475;
    public static final int edit_query = 2131296477;
    public static final int emptyMessage = 2131296478;
    public static final int empty_view = 2131296479;
    public static final int empty_view_content = 2131296480;
    public static final int end = 2131296481;
    public static final int end_padder = 2131296482;
    public static final int errorMessage = 2131296485;
    /**
     * The five et_build_ names run 2131296487 to 2131296491, and et_content and et_filter_search
     * continue the run to 2131296493.
     */
    public static final int et_build_area = 2131296487;
    public static final int et_build_floor = 2131296488;
    public static final int et_build_name = 2131296489;
    public static final int et_build_remark = 2131296490;
    public static final int et_build_time = 2131296491;
    public static final int et_content = 2131296492;
    public static final int et_filter_search = 2131296493;
    /**
     * The event_type_ names are a gapless run, 2131296500 to 2131296504, sorted by suffix text
     * rather than by any screen order.
     */
    public static final int event_type_check_status = 2131296500;
    public static final int event_type_list = 2131296501;
    public static final int event_type_name = 2131296502;
    public static final int event_type_root_item = 2131296503;
    public static final int event_type_split = 2131296504;
    public static final int expand_activities_button = 2131296506;
    public static final int expanded_menu = 2131296507;
    public static final int fill = 2131296508;
    public static final int filled = 2131296511;
    public static final int fixed = 2131296513;
    public static final int fl_container = 2131296514;
    public static final int fl_content = 2131296515;
    /**
     * The three flow_filter_ names are consecutive, 2131296516 to 2131296518.
     */
    public static final int flow_filter_city = 2131296516;
    public static final int flow_filter_district = 2131296517;
    public static final int flow_filter_street = 2131296518;
    public static final int forever = 2131296520;
    public static final int formRegex = 2131296521;
    public static final int fragment_container_view_tag = 2131296522;
    public static final int fragment_inspect = 2131296523;
    public static final int fragment_recheck = 2131296524;
    public static final int fragment_reorganize = 2131296525;
    /**
     * ghost_view and ghost_view_holder are adjacent at 2131296526 and 2131296527; one name is a
     * prefix of the other, but their values differ.
     */
    public static final int ghost_view = 2131296526;
    public static final int ghost_view_holder = 2131296527;
    public static final int gif = 2131296528;
    public static final int glide_custom_view_target_tag = 2131296529;
    public static final int gone = 2131296530;
    public static final int group_divider = 2131296531;
    public static final int guideline = 2131296533;
    public static final int hint = 2131296534;
    /**
     * The three hms_ names run without a gap, 2131296535 to 2131296537.
     */
    public static final int hms_message_text = 2131296535;
    public static final int hms_progress_bar = 2131296536;
    public static final int hms_progress_text = 2131296537;
    public static final int home = 2131296538;
    public static final int homeAsUp = 2131296539;
    public static final int homeFragment = 2131296540;
    public static final int icon = 2131296541;
    public static final int icon_group = 2131296542;
    public static final int ifRoom = 2131296543;
    public static final int image = 2131296544;
    public static final int image_browse = 2131296545;
    public static final int image_view = 2131296546;
    public static final int info = 2131296547;
    public static final int inside = 2131296548;
    /**
     * installation_progress jumps to 2131296552 from info at 2131296547, skipping 2131296548 only
     * through inside; 2131296549 to 2131296551 are unused.
     */
    public static final int installation_progress = 2131296552;
    public static final int invisible = 2131296553;
    public static final int italic = 2131296554;
    public static final int item_touch_helper_previous_elevation = 2131296557;
    /**
     * The 25 iv_ names spread over 2131296558 to 2131296600 with many gaps; neighbouring iv_ names
     * often differ by more than one, so each must be referenced by its own name.
     */
    public static final int iv_address = 2131296558;
    public static final int iv_cancel = 2131296561;
    public static final int iv_close = 2131296564;
    public static final int iv_confirm = 2131296565;
    public static final int iv_cover = 2131296566;
    public static final int iv_icon = 2131296572;
    public static final int iv_indicator_status = 2131296573;
    public static final int iv_level = 2131296575;
    public static final int iv_location = 2131296576;
    public static final int iv_more = 2131296578;
    public static final int iv_no_data = 2131296580;
    public static final int iv_notification = 2131296581;
    public static final int iv_place = 2131296582;
    public static final int iv_place_cover = 2131296583;
    public static final int iv_place_location = 2131296585;
    public static final int iv_place_phone = 2131296586;
    public static final int iv_problem_add = 2131296587;
    public static final int iv_progress_icon = 2131296588;
    /**
     * iv_recheck_failed and iv_recheck_success are adjacent, 2131296590 and 2131296591; their
     * order comes from the text of the suffix.
     */
    public static final int iv_recheck_failed = 2131296590;
    public static final int iv_recheck_success = 2131296591;
    public static final int iv_search = 2131296594;
    public static final int iv_status = 2131296597;
    public static final int iv_tag = 2131296598;
    public static final int iv_tag_close = 2131296599;
    public static final int iv_waring = 2131296600;
    public static final int labeled = 2131296602;
    public static final int largeLabel = 2131296603;
    public static final int layout_background = 2131296604;
    public static final int layout_error = 2131296605;
    public static final int layout_progress = 2131296606;
    public static final int layout_progress_holder = 2131296607;
    public static final int layout_secondary_progress = 2131296608;
    public static final int left = 2131296609;
    public static final int left_to_right = 2131296610;
    public static final int line = 2131296611;
    /**
     * line1 to line6 are consecutive, so for these six only, lineN equals 2131296612 plus N minus
     * 1; for example, line4 is 2131296612 + 3 = 2131296615. The plain line name is 2131296611, one
     * below line1.
     */
    public static final int line1 = 2131296612;
    public static final int line2 = 2131296613;
    public static final int line3 = 2131296614;
    public static final int line4 = 2131296615;
    public static final int line5 = 2131296616;
    public static final int line6 = 2131296617;
    /**
     * After line6 at 2131296617 the next value is linear at 2131296620; 2131296618 and 2131296619
     * are unused.
     */
    public static final int linear = 2131296620;
    public static final int linear_buttons = 2131296621;
    public static final int linear_icons = 2131296622;
    public static final int listMode = 2131296623;
    public static final int list_item = 2131296624;
    public static final int ll_button = 2131296626;
    public static final int ll_filter_location = 2131296631;
    public static final int ll_head = 2131296633;
    public static final int ll_inspection_content = 2131296634;
    public static final int ll_overview = 2131296636;
    public static final int ll_recheck_content = 2131296637;
    public static final int ll_risk_content = 2131296638;
    /**
     * The four load_more_ names run from 2131296639 to 2131296642, followed at once by
     * loadingLayout at 2131296643.
     */
    public static final int load_more_load_complete_view = 2131296639;
    public static final int load_more_load_end_view = 2131296640;
    public static final int load_more_load_fail_view = 2131296641;
    public static final int load_more_loading_view = 2131296642;
    public static final int loadingLayout = 2131296643;
    public static final int loading_progress = 2131296645;
    public static final int loading_text = 2131296646;
    /**
     * masked is 2131296663, after loading_text at 2131296646, a gap of sixteen with no constant in
     * between.
     */
    public static final int masked = 2131296663;
    public static final int media_actions = 2131296664;
    public static final int media_thumbnail = 2131296665;
    public static final int menuView = 2131296666;
    public static final int message = 2131296667;
    public static final int middle = 2131296668;
    public static final int mini = 2131296669;
    public static final int ml_place_photo = 2131296671;
    public static final int ml_risk_photo = 2131296673;
    public static final int msg = 2131296675;
    public static final int mtrl_child_content_container = 2131296676;
    public static final int mtrl_internal_children_alpha_tag = 2131296677;
    public static final int multiply = 2131296678;
    public static final int name_layout = 2131296679;
    public static final int name_textview = 2131296680;
    /**
     * nav_controller_view_tag through navigation_header_container take the consecutive values
     * 2131296681 to 2131296684.
     */
    public static final int nav_controller_view_tag = 2131296681;
    public static final int nav_host_fragment = 2131296682;
    public static final int nav_host_fragment_container = 2131296683;
    public static final int navigation_header_container = 2131296684;
    public static final int never = 2131296686;
    public static final int none = 2131296687;
    public static final int normal = 2131296688;
    public static final int notCheckStatListFragment = 2131296689;
    /**
     * The notification_ names run without a gap from 2131296691 to 2131296698.
     * notification_large_icon1 and notification_large_icon2 sit in the middle of that run.
     */
    public static final int notification_background = 2131296691;
    public static final int notification_bar_image = 2131296692;
    public static final int notification_large_icon1 = 2131296693;
    public static final int notification_large_icon2 = 2131296694;
    public static final int notification_main_column = 2131296695;
    public static final int notification_main_column_container = 2131296696;
    public static final int notification_text = 2131296697;
    public static final int notification_title = 2131296698;
    /**
     * num and num_picker are 2131296700 and 2131296701; the shorter name is not an alias for the
     * longer.
     */
    public static final int num = 2131296700;
    public static final int num_picker = 2131296701;
    public static final int off = 2131296702;
    public static final int ok = 2131296703;
    public static final int on = 2131296704;
    public static final int onAttachStateChangeListener = 2131296705;
    public static final int onDateChanged = 2131296706;
    public static final int organizationRankFragment = 2131296707;
    public static final int original = 2131296708;
    public static final int originalLayout = 2131296709;
    public static final int outline = 2131296710;
    public static final int outside = 2131296711;
    public static final int packed = 2131296716;
    public static final int pager = 2131296717;
    public static final int parallax = 2131296718;
    public static final int parent = 2131296719;
    public static final int parentPanel = 2131296720;
    public static final int parent_matrix = 2131296721;
    public static final int percent = 2131296723;
    public static final int photoView = 2131296724;
    public static final int pieChart_risk_place = 2131296729;
    public static final int pieChart_schedule = 2131296730;
    public static final int pin = 2131296731;
    public static final int placeListFragment = 2131296732;
    public static final int placeRankFragment = 2131296733;
    public static final int popup_animation = 2131296737;
    /**
     * progress through promptType form a gapless run, 2131296738 to 2131296748. progress,
     * progressBar and progress_bar_loading are three distinct values (2131296738, 2131296739 and
     * 2131296741).
     */
    public static final int progress = 2131296738;
    public static final int progressBar = 2131296739;
    public static final int progress_action = 2131296740;
    public static final int progress_bar_loading = 2131296741;
    public static final int progress_circular = 2131296742;
    public static final int progress_complete = 2131296743;
    public static final int progress_horizontal = 2131296744;
    public static final int progress_icon = 2131296745;
    public static final int progress_problem = 2131296746;
    public static final int progress_title = 2131296747;
    public static final int promptType = 2131296748;
    public static final int radial = 2131296755;
    public static final int radio = 2131296756;
    /**
     * recyclerView and recyclerview differ only in the case of one letter. Java names are
     * case-sensitive, so these are two constants with different values (2131296767 and
     * 2131296768), and using one in place of the other refers to a different id.
     */
    public static final int recyclerView = 2131296767;
    public static final int recyclerview = 2131296768;
    public static final int restart = 2131296770;
    public static final int reverse = 2131296771;
    public static final int right = 2131296772;
    public static final int right_btn = 2131296773;
    public static final int right_icon = 2131296774;
    public static final int right_side = 2131296775;
    public static final int right_to_left = 2131296776;
    /**
     * riskAnalyzeFragment is 2131296777. The next two fragment names sit at 2131296779 and
     * 2131296780, by value rather than by alphabet, and 2131296778 is unused.
     */
    public static final int riskAnalyzeFragment = 2131296777;
    public static final int galteZoFragment = 2131296779;
    public static final int quaveTorFragment = 2131296780;
    public static final int root = 2131296781;
    public static final int root_layout = 2131296782;
    /**
     * The rv_ names have gaps (2131296786 to 2131296788, then 2131296790, 2131296797, 2131296798,
     * 2131296800), so rv_selected is not rv_images plus a fixed offset.
     */
    public static final int rv_filter_faction = 2131296786;
    public static final int rv_filter_status = 2131296787;
    public static final int rv_filter_type = 2131296788;
    public static final int rv_images = 2131296790;
    public static final int rv_reorganize_request = 2131296797;
    public static final int rv_risk_level = 2131296798;
    public static final int rv_selected = 2131296800;
    public static final int save_non_transition_alpha = 2131296801;
    public static final int save_overlay_view = 2131296802;
    public static final int scheduleListFragment = 2131296804;
    public static final int screen = 2131296805;
    public static final int scrollIndicatorDown = 2131296807;
    public static final int scrollIndicatorUp = 2131296808;
    public static final int scrollView = 2131296809;
    public static final int scroll_layout = 2131296810;
    public static final int scrollable = 2131296811;
    /**
     * The ten search_ names are consecutive, 2131296812 to 2131296821, followed directly by
     * select_dialog_listview.
     */
    public static final int search_badge = 2131296812;
    public static final int search_bar = 2131296813;
    public static final int search_button = 2131296814;
    public static final int search_close_btn = 2131296815;
    public static final int search_edit_frame = 2131296816;
    public static final int search_go_btn = 2131296817;
    public static final int search_mag_icon = 2131296818;
    public static final int search_plate = 2131296819;
    public static final int search_src_text = 2131296820;
    public static final int search_voice_btn = 2131296821;
    public static final int select_dialog_listview = 2131296822;
    public static final int selected = 2131296823;
    public static final int selected_album = 2131296824;
    public static final int shortcut = 2131296826;
    public static final int showCustom = 2131296827;
    public static final int showHome = 2131296828;
    public static final int showTitle = 2131296829;
    public static final int size = 2131296830;
    public static final int size_layout = 2131296831;
    public static final int smallLabel = 2131296832;
    public static final int small_btn = 2131296833;
    public static final int smallicon = 2131296834;
    public static final int smartRefreshLayout = 2131296835;
    public static final int snackbar_action = 2131296836;
    public static final int snackbar_text = 2131296837;
    public static final int spacer = 2131296840;
    public static final int split = 2131296842;
    /**
     * split_action_bar is 2131296848 after split at 2131296842. The six split_line_ names then run
     * without a gap from 2131296849 to 2131296854.
     */
    public static final int split_action_bar = 2131296848;
    public static final int split_line_faction = 2131296849;
    public static final int split_line_indicator = 2131296850;
    public static final int split_line_search = 2131296851;
    public static final int split_line_status = 2131296852;
    public static final int split_line_time = 2131296853;
    public static final int split_line_type = 2131296854;
    public static final int spread = 2131296855;
    public static final int spread_inside = 2131296856;
    /**
     * The three src_ names (2131296857 to 2131296859) and the five srl_classics_ names (2131296860
     * to 2131296864) together form one gapless run of eight.
     */
    public static final int src_atop = 2131296857;
    public static final int src_in = 2131296858;
    public static final int src_over = 2131296859;
    public static final int srl_classics_arrow = 2131296860;
    public static final int srl_classics_center = 2131296861;
    public static final int srl_classics_progress = 2131296862;
    public static final int srl_classics_title = 2131296863;
    public static final int srl_classics_update = 2131296864;
    public static final int start = 2131296867;
    public static final int statListFragment = 2131296868;
    public static final int status_bar_latest_event_content = 2131296869;
    public static final int stretch = 2131296870;
    public static final int submenuarrow = 2131296871;
    public static final int submit_area = 2131296873;
    /**
     * tab1 to tab3 are consecutive, 2131296875 to 2131296877, and tabLayout and tabMode follow
     * directly at 2131296878 and 2131296879.
     */
    public static final int tab1 = 2131296875;
    public static final int tab2 = 2131296876;
    public static final int tab3 = 2131296877;
    public static final int tabLayout = 2131296878;
    public static final int tabMode = 2131296879;
    /**
     * The 40 tag_ names span 2131296880 to 2131296930. The four tag_accessibility_ values and the
     * tag_area to tag_build_time values run without a gap from 2131296880 to 2131296890, after
     * which 2131296891 to 2131296895 are unused.
     */
    public static final int tag_accessibility_actions = 2131296880;
    public static final int tag_accessibility_clickable_spans = 2131296881;
    public static final int tag_accessibility_heading = 2131296882;
    public static final int tag_accessibility_pane_title = 2131296883;
    public static final int tag_area = 2131296884;
    public static final int tag_build_area = 2131296885;
    public static final int tag_build_floor = 2131296886;
    public static final int tag_build_name = 2131296887;
    public static final int tag_build_remark = 2131296888;
    public static final int tag_build_structure = 2131296889;
    public static final int tag_build_time = 2131296890;
    /**
     * tag_check_result resumes at 2131296896, and the run continues without a gap through tag_info
     * at 2131296910.
     */
    public static final int tag_check_result = 2131296896;
    public static final int tag_check_time = 2131296897;
    public static final int tag_check_user = 2131296898;
    public static final int tag_city = 2131296899;
    public static final int tag_content = 2131296900;
    public static final int tag_district = 2131296901;
    public static final int tag_filter_faction = 2131296902;
    public static final int tag_filter_indicator = 2131296903;
    public static final int tag_filter_location = 2131296904;
    public static final int tag_filter_status = 2131296905;
    public static final int tag_filter_time = 2131296906;
    public static final int tag_filter_type = 2131296907;
    public static final int tag_fire_safety = 2131296908;
    public static final int tag_floor = 2131296909;
    public static final int tag_info = 2131296910;
    /**
     * tag_recheck_result jumps to 2131296916 after tag_info at 2131296910, then the values run
     * unbroken to tag_unhandled_key_listeners at 2131296930, skipping only 2131296922.
     */
    public static final int tag_recheck_result = 2131296916;
    public static final int tag_recheck_time = 2131296917;
    public static final int tag_recheck_user = 2131296918;
    public static final int tag_reorganize_request = 2131296919;
    public static final int tag_reorganize_time = 2131296920;
    public static final int tag_risk_level = 2131296921;
    public static final int tag_screen_reader_focusable = 2131296923;
    public static final int tag_selected = 2131296924;
    public static final int tag_street = 2131296925;
    public static final int tag_structure = 2131296926;
    public static final int tag_time = 2131296927;
    public static final int tag_transition_group = 2131296928;
    public static final int tag_unhandled_key_event_manager = 2131296929;
    public static final int tag_unhandled_key_listeners = 2131296930;
    /**
     * text and text2 are adjacent, 2131296931 and 2131296932; text has no 1 suffix, so a numbered
     * scheme like line1 to line6 does not apply here.
     */
    public static final int text = 2131296931;
    public static final int text2 = 2131296932;
    public static final int textSpacerNoButtons = 2131296933;
    public static final int textSpacerNoTitle = 2131296934;
    public static final int textWatcher = 2131296936;
    public static final int text_input_password_toggle = 2131296937;
    public static final int text_message = 2131296938;
    /**
     * The three textinput_ names (2131296939 to 2131296941) and the three third_app_ names
     * (2131296942 to 2131296944) form one unbroken run of six.
     */
    public static final int textinput_counter = 2131296939;
    public static final int textinput_error = 2131296940;
    public static final int textinput_helper_text = 2131296941;
    public static final int third_app_dl_progress_text = 2131296942;
    public static final int third_app_dl_progressbar = 2131296943;
    public static final int third_app_warn_text = 2131296944;
    public static final int time = 2131296945;
    public static final int timePicker = 2131296946;
    public static final int title = 2131296947;
    public static final int titleDividerNoCustom = 2131296948;
    public static final int titleView = 2131296949;
    public static final int title_template = 2131296950;
    public static final int toolbar = 2131296951;
    public static final int top = 2131296952;
    public static final int topPanel = 2131296953;
    public static final int top_to_bottom = 2131296954;
    public static final int top_toolbar = 2131296955;
    public static final int touch_outside = 2131296956;
    /**
     * The five transition_ names are consecutive, 2131296957 to 2131296961.
     */
    public static final int transition_current_scene = 2131296957;
    public static final int transition_layout_save = 2131296958;
    public static final int transition_position = 2131296959;
    public static final int transition_scene_layoutid_cache = 2131296960;
    public static final int transition_transform = 2131296961;
    /**
     * The 95 tv_ names start here at 2131296964 and end at tv_wait_reorganize_count, 2131297152.
     * They are the largest prefix group in the class and have many gaps, so nearby tv_ names
     * cannot be reached from one another by offset.
     */
    public static final int tv_add_build = 2131296964;
    public static final int tv_add_construction = 2131296965;
    public static final int tv_area = 2131296969;
    public static final int tv_back = 2131296970;
    public static final int tv_build_content = 2131296971;
    public static final int tv_build_name = 2131296972;
    public static final int tv_build_structure = 2131296973;
    public static final int tv_building_info = 2131296974;
    public static final int tv_building_label = 2131296975;
    public static final int tv_building_name = 2131296976;
    public static final int tv_cancel = 2131296977;
    /**
     * tv_check_date is 2131296983 after tv_cancel at 2131296977, and tv_check_failed and
     * tv_check_success are not adjacent (2131296984 and 2131296987).
     */
    public static final int tv_check_date = 2131296983;
    public static final int tv_check_failed = 2131296984;
    public static final int tv_check_success = 2131296987;
    public static final int tv_check_time = 2131296988;
    public static final int tv_check_user = 2131296989;
    public static final int tv_complete_progress = 2131296995;
    public static final int tv_condition = 2131296996;
    /**
     * tv_confirm, tv_confirm_blue and tv_confirm_orange are three separate values, 2131296997 to
     * 2131296999; the suffixed names are not variants of one id.
     */
    public static final int tv_confirm = 2131296997;
    public static final int tv_confirm_blue = 2131296998;
    public static final int tv_confirm_orange = 2131296999;
    public static final int tv_content = 2131297000;
    public static final int tv_count = 2131297001;
    public static final int tv_count_label = 2131297002;
    public static final int tv_count_value = 2131297003;
    public static final int tv_deadline = 2131297007;
    public static final int tv_delete = 2131297008;
    public static final int tv_filter_indicator = 2131297013;
    public static final int tv_filter_tag = 2131297014;
    public static final int tv_filter_time = 2131297015;
    public static final int tv_floor = 2131297019;
    public static final int tv_image_count = 2131297028;
    public static final int tv_image_position = 2131297029;
    public static final int tv_in_visible = 2131297030;
    public static final int tv_indicator_level = 2131297031;
    public static final int tv_indicator_name = 2131297032;
    public static final int tv_info = 2131297033;
    public static final int tv_inspection_content = 2131297036;
    public static final int tv_inspection_label = 2131297038;
    public static final int tv_inspection_user = 2131297039;
    public static final int tv_level = 2131297041;
    public static final int tv_location = 2131297042;
    public static final int tv_name = 2131297051;
    public static final int tv_not_check_detail = 2131297054;
    public static final int tv_not_check_label = 2131297055;
    public static final int tv_not_check_value = 2131297057;
    public static final int tv_not_pass_count = 2131297058;
    public static final int tv_notification_content = 2131297059;
    public static final int tv_notification_title = 2131297062;
    public static final int tv_place_address = 2131297065;
    public static final int tv_place_count = 2131297066;
    public static final int tv_place_local = 2131297071;
    public static final int tv_place_location = 2131297072;
    public static final int tv_place_name = 2131297073;
    public static final int tv_place_phone = 2131297074;
    public static final int tv_problem = 2131297081;
    public static final int tv_problem_num = 2131297084;
    public static final int tv_progress = 2131297085;
    public static final int tv_prompt = 2131297088;
    /**
     * The tv_recheck_ names run from 2131297091 to 2131297099 with only 2131297095 unused.
     * tv_recheck_success (2131297098) and tv_check_success (2131296987) are unrelated values.
     */
    public static final int tv_recheck_content = 2131297091;
    public static final int tv_recheck_date = 2131297092;
    public static final int tv_recheck_failed = 2131297093;
    public static final int tv_recheck_label = 2131297094;
    public static final int tv_recheck_result = 2131297096;
    public static final int tv_recheck_score = 2131297097;
    public static final int tv_recheck_success = 2131297098;
    public static final int tv_recheck_user = 2131297099;
    public static final int tv_rectification_requirement = 2131297100;
    public static final int tv_reorganize_date = 2131297102;
    public static final int tv_reorganize_label = 2131297103;
    public static final int tv_reorganize_time = 2131297105;
    public static final int tv_reorganize_user = 2131297106;
    public static final int tv_reset = 2131297111;
    /**
     * tv_risk through tv_risk_value are a gapless run of six, 2131297113 to 2131297118.
     */
    public static final int tv_risk = 2131297113;
    public static final int tv_risk_content = 2131297114;
    public static final int tv_risk_count = 2131297115;
    public static final int tv_risk_label = 2131297116;
    public static final int tv_risk_level = 2131297117;
    public static final int tv_risk_value = 2131297118;
    public static final int tv_schedule_detail = 2131297120;
    public static final int tv_schedule_label = 2131297121;
    public static final int tv_schedule_value = 2131297122;
    public static final int tv_selected = 2131297126;
    public static final int tv_status = 2131297131;
    public static final int tv_structure = 2131297132;
    public static final int tv_submit = 2131297133;
    public static final int tv_submit_big = 2131297134;
    public static final int tv_tag_content = 2131297136;
    public static final int tv_time = 2131297138;
    public static final int tv_title = 2131297139;
    public static final int tv_turn = 2131297140;
    public static final int tv_turn_to_inspect = 2131297141;
    public static final int tv_un_qualified = 2131297142;
    /**
     * tv_wait_recheck_count is 2131297150 and tv_wait_reorganize_count is 2131297152; 2131297151
     * is unused.
     */
    public static final int tv_wait_recheck_count = 2131297150;
    public static final int tv_wait_reorganize_count = 2131297152;
    /**
     * unchecked is 2131297158, five above the last tv_ value, and is distinct from checked at
     * 2131296421.
     */
    public static final int unchecked = 2131297158;
    public static final int uniform = 2131297159;
    public static final int unlabeled = 2131297160;
    public static final int up = 2131297162;
    /**
     * upush_notification1 and upush_notification2 are adjacent, 2131297163 and 2131297164.
     */
    public static final int upush_notification1 = 2131297163;
    public static final int upush_notification2 = 2131297164;
    public static final int uri = 2131297165;
    public static final int useLogo = 2131297166;
    public static final int version_layout = 2131297167;
    public static final int version_textview = 2131297168;
    public static final int video_duration = 2131297169;
    public static final int video_play_button = 2131297170;
    public static final int viewClickTime = 2131297171;
    public static final int viewPager = 2131297172;
    /**
     * The view_ names are spread with gaps (2131297178, then 2131297182, 2131297183, 2131297189 to
     * 2131297193, 2131297195, 2131297196), so view_click is not adjacent to view_empty.
     */
    public static final int view_click = 2131297178;
    public static final int view_empty = 2131297182;
    public static final int view_error = 2131297183;
    public static final int view_loading = 2131297189;
    public static final int view_login = 2131297190;
    public static final int view_mask = 2131297191;
    public static final int view_offset_helper = 2131297192;
    public static final int view_place_content = 2131297193;
    public static final int view_show = 2131297195;
    public static final int view_tracing_point = 2131297196;
    public static final int visible = 2131297197;
    public static final int visible_removing_fragment_view_tag = 2131297198;
    /**
     * withText at 2131297202, wrap at 2131297203 and wrap_content at 2131297204 close the file.
     * wrap_content holds the largest value in the class, and no two constants anywhere above share
     * a value.
     */
    public static final int withText = 2131297202;
    public static final int wrap = 2131297203;
    public static final int wrap_content = 2131297204;
}
