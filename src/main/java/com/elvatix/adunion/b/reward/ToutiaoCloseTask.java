/*
 * Runs after a ToutiaoRewardVideo ad closes. It reaches the adapter and AdInfo through the
 * interaction listener's load listener, loads a new ad through the same adapter and records a
 * request stat.
 */
package com.elvatix.adunion.b.reward;

import com.elvatix.adunion.core.stat.StatReporter;

class ToutiaoCloseTask implements Runnable {

    final ToutiaoInteractionListener interactionListener;

    ToutiaoCloseTask(ToutiaoInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public void run() {
        ToutiaoLoadListener load = interactionListener.loadListener;
        load.owner.loadAd(load.adInfo);
        StatReporter.reportRequest(load.adInfo, "5");
    }
}
