/*
 * Drives a MAX rewarded ad, reports its life cycle as analytics events through App.insatnce.event,
 * and passes the reward to the game through AppActivity.sendCall. pre() loads ahead of time
 * without showing. showAd(position) either shows a ready ad at once or starts a load, and
 * onAdLoaded passes that load to onShow() because showAd cleared preLoad. The position given to
 * showAd is attached to every later event until the next call. Failed loads retry with growing
 * delays, and the counter resets when a load succeeds.
 */
package org.cocos2dx.javascript.adver;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.teltatra.shop.App;

import java.util.concurrent.TimeUnit;

import org.cocos2dx.javascript.AppActivity;

public class RewardedAd implements MaxRewardedAdListener {
    private Activity mainActivity;
    private String TAG="激励广告";
    private MaxRewardedAd rewardedAd;

    private int retryAttempt;
    /**
     * Events fired before the first showAd() carry this initial value.
     */
    private String ad_position = "";

    private boolean preLoad = false;

    public RewardedAd(Activity activity){
        Log.d(TAG, "RewardedAd: 广告创建");
        mainActivity = activity;
        // No load starts here; the first request comes from pre() or showAd().
        rewardedAd = MaxRewardedAd.getInstance( "80bc9d1d44df1a9d", activity );
        rewardedAd.setListener( this );
    }

    public boolean IsReady() {
        return rewardedAd.isReady();
    }

    @Override
    public void onAdClicked(final MaxAd ad) {
        Log.d(TAG, "onAdClicked: 广告点击");
        Bundle bundle = new Bundle();
        bundle.putString("ad_type", "rv");
        bundle.putString("ad_position", ad_position);
        App.insatnce.event("ad_click", bundle);
    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
        Log.d(TAG, "onAdDisplayFailed: 广告显示失败");
        // The reload is shown on completion only if preLoad is false, as it is after showAd().
        rewardedAd.loadAd();
    }

    @Override
    public void onAdDisplayed(final MaxAd ad) {
        Log.d(TAG, "onAdDisplayed: 广告显示成功");
    }

    @Override
    public void onAdHidden(final MaxAd ad) {
        // No reload follows a close, so the next ad needs pre() or showAd().
        Log.d(TAG, "onAdHidden: 广告隐藏");
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
        Bundle bundle = new Bundle();
        bundle.putString("ad_type", "rv");
        bundle.putString("ad_position", ad_position);
        App.insatnce.event("ad_fail", bundle);
        Log.d(TAG, "onAdLoadFailed: 广告加载失败");
        // Retry with exponentially growing delays, capped at 64 seconds.
        retryAttempt++;
        // For example, attempt 1 waits 2 s, attempt 3 waits 8 s, and attempt 6 or later waits 64
        // s.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

        // The no-argument Handler posts to the looper of the thread that delivered this callback.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                rewardedAd.loadAd();
            }
        }, delayMillis);
    }

    @Override
    public void onAdLoaded(final MaxAd ad) {
        Log.d(TAG, "onAdLoaded: 广告加载成功");
        retryAttempt = 0;
        // Keeps an ad loaded through pre() cached until showAd() or onShow() displays it.
        if(preLoad) return;
        onShow();
    }

    @Override
    public void onRewardedVideoCompleted(final MaxAd ad) {
        Log.d(TAG, "onRewardedVideoCompleted: 激励完成");
        Bundle bundle = new Bundle();
        bundle.putString("ad_type", "rv");
        bundle.putString("ad_position", ad_position);
        App.insatnce.event("ad_success", bundle);
    }

    @Override
    public void onRewardedVideoStarted(final MaxAd ad) {
        Log.d(TAG, "onRewardedVideoStarted: 激励开始");
        Bundle bundle = new Bundle();
        bundle.putString("ad_type", "rv");
        bundle.putString("ad_position", ad_position);
        App.insatnce.event("ad_play", bundle);
    }

    public void onShow() {
        Log.d(TAG, "onShow: 显示广告");
        // Does nothing when no ad is ready, and starts no load either.
        if (rewardedAd.isReady()){
            rewardedAd.showAd();
        }
    }

    @Override
    public void onUserRewarded(final MaxAd ad, final MaxReward reward) {
        // Rewarded ad was displayed and user should receive the reward
        Log.d(TAG, "onUserRewarded: 显示奖励广告，用户应获得奖励");
        JSONObject data = new JSONObject();
        // The game receives {"state":"success"} under the "rewardedVideo" call name.
        data.put("state", "success");
        // Without an AppActivity instance the reward message is not sent.
        if (AppActivity.instance != null) {
            AppActivity.instance.sendCall(data.toJSONString(), "rewardedVideo");
        }
    }

    public void pre() {
        preLoad = true;
        rewardedAd.loadAd();
    }

    public void showAd(String ad_position) {
        // Clearing preLoad makes a load that is already running, or the one started below, show as
        // soon as it completes.
        preLoad = false;
        if(rewardedAd.isReady()){
            rewardedAd.showAd();
        }else{
            // The completion of this load reaches onAdLoaded, which shows it because preLoad is
            // now false.
            rewardedAd.loadAd();
        }
        // Kept for this click event and for all later click, play, success and fail events.
        this.ad_position = ad_position;
        Bundle bundle = new Bundle();
        bundle.putString("ad_type", "rv");
        bundle.putString("ad_position", this.ad_position);
        App.insatnce.event("ad_button_click", bundle);
    }

}
