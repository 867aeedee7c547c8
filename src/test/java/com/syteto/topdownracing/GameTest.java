/*
 * Robolectric tests of the game screen. Each test opens the menu, presses Play to start
 * activitygame, and then drives the game with taps, main-looper time and direct calls to its
 * static subs. The expected numbers assume lanes at x 32, 128 and 224, a 64-pixel hero with its
 * top at y 359, and road stripes moving 10 px and enemy cars 8 px for each idle(30), which the
 * tests take as one tick. Static fields such as _score and _speed outlive a game, so the tests
 * check that a new game resets them.
 */
package com.syteto.topdownracing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import anywheresoftware.b4a.objects.PanelWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVibrator;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** The game screen on Robolectric's 320x470 screen at density 1. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	/**
	 * Left x of the three lanes, 96 px apart; a car sent back to the top must land on one of them.
	 */
	static final List<Integer> LANES = Arrays.asList(32, 128, 224);
	Activity menu;
	ActivityController<? extends Activity> controller;
	activitygame game;

	@Before
	public void play() throws Exception {
		menu = Host.launch().get();
		newGame();
	}

	/**
	 * Starts another game from the same menu; callers destroy the previous game first, as
	 * assertCrashed does.
	 */
	void newGame() throws Exception {
		controller = Host.play(menu);
		game = (activitygame) controller.get();
	}

	View view(String name) {
		return Host.view(game, name);
	}

	String text(String name) {
		return ((TextView) view(name)).getText().toString();
	}

	/**
	 * Reads the placed position and size from the AbsoluteLayout params rather than from measured
	 * bounds.
	 */
	static int[] box(View v) {
		AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) v.getLayoutParams();
		return new int[] {lp.x, lp.y, lp.width, lp.height};
	}

	@Test
	public void createLaysOutTheRoadTheCarsAndTheBanner() {
		assertArrayEquals(new int[] {32, 359, 64, 64}, box(view("pnlhero")));
		// The game-over panel waits just off-screen at x 320 and moves to x 0 on a crash.
		assertEquals(320, box(view("pnlgameover"))[0]);
		for (PanelWrapper[] copies : new PanelWrapper[][] {game._panel1l, game._panel2l})
			for (int i = 0; i < 10; i++)
				assertEquals(copies[0].getTop() + 2 * 23 * i, copies[i].getTop());
		TextView score = (TextView) view("lblscore");
		assertEquals("0", score.getText().toString());
		assertEquals(Color.RED, score.getCurrentTextColor());
		// The score label sits just under the 50 px banner.
		assertEquals(50, box(score)[1]);
		assertArrayEquals(new int[] {0, 0, 320, 50}, box(game._al.getObject()));
		// The backgrounds must be the very bitmaps the game loaded, compared by identity.
		assertSame(game._bmphero.getObject(), ((BitmapDrawable) view("pnlhero").getBackground()).getBitmap());
		assertSame(game._bmpv1.getObject(), ((BitmapDrawable) view("pnlbad1").getBackground()).getBitmap());
		assertNotEquals(Typeface.DEFAULT, score.getTypeface());
		assertSame(score.getTypeface(), ((TextView) view("btnok")).getTypeface());
		// _au is static, so the music player outlives a single game screen.
		MediaPlayer music = activitygame._au.getObject();
		assertTrue(music.isLooping() && music.isPlaying());
	}

	@Test
	public void eachTickMovesTheRoadAndTheCarsAndACarLeavingTheBottomScores() {
		PanelWrapper[] stripes = new PanelWrapper[20];
		System.arraycopy(game._panel1l, 0, stripes, 0, 10);
		System.arraycopy(game._panel2l, 0, stripes, 10, 10);
		PanelWrapper[] cars = {game._pnlbad1, game._pnlbad2, game._pnlbad3};
		int wraps = 0, scored = 0;
		for (int tick = 0; tick < 8; tick++) {
			// Slots 0 to 19 hold the stripes and slots 20 to 22 the three cars.
			int[] before = new int[23];
			for (int i = 0; i < 23; i++)
				before[i] = (i < 20 ? stripes[i] : cars[i - 20]).getTop();
			Host.idle(30);
			for (int i = 0; i < 20; i++) {
				// A stripe that would reach 470 wraps to top 0 instead; for example, top 460
				// becomes 0 and top 450 becomes 460.
				boolean wrap = before[i] + 10 >= 470;
				wraps += wrap ? 1 : 0;
				assertEquals(wrap ? 0 : before[i] + 10, stripes[i].getTop());
			}
			for (int i = 0; i < 3; i++) {
				// A car that would reach 470 goes back to -64, just above the screen, in a lane
				// from LANES, and scores one point; for example, top 462 plus 8 gives 470, so it
				// resets.
				if (before[20 + i] + 8 >= 470) {
					scored++;
					assertEquals(-64, cars[i].getTop());
					assertTrue(LANES.contains(cars[i].getLeft()));
				} else
					assertEquals(before[20 + i] + 8, cars[i].getTop());
			}
			assertEquals(String.valueOf(scored), text("lblscore"));
		}
		// The run must see both cases at least once, or the checks above never test them.
		assertTrue(wraps > 0 && scored > 0);
	}

	@Test
	public void speedStepsAtTheGivenScores() throws Exception {
		// Score 3 adds 1 to the speed, 18 adds 2 and 35 adds 3; scores in none of the lists leave
		// it unchanged.
		List<Integer> plusOne = Arrays.asList(3, 6, 9, 12, 15), plusTwo = Arrays.asList(18, 21, 24, 27, 30), plusThree = Arrays.asList(35, 45, 55, 65);
		// Only the score is reset; the speed keeps its current value and each step is checked
		// relative to it.
		activitygame._score = 0;
		for (int score = 1; score <= 70; score++) {
			int speed = activitygame._speed;
			activitygame._addscore();
			assertEquals(String.valueOf(score), text("lblscore"));
			int step = plusOne.contains(score) ? 1 : plusTwo.contains(score) ? 2 : plusThree.contains(score) ? 3 : 0;
			assertEquals("score " + score, speed + step, activitygame._speed);
		}
	}

	@Test
	public void tapsOutsideTheMiddleSteerTheHeroOneLane() {
		// x 208 is right of the middle, so the hero moves 32 to 128; x 160 is in the middle band
		// and does not steer; x 112 moves it back to 32.
		Host.tap(game, 208, 200);
		assertEquals(128, box(view("pnlhero"))[0]);
		Host.tap(game, 160, 200);
		assertEquals(128, box(view("pnlhero"))[0]);
		Host.tap(game, 112, 200);
		assertEquals(32, box(view("pnlhero"))[0]);
	}

	@Test
	public void aWallOrACarInTheSameLaneEndsTheGame() throws Exception {
		// Steering left from the leftmost lane hits the wall, which is reported on the next tick.
		Host.tap(game, 0, 200);
		Host.idle(30);
		assertCrashed("hit side wall!");

		newGame();
		for (int lane = 0; lane < 3; lane++)
			Host.tap(game, 319, 200);
		Host.idle(30);
		assertCrashed("hit side wall!");

		newGame();
		Host.tap(game, 319, 200);
		// After one tick bad1 is level with the hero (351 plus 8 gives 359), but in another lane,
		// so the game must go on.
		game._pnlbad1.setTop(359 - 8);
		Host.idle(30);
		assertEquals("a car in another lane", 320, box(view("pnlgameover"))[0]);
		// bad3 ends the tick at top 287, 72 px above the hero's top, and the next case at 423,
		// level with the hero's bottom; both count as hits.
		game._pnlbad3.setTop(359 - 64 - 8 - 8);
		Host.idle(30);
		assertCrashed("hit other car!");

		newGame();
		Host.tap(game, 319, 200);
		game._pnlbad3.setTop(359 + 64 - 8);
		Host.idle(30);
		assertCrashed("hit other car!");
	}

	/**
	 * After a crash, 300 ms must move no car, the phone must vibrate for 1000 ms, the labels must
	 * be filled, and taps must no longer steer; OK then closes the game and it is torn down.
	 */
	void assertCrashed(String reason) {
		int[] cars = {game._pnlbad1.getTop(), game._pnlbad2.getTop(), game._pnlbad3.getTop()};
		Host.idle(300);
		assertArrayEquals(cars, new int[] {game._pnlbad1.getTop(), game._pnlbad2.getTop(), game._pnlbad3.getTop()});
		Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
		assertEquals(1000, shadowOf(vibrator).getMilliseconds());
		// Reset so the next crash check cannot see this vibration.
		ShadowVibrator.reset();
		assertEquals("Score : " + activitygame._score, text("lblgamescore"));
		assertEquals(reason, text("lblreason"));
		assertEquals(0, box(view("pnlgameover"))[0]);
		int hero = box(view("pnlhero"))[0];
		Host.tap(game, 319, 200);
		assertEquals(hero, box(view("pnlhero"))[0]);
		view("btnok").performClick();
		controller.pause().stop().destroy();
	}

	@Test
	public void gameOverButtonsShowMoreAppsOrGoBackToTheMenu() {
		// btntry opens the Chartboost More apps page, which the ad library shows as a dialog.
		view("btntry").performClick();
		Dialog page = ShadowDialog.getLatestDialog();
		assertTrue(page.isShowing());
		assertEquals("More apps", ((TextView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getText());
		view("btnok").performClick();
		assertTrue(game.isFinishing());
	}

	@Test
	public void pauseStopsTheGameAndResumeGoesOnAndANewGameStartsAfresh() throws Exception {
		MediaPlayer music = activitygame._au.getObject();
		controller.pause();
		int top = game._pnlbad1.getTop();
		Host.idle(300);
		assertEquals(top, game._pnlbad1.getTop());
		// No task is left on the main looper, so the game's timer is stopped while paused, not
		// just ignored.
		assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
		assertFalse(music.isPlaying());
		// Resuming must start exactly one new Chartboost session, which shows as one more log line
		// for that tag.
		int sessions = ShadowLog.getLogsForTag("Chartboost").size();
		controller.resume();
		Host.idle(60);
		assertTrue(music.isPlaying());
		assertNotEquals(top, game._pnlbad1.getTop());
		assertEquals(sessions + 1, ShadowLog.getLogsForTag("Chartboost").size());

		// Six points raise the speed twice, at 3 and 6, so the reset back to 10 is visible.
		for (int score = 0; score < 6; score++)
			activitygame._addscore();
		view("btnok").performClick();
		controller.pause().stop().destroy();
		newGame();
		assertEquals(0, activitygame._score);
		assertEquals("0", text("lblscore"));
		assertEquals(10, activitygame._speed);
	}
}
