/*
 * Sizes and places the views of one layout from the screen width and height, reading and writing
 * the same view wrappers in one pass. Later steps read sizes and tops that earlier steps set, so
 * the statement order matters. A name missing from the map makes get return null, and the call on
 * it throws.
 */
package com.syteto.topdownracing.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_layoutgame {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> designerViews, int width, int height, float scale)
	{
		LayoutBuilder.setScaleRate(0.3d);
		
		// Height comes from width too, so these four panels are square: width 1000 gives 200 by
		// 200.
		designerViews.get("pnlhero").vw.setWidth((int) (0.2*width));
		designerViews.get("pnlhero").vw.setHeight((int) (0.2*width));
		designerViews.get("pnlhero").vw.setLeft((int) (0.1*width));
		// Uses the height just set, which puts the bottom edge at 90% of the height: height 2000
		// gives 1800 minus 200, a top of 1600.
		designerViews.get("pnlhero").vw.setTop((int) (0.9*height-designerViews.get("pnlhero").vw.getHeight()));

		designerViews.get("pnlbad1").vw.setWidth((int) (0.2*width));
		designerViews.get("pnlbad1").vw.setHeight((int) (0.2*width));
		designerViews.get("pnlbad1").vw.setLeft((int) (0.7*width));
		designerViews.get("pnlbad1").vw.setTop((int) (0.1*height));

		designerViews.get("pnlbad2").vw.setWidth((int) (0.2*width));
		designerViews.get("pnlbad2").vw.setHeight((int) (0.2*width));
		designerViews.get("pnlbad2").vw.setLeft((int) (0.7*width));
		// Stacks under pnlbad1 with a gap of 0.4 of the width: width 1000 gives 200 + 200 + 400 =
		// 800. pnlbad3 below repeats this from 800, giving 1400.
		designerViews.get("pnlbad2").vw.setTop((int) (designerViews.get("pnlbad1").vw.getTop() + designerViews.get("pnlbad1").vw.getHeight() + 0.4*width));

        designerViews.get("pnlbad3").vw.setWidth((int) (0.2*width));
		designerViews.get("pnlbad3").vw.setHeight((int) (0.2*width));
		designerViews.get("pnlbad3").vw.setLeft((int) (0.4*width));
		designerViews.get("pnlbad3").vw.setTop((int) (designerViews.get("pnlbad2").vw.getTop() + designerViews.get("pnlbad2").vw.getHeight() + 0.4*width));

		// Width follows the scale factor only, while the left edge centres the strip on 35% of the
		// screen width.
		designerViews.get("panel1").vw.setWidth((int) (1*5*scale));
		designerViews.get("panel1").vw.setHeight((int) (0.05*height));
		designerViews.get("panel1").vw.setLeft((int) (0.35*width - designerViews.get("panel1").vw.getWidth()/2));

		designerViews.get("panel2").vw.setWidth((int) (1*5*scale));
		designerViews.get("panel2").vw.setHeight((int) (0.05*height));
		designerViews.get("panel2").vw.setLeft((int) (0.65*width - designerViews.get("panel2").vw.getWidth()/2));
		
		designerViews.get("panel3").vw.setTop((int) (0));
		designerViews.get("panel3").vw.setHeight((int) (1*height));
		designerViews.get("panel3").vw.setLeft((int) (0.05*width));
		
		designerViews.get("panel4").vw.setTop((int) (0));
		designerViews.get("panel4").vw.setHeight((int) (1*height));
		designerViews.get("panel4").vw.setLeft((int) (0.95*width));
		
		designerViews.get("lblscore").vw.setWidth((int) (1*width));
	
		designerViews.get("pnlgameover").vw.setWidth((int) (1*width));
		designerViews.get("pnlgameover").vw.setHeight((int) (1*height));
		designerViews.get("pnlgameover").vw.setLeft((int) (0*scale));
		designerViews.get("pnlgameover").vw.setTop((int) (0*scale));
	
		// Keeps the view's current width and sets left to half the screen minus half the view, as
		// do the four views after it.
		designerViews.get("lblgameover").vw.setLeft((int) (0.5*width - designerViews.get("lblgameover").vw.getWidth()/2));
		
		designerViews.get("lblgamescore").vw.setLeft((int) (0.5*width - designerViews.get("lblgamescore").vw.getWidth()/2));
		
		designerViews.get("lblreason").vw.setLeft((int) (0.5*width - designerViews.get("lblreason").vw.getWidth()/2));		
	
		designerViews.get("btnok").vw.setLeft((int) (0.5*width - designerViews.get("btnok").vw.getWidth()/2));
		
		designerViews.get("btntry").vw.setLeft((int) (0.5*width - designerViews.get("btntry").vw.getWidth()/2));

	}
}
