/*
 * Drives backup and restore through the screens and checks toasts, the last-backup label, the
 * stored time and the database contents. open reaches the backup screen from the More list and
 * takes its database. confirm taps a row, accepts its dialog and lets the main looper run the
 * task's result. The first test backs up, empties the data and restores it; the second runs both
 * without external storage and expects both to fail and change nothing.
 */
package com.obnero.scorekeeper.basketball.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import com.obnero.scorekeeper.basketball.R;
import com.obnero.scorekeeper.basketball.player.Player;
import com.obnero.scorekeeper.basketball.player.RunningMatch;
import com.obnero.scorekeeper.basketball.player.Team;
import com.obnero.scorekeeper.basketball.ui.data.BackupAcitivity;
import com.obnero.scorekeeper.basketball.ui.more.MoreActivity;
import com.obnero.util.PrefUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Backup and restore as the user runs them: More, Backup and restore, a row, OK. */
@RunWith(RobolectricTestRunner.class)
public class BackupJobTest {
	private BackupAcitivity activity;
	private SQLiteDatabase db;

	@Before
	public void setUp() {
		// The task's background work runs in execute(); its result is posted to the main looper.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	private void open() {
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		ListView items = (ListView) more.findViewById(R.id.lv_more_btns);
		// Position 0 is expected to open the backup screen, which the next assertion checks.
		items.performItemClick(items.getChildAt(0), 0, 0);
		Intent next = shadowOf(more).getNextStartedActivity();
		assertEquals(BackupAcitivity.class.getName(), next.getComponent().getClassName());
		activity = Robolectric.buildActivity(BackupAcitivity.class, next).setup().get();
		db = activity.database;
	}

	/** Clicks the row, checks its question, presses OK; the task's progress dialog has come and gone. */
	private void confirm(int row, int title) {
		activity.findViewById(row).performClick();
		AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(title), shadowOf(question).getTitle().toString());
		question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Without this idle, the result posted by the task has not run yet, so there would be no
		// toast, no updated label and no dismissed progress dialog.
		ShadowLooper.idleMainLooper();
		// After OK the latest dialog is no longer the question but the progress dialog the task
		// showed.
		Dialog progress = ShadowAlertDialog.getLatestDialog();
		assertTrue(progress instanceof ProgressDialog);
		assertTrue(shadowOf(progress).hasBeenDismissed());
	}

	private static String formatted(long when) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(when));
	}

	private String label() {
		return ((TextView) activity.findViewById(R.id.backup_last_backup_time)).getText().toString();
	}

	@Test
	public void backUpThenRestoreBringsTheDataBack() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		open();
		Team team = new Team();
		team.teamName = "Hawks";
		team.teamLogo = "";
		Team.insertTeam(activity.contentResolver, team);
		// Taken after the insert, so the restore must bring back Hawks as well as whatever rows
		// were there before.
		String before = BackupRulesTest.dump(db);
		// Each test starts with empty preferences, so no time is stored yet.
		assertEquals("Never", label());

		confirm(R.id.backup_row, R.string.backup);
		assertEquals("Backup done", ShadowToast.getTextOfLatestToast());
		assertTrue(BackupRulesTest.backupFile().exists());
		long stored = PrefUtils.getLong(activity, "last_backup_time");
		// Above 0 tells a stored time from getLong's default for an unset key.
		assertTrue(stored > 0);
		assertEquals(formatted(stored), label());

		// Only three tables are emptied here, yet the dump after the restore is compared over all
		// seven.
		Team.deleteAll(activity.contentResolver);
		Player.deleteAll(activity.contentResolver);
		RunningMatch.deleteAll(activity.contentResolver);
		confirm(R.id.restore_row, R.string.restore);
		assertEquals("Restore done", ShadowToast.getTextOfLatestToast());
		assertEquals(before, BackupRulesTest.dump(db));

		// Opened again, the screen shows the stored time.
		open();
		assertEquals(formatted(stored), label());
	}

	@Test
	public void withoutStorageBothFailAndSaySo() {
		// Robolectric's default: no external storage.
		open();
		String before = BackupRulesTest.dump(db);

		confirm(R.id.backup_row, R.string.backup);
		assertEquals("Backup failed", ShadowToast.getTextOfLatestToast());
		assertEquals("Never", label());
		// 0 means the failed backup stored no time.
		assertEquals(0, PrefUtils.getLong(activity, "last_backup_time"));

		confirm(R.id.restore_row, R.string.restore);
		assertEquals("Restore failed", ShadowToast.getTextOfLatestToast());
		// A failed restore leaves the rows as they were.
		assertEquals(before, BackupRulesTest.dump(db));
	}
}
