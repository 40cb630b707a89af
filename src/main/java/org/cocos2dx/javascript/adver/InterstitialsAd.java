package org.cocos2dx.javascript.adver;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import java.util.concurrent.TimeUnit;

/**
 * Loads in the constructor. Every successful load is shown at once through onShow(), except the
 * one after the ad is closed, which is kept until the next onShow().
 */
public class InterstitialsAd implements MaxAdListener {
    private Activity mainActivity;
    private String TAG="插屏广告";
    private MaxInterstitialAd interstitialAd;
    private int retryAttempt;
    private boolean preLoad = false;

    public InterstitialsAd(Activity activity){
        mainActivity = activity;
        Log.d(TAG, "InterstitialsAd: 广告创建");
        interstitialAd = new MaxInterstitialAd("67e7b502d9c2e0a3", mainActivity);
        interstitialAd.setListener(this);
        interstitialAd.loadAd();
    }

    public boolean IsReady(){
        return interstitialAd.isReady();
    }

    @Override
    public void onAdClicked(final MaxAd ad) {
        Log.d(TAG, "onAdClicked: 广告点击");
    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
        Log.d(TAG, "onAdDisplayFailed: 广告显示失败");
        // The load after a display failure is shown as soon as it completes.
        interstitialAd.loadAd();
    }

    @Override
    public void onAdDisplayed(final MaxAd ad) {
        Log.d(TAG, "onAdDisplayed: 广告显示成功");
    }

    @Override
    public void onAdHidden(final MaxAd ad) {
        Log.d(TAG, "onAdHidden: 广告隐藏");
        // The next ad waits for onShow(), so another interstitial does not follow right away.
        preLoad = true;
        interstitialAd.loadAd();
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
        Log.d(TAG, "onAdLoadFailed: 广告加载失败");
        retryAttempt++;
        // Delay is 2^min(6, attempts) seconds: 2 s, 4 s, 8 s, and 64 s from the sixth failure on.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

        // new Handler() binds to the calling thread's Looper, so this callback needs a looper
        // thread.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                interstitialAd.loadAd();
            }
        }, delayMillis);
    }

    @Override
    public void onAdLoaded(final MaxAd ad) {
        Log.d(TAG, "onAdLoaded: 广告加载成功");
        // Reset so the next failure run starts again at 2 s.
        retryAttempt = 0;
        if(preLoad) return;
        onShow();
    }

    public void onShow(){
        Log.d(TAG, "onShow: 显示广告");
        // Cleared so that a load still running is shown as soon as it completes.
        preLoad = false;
        if(interstitialAd.isReady() ) {
            interstitialAd.showAd();
        }
    }
}
