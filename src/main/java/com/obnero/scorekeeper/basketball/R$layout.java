package com.obnero.scorekeeper.basketball;

/**
 * Layout ids use the 0x7f03 prefix and rise by one in line order, from np_ad_item at 0x7f030000 to
 * umeng_xp_webview_landing_page at 0x7f030076, which gives 119 entries. The np_ layouts take
 * 0x7f030000 to 0x7f030038. umeng_common_download_notification is 0x7f030039, and the umeng_fb,
 * umeng_socialize and umeng_xp groups follow in that order. Inserting a name in the middle would
 * shift every value after it, so any stored copy of one of these ints would no longer match the
 * resource it was meant for.
 */
public final class R$layout {
    public static final int np_ad_item=0x7f030000;
    public static final int np_add_footer_view=0x7f030001;
    public static final int np_choose_pic=0x7f030002;
    public static final int np_digital_selector=0x7f030003;
    public static final int np_exchange_center=0x7f030004;
    public static final int np_launch=0x7f030005;
    public static final int np_main=0x7f030006;
    public static final int np_match_detail=0x7f030007;
    /**
     * The amateur and professional player-data adapters are separate layouts at 0x7f030008 and
     * 0x7f03000a, with the page layout between them at 0x7f030009.
     */
    public static final int np_match_detail_players_data_amateur_adapter=0x7f030008;
    /* match detail */
    public static final int np_match_detail_players_data_page=0x7f030009;
    public static final int np_match_detail_players_data_professional_adapter=0x7f03000a;
    public static final int np_match_detail_single_player_data=0x7f03000b;
    public static final int np_match_detail_team_data_page=0x7f03000c;
    public static final int np_match_history_event_page=0x7f03000d;
    public static final int np_match_history_view_pager=0x7f03000e;
    public static final int np_match_list_page=0x7f03000f;
    /* Match Manager */
    public static final int np_match_manager=0x7f030010;
    public static final int np_match_manager_adapter=0x7f030011;
    public static final int np_match_panel_loading_more=0x7f030012;
    /* Match Ready */
    public static final int np_match_ready=0x7f030013;
    public static final int np_match_ready_choose_player_adapter=0x7f030014;
    public static final int np_match_ready_choose_player_page=0x7f030015;
    public static final int np_match_ready_choose_team_page=0x7f030016;
    public static final int np_match_ready_select_match_mode=0x7f030017;
    public static final int np_match_ready_select_record_mode=0x7f030018;
    public static final int np_match_record_info_adapter=0x7f030019;
    /* match running */
    public static final int np_match_running=0x7f03001a;
    public static final int np_match_running_choose_player=0x7f03001b;
    public static final int np_match_running_event_page=0x7f03001c;
    public static final int np_match_running_panel_mask=0x7f03001d;
    public static final int np_match_running_panel_page=0x7f03001e;
    public static final int np_match_running_panel_player_and_event=0x7f03001f;
    public static final int np_match_running_panel_recent_record=0x7f030020;
    public static final int np_match_running_side_menu=0x7f030021;
    public static final int np_match_running_view_page=0x7f030022;
    public static final int np_match_score_panel=0x7f030023;
    /* more */
    public static final int np_more=0x7f030024;
    public static final int np_more_about=0x7f030025;
    public static final int np_more_account=0x7f030026;
    public static final int np_more_adapter=0x7f030027;
    public static final int np_more_backup=0x7f030028;
    public static final int np_more_help=0x7f030029;
    public static final int np_more_setting=0x7f03002a;
    public static final int np_pic_grid_adapter=0x7f03002b;
    public static final int np_picgetter_layout=0x7f03002c;
    public static final int np_player_list_page=0x7f03002d;
    public static final int np_player_manager=0x7f03002e;
    public static final int np_player_manager_adapter=0x7f03002f;
    public static final int np_player_number_choose=0x7f030030;
    public static final int np_player_profile=0x7f030031;
    public static final int np_product_concept=0x7f030032;
    public static final int np_qrcode_item=0x7f030033;
    public static final int np_team_manager=0x7f030034;
    public static final int np_team_manager_adapter=0x7f030035;
    public static final int np_team_profile=0x7f030036;
    public static final int qrcode_camera=0x7f030037;
    public static final int qrcode_layout=0x7f030038;
    /**
     * This layout and all those after it use names chosen by the umeng libraries, and those
     * libraries find them by name. Keep the names exactly as written, including the spellings
     * titile and clould, or the lookups will no longer find them.
     */
    public static final int umeng_common_download_notification=0x7f030039;
    /*
	 * 反馈sdk
	 */
    public static final int umeng_fb_atom=0x7f03003a;
    public static final int umeng_fb_conversation=0x7f03003b;
    public static final int umeng_fb_conversation_item=0x7f03003c;
    public static final int umeng_fb_conversations=0x7f03003d;
    public static final int umeng_fb_conversations_item=0x7f03003e;
    public static final int umeng_fb_list_item=0x7f03003f;
    public static final int umeng_fb_new_reply_alert_dialog=0x7f030040;
    public static final int umeng_fb_send_feedback=0x7f030041;
    /*
	 * UMSocail 视图
	 */
    public static final int umeng_socialize_actionbar=0x7f030042;
    public static final int umeng_socialize_at_item=0x7f030043;
    public static final int umeng_socialize_at_overlay=0x7f030044;
    public static final int umeng_socialize_at_view=0x7f030045;
    public static final int umeng_socialize_base_alert_dialog=0x7f030046;
    public static final int umeng_socialize_base_alert_dialog_button=0x7f030047;
    public static final int umeng_socialize_bind_select_dialog=0x7f030048;
    /*  评论sdk视图	 */
    public static final int umeng_socialize_comment_content=0x7f030049;
    public static final int umeng_socialize_comment_detail=0x7f03004a;
    public static final int umeng_socialize_comment_detail_nomap=0x7f03004b;
    public static final int umeng_socialize_comment_item=0x7f03004c;
    public static final int umeng_socialize_comment_more=0x7f03004d;
    public static final int umeng_socialize_comment_view=0x7f03004e;
    public static final int umeng_socialize_composer_header=0x7f03004f;
    public static final int umeng_socialize_failed_load_page=0x7f030050;
    public static final int umeng_socialize_full_alert_dialog=0x7f030051;
    public static final int umeng_socialize_full_alert_dialog_item=0x7f030052;
    public static final int umeng_socialize_full_curtain=0x7f030053;
    public static final int umeng_socialize_oauth_dialog=0x7f030054;
    public static final int umeng_socialize_post_comment=0x7f030055;
    public static final int umeng_socialize_post_comment_platform=0x7f030056;
    public static final int umeng_socialize_post_share=0x7f030057;
    public static final int umeng_socialize_pull_to_refresh_header=0x7f030058;
    public static final int umeng_socialize_shareboard_item=0x7f030059;
    public static final int umeng_socialize_simple_spinner_item=0x7f03005a;
    public static final int umeng_socialize_titile_bar=0x7f03005b;
    public static final int umeng_socialize_titile_bar_comment=0x7f03005c;
    public static final int umeng_socialize_ucenter=0x7f03005d;
    public static final int umeng_socialize_ucenter_platform_item=0x7f03005e;
    /*
	 * 推广sdk
	 */
    public static final int umeng_xp_banner=0x7f03005f;
    public static final int umeng_xp_clould_dialog=0x7f030060;
    public static final int umeng_xp_component_back_bottom=0x7f030061;
    public static final int umeng_xp_component_back_top=0x7f030062;
    public static final int umeng_xp_component_flipper_content=0x7f030063;
    public static final int umeng_xp_component_focus_banner=0x7f030064;
    public static final int umeng_xp_component_foucused_app=0x7f030065;
    public static final int umeng_xp_container_banner=0x7f030066;
    public static final int umeng_xp_container_banner_more=0x7f030067;
    public static final int umeng_xp_download_dialog=0x7f030068;
    public static final int umeng_xp_download_dialog_landscape=0x7f030069;
    public static final int umeng_xp_floatdialog_content=0x7f03006a;
    /**
	 * 全屏推荐
	 */
    public static final int umeng_xp_full_screen_focus=0x7f03006b;
    public static final int umeng_xp_full_screen_list=0x7f03006c;
    public static final int umeng_xp_highlight_banner=0x7f03006d;
    public static final int umeng_xp_highlight_banner_more=0x7f03006e;
    public static final int umeng_xp_large_gallery=0x7f03006f;
    public static final int umeng_xp_large_gallery_item=0x7f030070;
    public static final int umeng_xp_normal_banner=0x7f030071;
    public static final int umeng_xp_partners_banner=0x7f030072;
    public static final int umeng_xp_partners_banner_grid_item=0x7f030073;
    public static final int umeng_xp_recom_header=0x7f030074;
    public static final int umeng_xp_scroll_view_list=0x7f030075;
    public static final int umeng_xp_webview_landing_page=0x7f030076;
}
