// Stand-in for the AppLovin ad SDK: an ad, always a blank one here.
package com.applovin.sdk;

public class AppLovinAd {
}
