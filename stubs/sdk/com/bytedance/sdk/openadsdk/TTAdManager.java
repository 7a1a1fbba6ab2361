/*
 * Stand-in for the ByteDance ad SDK (an ad service, not rebuilt): only the members this project calls, behaving
 * as adstub.AdStandIn describes.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
