// Stand-in for the AppLovin ad SDK: the ad sizes.
package com.applovin.sdk;

public enum AppLovinAdSize {
	BANNER, INTERSTITIAL
}
