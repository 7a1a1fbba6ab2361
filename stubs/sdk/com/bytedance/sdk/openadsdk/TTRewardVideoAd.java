/*
 * Stand-in for the ByteDance ad SDK (an ad service, not rebuilt): only the members this project calls, behaving
 * as adstub.AdStandIn describes.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import adstub.AdStandIn;

public class TTRewardVideoAd {

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }

    private RewardAdInteractionListener listener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        RewardAdInteractionListener showListener = listener;
        AdStandIn.show(activity, AdStandIn.block(activity, "ByteDance", TTAdNative.COLOR, showListener::onAdVideoBarClick), showListener::onAdShow, () -> {
            showListener.onVideoComplete();
            // The reward is always verified with a fixed amount of 1 and the name "reward", and
            // the video is never skipped; the ByteDance SDK reports the reward configured for the
            // ad.
            showListener.onRewardVerify(true, 1, "reward");
            showListener.onAdClose();
        });
    }
}
