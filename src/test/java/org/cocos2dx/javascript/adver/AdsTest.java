/*
 * Robolectric tests of the rewarded, banner, interstitial and MREC ads on a launched AppActivity.
 * Each ad is judged from the lines it logs under its own tag, from analytics log lines, and from
 * the views added to the layout. Retry timing is checked by advancing the main looper's clock with
 * idleFor rather than sleeping. launchMain clears the static AdverApi and GoogleApi instances and
 * stores a UUID, so each test gets fresh ad objects without an advertising-id lookup.
 */
package org.cocos2dx.javascript.adver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.teltatra.shop.App;
import com.teltatra.shop.TestLogs;

import java.time.Duration;

import org.cocos2dx.javascript.AdverApi;
import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.GoogleApi;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Log tags the rewarded and interstitial ads write under, used to count their lifecycle lines.
     */
    private static final String REWARDED = "激励广告";
    private static final String INTERSTITIAL = "插屏广告";
    private AppActivity main;

    @Before
    public void launchMain() {
        AdverApi.Instance = null;
        GoogleApi.Instance = null;
        App.insatnce.setUUID("stored");
        GoogleApi.Init(App.insatnce);
        main = Robolectric.buildActivity(AppActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * idleFor moves the looper's clock forward and runs whatever falls due, so delayed retries can
     * be timed exactly.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void rewardedShowLoadsShowsAndRewardsTheGame() {
        RewardedAd ad = App.insatnce.getAdApi(main).rAd;
        // One showAd call must both load and display the ad, and log an ad_button_click event
        // carrying the position.
        ad.showAd("shop");
        idle();
        assertTrue(TestLogs.of(REWARDED).contains("onAdDisplayed"));
        String appsFlyer = TestLogs.of("AppsFlyer");
        assertTrue(appsFlyer.contains("logEvent ad_button_click"));
        assertTrue(appsFlyer.contains("ad_position=shop"));

        // Calling the reward callback directly, with nulls, must make the game receive
        // rewardedVideo({"state":"success"}).
        ad.onUserRewarded(null, null);
        assertTrue(TestLogs.of("Cocos2dxJS").contains("rewardedVideo({\"state\":\"success\"})"));
    }

    @Test
    public void rewardedPreLoadsWithoutShowing() {
        RewardedAd ad = AdverApi.Instance.rAd;
        // pre loads the ad so IsReady turns true, but nothing is displayed.
        ad.pre();
        idle();
        assertTrue(ad.IsReady());
        assertFalse(TestLogs.of(REWARDED).contains("onAdDisplayed"));
    }

    @Test
    public void rewardedFailureLogsAndRetriesWithGrowingDelays() {
        RewardedAd ad = AdverApi.Instance.rAd;
        // Both failures are scheduled at time 0, the first retry after 2 s and the second after 4
        // s, so loads land at 2000 and 4000 ms. Each is checked 1 ms early and then exactly on
        // time.
        ad.onAdLoadFailed("unit", null);
        ad.onAdLoadFailed("unit", null);
        assertTrue(TestLogs.of("AppsFlyer").contains("logEvent ad_fail"));
        idleFor(1999);
        assertEquals(0, TestLogs.count(REWARDED, "onAdLoaded"));
        idleFor(1);
        assertEquals(1, TestLogs.count(REWARDED, "onAdLoaded"));
        idleFor(1999);
        assertEquals(1, TestLogs.count(REWARDED, "onAdLoaded"));
        idleFor(1);
        assertEquals(2, TestLogs.count(REWARDED, "onAdLoaded"));

        // The loads reset the count: the next failure waits 2 s again.
        ad.onAdLoadFailed("unit", null);
        idleFor(2000);
        assertEquals(3, TestLogs.count(REWARDED, "onAdLoaded"));
    }

    @Test
    public void bannerIsAddedAtTheBottomAndHidesOnRequest() {
        // onHide on a banner that was never shown adds nothing to the frame.
        new BannersAd(main).onHide();
        FrameLayout frame = main.getFrameLayout();
        assertEquals(0, frame.getChildCount());

        BannersAd banner = AdverApi.Instance.bAd;
        banner.showAd();
        idle();
        MaxAdView view = (MaxAdView) frame.getChildAt(0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        int width = main.getResources().getDisplayMetrics().widthPixels;
        assertEquals(width, params.width);
        // Height is the screen width divided by 2.4, truncated, minus 100. For example, a 480 px
        // wide screen gives 200 - 100 = 100 px.
        assertEquals((int) (width / 2.4f) - 100, params.height);
        assertEquals(Gravity.BOTTOM, params.gravity);
        assertEquals(View.VISIBLE, view.getVisibility());

        // After onHide, a later load keeps the view GONE. showAd then makes the same view visible
        // again, so the frame still holds one child.
        banner.onHide();
        view.loadAd();
        idle();
        assertEquals(View.GONE, view.getVisibility());
        banner.showAd();
        idle();
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(1, frame.getChildCount());
    }

    @Test
    public void interstitialShowsItsFirstLoadKeepsTheNextUntilAskedAndBacksOff() {
        // Construction loads and displays the first interstitial without being asked.
        InterstitialsAd ad = new InterstitialsAd(main);
        idle();
        assertEquals(1, TestLogs.count(INTERSTITIAL, "onAdDisplayed"));
        // The load after hiding is kept ready rather than shown. onShow followed by a display
        // failure brings the display count to three and leaves nothing ready.
        ad.onAdHidden(null);
        idle();
        assertEquals(1, TestLogs.count(INTERSTITIAL, "onAdDisplayed"));
        assertTrue(ad.IsReady());
        ad.onShow();
        ad.onAdDisplayFailed(null, null);
        idle();
        assertEquals(3, TestLogs.count(INTERSTITIAL, "onAdDisplayed"));
        assertFalse(ad.IsReady());

        // Of seven failures in a row, five reloads are due by 63999 ms and the last two exactly at
        // 64000 ms, so the sixth and seventh retries both wait 64 s.
        for (int i = 0; i < 7; i++) {
            ad.onAdLoadFailed("unit", null);
        }
        idleFor(63999);
        assertEquals(3 + 5, TestLogs.count(INTERSTITIAL, "onAdLoaded"));
        idleFor(1);
        assertEquals(3 + 7, TestLogs.count(INTERSTITIAL, "onAdLoaded"));
    }

    @Test
    public void mrecLoadsCentredInTheContentAndStaysHiddenOnRequest() {
        MrecsAd mrec = new MrecsAd(main);
        ViewGroup content = main.findViewById(android.R.id.content);
        MaxAdView view = (MaxAdView) content.getChildAt(content.getChildCount() - 1);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        float density = main.getResources().getDisplayMetrics().density;
        // 300 x 250 dp are converted with the display density and rounded. For example, density 2
        // gives 600 x 500 px.
        assertEquals(Math.round(300 * density), params.width);
        assertEquals(Math.round(250 * density), params.height);
        assertEquals(Gravity.CENTER, params.gravity);
        idle();
        assertEquals(1, TestLogs.count("MrecsAd广告", "onAdLoaded"));

        // After onHide, a full minute of looper time still leaves the view GONE, so nothing run in
        // that minute shows it again.
        mrec.onHide();
        idleFor(60000);
        assertEquals(View.GONE, view.getVisibility());
    }
}
