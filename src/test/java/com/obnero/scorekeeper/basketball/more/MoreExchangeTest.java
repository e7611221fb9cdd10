/*
 * Tests the exchange centre's points display and its redeem threshold. Points are read from the
 * "jifen" default preference and shown in jifen_score. The first test reaches the centre from the
 * More list with topAdLock on, which puts the exchange row at position 0. The second test builds
 * the centre directly and moves the stored points across the 100 mark.
 */
package com.obnero.scorekeeper.basketball.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import com.obnero.scorekeeper.basketball.R;
import com.obnero.scorekeeper.basketball.ui.exchange.AdConfig;
import com.obnero.scorekeeper.basketball.ui.exchange.ExchangeCenterActivity;
import com.obnero.scorekeeper.basketball.ui.more.MoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoreExchangeTest extends MoreTestBase {
	/**
	 * The centre's points label as text.
	 */
	static String points(Activity centre) {
		return ((TextView) centre.findViewById(R.id.jifen_score)).getText().toString();
	}

	/** Job 28 (topAdLock on): the centre shows the unpaid points and refuses to redeem them. */
	@Test
	public void exchangeCentreRefusesUnpaidPoints() {
		// The base class sets topAdLock back to false after the test, so this setting does not
		// carry over to other tests.
		AdConfig.topAdLock = true;
		Activity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		tapRow((ListView) more.findViewById(R.id.lv_more_btns), 0);
		Activity centre = launchNext(more);
		// A fresh preference store gives 0 points.
		assertEquals("0", points(centre));
		centre.findViewById(R.id.jifen_duihuan).performClick();
		assertEquals(centre.getString(R.string.jifen_not_enough), ShadowToast.getTextOfLatestToast());
		centre.findViewById(R.id.jifen_back).performClick();
		assertTrue(centre.isFinishing());
	}

	/** Redeem is refused at 99 points and passes (silently) at 100. */
	@Test
	public void redeemNeedsHundredPoints() {
		Activity centre = Robolectric.buildActivity(ExchangeCenterActivity.class).setup().get();
		PreferenceManager.getDefaultSharedPreferences(centre).edit().putInt("jifen", 99).commit();
		centre.findViewById(R.id.jifen_duihuan).performClick();
		// At 99 points the refusal toast is the only toast.
		assertEquals(1, ShadowToast.shownToastCount());
		PreferenceManager.getDefaultSharedPreferences(centre).edit().putInt("jifen", 100).commit();
		// A new centre is built because the label is read when the activity is set up, so the
		// first instance would still show 99.
		centre = Robolectric.buildActivity(ExchangeCenterActivity.class).setup().get();
		assertEquals("100", points(centre));
		centre.findViewById(R.id.jifen_duihuan).performClick();
		// shownToastCount counts across the whole test, so staying at 1 means the redeem at 100
		// showed no toast.
		assertEquals(1, ShadowToast.shownToastCount());
	}
}
