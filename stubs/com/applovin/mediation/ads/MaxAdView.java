// Stand-in for AppLovin MAX's banner and MREC view: loadAd fills at once (onAdLoaded, posted on
// the main thread); auto refresh is only logged.
package com.applovin.mediation.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends View {
    private final FullscreenAd loader = new FullscreenAd();

    public MaxAdView(String adUnitId, Context context) {
        super(context);
    }

    public MaxAdView(String adUnitId, MaxAdFormat format, Context context) {
        super(context);
    }

    public void setListener(MaxAdViewAdListener listener) {
        loader.setListener(listener);
    }

    public void loadAd() {
        loader.loadAd();
    }

    public void startAutoRefresh() {
        Log.d("MaxAdView", "startAutoRefresh");
    }

    public void stopAutoRefresh() {
        Log.d("MaxAdView", "stopAutoRefresh");
    }
}
