package com.obnero.scorekeeper.basketball;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import com.obnero.scorekeeper.basketball.ui.LauncherActivity;
import com.obnero.util.PrefUtils;

/**
 * The start: does the host's part of Android. Launches LauncherActivity in the app's
 * BasketballApplication, lets the main looper run (its 3-second delay too), then launches each
 * activity the app starts, explicit or resolved through the manifest's intent-filters, printing
 * its name and saving its screen to target/screens/. Run: mvn -q test -Dtest=StartApp
 * (a fresh install); with -Dstart.again=true the intro counts as seen, as on a later start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		File screens = new File("target/screens");
		screens.mkdirs();
		// The flag is written before the launcher is built, so the run starts as a returning
		// user's would.
		if (Boolean.getBoolean("start.again")) {
			PrefUtils.putBoolean(RuntimeEnvironment.getApplication(), "show_product_concept", false);
		}
		Activity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
		// Each pass saves the current screen, then follows the activity it started. The loop ends
		// at the first screen that starts none.
		for (int step = 1; activity != null; step++) {
			System.out.println("screen " + step + ": " + activity.getClass().getName());
			save(activity, new File(screens, step + "-" + activity.getClass().getSimpleName() + ".png"));
			// Three seconds of main-looper time lets delayed posts, such as the launcher's delay,
			// run before the test asks what was started.
			ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
			Intent next = shadowOf(activity).getNextStartedActivity();
			activity = next == null ? null : launch(next);
		}
	}

	/** Launches the activity an intent names, explicitly or through the manifest's intent-filters. */
	public static Activity launch(Intent started) {
		// A copy, so setting the component leaves the recorded intent unchanged.
		Intent intent = new Intent(started);
		if (intent.getComponent() == null) {
			// An implicit intent is matched against the manifest's filters. If no activity
			// matches, info is null and the next line throws.
			ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
			intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
		}
		try {
			return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	private static void save(Activity activity, File file) throws Exception {
		View root = activity.getWindow().getDecorView();
		// At least one pixel each way, since createBitmap rejects a zero width or height before
		// layout has happened.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality argument has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
