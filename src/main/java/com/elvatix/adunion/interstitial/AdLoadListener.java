package com.elvatix.adunion.interstitial;

import com.elvatix.adunion.core.model.AdInfo;
import com.elvatix.adunion.listener.OnAuInterstitialAdListener;

import support.mobile.common.util.AdLogUtils;

/**
 * The listener handed to a platform adapter. It forwards the events to the loader's dispatcher and
 * moves on to the next platform when loading fails, until all platforms have failed.
 */
class AdLoadListener implements OnAuInterstitialAdListener {
    /**
     * Listener given to one platform adapter; it forwards events to the owner's dispatcher and
     * moves on to the next platform after a failure.
     */
    final InterstitialLoader owner;
    final AdInfo adInfo;

    AdLoadListener(InterstitialLoader owner, AdInfo adInfo) {
        this.owner = owner;
        this.adInfo = adInfo;
    }

    @Override
    public void onInterstitialClicked() {
        owner.eventDispatcher.onInterstitialClicked();
    }

    /**
     * Marks not ready before forwarding, so the app sees the state already cleared.
     */
    @Override
    public void onInterstitialClosed() {
        owner.markNotReady();
        owner.eventDispatcher.onInterstitialClosed();
    }

    /**
     * Each failure moves to the next platform. Once failCount reaches total, the app hears only
     * the last error and the count resets. Example: with total 3, two failures call next() and the
     * third is reported.
     */
    @Override
    public void onInterstitialLoadFailed(String error) {
        owner.markNotReady();
        owner.failCount++;
        AdLogUtils.logLoadFailed(InterstitialLoader.TAG, owner.failCount, owner.index, adInfo, error);

        if (owner.failCount >= owner.total) {
            owner.eventDispatcher.onInterstitialLoadFailed(error);
            owner.failCount = 0;
        } else {
            owner.next();
        }
    }

    /**
     * Resetting failCount starts a later load with a fresh failure run.
     */
    @Override
    public void onInterstitialLoaded() {
        owner.markReady();
        owner.eventDispatcher.onInterstitialLoaded();
        owner.failCount = 0;
        AdLogUtils.logLoadSuccess(InterstitialLoader.TAG, adInfo);
    }
}
