/*
 * Forwards B4A calls to the shared Chartboost instance. initialise fetches it and runs onCreate
 * with the app credentials, and the session, display and lifecycle methods then use the stored
 * reference. Calling any of them before initialise finds the field null and throws.
 */
package com.veltaro.meschartboost;

import anywheresoftware.b4a.BA;

import com.chartboost.sdk.Chartboost;

@BA.ShortName("MESChartBoost")
@BA.Version(1.0f)
@BA.ActivityObject
public class MESChartBoost {
	
	private Chartboost chartboost;
	
	public void initialise(BA ba, String appID, String appSignature)
	{
		chartboost = Chartboost.sharedChartboost(); 
		chartboost.onCreate(ba.activity, appID, appSignature, null); 
	}
	public void startSession(BA ba)
	{
		chartboost.startSession(); 
		
		chartboost.onStart(ba.activity); 
	}


	
	
	
	public void showInterstitial()
	{
		chartboost.showInterstitial(); 
	
	}
	
	public void showMore()
	{
		chartboost.showMoreApps(); 
	}

	
	
	protected void onStop(BA ba) { 
		chartboost.onStop(ba.activity); 
		} 
		protected void onDestroy(BA ba) { 
		chartboost.onDestroy(ba.activity); 
		} 
		
		
		// Lets Chartboost handle the back press; the result is ignored
		public void onBackPressed() { 
		if (chartboost.onBackPressed()) 
		return; 
		} 
	
}
