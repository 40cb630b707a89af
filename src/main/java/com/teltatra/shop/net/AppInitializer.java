package com.teltatra.shop.net;

import com.teltatra.shop.App;

/**
 * Sets up the network layer: the shared HttpClient, made with the application context.
 */
public class AppInitializer {
    public static void init(App app) {
        HttpClient.getInstance(app);
    }
}
