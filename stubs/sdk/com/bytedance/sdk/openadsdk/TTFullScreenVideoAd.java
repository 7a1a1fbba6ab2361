/*
 * Stand-in for the ByteDance ad SDK (an ad service, not rebuilt): only the members this project calls, behaving
 * as adstub.AdStandIn describes.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import adstub.AdStandIn;

public class TTFullScreenVideoAd {

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private FullScreenVideoAdInteractionListener listener;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        FullScreenVideoAdInteractionListener showListener = listener;
        AdStandIn.show(activity, AdStandIn.block(activity, "ByteDance", TTAdNative.COLOR, showListener::onAdVideoBarClick), showListener::onAdShow, () -> {
            showListener.onVideoComplete();
            showListener.onAdClose();
        });
    }
}
