// B4A runtime replacement: a module's BA, raising events by name to the module's _xxx subs.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static Context applicationContext;
	public static final Locale cul = Locale.US;
	public final Context context;
	public final Activity activity;
	public final BALayout vg;
	public final SharedProcessBA sharedProcessBA;
	private final BA processBA;
	private final HashMap<String, Method> htSubs = new HashMap<String, Method>();

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		boolean isActivityPaused;
	}

	public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
		this.context = context;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.vg = vg;
		this.processBA = processBA;
		this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
		applicationContext = context.getApplicationContext();
	}

	public void loadHtSubs(Class<?> module) {
		for (Method m : module.getDeclaredMethods())
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1), m);
	}

	public boolean subExists(String sub) {
		return processBA != null ? processBA.subExists(sub) : htSubs.containsKey(sub.toLowerCase(cul));
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		if (processBA != null)
			return processBA.raiseEvent2(sender, allowDuringPause, event, throwErrorIfMissingSub, params);
		Method m = htSubs.get(event.toLowerCase(cul));
		// A missing sub always gives null here, even with throwErrorIfMissingSub set, unlike B4A,
		// which throws in that case.
		if (m == null || (sharedProcessBA.isActivityPaused && !allowDuringPause))
			return null;
		try {
			return m.invoke(null, params);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	public void setActivityPaused(boolean paused) {
		sharedProcessBA.isActivityPaused = paused;
	}

	public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
	}

	public static void LogInfo(String message) {
		Log.i("B4A", message);
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static String NumberToString(int value) {
		return String.valueOf(value);
	}

	@Retention(RetentionPolicy.RUNTIME)
	public @interface ShortName {
		String value();
	}

	@Retention(RetentionPolicy.RUNTIME)
	public @interface Version {
		float value();
	}

	@Retention(RetentionPolicy.RUNTIME)
	public @interface ActivityObject {
	}
}
