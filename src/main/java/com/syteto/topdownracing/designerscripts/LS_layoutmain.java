/*
 * Centres five views horizontally, each by setting its left edge to half the screen width minus
 * half its own current width. Sizes, tops and all other views keep their designer values.
 */
package com.syteto.topdownracing.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_layoutmain {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> designerViews, int width, int height, float scale)
	{
		LayoutBuilder.setScaleRate(0.3d);
	
		designerViews.get("label1").vw.setLeft((int) (0.5*width - designerViews.get("label1").vw.getWidth()/2));
	
		designerViews.get("button1").vw.setLeft((int) (0.5*width - designerViews.get("button1").vw.getWidth()/2));
	
		designerViews.get("button2").vw.setLeft((int) (0.5*width - designerViews.get("button2").vw.getWidth()/2));

		designerViews.get("btnhelp").vw.setLeft((int) (0.5*width - designerViews.get("btnhelp").vw.getWidth()/2));
		
		designerViews.get("btnremoveads").vw.setLeft((int) (0.5*width - designerViews.get("btnremoveads").vw.getWidth()/2));		
		
	}
}
