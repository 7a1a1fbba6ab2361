package org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Runs on the GL thread when no video could be shown: the game gets no reward.
 */
class RewardVideoFallbackTask implements Runnable {

    /**
     * Tells the game's script whether the video earned its reward.
     */
    static void tellGame(boolean reward) {
        Cocos2dxJavascriptJavaBridge.evalString("onRewardVideoResult(" + reward + ")");
    }

    @Override
    public void run() {
        tellGame(false);
    }
}
