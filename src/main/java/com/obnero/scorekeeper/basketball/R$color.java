package com.obnero.scorekeeper.basketball;

/**
 * Several pairs here have their values out of line order: sbc_layout_view and sbc_list_item,
 * status_text and status_view, grgray and header. Code that keys on a value, or a switch over
 * these values, has to use the value actually assigned.
 */
public final class R$color {
    public static final int bg_color=0x7f060000;
    public static final int contents_text=0x7f060001;
    public static final int encode_view=0x7f060002;
    public static final int help_button_view=0x7f060003;
    public static final int help_view=0x7f060004;
    public static final int possible_result_points=0x7f060005;
    public static final int result_image_border=0x7f060006;
    public static final int result_minor_text=0x7f060007;
    public static final int result_points=0x7f060008;
    public static final int result_text=0x7f060009;
    public static final int result_view=0x7f06000a;
    public static final int sbc_header_text=0x7f06000b;
    public static final int sbc_header_view=0x7f06000c;
    public static final int sbc_layout_view=0x7f06000e;
    public static final int sbc_list_item=0x7f06000d;
    public static final int sbc_page_number_text=0x7f06000f;
    public static final int sbc_snippet_text=0x7f060010;
    public static final int share_text=0x7f060011;
    public static final int share_view=0x7f060012;
    public static final int status_text=0x7f060014;
    public static final int status_view=0x7f060013;
    public static final int transparent=0x7f060015;
    public static final int viewfinder_frame=0x7f060016;
    public static final int viewfinder_laser=0x7f060017;
    public static final int viewfinder_mask=0x7f060018;
    public static final int grgray=0x7f06001a;
    public static final int header=0x7f060019;
    /* 友盟 UMSocail */
    public static final int umeng_socialize_color_group=0x7f06001c;
    /**  分享评论页的背景色 */
    public static final int umeng_socialize_comments_bg=0x7f06001b;
    /**
     * The umeng_socialize color values are not consecutive in line order; 0x7f06001b through
     * 0x7f060027 are spread across this block.
     */
    public static final int umeng_socialize_divider=0x7f06001f;
    public static final int umeng_socialize_edit_bg=0x7f060026;
    public static final int umeng_socialize_grid_divider_line=0x7f060027;
    /**  列表的背景色	  */
    public static final int umeng_socialize_list_item_bgcolor=0x7f06001e;
    /**  列表的字体颜色	  */
    public static final int umeng_socialize_list_item_textcolor=0x7f06001d;
    public static final int umeng_socialize_text_friends_list=0x7f060022;
    /**  分享内容按钮的字体颜色,分享评论/返回按钮	  */
    public static final int umeng_socialize_text_share_content=0x7f060023;
    /**  列表时间字体颜色	  */
    public static final int umeng_socialize_text_time=0x7f060020;
    /**  标题文字	  */
    public static final int umeng_socialize_text_title=0x7f060021;
    public static final int umeng_socialize_text_ucenter=0x7f060025;
    public static final int umeng_socialize_ucenter_bg=0x7f060024;
}
