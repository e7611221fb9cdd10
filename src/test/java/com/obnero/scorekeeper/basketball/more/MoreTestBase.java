package com.obnero.scorekeeper.basketball.more;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.ListView;

import com.obnero.scorekeeper.basketball.R;
import com.obnero.scorekeeper.basketball.ui.exchange.AdConfig;
import com.umeng.update.UmengUpdateAgent;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

/** Resets the static switches the More screens share, and walks from screen to screen. */
public abstract class MoreTestBase {
	/** The More rows' icons, in the order of R.array.more_btn_names. */
	static final int[] ICONS = {R.drawable.main_center_more_icon_exchange_center, R.drawable.main_center_more_icon_backup,
			R.drawable.main_center_more_icon_user_center, R.drawable.main_center_more_icon_setting,
			R.drawable.main_center_more_icon_comment, R.drawable.main_center_more_icon_feedback,
			R.drawable.main_center_more_icon_about};

	@Before
	@After
	public void resetStatics() {
		AdConfig.topAdLock = false;
		UmengUpdateAgent.setUpdateListener(null);
		UmengUpdateAgent.setUpdateAutoPopup(true);
	}

	/** Launches the activity {@code from} started last, resolving an implicit action as Android would. */
	static Activity launchNext(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent.getComponent() == null) {
			ResolveInfo info = from.getPackageManager().resolveActivity(intent, 0);
			intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
		}
		try {
			return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	static Map<?, ?> row(ListView list, int position) {
		return (Map<?, ?>) list.getAdapter().getItem(position);
	}

	static void tapRow(ListView list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	static String startedClass(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}
}
