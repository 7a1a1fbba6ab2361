/*
 * Adapts the TTAdSdk full-screen video SDK to FullScreenAdapter. load checks that the SDK classes
 * are present, creates a TTAdNative for the activity and calls requestAd, which builds an AdSlot
 * and hands the result to a TtLoadListener. That listener stores the loaded ad in ttAd, which show
 * plays. The interaction listener forwards playback events and requests a new ad on close.
 */
package com.elvatix.adunion.fullscreen;

import android.app.Activity;

import support.mobile.common.util.ObjectUtils;
import support.mobile.common.util.ClassUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.elvatix.adunion.common.ErrorMessages;
import com.elvatix.adunion.core.model.AdInfo;
import com.elvatix.adunion.listener.OnAuFullScreenVideoAdListener;

public class TtFullScreenAd extends BaseFullScreenAd {

    private TTAdNative ttAdNative;
    /**
     * Package-private so TtLoadListener can set it; null until the first ad loads, which makes
     * show report not ready, and it keeps the last loaded ad until a later load replaces it.
     */
    TTFullScreenVideoAd ttAd;

    void requestAd(AdInfo item, int orientation) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(item.codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(orientation)
                .build();
        // Each request gets its own listener holding item and orientation, so a reload after close
        // can repeat the same request.
        ttAdNative.loadFullScreenVideoAd(adSlot, new TtLoadListener(this,item,orientation));
    }

    @Override
    public void show(Activity activity, AdInfo item) {
        if (ttAd != null) {
            ttAd.showFullScreenVideoAd(activity);
        } else {
            callback.onVideoAdFailed(ErrorMessages.format("Full Screen Video", "AD not ready now!"));
        }
    }

    @Override
    public void load(Activity activity, AdInfo item, int orientation, OnAuFullScreenVideoAdListener callback) {
        this.callback.setDelegate(callback);
        this.callback.setItem(item);

        if (ClassUtils.isClassMissing("com.bytedance.sdk.openadsdk.TTAdManager")) {
            // Missing-class failures go straight to the callback parameter, bypassing the
            // this.callback wrapper, so they are not reported through it.
            if (ObjectUtils.isNotNull(callback)) {
                callback.onVideoAdFailed(ErrorMessages.format("Reward Video",
                        ErrorMessages.missingClass("com.bytedance.sdk.openadsdk.TTAdManager")));
            }
            return;
        }

        if (ClassUtils.isClassMissing("com.bytedance.sdk.openadsdk.TTAdNative")) {
            if (ObjectUtils.isNotNull(callback)) {
                callback.onVideoAdFailed(ErrorMessages.format("Reward Video",
                        ErrorMessages.missingClass("com.bytedance.sdk.openadsdk.TTAdNative")));
            }
            return;
        }

        ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);

        requestAd(item,orientation);

    }
}
