package org.cocos2dx.javascript;

/**
 * Runs 3 s after start and makes the reward video and the banner that getInstance skipped
 * because the SDK was not ready yet.
 */
class DelayedInitTask implements Runnable {

    @Override
    public void run() {
        if (Communication.rewardVideo == null) {
            Communication.LoadRewardVideo();
        }
        if (Communication.adUnionBanner == null) {
            Communication.CreateBanner();
        }
    }
}
