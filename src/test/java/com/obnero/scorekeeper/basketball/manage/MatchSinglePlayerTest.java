package com.obnero.scorekeeper.basketball.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;
import android.view.View;

import com.obnero.scorekeeper.basketball.ui.manage.MatchManagerActivity;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/** Job 23: one player of a match, opened from a players page of the match detail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = MatchSinglePlayerTest.HostWallpaper.class)
public class MatchSinglePlayerTest extends ManageTestBase {

	/**
	 * The device's wallpaper service. Robolectric 4.18.1's own WallpaperManager shadow can't load
	 * on SDK 35 (NoClassDefFoundError android/app/wallpaper/WallpaperDescription), so this one
	 * keeps the bitmap, or fails the way a device does (IOException) when broken is set.
	 */
	@Implements(WallpaperManager.class)
	public static class HostWallpaper {
		/**
		 * Static because Robolectric makes a new shadow for each WallpaperManager; the test reads
		 * the last bitmap through the class instead.
		 */
		static Bitmap wallpaper;
		static boolean broken;

		@Implementation
		protected void setBitmap(Bitmap bitmap) throws IOException {
			if (broken) {
				throw new IOException("wallpaper service failed");
			}
			wallpaper = bitmap;
		}
	}

	/**
	 * The static fields outlive a test, so a bitmap or the broken flag left by an earlier test is
	 * cleared first.
	 */
	@Before
	public void clearWallpaper() {
		HostWallpaper.wallpaper = null;
		HostWallpaper.broken = false;
	}

	/**
	 * Completed match: stats, badges, another picture, that picture as wallpaper (and the failure
	 * toast), share. The stored stats are stale (zeros), as the badges must follow the stats the
	 * page recomputes from the events: A3 leads in points and shares the rebound lead.
	 */
	@Test
	public void completedMatchPlayer() {
		// With the stored points and rebounds of match 3 zeroed, the badges can only come out
		// right if the page recomputes the stats from the events.
		db.execSQL("update runningplayer set point=0, rebounds=0 where matchId=3");
		Activity player = openPlayer(string("contextmenu_view_this_match"), "historyListView", 0, 1);

		assertEquals("球员A3", text(player.getWindow().getDecorView(), "head_text_code"));
		assertEquals("示例球队A", text(player.getWindow().getDecorView(), "head_text_height"));
		assertEquals("Power forward", text(player.getWindow().getDecorView(), "head_text_player"));
		assertEquals("8", text(player.getWindow().getDecorView(), "overtime_data_single_count_t1"));
		assertEquals("1", text(player.getWindow().getDecorView(), "overtime_data_single_count_t2"));
		// The load task must hold this very player screen as its context, not another instance.
		assertSame(player, field(field(player, "loadTask"), "context"));
		assertEquals(View.VISIBLE, view(player, "special_icon_0").getVisibility());
		assertEquals(View.VISIBLE, view(player, "special_icon_1").getVisibility());
		assertEquals(View.GONE, view(player, "special_icon_2").getVisibility());

		ImageView background = (ImageView) view(player, "head_background_image");
		// The centre pixel stands in for the picture shown, so a change of picture shows up as a
		// change of this value.
		int first = centre(((BitmapDrawable) background.getDrawable()).getBitmap());
		// Clicks until the centre pixel changes, in case a click shows the same picture again; the
		// 100-click bound ends the loop so the assertion below fails instead of hanging.
		for (int i = 0; i < 100 && centre(((BitmapDrawable) background.getDrawable()).getBitmap()) == first; i++) {
			background.performClick();
		}
		int shown = centre(((BitmapDrawable) background.getDrawable()).getBitmap());
		assertTrue(shown != first);
		click(player, "wallpaper_button");
		assertEquals(string("set_wallpager_success"), ShadowToast.getTextOfLatestToast());
		// The wallpaper must be the picture shown now, not the first one.
		assertEquals(shown, centre(HostWallpaper.wallpaper));
		// From here setBitmap throws IOException; the page must turn that into the failure toast.
		HostWallpaper.broken = true;
		click(player, "wallpaper_button");
		assertEquals(string("set_wallpager_fail"), ShadowToast.getTextOfLatestToast());

		click(player, "back_button");
		// The started activity is a chooser, so the send intent itself is the chooser's
		// EXTRA_INTENT.
		Intent send = (Intent) shadowOf(player).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("球员A3"));
		assertEquals("image/png", send.getType());
	}

	/** Running match: the player's own team is named, as for a completed match; no badges. */
	@Test
	public void runningMatchPlayer() {
		Activity player = openPlayer(string("contextmenu_view_this_match"), "runningListView", 0, 0);
		assertEquals("球员A1", text(player.getWindow().getDecorView(), "head_text_code"));
		assertEquals("示例球队A", text(player.getWindow().getDecorView(), "head_text_height"));
		assertEquals("1/1", text(player.getWindow().getDecorView(), "regulartime_data_single_count_t3"));
		assertEquals(View.GONE, view(player, "special_icon_0").getVisibility());
	}

	/** Manager, a match's menu entry, the players page, then the player at the given row. */
	private Activity openPlayer(String entry, String list, int page, int row) {
		MatchManagerActivity manager = startManager();
		menu((ListView) field(manager, list), 0, entry);
		Activity detail = next(manager);
		// The list is looked up inside the chosen page's view, so the list found belongs to that
		// page.
		ListView players = (ListView) ((View) ((java.util.List) field(detail, "pages")).get(page))
				.findViewById(id(detail, "exchange_details_data_playerList"));
		tap(players, row);
		return next(detail);
	}

	private static int centre(Bitmap bitmap) {
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	}
}
