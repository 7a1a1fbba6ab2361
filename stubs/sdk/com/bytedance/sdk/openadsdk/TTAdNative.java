/*
 * Stand-in for the ByteDance ad SDK (an ad service, not rebuilt): only the members this project calls, behaving
 * as adstub.AdStandIn describes.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import adstub.AdStandIn;

public class TTAdNative {

    public static final int COLOR = 0xFF212121;
    static final int NO_FILL = 20001;

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onSplashAdLoad(TTSplashAd ad);

        void onTimeout();
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        if (AdStandIn.fills(slot.codeId)) {
            AdStandIn.post(() -> listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context))));
        } else {
            AdStandIn.post(() -> listener.onError(NO_FILL, AdStandIn.NO_FILL));
        }
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadBannerExpressAd(slot, listener);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadBannerExpressAd(slot, listener);
    }

    /**
     * timeoutMillis is ignored here and onTimeout is never called, unlike the ByteDance SDK, which
     * calls onTimeout when the splash does not load within that time.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeoutMillis) {
        if (AdStandIn.fills(slot.codeId)) {
            AdStandIn.post(() -> listener.onSplashAdLoad(new TTSplashAd(context)));
        } else {
            AdStandIn.post(() -> listener.onError(NO_FILL, AdStandIn.NO_FILL));
        }
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        if (AdStandIn.fills(slot.codeId)) {
            AdStandIn.post(() -> listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd()), listener::onFullScreenVideoCached);
        } else {
            AdStandIn.post(() -> listener.onError(NO_FILL, AdStandIn.NO_FILL));
        }
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        if (AdStandIn.fills(slot.codeId)) {
            AdStandIn.post(() -> listener.onRewardVideoAdLoad(new TTRewardVideoAd()), listener::onRewardVideoCached);
        } else {
            AdStandIn.post(() -> listener.onError(NO_FILL, AdStandIn.NO_FILL));
        }
    }
}
