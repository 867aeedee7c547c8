// Stand-in for the AppLovin ad SDK: a blank banner view; each ad it loads is blank.
package com.applovin.adview;

import android.content.Context;
import android.view.View;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinAdView extends View {
	private final AppLovinAd ad = new AppLovinAd();
	private AppLovinAdLoadListener loadListener;
	private AppLovinAdDisplayListener displayListener;

	public AppLovinAdView(AppLovinSdk sdk, AppLovinAdSize size, Context context) {
		super(context);
	}

	public void setAdLoadListener(AppLovinAdLoadListener listener) {
		loadListener = listener;
	}

	public void setAdClickListener(AppLovinAdClickListener listener) {
		setOnClickListener(v -> listener.adClicked(ad));
	}

	public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
		displayListener = listener;
	}

	public void loadNextAd() {
		// Calls both listeners at once and never failedToReceiveAd, where AppLovin loads over the
		// network and calls back later.
		loadListener.adReceived(ad);
		displayListener.adDisplayed(ad);
	}
}
