package com.obnero.scorekeeper.basketball.match;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import com.obnero.scorekeeper.basketball.R;
import com.obnero.scorekeeper.basketball.player.RunningMatch;
import com.obnero.scorekeeper.basketball.player.RunningPlayer;
import com.obnero.scorekeeper.basketball.provider.DatabaseHelper;
import com.obnero.scorekeeper.basketball.ui.match.MatchRunningActivity;
import com.obnero.scorekeeper.basketball.ui.match.MatchRunningService;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSensor;

/**
 * A match as StartMatchTask saves it (a short custom mode: 2 periods of 60 s, 60 s of overtime, 2
 * timeouts and 1 in overtime, team foul limit 4, 5 fouls to foul out) with the sample teams' players
 * (H1, H2 and A1, A2 on court, H3 and A3 on the bench), and the running screen opened on it the way
 * the app opens it. Native graphics: only then is the window shown, so the clock ticks.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class RunningTestBase {
	// the panel's views, by the literal ids MatchRunningPanelLayout uses
	static final int H1 = 0x7f070105, H2 = 0x7f070108, A1 = 0x7f070129, A2 = 0x7f07012c;
	static final int OVERLAY = 0x7f0700fe, TIP = 0x7f0700ff, POSITIVE = 0x7f070100, NEGATIVE = 0x7f070101;
	static final int CONFIRM = 0x7f070103, LAST_RECORD = 0x7f070138, RECORD_A_NAME = 0x7f07013b, RECORD_A_EVENT = 0x7f07013c;

	Application app;
	SQLiteDatabase db;
	RunningMatch match;
	ActivityController<MatchRunningActivity> controller;
	MatchRunningActivity activity;

	@Before
	public void prepare() {
		app = RuntimeEnvironment.getApplication();
		// AsyncTasks run inline, so a load is done before the next step.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		MatchRunningService service = Robolectric.setupService(MatchRunningService.class);
		// Binding to MatchRunningService connects to this instance; otherwise the screen's bind
		// would never connect.
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MatchRunningService.class), service.onBind(null));
		// Without this sensor, getDefaultSensor finds no accelerometer and shakes cannot be sent.
		shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		db = new DatabaseHelper(app).getReadableDatabase();
		match = new RunningMatch();
		match.matchDate = "20240101T100000";
		match.place = "New match";
		match.gameType = 2;
		match.status = 1;
		match.periodCount = 2;
		match.currentPeriod = 1;
		// The first period starts with its whole 60 s left.
		match.periodLength = match.overtimeLength = match.remainingTime = 60;
		match.timeoutCount = match.teamOneTimeouts = match.teamTwoTimeouts = 2;
		match.overtimeTimeouts = match.teamOneOvertimeTimeouts = match.teamTwoOvertimeTimeouts = 1;
		match.teamFoulLimit = 4;
		match.maxFouls = 5;
		match.homeTeamId = 1;
		match.homeName = "Home";
		match.homeLogo = "system/0";
		match.awayTeamId = 2;
		match.awayName = "Away";
		match.awayLogo = "system/1";
	}

	/** Saves the match and its players, then opens the running screen on it. */
	void open() {
		controller = Robolectric.buildActivity(MatchRunningActivity.class, saved()).setup();
		activity = controller.get();
		idle();
	}

	/** Saves the match and its players; the intent opens the running screen on them. */
	Intent saved() {
		// The insert gives the id the players need as their matchId.
		match.id = RunningMatch.insert(app.getContentResolver(), match);
		for (int team = 1; team <= 2; team++) {
			for (int k = 1; k <= 3; k++) {
				RunningPlayer p = new RunningPlayer();
				p.matchId = match.id;
				p.teamId = team;
				p.name = (team == 1 ? "H" : "A") + k;
				p.number = "" + k;
				p.position = "" + (3 - k); // the panel orders its slots by position, highest first
				// Numbers 1 and 2 start on court; number 3 stays on the bench.
				p.isPlaying = p.isPlayedMatch = p.isStarted = k < 3;
				RunningPlayer.insert(app.getContentResolver(), p);
			}
		}
		Intent intent = new Intent(app, MatchRunningActivity.class);
		intent.putExtra("runningMatch", match);
		return intent;
	}

	/** The professional panel's button for an event code (1 to 15). */
	static int event(int code) {
		// The 15 event buttons have consecutive ids: code 1 is the id right after the base.
		return 0x7f070119 + code;
	}

	/** A user's tap: only on a shown view that takes taps. */
	void tap(int... ids) {
		for (int id : ids) {
			View view = activity.findViewById(id);
			// A hidden or unclickable view fails the test instead of taking a tap a user could not
			// make.
			assertTrue("tap " + Integer.toHexString(id), view.isShown() && view.isClickable());
			view.performClick();
			// Work posted by one tap runs before the next.
			idle();
		}
	}

	void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
	}

	void menu(int id) {
		tap(R.id.menu_button, id);
	}

	static void idle() {
		ShadowLooper.idleMainLooper();
	}

	static void pass(int millis) {
		// Moves the looper clock forward and runs every post due in that time, which is what makes
		// the clock tick.
		ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
	}

	String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	boolean overlay() {
		return activity.findViewById(OVERLAY).getVisibility() == View.VISIBLE;
	}

	/** Seconds the screen's chronometer shows, counted from the last start of play. */
	int chronometerSeconds() {
		String[] t = ((Chronometer) activity.findViewById(R.id.timer)).getText().toString().split(":");
		// "mm:ss", for example "01:05" gives 65.
		return Integer.parseInt(t[0]) * 60 + Integer.parseInt(t[1]);
	}

	int remaining() {
		String[] t = text(R.id.time_remain).split(":");
		return Integer.parseInt(t[0]) * 60 + Integer.parseInt(t[1]);
	}

	AlertDialog dialog() {
		// The latest dialog of the test, even if it was already closed; null if none was shown.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	void yes() {
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	/**
	 * A long click on the last record asks first; yes() confirms the delete.
	 */
	void deleteLatest() {
		activity.findViewById(LAST_RECORD).performLongClick();
		idle();
		yes();
	}

	/**
	 * null once the match has left the running matches.
	 */
	RunningMatch stored() {
		for (Object m : RunningMatch.queryAll(db)) {
			if (((RunningMatch) m).id == match.id) {
				return (RunningMatch) m;
			}
		}
		return null;
	}

	RunningPlayer player(String name) {
		for (int team = 1; team <= 2; team++) {
			for (Object p : RunningPlayer.mapByMatchTeam(db, match.id, team).values()) {
				if (((RunningPlayer) p).name.equals(name)) {
					return (RunningPlayer) p;
				}
			}
		}
		// Searches both teams; null when no player has that name.
		return null;
	}
}
