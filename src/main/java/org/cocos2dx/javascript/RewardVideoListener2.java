package org.cocos2dx.javascript;

import android.util.Log;

import com.elvatix.adunion.listener.OnAuRewardVideoAdListener;

/**
 * Notes whether the video earned its reward and, on close, tells the game and loads the next one.
 */
class RewardVideoListener2 implements OnAuRewardVideoAdListener {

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
        // Read now: LoadRewardVideo clears it for the next video.
        final boolean reward = Boolean.TRUE.equals(Communication.shouldReward);
        Communication.appActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                RewardVideoFallbackTask.tellGame(reward);
            }
        });
        Communication.LoadRewardVideo();
    }
}
