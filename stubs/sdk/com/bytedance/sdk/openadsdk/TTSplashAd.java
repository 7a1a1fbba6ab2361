/*
 * Stand-in for the ByteDance ad SDK (an ad service, not rebuilt): only the members this project calls, behaving
 * as adstub.AdStandIn describes.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import adstub.AdStandIn;

public class TTSplashAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private final View view;
    private AdInteractionListener listener;

    TTSplashAd(Context context) {
        view = AdStandIn.block(context, "ByteDance", TTAdNative.COLOR, () -> listener.onAdClicked(getSplashView(), TTNativeExpressAd.INTERACTION_TYPE));
    }

    public View getSplashView() {
        return view;
    }

    /**
     * The splash shows, then its time runs out.
     */
    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
        AdStandIn.post(() -> listener.onAdShow(view, TTNativeExpressAd.INTERACTION_TYPE), listener::onAdTimeOver);
    }
}
