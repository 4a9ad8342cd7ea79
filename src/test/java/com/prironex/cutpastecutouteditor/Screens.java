/*
 * Base for the Robolectric tests. Each test builds activities with setup and drives them by
 * visible label, by synthetic touch streams and by handing results between screens by hand. The
 * main looper is drained after each step so queued work has run before assertions. AsyncTasks run
 * on the calling thread, and the image loader singleton is destroyed after each test so the next
 * can set it up again. render draws a view into a fresh ARGB bitmap for pixel checks.
 */
package com.prironex.cutpastecutouteditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.androidappstudio.cutoutcutpasteeditor.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

/** Runs the app's screens as a person does: starts, clicks by label, drags a finger, hands results back. */
@RunWith(RobolectricTestRunner.class)
public abstract class Screens {

	@Before
	public void runTasksInline() {
		// AsyncTask bodies run on the caller's thread, so their results exist once the step
		// returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@After
	public void stopImageLoader() {
		// The singleton outlives the test; destroying it lets the next launch set it up afresh.
		ImageLoader.getInstance().destroy();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Starts the launcher activity of the app, as a phone does. */
	static Main_Activity launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// The package's launch intent, so the manifest's launcher activity is the one started.
		return (Main_Activity) start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	static Activity start(Intent intent) throws Exception {
		// The intent's component class picks the activity; setup takes it through create, start,
		// resume and visible.
		Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup().get();
		idle();
		return activity;
	}

	/** Starts the screen that the given one started last. */
	static Activity next(Activity from) throws Exception {
		// Each call consumes one started intent; if none is left, the null intent fails on
		// getComponent.
		return start(shadowOf(from).getNextStartedActivity());
	}

	/** Hands a finished screen's result back to the screen that started it. */
	static void back(Activity parent, Activity child) {
		// Results are not routed automatically; the child's own intent identifies the request, and
		// its result code and data are delivered to the parent.
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
		idle();
	}

	/** Taps the first cell of the grid screen that the given screen opened, and hands the result back. */
	static void pickFirst(Activity from) throws Exception {
		Activity picker = next(from);
		GridView grid = picker.findViewById(R.id.gridview_image);
		// Clicks through the grid's item listener, as a tap on the first cell would.
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		back(from, picker);
	}

	static void click(Activity activity, String label) {
		ArrayList<View> found = new ArrayList<View>();
		// Finds views whose text contains the label, ignoring case, and clicks the first; no match
		// throws IndexOutOfBoundsException.
		activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
		idle();
	}

	/** One finger down at the first point, moved through the others, and up, a second after the last touch. */
	static void drag(View view, float... xy) {
		// Moving the clock a second first keeps this down from pairing with an earlier touch as a
		// double tap.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		for (int i = 0; i < xy.length; i += 2) {
			// Even indices are x and odd ones y; drag(v, 1, 2, 3, 4) sends down at (1, 2), a move
			// to (3, 4) and an up at (3, 4), while a single pair is a tap.
			int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
			view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, xy[i], xy[i + 1], 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
				xy[xy.length - 2], xy[xy.length - 1], 0));
		idle();
	}

	/**
	 * Looks for an exact ARGB match; antialiased pixels of other values do not count.
	 */
	static boolean shows(View view, int color) {
		Bitmap bitmap = render(view);
		for (int x = 0; x < bitmap.getWidth(); x++) {
			for (int y = 0; y < bitmap.getHeight(); y++) {
				if (bitmap.getPixel(x, y) == color) {
					return true;
				}
			}
		}
		return false;
	}

	static Bitmap render(View view) {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	/** Writes a PNG whose top half is one colour and bottom half another. */
	static File picture(File file, int size, int top, int bottom) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		// Filled with the bottom colour, then the top half painted over; for size 300, rows 0 to
		// 149 get the top colour.
		bitmap.eraseColor(bottom);
		Paint paint = new Paint();
		paint.setColor(top);
		new Canvas(bitmap).drawRect(0, 0, size, size / 2, paint);
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so exact pixel colours survive a read back.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}
}
