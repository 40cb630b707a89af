/*
 * Robolectric tests of app start-up: the launcher splash hands over to AppActivity, which builds
 * the ad objects, shows the engine frame and calls the game's JavaScript. AdverApi, AppActivity
 * and GoogleApi keep static instances that outlive a single test, so reset clears them before each
 * one. Other tests cover a splash coming back after a stop, consent blocking ad creation, and
 * every splash server reply leading on to the main screen.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration.ConsentDialogState;
import com.teltatra.shop.App;
import com.teltatra.shop.TestLogs;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Before
    public void reset() {
        AdverApi.Instance = null;
        AppActivity.instance = null;
        GoogleApi.Instance = null;
    }

    private static AppActivity launchMain() {
        AppActivity main = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Runs work posted to the main looper during setup before the test inspects the activity.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static void assertStartsMain(Splash2Activity splash) {
        // getNextStartedActivity also removes the intent from the shadow's queue, so each call
        // sees only starts made since the previous call.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void launcherHandsOverToMainWhichStartsTheAds() {
        // The Robolectric application object is the App singleton itself.
        assertSame(RuntimeEnvironment.getApplication(), App.insatnce);
        Splash2Activity splash = Robolectric.buildActivity(Splash2Activity.class).setup().get();
        assertNotNull(GoogleApi.Instance);
        assertStartsMain(splash);

        AppActivity main = launchMain();
        assertSame(main, AppActivity.instance);
        assertNotNull(AdverApi.Instance.rAd);
        assertNotNull(AdverApi.Instance.bAd);
    }

    @Test
    public void splashComingBackAfterStopMovesOnAndReportsTouches() {
        ActivityController<Splash2Activity> controller = Robolectric.buildActivity(Splash2Activity.class).setup();
        Splash2Activity splash = controller.get();
        // Drains the start made on creation, so the later assert checks the start made on resuming
        // after the stop.
        shadowOf(splash).getNextStartedActivity();
        controller.pause().stop().restart().start().resume();
        assertStartsMain(splash);

        // A down touch at (1, 1) must produce an activityOnTouch line under the SafeDK tag.
        splash.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(TestLogs.of("SafeDK").contains("activityOnTouch org.coco2dx"));
    }

    @Test
    public void mainScreenShowsTheFrameAndCallsTheGame() {
        AppActivity main = launchMain();
        ViewGroup content = main.findViewById(android.R.id.content);
        assertSame(main.getFrameLayout(), content.getChildAt(0));

        main.sendCall("{\"level\":3}", "onLevel");
        assertTrue(TestLogs.of("Cocos2dxJS").contains("onLevel({\"level\":3})"));
    }

    @Test
    public void adAccessKeepsOneInstance() {
        AppActivity main = launchMain();
        AdverApi first = AdverApi.Instance;
        App app = App.insatnce;
        // getAdApi returns the existing AdverApi, and a second Init with another activity keeps
        // it. Only after Instance is cleared does getAdApi build a new one.
        assertSame(first, app.getAdApi(main));
        AdverApi.Init(Robolectric.buildActivity(AppActivity.class).setup().get());
        assertSame(first, AdverApi.Instance);

        AdverApi.Instance = null;
        AdverApi made = app.getAdApi(main);
        assertNotSame(first, made);
    }

    @Test
    public void unknownConsentLeavesTheAdsUnmade() {
        // consentDialogState is static and shared across tests, so finally restores DOES_NOT_APPLY
        // even when an assertion fails. With UNKNOWN, the main screen starts but rAd and bAd stay
        // null.
        AppLovinSdk.consentDialogState = ConsentDialogState.UNKNOWN;
        try {
            launchMain();
            assertNull(AdverApi.Instance.rAd);
            assertNull(AdverApi.Instance.bAd);
        } finally {
            AppLovinSdk.consentDialogState = ConsentDialogState.DOES_NOT_APPLY;
        }
    }

    /**
     * Builds a 200 OkHttp response by hand, so the splash callback can be fed any body without a
     * server.
     */
    private static Response reply(String body) {
        return new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.get("application/json"), body)).build();
    }

    @Test
    public void everySplashReplyLeadsToMain() throws IOException {
        Splash2Activity splash = Robolectric.buildActivity(Splash2Activity.class).setup().get();
        shadowOf(splash).getNextStartedActivity();
        SplashAdCallback callback = new SplashAdCallback(splash);
        // Both message types, an empty object and text that is not JSON each start AppActivity and
        // finish the splash, and so does a network failure.
        for (String body : new String[]{"{\"msg\":{\"type\":1}}", "{\"msg\":{\"type\":2}}", "{}", "not json"}) {
            callback.onResponse2(reply(body));
            assertStartsMain(splash);
        }
        callback.onFailure2(new IOException("refused"));
        assertStartsMain(splash);
    }
}
