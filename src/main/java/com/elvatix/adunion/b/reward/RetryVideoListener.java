/*
 * Sits between one platform adapter and its RewardVideoAdLoader owner. It relays each event to the
 * owner's callback and keeps the owner's ready flag and failure count in step. A failure moves the
 * owner to its next source until the count reaches total. It reads owner fields directly, so index
 * and total must be set before events arrive.
 */
package com.elvatix.adunion.b.reward;

import support.mobile.common.util.AdLogUtils;

import com.elvatix.adunion.core.model.AdInfo;
import com.elvatix.adunion.listener.OnAuRewardVideoAdListener;

class RetryVideoListener implements OnAuRewardVideoAdListener {
    final RewardVideoAdLoader owner;
    final AdInfo adInfo;

    RetryVideoListener(RewardVideoAdLoader owner, AdInfo adInfo) {
        this.owner = owner;
        this.adInfo = adInfo;
    }

    @Override
    public void onVideoAdClicked() {
        owner.callback.onVideoAdClicked();
    }

    @Override
    public void onVideoAdClosed() {
        // Closing uses up the shown ad, so the owner is marked not ready before the app hears of
        // it.
        owner.markNotReady();
        owner.callback.onVideoAdClosed();
    }

    @Override
    public void onVideoAdComplete() {
        owner.callback.onVideoAdComplete();
    }

    @Override
    public void onVideoAdFailed(String message) {
        owner.markNotReady();
        owner.failCount++;
        AdLogUtils.logLoadFailed(RewardVideoAdLoader.TAG, owner.failCount, owner.index, adInfo, message);
        // With total 3, the first two failures call next, and the third reports its message and
        // resets the count to 0.
        if (owner.failCount >= owner.total) {
            // every source failed: report the failure and reset the counter
            owner.callback.onVideoAdFailed(message);
            owner.failCount = 0;
        } else {
            owner.next();
        }
    }

    @Override
    public void onVideoAdLoaded() {
        owner.markReady();
        owner.callback.onVideoAdLoaded();
        // Success resets the count, so a later run of failures again tries every source.
        owner.failCount = 0;
        AdLogUtils.logLoadSuccess(RewardVideoAdLoader.TAG, adInfo);
    }

    @Override
    public void onVideoAdShow() {
        owner.callback.onVideoAdShow();
    }
}
