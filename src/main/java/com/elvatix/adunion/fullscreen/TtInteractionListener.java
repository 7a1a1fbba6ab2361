/*
 * Forwards playback events of a loaded TTFullScreenVideoAd to the owner's callback wrapper; a
 * finished video counts as complete and a skipped one as not complete.
 */
package com.elvatix.adunion.fullscreen;

import support.mobile.common.util.ThreadUtils;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

class TtInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    final TtLoadListener loadListener;
    TtInteractionListener(TtLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdShow() {
        loadListener.owner.callback.onVideoAdShow();
    }

    @Override
    public void onAdVideoBarClick() {
        loadListener.owner.callback.onAdVideoBarClick();
    }

    @Override
    public void onAdClose() {
        loadListener.owner.callback.onVideoAdClosed();
        // The new request is posted to the main thread after the close event is forwarded, keeping
        // the same item and orientation.
        ThreadUtils.runOnMainThread(new TtCloseRunnable(this));
    }

    @Override
    public void onVideoComplete() {
        loadListener.owner.callback.onVideoAdComplete(true);
    }

    @Override
    public void onSkippedVideo() {
        loadListener.owner.callback.onVideoAdComplete(false);
    }
}
