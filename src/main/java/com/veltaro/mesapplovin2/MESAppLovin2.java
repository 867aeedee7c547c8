/*
 * Wraps an AppLovin banner view for the B4A runtime and turns the SDK's load, click and display
 * callbacks into B4A events named from a caller-given prefix. initialiseBanner must run first,
 * because it sets the wrapped view that setListeners and loadNextAd reach through getObject.
 * showInterstitial instead builds and shows a separate interstitial dialog on each call, with its
 * own listeners, and leaves the wrapped banner as it is.
 */
package com.veltaro.mesapplovin2;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

//MESAppLovin2 - AppLovin library

@BA.ShortName("MESAppLovin2")
@BA.Version(1.2f)
@BA.ActivityObject
public class MESAppLovin2 extends AbsObjectWrapper<AppLovinAdView> {
	
	/**
	 * Overwritten by each initialise call; holds the SDK instance fetched for the calling context.
	 */
	AppLovinSdk sdk;
	
	
	public void initialiseBanner(final BA ba, final String EventName)
	{
		sdk = AppLovinSdk.getInstance(ba.context);
		AppLovinAdView adView = new AppLovinAdView(sdk,AppLovinAdSize.BANNER,ba.activity);
		// Must come before setListeners, which attaches its listeners to whatever getObject
		// returns.
		setObject(adView);
		
		setListeners(ba, EventName);
	}
	
	
	private void initialiseInterstitial(final BA ba, final String EventName)
	{
		
		// Event names are the prefix in lower case plus a fixed suffix, so prefix "Ad" raises
		// "ad_adreceived", "ad_adclicked" and so on.
		final String sfailed = EventName.toLowerCase(BA.cul) + "_failedtoreceivead"; 
		final String sreceived= EventName.toLowerCase(BA.cul) + "_adreceived";
		final String sclicked= EventName.toLowerCase(BA.cul) + "_adclicked";
		final String shidden= EventName.toLowerCase(BA.cul) + "_adhidden";
		final String sdisplayed= EventName.toLowerCase(BA.cul) + "_addisplayed";
		
		
		sdk = AppLovinSdk.getInstance(ba.context);
		AppLovinAdView adView = new AppLovinAdView(sdk,AppLovinAdSize.INTERSTITIAL,ba.activity);

		// Events below use this view as sender; the wrapper keeps its banner.
		
		final AppLovinInterstitialAdDialog adDialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(ba.context), ba.activity);
		
		// Listeners are attached before show is called below, so callbacks from this display reach
		// the handlers.
		adDialog.setAdDisplayListener(new AppLovinAdDisplayListener(){
			public void adHidden(AppLovinAd ad)
			{
				ba.raiseEvent(adView, shidden);
			
			}
			public void adDisplayed(AppLovinAd ad)
			{
				ba.raiseEvent(adView, sdisplayed);	
			}			
			});
		
		adDialog.setAdLoadListener(new AppLovinAdLoadListener(){
			public void failedToReceiveAd(int errorCode)
			{
				ba.raiseEvent(adView, sfailed);	
				
			}
			public void adReceived(AppLovinAd ad)
			{
				ba.raiseEvent(adView, sreceived);	
			}
			});
		
		
		adDialog.setAdClickListener(new AppLovinAdClickListener(){
			public void adClicked(AppLovinAd ad)
			{
				ba.raiseEvent(adView, sclicked);
			}
			});
		
		adDialog.show();
		
	}
	
	private void setListeners(final BA ba, final String EventName)
	{
		
		final String sfailed = EventName.toLowerCase(BA.cul) + "_failedtoreceivead"; 
		final String sreceived= EventName.toLowerCase(BA.cul) + "_adreceived";
		final String sclicked= EventName.toLowerCase(BA.cul) + "_adclicked";
		final String shidden= EventName.toLowerCase(BA.cul) + "_adhidden";
		final String sdisplayed= EventName.toLowerCase(BA.cul) + "_addisplayed";
		
		
		getObject().setAdLoadListener(new AppLovinAdLoadListener(){
			public void failedToReceiveAd(int errorCode)
			{
				// The sender is the wrapped banner view, read when the callback fires.
				ba.raiseEvent(getObject(), sfailed);	
				
			}
			public void adReceived(AppLovinAd ad)
			{
				ba.raiseEvent(getObject(), sreceived);	
			}
			});
		
		
		getObject().setAdClickListener(new AppLovinAdClickListener(){
			public void adClicked(AppLovinAd ad)
			{
				ba.raiseEvent(getObject(), sclicked);
			}
			});
		
		getObject().setAdDisplayListener(new AppLovinAdDisplayListener(){
			public void adHidden(AppLovinAd ad)
			{
				ba.raiseEvent(getObject(), shidden);
			
			}
			public void adDisplayed(AppLovinAd ad)
			{
				ba.raiseEvent(getObject(), sdisplayed);	
			}			
			});
	
	}
			
	public void loadNextAd()
	{
		// Needs initialiseBanner first, which sets the wrapped view.
		getObject().loadNextAd();
	}
	
	/**
	 * Each call creates and shows a new dialog, and the prefix given here can differ from the
	 * banner's.
	 */
	public void showInterstitial(final BA ba, final String EventName)
	{
		initialiseInterstitial(ba,EventName);
	}
}
