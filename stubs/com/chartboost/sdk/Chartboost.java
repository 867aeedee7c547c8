// Stand-in for the Chartboost ad SDK (no ad server is reached): its pages are blank full-screen dialogs.
package com.chartboost.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.widget.TextView;

public class Chartboost {
	private static final Chartboost instance = new Chartboost();
	private Activity activity;
	private Dialog page;

	public static Chartboost sharedChartboost() {
		return instance;
	}

	public void onCreate(Activity activity, String appId, String appSignature, Object delegate) {
		// appId, appSignature and delegate are ignored here, though Chartboost uses them.
		this.activity = activity;
	}

	public void startSession() {
		// Only logs, where Chartboost starts a session with its server.
		Log.i("Chartboost", "session started");
	}

	public void onStart(Activity activity) {
		this.activity = activity;
	}

	public void showInterstitial() {
		show("Interstitial");
	}

	public void showMoreApps() {
		show("More apps");
	}

	private void show(String name) {
		TextView text = new TextView(activity);
		text.setText(name);
		page = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		page.setContentView(text);
		page.show();
	}

	public boolean onBackPressed() {
		if (page == null || !page.isShowing())
			return false;
		page.dismiss();
		return true;
	}

	public void onStop(Activity activity) {
	}

	public void onDestroy(Activity activity) {
	}
}
