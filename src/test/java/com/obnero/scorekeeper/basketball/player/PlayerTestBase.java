package com.obnero.scorekeeper.basketball.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.obnero.scorekeeper.basketball.StartApp;
import com.obnero.scorekeeper.basketball.provider.DatabaseHelper;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Starts the player screens as Android would and reads back what they show and store. */
public abstract class PlayerTestBase {
	protected static final String ADD_PLAYER = "com.obnero.scorekeeper.basketball.action.ADD_PLAYER";
	protected Application app;
	protected SQLiteDatabase db;

	@Before
	public void openDatabase() {
		app = RuntimeEnvironment.getApplication();
		db = new DatabaseHelper(app).getReadableDatabase();
	}

	/** Launches the activity an intent names, explicitly or through the manifest's intent-filters. */
	protected static Activity launch(Intent intent) {
		return StartApp.launch(intent);
	}

	/** Presses Back on child and hands its result to parent, which had started it with started. */
	protected static void back(Activity parent, Intent started, Activity child) {
		child.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// started must be the intent the parent used to start child, so the result reaches the
		// same request.
		shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
	}

	protected static Object field(Object owner, String name) throws Exception {
		Field f = owner.getClass().getDeclaredField(name);
		// getDeclaredField finds only fields declared on the owner's own class, not inherited
		// ones.
		f.setAccessible(true);
		return f.get(owner);
	}

	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The texts of a list row, joined with "|"; the last row is the add row. */
	protected static String row(ListView list, int position) {
		StringBuilder out = new StringBuilder();
		texts(list.getAdapter().getView(position, null, list), out);
		// substring(1) drops the leading "|". A row without any TextView leaves nothing to cut and
		// throws.
		return out.substring(1);
	}

	private static void texts(View view, StringBuilder out) {
		if (view instanceof TextView) {
			// Depth-first in child order, so the texts follow the layout order.
			out.append('|').append(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	protected static int rowOf(ListView list, String name) {
		// Stops before the last row, the add row. Matching name plus "|" keeps "Bob" from matching
		// "Bobby".
		for (int i = 0; i < list.getCount() - 1; i++) {
			if (row(list, i).startsWith(name + "|")) {
				return i;
			}
		}
		return -1;
	}

	/** Long-presses a row, then picks item index of the context menu that opens. */
	protected static void longPressMenu(ListView list, int position, int index) {
		// Calls the listener directly with a null view, using the position as the id.
		list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
		// The menu appears through the looper, so it is idled before the latest dialog is read and
		// again after the pick so its work completes.
		ShadowLooper.idleMainLooper();
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(index);
		ShadowLooper.idleMainLooper();
	}

	/** Presses a dialog button; its listener runs from the main looper, as on a device. */
	protected static void press(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		ShadowLooper.idleMainLooper();
	}

	protected static AlertDialog dialog() {
		// Idles first so a dialog posted to the looper is showing before it is fetched.
		ShadowLooper.idleMainLooper();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	protected Player stored(String name) {
		for (Object p : Player.queryAll(db)) {
			// name.equals skips players whose name is null; the first match wins.
			if (name.equals(((Player) p).name)) {
				return (Player) p;
			}
		}
		return null;
	}

	protected int count() {
		List players = Player.queryAll(db);
		return players.size();
	}
}
