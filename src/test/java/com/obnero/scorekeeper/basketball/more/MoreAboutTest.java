/*
 * Walks from the More list to the About screen and through its three actions. Row 5 is About
 * because the base class turns topAdLock off, which leaves the exchange row out of the list. The
 * test checks that the version label is formatted from the package's versionName and that share
 * starts a chooser around an ACTION_SEND with the share text. It then checks that help opens a
 * five-page MoreWelcomeAcitivity whose go-back button on the last page finishes it without
 * starting anything, and that close finishes About.
 */
package com.obnero.scorekeeper.basketball.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obnero.scorekeeper.basketball.R;
import com.obnero.scorekeeper.basketball.ui.more.MoreActivity;
import com.obnero.scorekeeper.basketball.ui.more.MoreWelcomeAcitivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MoreAboutTest extends MoreTestBase {
	/** Job 27: More → About: the package's version, share, help pages that end with a go-back button. */
	@Test
	public void aboutShowsVersionSharesAndHelps() throws Exception {
		Activity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		tapRow((ListView) more.findViewById(R.id.lv_more_btns), 5);
		Activity about = launchNext(more);
		String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
		assertEquals(about.getString(R.string.more_about_version_format, version),
				((TextView) about.findViewById(R.id.more_about_version)).getText().toString());

		about.findViewById(R.id.rl_more_about_share).performClick();
		Intent chooser = shadowOf(about).getNextStartedActivity();
		// The chooser wraps the real send intent in its EXTRA_INTENT extra.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(about.getString(R.string.share_to_weixin_friend_content), send.getStringExtra(Intent.EXTRA_TEXT));

		about.findViewById(R.id.more_about_help).performClick();
		Activity help = launchNext(about);
		assertEquals(MoreWelcomeAcitivity.class, help.getClass());
		ViewPager pager = help.findViewById(R.id.more_welcome_view_pager);
		assertEquals(5, pager.getAdapter().getCount());
		// The pager jumps to its last page without animation. Idling the main looper lets pending
		// view work run so the page's button can be found by its text.
		pager.setCurrentItem(4, false);
		ShadowLooper.idleMainLooper();
		ArrayList<View> found = new ArrayList<View>();
		pager.findViewsWithText(found, help.getString(R.string.welcome_start_with_goback), View.FIND_VIEWS_WITH_TEXT);
		// Exactly one view on the last page carries the go-back text.
		assertEquals(1, found.size());
		found.get(0).performClick();
		assertTrue("go back to About", help.isFinishing());
		assertNull(shadowOf(help).getNextStartedActivity());

		// Close must finish About itself.
		about.findViewById(R.id.more_about_close).performClick();
		assertTrue(about.isFinishing());
	}
}
