/*
 * Drives the app's match-manager screens the way a user reaches them, under Robolectric.
 * prepareHost runs before each test to make background tasks synchronous, mount external storage,
 * turn off the intro preference and open the database. startManager chains launcher, home screen
 * and match manager through next, which reads the intent the previous activity started and builds
 * that activity with launch. The remaining helpers find views by resource name, click, tap list
 * rows, pick context-menu entries and press dialog buttons, and each one drains the main looper
 * afterwards so its effects are in place before the next assertion. count and field give direct
 * access to stored rows and private fields.
 */
package com.obnero.scorekeeper.basketball.manage;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obnero.scorekeeper.basketball.provider.DatabaseHelper;
import com.obnero.scorekeeper.basketball.ui.LauncherActivity;
import com.obnero.scorekeeper.basketball.ui.manage.MatchManagerActivity;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The user's way in: the app is launched as Android would (a returning user, so the intro is
 * skipped) and the match manager is opened from the home screen. Background tasks run in place
 * and the SD card is mounted.
 */
public abstract class ManageTestBase {
	/**
	 * Opened in prepareHost before any activity starts, so subclasses can change rows here and the
	 * screens read the changed data on their first load.
	 */
	protected SQLiteDatabase db;

	@Before
	public void prepareHost() {
		// Runs each AsyncTask body on the calling thread, so loads and deletes finish inside the
		// click or launch that starts them; otherwise lists could still be empty when the
		// assertions run.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Reports external storage as mounted, so code that checks the storage state before
		// writing, such as the share screenshot, goes down its mounted path.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// commit writes synchronously, unlike apply, so the flag is stored before the launcher
		// reads it.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("show_product_concept", false).commit();
		db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
	}

	/** Launcher, then the home screen's match manager button. */
	protected MatchManagerActivity startManager() {
		// setup runs the launcher through create, start and resume; idling for three seconds lets
		// delayed posts due in that window run, so the launcher has started its next activity
		// before next looks for it.
		Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		Activity home = next(launcher);
		click(home, "match_manager");
		return (MatchManagerActivity) next(home);
	}

	/** Launches the activity the given one started last, as Android would. */
	protected static Activity next(Activity from) {
		// Drains pending main-looper work first, so a start that was posted rather than made
		// directly is already recorded. getNextStartedActivity consumes the intent, so a second
		// call on the same activity sees the following start.
		ShadowLooper.idleMainLooper();
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing started by " + from, intent);
		return launch(intent);
	}

	protected static Activity launch(Intent intent) {
		try {
			// Needs an explicit intent, because the component's class name picks the activity to
			// build.
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			// visible() attaches the window so views are laid out and measured, which later height
			// and screenshot-size checks rely on.
			Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
			ShadowLooper.idleMainLooper();
			return activity;
		} catch (ClassNotFoundException e) {
			// Turns a start whose class cannot be loaded into a test failure instead of a checked
			// exception.
			throw new AssertionError(e);
		}
	}

	protected static View view(Activity activity, String idName) {
		// Gives null when the name has no id, because getIdentifier then returns 0, or when the
		// view is not in this activity's hierarchy.
		return activity.findViewById(id(activity, idName));
	}

	protected static int id(Activity activity, String idName) {
		return activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
	}

	protected static String text(View root, String idName) {
		// Searches from the given root, so it can read inside one list row or one pager page. A
		// missing view fails with NullPointerException, and a view that is not a TextView fails
		// with ClassCastException.
		View v = root.findViewById(root.getResources().getIdentifier(idName, "id",
				root.getContext().getPackageName()));
		return ((TextView) v).getText().toString();
	}

	protected static void click(Activity activity, String idName) {
		view(activity, idName).performClick();
		// Idling after the click lets handlers and posted runnables finish, along with the tasks
		// that run in place, before the caller asserts.
		ShadowLooper.idleMainLooper();
	}

	/** A row as the adapter draws it. */
	protected static View row(ListView list, int position) {
		ListAdapter adapter = list.getAdapter();
		// A null convertView makes the adapter build a fresh row from its current data, even if
		// the list has never laid itself out.
		return adapter.getView(position, null, list);
	}

	protected static void tap(ListView list, int position) {
		// The position is passed as both position and id, so a listener that reads the id gets the
		// position, not a row id.
		list.performItemClick(row(list, position), position, position);
		ShadowLooper.idleMainLooper();
	}

	/** Long-presses a row and picks the context-menu entry with the given title. */
	protected static void menu(ListView list, int position, String title) {
		// Calls the long-click listener directly and then expects it to have shown an AlertDialog
		// whose list holds the entries. Entries are matched by toString; the first match is
		// clicked, and when nothing matches the test fails with the title named.
		list.getOnItemLongClickListener().onItemLongClick(list, row(list, position), position, position);
		ShadowLooper.idleMainLooper();
		ListView items = ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView();
		for (int i = 0; i < items.getCount(); i++) {
			if (items.getAdapter().getItem(i).toString().equals(title)) {
				items.performItemClick(items.getAdapter().getView(i, null, items), i, i);
				ShadowLooper.idleMainLooper();
				return;
			}
		}
		throw new AssertionError("no menu entry " + title);
	}

	/** Presses OK in the latest dialog (the delete confirmation). */
	protected static void confirm() {
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE)
				.performClick();
		// getLatestAlertDialog is the most recently shown alert, so any dialog opened after the
		// delete prompt would be the one pressed.
		ShadowLooper.idleMainLooper();
	}

	protected int count(String sql) {
		// Meant for single-value queries such as count(*). It reads column 0 of the first row, and
		// an empty result would throw on getInt.
		Cursor c = db.rawQuery(sql, null);
		c.moveToFirst();
		int n = c.getInt(0);
		c.close();
		return n;
	}

	protected static Object field(Object owner, String name) {
		// Walks from the runtime class up through its superclasses, so fields declared on a base
		// class are found. The lowest class that declares the name wins.
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		// Reaching the top of the hierarchy without a match fails the test.
		throw new AssertionError("no field " + name);
	}

	protected static String string(String name) {
		android.content.Context c = RuntimeEnvironment.getApplication();
		// Resolves the string by name in the application context, so expected texts follow
		// whichever resources are active instead of being hard-coded.
		return c.getString(c.getResources().getIdentifier(name, "string", c.getPackageName()));
	}
}
