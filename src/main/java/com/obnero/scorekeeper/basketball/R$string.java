package com.obnero.scorekeeper.basketball;

/**
 * Each constant is an Android resource ID for a string, read as 0xPPTTEEEE. PP = 0x7f is the
 * application package, TT = 0x08 is the string type in this table, and EEEE is the entry index.
 * For example, ok = 0x7f080001 is entry 1 of type 0x08. The resource build assigns these values,
 * and they must match the packaged resource table. If one is edited by hand, getString() or
 * setText() will find a different string or throw Resources.NotFoundException.
 */
public final class R$string {
	/**
	 * The UM-prefixed and umeng_-prefixed entries are referenced by name from the bundled Umeng
	 * SDK code. Renaming or removing them breaks those lookups even when no app code uses them.
	 */
	public static final int UMAppUpdate = 0x7f080175;
	public static final int UMBreak_Network = 0x7f080170;
	public static final int UMContentTooLong = 0x7f080123;
	public static final int UMDeleteFeedback = 0x7f080138;
	public static final int UMDeleteMsg = 0x7f08013a;
	public static final int UMDeleteThread = 0x7f080136;
	public static final int UMDialog_InstallAPK = 0x7f080178;
	public static final int UMEmptyFbNotAllowed = 0x7f080122;
	public static final int UMFbList_ListItem_State_Fail = 0x7f080126;
	public static final int UMFbList_ListItem_State_ReSend = 0x7f080124;
	public static final int UMFbList_ListItem_State_Resending = 0x7f08012a;
	public static final int UMFbList_ListItem_State_Sending = 0x7f080125;
	public static final int UMFb_Atom_State_Fail = 0x7f080127;
	public static final int UMFb_Atom_State_Resend = 0x7f080129;
	public static final int UMFb_Atom_State_Sending = 0x7f080128;
	public static final int UMFeedbackContent = 0x7f08012f;
	public static final int UMFeedbackConversationTitle = 0x7f08012d;
	public static final int UMFeedbackGoBack = 0x7f080131;
	public static final int UMFeedbackGotIt = 0x7f080132;
	public static final int UMFeedbackListTitle = 0x7f08012c;
	public static final int UMFeedbackSeeDetail = 0x7f080133;
	public static final int UMFeedbackSummit = 0x7f080130;
	public static final int UMFeedbackTitle = 0x7f08012e;
	public static final int UMFeedbackUmengTitle = 0x7f08012b;
	public static final int UMGprsCondition = 0x7f080173;
	public static final int UMNewReplyAlertTitle = 0x7f080135;
	public static final int UMNewReplyFlick = 0x7f08013b;
	public static final int UMNewReplyHint = 0x7f08013d;
	public static final int UMNewReplyTitle = 0x7f08013c;
	public static final int UMNewVersion = 0x7f080172;
	public static final int UMNotNow = 0x7f080176;
	public static final int UMResendFeedback = 0x7f080139;
	public static final int UMToast_IsUpdating = 0x7f080177;
	public static final int UMUpdateNow = 0x7f080174;
	public static final int UMUpdateTitle = 0x7f080171;
	public static final int UMViewFeedback = 0x7f080137;
	public static final int UMViewThread = 0x7f080134;
	/**
	 * Field order is alphabetical, and uppercase sorts before lowercase. The IDs do not follow
	 * that order, so no code may assume that neighbouring fields have consecutive values.
	 */
	public static final int abc = 0x7f0800dd;
	public static final int about = 0x7f0800a5;
	public static final int account_bind = 0x7f08000c;
	public static final int add = 0x7f080007;
	public static final int add_comment = 0x7f080120;
	public static final int add_player = 0x7f08002e;
	public static final int add_player_success = 0x7f08003b;
	public static final int add_team = 0x7f080024;
	public static final int add_team_success = 0x7f08002b;
	public static final int all_player_list = 0x7f080035;
	public static final int amateur_mode = 0x7f080058;
	public static final int amateur_mode_tips = 0x7f08005a;
	public static final int app_name = 0x7f080014;
	public static final int as_free_player = 0x7f08002f;
	public static final int auth_fail = 0x7f08000f;
	public static final int auth_info = 0x7f080010;
	public static final int auth_success = 0x7f08000e;
	public static final int back = 0x7f080003;
	public static final int backup = 0x7f080105;
	public static final int backup_fail = 0x7f080109;
	public static final int backup_info = 0x7f080107;
	public static final int backup_restore = 0x7f080104;
	public static final int backup_success = 0x7f080108;
	public static final int bind = 0x7f08000b;
	public static final int can_not_delete = 0x7f0800b3;
	public static final int cancel = 0x7f080002;
	public static final int cancel_ad = 0x7f0800ab;
	public static final int cancel_ad_and_get_specialty_mode = 0x7f0800ad;
	public static final int cancel_bind = 0x7f08000d;
	public static final int cancel_weibo_bind_title = 0x7f080011;
	public static final int canel_scan_qrcode = 0x7f080115;
	public static final int change_club = 0x7f080026;
	public static final int change_player_success = 0x7f08003a;
	public static final int change_team_success = 0x7f08002a;
	public static final int choose_guest_team_player = 0x7f0800b7;
	public static final int choose_home_team_player = 0x7f0800b8;
	public static final int choose_team = 0x7f0800b4;
	public static final int choose_two_team_player = 0x7f0800b6;
	public static final int commit = 0x7f0800da;
	public static final int complete = 0x7f080004;
	public static final int connect_net_retry = 0x7f080019;
	public static final int continue_add = 0x7f08000a;
	public static final int continue_match = 0x7f080041;
	public static final int cover_story_info = 0x7f0800d6;
	public static final int create_match = 0x7f08003c;
	public static final int custom_mode = 0x7f080061;
	public static final int delete_lastest_record = 0x7f080053;
	public static final int delete_match = 0x7f080029;
	public static final int delete_match_title = 0x7f08002c;
	public static final int delete_player = 0x7f080027;
	public static final int delete_player_title = 0x7f080028;
	public static final int delete_record = 0x7f080052;
	public static final int delete_record_msg = 0x7f080055;
	public static final int delete_record_title = 0x7f080054;
	public static final int delete_team = 0x7f080021;
	public static final int delete_team_title = 0x7f080022;
	public static final int digital_off = 0x7f080065;
	public static final int digital_on = 0x7f080064;
	public static final int doing = 0x7f08010e;
	public static final int down_player = 0x7f08010f;
	public static final int edit = 0x7f080006;
	public static final int end = 0x7f0800b2;
	public static final int end_match = 0x7f080043;
	public static final int end_match2 = 0x7f080044;
	public static final int end_match_tips = 0x7f08005c;
	public static final int enter_ot_match = 0x7f080045;
	public static final int error_record = 0x7f0800ba;
	public static final int event_assist = 0x7f08007b;
	public static final int event_block = 0x7f08007d;
	public static final int event_change_player = 0x7f080080;
	public static final int event_def_foul = 0x7f080078;
	public static final int event_def_rebound = 0x7f080075;
	public static final int event_foul = 0x7f080076;
	public static final int event_hit_rate = 0x7f08007a;
	/**
	 * Numbering in names is lexical: template10 comes right after template1 here. The IDs run in
	 * numeric order of the suffix, template1 = 0x7f0800e8 up to template28 = 0x7f080103. Code that
	 * builds a template ID by adding an offset to template1 depends on that contiguous range
	 * staying unbroken.
	 */
	public static final int event_info_template1 = 0x7f0800e8;
	public static final int event_info_template10 = 0x7f0800f1;
	public static final int event_info_template11 = 0x7f0800f2;
	public static final int event_info_template12 = 0x7f0800f3;
	public static final int event_info_template13 = 0x7f0800f4;
	public static final int event_info_template14 = 0x7f0800f5;
	public static final int event_info_template15 = 0x7f0800f6;
	public static final int event_info_template16 = 0x7f0800f7;
	public static final int event_info_template17 = 0x7f0800f8;
	public static final int event_info_template18 = 0x7f0800f9;
	public static final int event_info_template19 = 0x7f0800fa;
	public static final int event_info_template2 = 0x7f0800e9;
	public static final int event_info_template20 = 0x7f0800fb;
	public static final int event_info_template21 = 0x7f0800fc;
	public static final int event_info_template22 = 0x7f0800fd;
	public static final int event_info_template23 = 0x7f0800fe;
	public static final int event_info_template24 = 0x7f0800ff;
	public static final int event_info_template25 = 0x7f080100;
	public static final int event_info_template26 = 0x7f080101;
	public static final int event_info_template27 = 0x7f080102;
	public static final int event_info_template28 = 0x7f080103;
	public static final int event_info_template3 = 0x7f0800ea;
	public static final int event_info_template4 = 0x7f0800eb;
	public static final int event_info_template5 = 0x7f0800ec;
	public static final int event_info_template6 = 0x7f0800ed;
	public static final int event_info_template7 = 0x7f0800ee;
	public static final int event_info_template8 = 0x7f0800ef;
	public static final int event_info_template9 = 0x7f0800f0;
	public static final int event_off_foul = 0x7f080077;
	public static final int event_off_rebound = 0x7f080074;
	public static final int event_one_point = 0x7f08006a;
	public static final int event_one_point_hit = 0x7f08006b;
	public static final int event_one_point_miss = 0x7f08006c;
	/**
	 * The name is used exactly as spelled. The Java field and the resource entry must share the
	 * same spelling, so correcting one without the other breaks the lookup.
	 */
	public static final int event_pasue = 0x7f08007f;
	public static final int event_point = 0x7f080069;
	public static final int event_rebound = 0x7f080073;
	/**
	 * event_short_info1..17 occupy the contiguous range 0x7f0800c0..0x7f0800d0, with 17 entries.
	 * Index n maps to 0x7f0800c0 + (n - 1) only while the range stays contiguous.
	 */
	public static final int event_short_info1 = 0x7f0800c0;
	public static final int event_short_info10 = 0x7f0800c9;
	public static final int event_short_info11 = 0x7f0800ca;
	public static final int event_short_info12 = 0x7f0800cb;
	public static final int event_short_info13 = 0x7f0800cc;
	public static final int event_short_info14 = 0x7f0800cd;
	public static final int event_short_info15 = 0x7f0800ce;
	public static final int event_short_info16 = 0x7f0800cf;
	public static final int event_short_info17 = 0x7f0800d0;
	public static final int event_short_info2 = 0x7f0800c1;
	public static final int event_short_info3 = 0x7f0800c2;
	public static final int event_short_info4 = 0x7f0800c3;
	public static final int event_short_info5 = 0x7f0800c4;
	public static final int event_short_info6 = 0x7f0800c5;
	public static final int event_short_info7 = 0x7f0800c6;
	public static final int event_short_info8 = 0x7f0800c7;
	public static final int event_short_info9 = 0x7f0800c8;
	public static final int event_steal = 0x7f08007c;
	public static final int event_technical_foul = 0x7f080079;
	public static final int event_three_point = 0x7f080070;
	public static final int event_three_point_hit = 0x7f080071;
	public static final int event_three_point_miss = 0x7f080072;
	public static final int event_turnovers = 0x7f08007e;
	public static final int event_two_point = 0x7f08006d;
	public static final int event_two_point_hit = 0x7f08006e;
	public static final int event_two_point_miss = 0x7f08006f;
	public static final int exchange_center = 0x7f080066;
	public static final int exitQuery = 0x7f080000;
	public static final int fifb_mode = 0x7f080060;
	public static final int finished_match = 0x7f080046;
	public static final int foul_count = 0x7f080051;
	public static final int free_get_point = 0x7f0800aa;
	public static final int free_player_list = 0x7f080036;
	public static final int get_goods_rate = 0x7f0800a8;
	public static final int get_pay_version = 0x7f0800e0;
	public static final int get_pay_version_info = 0x7f0800e1;
	public static final int get_point_ing = 0x7f0800a9;
	public static final int get_specialty_mode = 0x7f0800ac;
	public static final int guest_team = 0x7f080095;
	public static final int head_image_updated = 0x7f0800d4;
	public static final int hide = 0x7f0800dc;
	public static final int home_team = 0x7f080094;
	public static final int leave_match = 0x7f080040;
	public static final int leave_match_tips = 0x7f08005b;
	public static final int loading = 0x7f080012;
	public static final int logging_data = 0x7f080048;
	public static final int manager_player = 0x7f08002d;
	public static final int manager_team = 0x7f080023;
	public static final int match_detail_data = 0x7f08008e;
	public static final int match_foul_count = 0x7f080086;
	public static final int match_foul_count2 = 0x7f080087;
	public static final int match_mode = 0x7f08005e;
	public static final int match_not_start = 0x7f08003f;
	public static final int match_pause_count = 0x7f080084;
	public static final int match_pause_count2 = 0x7f080085;
	public static final int match_player_foul_count = 0x7f080088;
	public static final int match_player_foul_count2 = 0x7f080089;
	public static final int match_quer_count = 0x7f080081;
	public static final int match_quer_time = 0x7f080082;
	public static final int match_quer_time2 = 0x7f080083;
	public static final int match_setting = 0x7f08009d;
	public static final int match_timeout_pause_count = 0x7f08008c;
	public static final int match_timeout_pause_count2 = 0x7f08008d;
	public static final int match_timeout_time = 0x7f08008a;
	public static final int match_timeout_time2 = 0x7f08008b;
	public static final int more = 0x7f080008;
	public static final int more_data = 0x7f080097;
	public static final int name = 0x7f0800d8;
	public static final int nba_mode = 0x7f08005f;
	public static final int no_app_support = 0x7f0800a7;
	public static final int no_backup = 0x7f080106;
	public static final int not_active_pro_mode = 0x7f0800de;
	public static final int not_active_pro_mode_info = 0x7f0800df;
	public static final int not_choose_player = 0x7f0800b5;
	public static final int ok = 0x7f080001;
	public static final int operation = 0x7f080013;
	public static final int ot_quer_number = 0x7f0800be;
	public static final int ot_quer_number2 = 0x7f0800bf;
	public static final int ot_quer_number_start = 0x7f080121;
	public static final int pause_count = 0x7f08004c;
	public static final int paused_match = 0x7f08004e;
	public static final int phonenum = 0x7f0800d9;
	public static final int player_foul_count_max = 0x7f0800d1;
	public static final int player_info = 0x7f080033;
	public static final int player_name = 0x7f080034;
	public static final int player_number = 0x7f080098;
	public static final int player_number2 = 0x7f080099;
	public static final int player_qrcode = 0x7f080116;
	public static final int player_station = 0x7f08009a;
	public static final int player_station2 = 0x7f08009b;
	public static final int player_team = 0x7f08009c;
	public static final int please_input_advise = 0x7f0800d7;
	public static final int please_input_player_name = 0x7f080032;
	public static final int please_input_team_name = 0x7f08001b;
	public static final int point_not_enough = 0x7f0800b0;
	public static final int pull_to_refresh_pull_label = 0x7f08013e;
	public static final int pull_to_refresh_refreshing_label = 0x7f080140;
	public static final int pull_to_refresh_release_label = 0x7f08013f;
	public static final int pull_to_refresh_tap_label = 0x7f080141;
	public static final int qrcode = 0x7f080112;
	public static final int qrcode_error = 0x7f080119;
	public static final int qrcode_info = 0x7f08011a;
	public static final int qrcode_summary = 0x7f08011c;
	public static final int qrcode_title = 0x7f08011b;
	public static final int quer_number = 0x7f0800bb;
	public static final int quer_number2 = 0x7f0800bd;
	public static final int quer_number_start = 0x7f0800bc;
	public static final int ready_end_match = 0x7f080050;
	public static final int recent_record = 0x7f080049;
	public static final int record_mode = 0x7f080056;
	public static final int recorder_pause_match = 0x7f08004f;
	public static final int restore = 0x7f08010a;
	public static final int restore_info = 0x7f08010b;
	/**
	 * Both restroe_ entries must keep this spelling to stay matched with their resource entries
	 * and with every caller.
	 */
	public static final int restroe_fail = 0x7f08010d;
	public static final int restroe_success = 0x7f08010c;
	public static final int return_about = 0x7f080016;
	public static final int revert_match = 0x7f080042;
	public static final int running_match = 0x7f080047;
	public static final int save = 0x7f080005;
	public static final int scan_qrcode = 0x7f080113;
	public static final int scan_qrcode_info = 0x7f080114;
	public static final int sdcard_not_ok = 0x7f0800b1;
	public static final int sdcard_state_bad_alert_msg = 0x7f080018;
	public static final int select_guestteam_player = 0x7f080038;
	public static final int select_hometeam_player = 0x7f080037;
	public static final int select_image_title = 0x7f08001a;
	public static final int select_match_mode = 0x7f08005d;
	public static final int select_player_number = 0x7f080031;
	public static final int select_player_pic = 0x7f080067;
	public static final int select_player_position = 0x7f080030;
	public static final int select_team = 0x7f080025;
	public static final int select_team_pic = 0x7f080068;
	public static final int selected = 0x7f080062;
	public static final int set_wallpager = 0x7f080090;
	public static final int set_wallpager_fail = 0x7f080092;
	public static final int set_wallpager_success = 0x7f080091;
	public static final int setting_auto_get_location = 0x7f0800a3;
	public static final int setting_input_mode = 0x7f08009e;
	public static final int setting_screen_keep_on = 0x7f08009f;
	public static final int setting_shake_delete_record = 0x7f0800a0;
	public static final int setting_tips = 0x7f0800a2;
	public static final int setting_vibrator_on = 0x7f0800a1;
	public static final int share_data = 0x7f08008f;
	public static final int share_info = 0x7f080111;
	public static final int share_qrcode = 0x7f080118;
	/**
	 * share_template3 has no entry; the sequence jumps from 2 to 4. Any index-based lookup across
	 * these IDs must not assume a template 3 exists.
	 */
	public static final int share_template1 = 0x7f0800e2;
	public static final int share_template2 = 0x7f0800e3;
	public static final int share_template4 = 0x7f0800e4;
	public static final int share_template5 = 0x7f0800e5;
	public static final int share_template6 = 0x7f0800e6;
	public static final int share_template7 = 0x7f0800e7;
	public static final int share_to_friend = 0x7f08011d;
	public static final int shopping_info1 = 0x7f0800ae;
	public static final int shopping_info2 = 0x7f0800af;
	public static final int sina_weibo = 0x7f0800a4;
	public static final int specialty_mode = 0x7f080057;
	public static final int specialty_mode_tips = 0x7f080059;
	public static final int start_game = 0x7f080015;
	public static final int start_match = 0x7f08003d;
	public static final int start_match2 = 0x7f08003e;
	public static final int stop_build_match = 0x7f08004a;
	public static final int stop_build_match_title = 0x7f08004b;
	public static final int team_change_player = 0x7f08001f;
	public static final int team_data = 0x7f08001e;
	public static final int team_foul_count_end = 0x7f0800d3;
	public static final int team_foul_count_max = 0x7f0800d2;
	public static final int team_history_data = 0x7f080020;
	public static final int team_info = 0x7f08001c;
	public static final int team_name = 0x7f08001d;
	public static final int team_pause = 0x7f08004d;
	public static final int team_player_count_not_equals = 0x7f0800b9;
	public static final int team_qrcode = 0x7f080117;
	public static final int time_division = 0x7f080096;
	public static final int topics = 0x7f0800db;
	public static final int umeng_example_home_btn_plus = 0x7f08016e;
	public static final int umeng_socialize_back = 0x7f080145;
	public static final int umeng_socialize_comment = 0x7f080143;
	public static final int umeng_socialize_comment_detail = 0x7f080144;
	public static final int umeng_socialize_friends = 0x7f080147;
	public static final int umeng_socialize_login = 0x7f080152;
	public static final int umeng_socialize_login_qq = 0x7f080151;
	public static final int umeng_socialize_msg_hor = 0x7f08014d;
	public static final int umeng_socialize_msg_min = 0x7f08014c;
	public static final int umeng_socialize_msg_sec = 0x7f08014b;
	public static final int umeng_socialize_near_At = 0x7f080146;
	public static final int umeng_socialize_network_break_alert = 0x7f080142;
	public static final int umeng_socialize_send = 0x7f080148;
	public static final int umeng_socialize_share_content = 0x7f080150;
	public static final int umeng_socialize_text_add_custom_platform = 0x7f08016d;
	public static final int umeng_socialize_text_authorize = 0x7f080154;
	public static final int umeng_socialize_text_choose_account = 0x7f080153;
	public static final int umeng_socialize_text_comment_hint = 0x7f080158;
	public static final int umeng_socialize_text_douban_key = 0x7f08016a;
	public static final int umeng_socialize_text_friend_list = 0x7f080159;
	public static final int umeng_socialize_text_login_fail = 0x7f080157;
	public static final int umeng_socialize_text_qq_key = 0x7f080167;
	public static final int umeng_socialize_text_qq_zone_key = 0x7f080168;
	public static final int umeng_socialize_text_renren_key = 0x7f080169;
	public static final int umeng_socialize_text_sina_key = 0x7f080166;
	public static final int umeng_socialize_text_tencent_key = 0x7f080165;
	public static final int umeng_socialize_text_tencent_no_connection = 0x7f08015b;
	public static final int umeng_socialize_text_tencent_no_install = 0x7f08015e;
	public static final int umeng_socialize_text_tencent_oauth_login_fail = 0x7f08015c;
	public static final int umeng_socialize_text_tencent_version_no_match = 0x7f08015d;
	public static final int umeng_socialize_text_ucenter = 0x7f080156;
	public static final int umeng_socialize_text_unauthorize = 0x7f080155;
	public static final int umeng_socialize_text_visitor = 0x7f08015a;
	public static final int umeng_socialize_text_waitting = 0x7f08015f;
	public static final int umeng_socialize_text_waitting_message = 0x7f080164;
	public static final int umeng_socialize_text_waitting_qq = 0x7f080162;
	public static final int umeng_socialize_text_waitting_redirect = 0x7f080163;
	public static final int umeng_socialize_text_waitting_share = 0x7f08016f;
	public static final int umeng_socialize_text_waitting_weixin = 0x7f080160;
	public static final int umeng_socialize_text_waitting_weixin_circle = 0x7f080161;
	public static final int umeng_socialize_text_weixin_circle_key = 0x7f08016c;
	public static final int umeng_socialize_text_weixin_key = 0x7f08016b;
	public static final int umeng_socialize_tip_blacklist = 0x7f080149;
	public static final int umeng_socialize_tip_loginfailed = 0x7f08014a;
	public static final int umeng_socialize_ucenter_login_title_guide = 0x7f08014e;
	public static final int umeng_socialize_ucenter_login_title_platform = 0x7f08014f;
	public static final int umeng_xp_action_browse = 0x7f08017b;
	public static final int umeng_xp_action_callphone = 0x7f080186;
	public static final int umeng_xp_action_download = 0x7f08017c;
	public static final int umeng_xp_action_open = 0x7f08017a;
	public static final int umeng_xp_back = 0x7f080180;
	public static final int umeng_xp_back_to_top = 0x7f08017e;
	public static final int umeng_xp_dowloadOrNot = 0x7f080184;
	public static final int umeng_xp_dowload_dialog_cinfo = 0x7f080183;
	public static final int umeng_xp_dowload_dialog_dinfo = 0x7f080182;
	public static final int umeng_xp_failed_loading = 0x7f080185;
	public static final int umeng_xp_more = 0x7f08017f;
	public static final int umeng_xp_network_break_alert = 0x7f08017d;
	public static final int umeng_xp_no_browser_tips = 0x7f080187;
	public static final int umeng_xp_size = 0x7f080179;
	public static final int umeng_xp_title_info = 0x7f080181;
	/**
	 * The umneg_ prefix differs from umeng_ and must stay as written; references resolve by exact
	 * name.
	 */
	public static final int umneg_my_feedback = 0x7f08011e;
	public static final int umneg_my_feedback_to_back = 0x7f08011f;
	public static final int unexist_player = 0x7f080039;
	public static final int unknown = 0x7f080009;
	public static final int unselected = 0x7f080063;
	public static final int up_player = 0x7f080110;
	public static final int version_info = 0x7f080017;
	public static final int vs = 0x7f080093;
	public static final int welcome_page = 0x7f0800a6;
	public static final int win_lose_count = 0x7f0800d5;

}
