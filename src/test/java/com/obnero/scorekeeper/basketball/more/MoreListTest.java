/*
 * Tests the More list: the rows it shows, what each tap does, and how topAdLock adds the exchange
 * row in front. Taps go through tapRow from the base class. Started screens are identified by the
 * class name in the next started intent, or by the latest toast or dialog. The update check is
 * asynchronous: its answer only arrives after the main looper is idled, and later answers are sent
 * straight to the listener that the agent holds statically.
 */
package com.obnero.scorekeeper.basketball.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.obnero.scorekeeper.basketball.R;
import com.obnero.scorekeeper.basketball.ui.BasketBallScoreKeeperActivity;
import com.obnero.scorekeeper.basketball.ui.data.BackupAcitivity;
import com.obnero.scorekeeper.basketball.ui.exchange.AdConfig;
import com.obnero.scorekeeper.basketball.ui.exchange.ExchangeCenterActivity;
import com.obnero.scorekeeper.basketball.ui.more.MoreAboutAcitivity;
import com.obnero.scorekeeper.basketball.ui.more.MoreActivity;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoreListTest extends MoreTestBase {
	/** Job 25: home → More; the exchange row is hidden and each of the six rows does its job. */
	@Test
	public void moreRowsRunTheirJobs() {
		Activity home = Robolectric.buildActivity(BasketBallScoreKeeperActivity.class).setup().get();
		home.findViewById(R.id.more_btn).performClick();
		Activity more = launchNext(home);
		ListView list = more.findViewById(R.id.lv_more_btns);
		String[] names = more.getResources().getStringArray(R.array.more_btn_names);
		// With the exchange row hidden there are six rows. Entry 0 of the names and of ICONS
		// belongs to the exchange row, so row i shows entry i + 1.
		assertEquals(6, list.getCount());
		for (int i = 0; i < 6; i++) {
			assertEquals(names[i + 1], row(list, i).get("text"));
			assertEquals(ICONS[i + 1], row(list, i).get("icon"));
		}
		tapRow(list, 0);
		assertEquals(BackupAcitivity.class.getName(), startedClass(more));
		tapRow(list, 1);
		assertNull("the user centre opens no screen here", startedClass(more));
		tapRow(list, 2);
		// The update answer is posted to the main thread. Without idling, no toast would exist
		// yet.
		ShadowLooper.idleMainLooper();
		assertEquals(more.getResources().getStringArray(R.array.check_update_tips)[1], ShadowToast.getTextOfLatestToast());
		tapRow(list, 3);
		assertEquals(more.getString(R.string.gallery), ShadowToast.getTextOfLatestToast());
		// Rate starts a view intent on the market details URI built from this package's name.
		Intent market = shadowOf(more).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=" + more.getPackageName(), market.getDataString());
		tapRow(list, 4);
		assertTrue("the feedback dialog", ShadowDialog.getLatestDialog().isShowing());
		// The feedback dialog is dismissed so it does not stay open behind the About row's check.
		ShadowDialog.getLatestDialog().dismiss();
		tapRow(list, 5);
		assertEquals(MoreAboutAcitivity.class.getName(), startedClass(more));
		more.findViewById(R.id.more_back).performClick();
		assertTrue(more.isFinishing());
	}

	/** While topAdLock is on the exchange row comes first and every later row keeps its action. */
	@Test
	public void exchangeRowShiftsTheMapping() {
		AdConfig.topAdLock = true;
		Activity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		ListView list = more.findViewById(R.id.lv_more_btns);
		// Seven rows: the exchange icon first and the About icon last.
		assertEquals(7, list.getCount());
		assertEquals(ICONS[0], row(list, 0).get("icon"));
		assertEquals(ICONS[6], row(list, 6).get("icon"));
		tapRow(list, 0);
		assertEquals(ExchangeCenterActivity.class.getName(), startedClass(more));
		// Every later action shifts down one position, so Backup is now row 1 and About is row 6.
		tapRow(list, 1);
		assertEquals(BackupAcitivity.class.getName(), startedClass(more));
		tapRow(list, 6);
		assertEquals(MoreAboutAcitivity.class.getName(), startedClass(more));
	}

	/** Rate with no app to take the market link: the second toast tells so. */
	@Test
	public void rateWithoutMarketToasts() {
		// With activity checking on, Robolectric throws ActivityNotFoundException for an intent
		// that no activity resolves. The market link then fails and nothing is recorded as
		// started.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Activity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		tapRow((ListView) more.findViewById(R.id.lv_more_btns), 3);
		assertEquals(more.getString(R.string.gallery_exception), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(more).getNextStartedActivity());
	}

	/**
	 * The update answer comes after the click has set the listener: no newer version → the "newest"
	 * tip; a newer one → the update dialog; the server's no-Wi-Fi (2) and timeout (3) → tips 2 and 0.
	 */
	@Test
	public void updateCheckTellsTheResult() throws Exception {
		Activity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		ListView list = more.findViewById(R.id.lv_more_btns);
		String[] tips = more.getResources().getStringArray(R.array.check_update_tips);
		tapRow(list, 2);
		// Before the looper runs, the click has only set the listener and asked for the update.
		assertNull("no answer before update() returns", ShadowToast.getTextOfLatestToast());
		ShadowLooper.idleMainLooper();
		assertEquals(tips[1], ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());

		int installed = more.getPackageManager().getPackageInfo(more.getPackageName(), 0).versionCode;
		// The test stores installed versionCode + 1 under the agent's newest-version key, so the
		// next check reports a newer version.
		PreferenceManager.getDefaultSharedPreferences(more).edit().putInt(UmengUpdateAgent.NEWEST_VERSION_KEY, installed + 1).commit();
		// Toasts are cleared so the zero count below covers only the second check.
		ShadowToast.reset();
		tapRow(list, 2);
		ShadowLooper.idleMainLooper();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue("the update dialog", dialog != null && dialog.isShowing());
		assertEquals(0, ShadowToast.shownToastCount());

		// The listener the click installed is held in a private static field, read here through
		// reflection to send server answers directly.
		Field field = UmengUpdateAgent.class.getDeclaredField("updateListener");
		field.setAccessible(true);
		UmengUpdateListener listener = (UmengUpdateListener) field.get(null);
		// The codes do not match the tip positions: 2 shows tips[2], while 3 shows tips[0].
		listener.onUpdateReturned(2, null);
		assertEquals(tips[2], ShadowToast.getTextOfLatestToast());
		listener.onUpdateReturned(3, null);
		assertEquals(tips[0], ShadowToast.getTextOfLatestToast());
	}
}
