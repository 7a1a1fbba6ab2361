/*
 * Posted on close to request a new ad with the same owner, item and orientation as the load that
 * produced the closed ad.
 */
package com.elvatix.adunion.fullscreen;

class TtCloseRunnable implements Runnable {
    final TtInteractionListener interactionListener;

    TtCloseRunnable(TtInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public void run() {
        TtLoadListener loadListener = interactionListener.loadListener;
        loadListener.owner.requestAd(loadListener.item,loadListener.orientation);
    }
}
