package com.obnero.scorekeeper.basketball.more;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.obnero.scorekeeper.basketball.StartApp;
import com.obnero.scorekeeper.basketball.R;
import com.obnero.scorekeeper.basketball.ui.exchange.AdConfig;
import com.umeng.update.UmengUpdateAgent;

import java.util.Map;

import org.junit.After;
import org.junit.Before;

/** Resets the static switches the More screens share, and walks from screen to screen. */
public abstract class MoreTestBase {
	/** The More rows' icons, in the order of R.array.more_btn_names. */
	static final int[] ICONS = {R.drawable.main_center_more_icon_exchange_center, R.drawable.main_center_more_icon_backup,
			R.drawable.main_center_more_icon_user_center, R.drawable.main_center_more_icon_setting,
			R.drawable.main_center_more_icon_comment, R.drawable.main_center_more_icon_feedback,
			R.drawable.main_center_more_icon_about};

	/**
	 * Runs both before and after each test, so a static left set by one test never reaches the
	 * next.
	 */
	@Before
	@After
	public void resetStatics() {
		AdConfig.topAdLock = false;
		UmengUpdateAgent.setUpdateListener(null);
		UmengUpdateAgent.setUpdateAutoPopup(true);
	}

	/** Launches the activity {@code from} started last, resolving an implicit action as Android would. */
	static Activity launchNext(Activity from) {
		// getNextStartedActivity takes the intent off the queue, so each call sees the next
		// started activity.
		return StartApp.launch(shadowOf(from).getNextStartedActivity());
	}

	static Map<?, ?> row(ListView list, int position) {
		return (Map<?, ?>) list.getAdapter().getItem(position);
	}

	static void tapRow(ListView list, int position) {
		// A freshly built row view is passed, with the position also used as the id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	static String startedClass(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Null when nothing was started.
		return intent == null ? null : intent.getComponent().getClassName();
	}
}
