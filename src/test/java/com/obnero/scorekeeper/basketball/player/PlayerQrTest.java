/*
 * Tests sharing a player as a QR code and importing one on the add screen, with Robolectric's
 * native graphics so the rendered code is a real bitmap. The round-trip test frames the shown code
 * as a PNG, scans it from a new add screen and checks the imported copy. The other tests feed scan
 * results straight to the add screen, built by the zip helper as gzip bytes carried in a String. A
 * successful import is saved at once as a player of team -1, listed among the free players. A
 * failed one shows the failure toast and stores nothing.
 */
package com.obnero.scorekeeper.basketball.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.obnero.scorekeeper.basketball.R;
import com.obnero.scorekeeper.basketball.ui.player.PlayerManagerActivity;
import com.obnero.scorekeeper.basketball.ui.qrcode.QrCodeActivity;
import com.zxing.activity.CaptureActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Job 10's QR part: share a player as a QR image, import it by scanning, refuse a bad code. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayerQrTest extends PlayerTestBase {

	/** The round trip: the scanned copy keeps name, number, position and photo, and is a free player. */
	@Test
	public void sharedPlayerIsImportedAsAFreePlayer() throws Exception {
		PlayerManagerActivity manager = Robolectric.buildActivity(PlayerManagerActivity.class).setup().get();
		ListView all = (ListView) field(manager, "activeListView");
		ListView free = (ListView) field(manager, "inactiveListView");
		// Row 2 is a stored player of team 1. Clicking it opens the profile, whose action button
		// shares the player.
		all.performItemClick(null, 2, 2);
		Activity profile = launch(shadowOf(manager).getNextStartedActivity());
		profile.findViewById(R.id.button_action).performClick();
		Activity qr = launch(shadowOf(profile).getNextStartedActivity());
		// Share opens the QR screen, whose image view holds the code as a bitmap drawable.
		assertEquals(QrCodeActivity.class, qr.getClass());

		// The camera sees the code as the screen shows it: dark modules on a light background.
		Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.qr_image_view)).getDrawable()).getBitmap();
		// A 20-pixel white border goes on every side, hence 40 added to each size.
		Bitmap frame = Bitmap.createBitmap(code.getWidth() + 40, code.getHeight() + 40, Bitmap.Config.ARGB_8888);
		frame.eraseColor(0xffffffff);
		new Canvas(frame).drawBitmap(code, 20, 20, null);
		File file = new File(app.getCacheDir(), "frame.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			frame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// The PNG's path is saved under capture_frame_path before the scan below starts; commit
		// writes it at once.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("capture_frame_path", file.getPath()).commit();

		// The last row is the add row. The scan starts from the add screen's action button.
		all.getAdapter().getView(all.getCount() - 1, null, all).performClick();
		Intent add = shadowOf(manager).getNextStartedActivity();
		Activity adding = launch(add);
		adding.findViewById(R.id.button_action).performClick();
		Intent scan = shadowOf(adding).getNextStartedActivity();
		Activity camera = launch(scan);
		assertEquals(CaptureActivity.class, camera.getClass());
		// The capture screen's result goes back to the add screen as Android would deliver it.
		shadowOf(adding).receiveResult(scan, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
		assertEquals(app.getString(R.string.player_profile_save_info), ShadowToast.getTextOfLatestToast());
		// An import is saved at once and the button turns into save-and-continue, as after a typed
		// save.
		assertEquals(app.getString(R.string.save_and_continue_action), text(adding, R.id.player_save));

		// Six players plus the copy. Team 1 keeps its three players, and the copy is the only
		// player of team -1.
		assertEquals(7, count());
		assertEquals(3, Player.queryByTeam(db, 1).size());
		List freePlayers = Player.queryByTeam(db, -1);
		assertEquals(1, freePlayers.size());
		Player copy = (Player) freePlayers.get(0);
		// Name, number 81, position 3 and picture system/3 must all survive the round trip.
		assertEquals("球员A3|81|3|system/3", copy.name + "|" + copy.number + "|" + copy.position + "|" + copy.playerIcon);
		back(manager, add, adding);
		// The free list row shows the name, an empty text, the position's label and the number.
		assertEquals("球员A3||Power forward|81", row(free, 0));
	}

	/** Text that is not gzip, gzip that is not Base64, and a code that holds no player are refused; typing one in still works. */
	@Test
	public void badCodeShowsFailureAndSavesNothing() throws Exception {
		Activity adding = launch(new Intent(ADD_PLAYER));
		adding.findViewById(R.id.button_action).performClick();
		Intent scan = shadowOf(adding).getNextStartedActivity();
		// Three failures: plain text that is not gzip, gzip whose text is not Base64, and Base64
		// JSON holding only _id and teamName.
		String[] codes = {"http://example.com/", zip("not Base64!"),
				zip(Base64.encodeToString("{\"_id\":1,\"teamName\":\"X\"}".getBytes(), Base64.DEFAULT))};
		for (String code : codes) {
			// The toast is reset so each pass checks its own toast, not the one left by the pass
			// before.
			ShadowToast.reset();
			// 201 is the result code these tests use for a finished scan, with the scanned text in
			// the result extra.
			shadowOf(adding).receiveResult(scan, 201, new Intent().putExtra("result", code));
			assertEquals(code, app.getString(R.string.failed_in_qrcode), ShadowToast.getTextOfLatestToast());
		}
		// Nothing was saved and the button still says save, so the form stays usable for typing.
		assertEquals(6, count());
		assertEquals(app.getString(R.string.save_action), text(adding, R.id.player_save));
		((EditText) adding.findViewById(R.id.player_name_edit)).setText("Typed");
		adding.findViewById(R.id.player_save).performClick();
		// A typed player with no team chosen is stored as team -1.
		assertEquals(-1, stored("Typed").teamId);
	}

	/** A code from elsewhere, whose player's team is not on this device, imports a free player. */
	@Test
	public void aPlayerOfATeamNotHereIsImportedAsAFreePlayer() throws Exception {
		Player far = new Player();
		far.name = "Far";
		far.number = "9";
		far.position = "1";
		// Team 99 is not on this device, so the import must fall back to team -1.
		far.teamId = 99;
		Activity adding = launch(new Intent(ADD_PLAYER));
		adding.findViewById(R.id.button_action).performClick();
		shadowOf(adding).receiveResult(shadowOf(adding).getNextStartedActivity(), 201,
				new Intent().putExtra("result", zip(Base64.encodeToString(Player.toJson(far).getBytes(), Base64.DEFAULT))));
		assertEquals(app.getString(R.string.player_profile_save_info), ShadowToast.getTextOfLatestToast());
		assertEquals(-1, stored("Far").teamId);
	}

	private static String zip(String text) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (GZIPOutputStream out = new GZIPOutputStream(bytes)) {
			out.write(text.getBytes());
		}
		// ISO-8859-1 maps each byte to exactly one char, so the binary gzip output passes into a
		// String unchanged.
		return bytes.toString("ISO-8859-1");
	}
}
