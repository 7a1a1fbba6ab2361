/*
 * Forwards playback events of a loaded ad to the owning adapter's callback, through the load
 * listener that created it. Close also queues ToutiaoCloseTask to load the next ad. A skip is
 * reported as a close but queues no reload. Video errors and reward verification are ignored, so
 * the rewarded flag comes only from onVideoComplete.
 */
package com.elvatix.adunion.b.reward;

import support.mobile.common.util.TaskExecutor;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

class ToutiaoInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {

    final ToutiaoLoadListener loadListener;

    ToutiaoInteractionListener(ToutiaoLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdShow() {
        loadListener.owner.callback.onVideoAdShow();
    }

    @Override
    public void onAdVideoBarClick() {
        loadListener.owner.callback.onVideoAdClicked();
    }

    @Override
    public void onAdClose() {
        loadListener.owner.callback.onVideoAdClosed();
        // The reload runs on TaskExecutor after the close event has been passed on.
        TaskExecutor.execute(new ToutiaoCloseTask(this));
    }

    @Override
    public void onVideoComplete() {
        loadListener.owner.callback.onVideoAdComplete();
    }

    @Override
    public void onVideoError() {

    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
    }

    @Override
    public void onSkippedVideo() {
        // A skip usually comes before completion, so the close sends an incomplete view stat;
        // unlike onAdClose, no reload is queued.
        loadListener.owner.callback.onVideoAdClosed();
    }
}
