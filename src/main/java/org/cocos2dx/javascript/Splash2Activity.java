/*
 * Splash screen that initializes analytics and the app's network setup and then forwards straight
 * to AppActivity. onCreate starts GoogleApi and AppInitializer, inflates the splash layout and
 * sets the ad-request flags through getExtraInfo. It then calls initAdOpen, which reaches
 * goToMainActivity through loadSplashAdNo; loadSplashAd, called from SplashAdCallback, leads there
 * as well. goToMainActivity starts AppActivity, clears the splash container and finishes this
 * activity. mForceGoMain makes a return from the stopped state also go to the main screen.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.teltatra.shop.App;
import com.teltatra.shop.R;
import com.teltatra.shop.net.AppInitializer;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

public class Splash2Activity extends Activity {
    private static final String TAG = "SplashActivity";
    private FrameLayout mSplashContainer;
    /**
     * Set once the activity stops, so the next onResume leaves for AppActivity instead of staying
     * on the splash.
     */
    private boolean mForceGoMain;
    //开屏广告加载超时时间
    private static final int AD_TIME_OUT = 3000;
    private FrameLayout mSplashSplashContainer;
    private LinearLayout mSplashHalfSizeLayout;
    private boolean mIsExpress = false; //是否请求模板广告
    private boolean mIsHalfSize = false;//请求半屏广告
    private boolean mIsSplashClickEye = false;//是否支持摇一摇

    /**
     * Any non-null intent sets the same three flags; its extras are not read.
     */
    private void getExtraInfo() {
        if (getIntent() == null) {
            return;
        }
        mIsHalfSize = true;
        mIsExpress = true;
        mIsSplashClickEye = false;
    }

    private void goToMainActivity() {
        Log.e("test", "start");
        com.safedk.android.utils.Logger.d( "SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V" );
        Intent intent = new Intent(Splash2Activity.this, AppActivity.class);
        if (intent != null) {
            // The intent is handed to SafeDK's brand safety check before the activity is started.
            BrandSafetyUtils.detectAdClick( intent, "org.coco2dx" );
            startActivity(intent);
        }
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }

        finish();
    }

    final void loadSplashAd() {
        goToMainActivity();

    }

    final void loadSplashAdNo() {
        goToMainActivity();
    }

    public void initAdOpen() {
        loadSplashAdNo();
    }

    @Override
    protected void onResume() {

        if (mForceGoMain) {
            goToMainActivity();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mForceGoMain = true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        DetectTouchUtils.activityOnTouch( "org.coco2dx" , ev );
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        com.safedk.android.utils.Logger.d("Cocos2D|SafeDK: Execution> Lorg/cocos2dx/javascript/Splash2Activity;->onCreate(Landroid/os/Bundle;)V");
        getIntent();
        super.onCreate(savedInstanceState);
        // GoogleApi.Init returns at once on later calls, so re-creating this activity does not set
        // up Firebase or AppsFlyer again.
        GoogleApi.Init(this);
        AppInitializer.init(App.insatnce);

        setContentView(R.layout.activity_splash);
        mSplashContainer = findViewById(R.id.splash_container);
        mSplashHalfSizeLayout = findViewById(R.id.splash_half_size_layout);
        mSplashSplashContainer = findViewById(R.id.splash_container_half_size);
        //获取相关信息
        getExtraInfo();

        initAdOpen();
    }

}
