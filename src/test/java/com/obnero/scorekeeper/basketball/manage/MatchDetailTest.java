/*
 * Checks the match detail screen for a completed basic-mode match, a running professional-mode
 * match and a completed match switched to professional mode. Each test opens the detail from the
 * manager's list or context menu, then reads the private pages list to look into the pager's three
 * pages: home players, team comparison and away players. The first test also follows a player tap
 * to the intent it starts, and it runs share, measuring the saved screenshot against the window.
 * Native graphics mode draws real pixels, so the saved PNG can be decoded and sized.
 */
package com.obnero.scorekeeper.basketball.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.obnero.scorekeeper.basketball.Constants;
import com.obnero.scorekeeper.basketball.ui.manage.MatchDetailSinglePlayerActivity;
import com.obnero.scorekeeper.basketball.ui.manage.MatchManagerActivity;
import com.obnero.util.AppUtils;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Job 22: the match detail, opened from the match manager. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MatchDetailTest extends ManageTestBase {

	@Test
	public void completedMatchPagesPlayerAndShare() {
		MatchManagerActivity manager = startManager();
		// Row 0 of the completed list is the completed sample match, and a plain tap opens its
		// detail.
		tap((ListView) field(manager, "historyListView"), 0);
		Activity detail = next(manager);

		ViewPager pager = (ViewPager) view(detail, "oddsPlayerPager");
		// Page 1 of the three is the comparison, so the detail opens between the two teams' player
		// pages.
		assertEquals(1, pager.getCurrentItem());
		assertEquals("示例球队A", pager.getAdapter().getPageTitle(0));
		assertEquals(string("gametitle_ranking"), pager.getAdapter().getPageTitle(1));
		assertEquals("示例球队B", pager.getAdapter().getPageTitle(2));

		// the basic record mode: the compact comparison and the three-column player rows
		View teams = (View) pages(detail).get(1);
		assertEquals(View.VISIBLE, teams.findViewById(id(detail, "pair_stats_description")).getVisibility());
		assertEquals("1", text(teams, "compact_item_1"));
		assertEquals("4", text(teams, "compact_item_2"));
		ListView home = players(detail, 0);
		assertEquals(3, home.getCount());
		View row = row(home, 0);
		assertEquals("球员A1", text(row, "history_player_name"));
		// In the basic layout the row has no assists view at all, rather than a hidden one.
		assertNull(row.findViewById(id(detail, "text_player_assists")));

		tap(home, 0);
		Intent single = shadowOf(detail).getNextStartedActivity();
		assertEquals(MatchDetailSinglePlayerActivity.class.getName(), single.getComponent().getClassName());
		Bundle bundle = single.getBundleExtra("singlePlayer");
		// The player from page 0 is sent in a bundle named singlePlayer with teamIndex 2, together
		// with the serialized match.
		assertEquals(2, bundle.getInt("teamIndex"));
		assertNotNull(bundle.getSerializable("historyMatch"));

		// share: a screenshot of the whole screen under the storage root, and the score text
		click(detail, "back_button");
		Intent send = (Intent) shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		// The text gives the date, the winner first and then the scores, 19 before 17.
		assertEquals("2012/01/02: 示例球队A beat 示例球队B 19 to 17.", send.getStringExtra(Intent.EXTRA_TEXT));
		assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
		File shot = new File(AppUtils.getSdCardPath() + Constants.screenshotDir, "matchdata.png");
		assertTrue(shot.getPath(), shot.isFile());
		Bitmap saved = BitmapFactory.decodeFile(shot.getPath());
		View screen = detail.getWindow().getDecorView();
		// The sizes equal the decor view's, so the shot covers the whole window and not just the
		// content area.
		assertEquals(screen.getWidth(), saved.getWidth());
		assertEquals(screen.getHeight(), saved.getHeight());
		assertEquals(View.VISIBLE, view(detail, "back_button").getVisibility());
	}

	/** A running professional-mode match: full comparison and player rows with every column. */
	@Test
	public void runningMatchShowsProfessionalColumns() {
		MatchManagerActivity manager = startManager();
		// The running match is opened through the menu's view entry, because a plain tap on a
		// running row goes to the running screen instead.
		menu((ListView) field(manager, "runningListView"), 0, string("contextmenu_view_this_match"));
		Activity detail = next(manager);

		View teams = (View) pages(detail).get(1);
		// The professional layout shows the non-pair description in place of the pair one.
		assertEquals(View.VISIBLE, teams.findViewById(id(detail, "non_pair_stats_description")).getVisibility());
		assertEquals("2/3", text(teams, "total_row_1")); // field goals made, home/away
		assertEquals("1/3", text(teams, "total_row_2")); // threes made
		assertEquals("1", text(teams, "pair_item_15")); // misses, home
		assertEquals("1", text(teams, "pair_item_16")); // misses, away
		// Page 2 holds the away players, with 球员B2 in row 0.
		View row = row(players(detail, 2), 0);
		assertEquals("球员B2", text(row, "history_player_name"));
		assertEquals("9", text(row, "text_player_one_points"));
		assertEquals("3/3", text(row, "text_player_three_points"));
	}

	/** A completed professional-mode match: the field goals made pair as in the total row. */
	@Test
	public void completedProfessionalMatchShowsFieldGoalsMade() {
		// Sets match 3 to gameType 2 before the manager loads, so the detail treats it as
		// professional.
		db.execSQL("update historymatch set gameType=2 where _id=3");
		MatchManagerActivity manager = startManager();
		tap((ListView) field(manager, "historyListView"), 0);
		View teams = (View) pages(next(manager)).get(1);
		// Field goals made appear twice on the page, so the total row must equal pair items 7 and
		// 8 joined by a slash.
		assertEquals(text(teams, "total_row_1"), text(teams, "pair_item_7") + "/" + text(teams, "pair_item_8"));
	}

	private static List pages(Activity detail) {
		// A private field of the detail activity that holds the pager's page views in order.
		return (List) field(detail, "pages");
	}

	private static ListView players(Activity detail, int page) {
		// Only pages 0 and 2 are passed here, since page 1 holds the comparison rather than a
		// player list.
		return (ListView) ((View) pages(detail).get(page)).findViewById(id(detail, "exchange_details_data_playerList"));
	}
}
