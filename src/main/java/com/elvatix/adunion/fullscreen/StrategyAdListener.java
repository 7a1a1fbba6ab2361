/*
 * Receives one adapter's events for one item on behalf of a FullScreenStrategy. It updates the
 * strategy's ready flag, forwards events to the strategy's current listenerWrapper, and on failure
 * either tries the next item or, after the last one, gives up.
 */
package com.elvatix.adunion.fullscreen;

import support.mobile.common.util.AdLogUtils;

import com.elvatix.adunion.core.model.AdInfo;
import com.elvatix.adunion.listener.OnAuFullScreenVideoAdListener;

class StrategyAdListener implements OnAuFullScreenVideoAdListener {
    final FullScreenStrategy strategy;
    final AdInfo item;
    StrategyAdListener(FullScreenStrategy strategy,AdInfo item) {
        this.strategy = strategy;
        this.item = item;
    }

    @Override
    public void onAdVideoBarClick() {
        strategy.listenerWrapper.onAdVideoBarClick();
    }

    @Override
    public void onVideoAdShow() {
        strategy.listenerWrapper.onVideoAdShow();
    }

    @Override
    public void onVideoAdClosed() {
        strategy.markNotReady();
        strategy.listenerWrapper.onVideoAdClosed();
    }

    @Override
    public void onVideoAdFailed(String message) {
        strategy.markNotReady();

        AdLogUtils.logLoadFailed(FullScreenStrategy.TAG,strategy.failCount,strategy.index,item,message);

        // With total 3, failures at index 0 and 1 call next(); a failure at index 2 goes to the
        // caller and resets index to 0 for the next load.
        if(strategy.index >= strategy.total - 1){
            strategy.listenerWrapper.onVideoAdFailed(message);
            strategy.index = 0;
        }else{
            strategy.next();
        }
    }

    @Override
    public void onVideoAdLoaded() {
        strategy.listenerWrapper.onVideoAdLoaded();

        strategy.markReady();

        AdLogUtils.logLoadSuccess(FullScreenStrategy.TAG,item);
    }

    @Override
    public void onVideoAdComplete(boolean complete) {
        strategy.listenerWrapper.onVideoAdComplete(complete);
    }
}
