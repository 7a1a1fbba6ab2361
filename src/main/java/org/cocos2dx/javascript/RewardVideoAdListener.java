package org.cocos2dx.javascript;

import android.util.Log;

import com.elvatix.adunion.listener.OnAuRewardVideoAdListener;

/**
 * Notes whether the video earned its reward and, on close, tells the game; the SDK loads the next one.
 */
class RewardVideoAdListener implements OnAuRewardVideoAdListener {

    @Override
    public void onVideoAdLoaded() {
        Log.d("RewardVideo", "loaded");
    }

    @Override
    public void onVideoAdFailed(String message) {
        Log.d("RewardVideo", "failed: " + message);
        Communication.shouldReward = false;
    }

    @Override
    public void onVideoAdShow() {
    }

    @Override
    public void onVideoAdClicked() {
    }

    @Override
    public void onVideoAdComplete() {
        Communication.shouldReward = true;
    }

    @Override
    public void onVideoAdClosed() {
        // Read now, then cleared so that the next video starts unrewarded.
        final boolean reward = Boolean.TRUE.equals(Communication.shouldReward);
        Communication.shouldReward = null;
        Communication.appActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                RewardVideoFallbackTask.tellGame(reward);
            }
        });
        // The SDK's adapter already requests the next video after a close.
    }
}
