/*
 * Stand-in for the ByteDance ad SDK (an ad service, not rebuilt): only the members this project calls, behaving
 * as adstub.AdStandIn describes.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {

    private static final TTAdManager manager = new TTAdManager();

    public static void init(Context context, TTAdConfig adConfig) {
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
