/*
 * Collects the app's fixed lookup data: three arrays of drawable resource ids, indexed by
 * position, and a set of relative directory paths that all sit under one root folder. The arrays
 * and paths are static, so they are read without creating an instance.
 */
package com.obnero.scorekeeper.basketball;

import java.io.File;

/**
 * This class holds the static values for Constants 
 */ 
public final class Constants {
	
	/**
	 * Ten badge drawables; valid indexes are 0 to 9, and index i holds badge number i + 1.
	 */
	public static int[] badgeIcons = {
		R.drawable.badge_01,
		R.drawable.badge_02,
		R.drawable.badge_03,
		R.drawable.badge_04,
		R.drawable.badge_05,
		R.drawable.badge_06,
		R.drawable.badge_07,
		R.drawable.badge_08,
		R.drawable.badge_09,
		R.drawable.badge_10
	};
	
	/**
	 * Thirty-two team icons in order, so index 0 is team_icon_b01 and index 31 is team_icon_b32;
	 * an index of 32 or more throws ArrayIndexOutOfBoundsException.
	 */
	public static int[] teamIcons = {
        R.drawable.team_icon_b01,
        R.drawable.team_icon_b02,
        R.drawable.team_icon_b03,
        R.drawable.team_icon_b04,
        R.drawable.team_icon_b05,
        R.drawable.team_icon_b06,
        R.drawable.team_icon_b07,
        R.drawable.team_icon_b08,
		R.drawable.team_icon_b09,
		R.drawable.team_icon_b10,
        R.drawable.team_icon_b11,
        R.drawable.team_icon_b12,
        R.drawable.team_icon_b13,
        R.drawable.team_icon_b14,
        R.drawable.team_icon_b15,
        R.drawable.team_icon_b16,
		R.drawable.team_icon_b17,
		R.drawable.team_icon_b18,
		R.drawable.team_icon_b19,
		R.drawable.team_icon_b20,
		R.drawable.team_icon_b21,
		R.drawable.team_icon_b22,
		R.drawable.team_icon_b23,
		R.drawable.team_icon_b24,
		R.drawable.team_icon_b25,
		R.drawable.team_icon_b26,
		R.drawable.team_icon_b27,
		R.drawable.team_icon_b28,
		R.drawable.team_icon_b29,
		R.drawable.team_icon_b30,
		R.drawable.team_icon_b31,
		R.drawable.team_icon_b32
	};
	
	/**
	 * Fifty player icons in order; index i holds player_b(i + 1), so the last valid index is 49.
	 */
	public static int[] playerIcons = {
		R.drawable.player_b01,
		R.drawable.player_b02,
		R.drawable.player_b03,
		R.drawable.player_b04,
		R.drawable.player_b05,
		R.drawable.player_b06,
		R.drawable.player_b07,
		R.drawable.player_b08,
		R.drawable.player_b09,
		R.drawable.player_b10,
		R.drawable.player_b11,
		R.drawable.player_b12,
		R.drawable.player_b13,
		R.drawable.player_b14,
		R.drawable.player_b15,
		R.drawable.player_b16,
		R.drawable.player_b17,
		R.drawable.player_b18,
		R.drawable.player_b19,
		R.drawable.player_b20,
		R.drawable.player_b21,
		R.drawable.player_b22,
		R.drawable.player_b23,
		R.drawable.player_b24,
		R.drawable.player_b25,
		R.drawable.player_b26,
		R.drawable.player_b27,
		R.drawable.player_b28,
		R.drawable.player_b29,
		R.drawable.player_b30,
		R.drawable.player_b31,
		R.drawable.player_b32,
		R.drawable.player_b33,
		R.drawable.player_b34,
		R.drawable.player_b35,
		R.drawable.player_b36,
		R.drawable.player_b37,
		R.drawable.player_b38,
		R.drawable.player_b39,
		R.drawable.player_b40,
		R.drawable.player_b41,
		R.drawable.player_b42,
		R.drawable.player_b43,
		R.drawable.player_b44,
		R.drawable.player_b45,
		R.drawable.player_b46,
		R.drawable.player_b47,
		R.drawable.player_b48,
		R.drawable.player_b49,
		R.drawable.player_b50
	};
	
	/**
	 * The root has no leading separator, so it is a relative path, and it ends with File.separator
	 * so child names can be appended directly.
	 */
	public static final String rootDir = "NpBBK" + File.separator;
	/**
	 * Each subfolder is built on rootDir and also ends with a separator; with "/" as the separator
	 * this gives "NpBBK/Cache/".
	 */
	public static final String cacheDir = rootDir + "Cache" + File.separator;
	public static final String teamDir = rootDir + "team" + File.separator;
	public static final String playerDir = rootDir + "player" + File.separator;
	/**
	 * Appending a file name directly works: "NpBBK/screenshot/" plus "a.png" gives
	 * "NpBBK/screenshot/a.png".
	 */
	public static final String screenshotDir = rootDir + "screenshot" + File.separator;
}
