package com.elvatix.adunion;

import android.app.Activity;

import com.elvatix.adunion.b.reward.RewardVideoManager;
import com.elvatix.adunion.listener.OnAuRewardVideoAdListener;

/**
 * A reward video for one position, loaded through RewardVideoManager as soon as it is made.
 */
public class AdUnionRewardVideo {

    private final Activity activity;
    private final String posId;

    public AdUnionRewardVideo(Activity activity, String posId, OnAuRewardVideoAdListener listener) {
        this.activity = activity;
        this.posId = posId;
        RewardVideoManager.getInstance().loadAd(activity, posId, listener);
    }

    public boolean isReady() {
        return RewardVideoManager.getInstance().isReady(posId);
    }

    public void show() {
        RewardVideoManager.getInstance().showAd(activity, posId);
    }
}
