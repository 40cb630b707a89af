/*
 * Shows a banner ad at the bottom of the AppActivity frame layout through a MAX ad view. showAd()
 * marks the banner as wanted, then either restarts refresh and reloads the existing view or, on
 * first use, builds, sizes, attaches and loads it through init(). Each load completion goes to
 * onShow(), which makes the view visible only while the isShow flag is true; showAd() sets that
 * flag and onHide() clears it, so a load that finishes after onHide() stays hidden.
 */
package org.cocos2dx.javascript.adver;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

import org.cocos2dx.javascript.AppActivity;

public class BannersAd implements MaxAdViewAdListener {
    private AppActivity mainActivity;
    private String TAG="Banners广告";
    public int mGravity = Gravity.BOTTOM;
    private MaxAdView adView;
    private boolean isShow=false;

    /**
     * Creates the view and registers the listener, but does not attach or load it; isHe is not
     * read.
     */
    public BannersAd(Activity activity, boolean isHe){
        mainActivity = (AppActivity) activity;
        adView = new MaxAdView( "6331966ae6d914b3", mainActivity );
        adView.setListener( this );
    }

    /**
     * Leaves adView null, so the first showAd() goes through init().
     */
    public BannersAd(Activity activity){
        Log.d(TAG, "BannersAd: 广告创建");
        mainActivity = (AppActivity) activity;
    }

    public void init() {
        adView = new MaxAdView( "6331966ae6d914b3", mainActivity );
        adView.setListener( this );
        Log.d(TAG, "BannersAd: 广告创建");
        DisplayMetrics dm = mainActivity.getResources().getDisplayMetrics();
        int width=dm.widthPixels;
        // Height follows a 2.4:1 width-to-height ratio, e.g. a 1080 px wide screen gives 450.
        int height=(int) (dm.widthPixels/2.4f);
        Log.d(TAG, "height " + height);
        // The 100 px reduction makes that 1080 px example 350 px tall.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height-100);
        params.gravity = Gravity.BOTTOM;
        adView.setLayoutParams(params);
        mainActivity.getFrameLayout().addView(adView);
        adView.loadAd();
    }

    @Override
    public void onAdClicked(final MaxAd ad) {
        Log.d(TAG, "onAdClicked: 广告点击");
    }

    @Override
    public void onAdCollapsed(final MaxAd ad) {
        Log.d(TAG, "onAdCollapsed: 广告收缩");
    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
        Log.d(TAG, "onAdDisplayFailed: 广告显示失败");
    }

    @Override
    public void onAdDisplayed(final MaxAd ad) {
        Log.d(TAG, "onAdDisplayed: 广告显示");
    }

    @Override
    public void onAdExpanded(final MaxAd ad) {
        Log.d(TAG, "onAdExpanded: 广告展开");
    }

    @Override
    public void onAdHidden(final MaxAd ad) {
        Log.d(TAG, "onAdHidden: 广告隐藏");
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
        Log.d(TAG, "onAdLoadFailed: 广告加载失败 "+ error.getCode()+" "+ error.getMessage()+" "+ error.getAdLoadFailureInfo());
    }

    @Override
    public void onAdLoaded(final MaxAd ad) {
        Log.d(TAG, "onAdLoaded: 广告加载完成");
        onShow();
    }
    public void onHide(){
        isShow = false;
        // Guards against onHide() arriving before any showAd() has built the view.
        if(adView == null){
            return;
        }
        Log.d(TAG, "onHide: 广告主动隐藏");
        adView.setVisibility(View.GONE);
    }
    public void onShow(){
        Log.d(TAG, "onShow: 广告显示");
        // Lets a load that completes after onHide() stay hidden instead of popping back up.
        if (!isShow){
            return;
        }
        adView.setVisibility(View.VISIBLE);
        // Freezes the shown banner; the next showAd() restarts refresh.
        adView.stopAutoRefresh();

    }

    public void showAd() {
        Log.d(TAG, "BannersAd: showAd");
        // Set before init() or loadAd() so that the resulting onAdLoaded passes the check in
        // onShow().
        isShow = true;
        if (adView != null) {
            adView.startAutoRefresh();
            adView.loadAd();
        }else{
            init();
        }
    }
}
