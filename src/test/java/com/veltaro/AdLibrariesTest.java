/*
 * Tests the AppLovin and Chartboost ad libraries against a minimal B4A module. The test class
 * itself is loaded as the module, so events the libraries raise under the name Ad reach its static
 * _ad_ methods, which record them in order. Each test gets a fresh plain Activity, a process BA
 * that holds the subs and an activity BA that forwards to it. The assertions compare the recorded
 * events and, for full-page ads, the dialog that shows the page.
 */
package com.veltaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import com.veltaro.mesapplovin2.MESAppLovin2;
import com.veltaro.meschartboost.MESChartBoost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Acts as the B4A module that calls the two ad libraries: its _ad_xxx subs take their events. */
@RunWith(RobolectricTestRunner.class)
public class AdLibrariesTest {
	/**
	 * Static because the subs are static and are called by reflection with no instance; cleared
	 * before each test.
	 */
	static final List<String> events = new ArrayList<String>();
	BA ba;

	public static void _ad_adreceived() { events.add("adreceived"); }
	public static void _ad_failedtoreceivead() { events.add("failedtoreceivead"); }
	public static void _ad_adclicked() { events.add("adclicked"); }
	public static void _ad_addisplayed() { events.add("addisplayed"); }
	public static void _ad_adhidden() { events.add("adhidden"); }

	@Before
	public void module() {
		events.clear();
		Activity activity = Robolectric.setupActivity(Activity.class);
		BA processBA = new BA(activity.getApplicationContext(), null, null, "com.veltaro", "com.veltaro.AdLibrariesTest");
		// Registers each method without its leading underscore, such as ad_adreceived; raiseEvent2
		// lower-cases the event name before the lookup, so the case of Ad does not matter.
		processBA.loadHtSubs(AdLibrariesTest.class);
		// Has processBA as its parent, so every event raised through it is passed on to the subs
		// held there.
		ba = new BA(activity, null, processBA, "com.veltaro", "com.veltaro.AdLibrariesTest");
	}

	@Test
	public void appLovinBannerLoadsAndReportsClicks() {
		MESAppLovin2 al = new MESAppLovin2();
		al.initialiseBanner(ba, "Ad");
		al.loadNextAd();
		// Loading one banner ad must report received and then displayed, in that order.
		assertEquals(Arrays.asList("adreceived", "addisplayed"), events);
		al.getObject().performClick();
		assertEquals(Arrays.asList("adreceived", "addisplayed", "adclicked"), events);
	}

	@Test
	public void appLovinInterstitialShowsReportsClicksAndHides() {
		new MESAppLovin2().showInterstitial(ba, "Ad");
		Dialog page = ShadowDialog.getLatestDialog();
		assertTrue(page.isShowing());
		assertEquals(Arrays.asList("adreceived", "addisplayed"), events);
		((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0).performClick();
		page.onBackPressed();
		// The hidden event is delivered through the main looper, so the looper is run before the
		// checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(page.isShowing());
		assertEquals(Arrays.asList("adreceived", "addisplayed", "adclicked", "adhidden"), events);
	}

	@Test
	public void chartboostShowsItsPagesAndBackClosesThem() {
		MESChartBoost cx = new MESChartBoost();
		cx.initialise(ba, "app id", "app signature");
		cx.startSession(ba);
		cx.showInterstitial();
		closesWithBack(cx, "Interstitial");
		cx.showMore();
		closesWithBack(cx, "More apps");
	}

	/**
	 * Back goes to the library's onBackPressed, not to the dialog, and must close the latest page;
	 * the page's first child shows its title.
	 */
	static void closesWithBack(MESChartBoost cx, String page) {
		Dialog shown = ShadowDialog.getLatestDialog();
		assertTrue(shown.isShowing());
		assertEquals(page, ((TextView) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0)).getText());
		cx.onBackPressed();
		assertFalse(shown.isShowing());
	}
}
