/*
 * Covers launch, the intro and help pages, the home screen and exit. Activities are built
 * directly, and the intents they start are read back from shadows instead of being launched. The
 * target helper resolves an intent to its activity class, through the manifest when only an action
 * is set. The launcher starts its next screen after a delay, and the first-run choice depends on
 * the show_product_concept preference. The intro's last page holds the start button, the home
 * cover flips to a story and back on a timer or a touch, and pressing back on home asks before
 * closing the open screens.
 */
package com.obnero.scorekeeper.basketball.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.obnero.scorekeeper.basketball.R;
import com.obnero.scorekeeper.basketball.ui.manage.MatchManagerActivity;
import com.obnero.scorekeeper.basketball.ui.match.MatchReadyAcitivity;
import com.obnero.scorekeeper.basketball.ui.more.MoreActivity;
import com.obnero.scorekeeper.basketball.ui.more.MoreWelcomeAcitivity;
import com.obnero.scorekeeper.basketball.ui.player.PlayerManagerActivity;
import com.obnero.scorekeeper.basketball.ui.team.TeamManagerActivity;
import com.obnero.util.PrefUtils;

/** Jobs 1-4: launch, intro and help pages, home screen, exit. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/** The activity class an intent the app started resolves to, through the manifest when implicit. */
	private static String target(Intent intent) {
		// Explicit intents name their class directly; implicit ones are resolved by the package
		// manager.
		if (intent.getComponent() != null) {
			return intent.getComponent().getClassName();
		}
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
		return info.activityInfo.name;
	}

	private static Intent launchAndWait() {
		LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
		// The splash image is set at once, and no screen is started until the delay has passed.
		assertNotNull(((ImageView) launcher.findViewById(R.id.launch_image)).getDrawable());
		assertNull(shadowOf(launcher).getNextStartedActivity());
		// Three seconds of main-looper time covers the delayed start; the launcher then finishes,
		// and its started intent is returned.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertTrue(launcher.isFinishing());
		return shadowOf(launcher).getNextStartedActivity();
	}

	@Test
	public void launchShowsIntroOnFirstRunThenHome() {
		// With no preference stored, the launcher opens the intro; once show_product_concept is
		// set to false, it opens home.
		assertEquals(MoreWelcomeAcitivity.class.getName(), target(launchAndWait()));
		PrefUtils.putBoolean(RuntimeEnvironment.getApplication(), "show_product_concept", false);
		assertEquals(BasketBallScoreKeeperActivity.class.getName(), target(launchAndWait()));
	}

	@Test
	public void launchWithoutNetworkSaysSo() {
		ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
		// A null active network makes the launcher show the no-network toast during setup.
		shadowOf(cm).setActiveNetworkInfo(null);
		Robolectric.buildActivity(LauncherActivity.class).setup();
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.network_notavailble_toast),
				ShadowToast.getTextOfLatestToast());
	}

	private static MoreWelcomeAcitivity intro(String action) {
		Intent intent = new Intent(action);
		// setClass makes the intent explicit, while the action decides between intro and help
		// behaviour.
		intent.setClass(RuntimeEnvironment.getApplication(), MoreWelcomeAcitivity.class);
		return Robolectric.buildActivity(MoreWelcomeAcitivity.class, intent).setup().get();
	}

	private static Button startButton(MoreWelcomeAcitivity welcome) {
		ViewPager pager = (ViewPager) welcome.findViewById(R.id.more_welcome_view_pager);
		// There are five pages; jumping to the last one without animation leaves only dot 4
		// disabled, marking the current page.
		assertEquals(5, pager.getAdapter().getCount());
		pager.setCurrentItem(4, false);
		LinearLayout dots = (LinearLayout) welcome.findViewById(R.id.ll_welcome_start_indicator_container);
		for (int i = 0; i < 5; i++) {
			assertEquals(i != 4, dots.getChildAt(i).isEnabled());
		}
		// The pager's children are scanned for the one page that has a child, whose first child is
		// taken as the start button; null means none was found.
		for (int i = 0; i < pager.getChildCount(); i++) {
			RelativeLayout page = (RelativeLayout) pager.getChildAt(i);
			if (page.getChildCount() > 0) {
				return (Button) page.getChildAt(0);
			}
		}
		return null;
	}

	@Test
	public void introStartButtonOpensHomeAndIsNotShownAgain() {
		MoreWelcomeAcitivity welcome = intro("com.obnero.scorekeeper.basketball.action.WHAT_NEW");
		startButton(welcome).performClick();
		// From WHAT_NEW, start opens home, finishes the intro and sets the first-run flag to
		// false; the default of true in the read would fail the check if nothing were stored.
		assertEquals(BasketBallScoreKeeperActivity.class.getName(), target(shadowOf(welcome).getNextStartedActivity()));
		assertTrue(welcome.isFinishing());
		assertFalse(PrefUtils.getBoolean(welcome, "show_product_concept", true));
	}

	@Test
	public void helpPagesGoBack() {
		MoreWelcomeAcitivity welcome = intro("com.obnero.scorekeeper.basketball.action.HELP");
		Button start = startButton(welcome);
		// Under HELP the button carries the go-back label, and pressing it finishes the intro
		// without starting anything.
		assertEquals(welcome.getString(R.string.welcome_start_with_goback), start.getText().toString());
		start.performClick();
		assertTrue(welcome.isFinishing());
		assertNull(shadowOf(welcome).getNextStartedActivity());
	}

	@Test
	public void coverFlipsToStoryAndBack() {
		BasketBallScoreKeeperActivity home = Robolectric.buildActivity(BasketBallScoreKeeperActivity.class).setup().get();
		ViewFlipper flipper = (ViewFlipper) home.findViewById(R.id.coverFlipper);
		home.findViewById(R.id.story_imageview).performClick();
		// Tapping the story image shows child 1, and after 18 seconds the flipper returns to the
		// cover, child 0.
		assertEquals(1, flipper.getDisplayedChild());
		ShadowLooper.idleMainLooper(18, TimeUnit.SECONDS);
		assertEquals(0, flipper.getDisplayedChild());

		home.findViewById(R.id.story_imageview).performClick();
		// Touching the upper layer while the story shows flips back at once, and the timer then
		// leaves the flipper on the cover.
		home.findViewById(R.id.main_uplayer).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(0, flipper.getDisplayedChild());
		ShadowLooper.idleMainLooper(18, TimeUnit.SECONDS);
		assertEquals(0, flipper.getDisplayedChild());
	}

	@Test
	public void homeButtonsOpenTheirScreens() {
		BasketBallScoreKeeperActivity home = Robolectric.buildActivity(BasketBallScoreKeeperActivity.class).setup().get();
		// The buttons and screens arrays are parallel, paired by index.
		int[] buttons = {R.id.add_match, R.id.team, R.id.player, R.id.match_manager, R.id.more_btn};
		Class<?>[] screens = {MatchReadyAcitivity.class, TeamManagerActivity.class, PlayerManagerActivity.class,
				MatchManagerActivity.class, MoreActivity.class};
		for (int i = 0; i < buttons.length; i++) {
			home.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), target(shadowOf(home).getNextStartedActivity()));
		}
	}

	private static AlertDialog backOnHome(Activity home) {
		home.onBackPressed();
		// Back on home raises a confirmation dialog instead of closing.
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	@Test
	public void exitConfirmClosesTheScreensAndCancelKeepsThem() {
		BasketBallScoreKeeperActivity home = Robolectric.buildActivity(BasketBallScoreKeeperActivity.class).setup().get();
		// A second activity is built so the test can check that exit also finishes screens other
		// than home.
		TeamManagerActivity teams = Robolectric.buildActivity(TeamManagerActivity.class).setup().get();

		AlertDialog dialog = backOnHome(home);
		// The negative button only dismisses the dialog and keeps both screens; the positive
		// button then finishes both.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		assertFalse(home.isFinishing());
		assertFalse(teams.isFinishing());

		backOnHome(home).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(home.isFinishing());
		assertTrue(teams.isFinishing());
	}
}
