package com.obnero.scorekeeper.basketball;

/** Animation resources */
public final class R$anim {
    /**
     * Every id in this class has the 0x7f04 prefix and counts up by one from 0x7f040000 in line
     * order. The np_ entries come first, and the umeng_socialize and umeng_xp entries follow from
     * 0x7f040007 up to 0x7f04001d. Each value is a plain int constant, so code that uses it holds
     * its own copy of the number, and a changed value only takes effect once that code is built
     * again.
     */
    public static final int np_alpha_scale_translate = 0x7f040000;
    public static final int np_cover_push_in = 0x7f040001;
    public static final int np_cover_push_out = 0x7f040002;
    public static final int np_cycle = 0x7f040003;
    public static final int np_layout_shake = 0x7f040004;
    public static final int np_slide_down_out = 0x7f040005;
    public static final int np_slide_up_in = 0x7f040006;
    public static final int umeng_socialize_fade_in = 0x7f040007;
    public static final int umeng_socialize_fade_out = 0x7f040008;
    public static final int umeng_socialize_shareboard_animation_in = 0x7f040009;
    public static final int umeng_socialize_shareboard_animation_out = 0x7f04000a;
    public static final int umeng_socialize_slide_in_from_bottom = 0x7f04000b;
    public static final int umeng_socialize_slide_out_from_bottom = 0x7f04000c;
    public static final int umeng_xp_fade_in = 0x7f04000d;
    public static final int umeng_xp_fade_out = 0x7f04000e;
    public static final int umeng_xp_large_gallery_in = 0x7f04000f;
    public static final int umeng_xp_progressbar = 0x7f040010;
    public static final int umeng_xp_push_down_out = 0x7f040011;
    public static final int umeng_xp_push_up_in = 0x7f040012;
    public static final int umeng_xp_push_up_out = 0x7f040013;
    public static final int umeng_xp_slide_in_from_bottom = 0x7f040014;
    public static final int umeng_xp_slide_in_from_left = 0x7f040015;
    public static final int umeng_xp_slide_in_from_right = 0x7f040016;
    public static final int umeng_xp_slide_in_from_top = 0x7f040017;
    public static final int umeng_xp_slide_out_from_bottom = 0x7f040018;
    public static final int umeng_xp_slide_out_from_left = 0x7f040019;
    public static final int umeng_xp_slide_out_from_right = 0x7f04001a;
    public static final int umeng_xp_slide_out_from_top = 0x7f04001b;
    public static final int umeng_xp_zoom_in = 0x7f04001c;
    public static final int umeng_xp_zoom_out = 0x7f04001d;
}
