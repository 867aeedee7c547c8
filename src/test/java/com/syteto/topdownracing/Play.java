/*
 * Plays one game as a command-line demo, with no assertions. It prints the menu texts, starts a
 * game, and taps once per letter of the taps property, one simulated second apart. It then prints
 * the score each second until the game-over panel reaches x 0, giving up after 60 seconds, and
 * finally prints the game-over texts.
 */
package com.syteto.topdownracing;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start example: mvn -q test -Dtest=Play -Dtaps=RL (L taps the left side, R the right). */
@RunWith(RobolectricTestRunner.class)
public class Play {
	@Test
	public void play() throws Exception {
		Activity menu = Host.launch().get();
		ViewGroup items = (ViewGroup) Host.view(menu, "label1").getParent();
		for (int i = 0; i < items.getChildCount(); i++)
			System.out.println("menu: " + ((TextView) items.getChildAt(i)).getText());
		Activity game = Host.play(menu).get();
		View road = game.getWindow().getDecorView();
		for (char side : System.getProperty("taps", "").toCharArray()) {
			Host.idle(1000);
			// L taps at 10% of the width and any other letter at 90%, halfway down, so each tap
			// falls outside the middle band.
			Host.tap(game, side == 'L' ? road.getWidth() * 0.1f : road.getWidth() * 0.9f, road.getHeight() / 2f);
			System.out.println("tap " + side);
		}
		View gameOver = Host.view(game, "pnlgameover");
		TextView score = Host.view(game, "lblscore");
		for (int second = 0; second < 60 && ((AbsoluteLayout.LayoutParams) gameOver.getLayoutParams()).x != 0; second++) {
			Host.idle(1000);
			System.out.println("score: " + score.getText());
		}
		System.out.println(((TextView) Host.view(game, "lblgameover")).getText());
		System.out.println(((TextView) Host.view(game, "lblgamescore")).getText());
		System.out.println(((TextView) Host.view(game, "lblreason")).getText());
	}
}
