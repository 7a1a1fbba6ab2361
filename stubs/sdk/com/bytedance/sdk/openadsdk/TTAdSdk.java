/*
 * Stand-in for the ByteDance ad SDK (an ad service, not rebuilt): only the members this project calls.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {

    public static void init(Context context, TTAdConfig adConfig) {
    }
}
