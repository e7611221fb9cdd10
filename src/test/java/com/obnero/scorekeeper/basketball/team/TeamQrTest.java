/*
 * Tests the team QR path in both directions. The first test shares the first sample team, checks
 * that the code image is transparent around the round logo, and draws the QR screen into a PNG. It
 * stores that PNG's path in the default preferences under capture_frame_path, then imports through
 * a new profile and compares the stored copy with the original. The second test feeds scan results
 * that hold no team and checks that nothing is saved while typing a team still works. The third
 * starts the QR screen with share text that is neither a player nor a team.
 */
package com.obnero.scorekeeper.basketball.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.obnero.scorekeeper.basketball.R;
import com.obnero.scorekeeper.basketball.player.Player;
import com.obnero.scorekeeper.basketball.player.Team;
import com.obnero.scorekeeper.basketball.ui.qrcode.QrCodeActivity;
import com.obnero.scorekeeper.basketball.ui.team.TeamManagerActivity;
import com.obnero.scorekeeper.basketball.ui.team.TeamProfileActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Job 8: share a team with its players as a QR image and import it through the camera; bad QR texts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TeamQrTest extends TeamTestBase {
	@Test
	@Config(qualifiers = "xhdpi") // a phone's screen
	public void shareTeamAndImportItByScanningTheScreen() throws Exception {
		TeamManagerActivity manager = manager();
		ListView teams = (ListView) manager.findViewById(R.id.team_manager_list_view);
		teams.performItemClick(row(teams, 0), 0, 0);
		Intent viewTeam = request;
		TeamProfileActivity sharer = (TeamProfileActivity) open(manager);
		assertEquals("Share QR", text(sharer, R.id.qr_scan));
		sharer.findViewById(R.id.qr_scan).performClick();
		Activity qr = open(sharer);

		// The logo's see-through corners show no modules: the hole under the logo is cleared.
		Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.qr_image_view)).getDrawable()).getBitmap();
		// The box spans 253 to 347 around centre 300; a corner point such as (253, 253) lies about
		// 66 from the centre, beyond radius 52, so it must have alpha 0, while points inside the
		// circle are not checked.
		for (int x = 253; x < 348; x++) {
			for (int y = 253; y < 348; y++) {
				if ((x - 300) * (x - 300) + (y - 300) * (y - 300) > 52 * 52) { // outside the round logo
					assertEquals(x + "," + y, 0, Color.alpha(code.getPixel(x, y)));
				}
			}
		}
		// The camera sees the phone's screen.
		View screen = qr.getWindow().getDecorView();
		Bitmap frame = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(frame));
		File frameFile = new File(qr.getCacheDir(), "frame.png");
		write(frameFile, frame);
		// commit() writes synchronously, so the stored path is in place before the scan starts.
		PreferenceManager.getDefaultSharedPreferences(qr).edit().putString("capture_frame_path", frameFile.getPath()).commit();
		qr.findViewById(R.id.qr_close_btn).performClick();
		sharer.findViewById(R.id.team_profile_action_btn).performClick();
		giveBack(sharer, manager, viewTeam);

		tapFooter(teams);
		TeamProfileActivity profile = (TeamProfileActivity) open(manager);
		profile.findViewById(R.id.qr_scan).performClick();
		// The scan screen is opened and its result handed straight back to the profile.
		giveBack(open(profile), profile, request);

		assertEquals("Team saved", ShadowToast.getTextOfLatestToast());
		assertEquals(profile.getString(R.string.finish), text(profile, R.id.team_profile_action_confirm_btn));
		// The imported team is saved at once as a new row with id 3, after the two samples.
		assertEquals(3, profile.team.id);
		assertEquals("示例球队A", Team.queryById(profile.database, 3).teamName);
		// The won and lost counts are not copied with the team.
		assertEquals("Won 0, lost 0", text(profile, R.id.team_club_count)); // team A has won one
		// Name, number, position and icon must match player for player, in query order, between
		// team 1 and the copy.
		assertEquals(fields(Player.queryByTeam(profile.database, 1)), fields(Player.queryByTeam(profile.database, 3)));
		for (Object p : Player.queryByTeam(profile.database, 3)) {
			// Every imported player id is above 6, so the players are inserted as new rows and not
			// reused.
			assertTrue(((Player) p).playerId > 6);
		}
		// Four rows: the three copied players and the add row.
		assertEquals(4, ((ListView) profile.findViewById(R.id.team_profile_player_list_view)).getAdapter().getCount());
	}

	private static List<String> fields(List<?> players) {
		List<String> list = new ArrayList<String>();
		for (Object o : players) {
			Player p = (Player) o;
			// The fields are joined with slashes into one string per player, so two lists compare
			// with equals.
			list.add(p.name + "/" + p.number + "/" + p.position + "/" + p.playerIcon);
		}
		return list;
	}

	@Test
	public void anUnreadableQrTellsSoSavesNothingAndATypedTeamStillSaves() throws Exception {
		TeamManagerActivity manager = manager();
		tapFooter((ListView) manager.findViewById(R.id.team_manager_list_view));
		TeamProfileActivity profile = (TeamProfileActivity) open(manager);
		// The three texts are a plain link, the gzip of a bare letter, and the gzip of Base64 JSON
		// holding only a name; each must be refused with the same toast.
		String[] texts = {"http://example.com/", gzip("A"), gzip(Base64.encodeToString("{\"name\":\"Kobe\"}".getBytes(), Base64.DEFAULT))};
		for (String text : texts) {
			ShadowToast.reset();
			profile.findViewById(R.id.qr_scan).performClick();
			// The scanner's answer is simulated with result code 201 and the text under the
			// "result" extra.
			shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivity(), 201, new Intent().putExtra("result", text));
			assertEquals(text, "This QR code holds no team", ShadowToast.getTextOfLatestToast());
			// The confirm button keeps its save label, so the profile did not switch to a saved
			// team.
			assertEquals(profile.getString(R.string.save), text(profile, R.id.team_profile_action_confirm_btn));
		}
		assertEquals(2, Team.queryAll(profile.database).size());
		type(profile, R.id.team_name_edit_text, "Typed");
		confirm(profile);
		assertEquals("Typed", Team.queryById(profile.database, profile.team.id).teamName);
	}

	private static String gzip(String text) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		GZIPOutputStream gzip = new GZIPOutputStream(out);
		gzip.write(text.getBytes());
		gzip.close();
		// ISO-8859-1 maps each byte to one char, so the compressed bytes pass through a String
		// unchanged.
		return out.toString("ISO-8859-1");
	}

	@Test
	public void qrScreenRefusesWhatIsNeitherPlayerNorTeam() {
		// Plain "Kobe" as SHARE_INFO makes the screen show its toast and finish during setup.
		Activity qr = Robolectric.buildActivity(QrCodeActivity.class, new Intent().putExtra("SHARE_INFO", "Kobe")).setup().get();
		assertEquals("info not be empty", ShadowToast.getTextOfLatestToast());
		assertTrue(qr.isFinishing());
	}
}
