package com.obnero.scorekeeper.basketball.team;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.obnero.scorekeeper.basketball.StartApp;
import com.obnero.scorekeeper.basketball.R;
import com.obnero.scorekeeper.basketball.ui.BasketBallScoreKeeperActivity;
import com.obnero.scorekeeper.basketball.ui.team.TeamManagerActivity;
import com.obnero.scorekeeper.basketball.ui.team.TeamProfileActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Walks the team screens as a user does, and plays the outside apps (camera, gallery, crop). */
public abstract class TeamTestBase {
	/** The intent that started the activity open() launched last. */
	Intent request;

	/**
	 * Every test starts with external storage reported as mounted, so code that checks the storage
	 * state sees an SD card.
	 */
	@Before
	public void mountSdCard() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	/** Home, then its Teams button. */
	TeamManagerActivity manager() {
		Activity home = Robolectric.buildActivity(BasketBallScoreKeeperActivity.class).setup().get();
		home.findViewById(R.id.team).performClick();
		return (TeamManagerActivity) open(home);
	}

	/** Launches the activity {@code from} started last, resolving an implicit action as Android does. */
	Activity open(Activity from) {
		// Run what the click posted first; a start posted to the main looper is not recorded until
		// the looper runs.
		ShadowLooper.idleMainLooper();
		// This pops the intent, so a second call returns the next one; keeping it lets giveBack
		// match the result to its request.
		request = shadowOf(from).getNextStartedActivity();
		return StartApp.launch(request);
	}

	/** Hands the finished child's result to the parent that started it with {@code started}. */
	static void giveBack(Activity child, Activity parent, Intent started) {
		// The child must have called finish, or its result code and intent are not final.
		assertEquals(true, child.isFinishing());
		shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
		ShadowLooper.idleMainLooper();
	}

	/** The list's last row: the add row. */
	static void tapFooter(ListView list) {
		// This builds the row from the adapter with no recycled view, so it works before the list
		// is laid out. It relies on the add row being the adapter's last item.
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
	}

	/** The list's row on screen, once the list has been laid out. */
	static View row(ListView list, int position) {
		// Child views exist only after layout runs on the main looper. getChildAt counts on-screen
		// rows, so position is relative to the first visible row.
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		return list.getChildAt(position);
	}

	static void type(Activity a, int id, String text) {
		EditText edit = (EditText) a.findViewById(id);
		edit.requestFocus();
		edit.setText(text);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static void confirm(Activity profile) {
		profile.findViewById(R.id.team_profile_action_confirm_btn).performClick();
	}

	/**
	 * Taps the team picture and picks {@code source} (0 camera, 1 gallery, 2 built-in picture
	 * {@code color}); the camera and gallery answer with a picture of that colour, and the crop
	 * screen with a 120x120 one.
	 */
	void picture(TeamProfileActivity profile, int source, int color) throws Exception {
		profile.findViewById(R.id.team_profile_logo).findViewById(R.id.picgetter_pick_area).performClick();
		ShadowLooper.idleMainLooper();
		// The dialog's item order must match the codes 0, 1 and 2.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(source);
		if (source == 2) {
			// A built-in picture comes from the app's own chooser. The grid position and id are
			// both the colour index.
			Activity chooser = open(profile);
			((GridView) chooser.findViewById(R.id.pic_grid)).performItemClick(null, color, color);
			giveBack(chooser, profile, request);
			return;
		}
		// For the camera, the app names the output file in EXTRA_OUTPUT, so the fake photo must be
		// written there. For the gallery, any file works because the answer carries its URI.
		Intent asked = shadowOf(profile).getNextStartedActivity();
		File photo = source == 0 ? new File(((Uri) asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())
				: new File(profile.getCacheDir(), "gallery.jpg");
		write(photo, bitmap(color, 200));
		// The camera answers with no data because the photo is already in the file. The gallery
		// answers with the file's URI.
		shadowOf(profile).receiveResult(asked, Activity.RESULT_OK, source == 0 ? null : new Intent().setData(Uri.fromFile(photo)));
		Intent crop = shadowOf(profile).getNextStartedActivity();
		// Either source must be followed by a crop request.
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		// The crop returns its picture as the bitmap extra "data".
		shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", bitmap(color, 120)));
		ShadowLooper.idleMainLooper();
	}

	static Bitmap bitmap(int color, int size) {
		Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		return bitmap;
	}

	static void write(File file, Bitmap bitmap) throws Exception {
		// The camera's target folder or the cache dir may not exist yet.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** The picture file holds {@code color} (JPEG may shift a channel a little). */
	static void assertPicture(int color, String path) {
		int pixel = BitmapFactory.decodeFile(path).getPixel(60, 60);
		// The mask keeps the top three bits of each RGB channel and drops alpha. 0xFF2010 and
		// 0xF03F1F both give 0xE00000, but 0x80 and 0x7F differ, so a shift is tolerated only if
		// it stays within a block of 32. Pixel (60, 60) lies inside the 120x120 crop.
		assertEquals(color & 0xe0e0e0, pixel & 0xe0e0e0);
	}

	static AlertDialog latestDialog() {
		// A dialog shown from a posted task exists only after the looper runs.
		ShadowLooper.idleMainLooper();
		return ShadowAlertDialog.getLatestAlertDialog();
	}
}
