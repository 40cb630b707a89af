/*
 * Robolectric tests of GoogleApi and App.event. Events must reach both analytics log tags with
 * their bundle values, and map fields are filled from the stored UserData. The advertising id is
 * looked up only when no UUID is stored. reset clears the static GoogleApi instance, so each
 * test's Init builds a fresh one.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.teltatra.shop.App;
import com.teltatra.shop.TestLogs;
import com.teltatra.shop.UserData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoogleApiTest {
    private App app;

    @Before
    public void reset() {
        GoogleApi.Instance = null;
        app = App.insatnce;
    }

    @Test
    public void eventReachesFirebaseAndAppsFlyerWithItsValues() {
        // A stored UUID keeps Init from starting the advertising-id lookup (see
        // storedIdStartsNoLookup), which keeps that work out of the log checks.
        app.setUUID("stored");
        GoogleApi.Init(app);
        Bundle bundle = new Bundle();
        bundle.putString("ad_type", "rv");
        bundle.putString("ad_position", "shop");
        app.event("ad_play", bundle);

        String appsFlyer = TestLogs.of("AppsFlyer");
        assertTrue(appsFlyer.contains("logEvent ad_play"));
        assertTrue(appsFlyer.contains("ad_type=rv"));
        assertTrue(appsFlyer.contains("ad_position=shop"));
        assertTrue(TestLogs.of("FirebaseAnalytics").contains("logEvent ad_play"));
    }

    @Test
    public void eventAddsTheMapFieldsOnlyWhenMapLevelIsMissing() {
        app.setUUID("stored");
        GoogleApi.Init(app);
        // These values are copied into any event bundle that lacks map_level.
        app.setUserData(new UserData("12", "shop3", "gold"));
        Bundle missing = new Bundle();
        app.event("level", missing);
        assertEquals("12", missing.getString("map_level"));
        assertEquals("shop3", missing.getString("map_shop"));
        assertEquals("gold", missing.getString("title_level"));

        Bundle given = new Bundle();
        // A bundle that already has map_level is left alone: its value stays and map_shop is not
        // added.
        given.putString("map_level", "5");
        app.event("level", given);
        assertEquals("5", given.getString("map_level"));
        assertFalse(given.containsKey("map_shop"));
    }

    @Test
    public void recordEventLogsSelectContent() {
        app.setUUID("stored");
        GoogleApi.Init(app);
        // The three arguments become item_id, item_name and content_type of a select_content
        // event.
        GoogleApi.Instance.firebaseRecordEvent("7", "sword", "item");
        String firebase = TestLogs.of("FirebaseAnalytics");
        assertTrue(firebase.contains("logEvent select_content"));
        assertTrue(firebase.contains("item_id=7"));
        assertTrue(firebase.contains("item_name=sword"));
        assertTrue(firebase.contains("content_type=item"));
    }

    @Test
    public void advertisingIdFallsBackToEmptyWithoutPlayServices() throws InterruptedException {
        // With no UUID stored, Init looks the id up off the main thread and logs a line starting
        // "gaid ". Without Play Services, both GAID and the stored UUID end up empty.
        GoogleApi.Init(app);
        TestLogs.awaitMain(() -> TestLogs.of("GoogleApi").contains("gaid "));
        assertEquals("", GoogleApi.Instance.GAID);
        assertEquals("", app.getUUID());
    }

    @Test
    public void storedIdStartsNoLookup() {
        app.setUUID("stored");
        GoogleApi.Init(app);
        // Idles the main looper, so any work Init posted there has run before the log is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("stored", GoogleApi.Instance.GAID);
        assertFalse(TestLogs.of("GoogleApi").contains("gaid "));
    }
}
