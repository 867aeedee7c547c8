/*
 * Checks the menu from the launcher intent: each of the five views must be centred in the 320 px
 * window, its x equal to (320 - width) / 2, so a 200 px button sits at x 60. Pressing button1 must
 * ask for activitygame; only the started intent is checked.
 */
package com.syteto.topdownracing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.AbsoluteLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	@Test
	public void menuIsCentredAndPlayStartsTheGame() throws Exception {
		Activity menu = Host.launch().get();
		assertEquals(main.class, menu.getClass());
		for (String name : new String[] {"label1", "button1", "button2", "btnhelp", "btnremoveads"}) {
			View v = Host.view(menu, name);
			assertEquals(name, (320 - v.getLayoutParams().width) / 2, ((AbsoluteLayout.LayoutParams) v.getLayoutParams()).x);
		}
		Host.view(menu, "button1").performClick();
		assertEquals(activitygame.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}
}
