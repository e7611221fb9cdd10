/*
 * Drives the player profile screen under Robolectric the way a user would. The first test adds a
 * player from the manager's list, saves and continues, opens a stored player, and edits it with a
 * chosen picture. The other two tests set the number with the two wheels and store a camera photo.
 * Each step clicks a view or a dialog item, delivers any started activity's result by hand, and
 * then checks the screen texts, toasts and players read back through the base class helpers. The
 * counts rely on six players being stored before each test.
 */
package com.obnero.scorekeeper.basketball.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.obnero.scorekeeper.basketball.R;
import com.obnero.scorekeeper.basketball.ui.player.PlayerManagerActivity;
import com.obnero.widget.numberwheel.WheelView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 10: add, save and continue, view, edit with a photo; then the number wheels. */
@RunWith(RobolectricTestRunner.class)
public class PlayerProfileTest extends PlayerTestBase {

	/**
	 * Looked up on each call, so it finds the name field of whichever profile activity is passed
	 * in, old or newly launched.
	 */
	private EditText name(Activity profile) {
		return (EditText) profile.findViewById(R.id.player_name_edit);
	}

	@Test
	public void addContinueViewAndEdit() throws Exception {
		PlayerManagerActivity manager = Robolectric.buildActivity(PlayerManagerActivity.class).setup().get();
		ListView all = (ListView) field(manager, "activeListView");
		// The six players fill rows 0 to 5, so row 6 is the add row. Its own view is clicked, not
		// the list item, and that starts the add screen.
		all.getAdapter().getView(6, null, all).performClick();
		Intent add = shadowOf(manager).getNextStartedActivity();
		Activity profile = launch(add);
		// A new player gets a preset number of one or two digits.
		assertTrue(text(profile, R.id.player_number).matches("\\d\\d?"));

		// Saving with an empty name must set an error on the field and store nothing, so the count
		// stays at six.
		profile.findViewById(R.id.player_save).performClick();
		assertEquals(app.getString(R.string.empty_warning_player), name(profile).getError().toString());
		assertEquals(6, count());

		name(profile).setText("Alice Abcdefghijklmn");
		// The 20-character name is cut to its first 16 characters, so the field must limit input
		// to 16.
		assertEquals("Alice Abcdefghij", name(profile).getText().toString());
		profile.findViewById(R.id.player_position_layout).performClick();
		// Item 1 of each chooser gives position "1" and the team with id 2, as checked after the
		// save.
		shadowOf(dialog()).clickOnItem(1);
		profile.findViewById(R.id.player_team_layout).performClick();
		shadowOf(dialog()).clickOnItem(1);
		assertEquals("示例球队B", text(profile, R.id.player_team));
		profile.findViewById(R.id.player_save).performClick();
		assertEquals(app.getString(R.string.player_profile_save_info), ShadowToast.getTextOfLatestToast());
		Player alice = stored("Alice Abcdefghij");
		assertEquals(2, alice.teamId);
		assertEquals("1", alice.position);
		assertEquals(text(profile, R.id.player_number), alice.number);
		// After the first save, the same button turns into save-and-continue.
		assertEquals(app.getString(R.string.save_and_continue_action), text(profile, R.id.player_save));

		// Pressing it now clears the form instead of saving. The team chosen for Alice stays, so
		// Bob also gets team 2.
		profile.findViewById(R.id.player_save).performClick();
		assertEquals("", name(profile).getText().toString());
		name(profile).setText("Bob");
		profile.findViewById(R.id.player_save).performClick();
		assertEquals(2, stored("Bob").teamId);

		back(manager, add, profile);
		// Nine rows: the six earlier players, Alice, Bob and the add row.
		assertEquals(9, all.getCount());

		all.performItemClick(null, rowOf(all, "Bob"), 0);
		Intent open = shadowOf(manager).getNextStartedActivity();
		profile = launch(open);
		assertEquals("Bob", text(profile, R.id.player_name));
		assertEquals(app.getString(R.string.label_share), text(profile, R.id.button_action));
		// A stored player opens read-only: share replaces the action button and the number layout
		// ignores clicks.
		assertFalse(profile.findViewById(R.id.player_number_layout).isClickable());

		// The save button of a viewed player switches the screen into edit mode.
		profile.findViewById(R.id.player_save).performClick();
		name(profile).setText("Robert");
		profile.findViewById(R.id.picgetter_pick_area).performClick();
		// Item 2 opens the picture chooser. Grid item 5 becomes the icon system/5 once its result
		// is delivered.
		shadowOf(dialog()).clickOnItem(2);
		Intent choose = shadowOf(profile).getNextStartedActivity();
		Activity chooser = launch(choose);
		((GridView) chooser.findViewById(R.id.pic_grid)).performItemClick(null, 5, 5);
		shadowOf(profile).receiveResult(choose, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
		profile.findViewById(R.id.picgetter_pick_area).performClick();
		shadowOf(dialog()).clickOnItem(2);
		// A cancelled second pick must keep the picture already chosen.
		shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
		profile.findViewById(R.id.player_save).performClick();
		assertEquals(app.getString(R.string.player_profile_update), ShadowToast.getTextOfLatestToast());
		// The update renames the same row, so Bob is gone rather than copied.
		assertNull(stored("Bob"));
		assertEquals("system/5", stored("Robert").playerIcon);
		assertEquals("Robert", text(profile, R.id.player_name));
		assertEquals(app.getString(R.string.edit_action), text(profile, R.id.player_save));

		back(manager, open, profile);
		// Leaving after an edit returns needRefresh, and the manager's list then shows Robert.
		assertTrue(shadowOf(profile).getResultIntent().getBooleanExtra("needRefresh", false));
		assertTrue(rowOf(all, "Robert") >= 0);
	}

	/** The wheels start on the shown number; random turns them; OK writes tens*10+ones; Cancel keeps it. */
	@Test
	public void numberComesFromTheWheels() throws Exception {
		Activity profile = launch(new Intent(ADD_PLAYER));
		int shown = Integer.parseInt(text(profile, R.id.player_number));
		profile.findViewById(R.id.player_number_layout).performClick();
		AlertDialog picker = dialog();
		WheelView tens = (WheelView) picker.findViewById(R.id.number_tens_wheel);
		WheelView ones = (WheelView) picker.findViewById(R.id.number_ones_wheel);
		// For example, a shown 23 puts the tens wheel on 2 and the ones wheel on 3.
		assertEquals(shown / 10, tens.getCurrentItem());
		assertEquals(shown % 10, ones.getCurrentItem());

		picker.findViewById(R.id.number_random_button).performClick();
		// Random sets both wheels, so the expected number is read back from them.
		int spun = tens.getCurrentItem() * 10 + ones.getCurrentItem();
		press(picker, AlertDialog.BUTTON_POSITIVE);
		// OK writes tens*10+ones through String.valueOf, so there is no leading zero.
		assertEquals(String.valueOf(spun), text(profile, R.id.player_number));

		profile.findViewById(R.id.player_number_layout).performClick();
		picker = dialog();
		((WheelView) picker.findViewById(R.id.number_tens_wheel)).setCurrentItem(9);
		// Cancel after turning the tens wheel to 9 leaves the shown number as it was.
		press(picker, AlertDialog.BUTTON_NEGATIVE);
		assertEquals(String.valueOf(spun), text(profile, R.id.player_number));

		profile.findViewById(R.id.player_number_layout).performClick();
		picker = dialog();
		tens = (WheelView) picker.findViewById(R.id.number_tens_wheel);
		tens.setCurrentItem(8);
		// Scrolling two from 8 must wrap past 9 to 0. With ones on 7 the number is 0*10+7, shown
		// as "7".
		tens.scroll(2);
		((WheelView) picker.findViewById(R.id.number_ones_wheel)).setCurrentItem(7);
		press(picker, AlertDialog.BUTTON_POSITIVE);
		assertEquals("7", text(profile, R.id.player_number));
	}

	/** A camera shot comes back through the crop and is stored as a JPEG under the player folder. */
	@Test
	public void cameraPhotoIsSavedAsFile() throws Exception {
		Activity profile = launch(new Intent(ADD_PLAYER));
		profile.findViewById(R.id.picgetter_pick_area).performClick();
		// Item 0 starts the camera. Its result leads to a crop activity, whose bitmap in the data
		// extra becomes the photo.
		shadowOf(dialog()).clickOnItem(0);
		Intent camera = shadowOf(profile).getNextStartedActivity();
		// An empty camera result is enough to move on to the crop step.
		shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, new Intent());
		Intent crop = shadowOf(profile).getNextStartedActivity();
		shadowOf(profile).receiveResult(crop, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888)));
		assertEquals(app.getString(R.string.player_save_icon_ok), ShadowToast.getTextOfLatestToast());
		name(profile).setText("Eve");
		profile.findViewById(R.id.player_save).performClick();
		String icon = stored("Eve").playerIcon;
		// The icon must be a path ending in NpBBK/player/, digits and .jpg, and that file must
		// exist on disk.
		assertTrue(icon, icon.matches(".*NpBBK/player/\\d+\\.jpg") && new File(icon).isFile());
	}
}
