/*
 * Initializes the AppLovin ad SDK once per process and keeps the result in a static singleton.
 * Init builds the only instance when none exists. The constructor publishes it in Instance before
 * starting SDK initialization, and the SDK's callback later sets the success flag and creates the
 * rewarded and banner ad objects. rAd and bAd therefore stay null until that callback has run with
 * a known consent state.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import org.cocos2dx.javascript.adver.BannersAd;
import org.cocos2dx.javascript.adver.InterstitialsAd;
import org.cocos2dx.javascript.adver.MrecsAd;
import org.cocos2dx.javascript.adver.RewardedAd;

public class AdverApi {
    private String TAG = "AdverApi";
    private boolean IsInitSuc = false;//是否初始化成功
    private boolean IsDebug = false;//是否调试模式

    private Activity mainActivity;
    public static AdverApi Instance;//插件单例

    private InterstitialsAd iAd;
    private MrecsAd mAd;
    public RewardedAd rAd;
    public BannersAd bAd;

    //插件开发相关…………………………………………………………………………………………………………
    public AdverApi(Activity mainActivity) {
        this.mainActivity = mainActivity;
        Instance = this;
        initAdverSDK(mainActivity);//初始化广告
    }

    public static void Init(Activity _mainActivity) {
        if (AdverApi.Instance != null)
            return;
        new AdverApi(_mainActivity);
    }

    private void initAdverSDK(final Activity a) {
        AppLovinSdk.initializeSdk(a, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                // An UNKNOWN consent state leaves IsInitSuc false and creates no ad objects.
                if (configuration.getConsentDialogState() == AppLovinSdkConfiguration.ConsentDialogState.UNKNOWN)
                    return;

                Log.d(TAG, "广告初始化成功");
                IsInitSuc = true;
                if (IsDebug)
                    AppLovinSdk.getInstance(a).showMediationDebugger();

                rAd = new RewardedAd(a);
                bAd = new BannersAd(a);
            }
        });
    }


}
