/*
 * Places a 300x250 dp MREC ad view in the centre of the activity's content view and loads it at
 * construction. Each load completion calls onShow(), which makes the view visible, and onHide()
 * hides it. Both onShow() and onHide() stop auto-refresh, and no method here starts it again.
 */
package org.cocos2dx.javascript.adver;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;

/**
 * MREC view created, sized, attached and loaded in the constructor. Every load makes it visible.
 * Showing and hiding both stop auto-refresh.
 */
public class MrecsAd implements MaxAdViewAdListener {
    private Activity mainActivity;
    private String TAG="MrecsAd广告";
    public int mGravity = Gravity.CENTER;
    private MaxAdView adView;

    /**
     * Because the view is created here, onShow() and onHide() can be called any time after
     * construction.
     */
    public MrecsAd(Activity activity){
        mainActivity = activity;
        Log.d(TAG, "MrecsAd: 广告创建");
        adView =new MaxAdView("2ba0f2823619c856"
                                    , MaxAdFormat.MREC, mainActivity);
        adView.setListener(this);
        // Converting from dp keeps the physical size the same across screen densities.
        int width = AppLovinSdkUtils.dpToPx(mainActivity, 300);
        int height = AppLovinSdkUtils.dpToPx(mainActivity,  250);
        // mGravity is read only here, so changing the public field later does not move this view.
        adView.setLayoutParams (new FrameLayout.LayoutParams(width, height, mGravity));
        // Adds the view on top of the activity's existing layout rather than replacing it.
        ViewGroup rootView = mainActivity.findViewById(android.R.id.content);
        rootView.addView(adView);
        adView.loadAd();
    }

    @Override
    public void onAdClicked(final MaxAd ad) {
        Log.d(TAG, "onAdClicked: 广告点击事件");
    }

    @Override
    public void onAdCollapsed(final MaxAd ad) {
        Log.d(TAG, "onAdCollapsed: 广告收起");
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
        // No retry is scheduled, so after a failed load the view keeps whatever visibility it had.
        Log.d(TAG, "onAdLoadFailed: 广告加载失败");
    }

    @Override
    public void onAdLoaded(final MaxAd ad) {
        Log.d(TAG, "onAdLoaded: 广告加载成功");
        onShow();
    }
    public void onHide(){
        Log.d(TAG, "onHide: 广告主动隐藏");
        adView.setVisibility(View.GONE);
        adView.stopAutoRefresh();
    }
    public void onShow(){
        Log.d(TAG, "onShow: 广告显示");
        adView.setVisibility(View.VISIBLE);
        adView.stopAutoRefresh();
    }
}
