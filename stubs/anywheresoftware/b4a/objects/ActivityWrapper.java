// B4A runtime replacement: the activity's layout, which loads designer layouts and takes the taps.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;

	public ActivityWrapper(BA ba, String eventName) {
		reinitializeForShell(ba, eventName);
	}

	public void reinitializeForShell(BA ba, String eventName) {
		setObject(ba.vg);
		events(ba, eventName);
	}

	/**
	 * This stub inflates an Android layout resource named after the file in lower case, then runs
	 * the designer script class by reflection, unlike B4A, which reads the layout from its .bal
	 * file in the assets.
	 */
	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		Context c = ba.context;
		String name = layoutFile.toLowerCase(BA.cul);
		BALayout vg = getObject();
		int first = vg.getChildCount();
		LayoutInflater.from(c).inflate(c.getResources().getIdentifier(name, "layout", c.getPackageName()), vg, true);
		LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor>();
		for (int i = first; i < vg.getChildCount(); i++)
			bind(vg.getChildAt(i), ba, views);
		Class.forName(c.getPackageName() + ".designerscripts.LS_" + name)
				.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, vg.getWidth(), vg.getHeight(), Common.Density);
	}

	@SuppressWarnings("unchecked")
	private static void bind(View v, BA ba, LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views) throws Exception {
		String name = v.getResources().getResourceEntryName(v.getId());
		ViewWrapper<View> vw = null;
		try {
			Field f = ba.activity.getClass().getField("_" + name);
			vw = (ViewWrapper<View>) f.get(ba.activity);
		} catch (NoSuchFieldException e) {
		}
		if (vw == null)
			vw = new ViewWrapper<View>();
		vw.setObject(v);
		vw.events(ba, name);
		views.put(name, new LayoutBuilder.ViewWrapperAndAnchor(vw));
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				bind(((ViewGroup) v).getChildAt(i), ba, views);
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
	}

	public void Finish() {
		((Activity) getObject().getContext()).finish();
	}
}
