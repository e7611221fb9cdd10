package com.obnero.scorekeeper.basketball;

/**
 * Style IDs use type byte 0x0a under package 0x7f. For example, panelBtn = 0x7f0a0000 is entry 0.
 * The values must match the packaged resources, or setTheme() and style references resolve to the
 * wrong style.
 */
public final class R$style {
	/**
	 * Theme_UMDefault and Theme_UMDialog, with underscores in the field name, correspond to dotted
	 * style names in resources. Both forms must stay consistent.
	 */
	public static final int Theme_UMDefault = 0x7f0a0026;
	public static final int Theme_UMDialog = 0x7f0a0025;
	public static final int digitalSelector = 0x7f0a0019;
	public static final int listLine = 0x7f0a0018;
	public static final int matchDetailPlayerDataItem = 0x7f0a0010;
	public static final int matchDetailTeamName = 0x7f0a000f;
	public static final int panelBtn = 0x7f0a0000;
	public static final int playerActionRecent = 0x7f0a000e;
	public static final int playerIcon = 0x7f0a0006;
	public static final int playerIconPanel = 0x7f0a0009;
	public static final int playerIconRecent = 0x7f0a000c;
	public static final int playerLayout = 0x7f0a0005;
	public static final int playerLayoutPanel = 0x7f0a0008;
	public static final int playerLayoutRecent = 0x7f0a000b;
	public static final int playerName = 0x7f0a0007;
	public static final int playerNamePanel = 0x7f0a000a;
	public static final int playerNameRecent = 0x7f0a000d;
	public static final int recordItemMsgText = 0x7f0a0012;
	public static final int recordItemMsgTime = 0x7f0a0013;
	public static final int recordListItem = 0x7f0a0011;
	public static final int relativeCenterText = 0x7f0a0015;
	public static final int relativeLeftText = 0x7f0a0014;
	public static final int relativeRightImage = 0x7f0a0017;
	public static final int relativeRightText = 0x7f0a0016;
	public static final int shareQrBtn = 0x7f0a0003;
	public static final int tableText = 0x7f0a001a;
	public static final int teamDataHint = 0x7f0a001c;
	public static final int teamDataNumber = 0x7f0a001b;
	public static final int topbar = 0x7f0a0001;
	public static final int topbarBtn = 0x7f0a0002;
	public static final int topbarTitle = 0x7f0a0004;
	/**
	 * Styles prefixed umeng_ are looked up by the bundled SDK. Keep them even if app code never
	 * references them.
	 */
	public static final int umeng_socialize_action_bar_item_im = 0x7f0a001e;
	public static final int umeng_socialize_action_bar_item_tv = 0x7f0a001f;
	public static final int umeng_socialize_action_bar_itemlayout = 0x7f0a001d;
	public static final int umeng_socialize_dialog_anim_fade = 0x7f0a0023;
	public static final int umeng_socialize_dialog_animations = 0x7f0a0022;
	public static final int umeng_socialize_divider = 0x7f0a0027;
	public static final int umeng_socialize_edit_padding = 0x7f0a0029;
	public static final int umeng_socialize_list_item = 0x7f0a0028;
	public static final int umeng_socialize_popup_dialog = 0x7f0a0021;
	public static final int umeng_socialize_popup_dialog_anim = 0x7f0a0020;
	public static final int umeng_socialize_shareboard_animation = 0x7f0a0024;
	public static final int umeng_xp_dialog_animations = 0x7f0a0031;
	public static final int umeng_xp_dialog_but = 0x7f0a002d;
	public static final int umeng_xp_dialog_cancel = 0x7f0a002f;
	public static final int umeng_xp_dialog_download = 0x7f0a002e;
	public static final int umeng_xp_dialog_download_window = 0x7f0a0030;
	public static final int umeng_xp_download_but = 0x7f0a002b;
	public static final int umeng_xp_grad_but = 0x7f0a002a;
	public static final int umeng_xp_more_but = 0x7f0a002c;

}
