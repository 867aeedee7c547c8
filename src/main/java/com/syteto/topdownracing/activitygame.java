/*
 * Runs a top-down lane-dodging racing screen on the B4A runtime: the Android lifecycle callbacks
 * in the top half drive the script-style static subs below by raising named events through
 * processBA. onCreate builds the layout and polls with WaitForLayout until it has a size, then
 * afterFirstLayout creates activityBA and raises "globals", "activity_create" and
 * "activity_resume" in that order. From then on a 30 ms timer calls _tmr_tick, which scrolls road
 * stripes and three enemy cars down, scores each car that leaves the bottom, and checks
 * collisions. Taps shift the hero car one lane, and a crash stops the timer and slides the
 * game-over panel into view.
 */
package com.syteto.topdownracing;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.Timer;

import java.lang.ref.WeakReference;

public class activitygame extends Activity implements B4AActivity{
	/**
	 * Both flags are read once in onCreate, before setContentView, where window features must be
	 * requested.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Set in onPause when the activity is not finishing, so the next onCreate can finish a
     * leftover instance; cleared in onDestroy.
     */
    public static WeakReference<Activity> previousOne;
	/**
	 * The live instance; null between onPause and onResume, which makes stale posted runnables and
	 * event subs bail out.
	 */
	public static activitygame mostCurrent;
	private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher, created only on the first onCreate of the process and reused
	 * by later instances.
	 */
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Timer and music player are static, so they outlive a single activity instance and are set up
	 * only on the first create.
	 */
	public static Timer _tmr = null;
public static MediaPlayerWrapper _au = null;
/**
 * Pixels added to each stripe's top per tick; the enemy cars move 2 dip less than this per tick.
 */
public static int _speed = 0;
public static int _score = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlhero = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
public anywheresoftware.b4a.objects.PanelWrapper[] _panel1l = null;
public anywheresoftware.b4a.objects.PanelWrapper[] _panel2l = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbad1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbad2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbad3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblscore = null;
public anywheresoftware.b4a.phone.Phone.PhoneVibrate _vib = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmphero = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpv1 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpv2 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpv3 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpv4 = null;
public com.veltaro.mesapplovin2.MESAppLovin2 _al = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnok = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblgameover = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblgamescore = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlgameover = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblreason = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btntry = null;
public com.veltaro.meschartboost.MESChartBoost _cx = null;
public com.syteto.topdownracing.main _main = null;
public com.syteto.topdownracing.activitymenu _activitymenu = null;
static boolean isFirst = true;
    static boolean afterFirstLayout;
    /**
     * Posted from onResume; the identity check drops the message if another instance has become
     * current or this one was paused before it ran.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        public void run() {
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (activitygame) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
        }
    }
		@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// isFirst stays true until afterFirstLayout runs, so the process BA and device scale are
		// set once per process.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.syteto.topdownracing", "com.syteto.topdownracing.activitygame");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// Finishes the earlier instance saved in onPause so only one copy of this screen stays
			// alive.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (activitygame).");
				p.finish();
			}
		}
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		mostCurrent = this;
        // Clears the old activity BA reference; afterFirstLayout installs the new one once the
        // layout has a size.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // Creation work needs real view dimensions, so it is deferred until WaitForLayout sees a
        // laid-out view.
        BA.handler.postDelayed(new WaitForLayout(), 5);
        
	}
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means Android has not measured the layout yet, so the check is retried
			// every 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the measured size into the layout params so the size stays as first measured.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Does the real creation work; returns early if a newer instance took over while waiting for
	 * layout.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
        activityBA = new BA(this, layout, processBA, "com.syteto.topdownracing", "com.syteto.topdownracing.activitygame");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter so views loaded for this instance are numbered from zero
        // again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.syteto.topdownracing.activitygame", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are set up before the per-activity globals, and both before
        // activity_create, because _activity_create uses the timer, the player and every view
        // wrapper.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (activitygame) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared before the resume event, so a later create of another instance sees _firsttime
		// false and does not reinitialise the timer or reload the music.
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (activitygame) Resume **");
        // The first resume is raised here rather than by onResume, because onResume ran while
        // activityBA was still null.
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
try {
                // invalidateOptionsMenu is looked up by reflection; any failure is only printed.
                java.lang.reflect.Method m = Activity.class.getMethod("invalidateOptionsMenu");
                m.invoke(this,(Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
}
}
    }
	/**
	 * Collects menu items before the options menu is built; the list is created on first use.
	 */
	public void addMenuItem(B4AMenuItem menuItem) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(menuItem);
	}
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);	        
		// Returning false with no items means no options menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        // Called through reflection because setShowAsAction needs API 11.
				        java.lang.reflect.Method m = android.view.MenuItem.class.getMethod("setShowAsAction", int.class);
				        m.invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased so the click raises the matching lowercase
			// "<name>_click" sub.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when the script defines a handler for it.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	public boolean onMenuItemClick(android.view.MenuItem item) {
		processBA.raiseEvent(item.getTitle(), eventName + "_click");
		return true;
	}
}
    public static Class<?> getObject() {
		return activitygame.class;
	}
	/**
	 * Cached subExists results, looked up on the first key event and reused afterwards.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above the back key is handled on a later handler pass and reported as
			// consumed at once; the handler's answer then decides in runDirectly whether to
			// finish.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A handler returning true, or a null result, consumes the key; an explicit false on the
		 * back key finishes the activity, and false on any other key returns false so onKeyDown
		 * passes it to the default handling.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// Same rule as key down: null or true consumes the key, false falls through to the
			// default handling.
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
		// Replaces the stored intent so later getIntent calls see the newest one.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null if pause arrives before afterFirstLayout ran, so no pause event is
        // raised for a screen that never finished creating.
        if (_activity == null)
            return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        // isFinishing is passed as the UserClosed argument of activity_pause.
        BA.LogInfo("** Activity (activitygame) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes pending ResumeMessage and WaitForLayout runs do nothing.
        mostCurrent = null;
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
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results from launched activities are forwarded to the process BA.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
    /**
     * Raises the "globals" sub, which rebuilds every per-activity view and bitmap wrapper on
     * mostCurrent.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

public static void initializeProcessGlobals() {
             try {
                // Reaches the package's main class by reflection; any failure is rethrown
                // unchecked, so creation stops there.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

/**
 * Loads the game layout and places everything; it relies on _globals having created the wrappers,
 * and on panel1 and panel2 from the layout serving as templates for the stripe copies.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("LayoutGame",mostCurrent.activityBA);
// The game-over panel starts one full screen width to the right, off screen; a crash moves it to
// left 0.
mostCurrent._pnlgameover.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._cx.initialise(mostCurrent.activityBA,"YOUR_CHARTBOOST_APP_ID","YOUR_CHARTBOOST_APP_SIGNATURE");
mostCurrent._lblscore.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._lblscore.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
// A banner 50 dip high across the full width is added at the top only when main's _showads flag is
// set.
if (main._showads) { 
mostCurrent._al.initialiseBanner(mostCurrent.activityBA,"al");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._al.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._al.loadNextAd();
 };
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tf = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_tf.setObject((android.graphics.Typeface)(_tf.LoadFromAssets("kenpixel_blocks.ttf")));
mostCurrent._btnok.setTypeface(_tf.getObject());
mostCurrent._lblgameover.setTypeface(_tf.getObject());
mostCurrent._lblgamescore.setTypeface(_tf.getObject());
mostCurrent._lblreason.setTypeface(_tf.getObject());
mostCurrent._bmphero.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"car_red_large.png");
mostCurrent._pnlhero.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._bmphero.getObject()));
mostCurrent._bmpv1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"car_cop_large.png");
mostCurrent._bmpv2.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"car_blue_large.png");
mostCurrent._bmpv3.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"truck_large.png");
mostCurrent._bmpv4.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pickuptruck_green_large.png");
mostCurrent._pnlbad1.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._bmpv1.getObject()));
// pnlbad2 starts with the bmpv4 image; after their first respawn all three cars take a random
// image from _changeimage.
mostCurrent._pnlbad2.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._bmpv4.getObject()));
mostCurrent._pnlbad3.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._bmpv3.getObject()));
mostCurrent._lblscore.setTypeface(_tf.getObject());
mostCurrent._panel1.setTop((int) (0));
mostCurrent._panel2.setTop((int) (0));
 // road stripe copies, stacked down the screen two stripe heights apart
{
final int step8 = 1;
final int limit8 = (int) (mostCurrent._panel1l.length-1);
for (int _i = (int) (0); (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8); _i = ((int)(0 + _i + step8)) ) {
mostCurrent._panel1l[_i].Initialize(mostCurrent.activityBA,"");
mostCurrent._panel1l[_i].setBackground(mostCurrent._panel1.getBackground());
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panel1l[_i].getObject()),mostCurrent._panel1.getLeft(),(int) (mostCurrent._panel1.getHeight()*_i*2),mostCurrent._panel1.getWidth(),mostCurrent._panel1.getHeight());
 }
};
{
final int step15 = 1;
final int limit15 = (int) (mostCurrent._panel2l.length-1);
for (int _i = (int) (0); (step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15); _i = ((int)(0 + _i + step15)) ) {
mostCurrent._panel2l[_i].Initialize(mostCurrent.activityBA,"");
mostCurrent._panel2l[_i].setBackground(mostCurrent._panel2.getBackground());
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panel2l[_i].getObject()),mostCurrent._panel2.getLeft(),(int) (mostCurrent._panel2.getHeight()*_i*2),mostCurrent._panel2.getWidth(),mostCurrent._panel2.getHeight());
 }
};
// The timer is static, so it is initialised once per process with a 30 ms interval; it only starts
// running when activity_resume enables it.
if (_firsttime) { 
_tmr.Initialize(processBA,"tmr",(long) (30));
 };
// Starting speed is 10 dip per tick, e.g. 20 px on a density-2 screen; score and label restart at
// 0 on every create.
_speed = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
_score = (int) (0);
mostCurrent._lblscore.setText(BA.NumberToString(_score));
// The player is process-global too, so it is created and loaded only on the first create. The
// music loops, starts in resume and stops in pause.
if (_firsttime) { 
_au.Initialize();
_au.setLooping(anywheresoftware.b4a.keywords.Common.True);
_au.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"The_Down_Beat.mp3");
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Stopping the timer freezes the game while paused; resume re-enables it and restarts the music.
_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_au.Stop();
return "";
}
public static String  _activity_resume() throws Exception{
_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_au.Play();
mostCurrent._cx.startSession(mostCurrent.activityBA);
return "";
}
/**
 * Taps in the middle 30% of the width do nothing; only ACTION_DOWN is handled, so holding a finger
 * moves the car once.
 */
public static String  _activity_touch(int _action,float _x,float _y) throws Exception{
 // a tap on the left or right part of the screen moves the car one lane
if (_action==mostCurrent._activity.ACTION_DOWN) { 
// A tap in the left 35% moves the car left by 30% of the width; with lanes at 10%, 40% and 70%,
// one tap from 40% lands at 10%.
if (_x<=anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA)) { 
mostCurrent._pnlhero.setLeft((int) (mostCurrent._pnlhero.getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)));};
// A tap in the right 35% moves the car 30% to the right; from the 70% lane this pushes the right
// edge past the screen and _collission reports a wall hit.
if (_x>=anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (65),mostCurrent.activityBA)) { 
mostCurrent._pnlhero.setLeft((int) (mostCurrent._pnlhero.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)));};
 };
return "";
}
/**
 * Adds a point and raises the speed at fixed scores: +1 at 3, 6, 9, 12 and 15, +2 at each of 18
 * through 30 in steps of 3, and +3 at 35, 45, 55 and 65, a total of +27 px, e.g. 20 px per tick at
 * start becomes 47 from score 65 on.
 */
public static String  _addscore() throws Exception{
_score = (int) (_score+1);
mostCurrent._lblscore.setText(BA.NumberToString(_score));
if (_score==3 || _score==6) { 
_speed = (int) (_speed+1);
 };
if (_score==9) { 
_speed = (int) (_speed+1);
 };
if (_score==12) { 
_speed = (int) (_speed+1);
 };
if (_score==15) { 
_speed = (int) (_speed+1);
 };
if (_score==18 || _score==21 || _score==24 || _score==27 || _score==30) { 
_speed = (int) (_speed+2);
 };
if (_score==35) { 
_speed = (int) (_speed+3);
 };
if (_score==45) { 
_speed = (int) (_speed+3);
 };
if (_score==55) { 
_speed = (int) (_speed+3);
 };
if (_score==65) { 
_speed = (int) (_speed+3);
 };
return "";
}
public static String  _btnok_click() throws Exception{
// Finishing the activity leaves the game screen; a new game starts with a fresh create.
mostCurrent._activity.Finish();
return "";
}
public static String  _btntry_click() throws Exception{
mostCurrent._cx.showMore();
return "";
}
/**
 * Maps 1 to 4 onto the four enemy bitmaps; any other value leaves the current image.
 */
public static String  _changeimage(anywheresoftware.b4a.objects.PanelWrapper _p,int _i) throws Exception{
if (_i==1) { 
_p.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._bmpv1.getObject()));};
if (_i==2) { 
_p.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._bmpv2.getObject()));};
if (_i==3) { 
_p.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._bmpv3.getObject()));};
if (_i==4) { 
_p.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._bmpv4.getObject()));};
return "";
}
public static String  _collbaddie(anywheresoftware.b4a.objects.PanelWrapper _p) throws Exception{
 // same lane and vertically overlapping
if (mostCurrent._pnlhero.getLeft()==_p.getLeft()) { 
// The inclusive comparisons count cars whose edges just touch as a hit.
if (mostCurrent._pnlhero.getTop()+mostCurrent._pnlhero.getHeight()>=_p.getTop() && mostCurrent._pnlhero.getTop()<=_p.getTop()+_p.getHeight()) { 
_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vib.Vibrate(processBA,(long) (1000));
mostCurrent._lblgamescore.setText("Score : "+BA.NumberToString(_score));
mostCurrent._lblreason.setText("hit other car!");
mostCurrent._pnlgameover.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
 };
 };
return "";
}
/**
 * Runs every check in turn even after one hits, so when several hit in one tick the last reason
 * written is shown, e.g. a wall hit followed by a car hit shows "hit other car!".
 */
public static String  _collission() throws Exception{
// A move left from the 10% lane gives a negative left edge.
if (mostCurrent._pnlhero.getLeft()<0) { 
_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vib.Vibrate(processBA,(long) (1000));
mostCurrent._lblgamescore.setText("Score : "+BA.NumberToString(_score));
mostCurrent._lblreason.setText("hit side wall!");
mostCurrent._pnlgameover.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
 };
// Reaching the right edge exactly also counts as a wall hit.
if (mostCurrent._pnlhero.getLeft()+mostCurrent._pnlhero.getWidth()>=anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)) { 
_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vib.Vibrate(processBA,(long) (1000));
mostCurrent._lblgamescore.setText("Score : "+BA.NumberToString(_score));
mostCurrent._lblreason.setText("hit side wall!");
mostCurrent._pnlgameover.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
 };
_collbaddie(mostCurrent._pnlbad1);
_collbaddie(mostCurrent._pnlbad2);
_collbaddie(mostCurrent._pnlbad3);
return "";
}
/**
 * Raised before activity_create on each creation; it makes new wrappers for this instance and
 * resets score and speed, while the static timer and player are left alone.
 */
public static String  _globals() throws Exception{
mostCurrent._pnlhero = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
// Ten wrappers per stripe column; activity_create and _tmr_tick size their loops from these array
// lengths.
mostCurrent._panel1l = new anywheresoftware.b4a.objects.PanelWrapper[(int) (10)];
{
int d0 = mostCurrent._panel1l.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._panel1l[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
mostCurrent._panel2l = new anywheresoftware.b4a.objects.PanelWrapper[(int) (10)];
{
int d0 = mostCurrent._panel2l.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._panel2l[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
_speed = 0;
mostCurrent._pnlbad1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlbad2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlbad3 = new anywheresoftware.b4a.objects.PanelWrapper();
_score = 0;
mostCurrent._lblscore = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._vib = new anywheresoftware.b4a.phone.Phone.PhoneVibrate();
mostCurrent._bmphero = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._bmpv1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._bmpv2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._bmpv3 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._bmpv4 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._al = new com.veltaro.mesapplovin2.MESAppLovin2();
mostCurrent._btnok = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblgameover = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblgamescore = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlgameover = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblreason = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btntry = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._cx = new com.veltaro.meschartboost.MESChartBoost();
return "";
}
public static String  _pnlgameover_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
// Creates the two static objects that activity_create later initialises on the first create.
_tmr = new anywheresoftware.b4a.objects.Timer();
_au = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
return "";
}
/**
 * One game step: scroll stripes, move and respawn the three cars, then test for crashes at the new
 * positions.
 */
public static String  _tmr_tick() throws Exception{
{
final int step1 = 1;
final int limit1 = (int) (mostCurrent._panel1l.length-1);
for (int _i = (int) (0); (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1)) ) {
mostCurrent._panel1l[_i].setTop((int) (mostCurrent._panel1l[_i].getTop()+_speed));
// A stripe whose top reaches the screen height wraps to top 0, so the ten copies cycle endlessly.
if (mostCurrent._panel1l[_i].getTop()>=anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)) { 
mostCurrent._panel1l[_i].setTop((int) (0));};
 }
};
{
final int step4 = 1;
final int limit4 = (int) (mostCurrent._panel2l.length-1);
for (int _i = (int) (0); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
mostCurrent._panel2l[_i].setTop((int) (mostCurrent._panel2l[_i].getTop()+_speed));
if (mostCurrent._panel2l[_i].getTop()>=anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)) { 
mostCurrent._panel2l[_i].setTop((int) (0));};
 }
};
 // a car that left the bottom gets a new image and respawns above the screen in a random lane
mostCurrent._pnlbad1.setTop((int) (mostCurrent._pnlbad1.getTop()+_speed-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
if (mostCurrent._pnlbad1.getTop()>=anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)) { 
// Rnd excludes its upper bound, so this picks an image from 1 to 4.
int _i = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (5));
_changeimage(mostCurrent._pnlbad1,_i);
// Each car that passes the bottom adds a point, which can also raise the speed for the next tick.
_addscore();
// The car restarts one car height above the top edge, so it slides in instead of appearing at
// once.
mostCurrent._pnlbad1.setTop((int) (mostCurrent._pnlbad1.getHeight()*-1));
// Picks a lane from 1 to 3: left edge at 10%, 40% or 70% of the width.
_i = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (4));
if (_i==1) { 
mostCurrent._pnlbad1.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));};
if (_i==2) { 
mostCurrent._pnlbad1.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA));};
if (_i==3) { 
mostCurrent._pnlbad1.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));};
 };
// Same move, respawn and scoring as pnlbad1, applied to the second car.
mostCurrent._pnlbad2.setTop((int) (mostCurrent._pnlbad2.getTop()+_speed-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
if (mostCurrent._pnlbad2.getTop()>=anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)) { 
int _i = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (5));
_changeimage(mostCurrent._pnlbad2,_i);
_addscore();
mostCurrent._pnlbad2.setTop((int) (mostCurrent._pnlbad2.getHeight()*-1));
_i = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (4));
if (_i==1) { 
mostCurrent._pnlbad2.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));};
if (_i==2) { 
mostCurrent._pnlbad2.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA));};
if (_i==3) { 
mostCurrent._pnlbad2.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));};
 };
// Same move, respawn and scoring as pnlbad1, applied to the third car.
mostCurrent._pnlbad3.setTop((int) (mostCurrent._pnlbad3.getTop()+_speed-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
if (mostCurrent._pnlbad3.getTop()>=anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)) { 
int _i = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (5));
_changeimage(mostCurrent._pnlbad3,_i);
_addscore();
mostCurrent._pnlbad3.setTop((int) (mostCurrent._pnlbad3.getHeight()*-1));
_i = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (4));
if (_i==1) { 
mostCurrent._pnlbad3.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));};
if (_i==2) { 
mostCurrent._pnlbad3.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA));};
if (_i==3) { 
mostCurrent._pnlbad3.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));};
 };
// The collision check runs after all movement, so it tests this tick's final positions, including
// any car that just respawned.
_collission();
return "";
}
}
