// Stand-in for AppLovin MAX's rewarded ad (see FullscreenAd).
package com.applovin.mediation.ads;

import android.app.Activity;

public class MaxRewardedAd extends FullscreenAd {
    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return new MaxRewardedAd();
    }
}
