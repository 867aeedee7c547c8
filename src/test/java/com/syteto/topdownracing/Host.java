/*
 * Test helpers that play the part of the system around the app under Robolectric. launch must come
 * first in a test: it also gives every media source a fixed 500 ms length, so the shadow
 * MediaPlayer can prepare and play the asset files. start lets 50 ms pass after setup, so the
 * returned activity has already run the work posted after its first layout.
 */
package com.syteto.topdownracing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/** Does what Android does for the app: starts activities, delivers taps and lets time pass. */
class Host {
	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Starts the launcher activity from the manifest and waits for its first layout. */
	static ActivityController<? extends Activity> launch() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		return start(intent);
	}

	@SuppressWarnings("unchecked")
	static ActivityController<? extends Activity> start(Intent intent) throws Exception {
		Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		// setup takes the activity through create, start, resume and visible before the idle.
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
		idle(50);
		return controller;
	}

	/** Presses the menu's Play button and starts the activity that it asks for. */
	static ActivityController<? extends Activity> play(Activity menu) throws Exception {
		view(menu, "button1").performClick();
		return start(shadowOf(menu).getNextStartedActivity());
	}

	static <T extends View> T view(Activity activity, String name) {
		// Views are found by the id names from the layout resources.
		return activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
	}

	static void tap(Activity activity, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// A DOWN and an UP at the same time and point make one tap.
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
	}
}
