/*
 * Tests the six settings switches, opened from a running match or on their own. KEYS and SWITCHES
 * are parallel arrays: each switch's view id sits at the same index as its preference key. tapAll
 * clicks each switch and checks that it stored the opposite of what it showed. runningMatch builds
 * a MatchRunningActivity bound to a real MatchRunningService over the first stored match, so the
 * screen-on flag can be checked before and after the setting changes.
 */
package com.obnero.scorekeeper.basketball.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.WindowManager;

import com.obnero.scorekeeper.basketball.R;
import com.obnero.scorekeeper.basketball.player.RunningMatch;
import com.obnero.scorekeeper.basketball.provider.DatabaseHelper;
import com.obnero.scorekeeper.basketball.ui.match.MatchRunningActivity;
import com.obnero.scorekeeper.basketball.ui.match.MatchRunningService;
import com.obnero.scorekeeper.basketball.ui.more.MoreSettingAcitivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MoreSettingTest extends MoreTestBase {
	/**
	 * Keys are used as spelled, and their order must match SWITCHES.
	 */
	static final String[] KEYS = {"record_confirm", "screen_always_on", "shake_to_delete_record",
			"improtant_event_vibrate", "app_tips", "auto_get_match_place"};
	static final int[] SWITCHES = {R.id.setting_record_confirm_switch, R.id.setting_screen_always_on,
			R.id.setting_shake_to_delete_switch, R.id.setting_important_event_vibrate, R.id.setting_app_tips_switch,
			R.id.setting_auto_get_match_place};

	/** A tap on each switch stores the opposite of what it showed. */
	static void tapAll(Activity settings, SharedPreferences prefs, boolean... shown) {
		for (int i = 0; i < SWITCHES.length; i++) {
			settings.findViewById(SWITCHES[i]).performClick();
			// The value shown on screen is also used as the default, so a click that stored
			// nothing reads back unchanged and fails.
			assertEquals(KEYS[i], !shown[i], prefs.getBoolean(KEYS[i], shown[i]));
		}
	}

	static Activity runningMatch() {
		Application app = RuntimeEnvironment.getApplication();
		// The service's binder is registered for its component, so the activity's bindService call
		// connects to this instance.
		MatchRunningService service = Robolectric.setupService(MatchRunningService.class);
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MatchRunningService.class), service.onBind(null));
		Intent intent = new Intent(app, MatchRunningActivity.class);
		// The first stored match is passed as the "runningMatch" extra that the activity reads.
		intent.putExtra("runningMatch", (RunningMatch) RunningMatch.queryAll(new DatabaseHelper(app).getReadableDatabase()).get(0));
		Activity running = Robolectric.buildActivity(MatchRunningActivity.class, intent).setup().get();
		// Lets work the activity posted on the main thread finish before the caller checks its
		// window.
		ShadowLooper.idleMainLooper();
		return running;
	}

	static boolean keepsScreenOn(Activity activity) {
		// Tests the FLAG_KEEP_SCREEN_ON bit in the window's layout flags.
		return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
	}

	/** Job 26: the running match's "more settings" opens the six switches (defaults: only record confirm off). */
	@Test
	public void settingsFromRunningMatchStoreEachSwitch() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		Activity running = runningMatch();
		// With default settings the running match keeps the screen on.
		assertTrue(keepsScreenOn(running));
		running.findViewById(R.id.settings_more_sets).performClick();
		Activity settings = launchNext(running);
		assertEquals(MoreSettingAcitivity.class, settings.getClass());
		// The defaults shown are record confirm off and the other five on.
		tapAll(settings, prefs, false, true, true, true, true, true);
		settings.findViewById(R.id.setting_back).performClick();
		assertTrue(settings.isFinishing());
		// A new running match reads the stored screen_always_on, which is now false, and leaves
		// the flag off.
		assertTrue("screen_always_on is read by the running match", !keepsScreenOn(runningMatch()));
	}

	/** Each switch shows its stored pref, not its default. */
	@Test
	public void switchesShowStoredPrefs() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		// Each switch gets the opposite of its default stored, so a switch that shows its default
		// would fail tapAll.
		prefs.edit().putBoolean(KEYS[0], true).putBoolean(KEYS[1], false).putBoolean(KEYS[2], false)
				.putBoolean(KEYS[3], false).putBoolean(KEYS[4], false).putBoolean(KEYS[5], false).commit();
		Activity settings = Robolectric.buildActivity(MoreSettingAcitivity.class).setup().get();
		tapAll(settings, prefs, true, false, false, false, false, false);
	}
}
