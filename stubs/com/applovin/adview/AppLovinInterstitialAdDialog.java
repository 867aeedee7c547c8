// Stand-in for the AppLovin ad SDK: a blank full-screen interstitial; closing it hides the ad.
package com.applovin.adview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;

public class AppLovinInterstitialAdDialog extends Dialog {
	private final AppLovinAd ad = new AppLovinAd();
	private final View page;
	private AppLovinAdLoadListener loadListener;
	private AppLovinAdDisplayListener displayListener;

	AppLovinInterstitialAdDialog(Context context) {
		super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		page = new View(context);
		setContentView(page);
	}

	public void setAdLoadListener(AppLovinAdLoadListener listener) {
		loadListener = listener;
	}

	public void setAdClickListener(AppLovinAdClickListener listener) {
		page.setOnClickListener(v -> listener.adClicked(ad));
	}

	public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
		displayListener = listener;
		setOnDismissListener(d -> listener.adHidden(ad));
	}

	@Override
	public void show() {
		// Reports the ad as received and displayed at once; AppLovin loads it over the network
		// first.
		loadListener.adReceived(ad);
		super.show();
		displayListener.adDisplayed(ad);
	}
}
