// Stand-in for AppLovin MAX's full-screen ads: loadAd fills at once (onAdLoaded, posted on the
// main thread) and makes the ad ready; showAd of a ready ad reports onAdDisplayed and uses it up.
// Clicks, rewards, hiding and failures come only through the listener.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class FullscreenAd {
    private final MaxAd ad = new MaxAd() {
    };
    private MaxAdListener listener;
    private boolean ready;

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.onAdLoaded(ad);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (ready) {
            ready = false;
            listener.onAdDisplayed(ad);
        }
    }
}
