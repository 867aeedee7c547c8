/*
 * Launcher activity that shows the menu and starts the game. On the first creation in a process it
 * builds a process-wide BA that finds this class's static _ subs by name; later creations finish
 * the older instance. Each instance polls until its full-screen BALayout has a size, then builds
 * its own BA and raises activity_create and then activity_resume. The static fields mostCurrent,
 * previousOne, isFirst and afterFirstLayout are shared by all instances, and queued runnables
 * check mostCurrent so that work meant for an instance that is no longer current does nothing.
 * Pause and resume raise their events through processBA and mark it paused in between.
 */
package com.syteto.topdownracing;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class main extends Activity implements B4AActivity{
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Set in onPause only when the activity is not finishing, used by the next onCreate to finish
     * that instance, and cleared in onDestroy.
     */
    public static WeakReference<Activity> previousOne;
	/**
	 * The instance that last ran onCreate or onResume, or null after onPause; posted runnables
	 * compare against it to drop stale work.
	 */
	public static main mostCurrent;
	private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
public static boolean _showads = false;
public com.syteto.topdownracing.activitygame _activitygame = null;
/**
 * True until the first activity_create is raised; it decides whether onCreate builds processBA and
 * is passed to _activity_create as the first-time flag.
 */
static boolean isFirst = true;
    static boolean afterFirstLayout;
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        public void run() {
            // The weak reference lets a queued resume do nothing when this instance was paused or
            // replaced before the handler ran it.
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            // The paused flag is cleared first, because raiseEvent does not allow the event while
            // the activity is marked paused.
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
        }
    }
		@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			// Built with no layout and no parent BA, so it holds the shared state; loadHtSubs then
			// registers this class's static _ methods as event handlers.
			processBA = new BA(this.getApplicationContext(), null, null, "com.syteto.topdownracing", "com.syteto.topdownracing.main");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			// Later creations close an older instance that was paused but not finished, so only
			// one menu stays alive.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
		if (!includeTitle) {
        	// requestFeature has to run before setContentView below, since Android refuses window
        	// features once content has been added.
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		mostCurrent = this;
        // The link to the old activity BA is cleared until afterFirstLayout makes the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // The first poll comes 5 ms later; WaitForLayout reposts itself until the layout has been
        // measured.
        BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means the layout has not been measured yet, so the check is tried again
			// 5 ms later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // Another instance may have become current while the poll waited; in that case this one
        // does nothing.
        if (this != mostCurrent)
			return;
        activityBA = new BA(this, layout, processBA, "com.syteto.topdownracing", "com.syteto.topdownracing.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Process globals run once per process and then this instance's globals, both before the
        // create event, so its subs see the values.
        initializeProcessGlobals();		
        initializeGlobals();
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // Raised even while paused, with isFirst as the first-time argument; isFirst is cleared
        // only afterwards.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again so that resume is raised only if the create event left this instance
		// current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
    public static Class<?> getObject() {
		return main.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A null _activity means the first layout never completed, so there was no create for this
        // pause to pair with.
        if (_activity == null)
            return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // UserClosed is isFinishing(): true when the activity is being closed, and false for a
        // rotation or a move to the background.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an unfinished instance is remembered, so that a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // activityBA is null until afterFirstLayout, which raises the first resume itself, so this
        // post covers only later resumes.
        if (activityBA != null) {
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

public static void initializeProcessGlobals() {
    // The flag is set before the subs run, so a failing sub is not retried; its exception is
    // rethrown wrapped in a RuntimeException. activitygame's process globals also run here, when
    // the menu is created.
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
activitygame._process_globals();
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}

public static String  _activity_create(boolean _firsttime) throws Exception{
// _firsttime is ignored: every creation loads the same menu layout into the activity.
mostCurrent._activity.LoadLayout("LayoutMain",mostCurrent.activityBA);
return "";
}
public static String  _button1_click() throws Exception{
// Opens the game activity; MainTest checks that the started intent names activitygame.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._activitygame.getObject()));
return "";
}
public static String  _globals() throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
// Ads show: nothing in the project turns them off.
_showads = anywheresoftware.b4a.keywords.Common.True;
return "";
}
}
