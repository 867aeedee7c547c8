// Stand-in for the AppLovin ad SDK (no ad server is reached): the SDK handle.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
	private static final AppLovinSdk instance = new AppLovinSdk();

	public static AppLovinSdk getInstance(Context context) {
		return instance;
	}
}
